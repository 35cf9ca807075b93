// Stand-in for com.google.firebase.database.DatabaseError: the local JSON database of
// FirebaseDatabase never cancels a query, so nothing creates one here; the app reads its message.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
