/*
 * Edits one calendar event, identified by the date string passed as the "time" extra, in either
 * "create" or "redact" mode chosen by the "controll_redact" extra. onCreate fills the editor with
 * defaults or with the first row SQLiteCalendar returns for that date. Leaving through back, the
 * toolbar back button or delete writes, rewrites or removes that row, depending on whether the
 * text is blank and whether anything changed. An optional reminder is tracked by the notification
 * id string: the alarm dialog saves a SQLiteNotification row and schedules an exact AlarmManager
 * broadcast keyed by that id, and deleteAlarm cancels it with the same key. Typing fills an undo
 * stack at spaces and punctuation, which the back and go text buttons walk.
 */
package ru.midenix.vitser.note;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * The activity is its own click listener, so onCreate registers it on every toolbar view and
 * onClick dispatches on the clicked view's id.
 */
public class CalendarEventActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Name of the applied theme, set by themeLoad; after it runs it holds one of the eight
     * recognised names, because an unrecognised stored name is replaced by "standart".
     */
    String themeMenu;
    /**
     * Colour key saved with the event. The swatch handlers only set "white", "red", "green",
     * "blue" or "zheltiy"; in redact mode the stored value is taken as it is and mapped to a label
     * drawable in redactEvent.
     */
    String colorEvent;
    /**
     * Importance kept as the text "true" or "false". The star handler flips it through
     * Boolean.parseBoolean, so any other stored text counts as false and becomes "true" on the
     * first tap.
     */
    String starEvent;
    /**
     * Rows loaded for the event's date in redact mode; only element 0 is read, as the saved state
     * onBackPressed compares against. It is not assigned in create mode.
     */
    List<ModelCalendar> listCalendar;
    SQLiteCalendar sqLiteCalendar;
    EditText text_event_calendar;
    SQLiteThemeProgram sqLiteThemeProgram;
    ImageView star_calendar;
    TextView date_event;
    TextView textNotification;
    /**
     * Id of the attached reminder row as a decimal string, or null when there is none. The same
     * value, parsed to int, is the AlarmManager request code, so createAlarm and deleteAlarm must
     * receive the same id to refer to one alarm.
     */
    String notification;
    Animation animation ;
    /**
     * Event date from the "time" extra; dateLecvide parses it as dd.MM.yyyy and the reminder
     * dialog appends testTime to it to build the reminder's date string.
     */
    String testDate;
    /**
     * Chosen reminder time as HH:mm:ss, set when the dialog opens and when the time picker
     * returns; the picker sets only hour and minute, so the seconds come from the clock at that
     * moment.
     */
    String testTime;
    /**
     * Repeat choice, compared by text against the localised repeat strings when the alarm time is
     * built.
     */
    String testRepeat;
    /**
     * Highlight flags for the star and colour toolbar buttons; starAndFontControllAnimation never
     * leaves both true, and the colour box is shown only while font is true.
     */
    boolean star = false;
    boolean font = false;
    /**
     * Redo stack of texts moved out by back_text, newest last; go_text takes from the end.
     */
    List<String>goControll = new ArrayList<>();
    /**
     * Undo stack of full-text snapshots, newest last; the TextWatcher adds to it at word and
     * punctuation boundaries and go_text adds the text it replaces.
     */
    List<String>backControll =new ArrayList<>();
    /**
     * 1 right after the watcher recorded a snapshot and 0 after any change that did not record; it
     * stops two consecutive qualifying keystrokes from both being recorded.
     */
    int controllZnak = 0;
    /**
     * The views, SQLite helpers and testDate must be assigned before themeLoad, dateLecvide and
     * redactEvent use them. The "controll_redact" extra is required, because its value is compared
     * with equals directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_event);
        text_event_calendar = findViewById(R.id.text_event_calendar);
        // Reminders start as non-repeating until testRepeat is changed.
        testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
        testDate = getIntent().getStringExtra("time");
        textNotification = findViewById(R.id.textNotification);
        date_event = findViewById(R.id.date_event);
        // The date text is shown exactly as the caller passed it, so the stored key and the header
        // use the same format.
        date_event.setText(getIntent().getStringExtra("time"));
        sqLiteCalendar = new SQLiteCalendar(this);
        star_calendar = findViewById(R.id.star_calendar_event);
        sqLiteThemeProgram = new SQLiteThemeProgram(this);
        animation = new Animation();
        themeLoad();
        // Every toolbar view routes into onClick below.
        findViewById(R.id.back_calendar_event).setOnClickListener(this);
        findViewById(R.id.star_calendar_event).setOnClickListener(this);
        findViewById(R.id.delete_calendar_event).setOnClickListener(this);
        findViewById(R.id.color_calendar_event).setOnClickListener(this);
        findViewById(R.id.addNoteActivity_imageNotificationNote).setOnClickListener(this);
        findViewById(R.id.open_menu_calendar_event).setOnClickListener(this);
        findViewById(R.id.back_text).setOnClickListener(this);
        findViewById(R.id.go_text).setOnClickListener(this);
        findViewById(R.id.background_menu_add).setOnClickListener(this);
        // Create mode starts empty. On a date before today the alarm button gets the off icon and
        // is disabled, since any time on a past day would fail the confirm handler's future-only
        // check.
        if (getIntent().getStringExtra("controll_redact").equals("create")) {
            if (!dateLecvide()){
                ((ImageView)findViewById(R.id.imageNotificationNote)).setImageResource(R.drawable.ic_off_alarm);
                findViewById(R.id.addNoteActivity_imageNotificationNote).setEnabled(false);
            }
            // New events default to white, not important and without a reminder.
            colorEvent = "white";
            starEvent = "false";
            notification = null;
        } else if (getIntent().getStringExtra("controll_redact").equals("redact")) {
            // Redact mode uses element 0 of the rows for this date as the saved state; the
            // reminder id comes from the "notification" extra rather than the row, and
            // notificationCheck later compares the two.
            listCalendar = sqLiteCalendar.loadCalendarDate(getIntent().getStringExtra("time"));
            colorEvent = listCalendar.get(0).color;
            starEvent = listCalendar.get(0).importance;
            notification = getIntent().getStringExtra("notification");
            // The stored text is set before controllText attaches the watcher, so loading it
            // records no undo snapshot.
            text_event_calendar.setText(listCalendar.get(0).text);
            // redactEvent reads colorEvent, starEvent and notification, so it runs only after they
            // are assigned above.
            redactEvent();
        }
        // This listener is replaced by the call to initializateMethods below, because a view keeps
        // only its last click listener.
        findViewById(R.id.label_event_calendar_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.color_calendar_event).callOnClick();
            }
        });
        initializateMethods();
        controllText();
        // Both undo and redo buttons start disabled at reduced opacity.
        initializateBackGoText(false, false);
    }
    //Метод отображения сохранённого события
    public void redactEvent(){
        // An unrecognised colour key leaves the label's background as laid out, and importance
        // text other than "true" or "false" leaves the star icon unchanged.
        switch (colorEvent){
            case "white": findViewById(R.id.label_event_calendar_color).setBackgroundResource(R.drawable.color_calendar_white); break;
            case "red": findViewById(R.id.label_event_calendar_color).setBackgroundResource(R.drawable.color_calendar_red); break;
            case "green": findViewById(R.id.label_event_calendar_color).setBackgroundResource(R.drawable.color_calendar_green); break;
            case "blue": findViewById(R.id.label_event_calendar_color).setBackgroundResource(R.drawable.color_calendar_blue); break;
            case "zheltiy": findViewById(R.id.label_event_calendar_color).setBackgroundResource(R.drawable.color_calendar_zheltiy); break;
        }
        switch (starEvent){
            case "true" : star_calendar.setImageResource(R.drawable.ic_star_calendar_on); break;
            case "false" : star_calendar.setImageResource(R.drawable.ic_star_add_event); break;
        }
        // With a reminder, its row is loaded by id and its date shown as a time. A waiting
        // reminder makes the time text open the alarm dialog. A performed one is struck through
        // and stays tappable only when the event's date is today or later; on a past date the text
        // and the alarm button are disabled.
        if (notification != null){
            // The id must match a stored reminder row, since element 0 of the loaded list is read
            // here and in both state checks; each check loads the row again through a new
            // SQLiteNotification.
            textNotification.setText(dateNotification(new SQLiteNotification(this).loadNotificationOnce(notification).get(0).date));
            textNotification.setVisibility(View.VISIBLE);
            if (new SQLiteNotification(this).loadNotificationOnce(notification).get(0).state.equals("waiting")){
               textNotificationClick();
            }else if (new SQLiteNotification(this).loadNotificationOnce(notification).get(0).state.equals("performed")){
                if (dateLecvide()){
                    textNotificationClick();
                } else {
                    textNotification.setEnabled(false);
                    ((ImageView)findViewById(R.id.imageNotificationNote)).setImageResource(R.drawable.ic_off_alarm);
                    findViewById(R.id.addNoteActivity_imageNotificationNote).setEnabled(false);
                }
                // The strike-through is added whether or not the performed reminder can still be
                // edited; the confirm handler clears it after a new reminder is saved.
                textNotification.setPaintFlags(textNotification.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        else{
            // Without a reminder the time text is hidden, and on a past date the alarm button is
            // disabled as in create mode.
            textNotification.setVisibility(View.GONE);
            if (!dateLecvide()){
                ((ImageView)findViewById(R.id.imageNotificationNote)).setImageResource(R.drawable.ic_off_alarm);
                findViewById(R.id.addNoteActivity_imageNotificationNote).setEnabled(false);
            }
        }
    }


    /**
     * Back first closes the open menu. Otherwise it settles the event: trimmed-empty text deletes
     * the reminder, its alarm and the calendar row and returns RESULT_CANCELED; other text saves
     * (create) or rewrites (redact) the row and returns RESULT_OK, unless redact mode finds
     * nothing changed.
     */
    @Override
    public void onBackPressed() {
        if (findViewById(R.id.menu_calendar).getVisibility() == View.VISIBLE){
            opensClosedMenu("closed");
            return;
        } else {
            if (getIntent().getStringExtra("controll_redact").equals("create")) {
                // Whitespace-only text counts as empty, for example "  \n" trims to length 0.
                if (text_event_calendar.getText().toString().trim().length() == 0) {
                    if( notification != null) {
                        deleteAlarm(notification);
                        new SQLiteNotification(this).delete(notification);
                    }
                    sqLiteCalendar.deleteCalendar(getIntent().getStringExtra("time"));
                    toast(getString(R.string.empty_label), "delete");
                    Intent intent = new Intent();
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }else{
                    // Create mode saves without deleting first; the row is keyed by the date extra
                    // and carries the current reminder id.
                    sqLiteCalendar.saveCalendar(text_event_calendar.getText().toString(), colorEvent, getIntent().getStringExtra("time"), starEvent,notification);
                    toast(getResources().getString(R.string.toast_label_create), "complete");
                    Intent intent = new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                }
            } else if (getIntent().getStringExtra("controll_redact").equals("redact")){
                // Redact mode applies the same blank-text rule, removing the previously saved
                // event.
                if (text_event_calendar.getText().toString().trim().length() == 0) {
                    if (notification != null) {
                        deleteAlarm(notification);
                        new SQLiteNotification(this).delete(notification);
                    }
                    sqLiteCalendar.deleteCalendar(getIntent().getStringExtra("time"));
                    toast(getString(R.string.empty_label), "delete");
                    Intent intent = new Intent();
                    setResult(RESULT_CANCELED, intent);
                    finish();
                } else {
                    // Unchanged means equal text, colour, importance and reminder id. The single &
                    // evaluates all four comparisons, notificationCheck included, before combining
                    // them; when all match, nothing is written and the caller gets
                    // RESULT_CANCELED.
                    if (text_event_calendar.getText().toString().equals(listCalendar.get(0).text)&colorEvent.equals(listCalendar.get(0).color)&starEvent.equals(listCalendar.get(0).importance)&notificationCheck() ){
                        Intent intent = new Intent();
                        setResult(RESULT_CANCELED, intent);
                        finish();
                        return;
                    }else{
                        // A change is stored as delete-then-save of the whole row for this date,
                        // so every stored field takes the current editor value.
                        sqLiteCalendar.deleteCalendar(getIntent().getStringExtra("time"));
                        sqLiteCalendar.saveCalendar(text_event_calendar.getText().toString(), colorEvent, getIntent().getStringExtra("time"), starEvent,notification);
                        toast(getResources().getString(R.string.toast_recreated), "recreate");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }
        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The keyboard is hidden first, with any exception from that ignored; leaving then
            // follows onBackPressed's save rules.
            case R.id.back_calendar_event:
                try {
                    hideKeyboard(CalendarEventActivity.this);
                }catch (Exception e){}
                onBackPressed();break;
            // The flag is flipped and the icon chosen from the new value; it reaches the database
            // when onBackPressed or recreateEvent saves the row.
            case R.id.star_calendar_event:
                if (Boolean.parseBoolean(starEvent)) {
                    starEvent = "false";
                } else {
                    starEvent = "true";
                }
                if (Boolean.parseBoolean(starEvent)) {
                    star_calendar.setImageResource(R.drawable.ic_star_calendar_on);
                } else {
                    star_calendar.setImageResource(R.drawable.ic_star_add_event);
                } break;
            case R.id.delete_calendar_event:
                    // The menu is hidden before the event is removed, so it does not stay on
                    // screen while the activity finishes.
                    findViewById(R.id.menu_calendar).setVisibility(View.INVISIBLE);
                    // Blank text in create mode touches only the notification, because no calendar
                    // row was written for it. The blank-text paths return RESULT_CANCELED with an
                    // empty Intent, which the caller's onActivityResult reads.
                    if (text_event_calendar.getText().toString().trim().length() == 0) {
                        if (getIntent().getStringExtra("controll_redact").equals("redact")) {
                            if (notification != null) {
                                deleteAlarm(notification);
                                new SQLiteNotification(this).delete(notification);
                            }
                            sqLiteCalendar.deleteCalendar(getIntent().getStringExtra("time"));
                            toast(getResources().getString(R.string.empty_label),"delete");
                            setResult(RESULT_CANCELED, new Intent());
                            finish();
                        }else if (getIntent().getStringExtra("controll_redact").equals("create")){
                            if (notification != null) {
                                deleteAlarm(notification);
                                new SQLiteNotification(this).delete(notification);
                            }
                            toast(getResources().getString(R.string.empty_label),"delete");
                            setResult(RESULT_CANCELED, new Intent());
                            finish();
                        }
                    } else {
                        // With text present, delete removes the reminder, its alarm and the row
                        // for this date in both modes and returns RESULT_OK.
                        if (notification != null) {
                            deleteAlarm(notification);
                            new SQLiteNotification(this).delete(notification);
                        }
                        sqLiteCalendar.deleteCalendar(getIntent().getStringExtra("time"));
                        toast(getResources().getString(R.string.toast_delete_calendar), "delete");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }

            break;
            // Redo pushes the current text onto the undo stack and restores the newest redo entry.
            // setText replaces the whole text, so the watcher sees start 0 and records nothing;
            // undo [a] with redo [b] becomes undo [a, current] with the editor showing b.
            case R.id.go_text:
                if (goControll.size() != 0){
                    backControll.add(text_event_calendar.getText().toString());
                    text_event_calendar.setText(goControll.get(goControll.size() - 1));
                    goControll.remove(goControll.size() - 1);
                }
                initializateBackGoText(backControll.size() != 0, goControll.size() != 0);
                break;
            // Undo mirrors redo. Typing "Hi there" records "Hi " at the space; back then shows "Hi
            // " and moves "Hi there" onto the redo stack, enabling go_text.
            case R.id.back_text:
                if (backControll.size() != 0){
                    goControll.add(text_event_calendar.getText().toString());
                    text_event_calendar.setText(backControll.get(backControll.size() - 1));
                    backControll.remove(backControll.size() - 1 );
                }
                initializateBackGoText(backControll.size() != 0, goControll.size() != 0);
                break;
            // The menu button toggles the bottom menu on its current visibility.
            case R.id.open_menu_calendar_event:
                if (findViewById(R.id.menu_calendar).getVisibility() == View.VISIBLE){
                    opensClosedMenu("closed");
                }else{
                    opensClosedMenu("opens");
                }break;
            // The menu is closed first; the reminder dialog opens only for non-blank text, and
            // every listener inside it shares listNotification and alertDialogNotificationCreate
            // captured here.
            case R.id.addNoteActivity_imageNotificationNote:
                if (findViewById(R.id.menu_calendar).getVisibility() == View.VISIBLE){
                    opensClosedMenu("closed");
                }
                if (text_event_calendar.getText().toString().trim().length() != 0) {
                    SQLiteNotification sqLiteNotification = new SQLiteNotification(CalendarEventActivity.this);
                    // Loaded once as the dialog opens; the confirm handler edits this list
                    // afterwards so it follows the row it saves.
                    final List<NotificationModel> listNotification = sqLiteNotification.loadNotificationOnce(notification);
                    AlertDialog.Builder builder = new AlertDialog.Builder(CalendarEventActivity.this);
                    final View customLayout = LayoutInflater.from(CalendarEventActivity.this).inflate(R.layout.notification_calendar_create, null);
                    builder.setView(customLayout);
                    final AlertDialog alertDialogNotificationCreate = builder.create();
                    // The dialog is shown before the findViewById calls below, because an
                    // AlertDialog's custom view is only installed once it is shown.
                    alertDialogNotificationCreate.show();
                    // With a reminder already set, the confirm button is relabelled and a delete
                    // icon appears.
                    if (notification != null){
                        ((TextView) alertDialogNotificationCreate.findViewById(R.id.enterButtonNotificationCreate)).setText(R.string.alert_notification_refresh_text);
                        ImageView buttonDelete = alertDialogNotificationCreate.findViewById(R.id.imageDeleteRedactNotification);
                        buttonDelete.setVisibility(View.VISIBLE);
                        buttonDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deleting removes the row and cancels its alarm by id, hides the
                                // time text and clears notification. In redact mode recreateEvent
                                // then rewrites the stored row so it loses the id at once, without
                                // waiting for back.
                                sqLiteNotification.delete(listNotification.get(0).number);
                                deleteAlarm(listNotification.get(0).number);
                                toast(getString(R.string.toast_delete_one_notification), "notificationDelete");
                                alertDialogNotificationCreate.dismiss();
                                textNotification.setVisibility(View.GONE);
                                notification = null;
                                if (getIntent().getStringExtra("controll_redact").equals("redact")){
                                    recreateEvent(getIntent().getStringExtra("time"));
                                }
                            }
                        });
                    }
                    alertDialogNotificationCreate.findViewById(R.id.enterButtonNotificationCreate).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // testDate is dd.MM.yyyy and testTime HH:mm:ss, so this string is
                            // "dd.MM.yyyy, HH:mm:ss". Parsing with a minutes-only pattern ignores
                            // the trailing seconds, and now is cut to the minute the same way, so
                            // only a strictly later minute passes: at 14:30:45, 14:30 is refused
                            // and 14:31 accepted.
                            String stringDate = testDate + ", " + testTime ;
                            SimpleDateFormat dateFormatConvert = new SimpleDateFormat("dd.MM.yyyy, HH:mm");
                            try {
                                Date historyDate = dateFormatConvert.parse(stringDate);
                                Date convertDate = dateFormatConvert.parse(dateFormatConvert.format(new Date()));
                                if (historyDate.compareTo(convertDate) > 0) {
                                    if (text_event_calendar.getText().toString().trim().length() == 0) {
                                        toast(getString(R.string.toast_no_enter_text), "block");
                                    }else{
                                    toast(getString(R.string.notification_enter_ok), "notificationOk");
                                    SQLiteNotification sqLiteNotification = new SQLiteNotification(CalendarEventActivity.this);
                                    // An existing reminder is replaced: its alarm is cancelled
                                    // only while it is still waiting, then its row is deleted and
                                    // dropped from the list.
                                    if (notification != null) {
                                        if (listNotification.get(0).state.equals("waiting")){
                                            deleteAlarm(listNotification.get(0).number);
                                        }
                                        sqLiteNotification.delete(listNotification.get(0).number);
                                        listNotification.remove(0);
                                    }
                                    // nextInt(899999) yields 0 to 899998, so the new id runs from
                                    // 100000 to 999998 and always has six digits.
                                    Random random = new Random();
                                    int numberInt = random.nextInt(899999) + 100000;
                                    // The row stores an empty header, the event text as
                                    // description, the date string, the repeat choice, "waiting",
                                    // the "email" extra, the id and counter "0"; the same values
                                    // go into the shared list and into the one-element list passed
                                    // to createAlarm.
                                    sqLiteNotification.save("",(text_event_calendar.getText().toString()), stringDate, testRepeat, "waiting",getIntent().getStringExtra("email"),Integer.toString(numberInt),"0");
                                    listNotification.add(new NotificationModel("",(text_event_calendar.getText().toString()), stringDate, testRepeat, "waiting",getIntent().getStringExtra("email"),Integer.toString(numberInt),"0"));
                                    Calendar c = Calendar.getInstance();
                                    // The alarm time is parsed from the same date string, then its
                                    // second field is overwritten by the repeat choice: 0 for no
                                    // repeat, 2 daily, 4 weekly, 6 monthly. For example 14:31:17
                                    // with daily repeat fires at 14:31:02.
                                    c.setTime(new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss").parse(stringDate));
                                    if (testRepeat.equals(CalendarEventActivity.this.getResources().getString(R.string.alert_repeat_dontRepeat))) {
                                        c.set(Calendar.SECOND, 0);
                                    } else if (testRepeat.equals(CalendarEventActivity.this.getResources().getString(R.string.alert_repeat_day))) {
                                        c.set(Calendar.SECOND, 2);
                                    } else if (testRepeat.equals(getResources().getString(R.string.alert_repeat_week))) {
                                        c.set(Calendar.SECOND, 4);
                                    } else if (testRepeat.equals(getResources().getString(R.string.alert_repeat_month))) {
                                        c.set(Calendar.SECOND, 6);
                                    }
                                    List<NotificationModel> notificationModelList = new ArrayList<>();
                                    notificationModelList.add(new NotificationModel("",(text_event_calendar.getText().toString()), stringDate, testRepeat, "waiting",getIntent().getStringExtra("email"),Integer.toString(numberInt),"0"));
                                    createAlarm(c, notificationModelList);
                                    alertDialogNotificationCreate.dismiss();
                                    // notification takes the new id before recreateEvent runs, so
                                    // the rewritten redact row stores it.
                                    notification = Integer.toString(numberInt);
                                    if (getIntent().getStringExtra("controll_redact").equals("redact")) {
                                        recreateEvent(getIntent().getStringExtra("time"));
                                    }
                                        // The time text shows the new reminder's time and becomes
                                        // tappable again.
                                        textNotification.setVisibility(View.VISIBLE);
                                        textNotification.setText(dateNotification(stringDate));
                                        // Clearing the strike-through flag removes the one left by
                                        // a performed notification.
                                        textNotification.setPaintFlags(textNotification.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                        textNotificationClick();
                                    }
                                } else if (historyDate.compareTo(convertDate) < 0) {
                                    toast(getString(R.string.notification_toast_no_enter_time), "block");
                                } else if (historyDate.compareTo(convertDate) == 0) {
                                    toast(getString(R.string.notification_toast_no_enter_time), "block");
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Cancel just dismisses the dialog; testTime keeps whatever the picker last
                    // set.
                    alertDialogNotificationCreate.findViewById(R.id.backButtonNotificationCreate).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialogNotificationCreate.dismiss();
                        }
                    });
                    // The time label and testTime start from the existing reminder's time or,
                    // without one, the current time. The label follows the device's 24-hour
                    // setting, while testTime is always HH:mm:ss so the confirm handler can append
                    // it to testDate.
                    final TextView textTime = alertDialogNotificationCreate.findViewById(R.id.enterTimeCreate);
                    if (DateFormat.is24HourFormat(CalendarEventActivity.this)) {
                        if (notification != null) {
                            SimpleDateFormat dateFormatConvert = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                            try {
                                testTime = new SimpleDateFormat("HH:mm:ss").format(dateFormatConvert.parse(listNotification.get(0).date));
                                textTime.setText(new SimpleDateFormat("HH:mm").format(dateFormatConvert.parse(listNotification.get(0).date)));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            testTime = new SimpleDateFormat("HH:mm:ss").format(new Date());
                            textTime.setText(new SimpleDateFormat("HH:mm").format(new Date()));
                        }
                    }
                    else{
                        if (notification != null) {
                            SimpleDateFormat dateFormatConvert = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                            try {
                                testTime = new SimpleDateFormat("HH:mm:ss").format(dateFormatConvert.parse(listNotification.get(0).date));
                                textTime.setText(new SimpleDateFormat("hh:mm a").format(dateFormatConvert.parse(listNotification.get(0).date)));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            testTime = new SimpleDateFormat("HH:mm:ss").format(new Date());
                            textTime.setText(new SimpleDateFormat("hh:mm a").format(new Date()));
                        }
                    }
                    // The picker opens at the reminder's hour and minute, or at the current time;
                    // if the stored date fails to parse it opens at 0:00.
                    alertDialogNotificationCreate.findViewById(R.id.click_time_calendar_notification).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int chasi;
                            int minuti;
                            if (notification != null) {
                                SimpleDateFormat dateFormatConvert = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                                Calendar calendar = Calendar.getInstance();
                                chasi = 0;
                                minuti = 0;
                                try {
                                    calendar.setTime(dateFormatConvert.parse(listNotification.get(0).date));
                                    chasi = calendar.get(Calendar.HOUR_OF_DAY);
                                    minuti = calendar.get(Calendar.MINUTE);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Calendar calendar = Calendar.getInstance();
                                chasi = calendar.get(Calendar.HOUR_OF_DAY);
                                minuti = calendar.get(Calendar.MINUTE);
                            }
                            final boolean is24HourFormat = DateFormat.is24HourFormat(CalendarEventActivity.this);
                            // Only hour and minute are set on a fresh Calendar, so testTime keeps
                            // the current seconds and the calendar date is ignored; the event's
                            // date always comes from testDate.
                            TimePickerDialog timePickerDialog = new TimePickerDialog(CalendarEventActivity.this, new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                    Calendar myCalendar = Calendar.getInstance();
                                    myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                    myCalendar.set(Calendar.MINUTE, minute);
                                    if (is24HourFormat) {
                                        SimpleDateFormat setTime = new SimpleDateFormat("HH:mm:ss");
                                        testTime = setTime.format(myCalendar.getTime());
                                        String myFormat = "HH:mm";
                                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                                        String str = sdf.format(myCalendar.getTime());
                                        textTime.setText(str);
                                    }else {
                                        SimpleDateFormat setTime = new SimpleDateFormat("HH:mm:ss");
                                        testTime = setTime.format(myCalendar.getTime());
                                        String myFormat = "hh:mm a";
                                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                                        String str = sdf.format(myCalendar.getTime());
                                        textTime.setText(str);
                                    }
                                }
                            }, chasi, minuti, is24HourFormat);
                            // getButton returns the dialog's buttons only after show(), so both
                            // button colours are applied afterwards.
                            timePickerDialog.show();
                            timePickerDialog.getButton(TimePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#626e76"));
                            timePickerDialog.getButton(TimePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#626e76"));
                        }
                    });
                } else {
                    // Blank text gets an error toast and no dialog, since a reminder carries the
                    // event text.
                    toast(getString(R.string.miss), "block");
                }break;
            // Toggles the colour panel, then installs listeners on the five swatches on every tap.
            // Each swatch stores its key, closes the menu, clears both highlight flags and
            // repaints the label; the choice is saved when the event is left.
            case R.id.color_calendar_event:
                    starAndFontControllAnimation("font");
                    findViewById(R.id.color_calendar_white).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            colorEvent = "white";
                            opensClosedMenu("closed");
                            star = false;
                            font = false;
                            findViewById(R.id.label_event_calendar_color).setBackgroundResource(R.drawable.color_calendar_white);
                        }
                    });
                    findViewById(R.id.color_calendar_red).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            colorEvent = "red";
                            opensClosedMenu("closed");
                            star = false;
                            font = false;
                            findViewById(R.id.label_event_calendar_color).setBackgroundResource(R.drawable.color_calendar_red);
                        }
                    });
                    findViewById(R.id.color_calendar_green).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            colorEvent = "green";
                            opensClosedMenu("closed");
                            star = false;
                            font = false;
                            findViewById(R.id.label_event_calendar_color).setBackgroundResource(R.drawable.color_calendar_green);
                        }
                    });
                    findViewById(R.id.color_calendar_blue).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            colorEvent = "blue";
                            opensClosedMenu("closed");
                            star = false;
                            font = false;
                            findViewById(R.id.label_event_calendar_color).setBackgroundResource(R.drawable.color_calendar_blue);
                        }
                    });
                    findViewById(R.id.color_calendar_zheltiy).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            colorEvent = "zheltiy";
                            opensClosedMenu("closed");
                            star = false;
                            font = false;
                            findViewById(R.id.label_event_calendar_color).setBackgroundResource(R.drawable.color_calendar_zheltiy);
                        }
                    });
                    break;
            // Tapping the dimmed backdrop closes the menu.
            case R.id.background_menu_add:
                opensClosedMenu("closed");
                break;
        }
    }
    //Метод открытия настроечного меню
    public void opensClosedMenu(String controll){
        // Any text other than "opens" or "closed" does nothing. Both directions animate the menu
        // and backdrop for 300 ms.
        if (controll.equals("opens")){
            findViewById(R.id.menu_calendar).setVisibility(View.VISIBLE);
            findViewById(R.id.background_menu_add).setVisibility(View.VISIBLE);
            new Animation().animationsView(this, (LinearLayout) findViewById(R.id.menu_calendar),"come_from_the_bottom", 300);
            new Animation().animationsView(this, (RelativeLayout) findViewById(R.id.background_menu_add),"alpha_open", 300);
        }else if (controll.equals("closed")){
            // Closing resets the highlights through "default", so the colour box is hidden the
            // next time the menu opens.
            starAndFontControllAnimation("default");
            findViewById(R.id.menu_calendar).setVisibility(View.INVISIBLE);
            findViewById(R.id.background_menu_add).setVisibility(View.INVISIBLE);
            new Animation().animationsView(this, (LinearLayout) findViewById(R.id.menu_calendar),"move_bottom", 300);
            new Animation().animationsView(this, (RelativeLayout) findViewById(R.id.background_menu_add),"alpha_closed", 300);
        }
    }
    /**
     * Attaches the undo recorder. A snapshot of the full text is pushed when one character is
     * inserted away from position 0, the text then ends in space, comma, period, dash, "!", "?",
     * ":" or newline, and the previous change did not record. It tests the last character of the
     * whole text, not the inserted one.
     */
    public void controllText(){
        text_event_calendar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "a, b": "a" is at position 0 and skipped; "," records "a,"; the following
                // space is skipped because controllZnak is 1, which resets it to 0; "b" does not
                // end with a separator.
                final boolean controllZnakins = (start != 0) & (controllZnak == 0) & (count == 1) & ((s.length() != 0) &&
                        ((s.charAt(s.length() -1) == ' ') | (s.charAt(s.length() -1) == ',' ) | (s.charAt(s.length() -1) == '.' )|
                                (s.charAt(s.length() -1) == '-')| (s.charAt(s.length() -1) == '!')| (s.charAt(s.length() -1) == '?')|
                                (s.charAt(s.length() -1) == ':')| (s.charAt(s.length() -1) == '\n')));
                if (controllZnakins){
                    controllZnak = 1;
                    backControll.add(s.toString());
                    // Typing after an undo folds the redo stack back onto the undo stack, newest
                    // redo first, then empties it: undo [s0] and redo [r1, r2] become undo [s0, s,
                    // r2, r1].
                    if (goControll.size() != 0) {
                        for (int i = 0; i <= goControll.size() - 1; i++) {
                            backControll.add(goControll.get(goControll.size() - (i+1)));
                        }
                        goControll.clear();
                    }
                }else{
                    controllZnak = 0;
                }
                // Button states are refreshed after every change, recorded or not.
                initializateBackGoText(backControll.size() != 0, goControll.size() != 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    /**
     * Each button's enabled state follows its flag; disabled buttons are drawn at 30% opacity.
     */
    public void initializateBackGoText(boolean back, boolean go){
        if (back){
            findViewById(R.id.back_text).setAlpha(1);
            findViewById(R.id.back_text).setEnabled(true);
        }else{
            findViewById(R.id.back_text).setAlpha(0.3f);
            findViewById(R.id.back_text).setEnabled(false);
        }
        if (go){
            findViewById(R.id.go_text).setAlpha(1);
            findViewById(R.id.go_text).setEnabled(true);
        }else{
            findViewById(R.id.go_text).setAlpha(0.3f);
            findViewById(R.id.go_text).setEnabled(false);
        }
    }
    /**
     * Tracks which toolbar button is highlighted. "default" clears both; "font" and "star" each
     * turn their own button on, or off when it is already on, and switch the other off. From star
     * on, "font" gives font on with the colour box visible; from font on, "font" turns both off.
     */
    public void starAndFontControllAnimation(String name){
        switch (name){
            case "default":
                findViewById(R.id.star_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_108));
                findViewById(R.id.color_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_108));
                findViewById(R.id.box_menu_color_event).setVisibility(View.GONE);
                star = false;
                font = false;
                break;
            case "font":
                if (star | font) {
                    if (star) {
                        findViewById(R.id.star_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_108));
                        findViewById(R.id.color_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_bacgrounde_use));
                        findViewById(R.id.box_menu_color_event).setVisibility(View.VISIBLE);
                        star = false;
                        font =true;
                    }else if (font){
                        findViewById(R.id.star_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_108));
                        findViewById(R.id.color_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_108));
                        findViewById(R.id.box_menu_color_event).setVisibility(View.GONE);
                        star = false;
                        font = false;
                    }
                }else{
                    findViewById(R.id.color_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_bacgrounde_use));
                    findViewById(R.id.star_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_108));
                    findViewById(R.id.box_menu_color_event).setVisibility(View.VISIBLE);
                    font = true;
                    star = false;
                }break;
            case "star":
                if (star | font){
                    if (star){
                        findViewById(R.id.star_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_108));
                        findViewById(R.id.color_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_108));
                        findViewById(R.id.box_menu_color_event).setVisibility(View.GONE);
                        star = false;
                        font = false;
                    }else if (font){
                        findViewById(R.id.star_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_bacgrounde_use));
                        findViewById(R.id.color_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_108));
                        findViewById(R.id.box_menu_color_event).setVisibility(View.GONE);
                        star = true;
                        font = false;
                    }
                }else{
                    findViewById(R.id.star_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_bacgrounde_use));
                    findViewById(R.id.color_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_108));
                    findViewById(R.id.box_menu_color_event).setVisibility(View.GONE);
                    font = false;
                    star = true;
                }break;
        }
    }
    //Метод добавления новой заметки в пул уведомлений
    public void createAlarm(Calendar setCalendar, List<NotificationModel> notificationModels) {
        // The broadcast carries every field of element 0, the trigger time in milliseconds and
        // "calendar" under "controllLayout". The parsed id is the request code, so the id must be
        // numeric; FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent, and
        // setExact for an equal PendingIntent replaces the earlier alarm.
        Long timeMillis = setCalendar.getTimeInMillis();
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, MyReceiver.class);
        intent.setAction("MY_NOTIFICATION_CALL");
        intent.putExtra("header", notificationModels.get(0).header);
        intent.putExtra("description", notificationModels.get(0).description);
        intent.putExtra("date", notificationModels.get(0).date);
        intent.putExtra("repeat", notificationModels.get(0).repeat);
        intent.putExtra("state", notificationModels.get(0).state);
        intent.putExtra("email", notificationModels.get(0).email);
        intent.putExtra("number", notificationModels.get(0).number);
        intent.putExtra("counter", notificationModels.get(0).counter);
        intent.putExtra("timeMillis", timeMillis);
        intent.putExtra("controllLayout", "calendar");
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, Integer.parseInt(notificationModels.get(0).number), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP fires at the wall-clock time and wakes the device if it is asleep.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeMillis, alarmIntent);
    }
    //Метод удаления заметки из пула уведомлений
    public void deleteAlarm(String number) {
        // The intent repeats createAlarm's component and action; extras take no part in
        // PendingIntent matching, so the same request code finds the scheduled broadcast and
        // cancel removes it.
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, MyReceiver.class);
        intent.setAction("MY_NOTIFICATION_CALL");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, Integer.parseInt(number), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
    }
    //Метод отображения тем
    public void themeLoad() {
        // Every recognised theme uses the same menu box drawable and differs only in the page
        // background. An unrecognised stored name is deleted and replaced by "standart", so later
        // screens read a known name.
        String theme = sqLiteThemeProgram.loadThemeProgram();
        switch (theme) {
            case "standart": findViewById(R.id.box_menu_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_107)); findViewById(R.id.calendar_event_background).setBackgroundColor(Color.parseColor("#20000000")); themeMenu = "standart"; break;
            case "leaves": findViewById(R.id.box_menu_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_107)); findViewById(R.id.calendar_event_background).setBackgroundColor(Color.parseColor("#ffffe8")); themeMenu = "leaves";  break;
            case "mexa": findViewById(R.id.box_menu_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_107)); findViewById(R.id.calendar_event_background).setBackgroundColor(Color.parseColor("#ffe1e1")); themeMenu = "mexa"; break;
            case "flowers": findViewById(R.id.box_menu_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_107)); findViewById(R.id.calendar_event_background).setBackgroundColor(Color.parseColor("#e1eaff")); themeMenu = "flowers"; break;
            case "haki": findViewById(R.id.box_menu_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_107)); findViewById(R.id.calendar_event_background).setBackgroundColor(Color.parseColor("#e1ffe9")); themeMenu = "haki"; break;
            case "snowflake": findViewById(R.id.box_menu_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_107)); findViewById(R.id.calendar_event_background).setBackgroundColor(Color.parseColor("#e1ffff")); themeMenu = "snowflake"; break;
            case "halloween": findViewById(R.id.box_menu_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_107)); findViewById(R.id.calendar_event_background).setBackgroundColor(Color.parseColor("#fff6e1")); themeMenu = "halloween"; break;
            case "steampunk": findViewById(R.id.box_menu_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_107)); findViewById(R.id.calendar_event_background).setBackgroundColor(Color.parseColor("#ebe3fa")); themeMenu = "steampunk"; break;
            default: new SQLiteThemeProgram(this).deleteThemeProgram(); new SQLiteThemeProgram(this).saveThemeProgram("standart"); findViewById(R.id.box_menu_calendar_event).setBackground(getResources().getDrawable(R.drawable.style_107)); findViewById(R.id.calendar_event_background).setBackgroundColor(Color.parseColor("#20000000")); themeMenu = "standart"; break;
        }
    }
    //Метод настройки нажатия на метку цвета
    public void initializateMethods() {
        // Overrides the label listener set in onCreate: the menu is opened first, then the colour
        // button's click toggles the colour panel inside it.
        findViewById(R.id.label_event_calendar_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opensClosedMenu("opens");
                findViewById(R.id.color_calendar_event).callOnClick();
            }
        });
    }
    //Метод перезагрузки заметки
    public void recreateEvent(String dates){
        // Rewrites the row for a date as delete then save. In redact mode the text, colour and
        // importance loaded in onCreate are written back with the current reminder id, so only the
        // reminder change is stored; otherwise the editor values are saved.
        sqLiteCalendar.deleteCalendar(dates);
        if(getIntent().getStringExtra("controll_redact").equals("redact")){
            sqLiteCalendar.saveCalendar(listCalendar.get(0).text, listCalendar.get(0).color, dates, listCalendar.get(0).importance,notification);
        }else{
            sqLiteCalendar.saveCalendar(text_event_calendar.getText().toString(), colorEvent, dates,starEvent,notification);
        }
    }
    /**
     * True when the current id equals the one stored in the loaded row, or both are null. It reads
     * listCalendar, which is filled only in redact mode.
     */
    public boolean notificationCheck(){
        if (notification != null){
            if (notification.equals(listCalendar.get(0).notification)){
                return true;
            }else{
                return false;
            }
        }else{
            if (listCalendar.get(0).notification == null){
                return true;
            }else{
                return false;
            }
        }
    }
    //Метод скрытия клавиатуры
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    //Метод преобразования даты уведомления
    public String dateNotification(String stringDate) {
        // Expects "dd.MM.yyyy, HH:mm:ss" and returns just the time: "..., 14:30:00" becomes
        // "14:30" with the 24-hour setting, otherwise "02:30 PM" with the locale's marker.
        SimpleDateFormat convertDate = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        SimpleDateFormat dateFormatAlert;
        Date date = null;
        if (DateFormat.is24HourFormat(this)) {
            dateFormatAlert = new SimpleDateFormat("HH:mm");
        } else {
            dateFormatAlert = new SimpleDateFormat("hh:mm a");
        }
        try {
            date = convertDate.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateFormatAlert.format(date);
    }
    public boolean dateLecvide(){
        // Returns false only when the event date is before today; today, later dates and
        // unparseable text give true. Both sides are reduced to dd.MM.yyyy, so the time of day is
        // ignored.
        String alertCreate = testDate;
        SimpleDateFormat convertDate = new SimpleDateFormat("dd.MM.yyyy");
        Date dateCreate = null;
        Date dateNow = null;
        try {
            dateCreate = convertDate.parse(alertCreate);
            dateNow = convertDate.parse(convertDate.format(new Date()));
            if(dateCreate.compareTo(dateNow) < 0)
                return false;
            else if (dateCreate.compareTo(dateNow) == 0)
                return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }
    public void textNotificationClick(){
        // Makes the time text act like the alarm button, so tapping it reopens the reminder
        // dialog.
        textNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.addNoteActivity_imageNotificationNote).callOnClick();
            }
        });
    }
    //Метод отображения флэш-сообщений
    public void toast(String text, String name) {
        // Each recognised name builds a short toast from toast_delete_model with the text and a
        // matching icon; "empty" sets no icon, and an unrecognised name shows no toast.
        if (name.equals("buy")) {
            View customToast = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView textView = customToast.findViewById(R.id.customToastDeleteText);
            textView.setText(text);
            ImageView imageView = customToast.findViewById(R.id.customToastDeleteImage);
            imageView.setImageResource(R.drawable.ic_baseline_favorite_end_buy);
            Toast toastDates = new Toast(this);
            toastDates.setDuration(Toast.LENGTH_SHORT);
            toastDates.setView(customToast);
            toastDates.show();
        } else if (name.equals("category")) {
            View customToast = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView textView = customToast.findViewById(R.id.customToastDeleteText);
            textView.setText(text);
            ImageView imageView = customToast.findViewById(R.id.customToastDeleteImage);
            imageView.setImageResource(R.drawable.ic_baseline_reply_all_24);
            Toast toastDates = new Toast(this);
            toastDates.setDuration(Toast.LENGTH_SHORT);
            toastDates.setView(customToast);
            toastDates.show();
        } else if (name.equals("delete")) {
            View customToast = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView textView = customToast.findViewById(R.id.customToastDeleteText);
            textView.setText(text);
            ImageView imageView = customToast.findViewById(R.id.customToastDeleteImage);
            imageView.setImageResource(R.drawable.ic_delete_menu_icon);
            Toast toastDates = new Toast(this);
            toastDates.setDuration(Toast.LENGTH_SHORT);
            toastDates.setView(customToast);
            toastDates.show();
        } else if (name.equals("block")) {
            View customToast = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView textView = customToast.findViewById(R.id.customToastDeleteText);
            textView.setText(text);
            ImageView imageView = customToast.findViewById(R.id.customToastDeleteImage);
            imageView.setImageResource(R.drawable.ic_baseline_error_outline_24);
            Toast toastDates = new Toast(this);
            toastDates.setDuration(Toast.LENGTH_SHORT);
            toastDates.setView(customToast);
            toastDates.show();
        }else if (name.equals("complete")) {
        View customToast = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
        TextView textView = customToast.findViewById(R.id.customToastDeleteText);
        textView.setText(text);
        ImageView imageView = customToast.findViewById(R.id.customToastDeleteImage);
        imageView.setImageResource(R.drawable.ic_baseline_check_24);
        Toast toastDates = new Toast(this);
        toastDates.setDuration(Toast.LENGTH_SHORT);
        toastDates.setView(customToast);
        toastDates.show();
    }else if (name.equals("empty")) {
        View customToast = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
        TextView textView = customToast.findViewById(R.id.customToastDeleteText);
        textView.setText(text);
        Toast toastDates = new Toast(this);
        toastDates.setDuration(Toast.LENGTH_SHORT);
        toastDates.setView(customToast);
        toastDates.show();
    }else if (name.equals("recreate")) {
        View customToast = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
        TextView textView = customToast.findViewById(R.id.customToastDeleteText);
        textView.setText(text);
        ImageView imageView = customToast.findViewById(R.id.customToastDeleteImage);
        imageView.setImageResource(R.drawable.ic_baseline_refresh_24);
        Toast toastDates = new Toast(this);
        toastDates.setDuration(Toast.LENGTH_SHORT);
        toastDates.setView(customToast);
        toastDates.show();
    }
      else if (name.equals("notificationOk")) {
        View customToast = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
        TextView textView = customToast.findViewById(R.id.customToastDeleteText);
        textView.setText(text);
        ImageView imageView = customToast.findViewById(R.id.customToastDeleteImage);
        imageView.setImageResource(R.drawable.ic_baseline_alarm_on_24);
        Toast toastDates = new Toast(this);
        toastDates.setDuration(Toast.LENGTH_SHORT);
        toastDates.setView(customToast);
        toastDates.show();
    }else if (name.equals("notificationDelete")) {
        View customToast = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
        TextView textView = customToast.findViewById(R.id.customToastDeleteText);
        textView.setText(text);
        ImageView imageView = customToast.findViewById(R.id.customToastDeleteImage);
        imageView.setImageResource(R.drawable.ic_baseline_alarm_off_24);
        Toast toastDates = new Toast(this);
        toastDates.setDuration(Toast.LENGTH_SHORT);
        toastDates.setView(customToast);
        toastDates.show();
    }
    }
}
