/*
 * Records whether a value has ever been saved, using a one-column SQLite table in "ocenkaDb".
 * onSave adds a row on each call, and onCheck only reports whether at least one row exists, so the
 * stored text itself is never read back. Each method opens the database and closes it before
 * returning.
 */
package ru.midenix.vitser.note;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteOcenka extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_OCENKA = "ocenka";  //name of the table
    public static final String DATABASE_NAME = "ocenkaDb";

    public static final String KEY_ID = "_id";
    public static final String KEY_OCENKA = "ocenkaOn";

    public SQLiteOcenka(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(" create table " + TABLE_OCENKA + "(" + KEY_ID + " integer primary key, " +
                                                                         KEY_OCENKA + " text " +
                                                     ")");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL(" drop table if exists " + TABLE_OCENKA);
        onCreate(sqLiteDatabase);
    }

    public void onSave(String ocenka) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_OCENKA, ocenka);

        db.insert(TABLE_OCENKA, null, values);
        db.close();
    }

    /**
     * True as soon as the table has any row, whatever its value; false on an empty table.
     */
    public boolean onCheck() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_OCENKA, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            cursor.close();
            db.close();
            return true;
        } else {
            cursor.close();
            db.close();
            return false;
        }
    }
}
