/*
 * Stand-in for Firebase Auth, a sign-in service that is not served here. It knows one local
 * player, who is always signed in, so that the game's cloud backup path runs.
 */
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final FirebaseUser localPlayer = new FirebaseUser("local-player");

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return localPlayer;
    }
}
