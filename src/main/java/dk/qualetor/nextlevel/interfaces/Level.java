package dk.qualetor.nextlevel.interfaces;

/**
 * Interface for all the Levels in the game
 */

public interface Level {


    int getNumber();

    String getPassword();

    /**
     * Takes raw user input; each implementation decides how closely it must match getPassword().
     */
    boolean isPasswordCorrect(String userString);

    String getClue();


    String getHint1();

    String getHint2();


}
