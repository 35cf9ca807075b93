/*
 * Shows the stored reminder records in a two-column grid and lets the user add, edit, delete one
 * or delete all of them, keeping SQLiteNotification, the in-memory listNotification and
 * AlarmManager broadcasts to MyReceiver in step. A record's random six-digit number is its
 * database key and also the PendingIntent request code, so createAlarm and deleteAlarm find the
 * same alarm through it. The create/edit dialog fills the shared fields testDate, testTime and
 * testRepeat from the pickers, and its enter button reads them when saving. themeLoad must run
 * before textView(), because textView() picks its background from themeMenu. A static reference to
 * the running activity lets updateInterfaceNotification reload the list from outside.
 */
package ru.midenix.vitser.note;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Handles the three header buttons through onClick, and taps on grid items through
 * onNotificationClick, which the adapter calls because this activity is passed to it as its
 * listener.
 */
public class NotificationActivity extends AppCompatActivity implements View.OnClickListener, NotificationAdapter.OnNotificationListener{

    RecyclerView recycleView;
    SQLiteNotification sqLiteNotification;  // Модуль БД для записей

    List<NotificationModel> listNotification;  //Список записей-напоминаний

    /**
     * testDate is kept as dd.MM.yyyy and testTime as HH:mm:ss, even when the dialog shows a
     * 12-hour time, so the saved string always has one 24-hour layout.
     */
    String testDate;  // Получаем значение даты
    String testTime;  // Получаем значение времени
    /**
     * Holds one of the four localized repeat strings; the save step compares it with the resources
     * to pick the alarm seconds, and createAlarm resets it to the no-repeat string afterwards.
     */
    String testRepeat; //Получаем значение повторения
    /**
     * Stays null until loadNotification finds at least one record or the first record is added to
     * an empty list.
     */
    NotificationAdapter notificationAdapter;

    /**
     * Set in onCreate, onStart and onRestart and cleared in onPause, onStop, onDestroy and
     * onBackPressed; updateInterfaceNotification reaches the activity only through this field.
     */
    static NotificationActivity notificationActivity;
    /**
     * The activity typed as Object; it is cast to OnNotificationListener whenever an adapter is
     * built, so item taps come back to onNotificationClick.
     */
    Object object = this;
    /**
     * Theme key copied from the settings table by themeLoad; textView() reads it to style dialog
     * titles.
     */
    String themeMenu;

    SQLiteThemeProgram sqLiteThemeProgram; //Модуль БД для настроек

/**
 * Created and loaded only when NoteActivity.adRequest is non-null; after a reminder is saved it is
 * shown if it has finished loading.
 */
InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        Log.d("debugAll", "Состояние рекламы - "+NoteActivity.adRequest);

        // Ads are set up only when another screen has already prepared a request; otherwise
        // interstitialAd stays null.
        if (NoteActivity.adRequest != null){
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            interstitialAd.loadAd(NoteActivity.adRequest);
        }

        // Publishes this instance for the static updateInterfaceNotification before any records
        // are loaded.
        notificationActivity = this;

        recycleView = findViewById(R.id.recyclerNotification);
        sqLiteNotification = new SQLiteNotification(this);
        sqLiteThemeProgram = new SQLiteThemeProgram(this);

        findViewById(R.id.imageDeleteNotification).setOnClickListener(this);
        findViewById(R.id.imageNotificationBack).setOnClickListener(this);
        findViewById(R.id.fimageCreateNotification).setOnClickListener(this);

        recycleView.setItemAnimator(new DefaultItemAnimator());
        // Two spans laid out vertically (1 is StaggeredGridLayoutManager.VERTICAL), so records
        // fill two columns and scroll down.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        recycleView.setLayoutManager(staggeredGridLayoutManager);

        // themeLoad runs first so themeMenu is set before any dialog title is built;
        // loadNotification then fills listNotification and chooses between the grid and the empty
        // placeholder.
        themeLoad();
        loadNotification();

        // Default repeat for the first dialog; createNotification sets it again when it opens.
        testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.imageNotificationBack: // Если кнопка "в начало"
                onBackPressed();
                break;

            case R.id.fimageCreateNotification: // Если кнопка добавления
                // Any key other than "redact" opens the dialog in add mode, and the position is
                // then not read.
                createNotification(textView(), "null", 0);
                break;

            case R.id.imageDeleteNotification: // Если кнопка удаления


                // With no records there is nothing to clear, so only an error toast is shown and
                // no confirmation dialog opens.
                if (listNotification.size() == 0){
                    toastRedact(getString(R.string.toast_notification_zero), "block");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    TextView textView = textView();
                    textView.setText(getResources().getString(R.string.alert_delete_title));
                    builder.setCustomTitle(textView);
                    builder.setMessage(R.string.alert_delete_notification_fool_message);
                    builder.setPositiveButton(getResources().getString(R.string.alert_delete_posetive_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            deleteAlarmAll(new ArrayList<>(listNotification)); // Удаляем все будильники (копия: список очищается ниже)
                            dialog.dismiss();

                            // The table holds the current account's records only.
                            sqLiteNotification.clear(); // Удаляем БД всех записей
                            // The database is cleared first, then the list, then the adapter is
                            // reloaded, so the grid and the table both end empty.
                            listNotification.clear(); // Очищаем массив всех записей
                            notificationAdapter.reloadAdapter(listNotification);

                            // Hides the empty grid and animates in the add-reminder placeholder,
                            // as loadNotification does for an empty table.
                            recycleView.setVisibility(View.INVISIBLE);
                            Animation animation = new Animation();
                            animation.animationsView(NotificationActivity.this, (LinearLayout) findViewById(R.id.linearAddNotification), "opens", 400);
                            findViewById(R.id.linearAddNotification).setVisibility(View.VISIBLE);
                            toastRedact(getString(R.string.toast_notification_delete_fool), "complete");
                        }
                    });

                    builder.setNegativeButton(getResources().getString(R.string.alert_remove_positive), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    // getButton returns null until the dialog is shown, so the button colours can
                    // only be set after show().
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_light));
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_light));
                }
                break;
        }
    }

    // Окно добавления записи
    public void createNotification (TextView textView, String key, final int position){
        // Builds the add/edit dialog: in "redact" mode the record at position pre-fills the text,
        // date, time and repeat, while in add mode they start from the current moment and no
        // repeat. Saving always writes a new record with a new number, and in edit mode the old
        // record and its alarm are removed first.
        AlertDialog.Builder builder = new AlertDialog.Builder(NotificationActivity.this);
        textView.setText(R.string.alert_notification_title);
        builder.setCustomTitle(textView);
        View view = LayoutInflater.from(this).inflate(R.layout.notification_note_create, null);
        builder.setView(view);
        final AlertDialog alertDialogNotificationCreate = builder.create();
        alertDialogNotificationCreate.show();

        // One text field; the saved text always goes into the header column, and the description
        // is only carried over from an edited record.
        final EditText editText1 = alertDialogNotificationCreate.findViewById(R.id.notificationHeaderCreate);

        // A record with a blank header shows its description instead, so the field is never empty
        // for a record that has text only in its description.
        if (key.equals("redact")){ // Если изменение, вставляем значение
            if (listNotification.get(position).header.trim().length() != 0){
                editText1.setText(listNotification.get(position).header);
            } else {
                editText1.setText(listNotification.get(position).description);
            }
            final TextView textErgo = alertDialogNotificationCreate.findViewById(R.id.enterButtonNotificationCreate);
            textErgo.setText(R.string.alert_notification_refresh_text);

            ImageView imageDelete = alertDialogNotificationCreate.findViewById(R.id.imageDeleteRedactNotification);
            imageDelete.setVisibility(View.VISIBLE);

            // Deletes the edited record from the table, cancels its alarm by number, then removes
            // it from the list; the number is read before remove(position), because afterwards
            // that index refers to another record.
            imageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    sqLiteNotification.delete(listNotification.get(position).number);
                    deleteAlarm(listNotification.get(position).number);

                    listNotification.remove(position);
                    notificationAdapter.reloadAdapter(listNotification);
                    // reloadAdapter hands over the shortened list and notifyItemRemoved then
                    // animates the removal at the same index.
                    notificationAdapter.notifyItemRemoved(position);

                    toastRedact(getString(R.string.toast_delete_one_notification), "complete");

                    // When the last record goes, the grid is hidden and the placeholder shown, as
                    // after deleting all.
                    if (listNotification.size() == 0) {
                        findViewById(R.id.linearAddNotification).setVisibility(View.VISIBLE);
                        recycleView.setVisibility(View.INVISIBLE);
                        Animation animation = new Animation();
                        animation.animationsView(NotificationActivity.this, (LinearLayout) findViewById(R.id.linearAddNotification), "opens", 400);
                    }

                    alertDialogNotificationCreate.dismiss();
                }
            });

        }

        // Кнопка ввода
        alertDialogNotificationCreate.findViewById(R.id.enterButtonNotificationCreate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Joins the picked values into the stored form, e.g. a testDate day string, then
                // ", ", then testTime "14:30:45".
                String date = testDate + ", " + testTime;
                SimpleDateFormat inFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm");
                Date date1 = null;
                try {
                    // parse(String) reads only as much text as the pattern needs, so the trailing
                    // ":ss" of testTime is ignored and date1 falls on a whole minute.
                    date1 = inFormat.parse(date);


                    inFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm");
                    // Formatting now and parsing it back drops seconds and milliseconds, e.g.
                    // 14:30:45 becomes 14:30:00, so both sides are compared at minute precision.
                    Date originDate = inFormat.parse(inFormat.format(new Date()));
                    String originDateFormat = inFormat.format(date1);
                    String nowDateFormat = inFormat.format(originDate);

                    // Only a strictly later minute is accepted: with now at 14:30:45, a choice of
                    // 14:31 is saved while 14:30 compares equal and is rejected below.
                    if (date1.compareTo(originDate) > 0) {

                        // A blank or whitespace-only text blocks the save with an error toast and
                        // leaves the dialog open.
                        if (editText1.getText().toString().trim().length() == 0) {
                            toastRedact(getString(R.string.toast_no_enter_text), "block");
                        } else {
                            toastRedact(getString(R.string.notification_enter_ok), "notificationOk");

                            // A local helper for the save; it shadows the field of the same name
                            // inside this listener.
                            final SQLiteNotification sqLiteNotification = new SQLiteNotification(NotificationActivity.this);
                            String description = "";

                            if (key.equals("redact")){

                                // Only a record still in the "waiting" state has a scheduled alarm
                                // to cancel before it is replaced.
                                if (listNotification.get(position).state.equals("waiting")){
                                    deleteAlarm(listNotification.get(position).number); // Удаляем будильник
                                }

                                sqLiteNotification.delete(listNotification.get(position).number);
                                description = listNotification.get(position).description;
                                // The edited record is removed here and re-added below with a new
                                // number, so after an edit it appears at the end of the list.
                                listNotification.remove(position);
                            } else {

                                // loadNotification builds no adapter when the table is empty, so
                                // the first record added to an empty list needs an adapter here
                                // before reloadAdapter is called below.
                                if (listNotification.size() == 0) {
                                    findViewById(R.id.linearAddNotification).setVisibility(View.INVISIBLE);
                                    recycleView.setVisibility(View.VISIBLE);
                                    notificationAdapter = new NotificationAdapter(NotificationActivity.this, (NotificationAdapter.OnNotificationListener) object , listNotification);
                                    recycleView.setAdapter(notificationAdapter);
                                }

                            }

                            int min = 100000;
                            int max = 899999;
                            Random random = new Random();
                            // nextInt(899999) gives 0 to 899998, so the number lies between 100000
                            // and 999998 and always has six digits; it becomes the record key and
                            // the alarm request code.
                            int number = random.nextInt(max) + min;

                            // The email comes from the Intent that started this activity; a new
                            // record starts in the "waiting" state with counter "0".
                            sqLiteNotification.save(editText1.getText().toString(), description, date, testRepeat, "waiting", getIntent().getStringExtra("email"), Integer.toString(number), "0");

                            // The list gets a model with the same values as the saved row, so it
                            // matches the table without a reload.
                            listNotification.add(new NotificationModel(editText1.getText().toString(), description, date, testRepeat, "waiting", getIntent().getStringExtra("email"), Integer.toString(number), "0"));
                            notificationAdapter.reloadAdapter(listNotification);

                            Calendar calendar = Calendar.getInstance();
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                            // The alarm time is taken from the same joined date string; the
                            // seconds are overwritten below.
                            Date dateAlarm = simpleDateFormat.parse(date);
                            calendar.setTime(dateAlarm);

                            // Секунды будильника обозначают тип повторения
                            if (testRepeat.equals(getResources().getString(R.string.alert_repeat_dontRepeat))){
                                // The seconds are 0, 2, 4 or 6 for no repeat, daily, weekly and
                                // monthly (02, 04 and 06 are octal literals with those same
                                // values); a repeat string that matches none of the four leaves
                                // the parsed seconds unchanged.
                                calendar.set(Calendar.SECOND, 00);
                            }else if (testRepeat.equals(getResources().getString(R.string.alert_repeat_day))){
                                calendar.set(Calendar.SECOND, 02);
                            }else if (testRepeat.equals(getResources().getString(R.string.alert_repeat_week))){
                                calendar.set(Calendar.SECOND, 04);
                            }else if (testRepeat.equals(getResources().getString(R.string.alert_repeat_month))){
                                calendar.set(Calendar.SECOND, 06);
                            }

                            // createAlarm reads only the first element, so a one-item list
                            // carrying the new record is passed.
                            List<NotificationModel> item = new ArrayList<>();
                            item.add(new NotificationModel(editText1.getText().toString(), description, date, testRepeat, "waiting", getIntent().getStringExtra("email"), Integer.toString(number), "0"));
                            createAlarm(calendar, item);
                            // Closing the dialog only after a successful save keeps it open after
                            // any rejected input.
                            alertDialogNotificationCreate.dismiss();

                            // This checks the same condition that decided in onCreate whether
                            // interstitialAd was created.
                            if (NoteActivity.adRequest != null) {

                                if (interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                }
                            }

                        }

                    } else if (date1.compareTo(originDate) < 0) {
                        // A time in the past and the current minute both get the same error, and
                        // the dialog stays open.
                        toastRedact(getString(R.string.notification_toast_no_enter_time), "block");
                    } else if (date1.compareTo(originDate) == 0) {
                        toastRedact(getString(R.string.notification_toast_no_enter_time), "block");
                    }



                } catch (ParseException e) {
                    // When the date string cannot be parsed, nothing is saved and the dialog stays
                    // open.
                    e.printStackTrace();
                }
            }
        });

        // Кнопка назад
        alertDialogNotificationCreate.findViewById(R.id.backButtonNotificationCreate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogNotificationCreate.dismiss();
            }
        });

        // These labels show the picked values, while the matching test fields hold the forms used
        // when saving.
        final TextView textTime = alertDialogNotificationCreate.findViewById(R.id.enterTimeCreate);
        final TextView textDate = alertDialogNotificationCreate.findViewById(R.id.enterDateCreate);
        final TextView textRepeat = alertDialogNotificationCreate.findViewById(R.id.enterRepeatCreate);

        // Если формат 24 часа
        if (DateFormat.is24HourFormat(this)){

            // Если редактирование, берем текущее значение
            if (key.equals("redact")){
                // In edit mode the time comes from the stored record, shown as HH:mm and kept in
                // testTime with seconds.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                SimpleDateFormat simpleDateFormatTest ;
                try {
                    simpleDateFormatTest = new SimpleDateFormat("HH:mm:ss");
                    testTime = simpleDateFormatTest.format(simpleDateFormat.parse(listNotification.get(position).date));
                    String date = new SimpleDateFormat("HH:mm").format(simpleDateFormat.parse(listNotification.get(position).date));
                    textTime.setText(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormatTest = new SimpleDateFormat("HH:mm:ss");
                // In add mode the time starts at the current moment; the save check then rejects
                // it until a later minute is picked.
                testTime = simpleDateFormatTest.format(new Date());
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                String date = simpleDateFormat.format(new Date());
                textTime.setText(date);
            }
        }else{
            // 12-hour devices show the same time as hh:mm with an AM/PM marker, while testTime
            // stays in 24-hour form.
            if (key.equals("redact")){
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                SimpleDateFormat simpleDateFormatTest ;
                try {
                    simpleDateFormatTest = new SimpleDateFormat("HH:mm:ss");
                    testTime = simpleDateFormatTest.format(simpleDateFormat.parse(listNotification.get(position).date));
                    String date = new SimpleDateFormat("hh:mm a").format(simpleDateFormat.parse(listNotification.get(position).date));
                    textTime.setText(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormatTest = new SimpleDateFormat("HH:mm:ss");
                testTime = simpleDateFormatTest.format(new Date());
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
                String date = simpleDateFormat.format(new Date());
                textTime.setText(date);

            }
        }

        if (key.equals("redact")){
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
            SimpleDateFormat simpleDateFormatTest ;
            try {
                simpleDateFormatTest = new SimpleDateFormat("dd.MM.yyyy");
                // testDate keeps the stored day as dd.MM.yyyy, and the label shows the day and
                // month name only.
                testDate = simpleDateFormatTest.format(simpleDateFormat.parse(listNotification.get(position).date));
                String date = new SimpleDateFormat("d MMMM").format(simpleDateFormat.parse(listNotification.get(position).date));
                textDate.setText(date);
                // The label and testRepeat both take the stored repeat, so a save without the
                // repeat dialog keeps it.
                textRepeat.setText(listNotification.get(position).repeat);
                testRepeat = listNotification.get(position).repeat;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormatTest = new SimpleDateFormat("dd.MM.yyyy");
            // A new record starts on today's date with no repeat, so saving without opening the
            // repeat dialog stores "don't repeat".
            testDate = simpleDateFormatTest.format(new Date());
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMMM");
            String date = simpleDateFormat.format(new Date());
            textDate.setText(date);
            testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
        }

        // Opens a radio dialog whose current choice comes from the label text, not from
        // testRepeat.
        textRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder rBuilder = new AlertDialog.Builder(NotificationActivity.this);
                View viewRepeat = LayoutInflater.from(NotificationActivity.this).inflate(R.layout.model_notification_repeat, null);
                rBuilder.setView(viewRepeat);
                rBuilder.setTitle(R.string.alert_repeat_title);
                rBuilder.setIcon(R.drawable.ic_baseline_date_range_24);
                rBuilder.setPositiveButton(getResources().getString(R.string.alert_back), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                    }
                });
                final AlertDialog alertRepeatDialog = rBuilder.create();
                alertRepeatDialog.show();

                // The button colour is set after show() because the button does not exist before
                // then.
                alertRepeatDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_light));

                final RadioGroup radioGroup = alertRepeatDialog.findViewById(R.id.radioGroupRepeat);

                CharSequence nowRepeat = textRepeat.getText();

                // The label text is compared with each localized string to check the matching
                // radio button and resync testRepeat.
                if (getResources().getString(R.string.alert_repeat_dontRepeat).equals(nowRepeat)){
                    testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
                    radioGroup.check(R.id.radioDont);
                }else if (getResources().getString(R.string.alert_repeat_day).equals(nowRepeat)){
                    testRepeat = getResources().getString(R.string.alert_repeat_day);
                    radioGroup.check(R.id.radioDay);
                }else if (getResources().getString(R.string.alert_repeat_week).equals(nowRepeat)){
                    testRepeat = getResources().getString(R.string.alert_repeat_week);
                    radioGroup.check(R.id.radioWeek);
                }else if (getResources().getString(R.string.alert_repeat_month).equals(nowRepeat)){
                    testRepeat = getResources().getString(R.string.alert_repeat_month);
                    radioGroup.check(R.id.radioMonth);
                }

                // The listener is attached after the initial check(), so pre-selecting the current
                // option neither fires it nor closes the dialog; tapping the already-checked
                // option fires nothing, and the dialog then stays open until its back button.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Each choice updates both the label and testRepeat, then closes the
                        // repeat dialog.
                        switch (checkedId) {

                            case R.id.radioDont:
                                textRepeat.setText(getResources().getString(R.string.alert_repeat_dontRepeat));
                                testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
                                alertRepeatDialog.dismiss();
                                break;

                            case R.id.radioDay:
                                textRepeat.setText(getResources().getString(R.string.alert_repeat_day));
                                testRepeat = getResources().getString(R.string.alert_repeat_day);
                                alertRepeatDialog.dismiss();
                                break;

                            case R.id.radioWeek:
                                textRepeat.setText(getResources().getString(R.string.alert_repeat_week));
                                testRepeat = getResources().getString(R.string.alert_repeat_week);
                                alertRepeatDialog.dismiss();
                                break;

                            case R.id.radioMonth:
                                textRepeat.setText(getResources().getString(R.string.alert_repeat_month));
                                testRepeat = getResources().getString(R.string.alert_repeat_month);
                                alertRepeatDialog.dismiss();
                                break;
                        }
                    }
                });

            }
        });

        // Нажатие на дату
        textDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These zeros are used only when the stored date fails to parse.
                int year = 0;
                int month = 0;
                int day = 0;

                // In edit mode the picker opens on the record's saved date, not on a date picked
                // earlier in the same dialog.
                if (key.equals("redact")) {

                    Calendar calendar = Calendar.getInstance();
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");

                    try {
                        calendar.setTime(simpleDateFormat.parse(listNotification.get(position).date));
                        year = calendar.get(Calendar.YEAR);
                        // Calendar.MONTH is zero-based, which is also the form DatePickerDialog
                        // expects, so it is passed unchanged.
                        month = calendar.get(Calendar.MONTH);
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    final Calendar calendar = Calendar.getInstance();
                     year = calendar.get(Calendar.YEAR);
                     month = calendar.get(Calendar.MONTH);
                     day = calendar.get(Calendar.DAY_OF_MONTH);
                }

                DatePickerDialog datePickerDialog = new DatePickerDialog(NotificationActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The calendar starts at the current moment and only its date fields are
                        // replaced; just the date part is formatted, so the time of day does not
                        // matter.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat;
                        simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
                        // testDate stores the numeric day for saving, and the label below gets the
                        // day plus month name.
                        testDate = simpleDateFormat.format(calendar.getTime());

                        simpleDateFormat = new SimpleDateFormat("d MMMM");
                        String date = simpleDateFormat.format(calendar.getTime());


                        textDate.setText(date);
                    }
                }, year, month, day);

                datePickerDialog.show();

                // The picker's buttons exist only after show(), so they are coloured afterwards.
                datePickerDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_light));
                datePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_light));
            }
        });

        // Нажатие на время
        textTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These zeros stay only when the stored date of an edited record fails to parse.
                int hour = 0;
                int minute = 0;

                if (key.equals("redact")){

                    Calendar calendar = Calendar.getInstance();
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");

                    try {
                        calendar.setTime(simpleDateFormat.parse(listNotification.get(position).date));
                        hour = calendar.get(Calendar.HOUR_OF_DAY);
                        minute = calendar.get(Calendar.MINUTE);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    final Calendar calendar = Calendar.getInstance();
                     hour =  calendar.get(Calendar.HOUR_OF_DAY);
                     minute = calendar.get(Calendar.MINUTE);
                }

                // The picker follows the device's 12/24-hour setting, and the same flag chooses
                // the label format below.
                final boolean is24HourFormat = DateFormat.is24HourFormat(NotificationActivity.this);
                TimePickerDialog timePickerDialog = new TimePickerDialog(NotificationActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Only the hour and minute are set on today's calendar; the date part is
                        // ignored, because just the time is formatted.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);

                        SimpleDateFormat simpleDateFormat;
                        String time2;

                        // Both branches store testTime as HH:mm:ss; they differ only in the label,
                        // HH:mm or hh:mm with an AM/PM marker.
                        if (is24HourFormat) {
                            simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                            testTime = simpleDateFormat.format(calendar.getTime());

                            simpleDateFormat = new SimpleDateFormat("HH:mm");
                            time2 = simpleDateFormat.format(calendar.getTime());
                            textTime.setText(time2);
                        } else {
                            simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                            testTime = simpleDateFormat.format(calendar.getTime());

                            simpleDateFormat = new SimpleDateFormat("hh:mm a");
                            time2 = simpleDateFormat.format(calendar.getTime());
                            textTime.setText(time2);
                        }

                    }
                }, hour, minute, is24HourFormat);

                timePickerDialog.show();

                timePickerDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_light));
                timePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.common_google_signin_btn_text_light));
            }
        });

    }

    // Загрузка фона темы
    public void themeLoad(){

        // Sets the background image for the stored theme key and copies that key into themeMenu
        // for textView(); a key that matches no case leaves both unchanged.
        ImageView imageThenMenu = findViewById(R.id.imageThemeFonNotification);
        String time = sqLiteThemeProgram.loadThemeProgram();

        switch (time){

            case "standart":
                imageThenMenu.setImageResource(R.drawable.base_theme_program);
                themeMenu = "standart";
                break;

            case "leaves":
                imageThenMenu.setImageResource(R.drawable.leaves_theme_program);
                themeMenu = "leaves";
                break;

            case "mexa":
                imageThenMenu.setImageResource(R.drawable.mexa_theme_program);
                themeMenu = "mexa";
                break;

            case "flowers":
                imageThenMenu.setImageResource(R.drawable.flowers_theme_program);
                themeMenu = "flowers";
                break;

            case "haki":
                imageThenMenu.setImageResource(R.drawable.haki_theme_program);
                themeMenu = "haki";
                break;

            case "snowflake":
                imageThenMenu.setImageResource(R.drawable.snowflake_theme_program);
                themeMenu = "snowflake";
                break;

            case "halloween":
                imageThenMenu.setImageResource(R.drawable.halloween_theme_program);
                themeMenu = "halloween";
                break;

            case "steampunk":
                imageThenMenu.setImageResource(R.drawable.steampunk_theme_program);
                themeMenu = "steampunk";
                break;

            case "sova":
                imageThenMenu.setImageResource(R.drawable.sova_theme_program);
                themeMenu = "sova";
                break;

            case "newyears":
                imageThenMenu.setImageResource(R.drawable.newyears_theme_program);
                themeMenu = "newyears";
                break;

            case "best":
                imageThenMenu.setImageResource(R.drawable.best_theme_program);
                themeMenu = "best";
                break;

            case "hurt":
                imageThenMenu.setImageResource(R.drawable.hurt_theme_program);
                themeMenu = "hurt";
                break;

            case "magic":
                imageThenMenu.setImageResource(R.drawable.magic_theme_program);
                themeMenu = "magic";
                break;
        }
    }

    // Загрузка всех записей
    public void loadNotification(){

        // The empty list created here is replaced at once by the list returned from the table.
        listNotification = new ArrayList<>();
        listNotification = sqLiteNotification.load();

        // An empty table shows the placeholder and builds no adapter; otherwise the grid gets a
        // new adapter over the loaded list.
        if (listNotification.size() == 0){
            findViewById(R.id.linearAddNotification).setVisibility(View.VISIBLE);
            recycleView.setVisibility(View.INVISIBLE);
        } else {
            recycleView.setVisibility(View.VISIBLE);
            findViewById(R.id.linearAddNotification).setVisibility(View.INVISIBLE);
            notificationAdapter = new NotificationAdapter(NotificationActivity.this, (NotificationAdapter.OnNotificationListener) object, listNotification);
            recycleView.setAdapter(notificationAdapter);
        }

    }

    @Override
    public void onBackPressed() {
        // Clears the static reference as the activity finishes, so updateInterfaceNotification no
        // longer reaches it.
        finish();
        notificationActivity = null;
    }

    @Override
    protected void onPause() {
        // Cleared on every path that leaves the foreground, and set again in onStart and onRestart
        // when the screen returns.
        notificationActivity = null;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        notificationActivity = null;
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        notificationActivity = null;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        notificationActivity = this;
        super.onRestart();
    }

    @Override
    protected void onStart() {
        notificationActivity = this;
        super.onStart();
    }

    // Сообщения
    public void toastRedact (String text, String mess){

        // Each kind uses the same custom layout: "empty" keeps the layout's default image, while
        // "complete", "block" and "notificationOk" swap in the alarm-off, error and alarm-on
        // icons; any other value shows no toast.
        if (mess.equals("empty")){
            View view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView textView = view.findViewById(R.id.customToastDeleteText);
            textView.setText(text);
            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.show();
        }

        if (mess.equals("complete")){

            View view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView textView = view.findViewById(R.id.customToastDeleteText);
            textView.setText(text);
            ImageView imageView = view.findViewById(R.id.customToastDeleteImage);
            imageView.setImageResource(R.drawable.ic_baseline_alarm_off_24);
            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.show();
        }

        if (mess.equals("block")){

            View view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView textView = view.findViewById(R.id.customToastDeleteText);
            textView.setText(text);
            ImageView imageView = view.findViewById(R.id.customToastDeleteImage);
            imageView.setImageResource(R.drawable.ic_baseline_error_outline_24);
            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.show();

        }

        if (mess.equals("notificationOk")){

            View view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView textView = view.findViewById(R.id.customToastDeleteText);
            textView.setText(text);
            ImageView imageView = view.findViewById(R.id.customToastDeleteImage);
            imageView.setImageResource(R.drawable.ic_baseline_alarm_on_24);
            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.show();

        }

    }

    public TextView textView(){

        // Builds a centred title for dialog headers, with its background chosen from themeMenu;
        // themeMenu must already be set by themeLoad.
        TextView textview = new TextView(this);
        textview.setPadding(20, 45, 20, 30);
        textview.setTextSize(20);
        textview.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);

        if (themeMenu.equals("standart")){ //Стандарт
            textview.setBackground(getResources().getDrawable(R.drawable.standart_menu));
        }
        if (themeMenu.equals("leaves")){ // Осень
            textview.setBackground(getResources().getDrawable(R.drawable.leaves_menu));
        }
        if (themeMenu.equals("mexa")){ //Мехико
            textview.setBackground(getResources().getDrawable(R.drawable.mexa_menu));
        }
        if (themeMenu.equals("flowers")){ //Цветочная поляна
            textview.setBackground(getResources().getDrawable(R.drawable.flowers_menu));
        }
        if (themeMenu.equals("haki")){ //Хаки
            textview.setBackground(getResources().getDrawable(R.drawable.haki_menu));
        }
        if (themeMenu.equals("snowflake")){ //Снежинка
            textview.setBackground(getResources().getDrawable(R.drawable.snowflake_menu));
        }
        if (themeMenu.equals("halloween")){ //Хеллоуин
            textview.setBackground(getResources().getDrawable(R.drawable.halloween_menu));
        }
        if (themeMenu.equals("steampunk")){ //Стимпанк
            textview.setBackground(getResources().getDrawable(R.drawable.steampunk_menu));
        }
        if (themeMenu.equals("sova")){ //Сова
            textview.setBackground(getResources().getDrawable(R.drawable.sova_menu));
        }
        if (themeMenu.equals("newyears")){ //Новый год
            textview.setBackground(getResources().getDrawable(R.drawable.newyears_menu));
        }
        if (themeMenu.equals("best")){
            textview.setBackground(getResources().getDrawable(R.drawable.best_menu));
        }
        if (themeMenu.equals("hurt")){
            textview.setBackground(getResources().getDrawable(R.drawable.hurt_menu));
        }
        if (themeMenu.equals("magic")){ //Магия
            textview.setBackground(getResources().getDrawable(R.drawable.magic_menu));
        }

        // The whole title, background included, is drawn at half opacity.
        textview.setAlpha((float) 0.5);

        // Both branches set white, so every theme gets white title text.
        if (themeMenu.equals("snowflake") | themeMenu.equals("haki") | themeMenu.equals("flowers") | themeMenu.equals("standart") | themeMenu.equals("halloween") | themeMenu.equals("steampunk")){
            textview.setTextColor(Color.WHITE);
        } else {
            textview.setTextColor(Color.WHITE);
        }

        return textview;
    }

    @Override
    public void onNotificationClick(int position) {
        // A tap on a grid item opens the same dialog in edit mode for that item's position.
        createNotification(textView(), "redact", position);
    }

    // Будильники

    public void createAlarm (Calendar calendar, List<NotificationModel> list){

        // The calendar time in milliseconds is the trigger moment, and it is also sent to the
        // receiver as "timeMillis".
        Long interval = calendar.getTimeInMillis();

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The action and the MyReceiver target must match those in deleteAlarm and deleteAlarmAll,
        // because a PendingIntent is matched by request code, action and component, while the
        // extras are ignored.
        Intent intent = new Intent(this, MyReceiver.class);
        intent.setAction("MY_NOTIFICATION_CALL");
        intent.putExtra("header", list.get(0).header);
        intent.putExtra("description", list.get(0).description);
        intent.putExtra("date", list.get(0).date);
        intent.putExtra("repeat", list.get(0).repeat);
        intent.putExtra("state", list.get(0).state);
        intent.putExtra("email", list.get(0).email);
        intent.putExtra("number", list.get(0).number);
        intent.putExtra("counter", list.get(0).counter);
        intent.putExtra("controllLayout", "note");
        intent.putExtra("timeMillis", interval);

        // The record number parsed to int is the request code, so each record has its own alarm;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching intent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, Integer.parseInt(list.get(0).number), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // setExact with RTC_WAKEUP fires at that wall-clock time even if the device is asleep.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, interval, pendingIntent);
        // Resets the shared repeat choice so the next dialog starts from no repeat.
        testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);

    }

    /**
     * Rebuilds an intent with the same action, target and request code as createAlarm, so cancel()
     * finds and removes that record's alarm.
     */
    public void deleteAlarm (String number){
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, MyReceiver.class);
        intent.setAction("MY_NOTIFICATION_CALL");
        alarmManager.cancel(PendingIntent.getBroadcast(this, Integer.parseInt(number), intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Cancels, on a background thread, the alarms of every record in the list that is still
     * "waiting"; the caller passes a copy because it clears the original list right after this
     * call.
     */
    public void deleteAlarmAll (final List<NotificationModel> list){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(NotificationActivity.this, MyReceiver.class);
                intent.setAction("MY_NOTIFICATION_CALL");

                for (int i = 0; i <= list.size()-1; i++) {

                    // Only waiting records are cancelled, as in the edit path; other states are
                    // skipped.
                    if (list.get(i).state.equals("waiting")) {
                        alarmManager.cancel(PendingIntent.getBroadcast(NotificationActivity.this, Integer.parseInt(list.get(i).number), intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                }
            }
        });
            thread.start();
    }

    /**
     * Reloads the list from the table and hands it to the existing adapter through the static
     * reference; it needs that reference and an adapter to be set, and the email argument is not
     * read.
     */
    public static void updateInterfaceNotification (String email){
        notificationActivity.listNotification = notificationActivity.sqLiteNotification.load();
        notificationActivity.notificationAdapter.reloadAdapter(notificationActivity.listNotification);
    }

}
