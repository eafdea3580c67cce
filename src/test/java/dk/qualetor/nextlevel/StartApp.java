/*
 * Launches the app as the system would. It asks the package manager for the launch intent, loads
 * the named activity class, sets it up with that intent and drains the main looper. It then prints
 * the text of each visible TextView, walking depth-first from the decor view, followed by the
 * title and message of each AlertDialog still showing.
 */
package dk.qualetor.nextlevel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): launches the activity that the manifest's MAIN/LAUNCHER intent names, as the
 * system would, and prints what the screen shows. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This is null if the manifest declares no launcher activity, and the next line then fails
        // with NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling first means dialogs posted during start are already shown when printing begins.
        shadowOf(activity.getMainLooper()).idle();

        System.out.println("== " + launcher.getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                System.out.println("== dialog: " + shadowOf((AlertDialog) dialog).getTitle());
                System.out.println(shadowOf((AlertDialog) dialog).getMessage());
            }
        }
    }

    private static void printTexts(View view) {
        // isShown also checks the ancestors, and returning here skips the whole subtree of a
        // hidden view.
        if (!view.isShown()) {
            return;
        }
        // A Button is a TextView, so button labels are printed too.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
