/*
 * Counts calls of show in the private RateMePrefs preferences and shows a rate dialog tagged
 * rateMe on each fifth call. RATE and NO THANKS set DontAskAgain, after which show returns before
 * counting. LATER only closes the dialog. The count and the flag live in preferences rather than
 * in fields, so they outlive both the fragment and the process.
 */
package dk.qualetor.nextlevel.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import dk.qualetor.nextlevel.BuildConfig;

/**
 * Dialog asking the player to rate the app. It is offered on every 5th call of show, until the
 * player has rated or declined for good.
 */
public class RateMeDialogFragment extends DialogFragment {

    private static final int ASK_EVERY = 5;

    /**
     * Counts the call and shows the dialog when the count is a multiple of ASK_EVERY.
     */
    public static void show(Context context, FragmentManager fragmentManager) {
        SharedPreferences prefs = getPreferences(context);
        // Once DontAskAgain is set, the count stops advancing as well.
        if (prefs.getBoolean("DontAskAgain", false)) {
            return;
        }
        // Calls 1 to 4 store counts 1 to 4 and show nothing. Call 5 stores 5, and 5 % 5 is 0, so
        // the dialog appears. After LATER the next showing comes at count 10.
        int count = prefs.getInt("RateMeCount", 0) + 1;
        prefs.edit().putInt("RateMeCount", count).apply();
        if (count % ASK_EVERY == 0) {
            new RateMeDialogFragment().show(fragmentManager, "rateMe");
        }
    }

    /**
     * The static show and the instance's stopAsking both come through here, so they read and write
     * the same preference file.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("RateMePrefs", Context.MODE_PRIVATE);
    }

    private void stopAsking() {
        getPreferences(getActivity()).edit().putBoolean("DontAskAgain", true).apply();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("RATE ME")
                .setMessage("Do you enjoy the game? Please take a moment to rate it.")
                .setPositiveButton("RATE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        stopAsking();
                        // The URI is built from BuildConfig.APPLICATION_ID, so it opens the store
                        // listing of this build's own package. stopAsking runs first, so the flag
                        // is already applied even if startActivity throws.
                        Uri uri = Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                })
                .setNeutralButton("LATER", null)
                .setNegativeButton("NO THANKS", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        stopAsking();
                    }
                });
        return builder.create();
    }
}
