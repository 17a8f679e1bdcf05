// Stand-in for the Firebase Realtime Database SDK: the data at one path of the in-memory tree, as it was when read.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        DatabaseReference r = ref.child(path);
        return new DataSnapshot(r, FirebaseDatabase.at(value, r.path.subList(ref.path.size(), r.path.size())));
    }

    /** String, Long, Double, Boolean, a Map of children, or null. */
    public Object getValue() {
        return value;
    }

    /** Numbers and text convert into each other; a node with children fills a model class. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        return (T) convert(value, type);
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /** By key, or in the order of the query that read them. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child(String.valueOf(e.getKey())), e.getValue()));
            }
        }
        return children;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    private static Object convert(Object v, Class<?> type) {
        if (v == null) return null;
        Class<?> t = boxed(type);
        if (t.isInstance(v)) return v;
        // Any value without children turns into its text here, so a stored 5 reads as "5", where
        // Firebase throws a DatabaseException when a number or boolean is read as String.
        if (t == String.class && !(v instanceof Map)) return String.valueOf(v);
        if ((v instanceof Number || v instanceof String) && Number.class.isAssignableFrom(t)) {
            // Text that parses as a number converts, and values outside the target's range are cut
            // by intValue and the like with no check, where Firebase throws for text and for
            // numbers out of range.
            Number n = v instanceof Number ? (Number) v : Double.valueOf((String) v);
            if (t == Integer.class) return n.intValue();
            if (t == Long.class) return n.longValue();
            if (t == Double.class) return n.doubleValue();
            if (t == Float.class) return n.floatValue();
        }
        if (v instanceof Map && !t.isPrimitive() && t != String.class && !Number.class.isAssignableFrom(t)) {
            return toModel((Map<?, ?>) v, t);
        }
        throw new IllegalArgumentException("Cannot convert " + v.getClass().getSimpleName() + " to " + type.getName());
    }

    private static Class<?> boxed(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        return type;
    }

    /** Through the no-argument constructor, then a setter or else a field for each child. */
    private static Object toModel(Map<?, ?> map, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object model = constructor.newInstance();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                fill(model, String.valueOf(e.getKey()), e.getValue());
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot make a " + type.getName(), e);
        }
    }

    private static void fill(Object model, String name, Object value) throws ReflectiveOperationException {
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : model.getClass().getMethods()) {
            if (m.getName().equals(setter) && m.getParameterCount() == 1) {
                m.invoke(model, convert(value, m.getParameterTypes()[0]));
                return;
            }
        }
        for (Class<?> c = model.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Private fields get filled too, where Firebase maps only public fields and
                // setters.
                if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(model, convert(value, f.getType()));
                    return;
                }
            }
        }
    }
}
