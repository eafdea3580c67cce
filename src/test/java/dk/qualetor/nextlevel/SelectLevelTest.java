/*
 * Checks the level grid and recovering progress by password. openWithMaximum saves the unlocked
 * maximum before the activity starts. tap clicks a grid cell by position, which is the level
 * number minus one. recover opens the recovery dialog, types a password and confirms it.
 */
package dk.qualetor.nextlevel;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import dk.qualetor.nextlevel.activities.FreeGameActivity;
import dk.qualetor.nextlevel.activities.SelectLevelActivity;
import dk.qualetor.nextlevel.helper.IOHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6 and 7: select level and recover progress. */
public class SelectLevelTest extends FreshStart {

    private SelectLevelActivity openWithMaximum(int maximumLevelNumber) {
        new IOHandler(app).setMaximumLevelNumber(maximumLevelNumber);
        return Robolectric.setupActivity(SelectLevelActivity.class);
    }

    private static void tap(GridView grid, int position) {
        // The position is passed both as the position and as the item id.
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
    }

    @Test
    public void gridOpensUnlockedLevelsAndRefusesLockedOnes() {
        SelectLevelActivity activity = openWithMaximum(3);
        GridView grid = activity.findViewById(R.id.levelView);
        // There are 39 cells for levels 1 to 39, so cell 2 shows level 3.
        assertEquals(39, grid.getAdapter().getCount());
        assertEquals("3", text(grid.getChildAt(2)));
        // Unlocked cells get a bitmap background and locked ones a plain colour. With maximum 3,
        // cell 2 is the last unlocked cell.
        assertTrue(grid.getChildAt(2).getBackground() instanceof BitmapDrawable);
        assertTrue(grid.getChildAt(3).getBackground() instanceof ColorDrawable);

        // Cell 3 is level 4, which is locked, so the tap gives a toast and starts nothing.
        tap(grid, 3);
        assertEquals(app.getString(R.string.level_not_yet_unlocked), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Cell 1 opens level 2 and finishes the grid. Passing the started intent to a new game
        // activity shows level 2.
        tap(grid, 1);
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreeGameActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("LEVEL: 2", text(Robolectric.buildActivity(FreeGameActivity.class, game)
                .setup().get(), R.id.levelTextView));
    }

    private void recover(SelectLevelActivity activity, String password) {
        click(activity, R.id.lostProgressTextView);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.recoverPassEditText)).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void recoverProgressUnlocksTheLevelAfterTheGivenPassword() {
        SelectLevelActivity activity = openWithMaximum(1);
        // An unknown password changes nothing, so the current level stays 1.
        recover(activity, "unknown");
        assertEquals(1, new IOHandler(app).getCurrentLevelNumber());

        // Password e sets the current and maximum level to 5, so cell 4 turns unlocked while cell
        // 5 stays locked.
        recover(activity, "e");
        IOHandler ioHandler = new IOHandler(app);
        assertEquals(5, ioHandler.getCurrentLevelNumber());
        assertEquals(5, ioHandler.getMaximumLevelNumber());
        GridView grid = activity.findViewById(R.id.levelView);
        // Runs pending main-looper work before the cell backgrounds are read.
        idle();
        assertTrue(grid.getChildAt(4).getBackground() instanceof BitmapDrawable);
        assertTrue(grid.getChildAt(5).getBackground() instanceof ColorDrawable);
    }
}
