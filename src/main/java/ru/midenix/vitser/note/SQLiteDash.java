/*
 * Stores free text in a single table of its own database and treats it as one value. loadDash
 * returns the text of the first row the query yields, or null when the table is empty. saveDash
 * inserts a new row on every call, so replacing the value takes deleteDash before saveDash;
 * otherwise loadDash keeps returning an earlier row.
 */
package ru.midenix.vitser.note;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteDash extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "dashDb";
    public static final String TABLE_DASH = "dash";

    public static final String KEY_ID = "_id";
    public static final String KEY_TEXT = "text";

    public SQLiteDash(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_DASH_TABLE = " create table " + TABLE_DASH + "("
                + KEY_ID + " integer primary key, " + KEY_TEXT + " text "
                + ")" ;
        db.execSQL(CREATE_DASH_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops and recreates the table on any version change, discarding the stored text.
        db.execSQL(" drop table if exists "+TABLE_DASH);
        onCreate(db);
    }

    //Сохранить текст
    public void saveDash(String text){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues v=new ContentValues();
        v.put(KEY_TEXT,text);
        db.insert(TABLE_DASH,null,v);
        db.close();
    }

    //Текст первой записи или null
    public String loadDash(){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor c =db.query(TABLE_DASH,null,null,null,null,null,null);

        // Only the first row is read. Both branches close cursor and database before returning.
        if(c.moveToFirst()){
            String string=(c.getString(c.getColumnIndex(KEY_TEXT)));
            c.close();
            db.close();
            return string;
        }else {
            c.close();
            db.close();
            return null;
        }
    }

    //Удалить все записи
    public void deleteDash(){
        SQLiteDatabase db=this.getWritableDatabase();
        // A null where clause deletes every row.
        db.delete(TABLE_DASH,null,null);
        db.close();
    }

}
