// Stand-in for Firebase Realtime Database's com.google.firebase.database.FirebaseDatabase (Firebase is
// not served here). It reaches no network: the database is local, in memory and empty.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

/**
 * A local database holding values by path ("a/b"); nothing writes it, so every path reads null as
 * in a fresh database.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    final Map<String, Object> values = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
