/*
 * Supplies the fixed list of puzzle levels numbered 0 to 39. Each one is built as a LevelImpl from
 * a level number, the clue shown, the accepted password and two hints. The returned array is used
 * by GameSingleton.init, either directly or through FullLevelFactory, which appends further levels
 * after these.
 */
package dk.qualetor.nextlevel;

import dk.qualetor.nextlevel.interfaces.Level;
import dk.qualetor.nextlevel.interfaces.LevelFactory;

/**
 * Has no state, so every instance yields the same forty levels.
 */
public class FreeLevelFactory implements LevelFactory {
    @Override
    public Level[] createLevels() {

            // Each entry's position must equal its first argument, because GameSingleton finds a
            // level as levels[levelNumber] and advances by adding one to getNumber(); inserting or
            // removing an entry without renumbering the rest would show the wrong level. Arguments
            // run number, clue, password, hint1, hint2, so entry 2 has clue "OWT", password
            // "EERHT", hint1 "Reversed" and hint2 "Reverse the word \"THREE\"". Passwords are
            // written without spaces even where the clue has them, as with level 11's clue "SIMON
            // THE ZEALOT" and password "JUDASISCARIOT".
            Level[] levels =
                    {
                            new LevelImpl(0,"0","1","0","0"),
                            new LevelImpl(1,"ONE","TWO","Watch the tutorial!", "PUT IN \"TWO\""),
                            new LevelImpl(2,"OWT","EERHT","Reversed", "Reverse the word \"THREE\""),
                            new LevelImpl(3,"...","....","Amount of dots","If level 3 = three dots, what is level 4?"),
                            new LevelImpl(4,"D", "E", "ALPHABET", "5th letter of the alphabet"),
                            new LevelImpl(5,"V","VI", "Letters = Numbers?","Roman numerals"),
                            new LevelImpl(6,"12", "14", "Math", "6*2=12. 7*2=?"),
                            new LevelImpl(7,"--...", "---..", "Code using - and .", "Morse"),
                            new LevelImpl(8,"64","81","Math","8*8=64. 9*9=?"),
                            new LevelImpl(9,"1001","1010","Number sytem using only 1 and 0","Binary"),
                            new LevelImpl(10,"TYLER","POLK","Try Googling \"Tyler 10th\"", "US President"),
                            new LevelImpl(11,"SIMON THE ZEALOT","JUDASISCARIOT","Apostles", "Full English name of 12th apostle?"),
                            new LevelImpl(12,"IDAHO", "ILLINOIS","US States","Sorted alphabetically"),
                            new LevelImpl(13,"WET SAND", "HEY","RHCP","Stadium Arcadium"),
                            new LevelImpl(14,"43","47","Only divisble by one and itself","Prime"),
                            new LevelImpl(15,"BINGA","WESTNICHOLSON","Zimbabwe","Area code"),
                            new LevelImpl(16,"0.0625","0.0588","1/2 = 0.5","1/16 = 0.0625"),
                            new LevelImpl(17,"HAROLD I","HARTHACNUT","King","of England"),
                            new LevelImpl(18,"FJHIUFFO","OJOFUFFO","Caesar","Cipher"),
                            new LevelImpl(19,"SIERRA","TANGO","NATO","Phonetic alphabet"),
                            new LevelImpl(20,"ICOSAGON","ICOSIKAIHENAGON","Polygon","Name of a 21-gon?"),
                            new LevelImpl(21,"GIANTS","REDSKINS","NFL","Superbowl"),
                            new LevelImpl(22,"TURKANA","REINDEER","Lake","Surface area"),
                            new LevelImpl(23,"RICH AND STRANGE","NUMBERSEVENTEEN","Hitchcock","Filmography"),
                            new LevelImpl(24,"IC 10","NGC147","Galaxy","Distance to the Milky Way"),
                            new LevelImpl(25,"#191919","#1A1A1A","COLOR","RGB"),
                            new LevelImpl(26,"GUJARATI","JIN","Language","Native Speakers"),
                            new LevelImpl(27,"SECTOR_NOT_FOUND","OUT_OF_PAPER","Error code","Windows"),
                            new LevelImpl(28,"TROJAN","FLYINGCLASSROOM","Aircraft","T-29"),
                            new LevelImpl(29,"GS","RS","Group seperator","ASCII"),
                            new LevelImpl(30,"READ_FAULT","GEN_FAILURE","Error code","Microsoft"),
                            new LevelImpl(31,"NIDOQUEEN","NIDORAN","Pokemon","Number"),
                            new LevelImpl(32,"INDIGO CARMINE","BRILLIANTBLUEFCF","Additives","E Number"),
                            new LevelImpl(33,"MICAH", "NAHUM","Bible","Book number"),
                            new LevelImpl(34,"EREBUS", "FUJI","Mountain","Prominence"),
                            new LevelImpl(35,"NEUTRON", "POSITRON","Nobel prize","Physics 1935"),
                            new LevelImpl(36,"96.8","98.6","Temperature","Celcius to Fahrenheit"),
                            new LevelImpl(37,"D NT FRT BCS F THS WH R VL","LRDDNTRBKMNRNGR","Do not fret...", "PSALM 37, first line"),
                            new LevelImpl(38,"HLUKHIV","KLETT","Take a look at a map!","E38 highway"),
                            new LevelImpl(39,"ELIZABETH TAYLOR","KATHARINEHEPBURN","Academy Award","Best actress")
                    };
            // A fresh array holding fresh LevelImpl objects is built on every call, so callers
            // never share the array another caller received.
            return levels;
    }

}
