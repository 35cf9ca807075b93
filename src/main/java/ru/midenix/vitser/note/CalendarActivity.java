/*
 * Shows a six-week month grid that starts on a first weekday the user picks, and lets the user
 * move between months and tap a day to create or edit that day's event in CalendarEventActivity.
 * It also runs a slide-in side menu that links to the other screens and offers a theme picker.
 * onCreate reads the stored first weekday and theme through SQLite helpers. setUpCalendar then
 * fills dateList from the calendar month cursor and gives it to a new CalendarAdapter. The grid
 * click listener reads the same dateList by position, so a tapped cell always maps to the date
 * drawn in it. themeLoad sets themeMenu, which textView reads for dialog titles, so it must run
 * before any theme dialog opens. Email and password extras from the launching intent are passed to
 * each screen this one starts, as separate extras or joined into one.
 */
package ru.midenix.vitser.note;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Handles clicks itself, so onClick dispatches by view id for the two month arrows, the menu
 * button and the first-weekday control. Every other clickable view gets its own anonymous
 * listener.
 */
public class CalendarActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView button_back, button_next;
    TextView currentDate;
    GridView grid_calendar;
    /**
     * Screen height in pixels, read once in onCreate and passed to each CalendarAdapter that
     * setUpCalendar creates.
     */
    int height;
    /**
     * Month cursor. The arrows move it one month at a time, and setUpCalendar walks a clone of it,
     * so the cursor itself only changes through the arrows. It is also given to every new
     * CalendarAdapter.
     */
    Calendar calendar;
    /**
     * The dates shown, in grid order. setUpCalendar clears and refills this list in place, and the
     * grid click listener indexes it by position, so both always read the same list.
     */
    List<Date> dateList;
    SQLiteCalendar sqLiteCalendar;
    CalendarAdapter calendarAdapter;
    /**
     * Helper that plays the open and close animations in openMenu and closeMenu.
     */
    Animation animation;
    /**
     * Theme name last applied by themeLoad or chosen in the theme dialog. textView compares
     * against it, so it must be set before any dialog title is built.
     */
    String themeMenu;
    SQLiteThemeProgram sqLiteThemeProgram;
    /**
     * dateFormat turns the cursor into the header text: short month name, then the four-digit
     * year.
     */
    SimpleDateFormat dateFormat, monthFormat, yearFormat;
    String colorCalendarEvent;

    SqliteCalendarWeek sqliteCalendarWeek;
    String sortCalendar; // "monday" or "saturday" or "sunday"

    /**
     * Six rows of seven columns. setUpCalendar always fills exactly this many days. Because the
     * grid starts at most seven days before the 1st, even a 31-day month fits: 7 + 31 = 38, which
     * is less than 42.
     */
    int MAX_CALENDAR_DAY = 42;

    InterstitialAd interstitialAd;
    List<ModelCalendar> listCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        // Ads are set up only when NoteActivity already holds a request. Otherwise interstitialAd
        // stays null, which is why onActivityResult repeats the same check before using it.
        if(NoteActivity.adRequest != null){
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            interstitialAd.loadAd(NoteActivity.adRequest);
        }

        // When nothing is stored yet, monday is saved first and then read back. Either way,
        // sortCalendar comes from storage, the same place the first-weekday dialog writes to.
        sqliteCalendarWeek = new SqliteCalendarWeek(this);
        if(sqliteCalendarWeek.loadCalendarWeek() == null){
            sqliteCalendarWeek.saveCalendarWeek("monday");
        }
        sortCalendar = sqliteCalendarWeek.loadCalendarWeek();  // "monday" or "saturday" or "sunday"

        // Height comes from the default display once. This instance never refreshes it.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;

        animation = new Animation();
        button_back = findViewById(R.id.button_calendar_back);
        button_next = findViewById(R.id.button_calendar_next);
        currentDate = findViewById(R.id.calendar_current_date);
        grid_calendar = findViewById(R.id.calendar_grid);

        sqLiteThemeProgram = new SQLiteThemeProgram(CalendarActivity.this);

        // getInstance starts at the current moment, so the screen opens on the current month.
        calendar = Calendar.getInstance();
        dateList = new ArrayList<>();
        sqLiteCalendar = new SQLiteCalendar(CalendarActivity.this);
        listCalendar = new ArrayList<>();

        // All three formats use the device default locale, so the month name in the header follows
        // the system language.
        dateFormat = new SimpleDateFormat("MMM yyyy");
        monthFormat = new SimpleDateFormat("MMM");
        yearFormat = new SimpleDateFormat("yyyy");

        button_back.setOnClickListener(this);
        button_next.setOnClickListener(this);

        // Both views route to this activity's onClick, the menu button and the first-weekday label
        // alike.
        findViewById(R.id.imageMenuNote).setOnClickListener(this);
        findViewById(R.id.calendar_firs_day_week).setOnClickListener(this);

        // setUpCalendar must come after the fields above, because it reads sortCalendar,
        // dateFormat, dateList and height. themeLoad then sets themeMenu, which textView needs
        // before any theme dialog can be built.
        setUpCalendar();
        themeLoad();
        clickItem();

        colorCalendarEvent = "white";
    }

    /**
     * Reads the stored theme name, paints the menu panel with that theme's light background
     * colour, and copies the name into themeMenu. The switch dereferences the loaded String, so
     * loadThemeProgram must not return null, or the switch throws a NullPointerException.
     */
    public void themeLoad(){
        String loadTheme = sqLiteThemeProgram.loadThemeProgram();
        switch (loadTheme){
            case "haki":
                findViewById(R.id.box_menu_calendar_global).setBackgroundColor(Color.parseColor("#e1ffe9"));
                themeMenu = "haki";
                break;
            case "leaves":
                findViewById(R.id.box_menu_calendar_global).setBackgroundColor(Color.parseColor("#ffffe8"));
                themeMenu = "leaves";
                break;
            case "standart":
                findViewById(R.id.box_menu_calendar_global).setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                themeMenu = "standart";
                break;
            case "flowers":
                findViewById(R.id.box_menu_calendar_global).setBackgroundColor(Color.parseColor("#e1eaff"));
                themeMenu = "flowers";
                break;
            case "mexa":
                findViewById(R.id.box_menu_calendar_global).setBackgroundColor(Color.parseColor("#ffe1e1"));
                themeMenu = "mexa";
                break;
            case "snowflake":
                findViewById(R.id.box_menu_calendar_global).setBackgroundColor(Color.parseColor("#e1ffff"));
                themeMenu = "snowflake";
                break;
            case "halloween":
                findViewById(R.id.box_menu_calendar_global).setBackgroundColor(Color.parseColor("#fff6e1"));
                themeMenu = "halloween";
                break;
            case "steampunk":
                findViewById(R.id.box_menu_calendar_global).setBackgroundColor(Color.parseColor("#ebe3fa"));
                themeMenu = "steampunk";
                break;
            // Any stored name outside the eight handled ones is replaced in storage by standart,
            // using the same delete-then-save pair as the theme dialog. The next load then matches
            // a case.
            default:
                new SQLiteThemeProgram(CalendarActivity.this).deleteThemeProgram();
                new SQLiteThemeProgram(CalendarActivity.this).saveThemeProgram("standart");
                findViewById(R.id.box_menu_calendar_global).setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                themeMenu = "standart";
        }
    }

    /**
     * Registers the day tap handler. The position the grid reports is used directly as an index
     * into dateList, so the adapter must present dateList in the same order.
     */
    public void clickItem(){
        grid_calendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // This one dd.MM.yyyy string is used both to query sqLiteCalendar and as the time
                // extra, so the lookup and the event screen always see the same key.
                String date = new SimpleDateFormat("dd.MM.yyyy").format(dateList.get(position));
                Intent calendarEvent = new Intent(CalendarActivity.this, CalendarEventActivity.class);
                // When an event exists for the day, the screen opens in redact mode with the
                // notification from the first record returned. Otherwise it opens in create mode
                // with only the date.
                if(sqLiteCalendar.checkDateCalendar(date)){
                    calendarEvent.putExtra("controll_redact", "redact");
                    calendarEvent.putExtra("notification", ((ModelCalendar) sqLiteCalendar.loadCalendarDate(date).get(0)).notification);
                    calendarEvent.putExtra("time", date);
                } else {
                    calendarEvent.putExtra("controll_redact", "create");
                    calendarEvent.putExtra("time", date);
                }
                // email для напоминания, как у редактора заметок
                calendarEvent.putExtra("email", getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                // Request code 1 is the only code onActivityResult reacts to. It rebuilds the grid
                // when the event screen returns.
                startActivityForResult(calendarEvent, 1);
            }
        });
    }

    /**
     * Each of the three handled result codes rebuilds the grid, so whatever the event screen
     * changed shows at once. Only RESULT_OK also shows the interstitial, and only if it has
     * finished loading.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 1){
            if(resultCode == RESULT_OK) {
                setUpCalendar();
                if(NoteActivity.adRequest != null){
                    if(interstitialAd.isLoaded()){
                        interstitialAd.show();
                    }
                }
            }
            if(resultCode == RESULT_CANCELED) {
                setUpCalendar();
            }
            // 1 is the value of Activity.RESULT_FIRST_USER, a custom result the event screen may
            // return besides OK and CANCELED.
            if(resultCode == 1) {
                setUpCalendar();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a dialog title with a theme-specific background drawable. It relies on themeMenu
     * being non-null, which themeLoad ensures from onCreate onward.
     */
    public TextView textView(){
        TextView tw = new TextView(CalendarActivity.this);
        tw.setPadding(20, 45, 20, 30);
        tw.setTextSize(20);
        tw.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        if(themeMenu.equals("standart")){
            tw.setBackground( getResources().getDrawable( R.drawable.standart_menu));
        }
        if(themeMenu.equals("leaves")){
            tw.setBackground( getResources().getDrawable( R.drawable.leaves_menu));
        }
        if(themeMenu.equals("mexa")){
            tw.setBackground( getResources().getDrawable( R.drawable.mexa_menu));
        }
        if(themeMenu.equals("flowers")){
            tw.setBackground( getResources().getDrawable( R.drawable.flowers_menu));
        }
        if(themeMenu.equals("haki")){
            tw.setBackground( getResources().getDrawable( R.drawable.haki_menu));
        }
        if(themeMenu.equals("snowflake")){
            tw.setBackground( getResources().getDrawable( R.drawable.snowflake_menu));
        }
        if(themeMenu.equals("halloween")){
            tw.setBackground( getResources().getDrawable( R.drawable.halloween_menu));
        }
        if(themeMenu.equals("steampunk")){
            tw.setBackground( getResources().getDrawable( R.drawable.steampunk_menu));
        }

        // The non-short-circuit | runs every equals call, but the outcome is the same as with ||.
        // The seven tinted themes get gray text; standart, or any other name, gets white text.
        if(themeMenu.equals("snowflake") |
                themeMenu.equals("haki") |
                        themeMenu.equals("flowers") |
                                themeMenu.equals("leaves") |
                                        themeMenu.equals("halloween") |
                                                themeMenu.equals("steampunk") |
                                                        themeMenu.equals("mexa")){
            tw.setTextColor(Color.parseColor("#626e76"));} else { tw.setTextColor(Color.parseColor("#FFFFFFFF"));
        }

        return  tw;
    }

    @Override
    public void onClick(View v) {
        // Switches on view ids, so each case must match the id of a view that was given this
        // listener in onCreate.
        switch (v.getId()){
            case R.id.button_calendar_back:
                // Calendar.add on MONTH keeps the day of the month when it fits and clamps it
                // otherwise. For example, day 31 moved into a 30-day month becomes 30.
                // setUpCalendar then overwrites the day on its own clone.
                calendar.add(Calendar.MONTH, -1);
                setUpCalendar();
                break;

            case R.id.button_calendar_next:
                calendar.add(Calendar.MONTH, +1);
                setUpCalendar();
                break;

            case R.id.imageMenuNote:
                new SQLiteNotification(this);
                SQLiteDelete sqLiteDelete = new SQLiteDelete(this);
                SQLiteNote sqLiteNote = new SQLiteNote(this);

                // Whether the menu bar is shown is the open/closed state. isShown is true only
                // when the bar and all of its parents are visible.
                if(findViewById(R.id.relativeMenuBar).isShown()){
                    closeMenu("0");
                } else {
                    openMenu();
                    // Tapping the dimmed background closes the menu. This listener is set again
                    // every time the menu opens, and each call replaces the previous one.
                    findViewById(R.id.background_menu_note).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeMenu("0");
                        }
                    });
                }

                // LOAD ACCOUNT
                List<ReadAccount> read = new SQLiteAccount(CalendarActivity.this).loadAccount();
                // read.get(0) needs loadAccount to return at least one row. If that row's email
                // fails isValidEmail, the icons switch to the signed-out pair and text_account
                // keeps its current text.
                if(isValidEmail(read.get(0).email)){
                    ((TextView) findViewById(R.id.text_account)).setText(read.get(0).email);
                    ((ImageView) findViewById(R.id.enter_account)).setImageDrawable( getResources().getDrawable( R.drawable.ic_baseline_exit_to_app_24));
                    ((ImageView) findViewById(R.id.cloud_account_picture)).setImageDrawable( getResources().getDrawable( R.drawable.ic_cloud_ok));
                } else {
                    ((ImageView) findViewById(R.id.enter_account)).setImageDrawable( getResources().getDrawable( R.drawable.ic_baseline_person_add_24));
                    ((ImageView) findViewById(R.id.cloud_account_picture)).setImageDrawable( getResources().getDrawable( R.drawable.ic_cloud_off_picture));
                }

                // The offline notice is only ever hidden here. When there is no connection, it
                // keeps whatever visibility it already had.
                if(isOnline()){
                    findViewById(R.id.internet).setVisibility(View.GONE);
                }

                // The account row reopens NoteActivity with an extra click flag alongside the
                // credentials. This listener and the ones below are re-registered on every press
                // of the menu button, each replacing the last.
                findViewById(R.id.account).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentLogin = new Intent(CalendarActivity.this, NoteActivity.class);
                        intentLogin.putExtra("email", getIntent().getStringExtra("email"));
                        intentLogin.putExtra("password", getIntent().getStringExtra("password"));
                        intentLogin.putExtra("click","click");
                        startActivity(intentLogin);
                        finish();
                        overridePendingTransition(R.anim.alpha_open, R.anim.alpha_closed);
                    }
                });

                TextView numberDeleteNote = findViewById(R.id.numberListDeleteNote);
                TextView numberListCalendar = findViewById(R.id.numberListCalendar);
                TextView numberNote = findViewById(R.id.numberNote);

                // The three counts are recomputed on each press by loading the full lists and
                // taking their sizes. They show the data as it stands when the menu is toggled.
                numberListCalendar.setText(Integer.toString(sqLiteCalendar.loadCalendarFool().size()));
                numberDeleteNote.setText(Integer.toString(sqLiteDelete.loadNoteDelete().size()));
                numberNote.setText(Integer.toString(sqLiteNote.loadNote().size()));

                // The calendar entry only closes the menu, since this screen is already the
                // calendar.
                findViewById(R.id.image_calendar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeMenu("0");
                    }
                });

                findViewById(R.id.relativeNote).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // closeMenu("1") runs the 100 ms animation. Starting the next screen after
                        // 107 ms lets that animation finish just before this activity is finished
                        // and replaced.
                        Handler handler = new Handler();
                        closeMenu("1");
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intentNote = new Intent(CalendarActivity.this, NoteActivity.class);
                                intentNote.putExtra("email", getIntent().getStringExtra("email"));
                                intentNote.putExtra("password", getIntent().getStringExtra("password"));
                                startActivity(intentNote);
                                finish();
                                overridePendingTransition(R.anim.alpha_open, R.anim.alpha_closed);
                            }
                        }, 107);
                    }
                });

                // Same sequence as the note entry, but it opens DeleteActivity: a quick close,
                // then after 107 ms start, finish and cross-fade.
                findViewById(R.id.relativeDeleteNote).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Handler handler = new Handler();
                        closeMenu("1");
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(CalendarActivity.this, DeleteActivity.class);
                                intent.putExtra("email", getIntent().getStringExtra("email"));
                                intent.putExtra("password", getIntent().getStringExtra("password"));
                                startActivity(intent);
                                finish();
                                overridePendingTransition(R.anim.alpha_open, R.anim.alpha_closed);
                            }
                        }, 107);
                    }
                });

                // Same sequence again for OptionsActivity, with the credentials passed as separate
                // extras.
                findViewById(R.id.imageOptionNote).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Handler handler = new Handler();
                        closeMenu("1");
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(CalendarActivity.this, OptionsActivity.class);
                                intent.putExtra("email", getIntent().getStringExtra("email"));
                                intent.putExtra("password", getIntent().getStringExtra("password"));
                                startActivity(intent);
                                finish();
                                overridePendingTransition(R.anim.alpha_open, R.anim.alpha_closed);
                            }
                        }, 107);
                    }
                });

                // The dialog title is built by textView, so its look matches the theme active when
                // the dialog opens. Option views are looked up on the dialog only after show, once
                // the inflated color_theme layout is attached.
                findViewById(R.id.imageFoneProgram).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(CalendarActivity.this);
                        LayoutInflater inflater = LayoutInflater.from(CalendarActivity.this);
                        TextView tv = textView();
                        tv.setText(R.string.alert_fone_title);
                        builder.setCustomTitle(tv);
                        View view_first_test = inflater.inflate(R.layout.color_theme, null);
                        builder.setView(view_first_test);
                        AlertDialog dialog = builder.create();
                        dialog.show();

                        // Every option follows the same steps: set themeMenu, delete and then save
                        // the stored name, dismiss, and call themeLoad so the menu panel is
                        // repainted from what was just stored.
                        dialog.findViewById(R.id.white_theme).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                themeMenu = "standart";
                                new SQLiteThemeProgram(CalendarActivity.this).deleteThemeProgram();
                                new SQLiteThemeProgram(CalendarActivity.this).saveThemeProgram("standart");
                                dialog.dismiss();
                                themeLoad();
                            }
                        });

                        dialog.findViewById(R.id.yellow_theme).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                themeMenu = "leaves";
                                new SQLiteThemeProgram(CalendarActivity.this).deleteThemeProgram();
                                new SQLiteThemeProgram(CalendarActivity.this).saveThemeProgram("leaves");
                                dialog.dismiss();
                                themeLoad();
                            }
                        });

                        dialog.findViewById(R.id.red_theme).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                themeMenu = "mexa";
                                new SQLiteThemeProgram(CalendarActivity.this).deleteThemeProgram();
                                new SQLiteThemeProgram(CalendarActivity.this).saveThemeProgram("mexa");
                                dialog.dismiss();
                                themeLoad();
                            }
                        });

                        dialog.findViewById(R.id.blue_theme).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                themeMenu = "flowers";
                                new SQLiteThemeProgram(CalendarActivity.this).deleteThemeProgram();
                                new SQLiteThemeProgram(CalendarActivity.this).saveThemeProgram("flowers");
                                dialog.dismiss();
                                themeLoad();
                            }
                        });

                        dialog.findViewById(R.id.green_theme).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                themeMenu = "haki";
                                new SQLiteThemeProgram(CalendarActivity.this).deleteThemeProgram();
                                new SQLiteThemeProgram(CalendarActivity.this).saveThemeProgram("haki");
                                dialog.dismiss();
                                themeLoad();
                            }
                        });

                        dialog.findViewById(R.id.sereneviy_theme).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                themeMenu = "snowflake";
                                new SQLiteThemeProgram(CalendarActivity.this).deleteThemeProgram();
                                new SQLiteThemeProgram(CalendarActivity.this).saveThemeProgram("snowflake");
                                dialog.dismiss();
                                themeLoad();
                            }
                        });

                        dialog.findViewById(R.id.orange_theme).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                themeMenu = "halloween";
                                new SQLiteThemeProgram(CalendarActivity.this).deleteThemeProgram();
                                new SQLiteThemeProgram(CalendarActivity.this).saveThemeProgram("halloween");
                                dialog.dismiss();
                                themeLoad();
                            }
                        });

                        dialog.findViewById(R.id.fiolet_theme).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                themeMenu = "steampunk";
                                new SQLiteThemeProgram(CalendarActivity.this).deleteThemeProgram();
                                new SQLiteThemeProgram(CalendarActivity.this).saveThemeProgram("steampunk");
                                dialog.dismiss();
                                themeLoad();
                            }
                        });

                    }
                });
                break;
            // Opens a dialog with a radio group for the first weekday. Its only button simply
            // dismisses the dialog.
            case R.id.calendar_firs_day_week:
                AlertDialog.Builder builder = new AlertDialog.Builder(CalendarActivity.this);
                builder.setTitle(R.string.calendar_firs_week);
                LayoutInflater inflater = LayoutInflater.from(CalendarActivity.this);
                View view = inflater.inflate(R.layout.model_alert_first_day_week, null);
                builder.setView(view);
                builder.setPositiveButton(getResources().getString(R.string.alert_back), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // The dialog is created and shown before its radio group and button are looked up.
                // Until show, those lookups do not return the views.
                AlertDialog dialog = builder.create();
                dialog.show();
                RadioGroup rg = dialog.findViewById(R.id.radioCalendar);
                // The current choice is checked before the listener is attached. Opening the
                // dialog therefore does not save anything or redraw the grid.
                switch (sortCalendar){
                    case "monday": rg.check(R.id.radio_monday);
                        break;
                    case "saturday": rg.check(R.id.radio_saturday);
                        break;
                    case "sunday": rg.check(R.id.radio_sunday);
                        break;
                }
                final Handler handler = new Handler();
                // A new choice updates sortCalendar in memory and immediately replaces the stored
                // value. The delayed redraw below then uses the new weekday.
                rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId){
                            case R.id.radio_monday: sortCalendar = "monday";
                                sqliteCalendarWeek.deleteCalendarWeek();
                                sqliteCalendarWeek.saveCalendarWeek(sortCalendar);
                                    break;
                            case R.id.radio_saturday: sortCalendar = "saturday";
                                sqliteCalendarWeek.deleteCalendarWeek();
                                sqliteCalendarWeek.saveCalendarWeek(sortCalendar);
                                break;
                            case R.id.radio_sunday: sortCalendar = "sunday";
                                sqliteCalendarWeek.deleteCalendarWeek();
                                sqliteCalendarWeek.saveCalendarWeek(sortCalendar);
                                break;
                        }
                        // The 350 ms delay leaves the new selection visible briefly before the
                        // dialog closes and setUpCalendar rebuilds the grid with the new first
                        // weekday.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                setUpCalendar();
                            }
                        }, 350);
                    }
                });
                // The button is recoloured only after show, because getButton returns null until
                // the dialog is shown.
                Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positive.setTextColor(Color.parseColor("#626e76"));
                break;
        }
    }

    /**
     * Null or empty input returns false before the address pattern is tried. Otherwise the whole
     * string must match Patterns.EMAIL_ADDRESS.
     */
    boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which counts as offline. A
     * network that is still connecting already counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Code "0" is the normal 300 ms close. Code "1" is the 100 ms close used just before leaving
     * the screen. Any other code leaves the menu untouched. Visibility changes before the
     * animation starts, so isShown reports the menu as closed straight away.
     */
    public void closeMenu(String code){
        if(code.equals("0")){
            findViewById(R.id.relativeMenuBar).setVisibility(View.INVISIBLE);
            animation.animationsView(CalendarActivity.this, (LinearLayout) findViewById(R.id.relativeMenuBar), "move_left", 300);
            findViewById(R.id.background_menu_note).setVisibility(View.INVISIBLE);
            animation.animationsView(CalendarActivity.this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_closed", 300);
        } else if(code.equals("1")){
            findViewById(R.id.relativeMenuBar).setVisibility(View.INVISIBLE);
            animation.animationsView(CalendarActivity.this, (LinearLayout) findViewById(R.id.relativeMenuBar), "move_left", 100);
            findViewById(R.id.background_menu_note).setVisibility(View.INVISIBLE);
            animation.animationsView(CalendarActivity.this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_closed", 100);
        }
    }

    /**
     * The reverse of closeMenu("0"), with 300 ms enter animations. Making the bar visible is what
     * onClick and onBackPressed later test.
     */
    public void openMenu(){
        findViewById(R.id.relativeMenuBar).setVisibility(View.VISIBLE);
        animation.animationsView(CalendarActivity.this, (LinearLayout)findViewById(R.id.relativeMenuBar), "come_from_the_left", 300);
        findViewById(R.id.background_menu_note).setVisibility(View.VISIBLE);
        animation.animationsView(CalendarActivity.this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_open", 300);
    }

    /**
     * Back first closes an open menu. Otherwise it returns to NoteActivity with the same email and
     * password extras and a cross-fade.
     */
    @Override
    public void onBackPressed() {
        if(findViewById(R.id.relativeMenuBar).isShown()){
            closeMenu("0");
        } else {
            Intent intent = new Intent(CalendarActivity.this, NoteActivity.class);
            intent.putExtra("email", getIntent().getStringExtra("email"));
            intent.putExtra("password", getIntent().getStringExtra("password"));
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.alpha_open, R.anim.alpha_closed);
            super.onBackPressed();
        }
    }

    /**
     * Relabels and recolours the seven weekday headers for the chosen first weekday, writes the
     * month header, and fills dateList with 42 consecutive days. Each call builds a fresh adapter
     * for the grid.
     */
    public void setUpCalendar(){
        TextView d1 = findViewById(R.id.d_1);
        TextView d2 = findViewById(R.id.d_2);
        TextView d3 = findViewById(R.id.d_3);
        TextView d4 = findViewById(R.id.d_4);
        TextView d5 = findViewById(R.id.d_5);
        TextView d6 = findViewById(R.id.d_6);
        TextView d7 = findViewById(R.id.d_7);

        String currentDateString = dateFormat.format(calendar.getTime());
        currentDate.setText(currentDateString);
        dateList.clear();

        // The date walk runs on a clone, so the month cursor in calendar is not moved by it.
        Calendar clManth = (Calendar) calendar.clone();
        int spaceFirs = 0;

        // Each branch picks a reference day R near the 1st and subtracts R's DAY_OF_WEEK minus the
        // target weekday's number. The walk then lands on the target weekday 1 to 7 days before
        // the 1st. For monday, DAY_OF_MONTH -1 is two days before the 1st. If R is a Sunday (1),
        // spaceFirs is -1 and the start moves forward to Monday. If the 1st is a Monday, R is a
        // Saturday (7), spaceFirs is 5, and the start is seven days earlier.
        if(sortCalendar.equals("monday")){
            clManth.set(Calendar.DAY_OF_MONTH, -1);
            spaceFirs = clManth.get(Calendar.DAY_OF_WEEK) - 2;

            d1.setText(getResources().getString(R.string.cal_1));
            d2.setText(getResources().getString(R.string.cal_2));
            d3.setText(getResources().getString(R.string.cal_3));
            d4.setText(getResources().getString(R.string.cal_4));
            d5.setText(getResources().getString(R.string.cal_5));
            d6.setText(getResources().getString(R.string.cal_6));
            d7.setText(getResources().getString(R.string.cal_7));

            // In every mode, the column labelled cal_6 gets the green colour and cal_7 the orange
            // one. The remaining five columns share the translucent black.
            d1.setTextColor(Color.parseColor("#70000000"));
            d2.setTextColor(Color.parseColor("#70000000"));
            d3.setTextColor(Color.parseColor("#70000000"));
            d4.setTextColor(Color.parseColor("#70000000"));
            d5.setTextColor(Color.parseColor("#70000000"));

            int green = Color.parseColor("#00A287");
            d6.setTextColor(green);

            int fiolet = Color.parseColor("#FF6200");
            d7.setTextColor(fiolet);
        }

        // For saturday, R is the 1st and its whole DAY_OF_WEEK is subtracted, because Saturday is
        // 7. For example, a 1st falling on Sunday (1) gives spaceFirs 1, so the grid opens on the
        // Saturday just before it.
        if(sortCalendar.equals("saturday")){
            clManth.set(Calendar.DAY_OF_MONTH, 1);
            spaceFirs = clManth.get(Calendar.DAY_OF_WEEK) - 0;

            // The same seven labels are rotated so that cal_6 leads and cal_7 follows. The colours
            // below track the labels, not the column positions.
            d1.setText(getResources().getString(R.string.cal_6));
            d2.setText(getResources().getString(R.string.cal_7));
            d3.setText(getResources().getString(R.string.cal_1));
            d4.setText(getResources().getString(R.string.cal_2));
            d5.setText(getResources().getString(R.string.cal_3));
            d6.setText(getResources().getString(R.string.cal_4));
            d7.setText(getResources().getString(R.string.cal_5));

            int green = Color.parseColor("#00A287");
            d1.setTextColor(green);

            int fiolet = Color.parseColor("#FF6200");
            d2.setTextColor(fiolet);

            int black = Color.parseColor("#70000000");
            d3.setTextColor(black);
            d4.setTextColor(black);
            d5.setTextColor(black);
            d6.setTextColor(black);
            d7.setTextColor(black);
        }

        // For sunday, DAY_OF_MONTH 0 is the last day of the previous month, and Sunday is 1. For
        // example, if that day is a Wednesday (4), spaceFirs is 3 and the grid starts three days
        // earlier, on a Sunday.
        if(sortCalendar.equals("sunday")){
            clManth.set(Calendar.DAY_OF_MONTH, 0);
            spaceFirs = clManth.get(Calendar.DAY_OF_WEEK) - 1;

            d1.setText(getResources().getString(R.string.cal_7));
            d2.setText(getResources().getString(R.string.cal_1));
            d3.setText(getResources().getString(R.string.cal_2));
            d4.setText(getResources().getString(R.string.cal_3));
            d5.setText(getResources().getString(R.string.cal_4));
            d6.setText(getResources().getString(R.string.cal_5));
            d7.setText(getResources().getString(R.string.cal_6));

            int green = Color.parseColor("#00A287");
            d7.setTextColor(green);

            int fiolet = Color.parseColor("#FF6200");
            d1.setTextColor(fiolet);

            int black = Color.parseColor("#70000000");
            d2.setTextColor(black);
            d3.setTextColor(black);
            d4.setTextColor(black);
            d5.setTextColor(black);
            d6.setTextColor(black);
        }

        // If sortCalendar matches none of the three values, no branch runs. spaceFirs then stays
        // 0, the headers keep their previous text, and the walk starts on the day calendar
        // currently holds.
        clManth.add(Calendar.DAY_OF_MONTH, -spaceFirs);

        // Adds one day at a time until the list holds MAX_CALENDAR_DAY dates. dateList was cleared
        // above, so the result is always six full weeks from the chosen start.
        while (dateList.size() < MAX_CALENDAR_DAY){
            dateList.add(clManth.getTime());
            clManth.add(Calendar.DAY_OF_MONTH, 1);
        }

        // A new adapter is created on every call and receives the cursor calendar along with the
        // dates and the screen height.
        calendarAdapter = new CalendarAdapter(CalendarActivity.this, dateList, calendar, height);
        grid_calendar.setAdapter(calendarAdapter);

    }

    /**
     * Shows a short custom toast whose icon depends on model. With empty, the layout's own image
     * stays. Any model not listed here shows nothing.
     */
    public void toast(String text, String model){
        if(model.equals("empty")){
            View viewToastDelete = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView tw = viewToastDelete.findViewById(R.id.customToastDeleteText);
            tw.setText(text);
            Toast toast = new Toast(CalendarActivity.this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(viewToastDelete);
            toast.show();
        } else if(model.equals("complete")){
            View viewToastDelete = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView tw = viewToastDelete.findViewById(R.id.customToastDeleteText);
            tw.setText(text);
            ImageView im = viewToastDelete.findViewById(R.id.customToastDeleteImage);
            im.setImageResource(R.drawable.ic_baseline_check_24);
            Toast toast = new Toast(CalendarActivity.this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(viewToastDelete);
            toast.show();
        } else if(model.equals("recreate")){
            View viewToastDelete = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView tw = viewToastDelete.findViewById(R.id.customToastDeleteText);
            tw.setText(text);
            ImageView im = viewToastDelete.findViewById(R.id.customToastDeleteImage);
            im.setImageResource(R.drawable.ic_baseline_refresh_24);
            Toast toast = new Toast(CalendarActivity.this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(viewToastDelete);
            toast.show();
        } else if(model.equals("block")){
            View viewToastDelete = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView tw = viewToastDelete.findViewById(R.id.customToastDeleteText);
            tw.setText(text);
            ImageView im = viewToastDelete.findViewById(R.id.customToastDeleteImage);
            im.setImageResource(R.drawable.ic_baseline_error_outline_24);
            Toast toast = new Toast(CalendarActivity.this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(viewToastDelete);
            toast.show();
        } else if(model.equals("delete")){
            View viewToastDelete = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView tw = viewToastDelete.findViewById(R.id.customToastDeleteText);
            tw.setText(text);
            ImageView im = viewToastDelete.findViewById(R.id.customToastDeleteImage);
            im.setImageResource(R.drawable.ic_delete_menu_icon);
            Toast toast = new Toast(CalendarActivity.this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(viewToastDelete);
            toast.show();
        } else if(model.equals("buy")){
            View viewToastDelete = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView tw = viewToastDelete.findViewById(R.id.customToastDeleteText);
            tw.setText(text);
            ImageView im = viewToastDelete.findViewById(R.id.customToastDeleteImage);
            im.setImageResource(R.drawable.ic_baseline_favorite_end_buy);
            Toast toast = new Toast(CalendarActivity.this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(viewToastDelete);
            toast.show();
        } else if(model.equals("category")){
            View viewToastDelete = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView tw = viewToastDelete.findViewById(R.id.customToastDeleteText);
            tw.setText(text);
            ImageView im = viewToastDelete.findViewById(R.id.customToastDeleteImage);
            im.setImageResource(R.drawable.ic_baseline_reply_all_24);
            Toast toast = new Toast(CalendarActivity.this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(viewToastDelete);
            toast.show();
        }
    }
}
