/*
 * Keeps a separate SQLite database of discarded drawings, where each row holds the drawing as text
 * plus its creation time, edit time, name and importance. Every public method opens the writable
 * database, does its work and closes it before returning, so no handle is shared between calls.
 * savePaint appends a row. loadPaint reads every row back as ModelPaint objects. deletePaint
 * removes one row matched by creation time, and clearPaint empties the table.
 */
package ru.midenix.vitser.note;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SQLitePaintDelete extends SQLiteOpenHelper{ //Это корзина рисунков.

    public static final int DATABASE_VERSION = 1;//Версия базы
    public static final String DATABASE_NAME = "paintDeleteDb";//Имя базы
    public static final String TABLE_NAME = "paintDelete";// имя таблицы
    public static final String KEY_ID = "_id";//столбец с Id
    public static final String KEY_BITMAP = "bitmapDelete";//столбец с рисунком
    public static final String KEY_DATE_TIME = "dateTimeDelete";//столбец с датой и временем рисунка
    public static final String KEY_DATE_TIME_REDACT = "dateTimeRedactDelete";//столбец с датой и временем редактирования
    public static final String KEY_NAME = "nameDelete";//столбец с именем рисунка
    public static final String KEY_IMPORTANCE = "importanceDelete";//столбец с важностью рисунка


    public SQLitePaintDelete(Context context)
    {
        super (context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        String CREATE_PAINT_TABLE = " create table " + TABLE_NAME+ "(" +
                KEY_ID + " integer primary key, "
                + KEY_BITMAP + " text, "
                + KEY_DATE_TIME + " text, "
                + KEY_DATE_TIME_REDACT + " text, "
                + KEY_NAME + " text, "
                + KEY_IMPORTANCE + " text )";

        db.execSQL(CREATE_PAINT_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Any version change drops the table and recreates it empty, so every stored drawing is
        // lost on upgrade.
        db.execSQL(" drop table if exists "+TABLE_NAME);

        onCreate(db);
    }

    public void clearPaint()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause makes delete remove every row, while the database file and table
        // stay in place.
        db.delete(TABLE_NAME, null, null);

        db.close();
    }

    public void deletePaint(String dateTime)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // The whole table is read and compared in Java rather than filtered with a where clause,
        // so each row's dateTimeDelete value must be non-null for the equals check.
        Cursor c = db.query(TABLE_NAME, null, null, null, null, null, null);
        if (c.moveToFirst())
        {
            do
            {
                if (c.getString(c.getColumnIndex(KEY_DATE_TIME)).equals(dateTime))
                {
                    // Only the first row whose creation time equals dateTime is removed, because
                    // the method returns right after. With two rows both stamped the same time,
                    // one call deletes one of them and the other stays.
                    db.delete(TABLE_NAME, "_id = " + c.getString(c.getColumnIndex(KEY_ID)), null);

                    c.close();
                    db.close();
                    return;
                }
            }
            while (c.moveToNext());
            c.close();
            db.close();
        }
        else
        {
            c.close();
            db.close();
        }
    }

    public void savePaint(String bitMap, String dateTime, String dateTimeRedact, String name, String importance)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();//объект для вставки строк

        values.put(KEY_BITMAP, bitMap);
        values.put(KEY_DATE_TIME, dateTime);
        values.put(KEY_DATE_TIME_REDACT, dateTimeRedact);
        values.put(KEY_NAME, name);
        values.put(KEY_IMPORTANCE, importance);


        // The _id column is an integer primary key, so SQLite assigns it on insert; nothing here
        // checks for an existing row with the same time.
        db.insert(TABLE_NAME, null, values);

        db.close();

    }

    public List<ModelPaint> loadPaint()
    {
        List<ModelPaint> paintList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor c = db.query(TABLE_NAME, null, null, null, null, null, null);

        if (c.moveToFirst())
        {
            do
            {
                // Values go to the ModelPaint constructor in the order bitmap, creation time, edit
                // time, name, importance, and the row id is not carried over.
                paintList.add(new ModelPaint(
                        c.getString(c.getColumnIndex(KEY_BITMAP)),
                        c.getString(c.getColumnIndex(KEY_DATE_TIME)),
                        c.getString(c.getColumnIndex(KEY_DATE_TIME_REDACT)),
                        c.getString(c.getColumnIndex(KEY_NAME)),
                        c.getString(c.getColumnIndex(KEY_IMPORTANCE))));
            }
            while (c.moveToNext());
        }
        c.close();
        db.close();
        // An empty table gives an empty list, never null.
        return paintList;
    }

}
