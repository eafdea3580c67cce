/*
 * Drives the free and paid game screens through the FreshStart helpers and checks the screen, the
 * saved IOHandler state and the dialogs. openGameAt saves a current and maximum level before the
 * activity starts. solve guesses the current level's own password as read from the game. rateMe
 * finds the rating dialog by its tag, so a null result means it is not showing.
 */
package dk.qualetor.nextlevel;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import dk.qualetor.nextlevel.activities.FreeGameActivity;
import dk.qualetor.nextlevel.activities.GameActivity;
import dk.qualetor.nextlevel.helper.IOHandler;
import dk.qualetor.nextlevel.interfaces.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 to 5 and 10: play, hints, the last level, go pro and rate me. */
public class GameTest extends FreshStart {

    /**
     * Setting both numbers before setupActivity makes the game start at levelNumber with that
     * level already unlocked.
     */
    private FreeGameActivity openGameAt(int levelNumber) {
        IOHandler ioHandler = new IOHandler(app);
        ioHandler.setMaximumLevelNumber(levelNumber);
        ioHandler.setCurrentLevelNumber(levelNumber);
        return Robolectric.setupActivity(FreeGameActivity.class);
    }

    private void solve(FreeGameActivity activity, int levels) {
        for (int i = 0; i < levels; i++) {
            // The password is read back from the game on each round, so it always follows
            // whichever level is current.
            guess(activity, GameProvider.getGame(app).getCurrentLevel().getPassword());
        }
    }

    private void answerRateMe(FreeGameActivity activity, int button) {
        ((AlertDialog) rateMe(activity).getDialog()).getButton(button).performClick();
        idle();
    }

    private DialogFragment rateMe(FreeGameActivity activity) {
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag("rateMe");
    }

    @Test
    public void rightGuessAdvancesAndSavesWrongGuessStays() {
        FreeGameActivity activity = Robolectric.setupActivity(FreeGameActivity.class);
        assertEquals("LEVEL: 1", text(activity, R.id.levelTextView));
        assertEquals("ONE", text(activity, R.id.clueTextView));

        // A wrong guess leaves the level at 1.
        guess(activity, "three");
        assertEquals("LEVEL: 1", text(activity, R.id.levelTextView));

        // Spaces and letter case are ignored, so " t Wo " is accepted as TWO.
        guess(activity, " t Wo ");
        assertEquals("LEVEL: 2", text(activity, R.id.levelTextView));
        assertEquals("OWT", text(activity, R.id.clueTextView));
        // The field is cleared after a right answer, and both the current and the maximum level
        // are saved as 2.
        assertEquals("", text(activity, R.id.passEditText));
        IOHandler ioHandler = new IOHandler(app);
        assertEquals(2, ioHandler.getCurrentLevelNumber());
        assertEquals(2, ioHandler.getMaximumLevelNumber());
    }

    @Test
    public void enterKeyGuessesLikeGo() {
        FreeGameActivity activity = Robolectric.setupActivity(FreeGameActivity.class);
        EditText passEditText = activity.findViewById(R.id.passEditText);
        passEditText.setText("TWO");
        // Only an ACTION_UP enter key is sent, and idle lets its handler run.
        passEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
        assertEquals("LEVEL: 2", text(activity, R.id.levelTextView));
    }

    @Test
    public void goingBackToAnEarlierLevelKeepsTheHighestUnlocked() {
        openGameAt(7);
        Game game = GameProvider.getGame(app);
        // Going back to 3 lowers only the current level; the maximum of 7 is kept both in the game
        // and on disk.
        game.setCurrentLevel(3);
        assertEquals(7, game.getMaximumAvailableLevelNumber());
        assertEquals(7, new IOHandler(app).getMaximumLevelNumber());
        assertEquals(3, new IOHandler(app).getCurrentLevelNumber());
    }

    @Test
    public void hintForAVideoAdRevealsHintsOneByOneAndKeepsThemPerLevel() {
        FreeGameActivity activity = Robolectric.setupActivity(FreeGameActivity.class);
        // labels[i] is the hint button's text after i hints have been taken on the level.
        String[] labels = app.getResources().getStringArray(R.array.get_hint);
        assertEquals(labels[0], text(activity, R.id.btnHint));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.hintText).getVisibility());

        click(activity, R.id.btnHint);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(offer).getMessage().toString().startsWith("Do you want to get a free hint"));
        // NEGATIVE declines the offer, so no hint appears.
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.hintText).getVisibility());

        click(activity, R.id.btnHint);
        // NEUTRAL accepts the offer. The shown RewardedVideoAd plays through and rewards at once,
        // so the hint is there right after idle, and the count is saved for level 1.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("Watch the tutorial!", text(activity, R.id.hintText));
        assertEquals(labels[1], text(activity, R.id.btnHint));
        assertEquals(1, new IOHandler(app).getHintNumberForLevel(1));

        click(activity, R.id.btnHint);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        // The second hint is appended on a new line. With both hints taken, the button is hidden.
        assertEquals("Watch the tutorial!\nPUT IN \"TWO\"", text(activity, R.id.hintText));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnHint).getVisibility());

        // A new activity reads level 1's hint count back from IOHandler and shows both hints
        // again. Passing the level then hides the text and resets the button label.
        FreeGameActivity reopened = Robolectric.setupActivity(FreeGameActivity.class);
        assertEquals("Watch the tutorial!\nPUT IN \"TWO\"", text(reopened, R.id.hintText));
        guess(reopened, "TWO");
        assertEquals(View.INVISIBLE, reopened.findViewById(R.id.hintText).getVisibility());
        assertEquals(labels[0], text(reopened, R.id.btnHint));
    }

    @Test
    public void paidGameScreenGivesTheHintAtOnce() {
        // GameActivity is the paid screen: it has no go-pro text, and the hint arrives without an
        // offer dialog.
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.goProText).getVisibility());
        click(activity, R.id.btnHint);
        assertEquals("Watch the tutorial!", text(activity, R.id.hintText));
    }

    @Test
    public void lastLevelEndsWithGameOver() {
        // 39 is the highest free level, since the free factory's 40 levels run from index 0.
        FreeGameActivity activity = openGameAt(39);
        guess(activity, "Katharine Hepburn");
        AlertDialog gameOver = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GAME OVER", shadowOf(gameOver).getTitle());
        assertEquals(app.getString(R.string.thank_you_text), shadowOf(gameOver).getMessage());
        // The level stays at 39, and the activity stays open until the dialog's neutral button is
        // pressed.
        assertEquals("LEVEL: 39", text(activity, R.id.levelTextView));
        assertFalse(activity.isFinishing());

        gameOver.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goProOpensThePaidBuild() {
        FreeGameActivity activity = Robolectric.setupActivity(FreeGameActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.goProText).getVisibility());
        click(activity, R.id.goProText);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(app.getString(R.string.paidLink), intent.getDataString());
    }

    @Test
    public void rateMeAsksEveryFifthRightAnswerUntilRated() {
        FreeGameActivity activity = Robolectric.setupActivity(FreeGameActivity.class);
        // Four right answers give count 4 and no dialog; the fifth shows it.
        solve(activity, 4);
        assertNull(rateMe(activity));
        solve(activity, 1);
        assertTrue(rateMe(activity).getDialog().isShowing());
        // LATER only closes the dialog, so five more answers bring it back at count 10.
        answerRateMe(activity, AlertDialog.BUTTON_NEUTRAL);
        assertNull(rateMe(activity));

        solve(activity, 5);
        // RATE at the tenth answer opens the store link and sets the flag, so answers 11 to 20,
        // where counts 15 and 20 fall, show nothing.
        answerRateMe(activity, AlertDialog.BUTTON_POSITIVE);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, rate.getDataString());

        solve(activity, 10);
        assertNull(rateMe(activity));
    }

    @Test
    public void rateMeNeverAsksAgainAfterNoThanks() {
        FreeGameActivity activity = Robolectric.setupActivity(FreeGameActivity.class);
        solve(activity, 5);
        // NO THANKS sets the same flag. Without it, counts 10 and 15 would show the dialog.
        answerRateMe(activity, AlertDialog.BUTTON_NEGATIVE);
        solve(activity, 10);
        assertNull(rateMe(activity));
    }
}
