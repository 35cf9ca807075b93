/*
 * Edits one checklist. The user types items into a single-column list, sets a title, a color tag
 * and an importance level from a pull-up menu, attaches one scheduled reminder, shares the list as
 * text, or deletes it. The launch extra "enterRedactList" picks the mode: "create" starts empty,
 * while "redact" loads an existing list from extras and snapshots its items so onBackPressed can
 * tell whether anything changed. Click handlers rewrite shared fields such as colorList,
 * importanceList, notification and listElement, and every exit path reads them to build the result
 * code and extras it returns. Reminders are SQLiteNotification rows keyed by a six-digit number
 * and scheduled through AlarmManager.
 */
package ru.midenix.vitser.note;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * The activity is the click listener for the eight toolbar and menu views wired in onCreate, and
 * onClick(View) tells them apart by id. Every other view, including dialog buttons, pickers and
 * option rows, gets its own anonymous listener. Those listeners read and write the same fields as
 * onClick, so a value picked in a dialog is what the exit paths later return.
 */
public class AddListActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Title field. Before a list is returned or moved to the trash table, a blank or
     * whitespace-only title is replaced by the name_list string, so the caller never receives an
     * empty name.
     */
    EditText nameList;
    /**
     * Input for a new item. The watcher in followTheCreation shows or hides the add and cancel
     * buttons depending on whether this field holds any non-blank text.
     */
    EditText textElement;
    /**
     * Items that are shown, shared and returned. The adapter gets this list in its constructor and
     * again through dataChanged. dataChangedActivity can replace the reference with the list the
     * adapter passes back, so the exit paths use whichever list was handed over last.
     */
    List<ModelElementList> listElement;
    RecyclerView recycler_list;
    /**
     * Name of the theme that themeLoad applied. Within this activity it is only assigned.
     */
    String themeMenu;
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    ElementListAdapter elementListAdapter;
    /**
     * Holds this activity. The widget refresh calls in the delete and back paths use it.
     */
    Context context;
    /**
     * Broadcast PendingIntent built by the most recent createAlarm call.
     */
    PendingIntent pendingIntent;
    //элементы
    LinearLayout list_color;
    //значения
    String colorList;
    /**
     * Importance as the text "0" to "5". "0" hides labelImportance, and 1 to 5 show the labels
     * "x1" to "x5".
     */
    String importanceList;
    /**
     * Edit timestamp in "dd.MM.yyyy, HH:mm:ss". It is filled only on the onBackPressed path that
     * returns result code 9.
     */
    String redactDiteTime;
    /**
     * Number, as text, of the SQLiteNotification row attached to this list, or null when there is
     * none. The same number is the PendingIntent request code, so deleteAlarm(notification)
     * targets exactly that alarm.
     */
    String notification;
    /**
     * Repeat choice in the reminder dialog, held as the localized alert_repeat_* label text. The
     * confirm button compares it against those same strings to choose the alarm's seconds.
     */
    String testRepeat;
    /**
     * Time chosen in the reminder dialog, always in 24-hour "HH:mm:ss" form, whatever the display
     * format.
     */
    String testTime;
    /**
     * Date chosen in the reminder dialog, in "dd.MM.yyyy" form.
     */
    String testDate;
    /**
     * Snapshot of the items at launch, built only in redact mode. redactListTest compares the
     * current list against it.
     */
    List<ModelElementList> listTest;
    /**
     * Shows when the attached reminder fires. Tapping it reopens the reminder dialog through
     * list_notification.
     */
    TextView textNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_add_list);

        // Saved so the widget refresh code can use this activity.
        context = this;
        list_color = findViewById(R.id.list_color);
        textNotification = findViewById(R.id.textNotification);

        //Инициализация базовых элементов
        nameList = findViewById(R.id.name_list);
        recycler_list = findViewById(R.id.recycler_list);
        // One vertical span makes the staggered grid behave as a plain single-column list.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recycler_list.setLayoutManager(staggeredGridLayoutManager);
        // The adapter starts on this empty list. Redact mode hands it the loaded list a few steps
        // later.
        listElement = new ArrayList<>();
        elementListAdapter = new ElementListAdapter(listElement, this);
        recycler_list.setAdapter(elementListAdapter);

        textElement = findViewById(R.id.text_element);

        //кнопки
        findViewById(R.id.image_back_list).setOnClickListener(this);
        findViewById(R.id.open_menu_list).setOnClickListener(this);
        findViewById(R.id.list_color).setOnClickListener(this);
        findViewById(R.id.list_importance).setOnClickListener(this);
        findViewById(R.id.delete_list).setOnClickListener(this);
        findViewById(R.id.list_shared).setOnClickListener(this);
        findViewById(R.id.list_notification).setOnClickListener(this);
        findViewById(R.id.background_menu_add).setOnClickListener(this);

        // followTheCreation needs textElement, which is found just above, before it can attach its
        // watcher.
        followTheCreation();
        themeLoad();

        // The "enterRedactList" extra must be present. A missing extra gives null, and the equals
        // call then throws NullPointerException. Any value other than "create" or "redact" leaves
        // colorList, importanceList and testRepeat unassigned.
        if(getIntent().getStringExtra("enterRedactList").equals("create")){
            // Create defaults are no color, importance "0", no reminder and the don't-repeat
            // choice.
            colorList = "";
            importanceList = "0";
            notification = null;
            testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
            dateInitializate("create");
            // With the auto-color option on, the color button shows the reset icon and colorAuto
            // appears. colorList stays "", and the color handler later shows a toast instead of
            // the picker.
            if(Boolean.parseBoolean(new SQLIteOptions(this).loadOptions().get(0).colorNote)){
                ((ImageView)findViewById(R.id.list_color_image)).setImageResource(R.drawable.ic_baseline_format_color_reset_24);
                findViewById(R.id.colorAuto).setVisibility(View.VISIBLE);
            }
        }else if(getIntent().getStringExtra("enterRedactList").equals("redact")){
            // Redact mode replaces the empty list with the deserialized one from the intent. The
            // snapshot is taken on the next line, before the user can edit anything.
            listElement = (List<ModelElementList>) getIntent().getSerializableExtra("elementList");
            // Must run after listElement is assigned and before any edit. Otherwise the snapshot
            // would not hold the launch state, and the change test in onBackPressed would compare
            // against the wrong items.
            initializateRedactListTest();
            colorList = getIntent().getStringExtra("color");
            notification = getIntent().getStringExtra("notification");
            importanceList = getIntent().getStringExtra("importance");
            nameList.setText(getIntent().getStringExtra("nameList"));
            // Points the adapter at the loaded list. It was built with the empty list created
            // earlier.
            elementListAdapter.dataChanged(listElement);
            testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
            // redactNote reads importanceList, colorList and notification, so those are assigned
            // on the lines above before it runs.
            redactNote();
            // Redact mode shows "dateTimeRedact" when it holds a real stamp, otherwise "dateTime".
            dateInitializate("redact");
        }
        // Runs after redactNote, so the listeners it sets on labelImportance and labelColor
        // replace the ones redactNote attached.
        initializateMethods();
    }

    //инициализация функций
    public void initializateMethods(){
        //Объявление кнопок под меню
        findViewById(R.id.labelImportance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opensClosedMenu("opens");
                findViewById(R.id.list_importance).callOnClick();
            }
        });
        // Only forwards the tap. The list_color handler closes the menu itself when it is open.
        findViewById(R.id.labelColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.list_color).callOnClick();
            }
        });
    }

    //инициализатор теста тмеа
    public void themeLoad(){
        // Each known theme name sets the same menu drawable, and only the page background color
        // differs. A missing or unknown name goes to the default branch.
        switch (new SQLiteThemeProgram(this).loadThemeProgram()){
            case"standart":
                findViewById(R.id.box_menu_list).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.add_list_background).setBackgroundColor(Color.parseColor("#20000000"));
                themeMenu = "standart";
                break;
            case"leaves":
                findViewById(R.id.box_menu_list).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.add_list_background).setBackgroundColor(Color.parseColor("#ffffe8"));
                themeMenu = "leaves";
                break;
            case"mexa":
                findViewById(R.id.box_menu_list).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.add_list_background).setBackgroundColor(Color.parseColor("#ffe1e1"));
                themeMenu = "mexa";
                break;
            case"flowers":
                findViewById(R.id.box_menu_list).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.add_list_background).setBackgroundColor(Color.parseColor("#e1eaff"));
                themeMenu = "flowers";
                break;
            case"haki":
                findViewById(R.id.box_menu_list).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.add_list_background).setBackgroundColor(Color.parseColor("#e1ffe9"));
                themeMenu = "haki";
                break;
            case"snowflake":
                findViewById(R.id.box_menu_list).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.add_list_background).setBackgroundColor(Color.parseColor("#e1ffff"));
                themeMenu = "snowflake";
                break;
            case"halloween":
                findViewById(R.id.box_menu_list).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.add_list_background).setBackgroundColor(Color.parseColor("#fff6e1"));
                themeMenu = "halloween";
                break;
            case "steampunk":
                findViewById(R.id.box_menu_list).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.add_list_background).setBackgroundColor(Color.parseColor("#ebe3fa"));
                themeMenu = "steampunk";
                break;
            default:
                // Replaces the stored theme with "standart" so the next load matches a known case,
                // then applies the same look as the "standart" branch.
                new SQLiteThemeProgram(this).deleteThemeProgram();
                new SQLiteThemeProgram(this).saveThemeProgram("standart");
                findViewById(R.id.box_menu_list).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.add_list_background).setBackgroundColor(Color.parseColor("#20000000"));
                themeMenu = "standart";
                break;
        }
    }

    //вывод даты списка
    public void dateInitializate(String enter){
        // Shows the list's timestamp in short form, with the pattern chosen by the 24-hour
        // setting. A time part of 14:07:09 displays as "14:07" in 24-hour mode and "02:07 PM" in
        // 12-hour mode.
        TextView list_time = findViewById(R.id.list_time);
        if(enter.equals("create")){
            SimpleDateFormat sdfFull = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
            SimpleDateFormat sdfNew;
            if(DateFormat.is24HourFormat(this)){
                sdfNew = new SimpleDateFormat("dd MMM yy, HH:mm");
            }else{
                sdfNew = new SimpleDateFormat("dd MMM yy, hh:mm a");
            }
            Date date = null;
            try {
                // Formatting the current time and parsing it back through sdfFull drops the
                // milliseconds. The value shown is the moment the screen opened.
                date = sdfFull.parse(sdfFull.format(Calendar.getInstance().getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            list_time.setText(sdfNew.format(date));
        }else if(enter.equals("redact")){
            // The literal text "null", not a null reference, marks a list that was never edited.
            // In that case the creation stamp "dateTime" is shown, otherwise the last-edit stamp
            // "dateTimeRedact".
            if(getIntent().getStringExtra("dateTimeRedact").equals("null")){
                SimpleDateFormat sdfFull = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                SimpleDateFormat sdfNew;
                if(DateFormat.is24HourFormat(this)){
                    sdfNew = new SimpleDateFormat("dd MMM yy, HH:mm");
                }else{
                    sdfNew = new SimpleDateFormat("dd MMM yy, hh:mm a");
                }
                Date date = null;
                try {
                    // "dateTime" is expected in "dd.MM.yyyy, HH:mm:ss". The same pattern is used
                    // wherever that stamp is written.
                    date = sdfFull.parse(getIntent().getStringExtra("dateTime"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                list_time.setText(sdfNew.format(date));
            }else{
                SimpleDateFormat sdfFull = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                SimpleDateFormat sdfNew;
                if(DateFormat.is24HourFormat(this)){
                    sdfNew = new SimpleDateFormat("dd MMM yy, HH:mm");
                }else{
                    sdfNew = new SimpleDateFormat("dd MMM yy, hh:mm a");
                }
                Date date = null;
                try {
                    date = sdfFull.parse(getIntent().getStringExtra("dateTimeRedact"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                list_time.setText(sdfNew.format(date));
            }
        }
    }

    //отображение меток редактируемого списка
    public void redactNote() {
        // Both labels sit under the menu, and tapping either one reopens its picker.
        ImageView labelColor = findViewById(R.id.labelColor);
        TextView labelImportance = findViewById(R.id.labelImportance);
        //Верстка метки его важности
        switch (importanceList) {
            case "0":
                labelImportance.setVisibility(View.GONE);
                break;
            case "1":
                labelImportance.setVisibility(View.VISIBLE);
                labelImportance.setText("x1");
                break;
            case "2":
                labelImportance.setVisibility(View.VISIBLE);
                labelImportance.setText("x2");
                break;
            case "3":
                labelImportance.setVisibility(View.VISIBLE);
                labelImportance.setText("x3");
                break;
            case "4":
                labelImportance.setVisibility(View.VISIBLE);
                labelImportance.setText("x4");
                break;
            case "5":
                labelImportance.setVisibility(View.VISIBLE);
                labelImportance.setText("x5");
                break;
            default:
                break;
        }
        //передача в кнопку под меню
        labelImportance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.list_importance).callOnClick();
            }
        });
        //верстка метки его цвета
        labelColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.list_color).callOnClick();
            }
        });
        // With auto-color on, the whole color-label switch is skipped and labelColor keeps its
        // layout visibility. Only the button icon and colorAuto change.
        if (Boolean.parseBoolean(new SQLIteOptions(this).loadOptions().get(0).colorNote)) {
            ((ImageView) findViewById(R.id.list_color_image)).setImageResource(R.drawable.ic_baseline_format_color_reset_24);
            findViewById(R.id.colorAuto).setVisibility(View.VISIBLE);
        } else {
            //задание цвета верстки
            switch (colorList) {
                case "":
                    labelColor.setVisibility(View.GONE);
                    break;
                case "yellow":
                    labelColor.setVisibility(View.VISIBLE);
                    labelColor.setBackground(getResources().getDrawable(R.drawable.color_note_red));
                    break;
                case "yellow1":
                    labelColor.setVisibility(View.VISIBLE);
                    labelColor.setBackground(getResources().getDrawable(R.drawable.color_note_yellow));
                    break;
                case "yellow2":
                    labelColor.setVisibility(View.VISIBLE);
                    labelColor.setBackground(getResources().getDrawable(R.drawable.color_note_orange));
                    break;
                case "green":
                    labelColor.setVisibility(View.VISIBLE);
                    labelColor.setBackground(getResources().getDrawable(R.drawable.color_note_green));
                    break;
                case "green1":
                    labelColor.setVisibility(View.VISIBLE);
                    labelColor.setBackground(getResources().getDrawable(R.drawable.color_note_valua));
                    break;
                case "green2":
                    labelColor.setVisibility(View.VISIBLE);
                    labelColor.setBackground(getResources().getDrawable(R.drawable.color_note_blue));
                    break;
                case "lazur":
                    labelColor.setVisibility(View.VISIBLE);
                    labelColor.setBackground(getResources().getDrawable(R.drawable.color_note_purp));
                    break;
                case "lazur1":
                    labelColor.setVisibility(View.VISIBLE);
                    labelColor.setBackground(getResources().getDrawable(R.drawable.color_note_rozoviy));
                    break;
                case "lazur2":
                    labelColor.setVisibility(View.VISIBLE);
                    labelColor.setBackground(getResources().getDrawable(R.drawable.color_note_goluboy));
                    break;
                case "blue":
                    labelColor.setVisibility(View.VISIBLE);
                    labelColor.setBackground(getResources().getDrawable(R.drawable.color_note_salatoviy));
                    break;
                case "blue1":
                    labelColor.setVisibility(View.VISIBLE);
                    labelColor.setBackground(getResources().getDrawable(R.drawable.color_note_seriy));
                    break;
                case "blue2":
                    labelColor.setVisibility(View.VISIBLE);
                    labelColor.setBackground(getResources().getDrawable(R.drawable.color_note_black));
                    break;
                case "rozoviy2":
                    labelColor.setVisibility(View.VISIBLE);
                    labelColor.setBackground(getResources().getDrawable(R.drawable.color_note_rozoviy2));
                    break;
                case "bordoviy":
                    labelColor.setVisibility(View.VISIBLE);
                    labelColor.setBackground(getResources().getDrawable(R.drawable.color_note_bordoviy));
                    break;
                case "bezheviy":
                    labelColor.setVisibility(View.VISIBLE);
                    labelColor.setBackground(getResources().getDrawable(R.drawable.color_note_bezheviy));
                    break;
                default:
                    break;
            }
            // Tapping the reminder time opens the reminder dialog. The same listener is set again
            // after this block, so it is attached in both option states.
            findViewById(R.id.textNotification).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    findViewById(R.id.list_notification).callOnClick();
                }
            });
        }
        // Reads the reminder row by number and expects at least one row, since get(0) is called.
        // Each check reloads the row from SQLiteNotification.
        if(notification != null) {
            textNotification.setVisibility(View.VISIBLE);
            // A "performed" reminder is struck through. Whatever the state, the line after this
            // if-chain sets the text to the formatted reminder date.
            if(new SQLiteNotification(this).loadNotificationOnce(notification).get(0).state.equals("performed")){
                textNotification.setPaintFlags(textNotification.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                textNotification.setText(dateNotification(new SQLiteNotification(this).loadNotificationOnce(notification).get(0).date));
            }else if(new SQLiteNotification(this).loadNotificationOnce(notification).get(0).state.equals("waiting")) {
                textNotification.setText(dateNotification(new SQLiteNotification(this).loadNotificationOnce(notification).get(0).date));
            }
            textNotification.setText(dateNotification(new SQLiteNotification(this).loadNotificationOnce(notification).get(0).date));
        }
        findViewById(R.id.textNotification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.list_notification).callOnClick();
            }
        });
    }

    //изменение даты и времени в строку
    public String dateNotification(String date){
        // Turns a "dd.MM.yyyy, HH:mm:ss" stamp into day, short month and time without the year. A
        // time part of 14:30:00 becomes "14:30", or "02:30 PM" on a 12-hour device.
        SimpleDateFormat sdfFull = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        SimpleDateFormat sdfNew;
        if(DateFormat.is24HourFormat(this)){
            sdfNew = new SimpleDateFormat("dd MMM, HH:mm");
        }else{
            sdfNew = new SimpleDateFormat("dd MMM, hh:mm a");
        }
        Date date1 = null;
        try {
            date1 = sdfFull.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdfNew.format(date1);
    }

    //установка уведомления
    public void createAlarm(Calendar calendar, List<NotificationModel> listElement){
        // Only the first model in the list is read. Every caller here passes a one-element list
        // holding the new reminder.
        Long timeMillis = calendar.getTimeInMillis();
        AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, MyReceiver.class);
        // The target class and action must match the Intent in deleteAlarm. PendingIntent matching
        // ignores extras, so the request code below is what separates one reminder's alarm from
        // another's.
        intent.setAction("MY_NOTIFICATION_CALL");
        intent.putExtra("header", listElement.get(0).header);
        intent.putExtra("description",  listElement.get(0).description);
        intent.putExtra("date",  listElement.get(0).date);
        intent.putExtra("repeat",  listElement.get(0).repeat);
        intent.putExtra("state",  listElement.get(0).state);
        intent.putExtra("email",  listElement.get(0).email);
        intent.putExtra("number",  listElement.get(0).number);
        intent.putExtra("counter",  listElement.get(0).counter);
        intent.putExtra("timeMillis", timeMillis);
        // Tags the broadcast with "list" so the receiver gets this marker along with the reminder
        // fields.
        intent.putExtra("controllLayout", "list");
        // The reminder number, parsed as an int, is the request code, so the text must be numeric.
        // FLAG_UPDATE_CURRENT makes a reused number replace the extras of the existing
        // PendingIntent instead of creating a second one.
        pendingIntent = PendingIntent.getBroadcast(this, Integer.parseInt(listElement.get(0).number), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP with setExact fires at the wall-clock time in timeMillis and may wake the
        // device.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeMillis, pendingIntent);
        // Resets the repeat choice to don't-repeat after scheduling, so the dialog for a new
        // reminder does not carry over the last choice.
        testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
    }

    //отмена уведомления
    public void deleteAlarm(String number){
        // Builds a PendingIntent equal to the one createAlarm made: same receiver class, same
        // action, same request code. AlarmManager.cancel then finds and removes that alarm without
        // needing the extras.
        AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, MyReceiver.class);
        intent.setAction("MY_NOTIFICATION_CALL");
        alarmManager.cancel(PendingIntent.getBroadcast(this, Integer.parseInt(number), intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    //указатель изменения
    public boolean redactNotificationTest(){
        // Returns true only when the reminder number matches the one at launch. For example,
        // launch null and now "123456" gives false; launch "123456" and now null gives false; both
        // null gives true; both set gives true only if the texts are equal.
        boolean test = false;
        if(getIntent().getStringExtra("notification") == null & notification != null){
            test = false;
        }else if(notification == null & getIntent().getStringExtra("notification") != null){
            test = false;
        }else if(notification == null & getIntent().getStringExtra("notification") == null){
            test = true;
        }else if (notification != null & getIntent().getStringExtra("notification") != null){
            if(notification.equals(getIntent().getStringExtra("notification"))){
                test = true;
            }else{
                test = false;
            }
        }
        return  test;
    }

    //тест листов для редакта
    public void initializateRedactListTest(){
        // Copies text and stage into new ModelElementList objects, so changes to the objects held
        // in listElement do not reach the snapshot.
        listTest = new ArrayList<>();
        for(int i = 0; i <= listElement.size()-1; i++){
            listTest.add(new ModelElementList(listElement.get(i).text, listElement.get(i).stage));
        }
    }

    //указатель изменения
    public boolean redactListTest(){
        // A different count means the list changed. Items are then compared position by position
        // on text and stage, so a reorder with the same items also counts as a change. listTest
        // must exist, which holds only in redact mode.
        if(listTest.size() != listElement.size()){
            return false;
        }
        for(int i = 0; i <= listElement.size()-1; i++){
            if(!listElement.get(i).text.equals(listTest.get(i).text)
            || !listElement.get(i).stage.equals(listTest.get(i).stage)){
                return false;
            }
        }
        return true;
    }

    //Указатель изменения List
    public void recreateList(String dateTime){
        // The stored row keyed by dateTime is deleted and saved again. Every field except the
        // notification and the elements comes from the launching intent; the elements are the
        // current list as Gson JSON.
        Gson gson = new Gson();
        // Deleting first and then saving replaces the row under this key instead of adding a
        // second one. Callers pass the launch "dateTime".
        new SQLiteList(this).deleteList(dateTime);
        new SQLiteList(this).saveList(
                getIntent().getStringExtra("dateTime"),
                getIntent().getStringExtra("dateTimeRedact"),
                getIntent().getStringExtra("nameList"),
                getIntent().getStringExtra("color"),
                getIntent().getStringExtra("importance"),
                notification,
                gson.toJson(listElement));
    }

    //Указатель изменения без уведомления
    public void recreateListDelete(String dateTime){
        // This is the same rewrite as recreateList, but the notification column is saved as null.
        new SQLiteList(this).deleteList(dateTime);
        new SQLiteList(this).saveList(
                getIntent().getStringExtra("dateTime"),
                getIntent().getStringExtra("dateTimeRedact"),
                getIntent().getStringExtra("nameList"),
                getIntent().getStringExtra("color"),
                getIntent().getStringExtra("importance"),
                null,
                new Gson().toJson(listElement));
    }

    //анимация кнопок ввода элемента
    public void animationDeleteAdd(String modes){
        // In both modes, visibility is set before the animations start. The left and right lines
        // and the two buttons always open or close together, with the same value of 400.
        if(modes.equals("closed")){
            findViewById(R.id.left_line).setVisibility(View.INVISIBLE);
            findViewById(R.id.right_line).setVisibility(View.INVISIBLE);
            findViewById(R.id.cancel_create_element).setVisibility(View.INVISIBLE);
            findViewById(R.id.enter_create_element).setVisibility(View.INVISIBLE);
            new Animation().animationsView(this, (TextView) findViewById(R.id.left_line), "move_left", 400);
            new Animation().animationsView(this, (TextView) findViewById(R.id.right_line), "move_right", 400);
            new Animation().animationsView(this, (ImageView) findViewById(R.id.cancel_create_element), "closed", 400);
            new Animation().animationsView(this, (ImageView) findViewById(R.id.enter_create_element), "closed", 400);
        }else if(modes.equals("opens")){
            findViewById(R.id.left_line).setVisibility(View.VISIBLE);
            findViewById(R.id.right_line).setVisibility(View.VISIBLE);
            findViewById(R.id.cancel_create_element).setVisibility(View.VISIBLE);
            findViewById(R.id.enter_create_element).setVisibility(View.VISIBLE);
            new Animation().animationsView(this, (TextView) findViewById(R.id.left_line), "come_from_the_left", 400);
            new Animation().animationsView(this, (TextView) findViewById(R.id.right_line), "come_from_the_right", 400);
            new Animation().animationsView(this, (ImageView) findViewById(R.id.cancel_create_element), "opens", 400);
            new Animation().animationsView(this, (ImageView) findViewById(R.id.enter_create_element), "opens", 400);
        }
    }

    //даные для RecyclerView
    public void dataChangedActivity(List<ModelElementList> list){
        // The fresh ArrayList is replaced on the next line. listElement ends up as the very list
        // passed in, so later adds, size checks and returns act on the caller's list.
        listElement = new ArrayList<>();
        listElement = list;
    }

    //указатель для строки с вводом
    public void followTheCreation(){
        textElement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Whitespace-only text counts as empty. While the field stays blank, each change
                // runs the closing animation again.
                if(textElement.getText().toString().trim().length() == 0){
                    animationDeleteAdd("closed");
                }else if(findViewById(R.id.left_line).isShown() == false){
                    animationDeleteAdd("opens");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        findViewById(R.id.cancel_create_element).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also fires onTextChanged with empty text, which closes the
                // buttons through the watcher as well.
                textElement.setText(null);
                animationDeleteAdd("closed");
            }
        });
        findViewById(R.id.enter_create_element).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new item starts with stage "false" and keeps the text as typed, surrounding
                // spaces included. The add button is visible only while the field holds non-blank
                // text.
                listElement.add(new ModelElementList(textElement.getText().toString(), "false"));
                elementListAdapter.dataChanged(listElement);
                // Reuses the cancel handler to clear the field and hide the buttons after adding.
                findViewById(R.id.cancel_create_element).callOnClick();
            }
        });
    }

    //Блок для открытия и закрытия меню
    public void opensClosedMenu(String modes){
        // Controls the dimmed backdrop and the pull-up menu box. Tapping the backdrop
        // (background_menu_add) closes the menu through onClick.
        if(modes.equals("opens")){
            findViewById(R.id.background_menu_add).setVisibility(View.VISIBLE);
            findViewById(R.id.box_dop_menu_list).setVisibility(View.VISIBLE);
            new Animation().animationsView(this, (RelativeLayout) findViewById(R.id.background_menu_add), "alpha_open", 300);
            new Animation().animationsView(this, (LinearLayout) findViewById(R.id.box_dop_menu_list), "come_from_the_bottom", 300);
        }else if(modes.equals("closed")){
            // Closing also folds the importance picker, so the menu always reopens with the picker
            // collapsed.
            closeImportanceBox("closed");
            findViewById(R.id.background_menu_add).setVisibility(View.INVISIBLE);
            findViewById(R.id.box_dop_menu_list).setVisibility(View.INVISIBLE);
            new Animation().animationsView(this, (RelativeLayout) findViewById(R.id.background_menu_add), "alpha_closed", 300);
            new Animation().animationsView(this, (LinearLayout) findViewById(R.id.box_dop_menu_list), "move_bottom", 300);
        }
    }

    //указатель для открытия\закрытия боксов важности note
    public void closeImportanceBox(String modes){
        // The picker's open state is read elsewhere from addListImportance being GONE, and the
        // button background switches to match it.
        if(modes.equals("opens")){
            findViewById(R.id.list_importance).setBackground(getResources().getDrawable(R.drawable.style_bacgrounde_use));
            findViewById(R.id.addListImportance).setVisibility(View.VISIBLE);
        }else if(modes.equals("closed")){
            findViewById(R.id.list_importance).setBackground(getResources().getDrawable(R.drawable.style_108));
            findViewById(R.id.addListImportance).setVisibility(View.GONE);
        }
    }

    //скрипт для печати с тостами
    public void toastRedact(String text, String type){
        // Every type inflates toast_delete_model and sets its text. "empty" keeps the layout's own
        // icon, the other five types swap in an icon for their type, and an unknown type shows
        // nothing.
        View viewGroup = null;
        if(type.equals("empty")) {
            viewGroup = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView customTextToast = viewGroup.findViewById(R.id.customToastDeleteText);
            customTextToast.setText(text);
            Toast toast = new Toast(this);
            toast.setDuration(toast.LENGTH_SHORT);
            toast.setView(viewGroup);
            toast.show();
        } else if (type.equals("complete")) {
            viewGroup = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView customTextToast = viewGroup.findViewById(R.id.customToastDeleteText);
            customTextToast.setText(text);
            ((ImageView)viewGroup.findViewById(R.id.customToastDeleteImage)).setImageResource(R.drawable.ic_delete_menu_icon);
            Toast toast = new Toast(this);
            toast.setDuration(toast.LENGTH_SHORT);
            toast.setView(viewGroup);
            toast.show();
        } else if(type.equals("block")){
            viewGroup = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView customTextToast = viewGroup.findViewById(R.id.customToastDeleteText);
            customTextToast.setText(text);
            ((ImageView)viewGroup.findViewById(R.id.customToastDeleteImage)).setImageResource(R.drawable.ic_baseline_error_outline_24);
            Toast toast = new Toast(this);
            toast.setDuration(toast.LENGTH_SHORT);
            toast.setView(viewGroup);
            toast.show();
        } else if(type.equals("notificationOk")){
            viewGroup = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView customTextToast = viewGroup.findViewById(R.id.customToastDeleteText);
            customTextToast.setText(text);
            ((ImageView)viewGroup.findViewById(R.id.customToastDeleteImage)).setImageResource(R.drawable.ic_baseline_alarm_on_24);
            Toast toast = new Toast(this);
            toast.setDuration(toast.LENGTH_SHORT);
            toast.setView(viewGroup);
            toast.show();
        }else if(type.equals("notificationDelete")){
            viewGroup = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView customTextToast = viewGroup.findViewById(R.id.customToastDeleteText);
            customTextToast.setText(text);
            ((ImageView)viewGroup.findViewById(R.id.customToastDeleteImage)).setImageResource(R.drawable.ic_baseline_alarm_off_24);
            Toast toast = new Toast(this);
            toast.setDuration(toast.LENGTH_SHORT);
            toast.setView(viewGroup);
            toast.show();
        }else if(type.equals("autoColor")){
            viewGroup = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView customTextToast = viewGroup.findViewById(R.id.customToastDeleteText);
            customTextToast.setText(text);
            ((ImageView)viewGroup.findViewById(R.id.customToastDeleteImage)).setImageResource(R.drawable.ic_baseline_format_color_reset_24);
            Toast toast = new Toast(this);
            toast.setDuration(toast.LENGTH_SHORT);
            toast.setView(viewGroup);
            toast.show();
        }else if(type.equals("okey")){
            viewGroup = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView customTextToast = viewGroup.findViewById(R.id.customToastDeleteText);
            customTextToast.setText(text);
            ((ImageView)viewGroup.findViewById(R.id.customToastDeleteImage)).setImageResource(R.drawable.ic_baseline_create_24);
            Toast toast = new Toast(this);
            toast.setDuration(toast.LENGTH_SHORT);
            toast.setView(viewGroup);
            toast.show();
        }
    }

    //Указатель для нажатий
    @Override
    public void onClick(View view) {
        // Handles the eight views registered in onCreate. Buttons that act on the list close the
        // menu first so the menu does not stay open behind a dialog.
        switch (view.getId()) {
            case R.id.image_back_list:
                onBackPressed();
                break;
            case R.id.open_menu_list:
                // Toggles the menu. isShown is also false when an ancestor view is hidden.
                if(findViewById(R.id.box_dop_menu_list).isShown()){
                    opensClosedMenu("closed");
                }else{
                    opensClosedMenu("opens");
                }
                break;
            case R.id.background_menu_add:
                opensClosedMenu("closed");
                break;
            case R.id.list_color:
                // Closes the menu and folds the importance picker before choosing a color.
                if(findViewById(R.id.box_dop_menu_list).isShown()){
                    opensClosedMenu("closed");
                    closeImportanceBox("closed");
                }
                // With the auto-color option on, manual colors are blocked and only a toast
                // explains why.
                if(Boolean.parseBoolean(new SQLIteOptions(this).loadOptions().get(0).colorNote)){
                    toastRedact(getString(R.string.toast_avto_color), "autoColor");
                }else {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    View boxColor = LayoutInflater.from(this).inflate(R.layout.color_note, null);
                    alertDialog.setView(boxColor);
                    AlertDialog alertDialogList = alertDialog.create();
                    // The dialog's child views exist only once it is shown, so the findViewById
                    // calls and listeners below must come after show().
                    alertDialogList.show();
                    //при нажатии отменить
                    alertDialogList.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialogList.dismiss();
                        }
                    });
                    //Перечень всех цветов
                    alertDialogList.findViewById(R.id.color_white).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorList = "";
                            alertDialogList.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.GONE);
                        }
                    });
                    alertDialogList.findViewById(R.id.color_yellow).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorList = "yellow";
                            alertDialogList.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_red));
                        }
                    });
                    alertDialogList.findViewById(R.id.color_yellow1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorList = "yellow1";
                            alertDialogList.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_yellow));
                        }
                    });
                    alertDialogList.findViewById(R.id.color_yellow2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorList = "yellow2";
                            alertDialogList.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_orange));
                        }
                    });
                    alertDialogList.findViewById(R.id.color_green).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorList = "green";
                            alertDialogList.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_green));
                        }
                    });
                    alertDialogList.findViewById(R.id.color_green1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorList = "green1";
                            alertDialogList.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_valua));
                        }
                    });
                    alertDialogList.findViewById(R.id.color_green2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorList = "green2";
                            alertDialogList.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_blue));
                        }
                    });
                    alertDialogList.findViewById(R.id.color_lazur).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorList = "lazur";
                            alertDialogList.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_purp));
                        }
                    });
                    alertDialogList.findViewById(R.id.color_lazur1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorList = "lazur1";
                            alertDialogList.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_rozoviy));
                        }
                    });
                    alertDialogList.findViewById(R.id.color_lazur2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorList = "lazur2";
                            alertDialogList.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_goluboy));
                        }
                    });
                    alertDialogList.findViewById(R.id.color_blue).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorList = "blue";
                            alertDialogList.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_salatoviy));
                        }
                    });
                    alertDialogList.findViewById(R.id.color_blue1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorList = "blue1";
                            alertDialogList.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_seriy));
                        }
                    });
                    alertDialogList.findViewById(R.id.color_blue2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorList = "blue2";
                            alertDialogList.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_black));
                        }
                    });
                    alertDialogList.findViewById(R.id.color_rozoviy2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorList = "rozoviy2";
                            alertDialogList.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_rozoviy2));
                        }
                    });
                    alertDialogList.findViewById(R.id.color_bordoviy).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorList = "bordoviy";
                            alertDialogList.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_bordoviy));
                        }
                    });
                    alertDialogList.findViewById(R.id.color_bezheviy).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorList = "bezheviy";
                            alertDialogList.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_bezheviy));
                        }
                    });
                }
                break;
            case R.id.list_importance:
                //Открытие и закрытие инструмента для выбора важности
                if(findViewById(R.id.addListImportance).getVisibility() == View.GONE){
                    closeImportanceBox("opens");
                }else{
                    closeImportanceBox("closed");
                }
                // The six option listeners are set again on every tap. setOnClickListener replaces
                // the previous listener, so they do not stack. Each option closes the menu, which
                // also folds the picker, and sets importanceList to its digit.
                findViewById(R.id.linearInportanceNone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        opensClosedMenu("closed");
                        importanceList = "0";
                        ((TextView)findViewById(R.id.labelImportance)).setVisibility(View.GONE);
                    }
                });
                findViewById(R.id.linearInportance1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        opensClosedMenu("closed");
                        importanceList = "1";
                        TextView labelImportance = findViewById(R.id.labelImportance);
                        labelImportance.setVisibility(View.VISIBLE);
                        labelImportance.setText("x1");
                    }
                });
                findViewById(R.id.linearInportance2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        opensClosedMenu("closed");
                        importanceList = "2";
                        TextView labelImportance = findViewById(R.id.labelImportance);
                        labelImportance.setVisibility(View.VISIBLE);
                        labelImportance.setText("x2");
                    }
                });
                findViewById(R.id.linearInportance3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        opensClosedMenu("closed");
                        importanceList = "3";
                        TextView labelImportance = findViewById(R.id.labelImportance);
                        labelImportance.setVisibility(View.VISIBLE);
                        labelImportance.setText("x3");;
                    }
                });
                findViewById(R.id.linearInportance4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        opensClosedMenu("closed");
                        importanceList = "4";
                        TextView labelImportance = findViewById(R.id.labelImportance);
                        labelImportance.setVisibility(View.VISIBLE);
                        labelImportance.setText("x4");;
                    }
                });
                findViewById(R.id.linearInportance5).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        opensClosedMenu("closed");
                        importanceList = "5";
                        TextView labelImportance = findViewById(R.id.labelImportance);
                        labelImportance.setVisibility(View.VISIBLE);
                        labelImportance.setText("x5");
                    }
                });
                break;
            case R.id.list_shared:
                opensClosedMenu("closed");
                closeImportanceBox("closed");
                //код на преобразование листа в текст
                String nameListL = "";
                String elementListL = "";
                if(listElement.size() == 0){
                    toastRedact(getString(R.string.toast_list_empty), "block");
                }else {
                    // With a blank title, the name_list string heads the text and each item is
                    // prefixed " •", giving " •milk". With the title "Shop" and items milk and
                    // bread, the result is "Shop:\n• milk\n• bread\n".
                    if (nameList.getText().toString().trim().length() == 0) {
                        for (int i = 0; i <= listElement.size() - 1; i++) {
                            elementListL = elementListL + " \u2022" + listElement.get(i).text + "\n";
                        }
                        nameListL = getString(R.string.name_list) + ":" + "\n" + elementListL;
                    } else {
                        for (int i = 0; i <= listElement.size() - 1; i++) {
                            elementListL = elementListL + "\u2022 " + listElement.get(i).text + "\n";
                        }
                        nameListL = nameList.getText().toString() + ":" + "\n" + elementListL;
                    }
                    // ACTION_SEND with text/plain goes through a chooser titled with intent_share.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, nameListL);
                    startActivity(Intent.createChooser(intent, getString(R.string.intent_share)));
                }
                break;
            case R.id.list_notification:
                opensClosedMenu("closed");
                closeImportanceBox("closed");
                // A reminder needs at least one item, because its body is built from the items.
                if(listElement.size() == 0){
                    toastRedact(getResources().getString(R.string.toast_list_empty), "block");
                }else {
                    SQLiteNotification sqLiteNotification = new SQLiteNotification(this);
                    // Loaded with the current reminder number. The handlers below call get(0) only
                    // when notification is set, and the confirm button keeps this list in step
                    // with the row it creates.
                    List<NotificationModel> listList = sqLiteNotification.loadNotificationOnce(notification);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    View boxNotification = LayoutInflater.from(this).inflate(R.layout.notification_note_create, null);
                    alertDialog.setView(boxNotification);
                    AlertDialog alertDialogNotificationCreate = alertDialog.create();
                    alertDialogNotificationCreate.show();
                    //если есть уведомление
                    if (notification != null) {
                        ((TextView) alertDialogNotificationCreate.findViewById(R.id.enterButtonNotificationCreate)).setText(R.string.alert_notification_refresh_text);
                        ImageView imageDelete = alertDialogNotificationCreate.findViewById(R.id.imageDeleteRedactNotification);
                        imageDelete.setVisibility(View.VISIBLE);
                        imageDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //Кнопка для удаления уведомления
                                sqLiteNotification.delete(listList.get(0).number);
                                deleteAlarm(listList.get(0).number);
                                toastRedact(getString(R.string.toast_delete_one_notification), "notificationDelete");
                                alertDialogNotificationCreate.dismiss();
                                // Create mode has no stored row yet, so only redact mode rewrites
                                // the database here.
                                if (getIntent().getStringExtra("enterRedactList").equals("redact")) {
                                    recreateListDelete(getIntent().getStringExtra("dateTime"));
                                }
                                findViewById(R.id.textNotification).setVisibility(View.GONE);
                                notification = null;
                            }
                        });
                    }
                    //Кнопка подтверждения
                    alertDialogNotificationCreate.findViewById(R.id.enterButtonNotificationCreate).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This local shadows the testTime field, which is read through
                            // AddListActivity.this. It combines the picks, for example testDate
                            // plus ", " plus "14:30:00".
                            String testTime = testDate + ", " + AddListActivity.this.testTime;
                            // The pattern ends at minutes, and parse(String) ignores the trailing
                            // ":ss". todayTime is now cut to minutes the same way, so the check
                            // works at minute precision. If it is now 14:30:40, choosing 14:30 is
                            // rejected as equal, while 14:31 is accepted.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm");
                            Date date = null;
                            Date todayTime = null;
                            try {
                                date = simpleDateFormat.parse(testTime);
                                todayTime = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
                                if (date.compareTo(todayTime) > 0) {
                                    //При отсутствии элементов
                                    if(listElement.size() == 0){
                                        toastRedact(getResources().getString(R.string.toast_list_empty), "block");
                                    }else {
                                        toastRedact(getString(R.string.notification_enter_ok), "notificationOk");
                                        SQLiteNotification sqLiteNotification = new SQLiteNotification(AddListActivity.this);
                                        //при наличии уже созданного уведомления
                                        if (notification != null) {
                                            if (listList.get(0).state.equals("waiting")) {
                                                deleteAlarm(listList.get(0).number);
                                            }
                                            sqLiteNotification.delete(listList.get(0).number);
                                            listList.remove(0);
                                        }
                                        // nextInt(899999) returns 0 to 899998. Adding 100000 gives
                                        // a six-digit number from 100000 to 999998.
                                        int rand1 = new Random().nextInt(999999 - 100000) + 100000;
                                        String list = "";
                                        // The reminder body lists every item as " •text" on its
                                        // own line.
                                        for (int i = 0; i <= listElement.size() - 1; i++) {
                                            list = list + " •" + listElement.get(i).text + "" + "\n";
                                        }
                                        String nameListL = "";
                                        // A blank title makes the name_list string the reminder
                                        // header, matching the title the list gets on exit.
                                        if (nameList.getText().toString().trim().length() == 0) {
                                            nameListL = getString(R.string.name_list);
                                        } else {
                                            nameListL = AddListActivity.this.nameList.getText().toString();
                                        }
                                        // The new row starts as "waiting" with counter "0", and
                                        // the email comes from the launch extra.
                                        sqLiteNotification.save(nameListL, list, testTime, testRepeat, "waiting", getIntent().getStringExtra("email"), Integer.toString(rand1), "0");
                                        // Keeps the new row at index 0 so the pickers and a second
                                        // confirm in this same dialog read the new reminder.
                                        listList.add(new NotificationModel(nameListL, list, testTime, testRepeat, "waiting", getIntent().getStringExtra("email"), Integer.toString(rand1), "0"));
                                        Calendar calendar = Calendar.getInstance();
                                        // The alarm calendar takes the chosen date and time. Its
                                        // seconds are then replaced according to the repeat
                                        // choice.
                                        calendar.setTime(new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss").parse(testTime));
                                        // Don't-repeat sets the seconds to 0, daily to 2, weekly
                                        // to 4 and monthly to 6, so a weekly reminder at 14:30
                                        // fires at 14:30:04. A repeat text matching none of these
                                        // keeps the seconds taken from testTime.
                                        if (testRepeat.equals(getResources().getString(R.string.alert_repeat_dontRepeat))) {
                                            calendar.set(Calendar.SECOND, 0);
                                        } else if (testRepeat.equals(getResources().getString(R.string.alert_repeat_day))) {
                                            calendar.set(Calendar.SECOND, 2);
                                        } else if (testRepeat.equals(getResources().getString(R.string.alert_repeat_week))) {
                                            calendar.set(Calendar.SECOND, 4);
                                        } else if (testRepeat.equals(getResources().getString(R.string.alert_repeat_month))) {
                                            calendar.set(Calendar.SECOND, 6);
                                        }
                                        List<NotificationModel> elementNotification = new ArrayList<>();
                                        elementNotification.add(new NotificationModel(nameListL, list, testTime, testRepeat, "waiting", getIntent().getStringExtra("email"), Integer.toString(rand1), "0"));
                                        createAlarm(calendar, elementNotification);
                                        alertDialogNotificationCreate.dismiss();
                                        // notification is set only after the alarm is scheduled,
                                        // and recreateList below saves this new number.
                                        notification = Integer.toString(rand1);
                                        // Only redact mode has a stored row to rewrite. Create
                                        // mode passes the number back through the result extras
                                        // instead.
                                        if (getIntent().getStringExtra("enterRedactList").equals("redact")) {
                                            recreateList(getIntent().getStringExtra("dateTime"));
                                        }
                                        textNotification.setVisibility(View.VISIBLE);
                                        textNotification.setText(dateNotification(testTime));
                                        // Clearing the strike-through flag removes any one left
                                        // from an earlier "performed" notification.
                                        textNotification.setPaintFlags(textNotification.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                        findViewById(R.id.textNotification).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                findViewById(R.id.list_notification).callOnClick();
                                            }
                                        });
                                    }
                                } else if (date.compareTo(todayTime) < 0) {
                                    toastRedact(getString(R.string.notification_toast_no_enter_time), "block");
                                } else if (date.compareTo(todayTime) == 0) {
                                    toastRedact(getString(R.string.notification_toast_no_enter_time), "block");
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    alertDialogNotificationCreate.findViewById(R.id.backButtonNotificationCreate).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialogNotificationCreate.dismiss();
                        }
                    });
                    //Кнопки для изменения значений
                    TextView enterTimeCreate = alertDialogNotificationCreate.findViewById(R.id.enterTimeCreate);
                    TextView enterDateCreate = alertDialogNotificationCreate.findViewById(R.id.enterDateCreate);
                    TextView enterRepeatCreate = alertDialogNotificationCreate.findViewById(R.id.enterRepeatCreate);
                    //Задание времени
                    if (DateFormat.is24HourFormat(this)) {
                        if (notification != null) {
                            SimpleDateFormat sdfFull = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                            try {
                                SimpleDateFormat sdfNew = new SimpleDateFormat("HH:mm:ss");
                                testTime = sdfNew.format(sdfFull.parse(listList.get(0).date));
                                sdfNew = new SimpleDateFormat("HH:mm");
                                enterTimeCreate.setText(sdfNew.format(sdfFull.parse(listList.get(0).date)));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            SimpleDateFormat sdfNew = new SimpleDateFormat("HH:mm:ss");
                            testTime = sdfNew.format(new Date());
                            sdfNew = new SimpleDateFormat("HH:mm");
                            enterTimeCreate.setText(sdfNew.format(new Date()));
                        }
                    } else {
                        if (notification != null) {
                            SimpleDateFormat sdfFull = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                            try {
                                SimpleDateFormat sdfNew = new SimpleDateFormat("HH:mm:ss");
                                testTime = sdfNew.format(sdfFull.parse(listList.get(0).date));
                                sdfNew = new SimpleDateFormat("hh:mm a");
                                enterTimeCreate.setText(sdfNew.format(sdfFull.parse(listList.get(0).date)));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            SimpleDateFormat sdfNew = new SimpleDateFormat("HH:mm:ss");
                            testTime = sdfNew.format(new Date());
                            sdfNew = new SimpleDateFormat("hh:mm a");
                            enterTimeCreate.setText(sdfNew.format(new Date()));
                        }
                    }
                    //Задание необходимых значений даты
                    if (notification != null) {
                        SimpleDateFormat sdfFull = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                        try {
                            SimpleDateFormat sdfNew = new SimpleDateFormat("dd.MM.yyyy");
                            testDate = sdfNew.format(sdfFull.parse(listList.get(0).date));
                            sdfNew = new SimpleDateFormat("d MMMM");
                            enterDateCreate.setText(sdfNew.format(sdfFull.parse(listList.get(0).date)));
                            enterRepeatCreate.setText(listList.get(0).repeat);
                            testRepeat = listList.get(0).repeat;
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        testDate = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
                        enterDateCreate.setText(new SimpleDateFormat("d MMMM").format(new Date()));
                    }
                    //код кнопки повтора
                    enterRepeatCreate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddListActivity.this);
                            View boxAlert = LayoutInflater.from(AddListActivity.this).inflate(R.layout.model_notification_repeat, null);
                            alertDialog.setView(boxAlert);
                            alertDialog.setTitle(R.string.alert_repeat_title);
                            alertDialog.setIcon(R.drawable.ic_baseline_date_range_24);
                            alertDialog.setPositiveButton(getResources().getString(R.string.alert_back), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            AlertDialog alertDialogRepeatAlert = alertDialog.create();
                            alertDialogRepeatAlert.show();
                            alertDialogRepeatAlert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#626e76"));
                            RadioGroup radioGroup = alertDialogRepeatAlert.findViewById(R.id.radioGroupRepeat);
                            // Preselects the radio button that matches the label. check() runs
                            // before the change listener is attached, so this preselection does
                            // not fire the listener and close the dialog.
                            if (getResources().getString(R.string.alert_repeat_dontRepeat).equals(enterRepeatCreate.getText())) {
                                testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
                                radioGroup.check(R.id.radioDont);
                            } else if (getResources().getString(R.string.alert_repeat_day).equals(enterRepeatCreate.getText())) {
                                testRepeat = getResources().getString(R.string.alert_repeat_day);
                                radioGroup.check(R.id.radioDay);
                            } else if (getResources().getString(R.string.alert_repeat_week).equals(enterRepeatCreate.getText())) {
                                testRepeat = getResources().getString(R.string.alert_repeat_week);
                                radioGroup.check(R.id.radioWeek);
                            } else if (getResources().getString(R.string.alert_repeat_month).equals(enterRepeatCreate.getText())) {
                                testRepeat = getResources().getString(R.string.alert_repeat_month);
                                radioGroup.check(R.id.radioMonth);
                            }
                            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                    // Picking any option updates both the label and testRepeat,
                                    // then closes the dialog immediately.
                                    switch (i) {
                                        case R.id.radioDont:
                                            enterRepeatCreate.setText(getResources().getString(R.string.alert_repeat_dontRepeat));
                                            testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
                                            alertDialogRepeatAlert.dismiss();
                                            break;
                                        case R.id.radioDay:
                                            enterRepeatCreate.setText(getResources().getString(R.string.alert_repeat_day));
                                            testRepeat = getResources().getString(R.string.alert_repeat_day);
                                            alertDialogRepeatAlert.dismiss();
                                            break;
                                        case R.id.radioWeek:
                                            enterRepeatCreate.setText(getResources().getString(R.string.alert_repeat_week));
                                            testRepeat = getResources().getString(R.string.alert_repeat_week);
                                            alertDialogRepeatAlert.dismiss();
                                            break;
                                        case R.id.radioMonth:
                                            enterRepeatCreate.setText(getResources().getString(R.string.alert_repeat_month));
                                            testRepeat = getResources().getString(R.string.alert_repeat_month);
                                            alertDialogRepeatAlert.dismiss();
                                            break;
                                    }
                                }
                            });
                        }
                    });
                    //код кнопки рабочей даты
                    enterDateCreate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The picker starts at the existing reminder's date or at today.
                            // Calendar.MONTH and the DatePicker month are both zero-based, so the
                            // month passes through unchanged.
                            int year = 0;
                            int month = 0;
                            int day = 0;
                            if (notification != null) {
                                Calendar calendar1 = Calendar.getInstance();
                                SimpleDateFormat sdfFull = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                                try {
                                    calendar1.setTime(sdfFull.parse(listList.get(0).date));
                                    year = calendar1.get(Calendar.YEAR);
                                    month = calendar1.get(Calendar.MONTH);
                                    day = calendar1.get(Calendar.DAY_OF_MONTH);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Calendar calendar1 = Calendar.getInstance();
                                year = calendar1.get(Calendar.YEAR);
                                month = calendar1.get(Calendar.MONTH);
                                day = calendar1.get(Calendar.DAY_OF_MONTH);
                            }
                            DatePickerDialog datePickerDialog = new DatePickerDialog(AddListActivity.this, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                    Calendar calendar2 = Calendar.getInstance();
                                    calendar2.set(Calendar.YEAR, year);
                                    calendar2.set(Calendar.MONTH, month);
                                    calendar2.set(Calendar.DAY_OF_MONTH, day);
                                    SimpleDateFormat sdfNew = new SimpleDateFormat("dd.MM.yyyy");
                                    // Stores the date in "dd.MM.yyyy" for the confirm step, while
                                    // the label shows, for example, "5 March" through the "d MMMM"
                                    // pattern.
                                    testDate = sdfNew.format(calendar2.getTime());
                                    sdfNew = new SimpleDateFormat("d MMMM");
                                    enterDateCreate.setText(sdfNew.format(calendar2.getTime()));
                                }
                            }, year, month, day);
                            datePickerDialog.show();
                            datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#626e76"));
                            datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#626e76"));
                        }
                    });
                    //код кнопки для времени
                    enterTimeCreate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The picker starts at the existing reminder's hour and minute, or at
                            // the current time.
                            int hour = 0;
                            int minute = 0;
                            if (notification != null) {
                                Calendar calendar1 = Calendar.getInstance();
                                SimpleDateFormat sdfFull = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                                try {
                                    calendar1.setTime(sdfFull.parse(listList.get(0).date));
                                    hour = calendar1.get(Calendar.HOUR_OF_DAY);
                                    minute = calendar1.get(Calendar.MINUTE);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Calendar calendar1 = Calendar.getInstance();
                                hour = calendar1.get(Calendar.HOUR_OF_DAY);
                                minute = calendar1.get(Calendar.MINUTE);
                            }
                            boolean is24Hour = DateFormat.is24HourFormat(AddListActivity.this);
                            TimePickerDialog timePickerDialog = new TimePickerDialog(AddListActivity.this, new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                                    // calendar2 keeps today's date and the current seconds, and
                                    // only hour and minute are replaced. The date comes separately
                                    // from testDate, and the confirm step ignores the seconds.
                                    Calendar calendar2 = Calendar.getInstance();
                                    calendar2.set(Calendar.HOUR_OF_DAY, hour);
                                    calendar2.set(Calendar.MINUTE, minute);
                                    // Both branches store the same 24-hour testTime and differ
                                    // only in the label pattern.
                                    if (is24Hour == true) {
                                        SimpleDateFormat sdfNew = new SimpleDateFormat("HH:mm:ss");
                                        testTime = sdfNew.format(calendar2.getTime());
                                        sdfNew = new SimpleDateFormat("HH:mm");
                                        enterTimeCreate.setText(sdfNew.format(calendar2.getTime()));
                                    } else {
                                        SimpleDateFormat sdfNew = new SimpleDateFormat("HH:mm:ss");
                                        testTime = sdfNew.format(calendar2.getTime());
                                        sdfNew = new SimpleDateFormat("hh:mm a");
                                        enterTimeCreate.setText(sdfNew.format(calendar2.getTime()));
                                    }
                                }
                            }, hour, minute, is24Hour);
                            timePickerDialog.show();
                            timePickerDialog.getButton(TimePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#626e76"));
                            timePickerDialog.getButton(TimePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#626e76"));
                        }
                    });
                }
                break;
            case R.id.delete_list:
                // Deleting first closes the menu and folds the importance picker when the menu is
                // open.
                if(findViewById(R.id.box_dop_menu_list).isShown()){
                    opensClosedMenu("closed");
                    closeImportanceBox("closed");
                }
                // With the deleteNote option off, deletion is immediate with no confirmation. With
                // it on, non-empty lists ask first, and create mode keeps a copy in
                // SQLiteListDelete.
                if(!Boolean.parseBoolean(new SQLIteOptions(this).loadOptions().get(0).deleteNote)) {
                    if (getIntent().getStringExtra("enterRedactList").equals("create")) {
                        if (listElement.size() == 0) {
                            // Every delete path removes the reminder row and cancels its alarm
                            // before finishing.
                            if (notification != null) {
                                new SQLiteNotification(this).delete(notification);
                                deleteAlarm(notification);
                                notification = null;
                            }
                            setResult(RESULT_CANCELED, new Intent());
                            finish();
                        } else {
                            if (notification != null) {
                                new SQLiteNotification(this).delete(notification);
                                deleteAlarm(notification);
                                notification = null;
                            }
                            // Result code 10 ends a non-empty new list with no extras.
                            setResult(10, new Intent());
                            finish();
                        }
                    } else if (getIntent().getStringExtra("enterRedactList").equals("redact")) {
                        if (listElement.size() == 0) {
                            if (notification != null) {
                                new SQLiteNotification(this).delete(notification);
                                deleteAlarm(notification);
                                notification = null;
                            }
                            // An empty edited list has its stored row deleted here before
                            // RESULT_CANCELED is returned.
                            new SQLiteList(this).deleteList(getIntent().getStringExtra("dateTime"));
                            setResult(RESULT_CANCELED, new Intent());
                            finish();
                        } else {
                            if (notification != null) {
                                new SQLiteNotification(this).delete(notification);
                                deleteAlarm(notification);
                                notification = null;
                            }
                            // Result code 11 returns all fields, and the original dateTime
                            // identifies which stored list the caller should delete.
                            Intent intent = new Intent();
                            intent.putExtra("color", colorList);
                            intent.putExtra("importance", importanceList);
                            intent.putExtra("nameList", nameList.getText().toString());
                            intent.putExtra("notification", notification);
                            intent.putExtra("elementList", (Serializable) listElement);
                            intent.putExtra("dateTime", getIntent().getStringExtra("dateTime"));
                            intent.putExtra("dateTimeRedact", getIntent().getStringExtra("dateTimeRedact"));
                            setResult(11, intent);
                            finish();
                        }
                    }
                }else {
                    if (getIntent().getStringExtra("enterRedactList").equals("create")) {
                        if (listElement.size() == 0) {
                            if (notification != null) {
                                new SQLiteNotification(this).delete(notification);
                                deleteAlarm(notification);
                                notification = null;
                            }
                            setResult(RESULT_CANCELED, new Intent());
                            finish();
                        } else {
                            // Asks for confirmation through model_dialog_menu. menu_proceed
                            // deletes and menu_cancel only closes the dialog.
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                            View view1 = LayoutInflater.from(this).inflate(R.layout.model_dialog_menu, null);
                            alertDialog.setView(view1);
                            AlertDialog alertDialog1 = alertDialog.create();
                            alertDialog1.show();
                            view1.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (notification != null) {
                                        new SQLiteNotification(AddListActivity.this).delete(notification);
                                        deleteAlarm(notification);
                                        notification = null;
                                    }
                                    // The trash row is keyed by the moment of deletion, and its
                                    // edit stamp is the text "null", the same marker
                                    // dateInitializate checks.
                                    String dateFinish = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());
                                    if(nameList.getText().toString().trim().length() == 0){
                                        nameList.setText(getString(R.string.name_list));
                                    }
                                    Gson gson = new Gson();
                                    // notification was cleared just above, so the trash copy holds
                                    // no reminder number.
                                    new SQLiteListDelete(AddListActivity.this).saveList(dateFinish, "null",
                                            nameList.getText().toString(),
                                            colorList,
                                            importanceList,
                                            notification,
                                            gson.toJson(listElement));
                                    Intent intent = new Intent();
                                    setResult(10, intent);
                                    alertDialog1.dismiss();
                                    finish();
                                }
                            });
                            view1.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog1.dismiss();
                                }
                            });
                        }
                    } else if (getIntent().getStringExtra("enterRedactList").equals("redact")) {
                        if (listElement.size() == 0) {
                            if (notification != null) {
                                new SQLiteNotification(this).delete(notification);
                                deleteAlarm(notification);
                                notification = null;
                            }
                            new SQLiteList(this).deleteList(getIntent().getStringExtra("dateTime"));
                            setResult(RESULT_CANCELED, new Intent());
                            // If a widget is bound to this list's dateTime, the first matching
                            // widget id is parsed and refreshed after the row is removed.
                            if(new SQLiteWidgetData(context).loadWidgetData(getIntent().getStringExtra("dateTime")).size() != 0){
                                int widgetId = Integer.parseInt(new SQLiteWidgetData(context).loadWidgetData(getIntent().getStringExtra("dateTime")).get(0).id);
                                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                WidgetActivity.updateAppWidget(context, appWidgetManager, widgetId, true);
                            }
                            finish();
                        } else {
                            // Same confirmation for an edited list. On proceed it returns code 11
                            // with all fields, and a blank title is filled before returning.
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                            View view1 = LayoutInflater.from(this).inflate(R.layout.model_dialog_menu, null);
                            alertDialog.setView(view1);
                            AlertDialog alertDialog1 = alertDialog.create();
                            alertDialog1.show();
                            view1.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (notification != null) {
                                        new SQLiteNotification(AddListActivity.this).delete(notification);
                                        deleteAlarm(notification);
                                        notification = null;
                                    }
                                    Intent intent = new Intent();
                                    if(nameList.getText().toString().trim().length() == 0){
                                        nameList.setText(getString(R.string.name_list));
                                    }
                                    intent.putExtra("color", colorList);
                                    intent.putExtra("importance", importanceList);
                                    intent.putExtra("nameList", nameList.getText().toString());
                                    intent.putExtra("notification", notification);
                                    intent.putExtra("elementList", (Serializable) listElement);
                                    intent.putExtra("dateTime", getIntent().getStringExtra("dateTime"));
                                    intent.putExtra("dateTimeRedact", getIntent().getStringExtra("dateTimeRedact"));
                                    setResult(11, intent);
                                    alertDialog1.dismiss();
                                    finish();
                                }
                            });
                            view1.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog1.dismiss();
                                }
                            });
                        }
                    }
                }
                break;
            default:
        }
    }

    //Блок для отправки значений
    @Override
    public void onBackPressed() {
        // While the menu is open, back only closes it and the activity stays.
        if (findViewById(R.id.box_dop_menu_list).getVisibility() == View.VISIBLE) {
            opensClosedMenu("closed");
            return;
        } else if (getIntent().getStringExtra("enterRedactList").equals("create")) {
            // Leaving a new list with no items discards it, removes any reminder made during the
            // session, and returns RESULT_CANCELED.
            if (listElement.size() == 0) {
                if (notification != null) {
                    new SQLiteNotification(this).delete(notification);
                    deleteAlarm(notification);
                    notification = null;
                }
                setResult(RESULT_CANCELED, new Intent());
                finish();
                return;
            } else {
                // A blank title is replaced before it is returned, so the caller never gets an
                // empty name.
                if(nameList.getText().toString().trim().length() == 0){
                    nameList.setText(getString(R.string.name_list));
                }
                Intent intent = new Intent();
                intent.putExtra("color", colorList);
                intent.putExtra("importance", importanceList);
                intent.putExtra("nameList", nameList.getText().toString());
                intent.putExtra("notification", notification);
                intent.putExtra("elementList", (Serializable) listElement);
                // RESULT_OK returns the new list's fields. There is no dateTime here because the
                // caller creates the stored row.
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (getIntent().getStringExtra("enterRedactList").equals("redact")) {
            // An edited list left with no items loses its reminder and its stored row, and any
            // widget bound to it is refreshed.
            if (listElement.size() == 0) {
                if (notification != null) {
                    new SQLiteNotification(this).delete(notification);
                    deleteAlarm(notification);
                    notification = null;
                }
                if(new SQLiteWidgetData(context).loadWidgetData(getIntent().getStringExtra("dateTime")).size() != 0){
                    int widgetId = Integer.parseInt(new SQLiteWidgetData(context).loadWidgetData(getIntent().getStringExtra("dateTime")).get(0).id);
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    WidgetActivity.updateAppWidget(context, appWidgetManager, widgetId, true);
                }
                Intent intent1 = new Intent();
                new SQLiteList(this).deleteList(getIntent().getStringExtra("dateTime"));
                setResult(RESULT_CANCELED, intent1);
                finish();
                return;
            }
            //тест на изменения
            if (getIntent().getStringExtra("color").equals(colorList)
                    & getIntent().getStringExtra("importance").equals(importanceList)
                    & getIntent().getStringExtra("nameList").equals(nameList.getText().toString())
                    & redactNotificationTest()
                    & redactListTest()) {
                Intent intent = new Intent();
                // Result code 8 means nothing changed and carries no extras.
                setResult(8, intent);
                finish();
            } else {
                if(nameList.getText().toString().trim().length() == 0){
                    nameList.setText(getString(R.string.name_list));
                }
                Intent intent = new Intent();
                SimpleDateFormat sdfFull = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                // A fresh edit stamp is returned, while dateTime stays the launch key that
                // identifies the stored list.
                redactDiteTime = sdfFull.format(Calendar.getInstance().getTime());
                intent.putExtra("color", colorList);
                intent.putExtra("importance", importanceList);
                intent.putExtra("dateTimeRedact", redactDiteTime);
                intent.putExtra("notification", notification);
                intent.putExtra("dateTime", getIntent().getStringExtra("dateTime"));
                intent.putExtra("nameList", nameList.getText().toString());
                intent.putExtra("elementList", (Serializable) listElement);
                // Result code 9 returns every edited field together with the new edit stamp.
                setResult(9, intent);
                finish();
            }
        }
        // Reached after the create-with-items branch and both redact branches that save or leave
        // unchanged. The other branches return before this line.
        super.onBackPressed();
    }
}
