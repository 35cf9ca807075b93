/*
 * Keeps a flat list of category names in a one-column table of its own database. saveCategory
 * appends a name without any duplicate check. cotrollDoubleCategory answers true only when the
 * name is not yet stored. loadCategory returns every name, and deleteCategory removes the first
 * row equal to the given name. Each method opens and closes the writable database itself.
 */
package ru.midenix.vitser.note;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SQLiteCategory extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "categoryDb";
    public static final String TABLE_CATEGORY = "category";

    public static final String KEY_ID = "_id";
    public static final String KEY_CATEGORY = "key_category";

    public SQLiteCategory(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_CATEGORY_TABLE = " create table " + TABLE_CATEGORY + "("
                + KEY_ID + " integer primary key, " + KEY_CATEGORY + " text "
                + ")" ;
        db.execSQL(CREATE_CATEGORY_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, discarding every stored category, then rebuilds it
        // empty through onCreate.
        db.execSQL(" drop table if exists "+TABLE_CATEGORY);
        onCreate(db);
    }

    //Сохранить категорию
    public void saveCategory(String category){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues v=new ContentValues();
        v.put(KEY_CATEGORY,category);
        db.insert(TABLE_CATEGORY,null,v);
        db.close();
    }

    //Список полученных данных
    public List<String> loadCategory(){
        List<String> stringList = new ArrayList<>();
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor c =db.query(TABLE_CATEGORY,null,null,null,null,null,null);

        if(c.moveToFirst()){
            do{
                // Names are returned in query order, one entry per row, so a name saved twice
                // appears twice.
                stringList.add(c.getString(c.getColumnIndex(KEY_CATEGORY)));
            }while (c.moveToNext());
        }
        db.close();
        c.close();
        return stringList;
    }

    //Удалить категорию
    public void deleteCategory(String category){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor c =db.query(TABLE_CATEGORY,null,null,null,null,null,null);

        if(c.moveToFirst()){
            do{
                // Only the first row equal to category is removed; a second copy of the same name
                // stays in the table.
                if(c.getString(c.getColumnIndex(KEY_CATEGORY)).equals(category)){
                    String id=(c.getString(c.getColumnIndex(KEY_ID)));
                    db.delete(TABLE_CATEGORY,KEY_ID + " = " + id, null);
                    break;
                }

            }while (c.moveToNext());
        }

        db.close();
        c.close();
    }

    //Проверка, что такой категории ещё нет
    public boolean cotrollDoubleCategory(String category){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor c =db.query(TABLE_CATEGORY,null,null,null,null,null,null);
        // Starts true so an empty table reports the name as absent; it turns false as soon as an
        // equal row is found.
        boolean b=true;

        if(c.moveToFirst()){
            do {
                String items=(c.getString(c.getColumnIndex(KEY_CATEGORY)));
                if(items.equals(category)){
                    b=false;
                    break;
                }
            }while (c.moveToNext());
        }
        db.close();
        c.close();
        return b;
    }
}
