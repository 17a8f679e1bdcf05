// Stand-in for the Firebase Realtime Database SDK: the failure of a read. The in-memory tree never fails a read.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
