/*
 * Stores display options for home-screen widgets, namely widget id, type, refresh interval, text
 * size, text color and transparency, as one row per save. Both lookups scan the whole table in
 * Java and return a list holding at most one ModelWidgetData. loadWidgetData matches by interval
 * and loadWidget matches by widget id. recreateWidgetOptions replaces a widget's settings by
 * deleting the first row with its id and then inserting a fresh row.
 */
package ru.midenix.vitser.note;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SQLiteWidgetData extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;//Версия базы
    public static final String DATABASE_NAME = "widgetDb";//Имя базы
    public static final String TABLE_WIDGET = "widget";// имя таблицы
    public static final String KEY_ID = "_id";//столбец с Id
    public static final String KEY_WIDGET_ID = "id";//столбец с id виджета
    public static final String KEY_WIDGET_TYPE = "type";//столбец с типом виджета
    public static final String KEY_WIDGET_TIME = "time";//столбец с интервалом времени для виджета
    public static final String KEY_WIDGET_TEXT_SIZE = "text_size";//столбец с размером шрифта
    public static final String KEY_WIDGET_TEXT_COLOR = "text_color";//столбец с цветом шрифта
    public static final String KEY_WIDGET_TRANSPARENCY = "transparency";//столбец с прозрачностью

    public SQLiteWidgetData(Context context)
    {
        super (context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // столбец для сортировки по важности отсутствует
        String CREATE_WIDGET_TABLE = " create table " + TABLE_WIDGET + "(" +
                KEY_ID + " integer primary key, "
                + KEY_WIDGET_ID + " text, "
                + KEY_WIDGET_TYPE + " text, "
                + KEY_WIDGET_TEXT_SIZE + " text, "
                + KEY_WIDGET_TEXT_COLOR + " text, "
                + KEY_WIDGET_TRANSPARENCY + " text, "
                + KEY_WIDGET_TIME + ")";

        db.execSQL(CREATE_WIDGET_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL(" drop table if exists "+TABLE_WIDGET);

        onCreate(db);
    }

    public void saveWidget(String id, String type, String time, String textSize, String textColor, String transparency)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();//объект для вставки строк

        values.put(KEY_WIDGET_ID, id);
        values.put(KEY_WIDGET_TYPE, type);
        values.put(KEY_WIDGET_TIME, time);
        values.put(KEY_WIDGET_TEXT_SIZE, textSize);
        values.put(KEY_WIDGET_TEXT_COLOR, textColor);
        values.put(KEY_WIDGET_TRANSPARENCY, transparency);


        // Insert does not look for an existing row with this widget id, so repeated saves create
        // duplicates unless deleteWidget runs first.
        db.insert(TABLE_WIDGET, null, values);

        db.close();
    }

    /**
     * Returns an empty list when no row has this interval, and never returns null. For example,
     * with rows whose time values are "30" and "60", passing "60" gives a one-element list built
     * from that row.
     */
    public List<ModelWidgetData> loadWidgetData(String time)
    {
        List<ModelWidgetData> modelWidgetData = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.query(TABLE_WIDGET,null,null,null,null,null,null);// объект для курсора
        if(c.moveToFirst())
        {
            do
            {
                // Each stored time must be non-null for the equals comparison; rows are checked in
                // the query's order.
                if (c.getString(c.getColumnIndex(KEY_WIDGET_TIME)).equals(time))
                {
                    // берём первую запись с нужным интервалом
                    modelWidgetData.add(new ModelWidgetData(
                            c.getString(c.getColumnIndex(KEY_WIDGET_ID)),
                            c.getString(c.getColumnIndex(KEY_WIDGET_TYPE)),
                            c.getString(c.getColumnIndex(KEY_WIDGET_TIME)),
                            c.getString(c.getColumnIndex(KEY_WIDGET_TEXT_SIZE)),
                            c.getString(c.getColumnIndex(KEY_WIDGET_TEXT_COLOR)),
                            c.getString(c.getColumnIndex(KEY_WIDGET_TRANSPARENCY))));
                    // Returning on the first match is what limits the list to one element, even
                    // when several widgets share the interval.
                    c.close();
                    db.close();
                    return modelWidgetData;
                }
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return modelWidgetData;
    }

    /**
     * Works like loadWidgetData but matches on the widget id column, again returning at most the
     * first matching row or an empty list.
     */
    public List<ModelWidgetData> loadWidget(String id)
    {
        List<ModelWidgetData> modelWidgetData = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.query(TABLE_WIDGET,null,null,null,null,null,null);// объект для курсора
        if(c.moveToFirst())
        {
            do
            {
                if (c.getString(c.getColumnIndex(KEY_WIDGET_ID)).equals(id))
                {
                    // берём первую запись с нужным id
                    modelWidgetData.add(new ModelWidgetData(
                            c.getString(c.getColumnIndex(KEY_WIDGET_ID)),
                            c.getString(c.getColumnIndex(KEY_WIDGET_TYPE)),
                            c.getString(c.getColumnIndex(KEY_WIDGET_TIME)),
                            c.getString(c.getColumnIndex(KEY_WIDGET_TEXT_SIZE)),
                            c.getString(c.getColumnIndex(KEY_WIDGET_TEXT_COLOR)),
                            c.getString(c.getColumnIndex(KEY_WIDGET_TRANSPARENCY))));
                    c.close();
                    db.close();
                    return modelWidgetData;
                }
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return modelWidgetData;
    }

    public void deleteWidget(String id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.query(TABLE_WIDGET, null, null, null, null, null, null);
        if (c.moveToFirst())
        {
            do
            {
                if (c.getString(c.getColumnIndex(KEY_WIDGET_ID)).equals(id))
                {
                    // The row is removed by its primary key, and only the first row with this
                    // widget id goes, so duplicate rows left by repeated saves remain.
                    db.delete(TABLE_WIDGET, "_id = " + c.getString(c.getColumnIndex(KEY_ID)), null);
                    c.close();
                    db.close();
                    return;
                }
            }
            while (c.moveToNext());
            c.close();
            db.close();
        }
        else
        {
            c.close();
            db.close();
        }
    }

    /**
     * Delete must come before save so the new row is not itself removed. Each call opens and
     * closes the database separately, so the two steps are not one transaction. If the table holds
     * two rows for id "7", one old row survives next to the new one.
     */
    public void recreateWidgetOptions(String id, String type, String time, String textSize, String textColor, String transparency)
    {
        deleteWidget(id);
        saveWidget(id, type, time, textSize, textColor, transparency);
    }
}
