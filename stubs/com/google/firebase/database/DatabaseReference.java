// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseReference (Firebase is
// not served here).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A path in the local database.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path.isEmpty() ? name : path + "/" + name);
    }

    /**
     * The read is local, so the task is complete already; its listeners still run on the main
     * thread, as play-services-tasks calls them there.
     */
    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(database.values.get(path)));
    }
}
