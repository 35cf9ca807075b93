/*
 * Stores drawings in the "paint" table of "paintDb" and maps its rows to ModelPaint objects. Each
 * row keeps the image as a text string next to its creation time, edit time, name and importance.
 * Each method opens the database and closes it before returning. The dateTime column serves as the
 * lookup key: loadTimePaint and deletePaint scan every row in Java and act on the first exact
 * match.
 */
package ru.midenix.vitser.note;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SQLitePaint extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "paintDb";
    public static final String TABLE_NAME = "paint";  //name of the table

    public static final String KEY_ID = "_id";
    /**
     * Declared as text, so the image has to be passed in already encoded as a string; the table
     * does no conversion.
     */
    public static final String KEY_BITMAP = "bitmap";
    public static final String KEY_DATE_TIME = "dateTime";
    public static final String KEY_DATE_TIME_REDACT = "dateTimeRedact";
    public static final String KEY_NAME = "name";
    public static final String KEY_IMPORTANCE = "importance";

    public SQLitePaint(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(" create table " + TABLE_NAME + "(" + KEY_ID + " integer primary key, " +
                                                         KEY_BITMAP + " text, " +
                                                       KEY_DATE_TIME + " text, " +
                                            KEY_DATE_TIME_REDACT + " text, " +
                                                       KEY_NAME + " text, " +
                                                         KEY_IMPORTANCE + " text " +
                                                 ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No data is carried over: a version bump drops every saved drawing.
        db.execSQL(" drop table if exists " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Inserts one drawing and lets SQLite assign _id; the argument order is the same as the
     * ModelPaint constructor used when reading back. Saving the same date_time twice stores two
     * rows, and lookups by time then only reach the first.
     */
    public void savePaint(String byteImageAll, String date_time, String dateTimeRedact, String name, String importance) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_BITMAP, byteImageAll);
        values.put(KEY_DATE_TIME, date_time);
        values.put(KEY_DATE_TIME_REDACT, dateTimeRedact);
        values.put(KEY_NAME, name);
        values.put(KEY_IMPORTANCE, importance);

        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    /**
     * Returns every drawing in cursor order with no sorting; an empty table gives an empty list.
     */
    public List<ModelPaint> loadPaint() {
        List<ModelPaint> modelPaintArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                String bitmap = cursor.getString(cursor.getColumnIndex(KEY_BITMAP));
                String dateTime = cursor.getString(cursor.getColumnIndex(KEY_DATE_TIME));
                String dateTimeRedact = cursor.getString(cursor.getColumnIndex(KEY_DATE_TIME_REDACT));
                String name = cursor.getString(cursor.getColumnIndex(KEY_NAME));
                String importance = cursor.getString(cursor.getColumnIndex(KEY_IMPORTANCE));


                ModelPaint modelPaint = new ModelPaint(bitmap, dateTime, dateTimeRedact,
                        name, importance);

                modelPaintArrayList.add(modelPaint);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return modelPaintArrayList;

    }

    /**
     * Returns a list with at most one drawing, the first whose dateTime equals date_time; a row
     * with a null dateTime never matches, because equals is called on the argument.
     */
    public List<ModelPaint> loadTimePaint(String date_time) {
        List<ModelPaint> modelPaintArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                String dateTime1 = cursor.getString(cursor.getColumnIndex(KEY_DATE_TIME));
                if(date_time.equals(dateTime1)) {
                    String bitmap = cursor.getString(cursor.getColumnIndex(KEY_BITMAP));
                    String dateTime = cursor.getString(cursor.getColumnIndex(KEY_DATE_TIME));
                    String dateTimeRedact = cursor.getString(cursor.getColumnIndex(KEY_DATE_TIME_REDACT));
                    String name = cursor.getString(cursor.getColumnIndex(KEY_NAME));
                    String importance = cursor.getString(cursor.getColumnIndex(KEY_IMPORTANCE));

                    ModelPaint modelPaint = new ModelPaint(bitmap, dateTime, dateTimeRedact,
                            name, importance);

                    modelPaintArrayList.add(modelPaint);
                    // Cleanup happens before the early return, since the closing lines after the
                    // loop are skipped on this path.
                    cursor.close();
                    db.close();
                    return modelPaintArrayList;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return modelPaintArrayList;
    }

    /**
     * Deletes only the first drawing whose dateTime equals date, picked by its _id, then returns
     * at once; later rows with the same time stay.
     */
    public void deletePaint(String date) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                String date_s = cursor.getString(cursor.getColumnIndex(KEY_DATE_TIME));
                if(date_s.equals(date)) {
                    db.delete(TABLE_NAME, KEY_ID + " = " + cursor.getString(cursor.getColumnIndex(KEY_ID)), null);
                    cursor.close();
                    db.close();
                    return;
                }

            } while (cursor.moveToNext());
            cursor.close();
            db.close();
        } else {
            cursor.close();
            db.close();
        }

    }

    /**
     * Removes every drawing in one statement; the table stays for later inserts.
     */
    public void clearPaint() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
        db.close();
    }
}
