// Stand-in for com.google.firebase.database.FirebaseDatabase (the Firebase Realtime Database
// client, not served by any registry here). The database is a local JSON file: its path is the
// system property "firebase.database.json"; no property or no file means an empty database.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference();
    }
}
