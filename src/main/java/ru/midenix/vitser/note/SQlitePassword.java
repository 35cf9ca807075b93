/*
 * Keeps a password string in its own database. loadPassword returns the first row's value, or null
 * when the table is empty. deletePassword removes only that first row, and savePassword always
 * inserts. Replacing a password therefore takes a delete followed by a save, which keeps a single
 * row for load to find.
 */
package ru.midenix.vitser.note;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQlitePassword extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 1;//Версия базы
    public static final String DATABASE_NAME = "passwordDb";//Имя базы
    public static final String TABLE_PASSWORD = "password";// имя таблицы
    public static final String KEY_ID = "_id";//столбец с Id
    public static final String KEY_PASSWORD = "pass";//столбец с паролем

    public SQlitePassword(Context context)
    {
        super (context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // столбец для сортировки по важности отсутствует
        String CREATE_PASSWORD_TABLE = " create table " + TABLE_PASSWORD + "(" +
                KEY_ID + " integer primary key, "
                + KEY_PASSWORD + " text )";

        db.execSQL(CREATE_PASSWORD_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL(" drop table if exists "+TABLE_PASSWORD);

        onCreate(db);
    }

    public void savePassword(String password)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();//объект для вставки строк

        values.put(KEY_PASSWORD, password);

        // The string is written to the pass column exactly as passed in.
        db.insert(TABLE_PASSWORD, null, values);

        db.close();
    }

    public String loadPassword()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.query(TABLE_PASSWORD,null,null,null,null,null,null);// объект для курсора
        // Null stays the result when the table has no rows, which lets callers tell that no
        // password has been stored.
        String password = null;
        if(c.moveToFirst())
        {
            // получаем данные первой записи
            password = c.getString(c.getColumnIndex(KEY_PASSWORD));
        }
        c.close();
        db.close();
        return password;
    }
    public void deletePassword()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.query(TABLE_PASSWORD, null, null, null, null, null, null);
        if (c.moveToFirst())
        {

            // Only the row at the cursor's first position is deleted; any further rows stay and
            // the next load may return one of them.
            db.delete(TABLE_PASSWORD, "_id = " + c.getString(c.getColumnIndex(KEY_ID)), null);

        }
        c.close();
        db.close();
    }



}
