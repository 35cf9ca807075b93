/*
 * Stores a notes sort mode as text, keyed by an email string, in its own database. saveSortirovka
 * always inserts, so several rows can exist for one email. loadSortirovka returns the sort mode of
 * the first matching row, or "new 1" when no row matches. deleteSortirovka removes every row for
 * that email, so calling delete and then save leaves exactly one setting for the key.
 */
package ru.midenix.vitser.note;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteSotritovka extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;//Версия базы
    public static final String DATABASE_NAME = "sortirovkaDb";//Имя базы
    public static final String TABLE_SORTIROVKA = "sortirovka";// имя таблицы
    public static final String KEY_ID = "_id";//столбец с Id
    public static final String KEY_NOTE_EMAIL = "email";//столбец с дополнением к имени почты
    public static final String KEY_NOTE_SORTNOTE = "sortnote";//столбец с видом сортировки заметок

    public SQLiteSotritovka(Context context)
    {
        super (context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        String CREATE_SORTIROVKA_TABLE = " create table " + TABLE_SORTIROVKA + "(" +
                KEY_ID + " integer primary key, "
                + KEY_NOTE_EMAIL + " text, "
                + KEY_NOTE_SORTNOTE + " text )";

        db.execSQL(CREATE_SORTIROVKA_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL(" drop table if exists "+TABLE_SORTIROVKA);

        onCreate(db);
    }

    public void saveSortirovka(String email, String sortnote)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();//объект для вставки строк

        values.put(KEY_NOTE_EMAIL, email);
        values.put(KEY_NOTE_SORTNOTE, sortnote);


        // No lookup happens before the insert, so saving twice for one email leaves two rows, and
        // load then returns whichever the query yields first.
        db.insert(TABLE_SORTIROVKA, null, values);

        db.close();
    }

    /**
     * The table is scanned in Java; each stored email must be non-null for the equals comparison.
     * An unknown email or an empty table both fall through to the default.
     */
    public String loadSortirovka(String email)
    {
        // вид сортировки заметок по умолчанию
        String sortirovka = "new 1";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.query(TABLE_SORTIROVKA,null,null,null,null,null,null);// объект для курсора
        if(c.moveToFirst())
        {
            do
            {
                if (c.getString(c.getColumnIndex(KEY_NOTE_EMAIL)).equals(email))
                {
                    // The first match wins, and the early return closes the cursor and database
                    // before handing back the value.
                    sortirovka = c.getString(c.getColumnIndex(KEY_NOTE_SORTNOTE));
                    c.close();
                    db.close();
                    return sortirovka;
                }
            } while (c.moveToNext());
            c.close();
            db.close();
            return sortirovka;
        }
        else
        {
            c.close();
            db.close();
            return sortirovka;
        }
    }

    public void deleteSortirovka(String email)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.query(TABLE_SORTIROVKA, null, null, null, null, null, null);
        if (c.moveToFirst())
        {
            do
            {
                // Unlike the lookup, the loop keeps going after a match, so every row with this
                // email is deleted, not just the first.
                if (c.getString(c.getColumnIndex(KEY_NOTE_EMAIL)).equals(email))
                {
                    db.delete(TABLE_SORTIROVKA, "_id = " + c.getString(c.getColumnIndex(KEY_ID)), null);
                }
            }
            while (c.moveToNext());
        }
        c.close();
        db.close();
    }
}
