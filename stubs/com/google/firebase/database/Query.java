// Stand-in for com.google.firebase.database.Query: orderByChild(field).equalTo(value) selects
// the root's children whose field equals value, read from the JSON file of FirebaseDatabase.
// The answer is delivered on the main thread's looper, as the real client does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;

public class Query {

    private final String child;
    private final String value;

    Query(String child, String value) {
        this.child = child;
        this.value = value;
    }

    public Query orderByChild(String path) {
        return new Query(path, value);
    }

    public Query equalTo(String value) {
        return new Query(child, value);
    }

    /**
     * The match is computed synchronously before posting, and the snapshot gets only a found flag,
     * unlike Firebase, whose snapshot carries the matching children's data.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final boolean found = matches();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(found));
            }
        });
    }

    private boolean matches() {
        String path = System.getProperty("firebase.database.json");
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> keys = root.keys(); keys.hasNext(); ) {
                JSONObject node = root.optJSONObject(keys.next());
                if (node == null) {
                    continue;
                }
                // optString turns numbers and booleans into text, so a stored 5 matches "5",
                // unlike Firebase, where equalTo(String) matches only string values.
                if (child == null ? value == null : value != null && value.equals(node.optString(child, null))) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            throw new IllegalStateException("firebase.database.json: " + e.getMessage(), e);
        }
    }
}
