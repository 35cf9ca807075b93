/*
 * Keeps lists in a database of its own with the same columns as SQLiteList's table. The element
 * column holds the items as JSON, which loadList converts with Gson into List<ModelElementList>.
 * saveList inserts a row, loadList returns every row, deleteList removes the first row whose
 * dateTime equals the argument, and deleteListAll empties the table. Each method opens and closes
 * the writable database on its own. The two classes share column names but no database file, table
 * or state.
 */
package ru.midenix.vitser.note;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SQLiteListDelete extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "listDeleteDb";
    public static final String TABLE_LIST_DELETE = "listDelete";

    public static final String KEY_ID = "_id";
    public static final String KEY_IMPORTANCE = "importance";
    public static final String KEY_ELEMENT = "element";
    public static final String KEY_DATE_TIME = "dateTime";
    public static final String KEY_NAME = "name";
    public static final String KEY_COLOR = "color";
    public static final String KEY_NOTIFICATION = "notification";
    public static final String KEY_DATE_TIME_REDACT = "dateTimeRedact";

    public SQLiteListDelete(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Same column set as SQLiteList, under a different table name in a different database
        // file.
        String CREATE_NOTE_TABLE = " create table " + TABLE_LIST_DELETE + "("
                + KEY_ID + " integer primary key, " + KEY_DATE_TIME + " text, "
                + KEY_DATE_TIME_REDACT + " text, " + KEY_COLOR + " text, "
                + KEY_NOTIFICATION + " text, "+ KEY_IMPORTANCE + " text, "
                + KEY_NAME + " text, " + KEY_ELEMENT + " text "
                + ")" ;
        db.execSQL(CREATE_NOTE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and its stored lists before recreating it.
        db.execSQL(" drop table if exists "+TABLE_LIST_DELETE);
        onCreate(db);
    }

    //Сохранить список
    public void saveList(String dateTime, String dateTimeRedact, String name,
                         String color, String importance,String notification, String element){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues v=new ContentValues();
        v.put(KEY_DATE_TIME,dateTime);
        v.put(KEY_DATE_TIME_REDACT,dateTimeRedact);
        v.put(KEY_NAME,name);
        v.put(KEY_COLOR,color);
        v.put(KEY_IMPORTANCE,importance);
        v.put(KEY_NOTIFICATION,notification);
        v.put(KEY_ELEMENT,element);
        // Every call adds a new row, even when a row with the same dateTime is already stored.
        db.insert(TABLE_LIST_DELETE,null,v);
        db.close();
    }

    //Список полученных данных
    public List<ModelList> loadList(){
        List<ModelList> modelListList = new ArrayList<>();
        Gson gson =new Gson();
        // TypeToken carries the List<ModelElementList> element type to Gson at runtime; a null
        // element column gives a null list.
        Type listModel = new TypeToken<List<ModelElementList>>(){}.getType();
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor c =db.query(TABLE_LIST_DELETE,null,null,null,null,null,null);

        if(c.moveToFirst()){
            do{
                modelListList.add(new ModelList(
                        c.getString(c.getColumnIndex(KEY_NAME)),
                        c.getString(c.getColumnIndex(KEY_COLOR)),
                        c.getString(c.getColumnIndex(KEY_NOTIFICATION)),
                        c.getString(c.getColumnIndex(KEY_IMPORTANCE)),
                        c.getString(c.getColumnIndex(KEY_DATE_TIME)),
                        c.getString(c.getColumnIndex(KEY_DATE_TIME_REDACT)),
                        gson.fromJson(c.getString(c.getColumnIndex(KEY_ELEMENT)),listModel)
                ));
            }while (c.moveToNext());
        }
        c.close();
        db.close();
        return modelListList;
    }

    public void deleteList(String date){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor c =db.query(TABLE_LIST_DELETE,null,null,null,null,null,null);

        if(c.moveToFirst()){
            do{
                String items=(c.getString(c.getColumnIndex(KEY_DATE_TIME)));
                // Exact match on dateTime. The break means one call removes only the first
                // matching row.
                if(items.equals(date)){
                    String id=(c.getString(c.getColumnIndex(KEY_ID)));
                    db.delete(TABLE_LIST_DELETE,KEY_ID + " = " + id, null);
                    break;
                }
            }while (c.moveToNext());
            c.close();
            db.close();
        }else {
            c.close();
            db.close();
        }
    }

    public void deleteListAll(){
        SQLiteDatabase db=this.getWritableDatabase();
        // A null where clause deletes every row in one statement, without reading the rows first.
        db.delete(TABLE_LIST_DELETE,null,null);
        db.close();
    }

}
