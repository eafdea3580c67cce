package dk.qualetor.nextlevel;

import org.junit.Test;

import dk.qualetor.nextlevel.interfaces.Level;

import static org.junit.Assert.assertEquals;

/** The game looks levels up by number, so each factory must place level n at index n. */
public class LevelFactoryTest {

    private static void assertNumberedByPosition(int count, Level[] levels) {
        assertEquals(count, levels.length);
        for (int i = 0; i < levels.length; i++) {
            assertEquals(i, levels[i].getNumber());
        }
    }

    @Test
    public void freeAndFullLevelsAreNumberedByPosition() {
        assertNumberedByPosition(40, new FreeLevelFactory().createLevels());
        assertNumberedByPosition(45, new FullLevelFactory().createLevels());
    }
}
