/*
 * Serves as the start menu. It applies default preferences, initializes the shared Game through
 * GameProvider and wires each button to open another screen with a slide-in transition. The
 * privacy-policy link opens the pp_link URI in a viewer app. After wiring, it checks stored
 * progress and offers the tutorial while the player is still at level 1.
 */
package dk.qualetor.nextlevel.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import dk.qualetor.nextlevel.GameProvider;
import dk.qualetor.nextlevel.R;
import dk.qualetor.nextlevel.helper.IOHandler;

public class MainActivity extends AppCompatActivity {

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // With readAgain false, defaults from R.xml.preferences are applied only if they have not
        // been applied before, so values the user changed are kept.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

        Button playGameButton = (Button) findViewById(R.id.playButton);
        Button selectLevelButton = (Button) findViewById(R.id.selectButton);
        Button howToButton = (Button) findViewById(R.id.howToButton);
        Button settingsButton = (Button) findViewById(R.id.settingsButton);
        TextView privacyPolicyLink = (TextView) findViewById(R.id.pplink);

        // Called only so that the Game exists before any other screen asks for it; the returned
        // instance is not kept.
        GameProvider.getGame(this); // Get/initialize game.

        /*
        Set OnClick listeners for various buttons.
         */
        playGameButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.this.openGame();
            }
        });

        selectLevelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.this.openLevelSelector();
            }
        });

        howToButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.this.openTutorial();
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.openSettings();
            }
        });

        privacyPolicyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.openPrivacyPolicy();
            }
        });

        // Runs last, so the welcome dialog appears over a fully wired menu.
        checkFirstLaunch();
    }

    private void openLevelSelector() {
        createAndRunActivity(SelectLevelActivity.class);
    }

    private void openGame() {
        // The game screen's class comes from GameProvider instead of being fixed here, so the
        // provider decides which game activity opens.
        createAndRunActivity(GameProvider.getGameActivity());
    }

    private void openTutorial() {
        createAndRunActivity(HowToActivity.class);
    }

    private void openSettings() {
        createAndRunActivity(SettingsActivity.class);
    }

    private void openPrivacyPolicy() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.pp_link)));
        startActivity(browserIntent);
    }

    /**
     * Every screen opened through here gets the same right-to-left slide;
     * overridePendingTransition takes effect because it directly follows startActivity.
     */
    private void createAndRunActivity(Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void checkFirstLaunch() {
        IOHandler ioHandler = new IOHandler(this);
        // A maximum unlocked level of 1 is treated as a first launch. The dialog therefore
        // reappears on every creation of this screen until level 2 is unlocked.
        if (ioHandler.getMaximumLevelNumber() == 1) {
            displayHowToDialog();
        }
    }

    private void displayHowToDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(R.string.welcome_title));
        alertDialog.setMessage(getString(R.string.welcome_tutorial_text));
        // Yes opens the tutorial through openTutorial, with the usual slide transition, and then
        // closes the dialog.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.openTutorial();
                dialog.dismiss();
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
