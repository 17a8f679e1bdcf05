// Stand-in for the Firebase Realtime Database SDK: a path in the in-memory tree, for reads and writes.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, null, 0);
    }

    /** A path below this one; "a/b" goes two levels down. A null segment is kept as "null". */
    public DatabaseReference child(String pathString) {
        List<String> p = new ArrayList<>(path);
        for (String segment : String.valueOf(pathString).split("/")) {
            if (!segment.isEmpty()) p.add(segment);
        }
        return new DatabaseReference(db, p);
    }

    /** A new child under a unique key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        // Keys here are a dash and sixteen digits rather than Firebase's 20-character push IDs,
        // though both sort in the order they were made.
        return child(FirebaseDatabase.pushKey());
    }

    /** Writes at once; null removes. The returned task has already succeeded. */
    public Task<Void> setValue(Object value) {
        db.set(path, value);
        return Tasks.forResult(null);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Everything is local here, so there is nothing to keep in step. */
    public void keepSynced(boolean keepSynced) {
    }
}
