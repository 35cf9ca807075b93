/*
 * Keeps user settings in a local SQLite table of text columns, one row per saveOptions call. The
 * helper creates the table on first open and, when the version changes, drops and recreates it,
 * losing any stored rows. Each public method opens a writable database itself and closes it before
 * returning, so the methods need no setup beyond construction and can be called in any order.
 * deleteOptions and loadOptions both walk every row with an unfiltered cursor, and loadOptions
 * turns each row into a ModelOptions.
 */
package ru.midenix.vitser.note;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

    /**
     * SQLiteOpenHelper calls onCreate the first time this database file is opened and onUpgrade
     * when DATABASE_VERSION is raised above the stored version.
     */
    public class SQLIteOptions extends SQLiteOpenHelper{
    //Параметры
    public static final int DATABASE_VERSION = 1;
    /**
     * Each helper class in this package names its own file, so options, accounts and ads are kept
     * in separate databases.
     */
    public static final String DATABASE_NAME = "optionsDb";

    //таблица
    public static final String TABLE_NOTE = "options";

    //Переменные таблицы
    public static final String KEY_ID = "_id";
    public static final String KEY_OPTIONS_EMAIL = "email";
    public static final String KEY_SAVE_REDACT_NOTE = "saveRedactNote";
    public static final String KEY_DELETE_NOTE = "deleteNote";
    public static final String KEY_DESCRIPTION_NOTE ="descriptionNote";
    public static final String KEY_COLOR_NOTE = "colorNote";
    public static final String KEY_EXIT_PROGRAM = "exitProgram";
    public static final String KEY_REPORT_PROGRAM = "reportProgram";
    public static final String KEY_ENTER_ACCOUNT = "enterAccount";
    public static final String KEY_NOTIFICATION = "notification";

    public SQLIteOptions(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here differs from the order of the constants; that is harmless because
        // saveOptions and loadOptions address columns by name, and the integer primary key _id is
        // filled in by SQLite when an insert leaves it out.
        String CREATE_NOTE_TABLE = " create table " + TABLE_NOTE +
                "("+
                KEY_ID+ " integer primary key, " +
                KEY_SAVE_REDACT_NOTE + " text, " +
                KEY_OPTIONS_EMAIL + " text, " +
                KEY_DELETE_NOTE + " text, " +
                KEY_DESCRIPTION_NOTE + " text, " +
                KEY_COLOR_NOTE + " text, " +
                KEY_EXIT_PROGRAM + " text, " +
                KEY_REPORT_PROGRAM + " text, " +
                KEY_NOTIFICATION + " text, " +
                KEY_ENTER_ACCOUNT + " text " +
                ")";
        db.execSQL(CREATE_NOTE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is no migration step: any version change discards all saved settings before the
        // table is rebuilt.
        db.execSQL(" drop table if exists " + TABLE_NOTE);
        onCreate(db);
    }

    /**
     * Always appends a new row and never replaces an earlier one, so calling it twice leaves two
     * rows, and loadOptions then returns both.
     */
    public void saveOptions(String email, String saveRedactNote, String saveDeleteNote, String saveDescriptionNote, String saveColorNote, String saveExitProgram, String saveReportProgram, String saveEnterAccount, String saveNotification){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_OPTIONS_EMAIL, email);
        cv.put(KEY_SAVE_REDACT_NOTE, saveRedactNote);
        cv.put(KEY_DELETE_NOTE, saveDeleteNote);
        cv.put(KEY_DESCRIPTION_NOTE, saveDescriptionNote);
        cv.put(KEY_COLOR_NOTE, saveColorNote);
        cv.put(KEY_EXIT_PROGRAM, saveExitProgram);
        cv.put(KEY_REPORT_PROGRAM, saveReportProgram);
        cv.put(KEY_ENTER_ACCOUNT, saveEnterAccount);
        cv.put(KEY_NOTIFICATION, saveNotification);

        db.insert(TABLE_NOTE, null, cv);
        db.close();
    }

    /**
     * Removes every row one at a time by its _id, which is read from a cursor over the whole
     * table; on an empty table it only closes the cursor and the database.
     */
    public void deleteOptions(){
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.query(TABLE_NOTE, null, null, null, null, null, null);

        if(c.moveToFirst()){
            do{
                String id = c.getString(c.getColumnIndex(KEY_ID));
                db.delete(TABLE_NOTE, KEY_ID + " = " + id, null);
            }while (c.moveToNext());

            c.close();
            db.close();
        }else{
            c.close();
            db.close();
        }

    }

    /**
     * Returns one ModelOptions per row, passing the values in the order email, redact, delete,
     * description, colour, exit, report, enter account, notification; an empty table yields an
     * empty list, never null.
     */
    public List<ModelOptions> loadOptions(){
        List<ModelOptions> bufs = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.query(TABLE_NOTE, null, null, null, null, null, null);

        // moveToFirst is false on an empty table, so the do-while body, which needs a current row,
        // is skipped entirely.
        if(c.moveToFirst()){
            do {
                String email = c.getString(c.getColumnIndex(KEY_OPTIONS_EMAIL));
                String saveRedactNote = c.getString(c.getColumnIndex(KEY_SAVE_REDACT_NOTE));
                String deleteNote = c.getString(c.getColumnIndex(KEY_DELETE_NOTE));
                String descriptionNote = c.getString(c.getColumnIndex(KEY_DESCRIPTION_NOTE));
                String colorNote = c.getString(c.getColumnIndex(KEY_COLOR_NOTE));
                String exitProgram = c.getString(c.getColumnIndex(KEY_EXIT_PROGRAM));
                String reportProgram = c.getString(c.getColumnIndex(KEY_REPORT_PROGRAM));
                String enterAccount = c.getString(c.getColumnIndex(KEY_ENTER_ACCOUNT));
                String notification = c.getString(c.getColumnIndex(KEY_NOTIFICATION));

                bufs.add(new ModelOptions(email, saveRedactNote, deleteNote, descriptionNote, colorNote, exitProgram, reportProgram, enterAccount, notification));
            }while(c.moveToNext());
        }

        c.close();
        db.close();

        return bufs;
    }
}
