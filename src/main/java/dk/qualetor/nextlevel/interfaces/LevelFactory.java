package dk.qualetor.nextlevel.interfaces;

/**
 * Interface for factories creating the Levels of the game
 */

public interface LevelFactory {
    /**
     * Builds every Level of the game and returns them in one array.
     */
    Level[] createLevels();
}
