/*
 * Keeps the app's one game state: the level array, the level being played and the highest level
 * reached. Changes are persisted through an IOHandler, and the highest level is also backed up to
 * the database when a Firebase user is signed in. init must run first, because every other method
 * reads the levels or the IOHandler that it sets. Each change of current level is saved, and the
 * maximum is raised and saved when the new level is beyond it.
 */
package dk.qualetor.nextlevel;

import com.google.firebase.auth.FirebaseAuth;

import dk.qualetor.nextlevel.helper.DatabaseHandler;
import dk.qualetor.nextlevel.helper.IOHandler;
import dk.qualetor.nextlevel.interfaces.Game;
import dk.qualetor.nextlevel.interfaces.Level;
import dk.qualetor.nextlevel.interfaces.LevelFactory;

public enum GameSingleton implements Game {
    GAME;

    private IOHandler ioHandler;

    private Level[] levels;
    private Level currentLevel;
    private int maximumAvailableLevelNumber;

    /**
     * An enum constant lives for the whole process, so once this is set to true, later
     * GameProvider calls reuse the loaded state.
     */
    private boolean initiated = false;

    /**
     * Order matters: the IOHandler is set before loadLevelData reads from it, and levels is filled
     * before setCurrentLevel indexes into it.
     */
    public void init(LevelFactory levelFactory, IOHandler ioHandler) {
        this.ioHandler = ioHandler;
        levels = levelFactory.createLevels();
        loadLevelData();
        initiated = true;
    }

    @Override
    public boolean isCorrectPassword(String guess) {
        return currentLevel.isPasswordCorrect(guess);
    }

    private void loadLevelData() {
        int maximumLevelNumber = ioHandler.getMaximumLevelNumber();
        int currentLevelNumber = ioHandler.getCurrentLevelNumber();
        // The maximum is set before the current level because setCurrentLevel compares against it;
        // a stored current level above the stored maximum would raise the maximum and trigger a
        // backup.
        setMaximumAvailableLevelNumber(maximumLevelNumber);
        setCurrentLevel(currentLevelNumber);
    }

    private void saveLevelData() {
        saveCurrentLevelData();
        // Only moving past the recorded maximum writes it: with maximum 5, going to level 6
        // records 6, while going back to level 3 stores only the current level.
        if (isCurrentLevelMaximumAvailable()) {
            saveMaximumLevelData();
        }
    }

    private void saveCurrentLevelData() {
        ioHandler.setCurrentLevelNumber(currentLevel.getNumber());
    }

    private void saveMaximumLevelData() {
        maximumAvailableLevelNumber = currentLevel.getNumber();
        ioHandler.setMaximumLevelNumber(maximumAvailableLevelNumber);
        backup();
    }

    /**
     * Checks the levels in index order and returns the number after the first one whose password
     * matches, so a guess matching level 7's password gives 8; with no match it returns the
     * current level number.
     */
    public int returnLevelNumberForLevelFollowingPassword(String password) {
        for (Level l : levels) {
            if (l.isPasswordCorrect(password)) {
                return l.getNumber() + 1;
            }
        }
        return currentLevel.getNumber();
    }

    private boolean isCurrentLevelMaximumAvailable() {
        return currentLevel.getNumber() > maximumAvailableLevelNumber;
    }

    private void backup() {
        // Without a signed-in Firebase user the maximum is kept only in local storage.
        boolean signedIn = FirebaseAuth.getInstance().getCurrentUser() != null;
        if (signedIn) {
            DatabaseHandler dbHandler = new DatabaseHandler();
            dbHandler.setMaximumLevelNumber(maximumAvailableLevelNumber);
        }
    }

    @Override
    public void advance() {
        // Goes through setCurrentLevel so the move is saved and may raise the maximum.
        setCurrentLevel(currentLevel.getNumber() + 1);
    }

    @Override
    public Level getCurrentLevel() {
        return currentLevel;
    }

    @Override
    public void setCurrentLevel(int levelNumber) {
        // levelNumber is used directly as an array index, so it must lie between 0 and
        // getLevelCount() - 1; this relies on each level being stored at the index of its number.
        currentLevel = levels[levelNumber];
        saveLevelData();
    }

    @Override
    public int getLevelCount() {
        return levels.length;
    }

    @Override
    public int getMaximumAvailableLevelNumber() {
        return maximumAvailableLevelNumber;
    }

    @Override
    public void setMaximumAvailableLevelNumber(int levelNumber) {
        // Changes the in-memory value only; unlike saveMaximumLevelData it neither persists it nor
        // backs it up.
        maximumAvailableLevelNumber = levelNumber;
    }

    @Override
    public int getHintNumberForCurrentLevel() {
        int currentLevelNumber = currentLevel.getNumber();
        // Hint progress is kept per level number in the IOHandler, not in memory.
        return ioHandler.getHintNumberForLevel(currentLevelNumber);
    }

    @Override
    public void setHintNumberForCurrentLevel(int number) {
        ioHandler.setHintNumberForLevel(currentLevel.getNumber(), number);
    }

    public boolean isInitiated() {
        return initiated;
    }
}
