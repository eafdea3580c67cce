/*
 * Steps through a tutorial: each tap on the layout or the Go button increments counter, shows the
 * how_to_text string at that index and updates a mock level (number, clue and password field) to
 * match. updateExample ties specific step indexes to effects. It starts or clears a pulsing
 * highlight, fills in sample text, or closes the screen at step 16. Steps without a case leave the
 * mock level unchanged.
 */
package dk.qualetor.nextlevel.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dk.qualetor.nextlevel.R;

public class HowToActivity extends AppCompatActivity {
    private LinearLayout mainLayout;
    private TextView mainTextView;
    private TextView levelNumberView;
    private TextView levelClueView;
    private EditText passEditText;
    /**
     * Loaded once in onCreate; its length bounds how far counter is used as an index.
     */
    private String[] howToText;

    /**
     * Index of the current tutorial step; it starts at 0 and only ever increases.
     */
    private int counter = 0;

    /**
     * One pulsing animation shared by the example views; each step starts it on the view being
     * explained and clears it in a later step.
     */
    private Animation anim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to);

        howToText = getResources().getStringArray(R.array.how_to_text);

        mainTextView = (TextView) findViewById(R.id.howToMainText);
        mainLayout = (LinearLayout) findViewById(R.id.linearLayout);
        levelNumberView = (TextView) findViewById(R.id.levelNumberView);
        levelClueView = (TextView) findViewById(R.id.levelClueView);
        passEditText = (EditText) findViewById(R.id.passEditText);


        anim = new AlphaAnimation(0.3f, 1.0f); // Change alpha from faded to fully visible
        anim.setDuration(350); // duration - 350 milliseconds
        anim.setStartOffset(20); // start animation after 20 milliseconds
        anim.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the view fades back out
        anim.setRepeatCount(Animation.INFINITE); // Repeat animation indefinitely


        final Button goButton = (Button) findViewById(R.id.buttonGo);

        // Shows step 0 before any tap.
        update();

        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                counter++;
                // Taps past the last string still increment counter but skip update, so howToText
                // is never indexed out of range; step 16 is reached only if the array has more
                // than 16 entries.
                if (counter < howToText.length) {
                    update();
                }
            }
        });

        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the layout's listener so both ways of advancing behave identically.
                mainLayout.callOnClick();
            }
        });
    }

    private void update() {
        updateText();
        updateExample();
    }

    private void updateText() {
        mainTextView.setText(howToText[counter]);
        updateExample();
    }

    /**
     * This method updates the dummy example level to demonstrate how the game works.
     */
    private void updateExample() {
        // Step 2 highlights the level number, 3 moves the highlight to the clue, 4 clears both, 5
        // highlights the password field, and 7 clears it and types a sample answer. Steps 9 and 11
        // swap in other sample levels with an empty field, and 15 fills in a sample answer.
        switch (counter) {
            case 2:
                levelNumberView.startAnimation(anim);
                break;
            case 3:
                levelNumberView.clearAnimation();
                levelClueView.startAnimation(anim);
                break;
            case 4:
                levelNumberView.clearAnimation();
                levelClueView.clearAnimation();
                break;
            case 5:
                passEditText.startAnimation(anim);
                break;
            case 7:
                passEditText.clearAnimation();
                passEditText.setText("TWO");
                break;
            case 9:
                levelNumberView.setText("LEVEL: 2");
                levelClueView.setText("OWT");
                passEditText.setText("");
                break;
            case 11:
                levelNumberView.setText("LEVEL: 18");
                levelClueView.setText("Himalchuli");
                passEditText.setText("");
                break;
            case 15:
                passEditText.setText("Distaghil Sar");
                break;
            case 16:
                finish();
                break;
        }
    }
}
