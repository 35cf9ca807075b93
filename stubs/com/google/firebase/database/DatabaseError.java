// Stand-in for com.google.firebase.database.DatabaseError: the local JSON database of
// FirebaseDatabase never cancels a query, so nothing creates one.
package com.google.firebase.database;

public class DatabaseError {
}
