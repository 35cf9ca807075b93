/*
 * Stores user notes in one SQLite table inside the "noteDb" file and turns its rows into
 * ReadNotesUser objects. Every write and read opens the database through getWritableDatabase and
 * closes it before returning, so no connection is kept between calls. Reads fetch the whole table
 * and filter in Java by exact string equality on one column: category for per-category lists and
 * checks, datetime for single-note lookup and deletion. The datetime value therefore acts as a
 * note's lookup key, while the integer _id column is only used internally to pick the row to
 * delete.
 */
package ru.midenix.vitser.note;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SQLiteNote extends SQLiteOpenHelper {

    /**
     * Raising this number makes the framework call onUpgrade on existing databases, so a new
     * column has to be added both there and in onCreate for fresh installs to match.
     */
    public static final int DATABASE_VERSION = 4;
    public static final String DATABASE_NAME = "noteDb";
    public static final String TABLE_NOTE = "note";  //name of the table

    /**
     * Integer primary key, so SQLite fills it in as the row id on insert; saveNote never sets it.
     */
    public static final String KEY_ID = "_id";
    /**
     * Text id supplied by the caller, separate from the _id row key.
     */
    public static final String KEY_NOTE_ID = "id";
    public static final String KEY_NOTE_EMAIL = "email";
    public static final String KEY_NOTE_HEADER = "header";
    public static final String KEY_NOTE_DESCRIPTION = "description";
    public static final String KEY_NOTE_IMPORTANCE = "importance";
    public static final String KEY_NOTE_COLOR = "color";
    public static final String KEY_NOTE_THEME = "theme";
    public static final String KEY_NOTE_SIZETEXT = "sizetext";
    public static final String KEY_NOTE_DATETIMEREDACT = "datetimeredact";
    public static final String KEY_NOTE_CATEGORY = "category";
    public static final String KEY_NOTE_NOTIFICATION = "notification";
    public static final String KEY_NOTE_PHOTO = "photo";
    public static final String KEY_NOTE_DATETIME = "datetime";

    /**
     * Opening is lazy: the file is created or upgraded only on the first getWritableDatabase call
     * made by one of the methods below.
     */
    public SQLiteNote(Context context) { super(context, DATABASE_NAME, null, DATABASE_VERSION); }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file does not exist yet and already includes every column up to
        // version 4, so a fresh install never passes through onUpgrade. Every column is text, so
        // callers pass numbers and flags as strings.
        db.execSQL(" create table " + TABLE_NOTE + "(" + KEY_ID + " integer primary key, " +
                                                         KEY_NOTE_ID + " text, " +
                                                      KEY_NOTE_EMAIL + " text, " +
                                                     KEY_NOTE_HEADER + " text, " +
                                                KEY_NOTE_DESCRIPTION + " text, " +
                                                KEY_NOTE_IMPORTANCE + " text, " +
                                                      KEY_NOTE_COLOR + " text, " +
                                                      KEY_NOTE_THEME + " text, " +
                                                  KEY_NOTE_SIZETEXT + " text, " +
                                            KEY_NOTE_DATETIMEREDACT + " text, " +
                                                   KEY_NOTE_CATEGORY + " text, " +
                                               KEY_NOTE_NOTIFICATION + " text, " +
                                                      KEY_NOTE_PHOTO + " text, " +
                                                   KEY_NOTE_DATETIME + " text" +
                                                 " )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The checks are separate ifs, not else-if, so an old database moves forward step by step:
        // from version 2 the blocks for 3 and 4 both run, adding notification and photo, and from
        // 1 all three run. Rows that existed before get 0 as their category, so they match "0" in
        // loadNoteCategory and checkCategory.
        if (oldVersion < 2) {
            // добавить в таблицу 1 колонку
            db.execSQL("ALTER TABLE " + TABLE_NOTE + " ADD COLUMN " + KEY_NOTE_CATEGORY + " TEXT DEFAULT 0");
        }
        // Old rows get null for notification and, below, for photo, so getString returns null for
        // those fields when they are read back.
        if (oldVersion < 3) {
            // добавить в таблицу 1 колонку
            db.execSQL("ALTER TABLE " + TABLE_NOTE + " ADD COLUMN " + KEY_NOTE_NOTIFICATION + " TEXT DEFAULT null");
        }
        if (oldVersion < 4) {
            // добавить в таблицу 1 колонку
            db.execSQL("ALTER TABLE " + TABLE_NOTE + " ADD COLUMN " + KEY_NOTE_PHOTO + " TEXT DEFAULT null");
        }
    }

    /**
     * Inserts one new row; the parameter order is the same as the ReadNotesUser constructor used
     * when reading back, with date_time and date_time_redact between importance and color. Any
     * argument may be null and is stored as SQL NULL. Nothing checks for an existing note with the
     * same datetime, so duplicates are stored and the lookups below then only reach the first of
     * them.
     */
    public void saveNote(String id, String email, String header, String description, String importance, String date_time, String date_time_redact, String color,
                      String theme, String sizetext, String category, String notification, String photo) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NOTE_ID, id);
        values.put(KEY_NOTE_EMAIL, email);
        values.put(KEY_NOTE_HEADER, header);
        values.put(KEY_NOTE_DESCRIPTION, description);
        values.put(KEY_NOTE_IMPORTANCE, importance);
        values.put(KEY_NOTE_DATETIME, date_time);
        values.put(KEY_NOTE_DATETIMEREDACT, date_time_redact);
        values.put(KEY_NOTE_COLOR, color);
        values.put(KEY_NOTE_THEME, theme);
        values.put(KEY_NOTE_SIZETEXT, sizetext);
        values.put(KEY_NOTE_CATEGORY, category);
        values.put(KEY_NOTE_NOTIFICATION, notification);
        values.put(KEY_NOTE_PHOTO, photo);

        db.insert(TABLE_NOTE, null, values);
        // Closing releases the helper's cached connection; the next method call reopens it.
        db.close();
    }

    /**
     * Returns every note in cursor order; the query has no ORDER BY, so the order is whatever
     * SQLite yields. An empty table gives an empty list, never null.
     */
    public List<ReadNotesUser> loadNote() {
        List<ReadNotesUser> readNotesUserArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // All-null arguments select every column of every row with no filter, grouping or sorting.
        Cursor cursor = db.query(TABLE_NOTE, null, null, null, null, null, null);

        // moveToFirst is false on an empty table, which skips the do-while body so no field is
        // read from an invalid position.
        if (cursor.moveToFirst()) {
            do {
                // Columns are found by name instead of position because ALTER TABLE puts category,
                // notification and photo after datetime in upgraded databases, while a fresh table
                // has them before it.
                String id = cursor.getString(cursor.getColumnIndex(KEY_NOTE_ID));
                String email = cursor.getString(cursor.getColumnIndex(KEY_NOTE_EMAIL));
                String header = cursor.getString(cursor.getColumnIndex(KEY_NOTE_HEADER));
                String description = cursor.getString(cursor.getColumnIndex(KEY_NOTE_DESCRIPTION));
                String importance = cursor.getString(cursor.getColumnIndex(KEY_NOTE_IMPORTANCE));
                String datetime = cursor.getString(cursor.getColumnIndex(KEY_NOTE_DATETIME));
                String datetimeredact = cursor.getString(cursor.getColumnIndex(KEY_NOTE_DATETIMEREDACT));
                String color = cursor.getString(cursor.getColumnIndex(KEY_NOTE_COLOR));
                String theme = cursor.getString(cursor.getColumnIndex(KEY_NOTE_THEME));
                String sizetext = cursor.getString(cursor.getColumnIndex(KEY_NOTE_SIZETEXT));
                String category = cursor.getString(cursor.getColumnIndex(KEY_NOTE_CATEGORY));
                String notification = cursor.getString(cursor.getColumnIndex(KEY_NOTE_NOTIFICATION));
                String photo = cursor.getString(cursor.getColumnIndex(KEY_NOTE_PHOTO));

                ReadNotesUser readNotesUser = new ReadNotesUser(id, email, header, description, importance, datetime, datetimeredact,
                                                            color, theme, sizetext, category,notification, photo);

                readNotesUserArrayList.add(readNotesUser);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return readNotesUserArrayList;
    }

    /**
     * Returns the notes whose category equals s exactly, using case-sensitive String.equals.
     * Filtering happens in Java after every row is read, so cost grows with the whole table, not
     * the match count. With s = "0", notes from an upgraded database that never got a category are
     * included.
     */
    public List<ReadNotesUser> loadNoteCategory(String s) {
        List<ReadNotesUser> readNotesUserArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NOTE, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex(KEY_NOTE_ID));
                String email = cursor.getString(cursor.getColumnIndex(KEY_NOTE_EMAIL));
                String header = cursor.getString(cursor.getColumnIndex(KEY_NOTE_HEADER));
                String description = cursor.getString(cursor.getColumnIndex(KEY_NOTE_DESCRIPTION));
                String importance = cursor.getString(cursor.getColumnIndex(KEY_NOTE_IMPORTANCE));
                String datetime = cursor.getString(cursor.getColumnIndex(KEY_NOTE_DATETIME));
                String datetimeredact = cursor.getString(cursor.getColumnIndex(KEY_NOTE_DATETIMEREDACT));
                String color = cursor.getString(cursor.getColumnIndex(KEY_NOTE_COLOR));
                String theme = cursor.getString(cursor.getColumnIndex(KEY_NOTE_THEME));
                String sizetext = cursor.getString(cursor.getColumnIndex(KEY_NOTE_SIZETEXT));
                String category = cursor.getString(cursor.getColumnIndex(KEY_NOTE_CATEGORY));
                String notification = cursor.getString(cursor.getColumnIndex(KEY_NOTE_NOTIFICATION));
                String photo = cursor.getString(cursor.getColumnIndex(KEY_NOTE_PHOTO));

                // Every field is read for every row, but only matching rows become objects; the
                // others are dropped.
                if(category.equals(s)) {
                    ReadNotesUser readNotesUser = new ReadNotesUser(id, email, header, description, importance, datetime, datetimeredact,
                                                             color, theme, sizetext, category, notification, photo);

                    readNotesUserArrayList.add(readNotesUser);
                }
            } while (cursor.moveToNext());
            cursor.close();
            db.close();
        }

        cursor.close();
        db.close();
        return readNotesUserArrayList;
    }

    /**
     * Finds the note whose datetime equals d and returns it in a list of size 0 or 1. The scan
     * stops at the first match, so if two notes share a datetime only the one earlier in cursor
     * order is returned.
     */
    public List<ReadNotesUser> loadOneNote(String d) {
        List<ReadNotesUser> readNotesUserArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NOTE, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex(KEY_NOTE_ID));
                String email = cursor.getString(cursor.getColumnIndex(KEY_NOTE_EMAIL));
                String header = cursor.getString(cursor.getColumnIndex(KEY_NOTE_HEADER));
                String description = cursor.getString(cursor.getColumnIndex(KEY_NOTE_DESCRIPTION));
                String importance = cursor.getString(cursor.getColumnIndex(KEY_NOTE_IMPORTANCE));
                String datetime = cursor.getString(cursor.getColumnIndex(KEY_NOTE_DATETIME));
                String datetimeredact = cursor.getString(cursor.getColumnIndex(KEY_NOTE_DATETIMEREDACT));
                String color = cursor.getString(cursor.getColumnIndex(KEY_NOTE_COLOR));
                String theme = cursor.getString(cursor.getColumnIndex(KEY_NOTE_THEME));
                String sizetext = cursor.getString(cursor.getColumnIndex(KEY_NOTE_SIZETEXT));
                String category = cursor.getString(cursor.getColumnIndex(KEY_NOTE_CATEGORY));
                String notification = cursor.getString(cursor.getColumnIndex(KEY_NOTE_NOTIFICATION));
                String photo = cursor.getString(cursor.getColumnIndex(KEY_NOTE_PHOTO));

                if(datetime.equals(d)) {
                    ReadNotesUser readNotesUser = new ReadNotesUser(id, email, header, description, importance, datetime, datetimeredact,
                                                                color, theme, sizetext, category, notification, photo);

                    readNotesUserArrayList.add(readNotesUser);
                    // Cursor and database are closed here because the early return skips the
                    // cleanup after the loop.
                    cursor.close();
                    db.close();
                    return readNotesUserArrayList;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return readNotesUserArrayList;
    }

    /**
     * Reports whether any note has exactly this category, stopping at the first match; an empty
     * table or no match gives false.
     */
    public boolean checkCategory(String category) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NOTE, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                String kategorias = cursor.getString(cursor.getColumnIndex(KEY_NOTE_CATEGORY));
                if(kategorias.equals(category)) {
                    cursor.close();
                    db.close();
                    return true;
                }

            } while (cursor.moveToNext());
            cursor.close();
            db.close();
            return false;
        }
        cursor.close();
        db.close();
        return false;
    }

    /**
     * Deletes at most one note: the first whose datetime equals date. The row is picked by its
     * _id, so only that row goes even when other notes share the same datetime.
     */
    public void deleteNote(String date) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NOTE, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                String date_s = cursor.getString(cursor.getColumnIndex(KEY_NOTE_DATETIME));
                if(date_s.equals(date)) {
                    // The where clause is built from the integer _id read back from this row; the
                    // cursor is not advanced after the delete because the method returns right
                    // away.
                    db.delete(TABLE_NOTE, KEY_ID + " = " + cursor.getString(cursor.getColumnIndex(KEY_ID)), null);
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
     * Deletes every note in the given category, one delete per matching row chosen by _id, while
     * the scan goes on over the remaining rows; notes in other categories are left untouched.
     */
    public void resetCategoryNote(String category) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NOTE, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                String categori = cursor.getString(cursor.getColumnIndex(KEY_NOTE_CATEGORY));

                if(categori.equals(category)) {
                    db.delete(TABLE_NOTE, KEY_ID + " = " + cursor.getString(cursor.getColumnIndex(KEY_ID)), null);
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
     * A null where clause deletes every row in one statement; the table and its columns stay for
     * later inserts.
     */
    public void clearNote() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NOTE, null, null);
        db.close();
    }
}
