/*
 * Checks the main menu, the tutorial and the vibrate setting. opened clicks a menu button and
 * returns the intent the activity then started, so each assert names the screen that button leads
 * to. On a fresh start a welcome dialog offers the tutorial, and each test either closes it or
 * accepts it before going on.
 */
package dk.qualetor.nextlevel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import dk.qualetor.nextlevel.activities.FreeGameActivity;
import dk.qualetor.nextlevel.activities.HowToActivity;
import dk.qualetor.nextlevel.activities.MainActivity;
import dk.qualetor.nextlevel.activities.SelectLevelActivity;
import dk.qualetor.nextlevel.activities.SettingsActivity;
import dk.qualetor.nextlevel.helper.IOHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1, 8 and 9: the start menu, the tutorial and the settings. */
public class MainMenuTest extends FreshStart {

    private Intent opened(MainActivity main, int buttonId) {
        click(main, buttonId);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void menuOpensEachScreenAndThePrivacyPolicy() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The welcome dialog shown on a fresh start is closed with NEGATIVE before the menu
        // buttons are clicked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        assertEquals(FreeGameActivity.class.getName(),
                opened(main, R.id.playButton).getComponent().getClassName());
        assertEquals(SelectLevelActivity.class.getName(),
                opened(main, R.id.selectButton).getComponent().getClassName());
        assertEquals(HowToActivity.class.getName(),
                opened(main, R.id.howToButton).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(),
                opened(main, R.id.settingsButton).getComponent().getClassName());
        // The privacy link is a VIEW intent on the pp_link string, not a component.
        Intent privacy = opened(main, R.id.pplink);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(app.getString(R.string.pp_link), privacy.getDataString());
    }

    @Test
    public void tutorialIsOfferedOnlyUntilLevelOneIsPassed() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.welcome_title), shadowOf(offer).getTitle());
        // NEUTRAL accepts the offer: it starts HowToActivity and closes the dialog.
        offer.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(HowToActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(offer.isShowing());

        // With maximum 2, level one is passed, so a new main activity shows no new dialog and the
        // latest one is still the earlier offer.
        new IOHandler(app).setMaximumLevelNumber(2);
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(offer, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tutorialStepsThroughItsTextsAndEndsAtStepSixteen() {
        HowToActivity howTo = Robolectric.setupActivity(HowToActivity.class);
        String[] steps = app.getResources().getStringArray(R.array.how_to_text);
        // Seventeen texts make steps 0 to 16.
        assertEquals(17, steps.length);
        assertEquals(steps[0], text(howTo, R.id.howToMainText));

        // Nine taps on the layout move from step 0 to step 9, which shows level 2 with clue OWT.
        // Six Go clicks then reach step 15, which fills in Distaghil Sar, and one more click
        // finishes the activity.
        for (int step = 1; step <= 9; step++) {
            click(howTo, R.id.linearLayout);
        }
        assertEquals(steps[9], text(howTo, R.id.howToMainText));
        assertEquals("LEVEL: 2", text(howTo, R.id.levelNumberView));
        assertEquals("OWT", text(howTo, R.id.levelClueView));
        for (int step = 10; step <= 15; step++) {
            click(howTo, R.id.buttonGo);
        }
        assertEquals("Distaghil Sar", text(howTo, R.id.passEditText));
        assertFalse(howTo.isFinishing());

        click(howTo, R.id.buttonGo);
        assertTrue(howTo.isFinishing());
    }

    @Test
    public void vibrateSettingDecidesWhetherAWrongGuessVibrates() {
        // Robolectric's shadow vibrator records the last vibration length, which is 0 if there was
        // none.
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        Robolectric.setupActivity(MainActivity.class);
        guess(Robolectric.setupActivity(FreeGameActivity.class), "wrong");
        assertEquals(0, shadowOf(vibrator).getMilliseconds());

        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // Idle lets the fragment transaction add the preference list before it is looked up.
        idle();
        ListView list = settings.findViewById(android.R.id.list);
        // Clicking the first row flips pref_vibrate from false to true in the default preferences.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_vibrate", false));

        guess(Robolectric.setupActivity(FreeGameActivity.class), "wrong");
        // With the setting on, a wrong guess vibrates for 123 ms.
        assertEquals(123, shadowOf(vibrator).getMilliseconds());
    }
}
