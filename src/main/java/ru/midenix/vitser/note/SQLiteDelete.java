/*
 * Keeps whole notes in the note table of their own database, with twelve text fields per row plus
 * the integer _id, and returns them as ReadNotesUser objects. saveNoteDelete inserts one row per
 * call and loadNoteDelete reads all rows. deleteNoteDelete removes the first row whose datetime
 * equals the argument, resetCategoryNote removes every row with the given category, and
 * clearNoteDelete empties the table. Each method opens the writable database and closes it before
 * returning. Matching is done by scanning all rows in Java.
 */
package ru.midenix.vitser.note;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SQLiteDelete extends SQLiteOpenHelper {

    /**
     * onCreate already includes the category and photo columns, so only databases stored at
     * versions 1 or 2 go through onUpgrade.
     */
    public static final int DATABASE_VERSION = 3;
    public static final String DATABASE_NAME = "notedeleteDb";
    public static final String TABLE_NOTE = "note";

    public static final String KEY_ID = "_id";
    public static final String KEY_NOTE_ID = "id";
    public static final String KEY_NOTE_EMAIL = "email";
    public static final String KEY_NOTE_HEADER = "header";
    public static final String KEY_NOTE_DESCRIPTION= "description";
    public static final String KEY_NOTE_IMPORTANCE = "importance";
    public static final String KEY_NOTE_COLOR = "color";
    /**
     * deleteNoteDelete matches on this column, so it serves as the lookup key for a stored note.
     */
    public static final String KEY_NOTE_DATETIME ="datetime";
    public static final String KEY_NOTE_THEME ="theme";
    public static final String KEY_NOTE_SIZETEXT ="sizetext";
    public static final String KEY_NOTE_DATETIMEREDACT = "datetimeredact";
    public static final String KEY_NOTE_CATEGORY = "category";
    public static final String KEY_NOTE_PHOTO = "photo";

    public SQLiteDelete(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_NOTE_TABLE = " create table " + TABLE_NOTE + "("
                + KEY_ID + " integer primary key, " + KEY_NOTE_ID + " text, "
                + KEY_NOTE_EMAIL + " text, "+ KEY_NOTE_HEADER + " text, "
                + KEY_NOTE_DESCRIPTION + " text, " + KEY_NOTE_IMPORTANCE +" text, "
                + KEY_NOTE_COLOR + " text, "+ KEY_NOTE_THEME + " text, "
                + KEY_NOTE_SIZETEXT + " text, " + KEY_NOTE_DATETIMEREDACT+ " text, "
                + KEY_NOTE_CATEGORY + " text, "+ KEY_NOTE_PHOTO + " text, "
                + KEY_NOTE_DATETIME + " text "
                + ")" ;
        db.execSQL(CREATE_NOTE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cumulative: a version 1 database gets category then photo, a version 2 database only
        // photo, and existing rows get 0 in each added column.
        if (oldVersion < 2) {
            // Добавляем новый столбец для версии 2
           db.execSQL("ALTER TABLE " + TABLE_NOTE + " ADD COLUMN " + KEY_NOTE_CATEGORY + " TEXT DEFAULT 0");
       }
       if (oldVersion < 3) {
           // Добавляем новый столбец для версии 3
           db.execSQL("ALTER TABLE " + TABLE_NOTE + " ADD COLUMN " + KEY_NOTE_PHOTO + " TEXT DEFAULT 0");
       }
    }

    //Сохранить блокнот
    public void saveNoteDelete(String id, String email, String header,
                               String description, String importance, String dateTime,
                               String dateTimeRedact, String themeColorSave, String theme,
                               String textSize, String category, String photo){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues v=new ContentValues();
        v.put(KEY_NOTE_ID,id);
        v.put(KEY_NOTE_EMAIL,email);
        v.put(KEY_NOTE_HEADER,header);
        v.put(KEY_NOTE_DESCRIPTION,description);
        v.put(KEY_NOTE_IMPORTANCE,importance);
        v.put(KEY_NOTE_DATETIME,dateTime);
        v.put(KEY_NOTE_DATETIMEREDACT,dateTimeRedact);
        // The themeColorSave argument is what fills the color column; theme goes to its own column
        // below.
        v.put(KEY_NOTE_COLOR,themeColorSave);
        v.put(KEY_NOTE_THEME,theme);
        v.put(KEY_NOTE_SIZETEXT,textSize);
        v.put(KEY_NOTE_CATEGORY,category);
        v.put(KEY_NOTE_PHOTO,photo);
        // Every call adds a new row, even if a row with the same datetime already exists.
        db.insert(TABLE_NOTE,null,v);
        db.close();
    }

    //Список полученных данных
    public List<ReadNotesUser> loadNoteDelete(){
        List<ReadNotesUser> note = new ArrayList<>();
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor c =db.query(TABLE_NOTE,null,null,null,null,null,null);

        if(c.moveToFirst()){
            do{
                // The twelfth constructor argument is always null here; category is read from its
                // column and photo is passed last.
                note.add(new ReadNotesUser(
                        c.getString(c.getColumnIndex(KEY_NOTE_ID)),
                        c.getString(c.getColumnIndex(KEY_NOTE_EMAIL)),
                        c.getString(c.getColumnIndex(KEY_NOTE_HEADER)),
                        c.getString(c.getColumnIndex(KEY_NOTE_DESCRIPTION)),
                        c.getString(c.getColumnIndex(KEY_NOTE_IMPORTANCE)),
                        c.getString(c.getColumnIndex(KEY_NOTE_DATETIME)),
                        c.getString(c.getColumnIndex(KEY_NOTE_DATETIMEREDACT)),
                        c.getString(c.getColumnIndex(KEY_NOTE_COLOR)),
                        c.getString(c.getColumnIndex(KEY_NOTE_THEME)),
                        c.getString(c.getColumnIndex(KEY_NOTE_SIZETEXT)),
                        c.getString(c.getColumnIndex(KEY_NOTE_CATEGORY)),
                        null,
                        c.getString(c.getColumnIndex(KEY_NOTE_PHOTO))
                ));
            }while (c.moveToNext());
        }
        c.close();
        db.close();
        return note;
    }

    //Удалить блокнот
    public void deleteNoteDelete(String date){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor c =db.query(TABLE_NOTE,null,null,null,null,null,null);

        if(c.moveToFirst()){
            do{
                String items=(c.getString(c.getColumnIndex(KEY_NOTE_DATETIME)));
                // Equal datetime selects the row. The loop breaks after the first delete, so one
                // row is removed per call.
                if(items.equals(date)){
                    String id=(c.getString(c.getColumnIndex(KEY_ID)));
                    db.delete(TABLE_NOTE,KEY_ID + " = " + id, null);
                    break;
                }
            }while (c.moveToNext());
                // The cursor and database are closed in each branch of the moveToFirst check, so
                // an empty table also releases both.
                c.close();
                db.close();
        }else {
            c.close();
            db.close();
        }
    }

    //Удалить все блокноты
    public void clearNoteDelete(){
        SQLiteDatabase db=this.getWritableDatabase();
        // A null where clause removes every row in the table.
        db.delete(TABLE_NOTE,null,null);
        db.close();
    }

    //Удалить все записи с заданной категорией
    public void resetCategoryNote(String category){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor c =db.query(TABLE_NOTE,null,null,null,null,null,null);

        if(c.moveToFirst()){
            do{
                // No break here, unlike deleteNoteDelete, so the scan deletes every row whose
                // category equals the argument. With three rows in category X and one in Y,
                // resetCategoryNote("X") leaves only the Y row.
                if(c.getString(c.getColumnIndex(KEY_NOTE_CATEGORY)).equals(category)){
                    String id=(c.getString(c.getColumnIndex(KEY_ID)));
                    db.delete(TABLE_NOTE,KEY_ID + " = " + id, null);
                }
            }while (c.moveToNext());
            c.close();
            db.close();
        }else {
            c.close();
            db.close();
        }
    }

}
