/*
 * Defines the game state the dialogs and helpers rely on: current level, password checks,
 * advancing, per-level hint counts and highest unlocked level.
 */
package dk.qualetor.nextlevel.interfaces;

/**
 * Interface for the Game
 */

public interface Game {

    Level getCurrentLevel();

    boolean isCorrectPassword(String password);

    void advance();

    void setCurrentLevel(int levelNo);

    int getLevelCount();

    int getHintNumberForCurrentLevel();

    void setHintNumberForCurrentLevel(int hintNumber);

    int getMaximumAvailableLevelNumber();

    void setMaximumAvailableLevelNumber(int maxLvl);




}
