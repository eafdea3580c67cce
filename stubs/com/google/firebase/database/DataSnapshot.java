/*
 * Replacement for Firebase Realtime Database's snapshot (see FirebaseDatabase): the value read at
 * a path, or null where nothing is stored.
 */
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
