/*
 * Holds one application theme name in its own database. loadThemeProgram reads only the first row
 * the query returns and gives "standart" when the table is empty. deleteThemeProgram removes only
 * that first row. saveThemeProgram always inserts, and the query has no ORDER BY. When several
 * rows exist, which one is loaded is up to SQLite, so a delete before each save keeps exactly one
 * row.
 */
package ru.midenix.vitser.note;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteThemeProgram extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;//Версия базы
    public static final String DATABASE_NAME = "themeProgramDb";//Имя базы
    public static final String TABLE_THEMEPROGRAM = "themeprogram";// имя таблицы
    public static final String KEY_ID = "_id";//столбец с Id
    public static final String KEY_NOTE_THEMEPROGRAM = "themeimage";//столбец с темой программы

    public SQLiteThemeProgram(Context context)
    {
        super (context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        String CREATE_THEMEPROGRAM_TABLE = " create table " + TABLE_THEMEPROGRAM + "(" +
                KEY_ID + " integer primary key, "
                + KEY_NOTE_THEMEPROGRAM + " text )";

        db.execSQL(CREATE_THEMEPROGRAM_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL(" drop table if exists "+TABLE_THEMEPROGRAM);

        onCreate(db);

    }

    /**
     * The argument is stored as the theme value in the single themeimage column.
     */
    public void saveThemeProgram(String buketNotes)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();//объект для вставки строк

        values.put(KEY_NOTE_THEMEPROGRAM, buketNotes);


        db.insert(TABLE_THEMEPROGRAM, null, values);

        db.close();
    }

    public String loadThemeProgram()
    {
        // тема программы по умолчанию
        String themeProgram = "standart";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.query(TABLE_THEMEPROGRAM,null,null,null,null,null,null);// объект для курсора
        if(c.moveToFirst())
        {
            // Only the first row is read; any further rows are ignored.
            themeProgram = c.getString(c.getColumnIndex(KEY_NOTE_THEMEPROGRAM));

            c.close();
            db.close();
            return themeProgram;
        }
        else
        {
            c.close();
            db.close();
            return themeProgram;
        }
    }

    public void deleteThemeProgram()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.query(TABLE_THEMEPROGRAM, null, null, null, null, null, null);
        if (c.moveToFirst())
        {

            // Exactly one row, the one at the cursor's first position, is removed; on an empty
            // table nothing is deleted.
            db.delete(TABLE_THEMEPROGRAM, "_id = " + c.getString(c.getColumnIndex(KEY_ID)), null);

        }
        c.close();
        db.close();
    }
}
