/*
 * Lets the player type a level password and jump to the level it unlocks. On GO, the typed text
 * goes to the shared game singleton, the level number it returns becomes the current level, and a
 * hosting SelectLevelActivity reloads so its grid shows the change. The game field is taken once
 * from GameSingleton.GAME and later cast back to GameSingleton, so it must hold that type.
 */
package dk.qualetor.nextlevel.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import dk.qualetor.nextlevel.GameSingleton;
import dk.qualetor.nextlevel.R;
import dk.qualetor.nextlevel.activities.SelectLevelActivity;
import dk.qualetor.nextlevel.interfaces.Game;

/**
 * Dialog responsible for obtaining the current levels password
 * and setting the level that corresponds to that password
 */

public class RecoverProgressDialogFragment extends DialogFragment {

    /**
     * Kept as a field so the GO listener, which runs after onCreateDialog has returned, can still
     * read the typed text.
     */
    EditText passText;


    Game game;

    public RecoverProgressDialogFragment() {
        game = GameSingleton.GAME;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View mainView = getActivity().getLayoutInflater().inflate(R.layout.dialog_recover_progress, null);

        passText = (EditText) mainView.findViewById(R.id.recoverPassEditText);

        builder.setView(mainView)
                .setPositiveButton("GO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        String password = passText.getText().toString();
                        // The cast is needed because this lookup lives on GameSingleton, not on
                        // the Game interface.
                        int correspondingLevel = ((GameSingleton) game)
                                .returnLevelNumberForLevelFollowingPassword(password);
                        game.setCurrentLevel(correspondingLevel);

                        if (getActivity() instanceof SelectLevelActivity) {
                            ((SelectLevelActivity) getActivity()).reload();
                        }

                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        RecoverProgressDialogFragment.this.getDialog().cancel();
                    }
                });

        return builder.create();
    }


}
