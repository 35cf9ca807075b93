/*
 * Stores email and password pairs in a local SQLite table and answers lookups on them. Each method
 * opens a writable database, scans the whole table with an unfiltered cursor, compares values in
 * Java with equals, and closes both cursor and database on every return path. checkAccount needs a
 * row matching both values, while checkDoubleAccount looks at the email only. deleteAccount
 * removes the first matching pair, clearAccount removes all rows, and loadAccount builds
 * ReadAccount objects. A version change drops the table together with its rows.
 */
package ru.midenix.vitser.note;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SQLiteAccount extends SQLiteOpenHelper {

    //Параметры
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "accountDb";

    //таблица
    public static final String TABLE_ACCOUNT = "account";

    //Переменные таблицы
    public static final String KEY_ID = "_id";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_PASSWROD = "password";

    public SQLiteAccount(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_NOTE_TABLE = " create table " + TABLE_ACCOUNT +
                "("+
                KEY_ID+ " integer primary key, " +
                KEY_EMAIL + " text, " +
                KEY_PASSWROD + " text " +
                ")";
        db.execSQL(CREATE_NOTE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" drop table if exists " + TABLE_ACCOUNT);
        onCreate(db);
    }

    /**
     * Inserts without looking for an existing email; checkDoubleAccount is the method that detects
     * one.
     */
    public void saveAccount(String email, String password){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_EMAIL, email);
        cv.put(KEY_PASSWROD, password);

        db.insert(TABLE_ACCOUNT, null, cv);
        db.close();
    }

    /**
     * Deletes only the first row whose email and password both equal the arguments, so later
     * duplicates of the same pair remain. The arguments are the receivers of equals: a null
     * argument throws as soon as a row is compared, while a null stored value simply fails to
     * match.
     */
    public void deleteAccount(String email, String password){
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.query(TABLE_ACCOUNT, null, null, null, null, null, null);

        if(c.moveToFirst()){
            do{
                String em = c.getString(c.getColumnIndex(KEY_EMAIL));
                String pas = c.getString(c.getColumnIndex(KEY_PASSWROD));
                if(email.equals(em) && password.equals(pas)) {
                    String id = c.getString(c.getColumnIndex(KEY_ID));
                    db.delete(TABLE_ACCOUNT, KEY_ID + " = " + id, null);
                    c.close();
                    db.close();
                    // Курсор закрыт, дальше обходить нельзя
                    return;
                }
            }while (c.moveToNext());

            c.close();
            db.close();
        }else{
            c.close();
            db.close();
        }

    }

    /**
     * Returns true as soon as one row matches both values, and false for an empty table or when
     * nothing matches; for example, a stored row (a@b, 1) checked with (a@b, 2) fails because the
     * password differs.
     */
    public boolean checkAccount(String newEmail, String newPassword){
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.query(TABLE_ACCOUNT, null, null, null, null, null, null);


        if(c.moveToFirst()){
            do {
                String userEmail = c.getString(c.getColumnIndex(KEY_EMAIL));
                String userPassword = c.getString(c.getColumnIndex(KEY_PASSWROD));

                if(newEmail.equals(userEmail) && newPassword.equals(userPassword)){
                    c.close();
                    db.close();
                    return true;
                }
            }while(c.moveToNext());
        }

        // Reached both on an empty table and after a full scan with no match, so this single close
        // serves both cases.
        c.close();
        db.close();

        return false;
    }

    /**
     * A true result means the email is not stored yet, either because the table is empty or
     * because no row holds it; false means some row already has this email.
     */
    public boolean checkDoubleAccount(String newEmail){
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.query(TABLE_ACCOUNT, null, null, null, null, null, null);


        if(c.moveToFirst()){
            do {
                String userEmail = c.getString(c.getColumnIndex(KEY_EMAIL));

                if(newEmail.equals(userEmail)){
                    c.close();
                    db.close();
                    return false;
                }
            }while(c.moveToNext());
        }else{
            // The early return for an empty table gives the same true that falling through after
            // the loop would give.
            c.close();
            db.close();
            return true;
        }

        c.close();
        db.close();


        return true;
    }

    /**
     * Removes every row one by one by its _id; on an empty table it deletes nothing and only
     * closes the cursor and database.
     */
    public void clearAccount(){
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.query(TABLE_ACCOUNT, null, null, null, null, null, null);

        if(c.moveToFirst()){
            do{
                String id = c.getString(c.getColumnIndex(KEY_ID));
                db.delete(TABLE_ACCOUNT, KEY_ID + " = " + id, null);
            }while (c.moveToNext());
        }

        c.close();
        db.close();
    }

    /**
     * Builds one ReadAccount per row in cursor order; an empty table yields an empty list.
     */
    public List<ReadAccount> loadAccount(){
        List<ReadAccount> bufs = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.query(TABLE_ACCOUNT, null, null, null, null, null, null);

        if(c.moveToFirst()){
            do {
                String email = c.getString(c.getColumnIndex(KEY_EMAIL));
                String password = c.getString(c.getColumnIndex(KEY_PASSWROD));

                bufs.add(new ReadAccount(email, password));
            }while(c.moveToNext());
        }

        c.close();
        db.close();

        return bufs;
    }
}
