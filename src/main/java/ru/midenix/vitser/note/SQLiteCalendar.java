/*
 * Stores calendar entries in the calendar table of their own database and reads them back as
 * ModelCalendar objects. Each entry has text, colour, importance, notification and date, all as
 * text. Each public method opens the writable database, does one insert, scan or delete, and
 * closes it before returning, so calls share no state and need no setup beyond construction.
 * Lookups by date read every row and compare in Java rather than through a WHERE clause.
 * checkDateCalendar matches exactly, loadCalendarDate matches by substring, and both it and
 * deleteCalendar stop at the first hit.
 */
package ru.midenix.vitser.note;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SQLiteCalendar extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on databases stored at a lower version;
     * fresh installs go through onCreate instead.
     */
    public static final int DATABASE_VERSION = 3;
    public static final String DATABASE_NAME = "calendarDb";

    public static final String TABLE_CALENDAR = "calendar";
    public static final String KEY_ID = "_id";
    public static final String KEY_TEXT = "text";
    public static final String KEY_COLOR = "color";
    public static final String KEY_IMPORTANCE = "importance";
    public static final String KEY_NOTIFICATION = "notification";
    public static final String KEY_DATE = "date";

    public SQLiteCalendar(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Already contains importance and notification, so a database created at version 3 never
        // runs the ALTER statements in onUpgrade.
        String CREATE_CALENDAR_TABLE = " create table " + TABLE_CALENDAR + "("
                + KEY_ID + " integer primary key, " + KEY_TEXT + " text, "
                + KEY_COLOR + " text, "  + KEY_IMPORTANCE + " text, "+ KEY_NOTIFICATION + " text, " + KEY_DATE +" text " + ")" ;
        db.execSQL(CREATE_CALENDAR_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Steps are cumulative: a version 1 database runs both ALTERs in order, a version 2
        // database only the second. Rows that existed before get the column defaults, 1 for
        // importance and null for notification.
        if (oldVersion < 2) {
            // Добавляем новый столбец для версии 2
            db.execSQL("ALTER TABLE " + TABLE_CALENDAR + " ADD COLUMN " + KEY_IMPORTANCE + " TEXT DEFAULT 1");
        }
        if (oldVersion < 3) {
            // Добавляем новый столбец для версии 3
            db.execSQL("ALTER TABLE " + TABLE_CALENDAR + " ADD COLUMN " + KEY_NOTIFICATION + " TEXT DEFAULT null");
        }
    }

    //Сохранить календарь
    public void saveCalendar(String value,String color,String date,String listImportance,String listNotification){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues v=new ContentValues();
        v.put(KEY_TEXT,value);
        v.put(KEY_COLOR,color);
        v.put(KEY_IMPORTANCE,listImportance);
        v.put(KEY_NOTIFICATION,listNotification);
        v.put(KEY_DATE,date);
        // The integer primary key assigns _id on insert; the returned row id is not used.
        db.insert(TABLE_CALENDAR,null,v);
        db.close();
    }

    //Список полученных данных (Общие)
    public List<ModelCalendar> loadCalendarFool(){
        List<ModelCalendar> modelCalendarList = new ArrayList<>();
        SQLiteDatabase db=this.getWritableDatabase();
        // No selection or order, so every row comes back in whatever order SQLite yields; an empty
        // table gives an empty list.
        Cursor c =db.query(TABLE_CALENDAR,null,null,null,null,null,null);

        if(c.moveToFirst()){
            do{
                // Constructor arguments go text, colour, date, importance, notification, which is
                // not the column order of the table.
                modelCalendarList.add(new ModelCalendar(
                        c.getString(c.getColumnIndex(KEY_TEXT)),
                        c.getString(c.getColumnIndex(KEY_COLOR)),
                        c.getString(c.getColumnIndex(KEY_DATE)),
                        c.getString(c.getColumnIndex(KEY_IMPORTANCE)),
                        c.getString(c.getColumnIndex(KEY_NOTIFICATION))
                ));
            }while (c.moveToNext());
        }
        c.close();
        db.close();
        return modelCalendarList;
    }

    //Список полученных данных (По дате)
    public List<ModelCalendar> loadCalendarDate(String items){
        List<ModelCalendar> modelCalendarList = new ArrayList<>();
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor c =db.query(TABLE_CALENDAR,null,null,null,null,null,null);

        if(c.moveToFirst()){
            do{
                String date=(c.getString(c.getColumnIndex(KEY_DATE)));
                // Matches when the stored date is a substring of items, so items can carry several
                // dates: for items "a;b", a row dated "b" matches.
                if(items.contains(date)){
                    modelCalendarList.add(new ModelCalendar(
                            c.getString(c.getColumnIndex(KEY_TEXT)),
                            c.getString(c.getColumnIndex(KEY_COLOR)),
                            c.getString(c.getColumnIndex(KEY_DATE)),
                            c.getString(c.getColumnIndex(KEY_IMPORTANCE)),
                            c.getString(c.getColumnIndex(KEY_NOTIFICATION))
                    ));
                    // Only the first matching row in query order is added, so the result holds
                    // zero or one entry.
                    break;
                }
            }while (c.moveToNext());
        }

        c.close();
        db.close();
        return modelCalendarList;
    }

    public boolean checkDateCalendar(String date){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor c =db.query(TABLE_CALENDAR,null,null,null,null,null,null);
        boolean result=false;
        if(c.moveToFirst()){
            do{
                String items=(c.getString(c.getColumnIndex(KEY_DATE)));
                // Exact comparison with the argument on the left; a row with a null date never
                // matches.
                if(date.equals(items)){
                    result=true;
                    break;
                }
            }while (c.moveToNext());
        }

        c.close();
        db.close();
        return result;
    }

    public void deleteCalendar(String date){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor c =db.query(TABLE_CALENDAR,null,null,null,null,null,null);

        if(c.moveToFirst()){
            do{
                String items=(c.getString(c.getColumnIndex(KEY_DATE)));
                if(date.equals(items)){
                    // The _id is read as a string and concatenated straight into the where clause
                    // of the delete.
                    String id=(c.getString(c.getColumnIndex(KEY_ID)));
                    db.delete(TABLE_CALENDAR,KEY_ID + " = " + id, null);
                    // Stops after the first match, so if several rows share the date, one call
                    // removes only one of them.
                    break;
                }
            }while (c.moveToNext());
        }

        c.close();
        db.close();
    }
}
