// Stand-in for com.google.firebase.database.DataSnapshot: whether a query found any child
// (see FirebaseDatabase).
package com.google.firebase.database;

public class DataSnapshot {

    private final boolean exists;

    DataSnapshot(boolean exists) {
        this.exists = exists;
    }

    public boolean exists() {
        return exists;
    }
}
