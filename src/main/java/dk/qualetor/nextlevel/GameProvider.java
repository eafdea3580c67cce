/*
 * Hands out the single shared Game, initialising it on first request with the level factory that
 * matches the build and an IOHandler for the given context, then syncing the maximum reached level
 * with the database. It also picks the game screen class for the build.
 */
package dk.qualetor.nextlevel;

import android.content.Context;

import dk.qualetor.nextlevel.activities.FreeGameActivity;
import dk.qualetor.nextlevel.activities.GameActivity;
import dk.qualetor.nextlevel.helper.DatabaseHandler;
import dk.qualetor.nextlevel.helper.IOHandler;
import dk.qualetor.nextlevel.interfaces.Game;
import dk.qualetor.nextlevel.interfaces.LevelFactory;

public class GameProvider {
    public static Game getGame(Context c) {

        Game game = GameSingleton.GAME;
        // The cast is needed because init and isInitiated belong to GameSingleton, not to the Game
        // interface.
        boolean isGameInitiated = ((GameSingleton) game).isInitiated();

        // Later calls skip this block, so the IOHandler is built only from the first caller's
        // Context.
        if (!isGameInitiated) {
            LevelFactory levelFactory = chooseLevelFactory();
            IOHandler ioHandler = new IOHandler(c);
            ((GameSingleton) game).init(levelFactory, ioHandler);
            // Runs after init so the game handed over already has its levels and saved progress
            // loaded.
            new DatabaseHandler().syncMaxLevelWithDatabase(game);
        }

        return game;
    }

    private static LevelFactory chooseLevelFactory() {
        LevelFactory levelFactory;
        // PAID_VERSION is false in this build, so the free factory is chosen.
        if (BuildConfig.PAID_VERSION) {
            levelFactory = new FullLevelFactory();
        } else {
            levelFactory = new FreeLevelFactory();
        }
        return levelFactory;
    }

    /**
     * Returns the activity class to launch for play, following the same paid/free switch as the
     * level factory.
     */
    public static Class getGameActivity() {
        Class gameActivityClass;
        if (BuildConfig.PAID_VERSION) {
            gameActivityClass = GameActivity.class;
        } else {
            gameActivityClass = FreeGameActivity.class;
        }
        return gameActivityClass;
    }
}
