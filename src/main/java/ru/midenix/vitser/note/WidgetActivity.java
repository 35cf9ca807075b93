/*
 * Renders home-screen widgets that show either a single note or a checklist, reading from the
 * app's SQLite stores. updateAppWidget loads the widget's saved row (type, text size, colour,
 * transparency and a timestamp key naming the note or list), builds RemoteViews and attaches
 * PendingIntents for configuring the widget, opening the note, opening options and tapping
 * checklist rows. A row tap is broadcast back to this provider: onReceive has recreateListItem
 * flip that item's checked state and rewrite the list, then redraws the widget through
 * updateAppWidget. Removing a widget deletes its saved row.
 */
package ru.midenix.vitser.note;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.RemoteViews;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class WidgetActivity extends AppWidgetProvider {

    /**
     * Builds and pushes the whole view for one widget. With deleted set, it drops the stored row
     * and shows the empty layout, whose button opens configuration. Otherwise the first stored row
     * picks the layout by its type, "note" or "list". If there is no row, or the type is anything
     * else, nothing is pushed and the widget keeps its current view.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId, boolean deleted) {
        if (deleted) {
            // The stored row is keyed by the widget id as a string, so deletion and loading both
            // convert it the same way.
            new SQLiteWidgetData(context).deleteWidget(Integer.toString(appWidgetId));
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_null);
            remoteViews.setOnClickPendingIntent(R.id.add_content_widget, getPendingIntent(context, appWidgetId));
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        } else {
            List<ModelWidgetData> widgetList = new SQLiteWidgetData(context).loadWidget(Integer.toString(appWidgetId));

            // These stay null when the referenced note is gone, so the header and body are then
            // set to null text.
            String note = null, description = null;

            if (widgetList.size() != 0 && widgetList.get(0).type.equals("note")) {
                // Size and transparency are stored as strings. A value that does not parse throws
                // NumberFormatException here, before anything is pushed.
                float fontSize = Float.parseFloat(widgetList.get(0).text_size);
                int transparent = Integer.parseInt(widgetList.get(0).transparency);
                String color = widgetList.get(0).text_color;
                String dateTime = widgetList.get(0).time;
                // The widget's time field is the key of the note it shows; loadOneNote looks the
                // note up by that timestamp.
                List<ReadNotesUser> readNotesUserList = new SQLiteNote(context).loadOneNote(dateTime);
                if (readNotesUserList.size() != 0) {
                    note = readNotesUserList.get(0).header;
                    description = readNotesUserList.get(0).description;
                }
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_note);
                remoteViews.setTextViewText(R.id.header_text, note);
                remoteViews.setTextViewText(R.id.description_text, description);
                remoteViews.setFloat(R.id.description_text, "setTextSize", fontSize);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so a stored colour must be in a form it accepts, such as "#RRGGBB".
                remoteViews.setTextColor(R.id.description_text, Color.parseColor(color));
                remoteViews.setTextColor(R.id.header_text, Color.parseColor(color));
                // The stored transparency is halved with integer division before the lookup, so a
                // stored 100 becomes 50 and gives 0x51ffffff, and a stored 7 becomes 3 and gives
                // 0x98ffffff.
                remoteViews.setInt(R.id.fone_widget_note, "setBackgroundColor", transparentFone(transparent / 2));
                remoteViews.setOnClickPendingIntent(R.id.add_content_widget, getPendingIntent(context, appWidgetId));
                remoteViews.setOnClickPendingIntent(R.id.widget_note_click, getPendingIntentNote(context, appWidgetId));
                // The unhalved transparency and the size are handed to the options screen, so it
                // opens with the values as they are stored.
                remoteViews.setOnClickPendingIntent(R.id.options_widget, getPendingIntentOptions(context, appWidgetId, fontSize, transparent));
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            } else if (widgetList.size() != 0 && widgetList.get(0).type.equals("list")) {
                float fontSize = Float.parseFloat(widgetList.get(0).text_size);
                int transparent = Integer.parseInt(widgetList.get(0).transparency);
                String color = widgetList.get(0).text_color;
                String dateTime = widgetList.get(0).time;
                String list_name = null;
                // For a list widget the time field keys a list instead of a note; list_name stays
                // null if the list no longer exists.
                List<ModelList> modelListList = new SQLiteList(context).loadListOne(dateTime);
                if (modelListList.size() != 0) {
                    list_name = modelListList.get(0).name;
                }
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_list);
                remoteViews.setTextViewText(R.id.header_text, list_name);
                remoteViews.setTextColor(R.id.header_text, Color.parseColor(color));
                remoteViews.setInt(R.id.fone_widget_list, "setBackgroundColor", transparentFone(transparent / 2));
                remoteViews.setOnClickPendingIntent(R.id.add_content_widget, getPendingIntent(context, appWidgetId));
                remoteViews.setOnClickPendingIntent(R.id.options_widget, getPendingIntentOptions(context, appWidgetId, fontSize, transparent));
                // Every row is hidden first, then initListElement shows only as many as the list
                // has. Without this step, rows left over from a longer earlier version of the list
                // would stay visible after items are removed.
                recreateViewVisible(remoteViews);
                // The size goes through as a string and is parsed back to a float for each row.
                initListElement(remoteViews, modelListList, context, appWidgetId, dateTime, Float.toString(fontSize), color);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        }
    }
    /**
     * Opens the configuration screen for this widget. The widget id is the request code, so each
     * widget gets its own PendingIntent. The flags are 0, so an existing matching PendingIntent is
     * reused with its original extras.
     */
    public static PendingIntent getPendingIntent(Context context, int appWidgetId){
        Intent intent = new Intent(context, WidgetActivityConfigureActivity.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        return PendingIntent.getActivity(context, appWidgetId, intent, 0);
    }

    /**
     * Opens MainActivity with the action "WIDGET" and the widget id. Its target class differs from
     * the configuration intent, so the two do not collide even though both use the widget id as
     * request code.
     */
    public static PendingIntent getPendingIntentNote(Context context, int appWidgetId){
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("WIDGET");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        return PendingIntent.getActivity(context, appWidgetId, intent, 0);
    }

    /**
     * Builds the broadcast fired when checklist row number widgetId is tapped. The action embeds
     * the widget id and the request code is the row index, so rows on different widgets do not
     * share one PendingIntent. FLAG_UPDATE_CURRENT replaces the time and index extras on an
     * existing match. Intent matching ignores extras, so without it a row would keep sending a
     * stale list key.
     */
    public static PendingIntent getPendingIntentClickList(Context context, int appWidgetId, String code, int widgetId){//строим наш PendingIntent
        Intent intent = new Intent(context, WidgetActivity.class);
        intent.setAction("click_list_"+Integer.toString(appWidgetId));
        intent.putExtra("time", code);
        intent.putExtra("index", widgetId);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        return PendingIntent.getBroadcast(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Each widget gets its own options action, so their PendingIntents stay distinct.
     * FLAG_UPDATE_CURRENT makes the extras carry the latest size and transparency each time the
     * widget is redrawn.
     */
    public static PendingIntent getPendingIntentOptions(Context context, int appWidgetId, Float size, int trans){
        Intent intent = new Intent(context, OptionsWidgetActivity.class);
        intent.setAction("options_"+Integer.toString(appWidgetId));
        intent.putExtra("text_size", size);
        intent.putExtra("transparent", trans);
        intent.putExtra("appWidgetId", appWidgetId);
        return PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Fills the checklist rows of a list widget from the first list in the list passed in. The row
     * views must already be hidden by recreateViewVisible so that only filled rows show. date is
     * the list's key and is carried into each row's click intent.
     */
    public static void initListElement(RemoteViews remoteViews, List<ModelList> list, Context context, int appWidgetId, String date, String textSize, String color){
        // the list may have been deleted while the widget still points to it
        if (list.size() == 0) {
            return;
        }
        List<ModelElementList> modelElementLists = list.get(0).list;
        // Rows exist only for indexes 0 to 13, so later elements are not drawn.
        for (int i = 0; i <= modelElementLists.size()-1 && i <= 13; i++){
            // Row i maps to fixed view ids. The loop bound keeps i between 0 and 13, so the
            // mappers never reach their default of 0 here.
            int idBox = checkIdBox(i);
            int idPicture = checkIdPicture(i);
            int idText = checkIdText(i);

            remoteViews.setViewVisibility(idBox, View.VISIBLE);
            remoteViews.setTextViewText(idText, modelElementLists.get(i).text);
            remoteViews.setTextColor(idText, Color.parseColor(color));
            remoteViews.setFloat(idText, "setTextSize", Float.parseFloat(textSize));
            // An item's stage is a string. Only "true", in any letter case, counts as checked; any
            // other value, null included, is drawn unchecked.
            if (Boolean.parseBoolean(modelElementLists.get(i).stage)){
                remoteViews.setImageViewResource(idPicture, R.drawable.ic_ok_check);
                // The whole paint-flag set is replaced rather than combined, so the other branch
                // removes the strike-through when an item is unchecked; both keep anti-aliasing.
                remoteViews.setInt(idText, "setPaintFlags", Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            else{
                remoteViews.setImageViewResource(idPicture, R.drawable.ic_baseline_radio_button_unchecked_24);
                remoteViews.setInt(idText, "setPaintFlags", Paint.ANTI_ALIAS_FLAG);
            }
            // A tap on the row's whole box sends the broadcast handled by onReceive, carrying the
            // list key and the row index i.
            remoteViews.setOnClickPendingIntent(idBox, getPendingIntentClickList(context, appWidgetId, date, i));
        }
    }

    /**
     * Maps a row index from 0 to 13 to that row's container view id, and any other index to 0.
     * checkIdPicture and checkIdText follow the same numbering, so index i always selects matching
     * box, icon and text views.
     */
    public static int checkIdBox(int id){
        switch (id) {
            case 0:
                return R.id.check_0;
            case 1:
                return R.id.check_1;
            case 2:
                return R.id.check_2;
            case 3:
                return R.id.check_3;
            case 4:
                return R.id.check_4;
            case 5:
                return R.id.check_5;
            case 6:
                return R.id.check_6;
            case 7:
                return R.id.check_7;
            case 8:
                return R.id.check_8;
            case 9:
                return R.id.check_9;
            case 10:
                return R.id.check_10;
            case 11:
                return R.id.check_11;
            case 12:
                return R.id.check_12;
            case 13:
                return R.id.check_13;
            default:
                return 0;
        }
    }

    /**
     * Maps row index 0 to 13 to the row's check-icon view id, and any other index to 0.
     */
    public static int checkIdPicture(int id){
        switch (id) {
            case 0:
                return R.id.picture_0;
            case 1:
                return R.id.picture_1;
            case 2:
                return R.id.picture_2;
            case 3:
                return R.id.picture_3;
            case 4:
                return R.id.picture_4;
            case 5:
                return R.id.picture_5;
            case 6:
                return R.id.picture_6;
            case 7:
                return R.id.picture_7;
            case 8:
                return R.id.picture_8;
            case 9:
                return R.id.picture_9;
            case 10:
                return R.id.picture_10;
            case 11:
                return R.id.picture_11;
            case 12:
                return R.id.picture_12;
            case 13:
                return R.id.picture_13;
            default:
                return 0;
        }
    }

    /**
     * Maps row index 0 to 13 to the row's text view id, and any other index to 0.
     */
    public static int checkIdText(int id){
        switch (id) {
            case 0:
                return R.id.text_0;
            case 1:
                return R.id.text_1;
            case 2:
                return R.id.text_2;
            case 3:
                return R.id.text_3;
            case 4:
                return R.id.text_4;
            case 5:
                return R.id.text_5;
            case 6:
                return R.id.text_6;
            case 7:
                return R.id.text_7;
            case 8:
                return R.id.text_8;
            case 9:
                return R.id.text_9;
            case 10:
                return R.id.text_10;
            case 11:
                return R.id.text_11;
            case 12:
                return R.id.text_12;
            case 13:
                return R.id.text_13;
            default:
                return 0;
        }
    }

    /**
     * Inverts a stored stage string. "true", in any letter case, becomes "false", and everything
     * else, including null or junk, becomes "true", so an item in an unknown state becomes checked
     * on its first tap.
     */
    public String convertBooleanElement(String var) {
        if (Boolean.parseBoolean(var))
            return "false";
        else return "true";
    }

    /**
     * Handles the custom row-tap broadcast, alongside the standard widget broadcasts that the
     * superclass passes to onUpdate and onDeleted.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The widget id is read from the extras and the action is rebuilt from it. Only a
        // broadcast whose action matches "click_list_" plus that same id is treated as a row tap.
        // The default of 0 applies when the extra is missing.
        int appWidgetId = intent.getIntExtra("appWidgetId", 0);
        if (intent.getAction().equals("click_list_"+Integer.toString(appWidgetId))){
            String textDatetime = intent.getStringExtra("time");
            int widgetId = intent.getIntExtra("index", 0);
            // The stored list must be rewritten before the redraw, because updateAppWidget reads
            // item states back from the database.
            recreateListItem(textDatetime, context, widgetId);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            updateAppWidget(context, appWidgetManager, appWidgetId, false);
        }
    }

    /**
     * Rebuilds the list keyed by textDatetime with item idWidget's stage inverted and every other
     * item copied unchanged. It expects that list to exist: an empty lookup throws
     * IndexOutOfBoundsException at get(0). An index past the end matches no item, so the list is
     * saved back unchanged.
     */
    public void recreateListItem(String textDatetime, Context context , int idWidget){
        List<ModelList> modelListList = new SQLiteList(context).loadListOne(textDatetime);
        List<ModelElementList> modelElementList = new ArrayList<>();
        List<ModelElementList> modelElementListArrayList = modelListList.get(0).list;
        for (int i = 0; i <= modelElementListArrayList.size()-1; i++){
            if (i == idWidget){
                modelElementList.add(new ModelElementList(modelElementListArrayList.get(i).text, convertBooleanElement(modelElementListArrayList.get(i).stage)));
            }
            else if (i != idWidget){
                modelElementList.add(new ModelElementList(modelElementListArrayList.get(i).text, modelElementListArrayList.get(i).stage));
            }
        }
        // Items are stored as one JSON string, so the whole element list is serialised with Gson
        // rather than updating a single item.
        Gson gson = new Gson();
        // The list is replaced by deleting its row and saving a new one. Every other field is
        // copied from the loaded list, so only the item states change, and the dateTime key stays
        // the same for the redraw and later taps.
        new SQLiteList(context).deleteList(textDatetime);
        new SQLiteList(context).saveList(modelListList.get(0).dateTime, modelListList.get(0).dateTimeRedact, modelListList.get(0).name, modelListList.get(0).color, modelListList.get(0).importance, modelListList.get(0).notification, gson.toJson(modelElementList));
    }

    /**
     * Redraws every widget the system asks for from its stored data. Widgets with no stored row
     * are skipped by updateAppWidget.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId, false);
        }
    }

    @Override
    public void onEnabled(Context context) {

    }

    @Override
    public void onDisabled(Context context) {

    }

    /**
     * Only the stored rows are removed here. The widgets themselves are gone, so no views are
     * pushed, unlike the deleted branch of updateAppWidget.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            new SQLiteWidgetData(context).deleteWidget(Integer.toString(appWidgetId));
        }
    }

    /**
     * Hides all fourteen checklist rows. GONE rather than INVISIBLE, so hidden rows take no space
     * in the layout.
     */
    public static void recreateViewVisible(RemoteViews remoteViews){
        remoteViews.setViewVisibility(R.id.check_0, View.GONE);
        remoteViews.setViewVisibility(R.id.check_1, View.GONE);
        remoteViews.setViewVisibility(R.id.check_2, View.GONE);
        remoteViews.setViewVisibility(R.id.check_3, View.GONE);
        remoteViews.setViewVisibility(R.id.check_4, View.GONE);
        remoteViews.setViewVisibility(R.id.check_5, View.GONE);
        remoteViews.setViewVisibility(R.id.check_6, View.GONE);
        remoteViews.setViewVisibility(R.id.check_7, View.GONE);
        remoteViews.setViewVisibility(R.id.check_8, View.GONE);
        remoteViews.setViewVisibility(R.id.check_9, View.GONE);
        remoteViews.setViewVisibility(R.id.check_10, View.GONE);
        remoteViews.setViewVisibility(R.id.check_11, View.GONE);
        remoteViews.setViewVisibility(R.id.check_12, View.GONE);
        remoteViews.setViewVisibility(R.id.check_13, View.GONE);
    }

    // maps a transparency level to a white background colour with the matching alpha
    public static int transparentFone(int checkTransparent) {
        switch (checkTransparent) {
            case 100:
                return 0x01ffffff;
            case 99:
                return 0x02ffffff;
            case 98:
                return 0x03ffffff;
            case 97:
                return 0x04ffffff;
            case 96:
                return 0x05ffffff;
            case 95:
                return 0x06ffffff;
            case 94:
                return 0x07ffffff;
            case 93:
                return 0x08ffffff;
            case 92:
                return 0x09ffffff;
            case 91:
                return 0x10ffffff;
            case 90:
                return 0x11ffffff;
            case 89:
                return 0x12ffffff;
            case 88:
                return 0x13ffffff;
            case 87:
                return 0x14ffffff;
            case 86:
                return 0x15ffffff;
            case 85:
                return 0x16ffffff;
            case 84:
                return 0x17ffffff;
            case 83:
                return 0x18ffffff;
            case 82:
                return 0x19ffffff;
            case 81:
                return 0x20ffffff;
            case 80:
                return 0x21ffffff;
            case 79:
                return 0x22ffffff;
            case 78:
                return 0x23ffffff;
            case 77:
                return 0x24ffffff;
            case 76:
                return 0x25ffffff;
            case 75:
                return 0x26ffffff;
            case 74:
                return 0x27ffffff;
            case 73:
                return 0x28ffffff;
            case 72:
                return 0x29ffffff;
            case 71:
                return 0x30ffffff;
            case 70:
                return 0x31ffffff;
            case 69:
                return 0x32ffffff;
            case 68:
                return 0x33ffffff;
            case 67:
                return 0x34ffffff;
            case 66:
                return 0x35ffffff;
            case 65:
                return 0x36ffffff;
            case 64:
                return 0x37ffffff;
            case 63:
                return 0x38ffffff;
            case 62:
                return 0x39ffffff;
            case 61:
                return 0x40ffffff;
            case 60:
                return 0x41ffffff;
            case 59:
                return 0x42ffffff;
            case 58:
                return 0x43ffffff;
            case 57:
                return 0x44ffffff;
            case 56:
                return 0x45ffffff;
            case 55:
                return 0x46ffffff;
            case 54:
                return 0x47ffffff;
            case 53:
                return 0x48ffffff;
            case 52:
                return 0x49ffffff;
            case 51:
                return 0x50ffffff;
            case 50:
                return 0x51ffffff;
            case 49:
                return 0x52ffffff;
            case 48:
                return 0x53ffffff;
            case 47:
                return 0x54ffffff;
            case 46:
                return 0x55ffffff;
            case 45:
                return 0x56ffffff;
            case 44:
                return 0x57ffffff;
            case 43:
                return 0x58ffffff;
            case 42:
                return 0x59ffffff;
            case 41:
                return 0x60ffffff;
            case 40:
                return 0x61ffffff;
            case 39:
                return 0x62ffffff;
            case 38:
                return 0x63ffffff;
            case 37:
                return 0x64ffffff;
            case 36:
                return 0x65ffffff;
            case 35:
                return 0x66ffffff;
            case 34:
                return 0x67ffffff;
            case 33:
                return 0x68ffffff;
            case 32:
                return 0x69ffffff;
            case 31:
                return 0x70ffffff;
            case 30:
                return 0x71ffffff;
            case 29:
                return 0x72ffffff;
            case 28:
                return 0x73ffffff;
            case 27:
                return 0x74ffffff;
            case 26:
                return 0x75ffffff;
            case 25:
                return 0x76ffffff;
            case 24:
                return 0x77ffffff;
            case 23:
                return 0x78ffffff;
            case 22:
                return 0x79ffffff;
            case 21:
                return 0x80ffffff;
            case 20:
                return 0x81ffffff;
            case 19:
                return 0x82ffffff;
            case 18:
                return 0x83ffffff;
            case 17:
                return 0x84ffffff;
            case 16:
                return 0x85ffffff;
            case 15:
                return 0x86ffffff;
            case 14:
                return 0x87ffffff;
            case 13:
                return 0x88ffffff;
            case 12:
                return 0x89ffffff;
            case 11:
                return 0x90ffffff;
            case 10:
                return 0x91ffffff;
            case 9:
                return 0x92ffffff;
            case 8:
                return 0x93ffffff;
            case 7:
                return 0x94ffffff;
            case 6:
                return 0x95ffffff;
            case 5:
                return 0x96ffffff;
            case 4:
                return 0x97ffffff;
            case 3:
                return 0x98ffffff;
            case 2:
                return 0x99ffffff;
            default:
                return 0xffffffff;
        }
    }
}
