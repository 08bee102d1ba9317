// Stand-in for Firebase Realtime Database's com.google.firebase.database.DataSnapshot (Firebase is not
// served here).
package com.google.firebase.database;

/**
 * The value read at a path, null when nothing is stored there.
 */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
