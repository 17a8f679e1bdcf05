// Stand-in for the Firebase Realtime Database SDK: one in-memory tree per process.
// Inner nodes are sorted maps of children, leaves are String, Long, Double or Boolean.
// Every write builds new maps along its path, so a snapshot never changes after it is taken.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

public class FirebaseDatabase {

    /** Children sort by key: keys that are whole numbers first, by number, then the rest as text. */
    static final Comparator<String> KEYS = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private static FirebaseDatabase instance;
    private static long lastPush;

    private Object root;
    private final List<Map.Entry<Query, ValueEventListener>> listeners = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        // Needs no app setup here, where the real getInstance throws IllegalStateException if the
        // default FirebaseApp was never initialized.
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** Tests only: forget the tree and its listeners. */
    public static synchronized void resetForTests() {
        instance = null;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    synchronized Object get(List<String> path) {
        return at(root, path);
    }

    synchronized void set(List<String> path, Object value) {
        Object v = normalize(value);
        List<Object> before = new ArrayList<>();
        for (Map.Entry<Query, ValueEventListener> l : listeners) before.add(at(root, l.getKey().path));
        root = with(root, path, 0, v);
        for (int i = 0; i < before.size(); i++) {
            Map.Entry<Query, ValueEventListener> l = listeners.get(i);
            if (!Objects.equals(before.get(i), at(root, l.getKey().path))) deliver(l.getKey(), l.getValue());
        }
    }

    synchronized void listen(Query query, ValueEventListener listener) {
        listeners.add(new AbstractMap.SimpleEntry<>(query, listener));
        deliver(query, listener);
    }

    synchronized void unlisten(ValueEventListener listener) {
        listeners.removeIf(l -> l.getValue() == listener);
    }

    /** Answers later on the main looper, never inside the caller's call. */
    static void deliver(Query query, ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(query.snapshot()));
    }

    /** Unique keys that sort in the order they were made. */
    static synchronized String pushKey() {
        lastPush = Math.max(System.currentTimeMillis() * 1000, lastPush + 1);
        return String.format(Locale.ROOT, "-%016d", lastPush);
    }

    static Object at(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object with(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        if (!(node instanceof Map) && value == null) return node;
        TreeMap<String, Object> copy = node instanceof Map
                ? new TreeMap<>((SortedMap<String, Object>) node) : new TreeMap<>(KEYS);
        String key = path.get(i);
        Object child = with(copy.get(key), path, i + 1, value);
        if (child == null) copy.remove(key); else copy.put(key, child);
        return copy.isEmpty() ? null : copy;
    }

    private static Object normalize(Object v) {
        // The local clock fills in the timestamp at once, where Firebase fills it with the
        // server's time when the write reaches the server.
        if (v == ServerValue.TIMESTAMP) return System.currentTimeMillis();
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Float || v instanceof Double) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return (long) d;
            return d;
        }
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Map) {
            TreeMap<String, Object> m = new TreeMap<>(KEYS);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                Object child = normalize(e.getValue());
                if (child != null) m.put(String.valueOf(e.getKey()), child);
            }
            return m.isEmpty() ? null : m;
        }
        // Lists and model objects are refused here, where Firebase's setValue also takes lists and
        // maps plain objects by their public fields and getters.
        throw new IllegalArgumentException("Cannot store a " + v.getClass().getName());
    }

    private static Integer asInt(String key) {
        try {
            int n = Integer.parseInt(key);
            return String.valueOf(n).equals(key) ? n : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
