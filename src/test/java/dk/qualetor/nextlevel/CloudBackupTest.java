/*
 * Checks that the highest level reached is written to uid/MaxLevel and read back when the game
 * starts. maxLevel builds the reference for the signed-in user, and stored reads its value at
 * once. Each test either starts empty and guesses its way up, or seeds the path before the game
 * activity is set up. It then compares the screen, the game and the IOHandler state.
 */
package dk.qualetor.nextlevel;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.robolectric.Robolectric;

import dk.qualetor.nextlevel.activities.FreeGameActivity;
import dk.qualetor.nextlevel.helper.IOHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 11: cloud backup and restore of the highest level. */
public class CloudBackupTest extends FreshStart {

    private DatabaseReference maxLevel() {
        // getCurrentUser is used without a null check, so a signed-in user is a precondition.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        return FirebaseDatabase.getInstance().getReference(uid).child("MaxLevel");
    }

    private Integer stored() {
        // This is a one-element array because the anonymous listener can only write through an
        // effectively final variable. It works only because the shown DatabaseReference calls
        // onDataChange before addListenerForSingleValueEvent returns. A later callback would leave
        // stored returning null.
        Integer[] value = new Integer[1];
        maxLevel().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue(Integer.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        return value[0];
    }

    @Test
    public void newHighestLevelIsBackedUpAndOnlyThatOne() {
        FreeGameActivity activity = Robolectric.setupActivity(FreeGameActivity.class);
        // Nothing is stored before the first level is passed, since FreshStart emptied the map.
        assertNull(stored());
        guess(activity, "TWO");
        assertEquals(Integer.valueOf(2), stored());

        // Back at level 1, passing it again reaches level 2, which is not above the stored 2, so
        // the stored value stays 2.
        GameProvider.getGame(app).setCurrentLevel(1);
        guess(activity, "TWO");
        assertEquals(Integer.valueOf(2), stored());
    }

    @Test
    public void gameResumesAtAHigherBackedUpLevel() {
        // The value is seeded before setup so the activity finds 12 when it starts.
        maxLevel().setValue(12);
        FreeGameActivity activity = Robolectric.setupActivity(FreeGameActivity.class);
        assertEquals("LEVEL: 12", text(activity, R.id.levelTextView));
        assertEquals(12, GameProvider.getGame(app).getMaximumAvailableLevelNumber());
        assertEquals(12, new IOHandler(app).getCurrentLevelNumber());
    }

    @Test
    public void lowerBackedUpLevelKeepsLocalProgress() {
        // The local maximum of 8 beats the backed-up 3, so the local current level 6 and maximum 8
        // are kept.
        maxLevel().setValue(3);
        IOHandler ioHandler = new IOHandler(app);
        ioHandler.setMaximumLevelNumber(8);
        ioHandler.setCurrentLevelNumber(6);
        FreeGameActivity activity = Robolectric.setupActivity(FreeGameActivity.class);
        assertEquals("LEVEL: 6", text(activity, R.id.levelTextView));
        assertEquals(8, GameProvider.getGame(app).getMaximumAvailableLevelNumber());
    }
}
