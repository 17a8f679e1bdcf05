// Stand-in for the Firebase Realtime Database SDK: a read of one path of the in-memory tree,
// optionally ordered by a child's value and cut to its last n children.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseDatabase db;
    final List<String> path;
    private final String orderBy;
    private final int last;

    Query(FirebaseDatabase db, List<String> path, String orderBy, int last) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.last = last;
    }

    public Query orderByChild(String child) {
        return new Query(db, path, child, last);
    }

    /**
     * A limit of zero or less means no limit here, and a second call replaces the first, where
     * Firebase throws IllegalArgumentException for a limit that is not positive or is set twice.
     */
    public Query limitToLast(int limit) {
        return new Query(db, path, orderBy, limit);
    }

    /** Answers once, later on the main looper. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot()));
    }

    /** Answers later on the main looper, and again after each change of the data at this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(this, listener);
        return listener;
    }

    /** Changes made after this call no longer reach the listener. */
    public void removeEventListener(ValueEventListener listener) {
        // Removes the listener from every query it was added to, where Firebase removes it only
        // from this query's location.
        db.unlisten(listener);
    }

    DataSnapshot snapshot() {
        Object value = db.get(path);
        if ((orderBy != null || last > 0) && value instanceof Map) {
            List<Map.Entry<String, Object>> children = new ArrayList<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(Map.entry(String.valueOf(e.getKey()), e.getValue()));
            }
            if (orderBy != null) {
                List<String> by = Arrays.asList(orderBy.split("/"));
                // A stable sort: children with equal values keep their key order.
                children.sort((a, b) -> compare(FirebaseDatabase.at(a.getValue(), by),
                        FirebaseDatabase.at(b.getValue(), by)));
            }
            if (last > 0 && children.size() > last) {
                children = children.subList(children.size() - last, children.size());
            }
            Map<String, Object> ordered = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : children) ordered.put(e.getKey(), e.getValue());
            value = ordered.isEmpty() ? null : ordered;
        }
        return new DataSnapshot(new DatabaseReference(db, path), value);
    }

    /** Missing values first, then booleans, numbers, text, and nodes with children. */
    private static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof String) return 3;
        return 4;
    }
}
