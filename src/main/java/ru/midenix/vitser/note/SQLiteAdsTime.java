/*
 * Keeps number and time text pairs in a small SQLite table that is used as one remembered record.
 * saveAds appends a row, loadAds reads only the first row the cursor yields, and deleteAds removes
 * only that first row. A version change drops and recreates the table.
 */
package ru.midenix.vitser.note;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SQLiteAdsTime extends SQLiteOpenHelper {
    //Параметры
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "adsDb";

    //таблица
    public static final String TABLE_ADS = "ads";

    //Переменные таблицы
    public static final String KEY_ID = "_id";
    public static final String KEY_NUMBER = "number";
    public static final String KEY_TIME = "time";

    public SQLiteAdsTime(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_ADS_TABLE = " create table " + TABLE_ADS +
                "("+
                KEY_ID+ " integer primary key, " +
                KEY_NUMBER + " text, " +
                KEY_TIME + " text " +
                ")";
        db.execSQL(CREATE_ADS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" drop table if exists " + TABLE_ADS);
        onCreate(db);
    }

    /**
     * Appends without clearing, and loadAds reads only the first row, so keeping the table at one
     * row requires calling deleteAds before each save.
     */
    public void saveAds(String number, String time){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_NUMBER, number);
        cv.put(KEY_TIME, time);

        db.insert(TABLE_ADS, null, cv);
        db.close();
    }

    /**
     * There is no loop: at most one row, the first the cursor yields, is removed per call, and an
     * empty table deletes nothing.
     */
    public void deleteAds(){
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.query(TABLE_ADS, null, null, null, null, null, null);

        if(c.moveToFirst()){
                String id = c.getString(c.getColumnIndex(KEY_ID));
                db.delete(TABLE_ADS, KEY_ID + " = " + id, null);
        }

        c.close();
        db.close();
    }

    /**
     * The returned list holds zero or one ModelAdsTime, never more, even when the table contains
     * several rows.
     */
    public List<ModelAdsTime> loadAds(){
        List<ModelAdsTime> bufs = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.query(TABLE_ADS, null, null, null, null, null, null);

        if(c.moveToFirst()){
                String number = c.getString(c.getColumnIndex(KEY_NUMBER));
                String time = c.getString(c.getColumnIndex(KEY_TIME));

                bufs.add(new ModelAdsTime(number, time));
                // This early return closes the cursor and database itself, so the closing steps
                // after the if run only for an empty table.
                c.close();
                db.close();
                return bufs;
        }

        c.close();
        db.close();

        return bufs;
    }
}
