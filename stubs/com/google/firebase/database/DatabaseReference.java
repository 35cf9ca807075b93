// Stand-in for com.google.firebase.database.DatabaseReference: the root of the JSON database
// of FirebaseDatabase (see there).
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference() {
        super(null, null);
    }

    /** The root has no key. */
    public String getKey() {
        return null;
    }
}
