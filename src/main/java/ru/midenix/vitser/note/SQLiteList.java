/*
 * Stores lists in the list table of their own database. Scalar fields are kept as text, and the
 * element column holds the list's items as a JSON string that loadList and loadListOne turn back
 * into List<ModelElementList> with Gson. saveList takes that JSON already serialised, so it has to
 * be in a shape Gson can read into ModelElementList. The dateTime column acts as the key:
 * loadListOne returns the first row with an equal dateTime, and deleteList removes the first such
 * row. Every method opens and closes the writable database itself.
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

public class SQLiteList extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "listDb";
    public static final String TABLE_LIST = "list";

    public static final String KEY_ID = "_id";
    public static final String KEY_IMPORTANCE = "importance";
    public static final String KEY_ELEMENT = "element";
    public static final String KEY_DATE_TIME = "dateTime";
    public static final String KEY_NAME = "name";
    public static final String KEY_COLOR = "color";
    public static final String KEY_NOTIFICATION = "notification";
    public static final String KEY_DATE_TIME_REDACT = "dateTimeRedact";

    public SQLiteList(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_LIST_TABLE = " create table " + TABLE_LIST + "("
                + KEY_ID + " integer primary key, " + KEY_DATE_TIME + " text, "
                + KEY_DATE_TIME_REDACT + " text, " + KEY_COLOR + " text, "
                + KEY_NOTIFICATION + " text, "+ KEY_IMPORTANCE + " text, "
                + KEY_NAME + " text, " + KEY_ELEMENT + " text "
                + ")" ;
        db.execSQL(CREATE_LIST_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and its stored lists before recreating it.
        db.execSQL(" drop table if exists "+TABLE_LIST);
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
        db.insert(TABLE_LIST,null,v);
        db.close();
    }

    //Список полученных данных
    public List<ModelList> loadList(){
        List<ModelList> modelListList = new ArrayList<>();
        Gson gson =new Gson();
        // The anonymous TypeToken subclass keeps the generic type List<ModelElementList> at
        // runtime; with a raw List class, Gson would not know to build ModelElementList items.
        Type listModel = new TypeToken<List<ModelElementList>>(){}.getType();
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor c =db.query(TABLE_LIST,null,null,null,null,null,null);

        if(c.moveToFirst()){
            do{
                // Arguments go name, colour, notification, importance, dateTime, dateTimeRedact,
                // elements. A null element column makes Gson return null for the item list.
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


    //Список полученных данных одного элемента
    public List<ModelList> loadListOne(String dateTime){
        List<ModelList> modelList = new ArrayList<>();
        Gson gson =new Gson();
        Type listModel = new TypeToken<List<ModelElementList>>(){}.getType();
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor c =db.query(TABLE_LIST,null,null,null,null,null,null);

        if(c.moveToFirst()){
            do{
                // The argument is on the left of equals, so a row with a null dateTime simply
                // fails to match.
                if(dateTime.equals(c.getString(c.getColumnIndex(KEY_DATE_TIME)))) {
                    modelList.add(new ModelList(
                            c.getString(c.getColumnIndex(KEY_NAME)),
                            c.getString(c.getColumnIndex(KEY_COLOR)),
                            c.getString(c.getColumnIndex(KEY_NOTIFICATION)),
                            c.getString(c.getColumnIndex(KEY_IMPORTANCE)),
                            c.getString(c.getColumnIndex(KEY_DATE_TIME)),
                            c.getString(c.getColumnIndex(KEY_DATE_TIME_REDACT)),
                            gson.fromJson(c.getString(c.getColumnIndex(KEY_ELEMENT)), listModel)
                    ));
                    // Stops at the first match, so the returned list is empty or holds one
                    // ModelList.
                    break;
                }
            }while (c.moveToNext());
        }
        c.close();
        db.close();
        return modelList;
    }

    public void deleteList(String date){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor c =db.query(TABLE_LIST,null,null,null,null,null,null);

        if(c.moveToFirst()){
            do{
                String items=(c.getString(c.getColumnIndex(KEY_DATE_TIME)));
                // Exact match on dateTime. Only the first matching row is deleted, by its _id.
                if(items.equals(date)){
                    String id=(c.getString(c.getColumnIndex(KEY_ID)));
                    db.delete(TABLE_LIST,KEY_ID + " = " + id, null);
                    break;
                }
            }while (c.moveToNext());
            // Both branches close cursor and database, so an empty table releases them too.
            c.close();
            db.close();
        }else {
            c.close();
            db.close();
        }
    }

}
