/*
 * Builds the full level list by taking the forty levels from FreeLevelFactory and appending levels
 * 40 to 44 after them in one combined array.
 */
package dk.qualetor.nextlevel;

import dk.qualetor.nextlevel.interfaces.Level;
import dk.qualetor.nextlevel.interfaces.LevelFactory;

public class FullLevelFactory implements LevelFactory {
    FreeLevelFactory freeLevelFactory = new FreeLevelFactory();
    @Override
    public Level[] createLevels() {
        Level[] freeLevels = freeLevelFactory.createLevels();
        // Numbering continues from 40, so each level still sits at the index equal to its number
        // once it follows the free levels.
        Level[] paidLevels =
            {
                new LevelImpl(40,"NDA=","NDE=","Binary Data","Base64"),
                new LevelImpl(41,"U-80","U-661","Submarine","41th day of the year 1941"),
                new LevelImpl(42,"1 2 3 6 7 14 21 42","143","42=42*1, 21*2...","Factors"),
                new LevelImpl(43,"JURUA","URAL","River","River length"),
                new LevelImpl(44,"VLADIMIROVKA","ADYK","Coordinates","Closest town"),
            };
        // With 40 free and 5 paid levels this holds 45, and the second copy starts at offset 40 so
        // the paid levels follow without a gap.
        Level[] allLevels = new Level[freeLevels.length + paidLevels.length];
        System.arraycopy(freeLevels, 0, allLevels, 0, freeLevels.length);
        System.arraycopy(paidLevels,0,allLevels,freeLevels.length,paidLevels.length);
        return allLevels;
    }
}
