/*
 * Base for the Robolectric tests. Before each test it uses reflection to set the game singleton's
 * initiated flag back to false and to empty the database's value map, then keeps the application.
 * The helpers drive the UI. click performs a click and drains the main looper, text reads a
 * TextView, and guess types a password and clicks Go.
 */
package dk.qualetor.nextlevel;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric keeps static state between tests, so each test starts here as a fresh process would:
 * no game created yet and an empty cloud database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FreshStart {
    protected Application app;

    @Before
    public void freshProcess() throws Exception {
        // The fields are looked up by name, so renaming initiated in GameSingleton or values in
        // FirebaseDatabase makes every test fail here with NoSuchFieldException.
        Field initiated = GameSingleton.class.getDeclaredField("initiated");
        initiated.setAccessible(true);
        initiated.setBoolean(GameSingleton.GAME, false);
        Field values = FirebaseDatabase.class.getDeclaredField("values");
        values.setAccessible(true);
        ((Map<?, ?>) values.get(FirebaseDatabase.getInstance())).clear();
        app = RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        // Runs the queued main-looper tasks, so posted work such as dialog button handlers has
        // finished before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    protected static String text(View view) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id lookup found nothing.
        return ((TextView) view).getText().toString();
    }

    protected static void guess(Activity activity, String password) {
        ((TextView) activity.findViewById(R.id.passEditText)).setText(password);
        click(activity, R.id.btnGo);
    }
}
