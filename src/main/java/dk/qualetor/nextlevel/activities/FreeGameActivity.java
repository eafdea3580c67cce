/*
 * Runs the ad-supported variant of the game screen on top of GameActivity's guessing logic. It
 * shows an upgrade link that opens the paidLink URI, and it asks the player before a hint instead
 * of granting the hint at once; "Yes!" plays a video ad through VideoAdHandler. The handler is
 * created first and is then told about every resume, pause and destroy, each time before the
 * parent's handling.
 */
package dk.qualetor.nextlevel.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dk.qualetor.nextlevel.R;
import dk.qualetor.nextlevel.helper.VideoAdHandler;

public class FreeGameActivity extends GameActivity {

    private VideoAdHandler videoAdHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate; the lifecycle overrides below all dereference this field, so
        // it must exist for the whole life of the activity.
        videoAdHandler = new VideoAdHandler(this);
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, because the parent's setContentView is what inflates the
        // layout that holds this view.
        TextView goProText = (TextView) findViewById(R.id.goProText);
        goProText.setVisibility(View.VISIBLE);
        goProText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target comes from a string resource and opens in whatever app handles
                // ACTION_VIEW for that URI.
                Uri uri = Uri.parse(getString(R.string.paidLink));
                Intent goToProIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToProIntent);
            }
        });
    }

    @Override
    protected void hintPressed() {
        // Replaces the parent's direct giveHint call with a confirmation dialog.
        promptForHint();
    }

    private void promptForHint() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("HINT");
        alertDialog.setMessage("Do you want to get a free hint by watching a video ad?");
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Yes!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the ad is started here; the dialog is dismissed right after, without
                // waiting for the ad.
                videoAdHandler.displayAd();
                dialog.dismiss();
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onResume() {
        // Each lifecycle callback forwards to the ad handler first, so the ad pauses, resumes and
        // is released together with the screen.
        videoAdHandler.resumeVideoAd();
        super.onResume();
    }

    @Override
    public void onPause() {
        videoAdHandler.pauseVideoAd();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        videoAdHandler.destroyVideoAd();
        super.onDestroy();
    }
}
