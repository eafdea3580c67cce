/*
 * Keeps the player's highest unlocked level in sync with a per-user MaxLevel node in the Firebase
 * Realtime Database. The reference is built once, from the user signed in at construction; with no
 * user it stays null and both public methods do nothing. A sync reads the stored value once and
 * can only raise the local maximum, while setMaximumLevelNumber overwrites the stored value.
 */
package dk.qualetor.nextlevel.helper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import dk.qualetor.nextlevel.interfaces.Game;

/**
 * Handles the synchronization with the Database of Google Firebase
 */

public class DatabaseHandler {


    private DatabaseReference ref;
    private FirebaseUser firebaseUser;

    public DatabaseHandler() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser != null) {
            String userId = firebaseUser.getUid();
            // The path is the user id followed by MaxLevel, so each signed-in user keeps a
            // separate value.
            ref = database.getReference(userId).child("MaxLevel");
        }
    }

    public void syncMaxLevelWithDatabase(Game game) {
        // No signed-in user means there is no database reference to sync with
        if (firebaseUser == null) {
            return;
        }
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                int dBMaxLevel;
                // A missing node reads as null and is treated as level 1, so a new user never
                // lowers local progress.
                if (dataSnapshot.getValue(Integer.class) == null) {
                    dBMaxLevel = 1;
                } else {
                    dBMaxLevel = dataSnapshot.getValue(Integer.class);
                }
                compareAndSetMaxLevel(game, dBMaxLevel);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
    private void compareAndSetMaxLevel(Game game, int dBMaxLevel){
        int existingMaxLevel = game.getMaximumAvailableLevelNumber();
        // Example: with a local max of 4, a stored 7 sets both the max and the current level to 7,
        // while a stored 3 leaves the game untouched.
        if (dBMaxLevel > existingMaxLevel) {
            // Sync with database and set current level
            game.setMaximumAvailableLevelNumber(dBMaxLevel);
            game.setCurrentLevel(dBMaxLevel);
        }
    }

    public void setMaximumLevelNumber(int levelNo) {
        if (firebaseUser != null) {
            ref.setValue(levelNo);
        }
    }
}
