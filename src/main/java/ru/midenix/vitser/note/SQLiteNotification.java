/*
 * Keeps reminders in a SQLite table named "notification" and maps its rows to NotificationModel
 * objects. As with the other helpers, each method opens the database, does its work and closes it
 * before returning. The number column acts as the lookup key: loadNotificationOnce and delete both
 * scan the whole table in Java and act on the first row whose number matches. Raising the version
 * empties the store, since onUpgrade recreates the table with no rows.
 */
package ru.midenix.vitser.note;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SQLiteNotification extends SQLiteOpenHelper {

    /**
     * Bumping this makes onUpgrade run, which discards all stored rows.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "notificationDb";
    public static final String TABLE_NOTE = "notification";  //name of the table

    public static final String KEY_ID = "_id";
    public static final String KEY_HEADER = "header";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_DATE = "date";
    public static final String KEY_REPEAT = "repeat";
    public static final String KEY_STATE = "state";
    public static final String KEY_EMAIL = "email";
    /**
     * Text value used as the reminder's key for single lookups and deletion; the schema does not
     * make it unique.
     */
    public static final String KEY_NUMBER = "number";
    public static final String KEY_COUNTER = "counter";


    public SQLiteNotification(Context context) {
        // the database file is named after the table
        super(context, TABLE_NOTE, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // state is the last column here even though save puts it before email; reads look columns
        // up by name, so the order matters only to raw SQL.
        db.execSQL(" create table " + TABLE_NOTE + "(" + KEY_ID + " integer primary key, " +
                                                            KEY_HEADER + " text, " +
                                                       KEY_DESCRIPTION + " text, " +
                                                              KEY_DATE + " text, " +
                                                            KEY_REPEAT + " text, " +
                                                             KEY_EMAIL + " text, " +
                                                            KEY_NUMBER + " text, " +
                                                           KEY_COUNTER + " text, " +
                                                             KEY_STATE + " text" +
                                                 " )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // No data is carried over: existing reminders are lost and the table is rebuilt with
        // onCreate's current columns.
        db.execSQL(" drop table if exists " + TABLE_NOTE);
        onCreate(db);
    }

    /**
     * Inserts one reminder and lets SQLite assign _id. The argument order header, description,
     * date, repeat, state, email, number, counter is the same as the NotificationModel constructor
     * used when reading back. Null arguments are stored as SQL NULL.
     */
    public void save(String header, String description, String date, String repeat, String state, String email, String number, String counter) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_HEADER, header);
        values.put(KEY_DESCRIPTION, description);
        values.put(KEY_DATE, date);
        values.put(KEY_REPEAT, repeat);
        values.put(KEY_STATE, state);
        values.put(KEY_EMAIL, email);
        values.put(KEY_NUMBER, number);
        values.put(KEY_COUNTER,counter);

        db.insert(TABLE_NOTE, null, values);
        db.close();
    }

    /**
     * Returns every reminder in cursor order with no sorting; an empty table yields an empty list.
     */
    public List<NotificationModel> load() {
        List<NotificationModel> notificationModelList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NOTE, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                String header = cursor.getString(cursor.getColumnIndex(KEY_HEADER));
                String description = cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION));
                String date = cursor.getString(cursor.getColumnIndex(KEY_DATE));
                String repeat = cursor.getString(cursor.getColumnIndex(KEY_REPEAT));
                String state = cursor.getString(cursor.getColumnIndex(KEY_STATE));
                String email = cursor.getString(cursor.getColumnIndex(KEY_EMAIL));
                String number = cursor.getString(cursor.getColumnIndex(KEY_NUMBER));
                String counter = cursor.getString(cursor.getColumnIndex(KEY_COUNTER));


                NotificationModel notificationModel = new NotificationModel(header, description, date, repeat, state, email, number, counter);
                notificationModelList.add(notificationModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return notificationModelList;
    }

    /**
     * Builds the same list as load with the same full-table query, so either gives callers
     * identical results.
     */
    public List<NotificationModel> loadNotificationAll() {
        List<NotificationModel> notificationModelList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(TABLE_NOTE, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                String header = cursor.getString(cursor.getColumnIndex(KEY_HEADER));
                String description = cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION));
                String date = cursor.getString(cursor.getColumnIndex(KEY_DATE));
                String repeat = cursor.getString(cursor.getColumnIndex(KEY_REPEAT));
                String state = cursor.getString(cursor.getColumnIndex(KEY_STATE));
                String email = cursor.getString(cursor.getColumnIndex(KEY_EMAIL));
                String number = cursor.getString(cursor.getColumnIndex(KEY_NUMBER));
                String counter = cursor.getString(cursor.getColumnIndex(KEY_COUNTER));


                NotificationModel notificationModel = new NotificationModel(header, description, date, repeat, state, email, number, counter);
                notificationModelList.add(notificationModel);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return notificationModelList;
    }

    /**
     * Returns a list holding at most one reminder, the first whose number equals num in cursor
     * order; later rows with the same number are not returned.
     */
    public List<NotificationModel> loadNotificationOnce(String num) {
        List<NotificationModel> notificationModelList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(TABLE_NOTE, null, null, null, null, null, null);

        // The null check comes before moveToFirst, so a null num returns an empty list without
        // scanning; a row with a null number never matches, because equals is called on num.
        if (num != null && cursor.moveToFirst()) {
            do {
                String num_data = cursor.getString(cursor.getColumnIndex(KEY_NUMBER));
                if(num.equals(num_data)) {
                    String header = cursor.getString(cursor.getColumnIndex(KEY_HEADER));
                    String description = cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION));
                    String date = cursor.getString(cursor.getColumnIndex(KEY_DATE));
                    String repeat = cursor.getString(cursor.getColumnIndex(KEY_REPEAT));
                    String state = cursor.getString(cursor.getColumnIndex(KEY_STATE));
                    String email = cursor.getString(cursor.getColumnIndex(KEY_EMAIL));
                    String number = cursor.getString(cursor.getColumnIndex(KEY_NUMBER));
                    String counter = cursor.getString(cursor.getColumnIndex(KEY_COUNTER));


                    NotificationModel notificationModel = new NotificationModel(header, description, date, repeat, state, email, number, counter);
                    notificationModelList.add(notificationModel);
                    // Cleanup happens before the early return, since the closing lines after the
                    // loop are skipped on this path.
                    cursor.close();
                    db.close();
                    return notificationModelList;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return notificationModelList;
    }

    /**
     * Removes only the first reminder whose number equals the argument, picked by its _id; later
     * duplicates stay. With no match, or an empty table, nothing is deleted.
     */
    public void delete(String number) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NOTE, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                String sid_zmetki = cursor.getString(cursor.getColumnIndex(KEY_NUMBER));
                if(number.equals(sid_zmetki)) {
                    db.delete(TABLE_NOTE, KEY_ID + " = " + cursor.getString(cursor.getColumnIndex(KEY_ID)), null);
                    cursor.close();
                    db.close();
                    return;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
    }

    /**
     * Empties the table one row at a time by _id while walking the cursor; the end state is an
     * empty table, the same as one delete with no where clause.
     */
    public void clear() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NOTE, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                db.delete(TABLE_NOTE, KEY_ID + " = " + cursor.getString(cursor.getColumnIndex(KEY_ID)), null);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
    }
}
