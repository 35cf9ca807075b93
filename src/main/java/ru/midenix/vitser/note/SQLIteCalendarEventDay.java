/*
 * Keeps marked calendar days in a single SQLite table of time text and type text, keyed by an
 * integer id. Each method opens the database, does one insert, a full read or a delete by time,
 * and then closes it again. Upgrading drops the table and recreates it, so all stored days are
 * lost on a version change.
 */
package ru.midenix.vitser.note;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Особые дни календаря: дата и тип (working, weekend, important, holidays, early)
 */
public class SQLIteCalendarEventDay extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "calendarEventDayDb";
    public static final String TABLE_EVENT_DAY = "eventDay";

    public static final String KEY_ID = "_id";
    public static final String KEY_TIME = "time";
    public static final String KEY_TYPE = "type";

    public SQLIteCalendarEventDay(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The time column has no unique constraint, so saving the same time twice gives two rows,
        // and deleteCalendarEvent then removes both.
        db.execSQL(" create table " + TABLE_EVENT_DAY + "(" + KEY_ID + " integer primary key, "
                + KEY_TIME + " text, " + KEY_TYPE + " text " + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" drop table if exists " + TABLE_EVENT_DAY);
        onCreate(db);
    }

    //Сохранить тип дня
    public void saveCalendar(String time, String type) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TIME, time);
        values.put(KEY_TYPE, type);
        db.insert(TABLE_EVENT_DAY, null, values);
        db.close();
    }

    //Все отмеченные дни
    public List<ModelCalendarEventDay> loadCalendarEvent() {
        List<ModelCalendarEventDay> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // All null arguments select every row with no ORDER BY, so list order is whatever SQLite
        // returns; only time and type are copied, not the id.
        Cursor cursor = db.query(TABLE_EVENT_DAY, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            list.add(new ModelCalendarEventDay(cursor.getString(cursor.getColumnIndex(KEY_TIME)),
                    cursor.getString(cursor.getColumnIndex(KEY_TYPE))));
        }
        cursor.close();
        db.close();
        return list;
    }

    //Снять отметку с дня
    public void deleteCalendarEvent(String time) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row whose time text equals the argument exactly; the value is bound to the
        // ? placeholder rather than spliced into the SQL.
        db.delete(TABLE_EVENT_DAY, KEY_TIME + " = ?", new String[]{time});
        db.close();
    }
}
