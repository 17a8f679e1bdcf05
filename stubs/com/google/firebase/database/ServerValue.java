// Stand-in for the Firebase Realtime Database SDK: a placeholder that a write replaces with the current time in milliseconds.
package com.google.firebase.database;

/**
 * A bare Object in this stub, where the SDK's TIMESTAMP is a Map<String, String>.
 */
public class ServerValue {

    public static final Object TIMESTAMP = new Object();

    private ServerValue() {
    }
}
