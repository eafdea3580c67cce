/*
 * Runs the password-guessing screen: it shows the current level's number, clue and unlocked hints
 * from the shared Game, checks typed guesses and moves to the next level on a right answer.
 * hintsAvailable mirrors the hint count that the Game stores for the current level.
 * loadHintsAvailable must therefore run after any level change and before updateViews, which
 * redraws every view from the Game and from that count. Subclasses change how hints are granted by
 * overriding hintPressed.
 */
package dk.qualetor.nextlevel.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dk.qualetor.nextlevel.GameProvider;
import dk.qualetor.nextlevel.R;
import dk.qualetor.nextlevel.dialogs.RateMeDialogFragment;
import dk.qualetor.nextlevel.interfaces.Game;

public class GameActivity extends AppCompatActivity {
    private Game game;
    private LinearLayout linearLayout;
    private TextView levelNumberTextView;
    private TextView clueText;
    private TextView hintText;
    private Button goButton;
    private EditText passEditText;
    private Button hintButton;

    /**
     * Hints unlocked for the current level; 0 shows none, 1 shows hint1, and 2 shows both and
     * hides the hint button. giveHint never raises it past 2.
     */
    private int hintsAvailable;

    private Vibrator vibrator;
    /**
     * Read once from the "pref_vibrate" preference in onCreate and false when unset, so a changed
     * setting applies only the next time the screen is created.
     */
    private boolean shouldVibrate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        game = GameProvider.getGame(this);
        linearLayout = (LinearLayout) findViewById(R.id.mainlayout);
        levelNumberTextView = (TextView) findViewById(R.id.levelTextView);
        clueText = (TextView) findViewById(R.id.clueTextView);
        hintText = (TextView) findViewById(R.id.hintText);
        hintText.setVisibility(View.INVISIBLE);
        goButton = (Button) findViewById(R.id.btnGo);
        passEditText = (EditText) findViewById(R.id.passEditText);
        hintButton = (Button) findViewById(R.id.btnHint);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The order matters: updateViews reads both shouldVibrate-independent game state and
        // hintsAvailable, so the count must be loaded before the first redraw.
        loadSettings();
        loadHintsAvailable();
        updateViews();

        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guess();
            }
        });

        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintPressed();
            }
        });

        passEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP makes one Enter press submit once instead of once for
                // key-down and once for key-up.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                            // Reuses the Go button's listener, so keyboard submit and tapping Go
                            // both end in guess().
                            goButton.callOnClick();
                            return true;
                    }
                }
                // Other keys are not consumed, so normal typing still reaches the EditText.
                return false;
            }
        });
    }

    /**
     * Called when the hint button is pressed.
     */
    protected void hintPressed() {
        giveHint();
    }

    private void loadSettings() {
        shouldVibrate = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_vibrate", false);
    }

    private void guess() {
        String guess = passEditText.getText().toString();
        boolean isRight = game.isCorrectPassword(guess);
        if (isRight) {
            guessRight();
        } else {
            guessWrong();
        }
    }

    /**
     * Unlocks the next hint, stores the new count in the Game so it survives level reloads, and
     * redraws. For example, 0 becomes 1 and hint1 appears; once the count is 2, calls do nothing.
     */
    public void giveHint() {
        if (hintsAvailable < 2) {
            hintsAvailable++;
            game.setHintNumberForCurrentLevel(hintsAvailable);
            updateViews();
        }
    }

    /**
     * Full redraw from the Game; it also clears the password field, so typed text is lost whenever
     * a hint is given or the level changes.
     */
    private void updateViews() {
        String levelPrefix = getString(R.string.level_prefix, game.getCurrentLevel().getNumber());
        levelNumberTextView.setText(levelPrefix);
        clueText.setText(game.getCurrentLevel().getClue());
        passEditText.setText("");
        updateHintsText();
        updateHintButton();
    }

    private void updateHintButton() {
        if (hintsAvailable < 2) {
            hintButton.setVisibility(View.VISIBLE);
            // The get_hint array is indexed by the current count, so it needs labels at indexes 0
            // and 1.
            String hintText = getResources().getStringArray(R.array.get_hint)[hintsAvailable];
            hintButton.setText(hintText);
        } else {
            hintButton.setVisibility(View.INVISIBLE);
        }
    }

    private void guessWrong() {
        vibrate();
        Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        linearLayout.startAnimation(shake);
    }

    private void vibrate() {
        if (shouldVibrate) {
            // A vibration of 123 milliseconds on a wrong guess.
            vibrator.vibrate(123);
        }
    }

    private void guessRight() {
        if (isLastLevel()) {
            displayGameOverDialog();
        } else {
            // The fade starts before the views are refilled for the next level.
            Animation fadeout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout);
            linearLayout.startAnimation(fadeout);
            game.advance();
            // Hints must be reloaded after advance so the new level's stored count is used, not
            // the previous level's.
            loadHintsAvailable();
            updateViews();
            // Called after every correct non-final guess; whether a rating prompt actually appears
            // is left to RateMeDialogFragment.
            RateMeDialogFragment.show(this, this.getFragmentManager());
        }
    }

    private void updateHintsText() {
        StringBuilder sb = new StringBuilder();
        // With 2 hints the text is hint1, a newline, then hint2; with 0 it is set empty and
        // hidden.
        if (hintsAvailable > 0) {
            hintText.setVisibility(View.VISIBLE);
            sb.append(game.getCurrentLevel().getHint1());
            if (hintsAvailable > 1) {
                sb.append("\n").append(game.getCurrentLevel().getHint2());
            }
        } else {
            hintText.setVisibility(View.INVISIBLE);
        }
        hintText.setText(sb.toString());
    }

    private void loadHintsAvailable() {
        hintsAvailable = game.getHintNumberForCurrentLevel();
    }

    private boolean isLastLevel() {
        // Levels run from 1 to levelCount - 1, so with a level count of 20, level 19 is last;
        // SelectLevelActivity builds its grid over the same range.
        return game.getCurrentLevel().getNumber() == game.getLevelCount() - 1;
    }

    private void displayGameOverDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("GAME OVER");
        alertDialog.setMessage(getString(R.string.thank_you_text));
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK closes the screen; the game is not advanced past the final level.
                finish();
            }
        });
        alertDialog.show();
    }
}
