/*
 * Stores a single text value for the calendar week view in its own database. saveCalendarWeek
 * always inserts a new row. loadCalendarWeek returns the text of the first row, or null when the
 * table is empty. deleteCalendarWeek removes every row, so calling delete and then save leaves
 * exactly one row, which load then reads.
 */
package ru.midenix.vitser.note;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqliteCalendarWeek extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 1;//Версия базы
    public static final String DATABASE_NAME = "calendarWeekDb";//Имя базы
    public static final String TABLE_CALENDAR_WEEK = "calendarWeek";// имя таблицы
    public static final String KEY_ID = "_id";//столбец с Id
    public static final String KEY_TEXT = "text";//столбец с текстом

    public SqliteCalendarWeek(Context context)
    {
        super (context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // столбец для сортировки по важности отсутствует
        String CREATE_CALENDAR_WEEK_TABLE = " create table " + TABLE_CALENDAR_WEEK + "(" +
                KEY_ID + " integer primary key, "
                + KEY_TEXT + " text )";

        db.execSQL(CREATE_CALENDAR_WEEK_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Any version change drops the table, so stored text does not survive an upgrade.
        db.execSQL(" drop table if exists "+TABLE_CALENDAR_WEEK);

        onCreate(db);
    }

    // сохраняет текст в базу данных
    public void saveCalendarWeek(String text)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();//объект для вставки строк

        values.put(KEY_TEXT, text);

        // Earlier rows are kept; with several rows present, load returns only the one the query
        // yields first.
        db.insert(TABLE_CALENDAR_WEEK, null, values);

        db.close();
    }

    // возвращает текст
    public String loadCalendarWeek()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.query(TABLE_CALENDAR_WEEK,null,null,null,null,null,null);// объект для курсора
        if(c.moveToFirst())
        {
            // получаем данные первой записи
            String text = c.getString(c.getColumnIndex(KEY_TEXT));

            c.close();
            db.close();
            return text;
        }
        else
        {
            // An empty table gives null rather than an empty string, so callers must handle null.
            c.close();
            db.close();
            return null;
        }
    }

    public void deleteCalendarWeek()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause removes all rows at once, unlike deletes elsewhere in this package
        // that remove only the first row.
        db.delete(TABLE_CALENDAR_WEEK, null, null);

        db.close();
    }
}
