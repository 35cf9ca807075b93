/*
 * Main screen that hosts four tabs (notes, lists, drawings and a calendar) switched by a bottom
 * navigation bar. Each collection is loaded from its SQLite helper into a RecyclerView adapter and
 * ordered by sortNote using a sort key stored per account. Creating and editing happen in other
 * activities started for a result under request codes 0 (notes), 7 (lists), 20 (drawings) and 30
 * (calendar events); onActivityResult writes the returned extras back to SQLite and reloads the
 * in-memory lists. notesUsersList, modelList and listPaint mirror the tables, categoryNow filters
 * notes, and isChecked with the three listMultiSelect lists carries the multi-selection, while
 * calendar day selection lives in long_click_calendar_element and dataAddDateCalendar. Account
 * changes rewrite the owner key (email followed by password) on every local table, re-register
 * alarms, then restart the activity through enterAccount.
 */
package ru.midenix.vitser.note;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DatabaseReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import androidx.appcompat.app.AlertDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.rengwuxian.materialedittext.MaterialEditText;
import java.security.SecureRandom;
import java.util.Random;
import android.view.MenuItem;
import android.Manifest;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.widget.EditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import java.text.ParseException;
import android.appwidget.AppWidgetManager;
import com.google.gson.Gson;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.google.firebase.database.FirebaseDatabase;
import java.io.Serializable;
import java.util.HashMap;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;
import java.util.Collections;
import java.util.Comparator;

//
// главный объект приложения с созданием листов, заметок, рисунков
//
public class NoteActivity extends AppCompatActivity implements View.OnClickListener, NoteAdapter.OnNoteListener, ListAdapter.OnListListener, AdapterPaint.OnPaintListener {

    /**
     * Shows how many items are selected in multi-select mode. Every path that leaves multi-select
     * resets it to "0".
     */
    TextView textMultiCount;
    ImageView imageMultiBack, imageMultiDelete;
    /**
     * Root reference of the Firebase Realtime Database, created in onCreate. enterAcc and
     * registrationAccount query it by the "email" child, and its getKey() result is passed as the
     * id of every note saved in this class.
     */
    DatabaseReference databaseReference;
    /**
     * Helper for the notes table. Notes are identified by their creation dateTime string, which
     * deleteNote, the widget lookups and the move-to-folder loops all use as the key.
     */
    SQLiteNote sqLiteNote;
    SQLiteThemeProgram sqLiteThemeProgram;
    /**
     * Layout manager for the notes grid. loadDush builds it from the stored column setting, and
     * onCreate attaches it to recycleView afterwards.
     */
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    RecyclerView recycleView;
    NoteAdapter noteAdapter;
    /**
     * Index of the item last tapped in any of the three adapters. When an edited note comes back,
     * onActivityResult removes notesUsersList.get(position), so the list must not be reordered
     * between the tap and the result.
     */
    int position;
    SQLiteCategory sqLiteCategory;
    /**
     * Rows of the move-to-folder panel keyed by folder name, filled by createFolderCategoryMulti.
     * deleteCategoryFolder looks the name up here to hide the row, so every stored folder needs an
     * entry.
     */
    Map<String, LinearLayout> linearCategoryMulti;
    /**
     * This map and the three after it are keyed by folder name and hold the views that
     * createFolderCategory builds: the row, the count label, the icon and the title. clickCategory
     * looks up every name returned by sqLiteCategory, so loadCategory must fill these maps before
     * clickCategory first runs. deleteCategoryFolder removes the name from all four.
     */
    Map<String, LinearLayout> clickCategoryNumber;
    Map<String, TextView> categoryMapNumber;
    Map<String, ImageView> categotyImage;
    Map<String, TextView> categotyText;
    /**
     * Shared animation helper, assigned in onCreate and again in launchCalendarFunctions. Several
     * methods create a local instance instead.
     */
    Animation animation;
    public Boolean isChecked = false; // включён ли режим мульти выбора
    List<ReadNotesUser> listMultiSelect = new ArrayList<>(); // массив который содержит перечень выбранных заметок
    List<ModelList> listMultiSelectList = new ArrayList<>(); // массив который содержит перечень выбранных листов
    List<ModelPaint> listMultiSelectDrawable = new ArrayList<>(); // массив который содержит перечень выбранных рисунков
    List skuList = new ArrayList<>();
    String sku = "remove_ads";
    /**
     * Name of the folder that filters the notes grid. The category_4 string means no filter, and
     * clickCategory also treats "0" that way. The reload paths fall back to category_4 once the
     * folder has no notes left.
     */
    String categoryNow;
    ImageView button_next, button_back;
    /**
     * Notes currently shown in the notes grid, possibly filtered by categoryNow. Most paths
     * replace it with a fresh load from sqLiteNote and then call sortNote, which is what hands it
     * to noteAdapter.
     */
    List<ReadNotesUser> notesUsersList;
    /**
     * Lists shown on the list tab, reloaded from SQLiteList after each edit. Its size decides
     * whether the grid or the empty placeholder is shown.
     */
    List<ModelList> modelList;
    ImageView image_categoty_note, imageSortirovka, imageMenuNote;

    /**
     * Counter read from the first ad-time record in loadTimeAds; it is set to 0 when no record
     * exists.
     */
    int controllRewarded;
    /**
     * Screen height in pixels from the default display, passed to CalendarAdapter on every rebuild
     * of the calendar grid.
     */
    int height;
    ListAdapter listAdapter;
    /**
     * Set to this activity in onCreate. The many casts to View.OnClickListener in onCreate route
     * clicks through it to the onClick switch.
     */
    Context context;
    LinearLayout linearAddNote, linearAddList, linearAddDrawing;
    SpeechRecognizer speechRecognizer;
    /**
     * True while the speech recognizer is listening. onRec's background loop polls it, so clearing
     * it is what stops the indicator animation.
     */
    boolean rec_run;
    RecyclerView recyclerList, recyclerDrawing;
    AdapterPaint adapterPaint;
    /**
     * Drawings on the drawing tab, loaded from SQLitePaint. sortNote, visibleMenuBottom and
     * starsPlay read it.
     */
    List<ModelPaint> listPaint;
    SQLIteOptions sqlIteOptions;
    /**
     * Cached options rows. The code only reads element 0 and reloads it before any decision that
     * depends on the current settings.
     */
    List<ModelOptions> listOptions;
    BottomNavigationView bottomNavigationView;

    /**
     * Name of the active background theme, set by themeLoad or by the theme buttons in onClick.
     */
    String themeMenu;
    /**
     * onCreate sets it to "null". onBackPressed returns without acting while it equals "block".
     */
    String themeNewControll;

    TextView currentDate;
    GridView grid_calendar;
    CalendarAdapter calendarAdapter;
    /**
     * Month shown by the calendar grid. Only the month buttons change it, through Calendar.add;
     * setUpCalendar works on a clone.
     */
    Calendar calendar;
    /**
     * Created in launchCalendarFunctions. dateFormat ("MMM yyyy") fills the month header in
     * setUpCalendar.
     */
    SimpleDateFormat dateFormat, monthFormat, yearFormat;
    /**
     * The 42 dates shown by the calendar grid, in cell order. The grid click listeners and
     * viewTargetControll index it with the adapter position.
     */
    List<Date> dateList;
    /**
     * Six rows of seven days. The first cell falls 1 to 7 days before the 1st, so a 31-day month
     * needs at most 7 + 31 = 38 cells and always fits.
     */
    int MAX_CALENDAR_DAY = 42;
    /**
     * Calendar day counters looked up in onCreate. Being static, they belong to the class and not
     * to one activity instance.
     */
    static TextView number_early, number_off, number_work, number_importance, number_holidays;
    /**
     * Set to "white" at the end of launchCalendarFunctions.
     */
    String colorCalendarEvent;
    SQLiteCalendar sqLiteCalendar;
    LinearLayout recyclerCalendar;
    /**
     * True while calendar days are being multi-selected. In that state a tap toggles a day instead
     * of opening the event editor, the month buttons are disabled, and the back key leaves the
     * mode through calendar_back.
     */
    boolean long_click_calendar_element = false;
    /**
     * Selected calendar days, each holding its "dd.MM.yyyy" string and the grid cell view it
     * highlights. viewTargetControll adds and removes entries; closedMultiCountCalendar
     * un-highlights them and clears the list.
     */
    List<ModelEventDayCalendar> dataAddDateCalendar = new ArrayList<>();
    /**
     * Shows the size of dataAddDateCalendar after each select or deselect.
     */
    TextView day_count;
    SQLiteSotritovka sqLiteSotritovka;
    SQLiteDash sqLiteDash;
    /**
     * First day of the calendar week, one of "monday", "saturday" or "sunday". It is persisted
     * through sqliteCalendarWeek and read by setUpCalendar.
     */
    String sortCalendar;
    /**
     * Sort key for the active tab: "new 1", "new 2", "redact 1", "redact 2", "importance", "color"
     * or "alfavit". It is stored per account key (email+password) in SQLiteSotritovka and copied
     * to the new key whenever the account changes.
     */
    String sortNote;
    List<ModelCalendar> listCalendar;
    SQLiteNotification sqLiteNotification;
    SQLiteAccount sqLiteAccount;
    SqliteCalendarWeek sqliteCalendarWeek;
    SQLiteDelete sqLiteDelete;
    static AdRequest adRequest; // запрос рекламы, пока пользователь её видит


    //**************************************************************************************************************************************************************************************
    // отвечает за цвет текущей рекомендации
    //**************************************************************************************************************************************************************************************
    public void animationRecElement(int element){

        // Steps a three-dot listening indicator. Each case fades in its own view, fades out the
        // previous one and hides the rest. Case 1 only hides rec_color3 without animating it.
        // onRec's background thread posts 1, 2, 3 in that order through runOnUiThread, so this
        // always runs on the main thread. Any other value changes nothing.
        switch (element){
            case 1:
                new Animation().animationsView(NoteActivity.this, (TextView) findViewById(R.id.rec_color1), "opens",350);
                findViewById(R.id.rec_color3).setVisibility(View.INVISIBLE);
                findViewById(R.id.rec_color2).setVisibility(View.INVISIBLE);
                findViewById(R.id.rec_color1).setVisibility(View.VISIBLE);
                break;

            case 2:
                new Animation().animationsView(NoteActivity.this, (TextView) findViewById(R.id.rec_color2), "opens",350);
                new Animation().animationsView(NoteActivity.this, (TextView) findViewById(R.id.rec_color1), "closed",350);
                findViewById(R.id.rec_color1).setVisibility(View.INVISIBLE);
                findViewById(R.id.rec_color3).setVisibility(View.INVISIBLE);
                findViewById(R.id.rec_color2).setVisibility(View.VISIBLE);
                break;

            case 3:
                new Animation().animationsView(NoteActivity.this, (TextView) findViewById(R.id.rec_color3), "opens",350);
                new Animation().animationsView(NoteActivity.this, (TextView) findViewById(R.id.rec_color2), "closed",350);
                findViewById(R.id.rec_color2).setVisibility(View.INVISIBLE);
                findViewById(R.id.rec_color1).setVisibility(View.INVISIBLE);
                findViewById(R.id.rec_color3).setVisibility(View.VISIBLE);
                break;

        }
    }


    //**************************************************************************************************************************************************************************************
    // включаем или отключаем кнопки перехода по месяцам календаря
    //**************************************************************************************************************************************************************************************
    public void calendarButtonGoBack(String option){

        // "opens" enables both month buttons at full opacity; "closed" disables them and dims them
        // to 0.3. The long-click path in clickItem closes them so the month cannot change while
        // dataAddDateCalendar holds cell views of the current grid, and closedMultiCountCalendar
        // reopens them. Any other string leaves the buttons as they are.
        if(option.equals("opens")){

            findViewById(R.id.button_calendar_back).setEnabled(true);
            findViewById(R.id.button_calendar_back).setAlpha(1f);
            findViewById(R.id.button_calendar_next).setEnabled(true);
            findViewById(R.id.button_calendar_next).setAlpha(1f);

        }else if(option.equals("closed")){

            findViewById(R.id.button_calendar_back).setEnabled(false);
            findViewById(R.id.button_calendar_back).setAlpha(0.3f);
            findViewById(R.id.button_calendar_next).setEnabled(false);
            findViewById(R.id.button_calendar_next).setAlpha(0.3f);

        }
    }

    //**************************************************************************************************************************************************************************************
    // включаем или отключаем кнопку "поделиться"
    //**************************************************************************************************************************************************************************************
    public void checkSharedActive(boolean controll){

        // Sharing reads only listMultiSelect.get(0), so callers pass true only when exactly one
        // note is selected. Disabling also dims the icon to 0.3.
        if(controll) {

            findViewById(R.id.imageShareNote).setAlpha(1f);
            findViewById(R.id.imageShareNote).setEnabled(true);

        }else{

            findViewById(R.id.imageShareNote).setAlpha(0.3f);
            findViewById(R.id.imageShareNote).setEnabled(false);

        }
    }

    //**************************************************************************************************************************************************************************************
    // нажатие на категорию
    //**************************************************************************************************************************************************************************************
    public void clickCategory(String text){

        // Recolors the folder panel so only the active choice is orange. The "All" row and every
        // folder row get the same style_108 background in all cases; only text and icon colors
        // change.
        TextView text_Params = findViewById(R.id.textParams);
        TextView category_number_item = findViewById(R.id.category_number_item);
        ImageView image_Params = findViewById(R.id.imageParams);

        // The category_4 name and "0" both select "All": the All row turns orange and every stored
        // folder turns grey. newFolderCategory refuses both names so that no real folder can
        // collide with them.
        if((text.equals(getResources().getString(R.string.category_4))) | text.equals("0")){

            findViewById(R.id.category_All).setBackground(getResources().getDrawable(R.drawable.style_108));
            text_Params.setTextColor(getResources().getColor(R.color.orangeTop));
            category_number_item.setTextColor(getResources().getColor(R.color.orangeTop));
            image_Params.setImageResource(R.drawable.ic_folder_orange);

            // Folder names are read fresh from the database. Each one must already have entries in
            // the four view maps, otherwise the get(...) calls return null.
            List<String> category = sqLiteCategory.loadCategory();

            for (int counter = 0; counter <= category.size()-1; counter++) {

                clickCategoryNumber.get(category.get(counter)).setBackground(getResources().getDrawable(R.drawable.style_108));
                categoryMapNumber.get((category.get(counter))).setTextColor(Color.parseColor("#626e76"));
                categotyImage.get((category.get(counter))).setImageResource(R.drawable.ic_foldet_l);
                categotyText.get((category.get(counter))).setTextColor(Color.parseColor("#626e76"));

            }

        }else {

            text_Params.setTextColor(Color.parseColor("#626e76"));
            category_number_item.setTextColor(Color.parseColor("#626e76"));
            image_Params.setImageResource(R.drawable.ic_foldet_l);

            findViewById(R.id.category_All).setBackground(getResources().getDrawable(R.drawable.style_108));

            List<String> category = sqLiteCategory.loadCategory();

            // A specific folder is active: the "All" row was greyed above, and this loop turns the
            // matching folder orange and every other folder grey.
            for (int counter = 0; counter <= category.size()-1; counter++) {

                if(text.equals(category.get(counter))){

                    clickCategoryNumber.get(category.get(counter)).setBackground(getResources().getDrawable(R.drawable.style_108));
                    categoryMapNumber.get((category.get(counter))).setTextColor(getResources().getColor(R.color.orangeTop));
                    categotyImage.get((category.get(counter))).setImageResource(R.drawable.ic_folder_orange);
                    categotyText.get((category.get(counter))).setTextColor(getResources().getColor(R.color.orangeTop));

                }else{

                    clickCategoryNumber.get(category.get(counter)).setBackground(getResources().getDrawable(R.drawable.style_108));
                    categoryMapNumber.get((category.get(counter))).setTextColor(Color.parseColor("#626e76"));
                    categotyImage.get((category.get(counter))).setImageResource(R.drawable.ic_foldet_l);
                    categotyText.get((category.get(counter))).setTextColor(Color.parseColor("#626e76"));
                }
            }
        }
    }

    //**************************************************************************************************************************************************************************************
    // клик по item в календаре
    //**************************************************************************************************************************************************************************************
    public void clickItem(){

        // Installs both grid listeners once, from launchCalendarFunctions. Taps either open the
        // event editor or, in multi-select, toggle the tapped day; a long press starts
        // multi-select.
        grid_calendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // вне режима мульти выбора нажатие открывает создание/редакцию события
                if(!long_click_calendar_element) {

                    // Each cell's date is formatted as "dd.MM.yyyy", the same key format
                    // SQLiteCalendar and SQLIteCalendarEventDay use.
                    String date = new SimpleDateFormat("dd.MM.yyyy").format(dateList.get(position));

                    Intent intent = new Intent(NoteActivity.this, CalendarEventActivity.class);

                    // An existing event opens the editor in "redact" mode and passes the
                    // notification of the first event stored for that date. Otherwise the editor
                    // opens in "create" mode with only the date.
                    if(sqLiteCalendar.checkDateCalendar(date)){
                        intent.putExtra("controll_redact", "redact");
                        intent.putExtra("notification", ((ModelCalendar) sqLiteCalendar.loadCalendarDate(date).get(0)).notification);
                        intent.putExtra("time", date);

                    }else{
                        intent.putExtra("controll_redact", "create");
                        intent.putExtra("time", date);
                    }
                    // email для напоминания, как у редактора заметок
                    intent.putExtra("email", getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));

                    // Request code 30 comes back to onActivityResult, which rebuilds the grid so
                    // new or removed events are drawn.
                    startActivityForResult(intent, 30);

                }else{

                    String date = new SimpleDateFormat("dd.MM.yyyy").format(dateList.get(position));

                    // A day already in the selection is deselected; the return skips the select
                    // call below. This membership check keeps dataAddDateCalendar free of
                    // duplicates.
                    for(int i=0;i<=dataAddDateCalendar.size()-1;i++){

                        if(date.equals(dataAddDateCalendar.get(i).time)){
                            viewTargetControll(view, false, position);
                            return;
                        }
                    }

                    viewTargetControll(view, true, position);
                }
            }
        });

        // A long press enters calendar multi-select only when it is not already on; later long
        // presses just return true.
        grid_calendar.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                if(!long_click_calendar_element) {

                    // Month navigation is locked first, so the selected cells stay part of the
                    // visible grid.
                    calendarButtonGoBack("closed");

                    long_click_calendar_element = true;

                    // The pressed day becomes the first selected entry. closedMultiCountCalendar
                    // always empties the list on exit, so it cannot already be present.
                    viewTargetControll(view, true, position);

                    // Replaces the note toolbar with the calendar selection toolbar.
                    opensClosedMenuBarCalendarEvent(true);

                }

                // Returning true consumes the long press, so AdapterView does not also deliver a
                // normal click for it.
                return true;
            }
        });
    }

    //**************************************************************************************************************************************************************************************
    // закрываем меню
    //**************************************************************************************************************************************************************************************
    public void closeMenu(String option){
        // "0" closes the menu over 300 ms, "1" over 600 ms.
        if(option.equals("0")){//fast
            // Visibility is switched before the slide-out starts, so isShown() checks in
            // onBackPressed and the imageMenuNote toggle see the menu as closed at once.
            findViewById(R.id.relativeMenuBar).setVisibility(View.INVISIBLE);
            animation.animationsView(NoteActivity.this, (LinearLayout) findViewById(R.id.relativeMenuBar), "move_left", 300);
            findViewById(R.id.background_menu_note).setVisibility(View.INVISIBLE);
            animation.animationsView(NoteActivity.this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_closed", 300);

        }else if(option.equals("1")){//slow
            findViewById(R.id.relativeMenuBar).setVisibility(View.INVISIBLE);
            animation.animationsView(NoteActivity.this, (LinearLayout) findViewById(R.id.relativeMenuBar), "move_left", 600);
            findViewById(R.id.background_menu_note).setVisibility(View.INVISIBLE);
            animation.animationsView(NoteActivity.this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_closed", 600);
        }
    }

    //**************************************************************************************************************************************************************************************
    // закрываем меню категорий
    //**************************************************************************************************************************************************************************************
    public void closedCategoryMenu(String option){
        // Hides the folder panel and its dimming background. "0" animates over 300 ms (back key,
        // background tap); "1" over 600 ms (after a folder is chosen). Both note-count branches do
        // the same work.
        if(option=="0") {//fast

            if (notesUsersList.size() != 0) {

                findViewById(R.id.scrollMenuCategory).setVisibility(View.INVISIBLE);
                animation.animationsView(NoteActivity.this, (ScrollView) findViewById(R.id.scrollMenuCategory), "move_right", 300);
                findViewById(R.id.background_menu_note).setVisibility(View.INVISIBLE);
                animation.animationsView(NoteActivity.this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_closed", 300);

            }else{

                findViewById(R.id.scrollMenuCategory).setVisibility(View.INVISIBLE);
                animation.animationsView(NoteActivity.this, (ScrollView) findViewById(R.id.scrollMenuCategory), "move_right", 300);
                findViewById(R.id.background_menu_note).setVisibility(View.INVISIBLE);
                animation.animationsView(NoteActivity.this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_closed", 300);

            }

        }else if(option=="1"){//slow

            if (notesUsersList.size() != 0) {

                findViewById(R.id.scrollMenuCategory).setVisibility(View.INVISIBLE);
                animation.animationsView(NoteActivity.this, (ScrollView) findViewById(R.id.scrollMenuCategory), "move_right", 600);
                findViewById(R.id.background_menu_note).setVisibility(View.INVISIBLE);
                animation.animationsView(NoteActivity.this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_closed", 600);

            }else{

                findViewById(R.id.scrollMenuCategory).setVisibility(View.INVISIBLE);
                animation.animationsView(NoteActivity.this, (ScrollView) findViewById(R.id.scrollMenuCategory), "move_right", 600);
                findViewById(R.id.background_menu_note).setVisibility(View.INVISIBLE);
                animation.animationsView(NoteActivity.this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_closed", 600);

            }
        }
    }

    //**************************************************************************************************************************************************************************************
    // закрываем мульти выбор событий
    //**************************************************************************************************************************************************************************************
    public void closedMultiCountCalendar(){

        // Leaves calendar multi-select: it unlocks the month buttons, clears the flag so taps open
        // the editor again, and restores the note toolbar.
        calendarButtonGoBack("opens");

        long_click_calendar_element = false;

        opensClosedMenuBarCalendarEvent(false);

        // Each stored cell view loses its shade and its delete mark. The views are the ones
        // captured at selection time, so this runs before the grid is rebuilt by setUpCalendar.
        for (int counter = 0; counter <= dataAddDateCalendar.size()-1; counter++){

            dataAddDateCalendar.get(counter).view.findViewById(R.id.enter_backgrounde_day_calendar).setBackgroundColor(Color.parseColor("#00000000"));
            dataAddDateCalendar.get(counter).view.findViewById(R.id.delPic).setVisibility(View.GONE);

        }

        // Emptied so the next long press starts a fresh selection.
        dataAddDateCalendar.clear();

    }

    //**************************************************************************************************************************************************************************************
    // создаем папку
    //**************************************************************************************************************************************************************************************
    public void createFolderCategory(final String category){

        // Builds one folder row at runtime, copying layout params from the static "All" row's
        // views so both look alike, and appends it to category_menu.
        LinearLayout linear_defoult = findViewById(R.id.category_All);
        ImageView image_defoult = findViewById(R.id.imageParams);
        TextView text_defoult = findViewById(R.id.textParams);
        TextView category_number_text = findViewById(R.id.category_number_item);
        LinearLayout linearLayout = findViewById(R.id.category_menu);

        // The row holds an icon, a single-line title truncated with an ellipsis, and a
        // right-aligned note count.
        final LinearLayout linearCategory = new LinearLayout(NoteActivity.this);
        linearCategory.setLayoutParams(linear_defoult.getLayoutParams());
        linearCategory.setOrientation(LinearLayout.HORIZONTAL);
        linearCategory.setBackground(getResources().getDrawable(R.drawable.style_108));
        ImageView image = new ImageView(NoteActivity.this);
        image.setLayoutParams(image_defoult.getLayoutParams());
        image.setPadding(5,5,5,5);
        image.setImageResource(R.drawable.ic_foldet_l);
        linearCategory.addView(image);
        final TextView text = new TextView(NoteActivity.this);
        text.setLayoutParams(text_defoult.getLayoutParams());
        LinearLayout.LayoutParams paramsText = (LinearLayout.LayoutParams)text.getLayoutParams();
        paramsText.setMargins(10,0,5,0);
        text.setLayoutParams(paramsText);
        text.setTextSize(16);
        text.setText(category);
        text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        linearCategory.addView(text);

        final TextView category_number = new TextView(NoteActivity.this);
        category_number.setLayoutParams(category_number_text.getLayoutParams());
        // The count is computed once here by numberCategory and refreshed for every folder each
        // time the panel opens (image_category_note in onClick).
        category_number.setText(numberCategory(category));
        category_number.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        category_number.setTextSize(16);
        linearCategory.addView(category_number);

        // Registers the four views under the folder name, which clickCategory and
        // deleteCategoryFolder rely on.
        categoryMapNumber.put(category, category_number);
        clickCategoryNumber.put(category, linearCategory);
        categotyImage.put(category, image);
        categotyText.put(category, text);

        linearLayout.addView(linearCategory);

        linearCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder is applied only when sqLiteNote.checkCategory accepts it. Otherwise
                // the category_10 toast appears, the same one category_All shows when the notes
                // table is empty.
                if(sqLiteNote.checkCategory(category)) {
                    // The 200 ms delay lets the row's press feedback show before the list is
                    // swapped and the panel starts closing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Loads every note and copies into a new list only those whose
                            // category equals this folder, so notesUsersList ends up holding just
                            // the folder's notes.
                            categoryNow = category;
                            notesUsersList = sqLiteNote.loadNote();
                            List<ReadNotesUser> notes = notesUsersList;
                            notesUsersList = new ArrayList<>();
                            for (int i = 0; i <= notes.size() - 1; i++) {
                                if (notes.get(i).category.equals(category)) {
                                    notesUsersList.add(new ReadNotesUser(notes.get(i).id, notes.get(i).email, notes.get(i).header, notes.get(i).description, notes.get(i).importance, notes.get(i).dateTime, notes.get(i).dateTimeRedact, notes.get(i).colorNote, notes.get(i).themeNote, notes.get(i).sizeTextNote, notes.get(i).category, notes.get(i).notification, notes.get(i).photo));
                                }
                            }

                            // Highlights the folder, then sortNote orders the filtered list and
                            // passes it to noteAdapter. That call is the only step here that
                            // updates the grid.
                            clickCategory(categoryNow);

                            sortNote();

                            // Uses the slow 600 ms close.
                            closedCategoryMenu("1");
                        }
                    }, 200);
                }else{
                    toast(getString(R.string.category_10), "block");
                }
            }
        });

        linearCategory.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes the row's current title and the row itself, so the deletion dialog can
                // hide exactly this view.
                deleteCategoryFolder(text.getText().toString(), linearCategory);
                return true;
            }
        });
    }

    //**************************************************************************************************************************************************************************************
    // создание папки для категорий в мульти выборе
    //**************************************************************************************************************************************************************************************
    public void createFolderCategoryMulti(final String category){

        // Builds the folder row shown in the multi-select move-to-folder panel, using params
        // copied from category_All_multi; tapping it moves every selected note into this folder.
        LinearLayout linearMulti = findViewById(R.id.category_menu_multi);
        LinearLayout linear_defoult = findViewById(R.id.category_All_multi);
        ImageView image_defoult = findViewById(R.id.imageParamsMulti);
        TextView text_defoult = findViewById(R.id.textParamsMulti);

        final LinearLayout linearCategory = new LinearLayout(NoteActivity.this);
        linearCategory.setLayoutParams(linear_defoult.getLayoutParams());
        LinearLayout.LayoutParams paramsValue = (LinearLayout.LayoutParams)linearCategory.getLayoutParams();
        paramsValue.setMargins(5,0,5,5);
        linearCategory.setLayoutParams(paramsValue);
        linearCategory.setOrientation(LinearLayout.HORIZONTAL);
        linearCategory.setBackground(getResources().getDrawable(R.drawable.style_108));
        // Stored so deleteCategoryFolder can hide this row together with the main panel row.
        linearCategoryMulti.put(category, linearCategory);
        ImageView image = new ImageView(NoteActivity.this);
        image.setLayoutParams(image_defoult.getLayoutParams());
        image.setPadding(5,5,5,5);
        image.setImageResource(R.drawable.ic_foldet_l);
        linearCategory.addView(image);
        final TextView text = new TextView(NoteActivity.this);
        text.setLayoutParams(text_defoult.getLayoutParams());
        LinearLayout.LayoutParams paramsText = (LinearLayout.LayoutParams)text.getLayoutParams();
        paramsText.setMargins(10,0,10,0);
        text.setLayoutParams(paramsText);
        text.setText(category);
        text.setTextSize(16);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);

        linearCategory.addView(text);
        linearMulti.addView(linearCategory);

        linearCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The move runs after 200 ms, like folder selection in createFolderCategory.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // All selected notes are deleted by their dateTime key before any is
                        // re-saved. If two selected notes shared a dateTime, a later delete could
                        // otherwise remove a row just saved.
                        for(int i=0; i<=listMultiSelect.size()-1;i++){
                            sqLiteNote.deleteNote(listMultiSelect.get(i).dateTime);
                        }

                        // Each note is written back with all fields unchanged except category, so
                        // creation and edit times and the dateTime key are kept.
                        for(int i=0; i<=listMultiSelect.size()-1;i++){
                            sqLiteNote.saveNote(listMultiSelect.get(i).id, listMultiSelect.get(i).email, listMultiSelect.get(i).header, listMultiSelect.get(i).description,
                                    listMultiSelect.get(i).importance, listMultiSelect.get(i).dateTime, listMultiSelect.get(i).dateTimeRedact, listMultiSelect.get(i).colorNote,
                                    listMultiSelect.get(i).themeNote, listMultiSelect.get(i).sizeTextNote, category, listMultiSelect.get(i).notification, listMultiSelect.get(i).photo);
                        }

                        // Ends multi-select and resets the counter before the grid is reloaded.
                        listMultiSelect.clear();
                        isChecked=false;
                        deleteMultiSelectableMenu();
                        textMultiCount.setText("0");

                        toast(getString(R.string.category_11), "category");

                        // Reloads what the user was looking at. In "All" all notes are shown; if
                        // the current folder still has notes, that folder is shown; if it no
                        // longer has any, the view falls back to "All" and re-highlights it.
                        if(categoryNow.equals(getResources().getString(R.string.category_4))){

                            notesUsersList = new ArrayList<>();
                            notesUsersList = sqLiteNote.loadNote();
                            noteAdapter.dataChanged(notesUsersList, "delete");

                            sortNote();

                        }else if(sqLiteNote.checkCategory(categoryNow)){

                            notesUsersList = new ArrayList<>();
                            notesUsersList = sqLiteNote.loadNoteCategory(categoryNow);
                            noteAdapter.dataChanged(notesUsersList, "delete");

                            sortNote();

                        }else{

                            // The current folder has no notes left after the move, so this branch
                            // shows all notes instead.
                            notesUsersList = new ArrayList<>();
                            notesUsersList = sqLiteNote.loadNote();
                            noteAdapter.dataChanged(notesUsersList, "delete");

                            sortNote();

                            categoryNow = getResources().getString(R.string.category_4);
                            clickCategory(categoryNow);

                            animation.animationsView(NoteActivity.this, recycleView, "alpha_open", 500);
                        }
                    }
                }, 200);
            }
        });
    }


    /**
     * Registers channel "noteNotification" with IMPORTANCE_MAX on API 26 and later; older versions
     * have no channels and skip it. Registering the same id again is harmless, so onCreate calls
     * it every time.
     */
    public void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "NoteNotificationChannel";
            String description = "Channel for note";
            int importance = NotificationManager.IMPORTANCE_MAX;
            NotificationChannel channel = new NotificationChannel("noteNotification", name, importance);
            channel.setDescription(description);
            // системная служба
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Cancels an alarm set by reassignAlerts. The PendingIntent is rebuilt with the same receiver
     * class, action and request code, which is what AlarmManager.cancel matches on; extras are not
     * part of the match.
     */
    public void deleteAlarm(String id_note) {
        final AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
        final Intent intent = new Intent(NoteActivity.this, MyReceiver.class);
        intent.setAction("MY_NOTIFICATION_CALL");
        // The id string becomes the request code. A non-numeric id throws NumberFormatException,
        // for example a note notification value of "12" cancels request code 12.
        int id = Integer.parseInt(id_note);
        final PendingIntent alarmIntent = PendingIntent.getBroadcast(NoteActivity.this,
                id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarm.cancel(alarmIntent);
    }

    //Удаление каталога
    public void deleteCategoryFolder(final String name, LinearLayout linearLayout) {
        // Asks for confirmation before deleting a folder. Proceeding removes it from the folder
        // table, hides both of its rows, drops its map entries and moves its notes back to "All".
        final AlertDialog.Builder builder = new AlertDialog.Builder(NoteActivity.this);
        View view = LayoutInflater.from(NoteActivity.this).inflate(R.layout.model_dialog_menu, null);
        builder.setView(view);
        final TextView menuText = view.findViewById(R.id.menu_text_message);
        menuText.setText(getString(R.string.text_delete_category) + " " + name + " ?");
        final AlertDialog dialog = builder.create();
        dialog.show();
        view.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sqLiteCategory.deleteCategory(name);
                // Rows are hidden with GONE, not removed from their parents, so they take no space
                // but stay in the view tree until the activity is rebuilt.
                linearLayout.setVisibility(View.GONE);
                // Expects the multi panel row registered by createFolderCategoryMulti under the
                // same name.
                linearCategoryMulti.get(name).setVisibility(View.GONE);
                toast(getString(R.string.category_6), "complete");
                dialog.dismiss();
                // Removing the entries keeps the maps aligned with the folder table that
                // clickCategory iterates.
                categoryMapNumber.remove(name);
                categotyImage.remove(name);
                categotyText.remove(name);
                clickCategoryNumber.remove(name);
                // Re-saves the folder's notes under category_4, in both the note table and the
                // deleted-notes table, and switches the grid to "All".
                resetCategory(name);
            }
        });
        view.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Swaps the normal toolbar and the multi-select toolbar according to isChecked, so callers set
     * isChecked first and call this afterwards.
     */
    public void deleteMultiSelectableMenu() {
        RelativeLayout initial = findViewById(R.id.linearNoteMenu);
        RelativeLayout multi = findViewById(R.id.linearMenuMultiDelete);
        if (isChecked) {
            initial.setVisibility(View.INVISIBLE);
            multi.setVisibility(View.VISIBLE);
            // Moving to a folder applies only to notes, so the button is enabled on the notes tab
            // and dimmed to 0.3 on the list and drawing tabs.
            if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {
                findViewById(R.id.multi_category).setEnabled(true);
                findViewById(R.id.multi_category).setAlpha(1f);
            } else if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) {
                findViewById(R.id.multi_category).setEnabled(false);
                findViewById(R.id.multi_category).setAlpha(0.3f);
            } else if (bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()) {
                findViewById(R.id.multi_category).setEnabled(false);
                findViewById(R.id.multi_category).setAlpha(0.3f);
            }
        } else {
            // When multi-select ends with the move-to-folder panel still open, the panel and its
            // background are closed over 600 ms.
            if (findViewById(R.id.scrollMenuCategoryMulti).isShown()) {
                findViewById(R.id.scrollMenuCategoryMulti).setVisibility(View.INVISIBLE);
                animation.animationsView(NoteActivity.this, (ScrollView) findViewById(R.id.scrollMenuCategoryMulti), "move_right", 600);
                findViewById(R.id.background_category_multi).setVisibility(View.INVISIBLE);
                Animation animat = new Animation();
                animat.animationsView(context, (RelativeLayout) findViewById(R.id.background_category_multi), "alpha_closed", 600);
            }
            initial.setVisibility(View.VISIBLE);
            multi.setVisibility(View.INVISIBLE);
        }
    }

    //Вход в аккаунт
    public void enterAcc() {
        // Login dialog for an existing account. Empty fields and invalid emails are rejected
        // locally; otherwise a "checking" dialog appears and, 600 ms later, Firebase is queried
        // for the account key.
        AlertDialog.Builder builder = new AlertDialog.Builder(NoteActivity.this);
        View view = LayoutInflater.from(NoteActivity.this).inflate(R.layout.window_enter, null);
        builder.setView(view);
        final MaterialEditText email = view.findViewById(R.id.rEmail);
        final MaterialEditText password = view.findViewById(R.id.rPassword);
        final AlertDialog dialog = builder.create();
        dialog.show();
        view.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is checked on trimmed text, so a field holding only spaces counts as
                // empty.
                boolean isEmpty = email.getText().toString().trim().length() == 0;
                isEmpty |= password.getText().toString().trim().length() == 0;
                if (isEmpty) {
                    toast(getResources().getString(R.string.mainActivity_toast_pole), "block");
                } else {
                    if (isValidEmail(email.getText().toString())) {
                        final Handler handlerCheck = new Handler();
                        // Posting with a 0 ms delay runs the step on the next main-loop pass; the
                        // input dialog is dismissed only after the checking dialog is shown.
                        handlerCheck.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                final AlertDialog.Builder build = new AlertDialog.Builder(NoteActivity.this);
                                build.setIcon(R.drawable.ic_baseline_account_circle_24);
                                build.setTitle(R.string.alert_verefication_title);
                                build.setMessage(R.string.account_check_text);
                                final AlertDialog dialogCheck = build.create();
                                dialogCheck.show();
                                dialog.dismiss();
                                // The query runs 600 ms after the checking dialog appears.
                                handlerCheck.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Проверка данных в firebase и запись
                                        databaseReference.orderByChild("email").
                                                equalTo(email.getText().toString().trim() + password.getText().toString().trim()).
                                                addListenerForSingleValueEvent(new ValueEventListener() {
                                                    @Override
                                                    public void onDataChange(DataSnapshot snapshot) {
                                                        if (snapshot.exists()) {
                                                            final AlertDialog.Builder build = new AlertDialog.Builder(NoteActivity.this);
                                                            build.setIcon(R.drawable.ic_baseline_account_circle_24);
                                                            build.setTitle(R.string.ac_1);
                                                            build.setMessage(R.string.ac_2);
                                                            final AlertDialog dialogCreateAccount = build.create();
                                                            dialogCheck.dismiss();
                                                            dialogCreateAccount.show();
                                                            // Local helpers built here shadow the fields with
                                                            // the same names.
                                                            final SQLiteNotification sqLiteNotification = new SQLiteNotification(NoteActivity.this);
                                                            final SQLiteDelete sqLiteDelete = new SQLiteDelete(NoteActivity.this);
                                                            final SQLiteSotritovka sqLiteSotritovka = new SQLiteSotritovka(NoteActivity.this);
                                                            // The stored account row is replaced by the new
                                                            // credentials.
                                                            sqLiteAccount.deleteAccount(getIntent().getStringExtra("email"), getIntent().getStringExtra("password"));
                                                            sqLiteAccount.saveAccount(email.getText().toString().trim(), password.getText().toString().trim());
                                                            // Each table is read fully before it is cleared and
                                                            // then re-saved row by row with the new owner key;
                                                            // reading after clearNote would find nothing.
                                                            List<ReadNotesUser> loadNote = sqLiteNote.loadNote();
                                                            sqLiteNote.clearNote();
                                                            for (int i = 0; i <= loadNote.size() - 1; i++) {
                                                                sqLiteNote.saveNote(loadNote.get(i).id, email.getText().toString().trim() + password.getText().toString().trim(),
                                                                        loadNote.get(i).header, loadNote.get(i).description, loadNote.get(i).importance,
                                                                        loadNote.get(i).dateTime, loadNote.get(i).dateTimeRedact, loadNote.get(i).colorNote,
                                                                        loadNote.get(i).themeNote, loadNote.get(i).sizeTextNote, loadNote.get(i).category, loadNote.get(i).notification, loadNote.get(i).photo);
                                                            }
                                                            // Uses options row 0. onCreate guarantees one row
                                                            // exists by writing defaults when the table is
                                                            // empty.
                                                            List<ModelOptions> loadOptions = sqlIteOptions.loadOptions();
                                                            sqlIteOptions.deleteOptions();
                                                            sqlIteOptions.saveOptions(email.getText().toString().trim() + password.getText().toString().trim(),
                                                                    loadOptions.get(0).saveRedactNote, loadOptions.get(0).deleteNote, loadOptions.get(0).descriptionNote,
                                                                    loadOptions.get(0).colorNote, loadOptions.get(0).exitProgram, loadOptions.get(0).reportProgram,
                                                                    loadOptions.get(0).enterAccount, loadOptions.get(0).notification);
                                                            // Reminder rows keep every field except the email,
                                                            // which becomes the new key.
                                                            List<NotificationModel> load = sqLiteNotification.load();
                                                            sqLiteNotification.clear();
                                                            for (int i = 0; i <= load.size() - 1; i++) {
                                                                sqLiteNotification.save(load.get(i).header, load.get(i).description, load.get(i).date,
                                                                        load.get(i).repeat, load.get(i).state, email.getText().toString().trim() + password.getText().toString().trim(),
                                                                        load.get(i).number, load.get(i).counter);
                                                            }
                                                            // Notes in the trash are re-keyed the same way.
                                                            List<ReadNotesUser> loadDelete = sqLiteDelete.loadNoteDelete();
                                                            sqLiteDelete.clearNoteDelete();
                                                            for (int i = 0; i <= loadDelete.size() - 1; i++) {
                                                                sqLiteDelete.saveNoteDelete(loadDelete.get(i).id, email.getText().toString().trim() + password.getText().toString().trim(), loadDelete.get(i).header,
                                                                        loadDelete.get(i).description, loadDelete.get(i).importance, loadDelete.get(i).dateTime, loadDelete.get(i).dateTimeRedact,
                                                                        loadDelete.get(i).colorNote, loadDelete.get(i).themeNote, loadDelete.get(i).sizeTextNote, loadDelete.get(i).category,
                                                                        loadDelete.get(i).photo);
                                                            }
                                                            //Переносим сортировку на новый аккаунт
                                                            String intentEmail = sqLiteSotritovka.loadSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                                                            // The old key's sort value is read first, then the
                                                            // old row is deleted and the value saved under the
                                                            // new key.
                                                            sqLiteSotritovka.deleteSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                                                            sqLiteSotritovka.saveSortirovka(email.getText().toString().trim() + password.getText().toString().trim(), intentEmail);
                                                            // intentEmail is reused to hold just the email,
                                                            // which becomes the account label.
                                                            intentEmail = email.getText().toString().trim();
                                                            // Re-schedules every waiting reminder, so the
                                                            // alarms' email extras carry the new key.
                                                            reassignAlerts();
                                                            final String intentEmailAfter = intentEmail;
                                                            // After the 2000 ms "account found" dialog, the
                                                            // label and cloud icon are updated and the activity
                                                            // restarts with the new credentials.
                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    dialogCreateAccount.dismiss();
                                                                    ((TextView) findViewById(R.id.text_account)).setText(intentEmailAfter);
                                                                    toast(getString(R.string.ac_4), "registrationOk");
                                                                    ((ImageView) findViewById(R.id.cloud_account_picture)).setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud_ok));
                                                                    enterAccount(email.getText().toString().trim(), password.getText().toString().trim());
                                                                }
                                                            }, 2000);
                                                        } else {
                                                            // No matching key: the en_1 toast is shown and the
                                                            // checking dialog closes, leaving local data
                                                            // untouched.
                                                            toast(getString(R.string.en_1), "block");
                                                            dialogCheck.dismiss();
                                                        }
                                                    }

                                                    // A cancelled or failed query shows Firebase's error
                                                    // message and changes no data.
                                                    @Override
                                                    public void onCancelled(DatabaseError error) {
                                                        dialogCheck.dismiss();
                                                        toast(error.getMessage(), "block");
                                                    }
                                                });
                                    }
                                }, 600);
                            }
                        }, 0);
                    } else {
                        // Invalid email format clears the email field and leaves the dialog open.
                        toast(getResources().getString(R.string.mainActivity_tost_email), "block");
                        email.setText(null);
                    }
                }
            }
        });
        view.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Restarts this activity with the given credentials and finishes the current instance. The
     * "recreate" extra makes onCreate open the side menu again.
     */
    public void enterAccount(String email, String password) {
        Intent intent = new Intent(NoteActivity.this, NoteActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("password", password);
        intent.putExtra("recreate", "recreate");
        startActivity(intent);
        // The custom transition replaces the default one between the two instances.
        finish();
        overridePendingTransition(R.anim.alpha_open, R.anim.alpha_closed);
    }

    //Выход из аккаунта
    public void exitAccount() {
        // Sign-out dialog. It uses the builder's own buttons, so the layout's proceed and cancel
        // buttons are hidden.
        AlertDialog.Builder builder = new AlertDialog.Builder(NoteActivity.this);
        View view = LayoutInflater.from(NoteActivity.this).inflate(R.layout.model_dialog_menu, null);
        builder.setView(view);
        final ImageView icon = view.findViewById(R.id.menu_icon);
        final TextView text = view.findViewById(R.id.menu_text);
        final TextView textMessage = view.findViewById(R.id.menu_text_message);
        icon.setImageResource(R.drawable.ic_baseline_exit_to_app_24);
        text.setText(R.string.alert_exit_program);
        textMessage.setText(R.string.exit_account);
        view.findViewById(R.id.menu_proceed).setVisibility(View.GONE);
        view.findViewById(R.id.menu_cancel).setVisibility(View.GONE);
        builder.setPositiveButton(R.string.alert_exit_positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NoteActivity.this);
                builder.setIcon(R.drawable.ic_baseline_exit_to_app_24);
                builder.setTitle(R.string.sign_2);
                builder.setMessage(R.string.log_out);
                final AlertDialog exit = builder.create();
                dialog.dismiss();
                exit.show();
                // The account switch runs 600 ms after the "signing out" dialog appears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The signed-out owner key is two random numbers: the email is 121568 plus
                        // a value in [0, 1000000), so 121568 to 1121567, and the password is
                        // 523274 plus the same range. For example, draws of 5000 and 10 give
                        // "126568" and "523284".
                        Random random = new SecureRandom();
                        String email = Integer.toString(121568 + random.nextInt(1000000));
                        String password = Integer.toString(523274 + random.nextInt(1000000));
                        final SQLiteNotification sqLiteNotification = new SQLiteNotification(NoteActivity.this);
                        final SQLiteDelete sqLiteDelete = new SQLiteDelete(NoteActivity.this);
                        final SQLiteSotritovka sqLiteSotritovka = new SQLiteSotritovka(NoteActivity.this);
                        // Unlike enterAcc, the whole account table is cleared before the new
                        // random pair is stored.
                        sqLiteAccount.clearAccount();
                        sqLiteAccount.saveAccount(email, password);
                        // Every local table is re-keyed to the random pair, with the same
                        // read-clear-resave order as in enterAcc.
                        List<ReadNotesUser> loadNote = sqLiteNote.loadNote();
                        sqLiteNote.clearNote();
                        for (int i = 0; i <= loadNote.size() - 1; i++) {
                            sqLiteNote.saveNote(loadNote.get(i).id, email + password,
                                    loadNote.get(i).header, loadNote.get(i).description, loadNote.get(i).importance,
                                    loadNote.get(i).dateTime, loadNote.get(i).dateTimeRedact, loadNote.get(i).colorNote,
                                    loadNote.get(i).themeNote, loadNote.get(i).sizeTextNote, loadNote.get(i).category, loadNote.get(i).notification, loadNote.get(i).photo);
                        }
                        List<ModelOptions> loadOptions = sqlIteOptions.loadOptions();
                        sqlIteOptions.deleteOptions();
                        sqlIteOptions.saveOptions(email + password,
                                loadOptions.get(0).saveRedactNote, loadOptions.get(0).deleteNote, loadOptions.get(0).descriptionNote,
                                loadOptions.get(0).colorNote, loadOptions.get(0).exitProgram, loadOptions.get(0).reportProgram,
                                loadOptions.get(0).enterAccount, loadOptions.get(0).notification);
                        List<NotificationModel> load = sqLiteNotification.load();
                        sqLiteNotification.clear();
                        for (int i = 0; i <= load.size() - 1; i++) {
                            sqLiteNotification.save(load.get(i).header, load.get(i).description, load.get(i).date,
                                    load.get(i).repeat, load.get(i).state, email + password,
                                    load.get(i).number, load.get(i).counter);
                        }
                        List<ReadNotesUser> loadDelete = sqLiteDelete.loadNoteDelete();
                        sqLiteDelete.clearNoteDelete();
                        for (int i = 0; i <= loadDelete.size() - 1; i++) {
                            sqLiteDelete.saveNoteDelete(loadDelete.get(i).id, email + password, loadDelete.get(i).header,
                                    loadDelete.get(i).description, loadDelete.get(i).importance, loadDelete.get(i).dateTime, loadDelete.get(i).dateTimeRedact,
                                    loadDelete.get(i).colorNote, loadDelete.get(i).themeNote, loadDelete.get(i).sizeTextNote, loadDelete.get(i).category,
                                    loadDelete.get(i).photo);
                        }
                        String intentEmail = sqLiteSotritovka.loadSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                        sqLiteSotritovka.deleteSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                        sqLiteSotritovka.saveSortirovka(email + password, intentEmail);
                        // Alarms are re-registered so their email extras carry the new key.
                        reassignAlerts();
                        ((TextView) findViewById(R.id.text_account)).setText(R.string.autorized);
                        exit.dismiss();
                        toast(getString(R.string.sign_out_account), "registrationExit");
                        ((ImageView) findViewById(R.id.cloud_account_picture)).setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud_off_picture));
                        // Restarts with the random pair. isValidEmail rejects a bare number such
                        // as "126568", so the menu then shows the signed-out state.
                        enterAccount(email, password);
                    }
                }, 600);
            }
        });
        builder.setNegativeButton(R.string.alert_back, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialogExit = builder.create();
        dialogExit.show();
        // getButton returns the buttons only after show(), so the colors are applied afterwards.
        dialogExit.getButton(dialogExit.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#626e76"));
        dialogExit.getButton(dialogExit.BUTTON_POSITIVE).setTextColor(Color.parseColor("#626e76"));
    }



    //    Нижняя Кнопка Меню MENU
    public void initializateBottomMenu() {
        // Tab switching. Each case acts only if its tab is not already checked, leaves
        // multi-select first, enables or dims the folder and sort buttons, and slides the outgoing
        // and incoming views. The tabs are ordered note, list, drawing, calendar from left to
        // right: moving right slides the old view left and the new one in from the right, and
        // moving left does the reverse.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.nav_calendar:

                        // item.isChecked() still reports the previous state here, because each
                        // branch checks its item explicitly at the end; re-selecting the current
                        // tab does nothing.
                        if (!bottomNavigationView.getMenu().findItem(R.id.nav_calendar).isChecked()) {
                            visibleButtonCalendarFirstWeek("VISIBLE");

                            // isChecked here is the multi-select field. Clicking imageMultiBack
                            // runs onBackPressed, which clears the selection of the tab that is
                            // still checked, so it must run before the tab changes.
                            if (isChecked)
                                imageMultiBack.callOnClick();

                            // The folder button applies only to notes and sorting does not apply
                            // to the calendar, so both are dimmed to 0.3 and disabled here.
                            findViewById(R.id.image_category_note).setEnabled(false);
                            findViewById(R.id.image_category_note).setAlpha(0.3F);

                            imageSortirovka.setEnabled(false);
                            imageSortirovka.setAlpha(0.3F);

                            // For each possible source tab, the view that slides out is its grid
                            // when visible, otherwise its empty placeholder.
                            if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {
                                if (recycleView.getVisibility() == View.VISIBLE) {

                                    Animation animation = new Animation();
                                    animation.animationsView(NoteActivity.this, recycleView, "move_left", 350);
                                    animation = new Animation();
                                    animation.animationsView(NoteActivity.this, recyclerCalendar, "come_from_the_right", 350);
                                } else {
                                    Animation animation = new Animation();
                                    animation.animationsView(NoteActivity.this, linearAddNote, "move_left", 350);
                                    animation = new Animation();
                                    animation.animationsView(NoteActivity.this, recyclerCalendar, "come_from_the_right", 350);
                                }
                            }
                            if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) {
                                if (recyclerList.getVisibility() == View.VISIBLE) {
                                    Animation animation = new Animation();
                                    animation.animationsView(NoteActivity.this, recyclerList, "move_left", 350);
                                    animation = new Animation();
                                    animation.animationsView(NoteActivity.this, recyclerCalendar, "come_from_the_right", 350);
                                } else {
                                    Animation animation = new Animation();
                                    animation.animationsView(NoteActivity.this, linearAddList, "move_left", 350);
                                    animation = new Animation();
                                    animation.animationsView(NoteActivity.this, recyclerCalendar, "come_from_the_right", 350);
                                }
                            }

                            if (bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()) {
                                if (recyclerDrawing.getVisibility() == View.VISIBLE) {
                                    Animation animation = new Animation();
                                    animation.animationsView(NoteActivity.this, recyclerDrawing, "move_left", 350);
                                    animation = new Animation();
                                    animation.animationsView(NoteActivity.this, recyclerCalendar, "come_from_the_right", 350);
                                } else {
                                    Animation animation = new Animation();
                                    animation.animationsView(NoteActivity.this, linearAddDrawing, "move_left", 350);
                                    animation = new Animation();
                                    animation.animationsView(NoteActivity.this, recyclerCalendar, "come_from_the_right", 350);
                                }
                            }
                            // The calendar item is checked, all three grids are hidden, and
                            // visibleAddMenu shows the calendar box with value 0 (View.VISIBLE)
                            // while hiding the three placeholders.
                            bottomNavigationView.getMenu().findItem(R.id.nav_calendar).setChecked(true);
                            recycleView.setVisibility(View.INVISIBLE);
                            recyclerList.setVisibility(View.INVISIBLE);
                            recyclerDrawing.setVisibility(View.INVISIBLE);
                            visibleAddMenu("calendar", 0);
                        }
                        break;
                    case R.id.nav_note:
                        if (!bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {
                            if (isChecked)
                                imageMultiBack.callOnClick();

                            findViewById(R.id.image_category_note).setEnabled(true);
                            findViewById(R.id.image_category_note).setAlpha(1F);

                            // With no notes the placeholder linearAddNote slides in; otherwise the
                            // notes grid does.
                            if (notesUsersList.size() == 0) {
                                if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) {
                                    if (recyclerList.getVisibility() == View.VISIBLE) {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerList, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddNote, "come_from_the_left", 350);
                                    } else {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddList, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddNote, "come_from_the_left", 350);
                                    }

                                }

                                if (bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()) {
                                    if (recyclerDrawing.getVisibility() == View.VISIBLE) {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerDrawing, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddNote, "come_from_the_left", 350);
                                    } else {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddDrawing, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddNote, "come_from_the_left", 350);
                                    }
                                }

                                if (bottomNavigationView.getMenu().findItem(R.id.nav_calendar).isChecked()) {
                                    // Leaving the calendar hides the week-start button, ends any
                                    // calendar day selection and re-enables sorting.
                                    visibleButtonCalendarFirstWeek("INVISIBLE");

                                    if (findViewById(R.id.multi_calendar).isShown())
                                        closedMultiCountCalendar();

                                    imageSortirovka.setEnabled(true);
                                    imageSortirovka.setAlpha(1F);

                                    if (recyclerCalendar.getVisibility() == View.VISIBLE) {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerCalendar, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddNote, "come_from_the_left", 350);
                                    } else {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerCalendar, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddNote, "come_from_the_left", 350);
                                    }
                                }
                                recycleView.setVisibility(View.INVISIBLE);
                                // 0 is View.VISIBLE, so the note placeholder is shown. The
                                // non-empty branch below passes 4 (View.INVISIBLE) and shows the
                                // grid instead.
                                visibleAddMenu("note", 0);
                                bottomNavigationView.getMenu().findItem(R.id.nav_note).setChecked(true);
                            } else {


                                if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) {
                                    if (recyclerList.getVisibility() == View.VISIBLE) {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerList, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recycleView, "come_from_the_left", 350);
                                    } else {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddList, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recycleView, "come_from_the_left", 350);
                                    }

                                }

                                if (bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()) {
                                    if (recyclerDrawing.getVisibility() == View.VISIBLE) {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerDrawing, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recycleView, "come_from_the_left", 350);
                                    } else {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddDrawing, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recycleView, "come_from_the_left", 350);
                                    }
                                }

                                if (bottomNavigationView.getMenu().findItem(R.id.nav_calendar).isChecked()) {
                                    visibleButtonCalendarFirstWeek("INVISIBLE");


                                    imageSortirovka.setEnabled(true);
                                    imageSortirovka.setAlpha(1F);
                                    if (findViewById(R.id.multi_calendar).isShown())
                                        closedMultiCountCalendar();

                                    if (recyclerCalendar.getVisibility() == View.VISIBLE) {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerCalendar, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recycleView, "come_from_the_left", 350);
                                    } else {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerCalendar, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recycleView, "come_from_the_left", 350);
                                    }
                                }
                                recycleView.setVisibility(View.VISIBLE);
                                visibleAddMenu("note", 4);
                                bottomNavigationView.getMenu().findItem(R.id.nav_note).setChecked(true);

                            }

                            // Whatever the note count, the other two grids are hidden once the
                            // switch is done.
                            recyclerList.setVisibility(View.INVISIBLE);
                            recyclerDrawing.setVisibility(View.INVISIBLE);

                        }
                        break;
                    // Same pattern for lists: modelList being empty picks the linearAddList
                    // placeholder over recyclerList.
                    case R.id.nav_list:
                        if (!bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) {

                            if (isChecked)
                                imageMultiBack.callOnClick();


                            findViewById(R.id.image_category_note).setEnabled(false);
                            findViewById(R.id.image_category_note).setAlpha(0.3F);

                            if (modelList.size() == 0) {
                                if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {
                                    if (recycleView.getVisibility() == View.VISIBLE) {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recycleView, "move_left", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddList, "come_from_the_right", 350);
                                    } else {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddNote, "move_left", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddList, "come_from_the_right", 350);
                                    }

                                }

                                // Coming from drawings, which sit to the right, the old view
                                // slides right and the list view comes from the left.
                                if (bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()) {
                                    if (recyclerDrawing.getVisibility() == View.VISIBLE) {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerDrawing, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddList, "come_from_the_left", 350);
                                    } else {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddDrawing, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddList, "come_from_the_left", 350);
                                    }
                                }
                                if (bottomNavigationView.getMenu().findItem(R.id.nav_calendar).isChecked()) {
                                    visibleButtonCalendarFirstWeek("INVISIBLE");


                                    imageSortirovka.setEnabled(true);
                                    imageSortirovka.setAlpha(1F);

                                    if (findViewById(R.id.multi_calendar).isShown())
                                        closedMultiCountCalendar();
                                    if (recyclerCalendar.getVisibility() == View.VISIBLE) {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerCalendar, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddList, "come_from_the_left", 350);
                                    } else {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerCalendar, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddList, "come_from_the_left", 350);
                                    }
                                }

                                recyclerList.setVisibility(View.INVISIBLE);
                                visibleAddMenu("list", 0);
                                bottomNavigationView.getMenu().findItem(R.id.nav_list).setChecked(true);
                            } else {

                                if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {
                                    if (recycleView.getVisibility() == View.VISIBLE) {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recycleView, "move_left", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerList, "come_from_the_right", 350);
                                    } else {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddNote, "move_left", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerList, "come_from_the_right", 350);
                                    }

                                }

                                if (bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()) {
                                    if (recyclerDrawing.getVisibility() == View.VISIBLE) {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerDrawing, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerList, "come_from_the_left", 350);

                                    } else {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddDrawing, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerList, "come_from_the_left", 350);
                                    }
                                }

                                if (bottomNavigationView.getMenu().findItem(R.id.nav_calendar).isChecked()) {
                                    visibleButtonCalendarFirstWeek("INVISIBLE");


                                    imageSortirovka.setEnabled(true);
                                    imageSortirovka.setAlpha(1F);
                                    if (findViewById(R.id.multi_calendar).isShown())
                                        closedMultiCountCalendar();
                                    if (recyclerCalendar.getVisibility() == View.VISIBLE) {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerCalendar, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerList, "come_from_the_left", 350);
                                    } else {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerCalendar, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerList, "come_from_the_left", 350);
                                    }
                                }

                                recyclerList.setVisibility(View.VISIBLE);
                                visibleAddMenu("list", 4);
                                bottomNavigationView.getMenu().findItem(R.id.nav_list).setChecked(true);

                            }



                            recycleView.setVisibility(View.INVISIBLE);
                            recyclerDrawing.setVisibility(View.INVISIBLE);

                        }
                        break;
                    // Same pattern for drawings: listPaint being empty picks linearAddDrawing over
                    // recyclerDrawing.
                    case R.id.nav_drawing:
                        if (!bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()) {

                            if (isChecked)
                                imageMultiBack.callOnClick();



                            findViewById(R.id.image_category_note).setEnabled(false);
                            findViewById(R.id.image_category_note).setAlpha(0.3F);


                            if (listPaint.size() == 0) {
                                if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {
                                    if (recycleView.getVisibility() == View.VISIBLE) {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recycleView, "move_left", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddDrawing, "come_from_the_right", 350);
                                    } else {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddNote, "move_left", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddDrawing, "come_from_the_right", 350);
                                    }

                                }

                                if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) {
                                    if (recyclerList.getVisibility() == View.VISIBLE) {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerList, "move_left", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddDrawing, "come_from_the_right", 350);
                                    } else {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddList, "move_left", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddDrawing, "come_from_the_right", 350);
                                    }
                                }

                                if (bottomNavigationView.getMenu().findItem(R.id.nav_calendar).isChecked()) {
                                    visibleButtonCalendarFirstWeek("INVISIBLE");


                                    imageSortirovka.setEnabled(true);
                                    imageSortirovka.setAlpha(1F);

                                    if (findViewById(R.id.multi_calendar).isShown())
                                        closedMultiCountCalendar();
                                    if (recyclerCalendar.getVisibility() == View.VISIBLE) {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerCalendar, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddDrawing, "come_from_the_left", 350);
                                    } else {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerCalendar, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddDrawing, "come_from_the_left", 350);
                                    }
                                }
                                recyclerDrawing.setVisibility(View.INVISIBLE);
                                visibleAddMenu("drawing", 0);
                                bottomNavigationView.getMenu().findItem(R.id.nav_drawing).setChecked(true);


                            } else {

                                if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {
                                    if (recycleView.getVisibility() == View.VISIBLE) {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recycleView, "move_left", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerDrawing, "come_from_the_right", 350);
                                    } else {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddNote, "move_left", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerDrawing, "come_from_the_right", 350);
                                    }

                                }

                                if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) {
                                    if (recyclerList.getVisibility() == View.VISIBLE) {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerList, "move_left", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerDrawing, "come_from_the_right", 350);
                                    } else {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, linearAddList, "move_left", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerDrawing, "come_from_the_right", 350);
                                    }
                                }

                                if (bottomNavigationView.getMenu().findItem(R.id.nav_calendar).isChecked()) {
                                    visibleButtonCalendarFirstWeek("INVISIBLE");

                                    imageSortirovka.setEnabled(true);
                                    imageSortirovka.setAlpha(1F);

                                    if (findViewById(R.id.multi_calendar).isShown())
                                        closedMultiCountCalendar();
                                    if (recyclerCalendar.getVisibility() == View.VISIBLE) {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerCalendar, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerDrawing, "come_from_the_left", 350);
                                    } else {
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerCalendar, "move_right", 350);
                                        animation = new Animation();
                                        animation.animationsView(NoteActivity.this, recyclerDrawing, "come_from_the_left", 350);
                                    }
                                }
                                recyclerDrawing.setVisibility(View.VISIBLE);
                                visibleAddMenu("drawing", 4);
                                bottomNavigationView.getMenu().findItem(R.id.nav_drawing).setChecked(true);
                            }

                            recycleView.setVisibility(View.INVISIBLE);
                            recyclerList.setVisibility(View.INVISIBLE);

                        }
                        break;
                }




                // Returning true lets the bottom bar show the selected item as checked.
                return true;
            }
        });
    }


    public void menuDialog() {

        // Toggles the bottom "create" panel. Each time it opens, the four item listeners are
        // assigned again.
        if (findViewById(R.id.menu_dialog).isShown()) {
            openMenuDialog(false);
        } else {
            openMenuDialog(true);

            //при нажатии на меню->заметка
            findViewById(R.id.menu_create_note).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //отправляем на другую форму для новой записи

                    openMenuDialog(false);
                    Intent intent = new Intent(NoteActivity.this, AddNoteActivity.class);
                    intent.putExtra("enterRedactNote", "create");
                    // The email extra is the owner key, email followed by password, which the
                    // editor stores with the note.
                    intent.putExtra("email", getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                    startActivityForResult(intent, 0);
                }
            });
            //при нажатии на меню->список
            findViewById(R.id.menu_list_note).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //отправляем на другую форму для новой записи
                    openMenuDialog(false);

                    Intent intent = new Intent(NoteActivity.this, AddListActivity.class);
                    intent.putExtra("enterRedactList", "create");
                    intent.putExtra("email", getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                    startActivityForResult(intent, 7);
                }
            });

            //при нажатии на меню->голос
            findViewById(R.id.menu_voice).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //проверяем разрешение на запись
                    if (ContextCompat.checkSelfPermission(NoteActivity.this,
                            Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        // Without the record permission the system request (code 1) is made and
                        // nothing else happens; the user taps the item again after granting it.
                        ActivityCompat.requestPermissions(NoteActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);

                    } else {

                        //запускаем окошко для распознавания
                        openMenuDialog(false);

                        // check for the presence of a service
                        Intent speechRecognizerIntent = new
                                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                        // resolveActivity returns null when no app handles
                        // ACTION_RECOGNIZE_SPEECH; in that case a toast is shown and the
                        // recognizer is not started.
                        if (speechRecognizerIntent.resolveActivity(getPackageManager()) != null) {
                            initializateSpeech(speechRecognizerIntent);
                        } else {
                            toast(getString(R.string.missing_speach), "block");
                        }
                    }
                }
            });

            //при нажатии на меню->изображение
            findViewById(R.id.menu_pict_note).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Drawing creation passes no account key, unlike notes and lists.
                    openMenuDialog(false);
                    //отправляем на другую форму для новой записи
                    Intent intent = new Intent(NoteActivity.this, PaintActivity.class);
                    intent.putExtra("enterRedactPaint", "create");
                    startActivityForResult(intent, 20);
                }
            });

        }
    }

    public void initializateSpeech(Intent intent) {
        // speechRecognizer must already exist; onCreate creates it in initializateSpeechMethond
        // before any menu tap can reach this.
        speechRecognizer.startListening(intent);
    }

    public void initializateSpeechMethond() {
        // Creates the recognizer once and attaches a listener that drives the listening UI and
        // saves the recognized text as a new note.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
        RecognitionListener recognitionListener = new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {

                ((ImageView) findViewById(R.id.image_voice)).setImageResource(R.drawable.ic_voice);
                // Ready to listen: the mic icon and progress view appear and onRec(true) starts
                // the dot animation thread.
                findViewById(R.id.custom_load_voice).setVisibility(View.VISIBLE);
                rec_run = true;
                onRec(rec_run);
            }

            @Override
            public void onBeginningOfSpeech() {

            }

            @Override
            public void onRmsChanged(float v) {

            }

            @Override
            public void onBufferReceived(byte[] bytes) {

            }

            @Override
            public void onEndOfSpeech() {
                // Clearing the flag ends the animation loop; onRec(false) hides the panel.
                rec_run = false;
                onRec(rec_run);
            }

            @Override
            public void onError(int i) {
                ((ImageView) findViewById(R.id.image_voice)).setImageResource(R.drawable.ic_close_red);
                findViewById(R.id.custom_load_voice).setVisibility(View.INVISIBLE);

                // If the stop button is visible the panel was opened and is closed through
                // onRec(false). Otherwise the error came before the panel appeared, so only the
                // flag is cleared.
                if (findViewById(R.id.rec_button).getVisibility() == View.VISIBLE) {
                    rec_run = false;
                    onRec(rec_run);
                } else {
                    rec_run = false;
                }
            }

            @Override
            public void onResults(Bundle results) {
                ((ImageView) findViewById(R.id.image_voice)).setImageResource(R.drawable.ic_baseline_check_24);
                findViewById(R.id.custom_load_voice).setVisibility(View.INVISIBLE);

                // Saving waits 350 ms so the check mark is visible first.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Recognition results come most likely first, so get(0) is the best
                        // transcription.
                        List<String> result_arr = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                        // The time is formatted and parsed back so dateAndTime carries second
                        // precision; only its "dd.MM.yyyy" part is used for the header, such as
                        // "(01.02.2023)" style text.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
                        SimpleDateFormat sdfDate = new SimpleDateFormat("dd.MM.yyyy");
                        Date dateAndTime = null;
                        try {
                            dateAndTime = sdf.parse(currentDateandTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Both branches save the same note: header "(date)", the text as
                        // description, importance "0", dateTimeRedact "null", theme "voice", text
                        // size "14", category category_4. For an empty table, loadNote then builds
                        // a fresh adapter and switches the grid from the placeholder to visible.
                        if (sqLiteNote.loadNote().size() == 0) {
                            sqLiteNote.saveNote(databaseReference.getKey(),
                                    getIntent().getStringExtra("email") + getIntent().getStringExtra("password"),
                                    "(" + sdfDate.format(dateAndTime) + ")", result_arr.get(0), "0",
                                    currentDateandTime, "null", "", "voice", "14",
                                    getString(R.string.category_4), null, null);
                            loadNote();////////////////нужен метод быстрой загрузки
                        } else {
                            sqLiteNote.saveNote(databaseReference.getKey(),
                                    getIntent().getStringExtra("email") + getIntent().getStringExtra("password"),
                                    "(" + sdfDate.format(dateAndTime) + ")", result_arr.get(0), "0",
                                    currentDateandTime, "null", "", "voice", "14",
                                    getString(R.string.category_4), null, null);
                        }
                        // The reloaded list holds all notes, whatever folder filter was active.
                        notesUsersList = new ArrayList<>();
                        notesUsersList = sqLiteNote.loadNote();

                        // The notes tab is checked first, because sortNote only updates the
                        // adapter of the checked tab.
                        visibleMenuBottom("note");
                        sortNote();
                    }
                }, 350);
            }

            @Override
            public void onPartialResults(Bundle results) {

            }

            @Override
            public void onEvent(int i, Bundle bundle) {

            }
        };
        speechRecognizer.setRecognitionListener(recognitionListener);
    }

    //проверка на наличие интернета
    public boolean isOnline() {
        // getActiveNetworkInfo returns null with no default network; a network still connecting
        // also counts as online.
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    //проверка корректности email
    boolean isValidEmail(CharSequence target) {
        // Besides login checks, this tells a real signed-in account from the random numeric key
        // exitAccount stores: "126568" does not match Patterns.EMAIL_ADDRESS.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public void loadCategory() {
        // Creates one panel row per stored folder, then sets the "All" count from notesUsersList,
        // which holds all notes only when loadNote has run first, as in onCreate.
        List<String> categoryList = sqLiteCategory.loadCategory();
        for (int i = 0; i <= categoryList.size() - 1; i++) {
            createFolderCategory(categoryList.get(i));
        }
        ((TextView) findViewById(R.id.category_number_item)).setText(Integer.toString(notesUsersList.size()));
    }

    public void loadPaint() {
        SQLitePaint sqLitePaint = new SQLitePaint(NoteActivity.this);
        listPaint = sqLitePaint.loadPaint();
        // The adapter receives this activity as both context and click listener, so taps come back
        // through onPaintClick and onPaintLongClick.
        adapterPaint = new AdapterPaint(listPaint, this, this);
        recyclerDrawing.setAdapter(adapterPaint);
    }

    public void loadCategoryMulti() {
        // Creates the multi panel row for each stored folder; it must run before any deletion,
        // which looks those rows up.
        List<String> categoryList = sqLiteCategory.loadCategory();
        for (int i = 0; i <= categoryList.size() - 1; i++) {
            createFolderCategoryMulti(categoryList.get(i));
        }
    }

    public void newFolderCategory() {
        // Dialog for naming a new folder; the name becomes the folder's key in the table and in
        // all view maps.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.window_category_add, null, false);
        builder.setView(view);
        final EditText name_folder = view.findViewById(R.id.name_category);

        final AlertDialog dialog = builder.create();
        dialog.show();

        // The name is accepted only if cotrollDoubleCategory approves it and its trimmed form is
        // non-empty, not "0" and not the category_4 name, since clickCategory reads those two as
        // "All". The single & evaluates every test even after one fails.
        view.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //если имя папки уникально и допустимо, сохраняем его и закрываем диалоговое окно
                if (sqLiteCategory.cotrollDoubleCategory(name_folder.getText().toString().trim())
                        & name_folder.getText().toString().trim().length() != 0
                        & !name_folder.getText().toString().trim().equals("0")
                        & !name_folder.getText().toString().trim().equals(getResources().getString(R.string.category_4))) {

                    // Saved to the table and added as rows in both panels at once, so the maps
                    // stay in step with the table.
                    sqLiteCategory.saveCategory(name_folder.getText().toString());
                    createFolderCategory(name_folder.getText().toString());
                    createFolderCategoryMulti(name_folder.getText().toString());
                    dialog.dismiss();
                    dialog.dismiss();

                } else if (name_folder.getText().toString().trim().equals("0") |
                        name_folder.getText().toString().trim().equals(getResources().getString(R.string.category_4))) {
                    // A reserved name gives the category_8 toast and clears the field.
                    toast(getString(R.string.category_8), "block");
                    name_folder.setText(null);
                } else if (name_folder.getText().toString().trim().length() == 0) {
                    toast(getString(R.string.category_9), "block");
                } else {
                    // What remains is a name cotrollDoubleCategory rejected, reported with the
                    // category_5 toast.
                    toast(getString(R.string.category_5), "block");
                    name_folder.setText(null);
                }
            }
        });
        view.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public String numberCategory(String category) {
        // Counts notes whose category equals the given name exactly, scanning the whole note table
        // on each call, and returns the count as a decimal string; three matching notes give "3".
        List<ReadNotesUser> notesUsersList = sqLiteNote.loadNote();
        int count = 0;

        for (int i = 0; i <= notesUsersList.size() - 1; i++) {
            if (notesUsersList.get(i).category.equals(category)) {
                count++;
            }
        }
        return Integer.toString(count);
    }

    public void loadNote() {
        // Rebuilds the notes grid from all stored notes and the current options, creating a new
        // adapter in both branches.
        notesUsersList = new ArrayList<>();
        notesUsersList = sqLiteNote.loadNote();

        //подгружаем настройки
        listOptions = sqlIteOptions.loadOptions();

        //если заметок нет
        if (notesUsersList.size() == 0) {
            // No notes: the grid hides and visibleAddMenu shows the placeholder (0 is
            // View.VISIBLE).
            recycleView.setVisibility(View.INVISIBLE);
            visibleAddMenu("note", 0);
            noteAdapter = new NoteAdapter(notesUsersList, this, this, listOptions);
            recycleView.setAdapter(noteAdapter);
        } else {
            recycleView.setVisibility(View.VISIBLE);
            // Notes exist: the placeholder is hidden and sortNote orders the list into the new
            // adapter.
            visibleAddMenu("note", View.INVISIBLE);
            noteAdapter = new NoteAdapter(notesUsersList, this, this, listOptions);
            recycleView.setAdapter(noteAdapter);
            sortNote();
        }
    }

    public void loadList() {
        // Loads every list and attaches a new adapter with this activity as its click listener.
        SQLiteList sqLiteList = new SQLiteList(this);
        modelList = sqLiteList.loadList();
        listAdapter = new ListAdapter(modelList, this, this);
        recyclerList.setAdapter(listAdapter);
    }

    public void loadDush() {
        // Maps the stored layout setting to the note grid's column count: "1" gives one column,
        // "2" gives three, "3" gives two. With nothing stored, "3" is saved and two columns are
        // used.
        if (sqLiteDash.loadDash() == null ) {
            sqLiteDash.saveDash("3");
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
        } else {
            if (sqLiteDash.loadDash().equals("1")) {
                staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL);
            } else if (sqLiteDash.loadDash().equals("2")) {
                staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL);
            } else if (sqLiteDash.loadDash().equals("3")) {
                staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
            }
        }
    }

    public void loadAllSku() {
    }

    public boolean loadTimeAds() {
        // Decides whether ads are requested: true when no ad record exists or the record is from
        // an earlier day, false when it is from today.
        SQLiteAdsTime sqLiteAdsTime = new SQLiteAdsTime(this);

        //если размер равен нулю значит мы не смотрели рекламу
        if (sqLiteAdsTime.loadAds().size() == 0) {
            controllRewarded = 0;
            return true;
        } else {
            // The record's number is kept in controllRewarded before the date is checked.
            controllRewarded = Integer.parseInt(sqLiteAdsTime.loadAds().get(0).number);
            SimpleDateFormat dateFormat =
                    new SimpleDateFormat("dd.MM.yyyy");

            //получаем сохраненное время просмотра рекламы
            String savedTimeAds = sqLiteAdsTime.loadAds().get(0).time;

            try {
                // Both dates are parsed from "dd.MM.yyyy" text, so the time of day drops out and
                // compareTo returns 0 only on the same calendar day.
                Date oldDateAds = dateFormat.parse(savedTimeAds);
                //получаем текущую дату
                String currentDate = dateFormat.format(new Date());
                Date newDateCurrent = dateFormat.parse(currentDate);

                int kontrollCurrentDate = oldDateAds.compareTo(newDateCurrent);

                // Same day: no ad request.
                if (kontrollCurrentDate == 0) {
                    return false;
                } else {
                    // A record from another day is deleted and ads are requested again; a record
                    // dated yesterday gives compareTo -1, deletion and true.
                    sqLiteAdsTime.deleteAds();
                    return true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Reached only when the stored date cannot be parsed.
        return false;
    }

    /*** Menu Calendar*/

    public void launchCalendarFunctions() {
        // Sets up the calendar tab. The fields set here (week start, height, formats, view
        // lookups) are what setUpCalendar reads, so they come before its first call.
        sqliteCalendarWeek = new SqliteCalendarWeek(this);
        // With no stored week start, "monday" is saved so sortCalendar is never null.
        if (sqliteCalendarWeek.loadCalendarWeek() == null) {
            sqliteCalendarWeek.saveCalendarWeek("monday");
        }
        sortCalendar = sqliteCalendarWeek.loadCalendarWeek();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // heightPixels of the default display is kept for CalendarAdapter.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        animation = new Animation();

        button_back = findViewById(R.id.button_calendar_back);
        button_next = findViewById(R.id.button_calendar_next);
        currentDate = findViewById(R.id.calendar_current_date);
        grid_calendar = findViewById(R.id.calendar_grid);

        sqLiteThemeProgram = new SQLiteThemeProgram(this);
        calendar = Calendar.getInstance();
        dateList = new ArrayList<>();
        sqLiteCalendar = new SQLiteCalendar(this);

        listCalendar = new ArrayList<>();

        dateFormat = new SimpleDateFormat("MMM yyyy");
        monthFormat = new SimpleDateFormat("MMM");
        yearFormat = new SimpleDateFormat("yyyy");

        // These controls use this activity as listener, so their ids must have cases in onClick.
        button_back.setOnClickListener(this);
        button_next.setOnClickListener(this);
        findViewById(R.id.imageMenuNote).setOnClickListener(this);
        findViewById(R.id.calendar_firs_day_week).setOnClickListener(this);

        // Fills dateList and attaches a new adapter for the current month.
        setUpCalendar();

        //загрузка темы
        themeLoad();

        // Attaches the tap and long-press listeners to the grid built just above.
        clickItem();

        colorCalendarEvent = "white";

    }


    /**
     * Applies results from the editors. keyMenu and enterRedactNote are read from data before the
     * request code is checked, so every child started for a result is expected to return an
     * Intent. RESULT_OK is -1 and RESULT_CANCELED is 0; other codes are the children's own values.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // ПОЛУЧАЕМ МАРКЕР ИЗ ИНТЕНТА
        String keyMenu = data.getStringExtra("keyMenu");
        // ПОЛУЧАЕМ МАРКЕР - СОЗДАНИЕ ИЛИ РЕДАКТИРОВАНИЕ ЗАМЕТКИ
        String enterRedactNote = data.getStringExtra("enterRedactNote");
        //ПРИНИМАЕМ РЕЗУЛЬТАТ ОТ ЭКРАНА ЗАМЕТКИ
        if (requestCode == 0){
            // Request code 0 is the note editor. With RESULT_OK, keyMenu "addNote" saves a note
            // and "deleteNote" removes it.
            if (resultCode == RESULT_OK) {
                //ПРИНИМАЕМ СООБЩЕНИЕ ЧТО МЫ СОХРАНИЛИ ЗАМЕТКУ
                if (keyMenu.equals("addNote")) {
                    String header = data.getStringExtra("header");
                    String description = data.getStringExtra("description");
                    String importance = data.getStringExtra("importanceNoteThis");
                    String color = data.getStringExtra("colorNoteThis");
                    String theme = data.getStringExtra("themeNoteThis");
                    String sizeText = data.getStringExtra("sizeTextNoteThis");
                    String dateTime = data.getStringExtra("dateTime");
                    String notification = data.getStringExtra("notification");
                    String photo = data.getStringExtra("photo");
                    //ПРОВЕРЯЕМ НЕ ПУСТЫЕ ЛИ ПОЛЯ ЕСЛИ ДА ТО НЕ СОХРАНЯЕМ ЗАМЕТКУ
                    if (header.trim().length() == 0 & description.trim().length() == 0){
                        toast(getResources().getString(R.string.snackbar_delete_pustoe_note), "empty");
                        return;
                    } else {
                        // A description made only of spaces is stored as an empty string.
                        if (description.trim().length() == 0){
                            description = "";
                        }
                        //ЕСЛИ ЗАМЕТКА РЕДАКТИРУЕТСЯ И И ИСХОДНОЕ СООБЩЕНИЕ В ОСНОВНОЙ АКТИВИТИ О РЕДАКТИРОВАНИИ ЗАМЕТКИ
                        if (enterRedactNote.equals("redact") && data.getStringExtra("controllRedact").equals("redact")) {
                            //ПРОВЕРЕЕМ ПУСТОЕ ЛИ У НАС ЗАГОЛОВОК
                            if (header.trim().length() == 0){
                                //ЕСЛИ ЗАГОЛОВОК ПУСТОЙ ТО ЗАГОЛОВКОМ СТАНОВИТСЯ ДАТА
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                                //ЕСЛИ ЗАМЕТКУ ЕЩЕ НЕ РЕДАКТИРОВАЛИ - БЕРЕМ ДАТУ СОЗДАНИЯ
                                if (data.getStringExtra("dateTimeRedact").equals("null")) {
                                    // An edited note with no header gets "(dd.MM.yyyy)" from its
                                    // last edit time, or from its creation time when
                                    // dateTimeRedact is the text "null". For creation text
                                    // "dd.MM.yyyy, HH:mm:ss" only the date part stays in the
                                    // parentheses.
                                    SimpleDateFormat update = new SimpleDateFormat("dd.MM.yyyy");
                                    Date newDate = null;
                                    try {
                                        newDate = simpleDateFormat.parse(data.getStringExtra("dateTime"));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    header = "(" + update.format(newDate) + ")";
                                    //ИНАЧЕ БЕРЕМ ДАТУ РЕДАКТИРОВАНИЯ
                                } else {
                                    SimpleDateFormat update = new SimpleDateFormat("dd.MM.yyyy");
                                    Date newDate = null;
                                    try {
                                        newDate = simpleDateFormat.parse(data.getStringExtra("dateTimeRedact"));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    header = "(" + update.format(newDate) + ")";
                                }
                            }
                            // СТАРАЯ ВЕРСИЯ ЗАМЕТКИ УДАЛЯЕТСЯ ИЗ БД
                            String dateTimeNew = data.getStringExtra("dateTime");
                            // The old row is deleted by its creation dateTime and re-saved with
                            // the same dateTime, so the key used by widgets and deletes does not
                            // change.
                            sqLiteNote.deleteNote(dateTimeNew);
                            // ЗАМЕТКА УДАЛЯЕТСЯ ИЗ ЛИСТА
                            notesUsersList.remove(position);
                            //СОХРАНЯЕМ НОВУЮ ЗАМЕТКУ В БД

                            String dateTimeEditAfter = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());
                            // The edited note goes to the end of the list with the current time as
                            // its edit time; sortNote then puts it in place.
                            notesUsersList.add(new ReadNotesUser(databaseReference.getKey(), getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), header, description, importance, dateTime, dateTimeEditAfter, color, theme, sizeText, data.getStringExtra("category"), notification, photo));
                            sqLiteNote.saveNote(databaseReference.getKey(), getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), header, description, importance, dateTime, dateTimeEditAfter, color, theme, sizeText, data.getStringExtra("category"), notification, photo);
                            // Widget rows are keyed by the note's dateTime; a linked widget is
                            // refreshed with false here, while the deletion paths pass true.
                            SQLiteWidgetData sqLiteWidgetData = new SQLiteWidgetData(context);

                            // ЕСЛИ НАХОДИТ В БД СОВПАДЕНИЕ С СОХРАНЕННОЙ ЗАМЕТКОЙ
                            if (sqLiteWidgetData.loadWidgetData(data.getStringExtra("dateTime")).size() != 0) {
                                //ПОЛУЧАЕМ ID ВИДЖЕТА
                                int intPosition = Integer.parseInt(sqLiteWidgetData.loadWidgetData(data.getStringExtra("dateTime")).get(0).id);
                                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                //ОБНОВЛЯЕМ ВИДЖЕТ
                                WidgetActivity.updateAppWidget(context, appWidgetManager, intPosition, false);
                            }
                            visibleMenuBottom("note");
                            sortNote();

                        }
                        //ЕСЛИ ЗАМЕТКА СОЗДАЕТСЯ В ПЕРВЫЙ РАЗ
                        if (enterRedactNote.equals("create")) {
                            // A new note without a header gets "(dd.MM.yyyy)" of today.
                            if (header.trim().length() == 0) {
                                //ЕСЛИ НЕТ ЗАГОЛОВКА ТО ЗАГОЛОВКОМ СТАНОВИТСЯ ДАТА
                                SimpleDateFormat UpdateDeadLine = new SimpleDateFormat("dd.MM.yyyy");
                                header = "(" + UpdateDeadLine.format(Calendar.getInstance().getTime()) + ")";
                            }
                            //СОХРАНЯЕМ НОВУЮ ЗАМЕТКУ В БД
                            String dateTimeNew = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());
                            // A new note is keyed by the current time and gets "null" as its edit
                            // time.
                            notesUsersList.add(new ReadNotesUser(databaseReference.getKey(), getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), header, description, importance, dateTimeNew, "null", color, theme, sizeText, data.getStringExtra("category"), notification, photo));
                            sqLiteNote.saveNote(databaseReference.getKey(), getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), header, description, importance, dateTimeNew, "null", color, theme, sizeText, data.getStringExtra("category"), notification, photo);
                            visibleMenuBottom("note");
                            sortNote();
                        }

                    //ЕСЛИ ВЫБРАНА КОНКРЕТНАЯ КАТЕГОРИЯ
                    if (!categoryNow.equals(getResources().getString(R.string.category_4)) & !categoryNow.equals("0")) {
                            // If the active folder still has notes after the save, the grid shows
                            // only that folder; otherwise it falls back to all notes under "All".
                            if (sqLiteNote.checkCategory(categoryNow)) {
                                notesUsersList = new ArrayList<>();
                                notesUsersList = sqLiteNote.loadNoteCategory(categoryNow);
                                sortNote();
                            } else {
                                //ЕСЛИ В СПИСКЕ НЕ НАШЛО ЗАМЕТКИ ЭТОЙ КАТЕГОРИИ ТО ПОКАЗЫВАЕМ ВСЕ ЗАМЕТКИ
                                notesUsersList = new ArrayList<>();
                                notesUsersList = sqLiteNote.loadNote();
                                categoryNow = getResources().getString(R.string.category_4);

                                if (notesUsersList.size() == 0) {
                                    recycleView.setVisibility(View.INVISIBLE);
                                    visibleAddMenu("note", 0);
                                }
                                sortNote();
                            }
                        //В СЛУЧАЕ КОГДА МЫ НАХОДИМ ВО ВСЕХ ЗАМЕТКАХ, В СЛУЧАЕ ЕСЛИ БД ПУСТА ИЛИ В ОСТАВШЕЙСЯ КАТЕГОРИИ ПУСТО
                    } else {
                        // In "All", or when categoryNow is "0", all notes reload and the grid or
                        // placeholder is chosen by count.
                        notesUsersList = new ArrayList<>();
                        notesUsersList = sqLiteNote.loadNote();
                        categoryNow = getResources().getString(R.string.category_4);
                        if (notesUsersList.size() == 0) {
                            recycleView.setVisibility(View.INVISIBLE);
                            visibleAddMenu("note", 0);
                        } else {
                            recycleView.setVisibility(View.VISIBLE);
                            visibleAddMenu("note", 4);
                            sortNote();
                        }
                    }
                        // The return skips the shared visibleMenuBottom and sortNote at the end of
                        // this request code.
                        visibleMenuBottom("note");
                        return;
                    }
                }
                //ПРИНИМАЕМ СООБЩЕНИЕ ЧТО МЫ УДАЛИЛИ ЗАМЕТКУ
                if (keyMenu.equals("deleteNote")) {
                    //если при создании удаляем заметку
                    if (enterRedactNote.equals("create")){
                        // A note discarded while being created was never saved, so it goes
                        // straight to the trash table with the current time as both dates.
                        toast(getResources().getString(R.string.snackbar_delete_note), "complete");
                        String header = data.getStringExtra("header");
                        String description = data.getStringExtra("description");
                        String importance = data.getStringExtra("importanceNoteThis");
                        String color = data.getStringExtra("colorNoteThis");
                        String theme = data.getStringExtra("themeNoteThis");
                        String sizeText = data.getStringExtra("sizeTextNoteThis");
                        String photo = data.getStringExtra("photo");
                        //ФОРМАТИРУЕМ ДАТУ СОХРАНЕНИЯ ЗАМЕТКИ
                        String dateTime = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());
                        sqLiteDelete.saveNoteDelete(databaseReference.getKey(), getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), header, description, importance, dateTime, dateTime, color, theme, sizeText, data.getStringExtra("category"), photo);
                    }
                    //ЕСЛИ ПРИ РЕДАКТИРОВАНИИ УДАЛЯЕМ ЗАМЕТКУ
                    if (enterRedactNote.equals("redact")) {
                        //ЕСЛИ ПОДТВЕРЖДЕНИО УДАЛЕНИЕ ЗАМЕТКИ
                        int position = data.getIntExtra("position", 0);
                        // ЗАПОМИНАЕМ ДАТУ УДАЛЯЕМОЙ ЗАМЕТКИ ДО УДАЛЕНИЯ ИЗ ЛИСТА
                        String deletedDateTime = notesUsersList.get(position).dateTime;
                        /****** УДАЛЯЕМ ИЗ БД *****/
                        sqLiteNote.deleteNote(deletedDateTime);
                        //УДАЛЯЕМ ИЗ АДАПТЕРА
                        noteAdapter.notifyItemRemoved(position);
                        noteAdapter.dataChanged(notesUsersList, "null");
                        // ЗАМЕТКА УДАЛЯЕТСЯ ИЗ ЛИСТА
                        notesUsersList.remove(position);
                        //ПРОВЕРЯЕМ КУДА НАЖАЛИ (УДАЛИТЬ ИЛИ УДАЛИТЬ И СОХРАНИТЬ В БД)
                        //ЕСЛИ НАЖАЛИ УДАЛИТЬ И СОХРАНИТЬ В БД
                        if (data.getStringExtra("clear").equals("no_clear")) {
                            String header = data.getStringExtra("header");
                            String description = data.getStringExtra("description");
                            String importance = data.getStringExtra("importanceNoteThis");
                            String color = data.getStringExtra("colorNoteThis");
                            String theme = data.getStringExtra("themeNoteThis");
                            String sizeText = data.getStringExtra("sizeTextNoteThis");
                            String dateTime = data.getStringExtra("dateTime");
                            String photo = data.getStringExtra("photo");
                            //ФОРМАТИРУЕМ ДАТУ СОХРАНЕНИЯ ЗАМЕТКИ
                            String dateTimeDelete = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());
                            // ЕСЛИ НАХОДИТ В БД СОВПАДЕНИЕ С СОХРАНЕННОЙ ЗАМЕТКОЙ
                            if (new SQLiteWidgetData(context).loadWidgetData(dateTime).size() != 0) {
                                //ПОЛУЧАЕМ ID ВИДЖЕТА
                                int intPosition = Integer.parseInt(new SQLiteWidgetData(context).loadWidgetData(data.getStringExtra("dateTime")).get(0).id);
                                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                //ОБНОВЛЯЕМ ВИДЖЕТ
                                WidgetActivity.updateAppWidget(context, appWidgetManager, intPosition, true);
                            }
                            sqLiteDelete.saveNoteDelete(databaseReference.getKey(), getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), header, description, importance, dateTime, dateTimeDelete, color, theme, sizeText, data.getStringExtra("category"), photo);
                            toast(getResources().getString(R.string.snackbar_delete_note), "complete");
                        }
                        if(data.getStringExtra("clear").equals("clear")){
                            if (new SQLiteWidgetData(context).loadWidgetData(deletedDateTime).size() != 0) {
                                //ПОЛУЧАЕМ ID ВИДЖЕТА
                                int widgetId = Integer.parseInt(new SQLiteWidgetData(context).loadWidgetData(deletedDateTime).get(0).id);
                                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                //ОБНОВЛЯЕМ ВИДЖЕТ
                                WidgetActivity.updateAppWidget(context, appWidgetManager, widgetId, true);
                            }
                            toast(getResources().getString(R.string.snackbar_delete_pustoe_note), "empty");
                        }

                        // The list is refiltered the same way as after a save: the current folder
                        // if it still has notes, else all notes under "All".
                        if (!categoryNow.equals(getResources().getString(R.string.category_4))) {
                            if (sqLiteNote.checkCategory(categoryNow)) {
                                notesUsersList = new ArrayList<>();
                                notesUsersList = sqLiteNote.loadNoteCategory(categoryNow);
                                sortNote();
                            } else {
                                //ЕСЛИ В СПИСКЕ НЕ НАШЛО ЗАМЕТКИ ЭТОЙ КАТЕГОРИИ ТО ПОКАЗЫВАЕМ ВСЕ ЗАМЕТКИ
                                notesUsersList = new ArrayList<>();
                                notesUsersList = sqLiteNote.loadNote();
                                categoryNow = getResources().getString(R.string.category_4);
                                sortNote();
                                if (notesUsersList.size() == 0) {
                                    recycleView.setVisibility(View.INVISIBLE);
                                    visibleAddMenu("note", 0);
                                }
                            }
                        } else {
                            notesUsersList = new ArrayList<>();
                            notesUsersList = sqLiteNote.loadNote();
                            sortNote();
                            if (notesUsersList.size() == 0) {
                                recycleView.setVisibility(View.INVISIBLE);
                                visibleAddMenu("note", 0);
                            }
                        }
                    }
                    visibleMenuBottom("note");
                    sortNote();

                }

            }
            //СООБЩЕНИЕ В СЛУЧАЕ ОТМЕНЫ
            else if (resultCode == RESULT_CANCELED) {

                // A cancelled edit (0) or custom code 2 reloads all notes into the existing
                // adapter and shows the grid or placeholder by count.
                notesUsersList = new ArrayList<>();
                notesUsersList = sqLiteNote.loadNote();
                noteAdapter.dataChanged(notesUsersList, "null");

                if (notesUsersList.size() != 0) {
                    recycleView.setVisibility(View.VISIBLE);
                    visibleAddMenu("note", 4);
                } else {
                    recycleView.setVisibility(View.INVISIBLE);
                    visibleAddMenu("note", 0);
                }
            } else if (resultCode == 2) {
                notesUsersList = new ArrayList<>();
                notesUsersList = sqLiteNote.loadNote();
                noteAdapter.dataChanged(notesUsersList,"null");


                if(notesUsersList.size() != 0){
                    recycleView.setVisibility(View.VISIBLE);
                    visibleAddMenu("note", 4);
                } else {
                    recycleView.setVisibility(View.INVISIBLE);
                    visibleAddMenu("note", 0);
                }
            }
            // Every request-0 path that did not return ends here: notes tab checked, then sorted
            // into the adapter.
            visibleMenuBottom("note");
            sortNote();
        } else if (requestCode == 7) {
            // ПОЛУЧАЕМ СООБЩЕНИЕ ОТ АКТИВИТИ LIST
            if (resultCode == RESULT_OK) {
                //СОЗДАЕМ ФОРМАТ ВРЕМ
                String dateTime = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());
                List listNote = (List) data.getSerializableExtra("elementList");
                Gson gson = new Gson();
                SQLiteList sqLiteList = new SQLiteList(this);
                sqLiteList.saveList(dateTime, "null", data.getStringExtra("nameList"), data.getStringExtra("color"), data.getStringExtra("importance"),  data.getStringExtra("notification"), gson.toJson(listNote));
                modelList = new ArrayList<>();
                modelList = new SQLiteList(this).loadList();

                visibleMenuBottom("list");
                sortNote();
            }else if (resultCode == RESULT_CANCELED) {



                // A cancelled list was empty and not kept; the lists reload and a toast reports
                // it.
                modelList = new ArrayList<>();
                modelList = new SQLiteList(this).loadList();

                visibleMenuBottom("list");
                sortNote();
                toast(getString(R.string.toast_list_delete_pustoy), "complete");


            } else if (resultCode == 8) {

            } else if (resultCode == 9) {

                // Code 9 is an edited list: the row is deleted by its dateTime and saved again
                // under the same dateTime with the returned edit time, and a linked widget is
                // refreshed with false.
                SQLiteList sqLiteList1 = new SQLiteList(this);
                sqLiteList1.deleteList(data.getStringExtra("dateTime"));

                List listNote = (List) data.getSerializableExtra("elementList");
                Gson gson = new Gson();
                SQLiteList sqLiteList = new SQLiteList(this);
                sqLiteList.saveList(data.getStringExtra("dateTime"), data.getStringExtra("dateTimeRedact"), data.getStringExtra("nameList"), data.getStringExtra("color"), data.getStringExtra("importance"),  data.getStringExtra("notification"), gson.toJson(listNote));

                if (new SQLiteWidgetData(context).loadWidgetData(data.getStringExtra("dateTime")).size() != 0) {
                    //ПОЛУЧАЕМ ID ВИДЖЕТА
                    int widgetId = Integer.parseInt(new SQLiteWidgetData(context).loadWidgetData(data.getStringExtra("dateTime")).get(0).id);
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    //ОБНОВЛЯЕМ ВИДЖЕТ
                    WidgetActivity.updateAppWidget(context, appWidgetManager, widgetId, false);
                }

                modelList = new ArrayList<>();
                modelList = new SQLiteList(this).loadList();

                visibleMenuBottom("list");
                sortNote();
            } else if (resultCode == 10) {
                toast(getString(R.string.toast_delete_list), "complete");
                visibleMenuBottom("list");
            }else if (resultCode == 11){

               // Code 11 moves the list to SQLiteListDelete, then deletes it from the live table
               // and refreshes a linked widget with true.
               Gson gson = new Gson();
               List listNote = (List) data.getSerializableExtra("elementList");
               SQLiteListDelete sqLiteListDelete = new SQLiteListDelete(this);
               sqLiteListDelete.saveList(data.getStringExtra("dateTime"), data.getStringExtra("dateTimeRedact"), data.getStringExtra("nameList"), data.getStringExtra("color"), data.getStringExtra("importance"),   data.getStringExtra("notification"), gson.toJson(listNote));

               SQLiteList sqLiteList1 = new SQLiteList(this);
               sqLiteList1.deleteList(data.getStringExtra("dateTime"));

               if (new SQLiteWidgetData(context).loadWidgetData(data.getStringExtra("dateTime")).size() != 0) {
                   //ПОЛУЧАЕМ ID ВИДЖЕТА
                   int widgetId = Integer.parseInt(new SQLiteWidgetData(context).loadWidgetData(data.getStringExtra("dateTime")).get(0).id);
                   AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                   //ОБНОВЛЯЕМ ВИДЖЕТ
                   WidgetActivity.updateAppWidget(context, appWidgetManager, widgetId, true);
               }
                modelList = new ArrayList<>();
                modelList = new SQLiteList(this).loadList();

                visibleMenuBottom("list");
                sortNote();
                toast(getString(R.string.toast_delete_list), "complete");
            }
        } else if (requestCode == 20) {
            //ПОЛУЧАЕМ КОД 0 ЕСЛИ РИСУНОК ПУСТОЙ
            if (resultCode == RESULT_CANCELED) {
                // Request code 20 is the drawing editor; RESULT_CANCELED means the drawing was
                // blank and nothing is stored.
                visibleMenuBottom("paint");
                toast(getString(R.string.blank_drawe), "complete");
                //ЕСЛИ МЫ СОХРАНЯЕМ НОВЫЙ РИСУНОК
            } else if (resultCode == RESULT_OK) {

                String datetime1 = data.getStringExtra("name");
                String datetime2;

                String dateTime = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());

                // ЕСЛИ НАЗВАНИЯ НЕТ, НАЗВАНИЕМ СТАНОВИТСЯ ДАТА
                if (datetime1 == null){
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
                    datetime2 = "(" + simpleDateFormat.format(Calendar.getInstance().getTime()) + ")";
                } else {
                    if (datetime1.trim().length() == 0){
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
                        datetime2 = "(" + simpleDateFormat.format(Calendar.getInstance().getTime()) + ")";
                    } else {
                        datetime2 = datetime1;
                    }
                }

                SQLitePaint sqLitePaint = new SQLitePaint(this);
                // Stored with the returned bitmap string, the current time as key and "null" as
                // edit time.
                sqLitePaint.savePaint(data.getStringExtra("bitmap"), dateTime, "null", datetime2 , data.getStringExtra("importance"));
                listPaint = new ArrayList<>();
                listPaint = new SQLitePaint(this).loadPaint();
                sortNote();
                visibleMenuBottom("paint");
            } else if (resultCode == 2) {

                // Code 2 is an edited drawing: same naming fallback, then the row is replaced
                // under its original date_time with the current time as edit time.
                String datetime2 = data.getStringExtra("name");
                if (datetime2 == null){
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
                    datetime2 = "(" + simpleDateFormat.format(Calendar.getInstance().getTime()) + ")";
                } else {
                    if (datetime2.trim().length() == 0){
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
                        datetime2 = "(" + simpleDateFormat.format(Calendar.getInstance().getTime()) + ")";
                    }
                }


                String dateTimeRedact = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());
                SQLitePaint sqLitePaint = new SQLitePaint(this);
                sqLitePaint.deletePaint(data.getStringExtra("date_time"));
                sqLitePaint.savePaint(data.getStringExtra("bitmap"), data.getStringExtra("date_time"), dateTimeRedact, datetime2, data.getStringExtra("importance"));

                listPaint = new ArrayList<>();
                listPaint = new SQLitePaint(this).loadPaint();
                sortNote();
                visibleMenuBottom("paint");
            } else if (resultCode == 3) {

                // Code 3 only reloads the drawings into the existing adapter and reports a blank
                // drawing.
                listPaint = new ArrayList<>();
                listPaint = new SQLitePaint(this).loadPaint();
                adapterPaint.dataChanged(listPaint, "null");
                toast(getString(R.string.blank_drawe), "complete");

                visibleMenuBottom("paint");
            } else if(resultCode == 5){
                // Code 5 reports the drawing sent to the trash and reloads the rest.
                toast(getResources().getString(R.string.trans_tresh), "complete");
                listPaint = new ArrayList<>();
                listPaint = new SQLitePaint(this).loadPaint();
                sortNote();
                visibleMenuBottom("paint");
            }
        } else if (requestCode == 30) {
            // Request code 30 rebuilds the calendar for results 0, 1 and RESULT_OK (-1, event saved).
            if (resultCode == RESULT_CANCELED){
                setUpCalendar();
            }

            if (resultCode == 1 | resultCode == RESULT_OK){
                setUpCalendar();
            }
        }


        // The superclass call comes last, after every table and list has been updated.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // The back key closes the topmost open layer and stops: create panel, multi move panel,
        // calendar day selection, folder panel, side menu. Only when none is open does it end
        // multi-select or leave the activity.
        if (findViewById(R.id.menu_dialog).isShown()){
            menuDialog();
        }else if (findViewById(R.id.scrollMenuCategoryMulti).isShown()) {
            findViewById(R.id.scrollMenuCategoryMulti).setVisibility(View.INVISIBLE);
            animation.animationsView(this, (ScrollView) findViewById(R.id.scrollMenuCategoryMulti), "move_right", 300);
            findViewById(R.id.background_category_multi).setVisibility(View.INVISIBLE);
            animation.animationsView(this, (RelativeLayout) findViewById(R.id.background_category_multi), "alpha_closed", 300);
        }else if (long_click_calendar_element){
            // calendar_back runs closedMultiCountCalendar through onClick.
            findViewById(R.id.calendar_back).callOnClick();
        }else if (findViewById(R.id.scrollMenuCategory).isShown()) {
            closedCategoryMenu("0");
        } else if (findViewById(R.id.category_menu).isShown()) {
            findViewById(R.id.scrollMenuCategory).setVisibility(View.INVISIBLE);
            animation.animationsView(this, (ScrollView) findViewById(R.id.scrollMenuCategory), "move_right", 300);
            findViewById(R.id.background_menu_note).setVisibility(View.INVISIBLE);
            animation.animationsView(this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_closed", 300);
        }else if (findViewById(R.id.relativeMenuBar).isShown()) {//Закрываем меню
            closeMenu("0");
        } else {
            if (themeNewControll.equals("block")){
                return;//Ничего делать не будем
            }
            // In multi-select, back clears the checked tab's selection, sets its adapter to
            // "delete" mode, resets the counter and returns without leaving.
            if (isChecked) {//Если multiSelect активирован
                if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {//Если активирована вкладка 1
                    isChecked = false;
                    deleteMultiSelectableMenu();
                    noteAdapter.dataChanged(notesUsersList, "delete");
                    listMultiSelect.clear();
                    textMultiCount.setText("0");
                    noteAdapter.notifyDataSetChanged();
                    return;
                } else if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) {//Если активирована вкладка 2
                    isChecked = false;
                    deleteMultiSelectableMenu();
                    listAdapter.dataChanged(modelList, "delete");
                    listMultiSelectList.clear();
                    textMultiCount.setText("0");
                    listAdapter.notifyDataSetChanged();
                    return;
                } else if (bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()) {//Если активирована вкладка 3
                    isChecked = false;
                    deleteMultiSelectableMenu();
                    adapterPaint.dataChanged(listPaint, "delete");
                    listMultiSelectDrawable.clear();
                    textMultiCount.setText("0");
                    adapterPaint.notifyDataSetChanged();
                    return;
                }
            }
            // The assignment refreshes listOptions from the database. parseBoolean is true only
            // for "true" in any case; onCreate's default exitProgram is "false", so by default
            // back leaves with no confirmation.
            if(Boolean.parseBoolean((listOptions = sqlIteOptions.loadOptions()).get(0).exitProgram)){//Если при выходе нужно запрашивать подтверждение
                AlertDialog.Builder builder = new AlertDialog.Builder(NoteActivity.this);
                View layout_dialog = LayoutInflater.from(NoteActivity.this).inflate(R.layout.model_dialog_menu, null);
                builder.setView(layout_dialog);

                ImageView menu_icon = layout_dialog.findViewById(R.id.menu_icon);
                TextView menu_text = layout_dialog.findViewById(R.id.menu_text);
                TextView menu_text_message = layout_dialog.findViewById(R.id.menu_text_message);

                menu_icon.setImageResource(R.drawable.ic_baseline_exit_to_app_24);
                menu_text.setText(R.string.alert_exit_program);
                menu_text_message.setText(R.string.alert_messageExit);

                AlertDialog dialog = builder.create();
                dialog.show();

                // The dialog's own views are found after show(), once its content exists; proceed
                // finishes the activity.
                dialog.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NoteActivity.this.finish();
                    }
                });

                dialog.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }else {//Иначе сразу закрываем
                super.onBackPressed();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Shared click handler for every view that registers this activity as its listener. Each
        // such id needs a case, because the default throws IllegalStateException.
        switch (v.getId()) {
            //-------------------- category button -------------------

            case R.id.category_All:
                // "All" in the folder panel reloads every note after 200 ms. With none stored it
                // shows the category_10 toast and keeps the panel open.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notesUsersList = new ArrayList<>();
                        notesUsersList = sqLiteNote.loadNote();
                        if (notesUsersList.size() == 0) {
                            toast(getResources().getString(R.string.category_10), "block");
                        } else {
                            categoryNow = getResources().getString(R.string.category_4);
                            clickCategory(categoryNow);
                            sortNote();
                            closedCategoryMenu("1");
                        }
                    }
                }, 200);

                break;
            case R.id.account:
                // Reads account row 0. A real email means a signed-in user, who gets the sign-out
                // dialog; otherwise the sign-in and registration choice is offered only when
                // online, and offline the tap does nothing.
                String email = new SQLiteAccount(this).loadAccount().get(0).email;
                if (isValidEmail(email)) {
                    exitAccount();
                } else {
                    if (isOnline()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        LayoutInflater inflater = LayoutInflater.from(this);
                        View dialogLayout = inflater.inflate(R.layout.model_enter_registration, null);
                        builder.setView(dialogLayout);
                        AlertDialog loginDialog = builder.create();
                        loginDialog.show();
                        loginDialog.findViewById(R.id.button_registration).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                registrationAccount();
                                loginDialog.dismiss();
                            }
                        });
                        loginDialog.findViewById(R.id.button_enter).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                enterAcc();
                                loginDialog.dismiss();
                            }
                        });
                        dialogLayout.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loginDialog.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.category_All_multi:
                // Moves the selected notes to category_4 with the same delete-all-then-save-all
                // order as createFolderCategoryMulti, then refreshes the grid for the current
                // folder.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i <= listMultiSelect.size() - 1; i++) {
                            sqLiteNote.deleteNote(listMultiSelect.get(i).dateTime);
                        }
                        for (int i = 0; i <= listMultiSelect.size() - 1; i++) {
                            sqLiteNote.saveNote(listMultiSelect.get(i).id, listMultiSelect.get(i).email,
                                    listMultiSelect.get(i).header, listMultiSelect.get(i).description,
                                    listMultiSelect.get(i).importance, listMultiSelect.get(i).dateTime,
                                    listMultiSelect.get(i).dateTimeRedact, listMultiSelect.get(i).colorNote,
                                    listMultiSelect.get(i).themeNote, listMultiSelect.get(i).sizeTextNote,
                                    getResources().getString(R.string.category_4), listMultiSelect.get(i).notification,
                                    listMultiSelect.get(i).photo);
                        }
                        listMultiSelect.clear();
                        isChecked = false;
                        deleteMultiSelectableMenu();
                        textMultiCount.setText("0");
                        toast(getString(R.string.category_11), "category");

                        //reload note page
                        if (categoryNow.equals(getResources().getString(R.string.category_4))) {
                            notesUsersList = new ArrayList<>();
                            notesUsersList = sqLiteNote.loadNote();
                            noteAdapter.dataChanged(notesUsersList, "delete");
                            sortNote();
                        } else {
                            if (sqLiteNote.checkCategory(categoryNow)) {
                                notesUsersList = new ArrayList<>();
                                notesUsersList = sqLiteNote.loadNoteCategory(categoryNow);
                                noteAdapter.dataChanged(notesUsersList, "delete");
                                sortNote();
                            } else {
                                notesUsersList = new ArrayList<>();
                                notesUsersList = sqLiteNote.loadNote();
                                noteAdapter.dataChanged(notesUsersList, "delete");
                                sortNote();

                                categoryNow = getResources().getString(R.string.category_4);
                                clickCategory(categoryNow);

                                animation.animationsView(NoteActivity.this, recycleView, "alpha_open", 500);
                            }
                        }
                    }
                }, 200);
                break;
            case R.id.multi_category:
                // The move panel needs at least one selected note; with none, a toast is shown and
                // the panel is not toggled.
                if (listMultiSelect.size() == 0) {
                    toast(getResources().getString(R.string.toast_multe_delete), "block");
                    break;
                }
                if (findViewById(R.id.scrollMenuCategoryMulti).isShown()) {
                    findViewById(R.id.scrollMenuCategoryMulti).setVisibility(View.INVISIBLE);
                    animation.animationsView(this, (ScrollView) findViewById(R.id.scrollMenuCategoryMulti), "move_right", 300);

                    findViewById(R.id.background_category_multi).setVisibility(View.INVISIBLE);
                    animation.animationsView(this, (RelativeLayout) findViewById(R.id.background_category_multi), "alpha_closed", 300);
                } else {
                    findViewById(R.id.scrollMenuCategoryMulti).setVisibility(View.VISIBLE);
                    animation.animationsView(this, (ScrollView) findViewById(R.id.scrollMenuCategoryMulti), "come_from_the_right", 300);

                    findViewById(R.id.background_category_multi).setVisibility(View.VISIBLE);
                    animation.animationsView(this, (RelativeLayout) findViewById(R.id.background_category_multi), "alpha_open", 300);
                }
                break;
            case R.id.background_category_multi:
                findViewById(R.id.scrollMenuCategoryMulti).setVisibility(View.INVISIBLE);
                animation.animationsView(this, (ScrollView) findViewById(R.id.scrollMenuCategoryMulti), "move_right", 300);

                findViewById(R.id.background_category_multi).setVisibility(View.INVISIBLE);
                animation.animationsView(this, (RelativeLayout) findViewById(R.id.background_category_multi), "alpha_closed", 300);
                break;
            case R.id.event_day_button:
                // Dialog for marking the selected calendar days with a day type.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = LayoutInflater.from(this);
                View dialogLayout = inflater.inflate(R.layout.model_calendar_event_day, null);
                builder.setView(dialogLayout);
                AlertDialog dialogEventCalendar = builder.create();
                dialogEventCalendar.show();

                dialogEventCalendar.findViewById(R.id.mark_days_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogEventCalendar.dismiss();
                    }
                });
                dialogEventCalendar.findViewById(R.id.button_work).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each type button first requires a non-empty selection, then for every
                        // selected date deletes any existing mark and saves the new one, so a date
                        // keeps at most one mark.
                        if (dataAddDateCalendar.size() == 0) {
                            toast(getString(R.string.no_choice), "block");
                        } else {
                            for (int i = 0; i <= dataAddDateCalendar.size() - 1; i++) {
                                new SQLIteCalendarEventDay(context).deleteCalendarEvent(dataAddDateCalendar.get(i).time);
                                // Stored type names: "working", "weekend", "important", "holidays"
                                // and "early".
                                new SQLIteCalendarEventDay(context).saveCalendar(dataAddDateCalendar.get(i).time, "working");
                            }
                            // The grid is rebuilt to show the marks before the selection is
                            // cleared. closedMultiCountCalendar only resets the old cell views,
                            // which the rebuild replaced.
                            setUpCalendar();
                            closedMultiCountCalendar();
                            toast(getString(R.string.days_marked), "marked_add");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 2000);
                            dialogEventCalendar.dismiss();
                        }
                    }
                });
                dialogEventCalendar.findViewById(R.id.button_weekend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataAddDateCalendar.size() == 0) {
                            toast(getString(R.string.no_choice), "block");
                        } else {
                            for (int i = 0; i <= dataAddDateCalendar.size() - 1; i++) {
                                new SQLIteCalendarEventDay(context).deleteCalendarEvent(dataAddDateCalendar.get(i).time);
                                new SQLIteCalendarEventDay(context).saveCalendar(dataAddDateCalendar.get(i).time, "weekend");
                            }
                            setUpCalendar();
                            closedMultiCountCalendar();
                            toast(getString(R.string.days_marked), "marked_add");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                }
                            }, 2000);
                            dialogEventCalendar.dismiss();
                        }
                    }
                });
                dialogEventCalendar.findViewById(R.id.button_important).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataAddDateCalendar.size() == 0) {
                            toast(getString(R.string.no_choice), "block");
                        } else {
                            for (int i = 0; i <= dataAddDateCalendar.size() - 1; i++) {
                                new SQLIteCalendarEventDay(context).deleteCalendarEvent(dataAddDateCalendar.get(i).time);
                                new SQLIteCalendarEventDay(context).saveCalendar(dataAddDateCalendar.get(i).time, "important");
                            }
                            setUpCalendar();
                            closedMultiCountCalendar();
                            toast(getString(R.string.days_marked), "marked_add");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                }
                            }, 2000);
                            dialogEventCalendar.dismiss();
                        }
                    }
                });
                dialogEventCalendar.findViewById(R.id.button_holidays).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataAddDateCalendar.size() == 0) {
                            toast(getString(R.string.no_choice), "block");
                        } else {
                            for (int i = 0; i <= dataAddDateCalendar.size() - 1; i++) {
                                new SQLIteCalendarEventDay(context).deleteCalendarEvent(dataAddDateCalendar.get(i).time);
                                new SQLIteCalendarEventDay(context).saveCalendar(dataAddDateCalendar.get(i).time, "holidays");
                            }
                            setUpCalendar();
                            closedMultiCountCalendar();
                            toast(getString(R.string.days_marked), "marked_add");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 2000);
                            dialogEventCalendar.dismiss();
                        }
                    }
                });
                dialogEventCalendar.findViewById(R.id.button_early).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataAddDateCalendar.size() == 0) {
                            toast(getString(R.string.no_choice), "block");
                        } else {
                            for (int i = 0; i <= dataAddDateCalendar.size() - 1; i++) {
                                new SQLIteCalendarEventDay(context).deleteCalendarEvent(dataAddDateCalendar.get(i).time);
                                new SQLIteCalendarEventDay(context).saveCalendar(dataAddDateCalendar.get(i).time, "early");
                            }
                            setUpCalendar();
                            closedMultiCountCalendar();
                            toast(getString(R.string.days_marked), "marked_add");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 2000);
                            dialogEventCalendar.dismiss();
                        }
                    }
                });
                dialogEventCalendar.findViewById(R.id.button_default).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataAddDateCalendar.size() == 0) {
                            toast(getString(R.string.no_choice), "block");
                        } else {
                            // The default button only deletes marks, returning the days to the
                            // plain look.
                            for (int i = 0; i <= dataAddDateCalendar.size() - 1; i++) {
                                new SQLIteCalendarEventDay(context).deleteCalendarEvent(dataAddDateCalendar.get(i).time);
                            }
                            setUpCalendar();
                            closedMultiCountCalendar();
                            toast(getString(R.string.standart_marked), "marked_add");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 2000);
                            dialogEventCalendar.dismiss();
                        }
                    }
                });
                break;
            case R.id.calendar_back:
                closedMultiCountCalendar();
                break;
            case R.id.button_calendar_back:
                // Calendar.add rolls across years, so stepping back from January shows December of
                // the previous year.
                calendar.add(Calendar.MONTH, -1);
                setUpCalendar();
                break;
            case R.id.button_calendar_next:
                calendar.add(Calendar.MONTH, 1);
                setUpCalendar();
                break;
            case R.id.calendar_firs_day_week:
                // Dialog for choosing the first day of the week; the choice is stored and the grid
                // rebuilt.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                LayoutInflater inflaterPassword = LayoutInflater.from(this);
                View dialogPassword = inflaterPassword.inflate(R.layout.model_alert_first_day_week, null);
                alertDialogBuilder.setView(dialogPassword);

                AlertDialog weekDialog = alertDialogBuilder.create();
                weekDialog.show();
                weekDialog.findViewById(R.id.model_alert_first_day_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        weekDialog.dismiss();
                    }
                });
                RadioGroup radioGroup = weekDialog.findViewById(R.id.radioCalendar);
                // The current choice is checked before the listener is attached, so preselection
                // does not count as a change.
                switch (sortCalendar){
                    case "monday":
                        radioGroup.check(R.id.radio_monday);
                        break;
                    case "saturday":
                        radioGroup.check(R.id.radio_saturday);
                        break;
                    case "sunday":
                        radioGroup.check(R.id.radio_sunday);
                        break;
                }
                Handler handler = new Handler();
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.radio_monday:
                                sortCalendar = "monday";
                                sqliteCalendarWeek.deleteCalendarWeek();
                                sqliteCalendarWeek.saveCalendarWeek(sortCalendar);
                                break;
                            case R.id.radio_saturday:
                                sortCalendar = "saturday";
                                sqliteCalendarWeek.deleteCalendarWeek();
                                sqliteCalendarWeek.saveCalendarWeek(sortCalendar);
                                break;
                            case R.id.radio_sunday:
                                sortCalendar = "sunday";
                                sqliteCalendarWeek.deleteCalendarWeek();
                                sqliteCalendarWeek.saveCalendarWeek(sortCalendar);
                                break;
                        }
                        // The dialog closes and the grid rebuilds 350 ms after the pick, so the
                        // new radio state is visible briefly.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                weekDialog.dismiss();
                                setUpCalendar();
                            }
                        }, 350);
                    }
                });
                break;
            /******************************** NOTE ********************************/

            case R.id.imageMultiBack:
                // Goes through onBackPressed, which clears the selection for the checked tab.
                onBackPressed();
                break;
            case R.id.linearAddNote:
                Intent intentNote = new Intent(NoteActivity.this, AddNoteActivity.class);
                intentNote.putExtra("enterRedactNote", "create");
                intentNote.putExtra("email", getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                startActivityForResult(intentNote, 0);
                break;
            case R.id.imageShareNote:
                // Builds share text from the first selected note: "header\n---\ndescription" when
                // both are non-blank, otherwise whichever one is non-blank, otherwise empty.
                // checkSharedActive only enables this with exactly one note selected.
                String text = "";
                if ((listMultiSelect.get(0).header.trim().length() != 0) & (listMultiSelect.get(0).description.trim().length() != 0)) {
                    text = listMultiSelect.get(0).header + "\n---\n" + listMultiSelect.get(0).description;
                } else {
                    if (listMultiSelect.get(0).header.trim().length() != 0) {
                        text = listMultiSelect.get(0).header;
                    } else {
                        if (listMultiSelect.get(0).description.trim().length() != 0) {
                            text = listMultiSelect.get(0).description;
                        }
                    }
                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.intent_share)));
                // Multi-select ends once the chooser has been started.
                findViewById(R.id.imageMultiBack).callOnClick();
                break;
            case R.id.category_add:
                newFolderCategory();
                break;
            case R.id.imageSortirovka:
                // Other panels are closed before the sort dialog opens.
                if (findViewById(R.id.relativeMenuBar).isShown()) {
                    closeMenu("1");
                }
                if (findViewById(R.id.scrollMenuCategory).isShown()) {
                    closedCategoryMenu("0");
                }
                listOptions = sqlIteOptions.loadOptions();

                AlertDialog.Builder builderSort = new AlertDialog.Builder(this);
                LayoutInflater inflaterSort = LayoutInflater.from(this);
                View dialogLayoutSort = inflaterSort.inflate(R.layout.model_sortirovka, null);
                builderSort.setView(dialogLayoutSort);

                AlertDialog sortirovkaDialog = builderSort.create();
                sortirovkaDialog.show();
                dialogLayoutSort.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sortirovkaDialog.dismiss();
                    }
                });
                // Drawings cannot be sorted by name or color (sortNote has no such branches for
                // them), so those two choices are disabled and struck through on that tab.
                if (bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()) {
                    RadioButton radioNew1 = sortirovkaDialog.findViewById(R.id.alfavit);
                    RadioButton radioNew2 = sortirovkaDialog.findViewById(R.id.color);
                    radioNew1.setEnabled(false);
                    radioNew1.setAlpha(.3f);
                    radioNew1.setPaintFlags(radioNew1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    radioNew2.setEnabled(false);
                    radioNew2.setAlpha(.3f);
                    radioNew2.setPaintFlags(radioNew2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                RadioGroup groupSort = sortirovkaDialog.findViewById(R.id.radioSortirovka);
                // With the colorNote option on, the color choice is struck through and made
                // non-clickable; choosing it anyway gives a toast. onCreate's default for
                // colorNote is "false".
                if (Boolean.parseBoolean(listOptions.get(0).colorNote)) {
                    RadioButton rbn = groupSort.findViewById(R.id.color);
                    Drawable top = getResources().getDrawable(R.drawable.ic_baseline_format_color_reset_24);
                    rbn.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);
                    rbn.setPaintFlags(rbn.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    rbn.setClickable(false);
                }

                // The stored key is checked before the listener is attached, so preselection does
                // not trigger a re-sort.
                switch (sortNote) {
                    case "new 1":
                        groupSort.check(R.id.new1);
                        break;
                    case "new 2":
                        groupSort.check(R.id.new2);
                        break;
                    case "redact 1":
                        groupSort.check(R.id.redact1);
                        break;
                    case "redact 2":
                        groupSort.check(R.id.redact2);
                        break;
                    case "importance":
                        groupSort.check(R.id.importance);
                        break;
                    case "color":
                        groupSort.check(R.id.color);
                        break;
                    case "alfavit":
                        groupSort.check(R.id.alfavit);
                        break;
                }
                Handler handlerSort = new Handler();
                groupSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Each choice stores the key under the account key (deleting the old row
                        // first), sorts at once and closes the dialog 350 ms later.
                        switch (checkedId) {
                            case R.id.new1:
                                sortNote = "new 1";
                                sqLiteSotritovka.deleteSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                                sqLiteSotritovka.saveSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), sortNote);
                                handlerSort.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sortirovkaDialog.dismiss();
                                    }
                                }, 350);
                                sortNote();
                                break;
                            case R.id.new2:
                                sortNote = "new 2";
                                sqLiteSotritovka.deleteSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                                sqLiteSotritovka.saveSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), sortNote);
                                handlerSort.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sortirovkaDialog.dismiss();
                                    }
                                }, 350);
                                sortNote();
                                break;
                            case R.id.redact1:
                                sortNote = "redact 1";
                                sqLiteSotritovka.deleteSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                                sqLiteSotritovka.saveSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), sortNote);
                                handlerSort.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sortirovkaDialog.dismiss();
                                    }
                                }, 350);
                                sortNote();
                                break;
                            case R.id.redact2:
                                sortNote = "redact 2";
                                sqLiteSotritovka.deleteSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                                sqLiteSotritovka.saveSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), sortNote);
                                handlerSort.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sortirovkaDialog.dismiss();
                                    }
                                }, 350);
                                sortNote();
                                break;
                            case R.id.importance:
                                sortNote = "importance";
                                sqLiteSotritovka.deleteSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                                sqLiteSotritovka.saveSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), sortNote);
                                handlerSort.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sortirovkaDialog.dismiss();
                                    }
                                }, 350);
                                sortNote();
                                break;
                            case R.id.color:
                                if (Boolean.parseBoolean(listOptions.get(0).colorNote)) {
                                    toast(getString(R.string.toast_avto_color), "autoColor");
                                } else {
                                    sortNote = "color";
                                    sqLiteSotritovka.deleteSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                                    sqLiteSotritovka.saveSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), sortNote);
                                    handlerSort.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            sortirovkaDialog.dismiss();
                                        }
                                    }, 350);
                                    sortNote();
                                }
                                break;
                            case R.id.alfavit:
                                sortNote = "alfavit";
                                sqLiteSotritovka.deleteSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                                sqLiteSotritovka.saveSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), sortNote);
                                handlerSort.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sortirovkaDialog.dismiss();
                                    }
                                }, 350);
                                sortNote();
                                break;
                        }
                    }
                });
                break;
            case R.id.background_menu:
                menuDialog();
                break;
            case R.id.imageAddNote:
                menuDialog();
                break;
            case R.id.imageFoneProgram:
                // Theme picker. Each button replaces the stored theme name and calls themeLoad,
                // which repaints the bars and background.
                AlertDialog.Builder alertDialogBuilderTheme = new AlertDialog.Builder(this);
                LayoutInflater inflaterTheme = LayoutInflater.from(this);
                View dialogThemePassword = inflaterTheme.inflate(R.layout.color_theme, null);
                alertDialogBuilderTheme.setView(dialogThemePassword);

                AlertDialog themeDialog = alertDialogBuilderTheme.create();
                themeDialog.show();
                themeDialog.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeDialog.dismiss();
                    }
                });
                themeDialog.findViewById(R.id.white_theme).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeMenu = "standart";
                        new SQLiteThemeProgram(NoteActivity.this).deleteThemeProgram();
                        new SQLiteThemeProgram(NoteActivity.this).saveThemeProgram("standart");
                        themeDialog.dismiss();
                        themeLoad();
                    }
                });
                themeDialog.findViewById(R.id.yellow_theme).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeMenu = "leaves";
                        new SQLiteThemeProgram(NoteActivity.this).deleteThemeProgram();
                        new SQLiteThemeProgram(NoteActivity.this).saveThemeProgram("leaves");
                        themeDialog.dismiss();
                        themeLoad();
                    }
                });
                themeDialog.findViewById(R.id.red_theme).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeMenu = "mexa";
                        new SQLiteThemeProgram(NoteActivity.this).deleteThemeProgram();
                        new SQLiteThemeProgram(NoteActivity.this).saveThemeProgram("mexa");
                        themeDialog.dismiss();
                        themeLoad();
                    }
                });
                themeDialog.findViewById(R.id.blue_theme).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeMenu = "flowers";
                        new SQLiteThemeProgram(NoteActivity.this).deleteThemeProgram();
                        new SQLiteThemeProgram(NoteActivity.this).saveThemeProgram("flowers");
                        themeDialog.dismiss();
                        themeLoad();
                    }
                });
                themeDialog.findViewById(R.id.green_theme).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeMenu = "haki";
                        new SQLiteThemeProgram(NoteActivity.this).deleteThemeProgram();
                        new SQLiteThemeProgram(NoteActivity.this).saveThemeProgram("haki");
                        themeDialog.dismiss();
                        themeLoad();
                    }
                });
                themeDialog.findViewById(R.id.sereneviy_theme).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeMenu = "snowflake";
                        new SQLiteThemeProgram(NoteActivity.this).deleteThemeProgram();
                        new SQLiteThemeProgram(NoteActivity.this).saveThemeProgram("snowflake");
                        themeDialog.dismiss();
                        themeLoad();
                    }
                });
                themeDialog.findViewById(R.id.orange_theme).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeMenu = "halloween";
                        new SQLiteThemeProgram(NoteActivity.this).deleteThemeProgram();
                        new SQLiteThemeProgram(NoteActivity.this).saveThemeProgram("halloween");
                        themeDialog.dismiss();
                        themeLoad();
                    }
                });
                themeDialog.findViewById(R.id.fiolet_theme).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        themeMenu = "steampunk";
                        new SQLiteThemeProgram(NoteActivity.this).deleteThemeProgram();
                        new SQLiteThemeProgram(NoteActivity.this).saveThemeProgram("steampunk");
                        themeDialog.dismiss();
                        themeLoad();
                    }
                });
                break;
            case R.id.image_category_note:
                // Toggles the folder panel. Opening wires the background to close it, closes the
                // side menu if needed, highlights categoryNow and refreshes every count.
                if (findViewById(R.id.category_menu).isShown()) {
                    closedCategoryMenu("0");
                    if (findViewById(R.id.relativeMenuBar).isShown()) {
                        closeMenu("1");
                    }
                } else {
                    findViewById(R.id.background_menu_note).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closedCategoryMenu("0");
                        }
                    });
                    if (findViewById(R.id.relativeMenuBar).isShown()) {
                        closeMenu("1");
                        openCategoryMenu();
                    } else {
                        openCategoryMenu();
                    }
                    clickCategory(categoryNow);
                    ((TextView) findViewById(R.id.category_number_item)).setText(Integer.toString(sqLiteNote.loadNote().size()));

                    List<String> list = sqLiteCategory.loadCategory();
                    if (list.size() != 0) {
                        for (int i = 0; i <= list.size() - 1; i++) {
                            // Each folder's label is recounted through numberCategory; every name
                            // must have an entry in categoryMapNumber.
                            categoryMapNumber.get(list.get(i)).setText(numberCategory(list.get(i)));
                        }
                    }
                    findViewById(R.id.scrollMenuCategory).setVisibility(View.VISIBLE);
                    animation.animationsView(this, (ScrollView) findViewById(R.id.scrollMenuCategory), "come_from_the_right", 300);
                }
                break;
            case R.id.linearAddList:
                Intent intent = new Intent(NoteActivity.this, AddListActivity.class);
                intent.putExtra("enterRedactList", "create");
                intent.putExtra("email", getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                startActivityForResult(intent, 7);
                break;
            case R.id.linearAddDrawing:
                Intent intentPaint = new Intent(NoteActivity.this, PaintActivity.class);
                intentPaint.putExtra("enterRedactPaint", "create");
                startActivityForResult(intentPaint, 20);
                break;
            case R.id.imageMenuNote:
                // Side menu. The account label and cloud icon reflect whether the stored email is
                // real, and the offline notice appears without a network.
                List<ReadAccount> l1 = new SQLiteAccount(NoteActivity.this).loadAccount();
                String em = l1.get(0).email;
                if (isValidEmail(em)) {
                    TextView emailAccountText = findViewById(R.id.text_account);
                    emailAccountText.setText(l1.get(0).email);
                    ImageView cloudPicture = findViewById(R.id.cloud_account_picture);
                    cloudPicture.setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud_ok));
                    ImageView iconAccount = findViewById(R.id.label_01);
                    iconAccount.setImageResource(R.drawable.ic_baseline_account_circle_24);
                } else {
                    ImageView cloudPicture = findViewById(R.id.cloud_account_picture);
                    cloudPicture.setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud_off_picture));
                    ImageView iconAccount = findViewById(R.id.label_01);
                    iconAccount.setImageResource(R.drawable.ic_not_account);
                }
                if (isOnline()) {
                    findViewById(R.id.internet).setVisibility(View.GONE);
                } else {
                    ImageView cloudPicture = findViewById(R.id.cloud_account_picture);
                    findViewById(R.id.internet).setVisibility(View.VISIBLE);
                    cloudPicture.setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud_off_picture));
                }
                if (findViewById(R.id.relativeMenuBar).isShown()) {
                    closeMenu("0");
                } else {
                    openMenu();
                    findViewById(R.id.background_menu_note).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeMenu("0");
                        }
                    });
                }
                TextView numberDelete = findViewById(R.id.numberListDeleteNote);
                TextView numberNo = findViewById(R.id.relativeMenuBar).findViewById(R.id.numberNote);
                // Trash count is deleted notes plus deleted lists plus deleted drawings; the next
                // label sums the live tables, so 3 notes, 2 lists and 1 drawing show "6".
                numberDelete.setText(Integer.toString(sqLiteDelete.loadNoteDelete().size() + new SQLiteListDelete(NoteActivity.this).loadList().size()
                        + new SQLitePaintDelete(NoteActivity.this).loadPaint().size()));
                numberNo.setText(Integer.toString(new SQLiteNote(NoteActivity.this).loadNote().size() + new SQLiteList(NoteActivity.this).loadList().size()
                        + new SQLitePaint(NoteActivity.this).loadPaint().size()));
                View relativeNote = findViewById(R.id.relativeNote);
                relativeNote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeMenu("0");
                    }
                });
                View relativeDeleteNote = findViewById(R.id.relativeDeleteNote);
                relativeDeleteNote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trash and options start their activities 30 ms after the menu begins
                        // closing and finish this one, passing email and password as separate
                        // extras.
                        Handler handler = new Handler();
                        closeMenu("1");
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intentOptions = new Intent(NoteActivity.this, DeleteActivity.class);
                                intentOptions.putExtra("email", getIntent().getStringExtra("email"));
                                intentOptions.putExtra("password", getIntent().getStringExtra("password"));
                                startActivity(intentOptions);
                                finish();
                                overridePendingTransition(R.anim.alpha_open, R.anim.alpha_closed);
                            }
                        }, 30);
                    }
                });
                View imageOptionNote = findViewById(R.id.imageOptionNote);
                imageOptionNote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Handler handler = new Handler();
                        closeMenu("1");
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intentOptions = new Intent(NoteActivity.this, OptionsActivity.class);
                                intentOptions.putExtra("email", getIntent().getStringExtra("email"));
                                intentOptions.putExtra("password", getIntent().getStringExtra("password"));
                                startActivity(intentOptions);
                                finish();
                                overridePendingTransition(R.anim.alpha_open, R.anim.alpha_closed);
                            }
                        }, 30);
                    }
                });
                break;
            case R.id.relativeMenuBar:
                // relativeMenuBar registers this listener so taps on the panel itself are
                // swallowed; this empty case keeps them out of the default throw.
                break;
            case R.id.imageMultiDelete:
                //note
                if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {
                    if (listMultiSelect.size() != 0) {
                        listOptions = sqlIteOptions.loadOptions();
                        if (Boolean.parseBoolean(listOptions.get(0).deleteNote)) {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                            LayoutInflater inflater1 = LayoutInflater.from(this);
                            View dialogLayout1 = inflater1.inflate(R.layout.model_dialog_menu, null);
                            builder1.setView(dialogLayout1);
                            TextView textSubMessage = dialogLayout1.findViewById(R.id.menu_text_message);
                            textSubMessage.setText(getResources().getString(R.string.alert_mulle_delete_message) + " (" + listMultiSelect.size() + ")");
                            AlertDialog dialog1 = builder1.create();
                            dialog1.show();
                            dialogLayout1.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                                    String currentDateAndTime = sdf.format(Calendar.getInstance().getTime());

                                    // Every selected note is copied to the trash, stamped with the
                                    // deletion time, before its live row goes.
                                    for (int i = 0; i <= listMultiSelect.size() - 1; i++) {
                                        sqLiteDelete.saveNoteDelete(listMultiSelect.get(i).id, getIntent().getStringExtra("email") + getIntent().getStringExtra("password"),
                                                listMultiSelect.get(i).header, listMultiSelect.get(i).description, listMultiSelect.get(i).importance,
                                                listMultiSelect.get(i).dateTime,
                                                currentDateAndTime, listMultiSelect.get(i).colorNote, listMultiSelect.get(i).themeNote,
                                                listMultiSelect.get(i).sizeTextNote, listMultiSelect.get(i).category, listMultiSelect.get(i).photo);
                                    }
                                    // For each note the alarm (if any) is cancelled, the row
                                    // deleted by its dateTime, the adapter told which index left,
                                    // and the entry removed. indexOf must find the selected object
                                    // in notesUsersList, so selections have to come from that
                                    // list.
                                    for (int i = 0; i <= listMultiSelect.size() - 1; i++) {
                                        if (listMultiSelect.get(i).notification != null) {
                                            deleteAlarm(listMultiSelect.get(i).notification);
                                        }
                                        sqLiteNote.deleteNote(listMultiSelect.get(i).dateTime);
                                        noteAdapter.notifyItemRemoved(notesUsersList.indexOf(listMultiSelect.get(i)));
                                        notesUsersList.remove(notesUsersList.indexOf(listMultiSelect.get(i)));

                                        //update widget
                                        if (new SQLiteWidgetData(context).loadWidgetData(listMultiSelect.get(i).dateTime).size() != 0) {
                                            int widgetIdArray = Integer.parseInt(new SQLiteWidgetData(context).loadWidgetData(listMultiSelect.get(i).dateTime).get(0).id);
                                            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                            WidgetActivity.updateAppWidget(context, appWidgetManager, widgetIdArray, true);
                                        }
                                    }
                                    listMultiSelect.clear();
                                    noteAdapter.dataChanged(notesUsersList, "delete");
                                    isChecked = false;
                                    deleteMultiSelectableMenu();
                                    textMultiCount.setText("0");
                                    toast(getResources().getString(R.string.snackbar_multedelete), "complete");

                                    //reload note page
                                    if (categoryNow.equals(getResources().getString(R.string.category_4))) {
                                        if (notesUsersList.size() == 0) {
                                            recycleView.setVisibility(View.INVISIBLE);
                                            visibleAddMenu("note", 0);
                                            animation.animationsView(NoteActivity.this, (LinearLayout) findViewById(R.id.linearAddNoteAnimation), "opens", 450);
                                        } else {
                                            sortNote();
                                            animation.animationsView(NoteActivity.this, recycleView, "alpha_open", 500);
                                        }
                                    } else {
                                        notesUsersList = new ArrayList<>();
                                        notesUsersList = sqLiteNote.loadNoteCategory(categoryNow);
                                        if (notesUsersList.size() == 0) {
                                            categoryNow = getResources().getString(R.string.category_4);
                                            notesUsersList = new ArrayList<>();
                                            notesUsersList = sqLiteNote.loadNote();
                                            if (notesUsersList.size() == 0) {
                                                recycleView.setVisibility(View.INVISIBLE);
                                                visibleAddMenu("note", 0);
                                                animation.animationsView(NoteActivity.this, (LinearLayout) findViewById(R.id.linearAddNoteAnimation), "opens", 450);
                                            } else {
                                                sortNote();
                                                animation.animationsView(NoteActivity.this, recycleView, "alpha_open", 500);
                                            }
                                        } else {
                                            sortNote();
                                        }
                                    }
                                    dialog1.dismiss();
                                }
                            });
                            dialogLayout1.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                }
                            });
                        } else {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                            String currentDateAndTime = sdf.format(Calendar.getInstance().getTime());
                            for (int i = 0; i <= listMultiSelect.size() - 1; i++) {
                                sqLiteDelete.saveNoteDelete(listMultiSelect.get(i).id, getIntent().getStringExtra("email") + getIntent().getStringExtra("password"),
                                        listMultiSelect.get(i).header, listMultiSelect.get(i).description, listMultiSelect.get(i).importance,
                                        listMultiSelect.get(i).dateTime,
                                        currentDateAndTime, listMultiSelect.get(i).colorNote, listMultiSelect.get(i).themeNote,
                                        listMultiSelect.get(i).sizeTextNote, listMultiSelect.get(i).category, listMultiSelect.get(i).photo);
                            }
                            for (int i = 0; i <= listMultiSelect.size() - 1; i++) {
                                if (listMultiSelect.get(i).notification != null) {
                                    deleteAlarm(listMultiSelect.get(i).notification);
                                }
                                sqLiteNote.deleteNote(listMultiSelect.get(i).dateTime);
                                noteAdapter.notifyItemRemoved(notesUsersList.indexOf(listMultiSelect.get(i)));
                                notesUsersList.remove(notesUsersList.indexOf(listMultiSelect.get(i)));

                                //update widget
                                if (new SQLiteWidgetData(context).loadWidgetData(listMultiSelect.get(i).dateTime).size() != 0) {
                                    int widgetIdArray = Integer.parseInt(new SQLiteWidgetData(context).loadWidgetData(listMultiSelect.get(i).dateTime).get(0).id);
                                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                    WidgetActivity.updateAppWidget(context, appWidgetManager, widgetIdArray, true);
                                }
                            }
                            listMultiSelect.clear();
                            noteAdapter.dataChanged(notesUsersList, "delete");
                            isChecked = false;
                            deleteMultiSelectableMenu();
                            textMultiCount.setText("0");
                            toast(getResources().getString(R.string.snackbar_multedelete), "complete");

                            //reload note page
                            if (categoryNow.equals(getResources().getString(R.string.category_4))) {
                                if (notesUsersList.size() == 0) {
                                    recycleView.setVisibility(View.INVISIBLE);
                                    visibleAddMenu("note", 0);
                                    animation.animationsView(NoteActivity.this, (LinearLayout) findViewById(R.id.linearAddNoteAnimation), "opens", 450);
                                } else {
                                    sortNote();
                                    animation.animationsView(NoteActivity.this, recycleView, "alpha_open", 500);
                                }
                            } else {
                                notesUsersList = new ArrayList<>();
                                notesUsersList = sqLiteNote.loadNoteCategory(categoryNow);
                                if (notesUsersList.size() == 0) {
                                    categoryNow = getResources().getString(R.string.category_4);
                                    notesUsersList = new ArrayList<>();
                                    notesUsersList = sqLiteNote.loadNote();
                                    if (notesUsersList.size() == 0) {
                                        recycleView.setVisibility(View.INVISIBLE);
                                        visibleAddMenu("note", 0);
                                        animation.animationsView(NoteActivity.this, (LinearLayout) findViewById(R.id.linearAddNoteAnimation), "opens", 450);
                                    } else {
                                        sortNote();
                                        animation.animationsView(NoteActivity.this, recycleView, "alpha_open", 500);
                                    }
                                } else {
                                    sortNote();
                                }
                            }
                        }
                    } else {
                        toast(getResources().getString(R.string.toast_multe_delete), "block");
                    }
                    // Each tab's block ends with its own break, so only the checked tab's
                    // selection is touched.
                    break;
                }
                //list
                if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) {
                    if (listMultiSelectList.size() != 0) {
                        listOptions = sqlIteOptions.loadOptions();
                        if (Boolean.parseBoolean(listOptions.get(0).deleteNote)) {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                            LayoutInflater inflater1 = LayoutInflater.from(this);
                            View dialogLayout1 = inflater1.inflate(R.layout.model_dialog_menu, null);
                            builder1.setView(dialogLayout1);
                            TextView textSubMessage = dialogLayout1.findViewById(R.id.menu_text_message);
                            textSubMessage.setText(getResources().getString(R.string.alert_message_delete_list) + " (" + listMultiSelectList.size() + ")");
                            AlertDialog dialog1 = builder1.create();
                            dialog1.show();
                            dialogLayout1.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                                    String currentDateAndTime = sdf.format(Calendar.getInstance().getTime());
                                    final Gson gson = new Gson();
                                    for (int j = 0; j <= listMultiSelectList.size() - 1; j++) {
                                        // Lists go to the trash table with a null notification and
                                        // their items serialized to JSON.
                                        new SQLiteListDelete(NoteActivity.this).saveList(listMultiSelectList.get(j).dateTime, listMultiSelectList.get(j).dateTimeRedact, listMultiSelectList.get(j).name, listMultiSelectList.get(j).color
                                                , listMultiSelectList.get(j).importance, null, gson.toJson(listMultiSelectList.get(j).list));
                                    }
                                    for (int j = 0; j <= listMultiSelectList.size() - 1; j++) {
                                        if (listMultiSelectList.get(j).notification != null) {
                                            deleteAlarm(listMultiSelectList.get(j).notification);
                                        }
                                        new SQLiteList(NoteActivity.this).deleteList(listMultiSelectList.get(j).dateTime);
                                        listAdapter.notifyItemRemoved(modelList.indexOf(listMultiSelectList.get(j)));
                                        modelList.remove(modelList.indexOf(listMultiSelectList.get(j)));

                                        if (new SQLiteWidgetData(context).loadWidgetData(listMultiSelectList.get(j).dateTime).size() != 0) {
                                            int widgetIdArray = Integer.parseInt(new SQLiteWidgetData(context).loadWidgetData(listMultiSelectList.get(j).dateTime).get(0).id);
                                            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                            WidgetActivity.updateAppWidget(context, appWidgetManager, widgetIdArray, true);
                                        }
                                    }
                                    listMultiSelectList.clear();
                                    listAdapter.dataChanged(modelList, "delete");
                                    isChecked = false;
                                    deleteMultiSelectableMenu();
                                    textMultiCount.setText("0");
                                    toast(getString(R.string.toast_delete_lists), "complete");

                                    if (modelList.size() == 0) {
                                        recyclerList.setVisibility(View.INVISIBLE);
                                        visibleAddMenu("list", 0);
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, (LinearLayout) findViewById(R.id.linearAddListAnimation), "opens", 500);

                                    }
                                    dialog1.dismiss();
                                }
                            });
                            dialogLayout1.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                }
                            });
                        } else {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                            String currentDateAndTime = sdf.format(Calendar.getInstance().getTime());
                            final Gson gson = new Gson();
                            for (int j = 0; j <= listMultiSelectList.size() - 1; j++) {
                                new SQLiteListDelete(NoteActivity.this).saveList(listMultiSelectList.get(j).dateTime,  listMultiSelectList.get(j).dateTimeRedact, listMultiSelectList.get(j).name, listMultiSelectList.get(j).color
                                        , listMultiSelectList.get(j).importance,  null, gson.toJson(listMultiSelectList.get(j).list));
                            }
                            for (int j = 0; j <= listMultiSelectList.size() - 1; j++) {
                                if (listMultiSelectList.get(j).notification != null) {
                                    deleteAlarm(listMultiSelectList.get(j).notification);
                                }
                                new SQLiteList(NoteActivity.this).deleteList(listMultiSelectList.get(j).dateTime);
                                listAdapter.notifyItemRemoved(modelList.indexOf(listMultiSelectList.get(j)));
                                modelList.remove(modelList.indexOf(listMultiSelectList.get(j)));

                                if (new SQLiteWidgetData(context).loadWidgetData(listMultiSelectList.get(j).dateTime).size() != 0) {
                                    int widgetIdArray = Integer.parseInt(new SQLiteWidgetData(context).loadWidgetData(listMultiSelectList.get(j).dateTime).get(0).id);
                                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                    WidgetActivity.updateAppWidget(context, appWidgetManager, widgetIdArray, true);
                                }
                            }
                            listMultiSelectList.clear();
                            listAdapter.dataChanged(modelList, "delete");
                            isChecked = false;
                            deleteMultiSelectableMenu();
                            textMultiCount.setText("0");
                            toast(getString(R.string.toast_delete_lists), "complete");

                            if (modelList.size() == 0) {
                                recyclerList.setVisibility(View.INVISIBLE);
                                visibleAddMenu("list", 0);
                                Animation animation = new Animation();
                                animation.animationsView(NoteActivity.this, (LinearLayout) findViewById(R.id.linearAddListAnimation), "opens", 500);

                            }
                        }
                    } else {
                        toast(getResources().getString(R.string.toast_multe_delete), "block");
                    }
                    break;
                }
                //drawing
                if (bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()) {
                    if (listMultiSelectDrawable.size() != 0) {
                        listOptions = sqlIteOptions.loadOptions();
                        if (Boolean.parseBoolean(listOptions.get(0).deleteNote)) {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                            LayoutInflater inflater1 = LayoutInflater.from(this);
                            View dialogLayout1 = inflater1.inflate(R.layout.model_dialog_menu, null);
                            builder1.setView(dialogLayout1);
                            TextView textSubMessage = dialogLayout1.findViewById(R.id.menu_text_message);
                            textSubMessage.setText(getResources().getString(R.string.all_delete_pict) + " (" + listMultiSelectDrawable.size() + ")");
                            AlertDialog dialog1 = builder1.create();
                            dialog1.show();
                            dialogLayout1.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Drawings are copied to the drawing trash first, then deleted
                                    // by their dateTime key; drawings have no alarm or widget
                                    // cleanup.
                                    for (int j = 0; j <= listMultiSelectDrawable.size() - 1; j++) {
                                        new SQLitePaintDelete(NoteActivity.this).savePaint(listMultiSelectDrawable.get(j).bitmap, listMultiSelectDrawable.get(j).dateTime
                                                , listMultiSelectDrawable.get(j).dateTimeRedact, listMultiSelectDrawable.get(j).name, listMultiSelectDrawable.get(j).importance);
                                    }
                                    for (int j = 0; j <= listMultiSelectDrawable.size() - 1; j++) {
                                        new SQLitePaint(NoteActivity.this).deletePaint(listMultiSelectDrawable.get(j).dateTime);
                                        adapterPaint.notifyItemRemoved(listPaint.indexOf(listMultiSelectDrawable.get(j)));
                                        listPaint.remove(listPaint.indexOf(listMultiSelectDrawable.get(j)));
                                    }
                                    listMultiSelectDrawable.clear();
                                    adapterPaint.dataChanged(listPaint, "delete");
                                    isChecked = false;
                                    deleteMultiSelectableMenu();
                                    textMultiCount.setText("0");
                                    toast(getString(R.string.basket_go_draw), "complete");

                                    if (listPaint.size() == 0) {
                                        recyclerDrawing.setVisibility(View.INVISIBLE);
                                        visibleAddMenu("drawing", 0);
                                        Animation animation = new Animation();
                                        animation.animationsView(NoteActivity.this, (LinearLayout) findViewById(R.id.linearAddDrawingAnimation), "opens", 500);
                                    }
                                    dialog1.dismiss();
                                }
                            });
                            dialogLayout1.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                }
                            });
                        } else {
                            for (int j = 0; j <= listMultiSelectDrawable.size() - 1; j++) {
                                new SQLitePaintDelete(NoteActivity.this).savePaint(listMultiSelectDrawable.get(j).bitmap, listMultiSelectDrawable.get(j).dateTime
                                        , listMultiSelectDrawable.get(j).dateTimeRedact, listMultiSelectDrawable.get(j).name, listMultiSelectDrawable.get(j).importance);
                            }
                            for (int j = 0; j <= listMultiSelectDrawable.size() - 1; j++) {
                                new SQLitePaint(NoteActivity.this).deletePaint(listMultiSelectDrawable.get(j).dateTime);
                                adapterPaint.notifyItemRemoved(listPaint.indexOf(listMultiSelectDrawable.get(j)));
                                listPaint.remove(listPaint.indexOf(listMultiSelectDrawable.get(j)));
                            }
                            listMultiSelectDrawable.clear();
                            adapterPaint.dataChanged(listPaint, "delete");
                            isChecked = false;
                            deleteMultiSelectableMenu();
                            textMultiCount.setText("0");
                            toast(getString(R.string.basket_go_draw), "complete");

                            if (listPaint.size() == 0) {
                                recyclerDrawing.setVisibility(View.INVISIBLE);
                                visibleAddMenu("drawing", 0);
                                Animation animation = new Animation();
                                animation.animationsView(NoteActivity.this, (LinearLayout) findViewById(R.id.linearAddDrawingAnimation), "opens", 500);
                            }
                        }
                    } else {
                        toast(getResources().getString(R.string.toast_multe_delete), "block");
                    }
                }
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before any findViewById in this method.
        setContentView(R.layout.activity_note);
//Инициализация всех нужных переменных
        //Номера категорий
        number_work = findViewById(R.id.number_work);
        number_off = findViewById(R.id.number_off);
        number_importance = findViewById(R.id.number_importance);
        number_holidays = findViewById(R.id.number_holidays);
        number_early = findViewById(R.id.number_early);
        //Количество дней
        day_count = findViewById(R.id.day_count);


        //Контекст для всей программы
        context = this;

        bottomNavigationView = findViewById(R.id.bottom_menu);

        sqLiteThemeProgram = new SQLiteThemeProgram(NoteActivity.this);
//Инициализация темы приложения
        sqLiteCalendar = new SQLiteCalendar(context);

        sqLiteDash = new SQLiteDash(context);

        // Needs sqLiteThemeProgram and the inflated layout; an unknown stored theme is reset to
        // "standart".
        themeLoad();


        // One fixed email/password pair from the intent skips the ad logic; every other account
        // runs loadTimeAds and builds an AdRequest when it returns true. Both extras must be
        // present, since equals is called on them.
        if (getIntent().getStringExtra("email").equals("owner@mail.example") & getIntent().getStringExtra("password").equals("PASSWORD_PLACEHOLDER")) {

        } else {
            //Проверка на наличие или отсуствие покупки отключения баннера
            if (loadTimeAds()) {
                setupBillingClient();
            }
        }
        //Канал уведомлений
        createNotificationChannel();

        //Класс настроек
        sqlIteOptions = new SQLIteOptions(context);
        // The folder view maps are created here, before loadCategory and loadCategoryMulti fill
        // them.
        categotyImage = new HashMap<>();
        categotyText = new HashMap<>();
        categoryMapNumber = new HashMap<>();
        clickCategoryNumber = new HashMap<>();
        linearCategoryMulti = new HashMap<>();

        // An empty options table gets one default row: saveRedactNote "true", deleteNote "true",
        // descriptionNote "false", colorNote "false", exitProgram "false", reportProgram "true",
        // enterAccount "false", notification "false". Later code reads row 0 without checking.
        if (sqlIteOptions.loadOptions().size() == 0) {
            sqlIteOptions.saveOptions(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), "true", "true", "false", "false", "false", "true", "false", "false");
        }


        //Sync Firebase
        linearAddNote = findViewById(R.id.linearAddNote);
        linearAddList = findViewById(R.id.linearAddList);
        linearAddDrawing = findViewById(R.id.linearAddDrawing);
        // Root reference used for the account queries and for note ids.
        databaseReference = FirebaseDatabase.getInstance().getReference();

        //Инициализация recycle
        recycleView = findViewById(R.id.recycleNote);
        recyclerList = findViewById(R.id.recycleList);
        recyclerDrawing = findViewById(R.id.recycleDrawing);
        recyclerCalendar = findViewById(R.id.nav_calendar_box);

        //Инициализация кнопки сортировки
        imageMenuNote = findViewById(R.id.imageMenuNote);
        imageSortirovka = findViewById(R.id.imageSortirovka);
        imageMultiBack = findViewById(R.id.imageMultiBack);
        imageMultiDelete = findViewById(R.id.imageMultiDelete);
        //При нажатии на список категории в заметках
        image_categoty_note = findViewById(R.id.image_category_note);

        textMultiCount = findViewById(R.id.textMultiCount);

        //При нажатии на календарь
        findViewById(R.id.calendar_back).setOnClickListener((View.OnClickListener) context);
        //При нажатии на добавить день
        findViewById(R.id.event_day_button).setOnClickListener((View.OnClickListener) context);


        //При нажатии на кнопку сортировки
        imageSortirovka.setOnClickListener((View.OnClickListener) context);
        //При нажатнии на кнопку меню заметок
        imageMenuNote.setOnClickListener((View.OnClickListener) context);
        //При нажатии на лого фона программы
        findViewById(R.id.imageFoneProgram).setOnClickListener((View.OnClickListener) context);
        //При нажатии на кнопку возврата в Мульти меню
        imageMultiBack.setOnClickListener((View.OnClickListener) context);
        //При нажатии на кнопку очистки списка в мульти меню
        imageMultiDelete.setOnClickListener((View.OnClickListener) context);
        //При нажатии на показ меню категорий
        image_categoty_note.setOnClickListener((View.OnClickListener) context);
        //При нажатии на кнопку меню в заметках
        findViewById(R.id.relativeMenuBar).setOnClickListener((View.OnClickListener) context);
        //При нажатии на кнопку закрытия мульти меню в меню категорий
        findViewById(R.id.multi_category).setOnClickListener((View.OnClickListener) context);
        //При нажатии на кнопку всей категории в мульти меню в меню категорий
        findViewById(R.id.category_All_multi).setOnClickListener((View.OnClickListener) context);

        //При нажатии на кнопку добавления заметок в заметках
        findViewById(R.id.imageAddNote).setOnClickListener((View.OnClickListener) context);
        //При нажатии на кнопку аккаунта в заметке
        findViewById(R.id.account).setOnClickListener((View.OnClickListener) context);
        //При нажатии на кнопку добавления заметки в меню заметок
        findViewById(R.id.linearAddNote).setOnClickListener((View.OnClickListener) context);
        //При нажатии на кнопку добавления списка в меню заметок
        linearAddList.setOnClickListener((View.OnClickListener) context);
        //При нажатии на кнопку добавления рисунка в меню заметок
        linearAddDrawing.setOnClickListener((View.OnClickListener) context);
        //При нажатии на фон меню
        findViewById(R.id.background_menu).setOnClickListener(this);
        //При нажатии на фон категорий в мульти меню
        findViewById(R.id.background_category_multi).setOnClickListener(this);
        //При нажатии на поделиться заметкой
        findViewById(R.id.imageShareNote).setOnClickListener((View.OnClickListener) context);


        //Оптимизация
        recycleView.setItemAnimator(new DefaultItemAnimator());


        // Must run before the notes grid receives staggeredGridLayoutManager below.
        loadDush();


        // Lists and drawings always use a two-column staggered grid; only the notes grid follows
        // the stored setting.
        recyclerList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerDrawing.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        //Окно рекикла с заметками
        recycleView.setLayoutManager(staggeredGridLayoutManager);

        sqLiteAccount = new SQLiteAccount(context);

        //Загрузка БД заметок
        sqLiteNote = new SQLiteNote(context);
        //Загрузка БД сортировки
        sqLiteSotritovka = new SQLiteSotritovka(context);
        //Загрузка БД удаленных заметок
        sqLiteDelete = new SQLiteDelete(context);

        //Загрузка БД уведомлений
        sqLiteNotification = new SQLiteNotification(context);

        //Загрузка БД категорий

        sqLiteCategory = new SQLiteCategory(context);
        //Клик на все категории
        findViewById(R.id.category_All).setOnClickListener((View.OnClickListener) context);
        //Кнопка добавления категории
        findViewById(R.id.category_add).setOnClickListener((View.OnClickListener) context);
        //Загрузка сотрировки
        sortNote = sqLiteSotritovka.loadSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));

        //Создание класса анимации
        animation = new Animation();

        //Запуск рекических функций
        categoryNow = getResources().getString(R.string.category_4);
        // Order matters: loadNote needs sqLiteNote and the options, loadCategory reads
        // notesUsersList for the "All" count, and starsPlay below adds up all three collections.
        loadNote();
        loadCategory();
        loadCategoryMulti();
        loadList();
        loadPaint();

        //Проверка если тема новая или нет

        themeNewControll = "null";



        //Сброс сортировки по цвету при включенной опции цвета заметок
        if (Boolean.parseBoolean((listOptions = sqlIteOptions.loadOptions()).get(0).colorNote)) {
        // With automatic note colors on, a stored "color" sort is replaced by "new 1" both in
        // memory and in storage.
        if (sortNote.equals("color")) {
            sortNote = "new 1";

        sqLiteSotritovka.deleteSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
        sqLiteSotritovka.saveSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), "new 1");

                    }
                }


        // The rating prompt appears until SQLiteOcenka records a rate or a "don't ask again".
        if (!new SQLiteOcenka(context).onCheck()) {
            starsPlay();
        }

        // Highlights "All" now that the maps hold every folder.
        clickCategory(categoryNow);

        //Открытие меню при пересоздании
        if (getIntent().getStringExtra("recreate") != null) {
            // Set by enterAccount after an account change, so the side menu reopens on the new
            // instance.
            findViewById(R.id.imageMenuNote).callOnClick();
        }
        //Нажатие на кнопку аккаунта по запросу из интента
        if (getIntent().getStringExtra("click") != null) {
            // A "click" extra opens the side menu and then the account dialog in one go.
            findViewById(R.id.imageMenuNote).callOnClick();
            findViewById(R.id.account).callOnClick();
        }



        //Нижнее меню
        initializateBottomMenu();



        //Голосовой ввод
        initializateSpeechMethond();



        //Проверка если что-то пришло по интенту
        if (getIntent().getAction()!=null) {

            // Opened from a home-screen widget: the widget row for appWidgetId (0 if absent) names
            // the note, which opens in the editor with the same extras onNoteClick sends. List
            // widgets need no action here.
            if (getIntent().getAction().equals("WIDGET")) {

                List<ModelWidgetData> modelWidgetData = new SQLiteWidgetData(context).
                        loadWidget(Integer.toString(getIntent().getIntExtra("appWidgetId", 0)));


                if (modelWidgetData.get(0).type.equals("note")) {
                    List<ReadNotesUser> readNotesUserList = new SQLiteNote(context).loadOneNote(modelWidgetData.get(0).time);

                    Intent intent = new Intent(context, AddNoteActivity.class);

                    intent.putExtra("appWidgetId", getIntent().getIntExtra("appWidgetId", 0));
                    intent.putExtra("enterRedactNote", "redact");

                    intent.putExtra("id", readNotesUserList.get(0).id);
                    intent.putExtra("email", readNotesUserList.get(0).email);
                    intent.putExtra("header", readNotesUserList.get(0).header);
                    intent.putExtra("description", readNotesUserList.get(0).description);
                    intent.putExtra("importance", readNotesUserList.get(0).importance);
                    intent.putExtra("dateTime", readNotesUserList.get(0).dateTime);
                    intent.putExtra("dateTimeRedact", readNotesUserList.get(0).dateTimeRedact);
                    intent.putExtra("colorNote", readNotesUserList.get(0).colorNote);
                    intent.putExtra("themeNote", readNotesUserList.get(0).themeNote);
                    intent.putExtra("sizeTextNote", readNotesUserList.get(0).sizeTextNote);
                    intent.putExtra("category", readNotesUserList.get(0).category);
                    intent.putExtra("notification", readNotesUserList.get(0).notification);
                    intent.putExtra("photo", readNotesUserList.get(0).photo);
                    // позиция заметки в списке, её удалит onActivityResult
                    for (int i = 0; i < notesUsersList.size(); i++) {
                        if (notesUsersList.get(i).dateTime.equals(modelWidgetData.get(0).time)) position = i;
                    }
                    intent.putExtra("position", position);
                    //Запуск
                    startActivityForResult(intent, 0);
                } else if (modelWidgetData.get(0).type.equals("list")) {

                }

            };

        }

        //Календарь особых дней
        launchCalendarFunctions();


    }


    @Override
    protected void onDestroy() {
        // Releases the recognizer created in initializateSpeechMethond.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onListClick(int position) {
        // The index is stored before the mode check; outside multi-select the list opens in its
        // editor (request 7) with all fields, its items passed as Serializable.
        this.position = position;
        if (!isChecked) {

            //Перенос списка для редактирования
            Intent intent = new Intent(this, AddListActivity.class);

            intent.putExtra("color", modelList.get(position).color);
            intent.putExtra("importance", modelList.get(position).importance);
            intent.putExtra("nameList", modelList.get(position).name);
            intent.putExtra("dateTimeRedact", modelList.get(position).dateTimeRedact);
            intent.putExtra("dateTime", modelList.get(position).dateTime);
            intent.putExtra("notification", modelList.get(position).notification);
            intent.putExtra("elementList", (Serializable) modelList.get(position).list);
            intent.putExtra("enterRedactList", "redact");
            intent.putExtra("email", getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));

            //Запуск
            startActivityForResult(intent, 7);

        }
    }

    @Override
    public void onLongListClick(int position) {
        // Starts list multi-select; sharing is disabled because it handles notes only, and the
        // adapter refreshes with a null list in "refresh" mode.
        isChecked = true;
        deleteMultiSelectableMenu();
        checkSharedActive(false);
        //Вызов перезагрузки всех списков
        listAdapter.dataChanged(null, "refresh");

    }


    @Override
    public void onLongNoteClick(int position) {


        // The folder panel is hidden without animation and the side menu closed, so the
        // multi-select toolbar is not covered.
        if (findViewById(R.id.category_menu).isShown()) {
            findViewById(R.id.scrollMenuCategory).setVisibility(ScrollView.INVISIBLE);

        }
        if (findViewById(R.id.relativeMenuBar).isShown()) {
            closeMenu("1");
        }

        isChecked = true;

        deleteMultiSelectableMenu();


        // Sharing is enabled only with exactly one note already in listMultiSelect.
        if (listMultiSelect.size() == 1) {
            checkSharedActive(true);

        } else {
            checkSharedActive(false);
        }


        //Вызов перезагрузки всех заметок
        noteAdapter.dataChanged(null, "refresh");


    }


    @Override
    public void onNoteClick(int position) {


        // Same panel handling as a long press, then the tapped index is stored for
        // onActivityResult.
        if (findViewById(R.id.category_menu).isShown()) {
            findViewById(R.id.scrollMenuCategory).setVisibility(ScrollView.INVISIBLE);

        }
        if (findViewById(R.id.relativeMenuBar).isShown()) {
            closeMenu("1");
        }
        this.position = position;


//Переход в редактирование заметки
        if (!isChecked) {


            Intent intent = new Intent(this, AddNoteActivity.class);
            // "redact" mode sends every field plus the position, which comes back as the
            // "position" extra on deletion.
            intent.putExtra("enterRedactNote", "redact");

            intent.putExtra("id", notesUsersList.get(position).id);
            intent.putExtra("email", notesUsersList.get(position).email);
            intent.putExtra("header", notesUsersList.get(position).header);
            intent.putExtra("description", notesUsersList.get(position).description);
            intent.putExtra("importance", notesUsersList.get(position).importance);
            intent.putExtra("dateTime", notesUsersList.get(position).dateTime);
            intent.putExtra("dateTimeRedact", notesUsersList.get(position).dateTimeRedact);
            intent.putExtra("colorNote", notesUsersList.get(position).colorNote);
            intent.putExtra("themeNote", notesUsersList.get(position).themeNote);
            intent.putExtra("sizeTextNote", notesUsersList.get(position).sizeTextNote);
            intent.putExtra("position", position);
            intent.putExtra("category", notesUsersList.get(position).category);
            intent.putExtra("notification", notesUsersList.get(position).notification);
            intent.putExtra("photo", notesUsersList.get(position).photo);
//Запуск


            startActivityForResult(intent, 0);
        } else {
            // In multi-select a tap changes the selection; once it is empty the move panel closes,
            // and sharing stays enabled only at exactly one selected note.
            if (listMultiSelect.size() == 0) {
                if (findViewById(R.id.scrollMenuCategoryMulti).isShown()) {
                    findViewById(R.id.scrollMenuCategoryMulti).setVisibility(ScrollView.INVISIBLE);
                    animation.animationsView(this, (ScrollView) findViewById(R.id.scrollMenuCategoryMulti), "move_right", 300);
                    findViewById(R.id.background_category_multi).setVisibility(RelativeLayout.INVISIBLE);
                    Animation animation = new Animation();
                    animation.animationsView(context, (RelativeLayout) findViewById(R.id.background_category_multi), "alpha_closed", 300);
                }
                checkSharedActive(false);

            } else if (listMultiSelect.size() == 1) {
                checkSharedActive(true);

            } else {
                checkSharedActive(false);

            }

        }
    }


    @Override
    public void onPaintClick(int position) {
        // Outside multi-select the drawing opens in its editor (request 20) in "redact" mode with
        // its bitmap string, dates, name and importance.
        this.position = position;
        if (!isChecked) {
            Intent intent = new Intent(this, PaintActivity.class);

            intent.putExtra("enterRedactPaint", "redact");

            intent.putExtra("bitmap", listPaint.get(position).bitmap);
            intent.putExtra("date_time", listPaint.get(position).dateTime);
            intent.putExtra("date_time_redact", listPaint.get(position).dateTimeRedact);
            intent.putExtra("name", listPaint.get(position).name);
            intent.putExtra("importance", listPaint.get(position).importance);
//Запуск
            startActivityForResult(intent, 20);

        }
    }

    @Override
    public void onPaintLongClick(int position) {
        // Starts drawing multi-select with sharing disabled and redraws the drawings in selection
        // mode.
        isChecked = true;
        deleteMultiSelectableMenu();
        checkSharedActive(false);


        //Вызов перезагрузки всех рисунков
        adapterPaint.dataChanged(null, "refresh");
    }


    //Функция запуска меню рекогнизора
    public void onRec(boolean isChecked) {
        // The parameter means "listening" and hides the multi-select field of the same name. True
        // shows the panel and starts the dot loop; false closes it.
        if (isChecked) {

            findViewById(R.id.rec_box).setVisibility(RelativeLayout.VISIBLE);
            Animation animation = new Animation();
            animation.animationsView(context, (RelativeLayout) findViewById(R.id.rec_box), "opens", 250);

            // The stop button appears 260 ms later, just after the 250 ms panel animation.
            new Handler().postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              findViewById(R.id.rec_button).setVisibility(RelativeLayout.VISIBLE);
                                              Animation animation = new Animation();
                                              animation.animationsView(context, (RelativeLayout) findViewById(R.id.rec_button), "opens", 350);


                                          }
                                      }

                    , 260);

            // stopListening ends capture; results still arrive through onResults.
            findViewById(R.id.rec_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speechRecognizer.stopListening();
                }
            });


            //Запуск функции анимации рекогнайзора
            new Thread(new Runnable() {

                public void run() {
                    // The flag is checked only at the top of each round, so one round of 350 + 400
                    // + 450 = 1200 ms can finish after listening ends. View changes are posted
                    // with runOnUiThread because this loop runs on its own thread.
                    while (rec_run) {
                        try {
                            Thread.sleep(350);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    animationRecElement(1);
                                }
                            });
                            Thread.sleep(400);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    animationRecElement(2);
                                }
                            });
                            Thread.sleep(450);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    animationRecElement(3);
                                }
                            });

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        } else {

            // The stop button and the three dots are hidden now; the panel hides after 370 ms,
            // once the 350 ms button animation has run.
            Animation animation = new Animation();
            animation.animationsView(context, (RelativeLayout) findViewById(R.id.rec_button), "closed", 350);
            findViewById(R.id.rec_button).setVisibility(RelativeLayout.GONE);
            findViewById(R.id.rec_color3).setVisibility(RelativeLayout.INVISIBLE);
            findViewById(R.id.rec_color2).setVisibility(RelativeLayout.INVISIBLE);
            findViewById(R.id.rec_color1).setVisibility(RelativeLayout.INVISIBLE);


            new Handler().postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              findViewById(R.id.rec_box).setVisibility(RelativeLayout.GONE);
                                              Animation animation = new Animation();
                                              animation.animationsView(context, (RelativeLayout) findViewById(R.id.rec_box), "closed", 350);


                                          }
                                      }

                    , 370);
        }
    }





    //Результат запроса разрешений
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {


        if (requestCode == 1) {
            int permresult = grantResults[0];
        }

    }


    //Реклама
    public void onReklama() {
        if (!isOnline()) {
        }
    }



    //Конец показа
    public void onRewardedVideoAdClosed() {

    }

    //Награда при полном просмотре
    public void onRewardedVideoCompleted() {

    }

    //Неудачная загрузка
    public void onRewardedVideoAdFailedToLoad(int i) {

    }


    //Загрузка вышла за пределы программы
    public void onRewardedVideoAdLeftApplication() {

    }

    //загрузка
    public void onRewardedVideoAdLoaded() {

    }

    //Начало показа
    public void onRewardedVideoStarted() {


    }

    //Открытие показа
    public void onRewardedVideoAdOpened() {


    }
    //Показ меню категорий
    public void openCategoryMenu(){


        // Shows the folder panel from the right and fades in the dim background over 300 ms; both
        // branches do the same.
        if (notesUsersList.size() != 0) {
            findViewById(R.id.scrollMenuCategory).setVisibility(ScrollView.VISIBLE);
            animation.animationsView(this, (ScrollView) findViewById(R.id.scrollMenuCategory), "come_from_the_right", 300);
            findViewById(R.id.background_menu_note).setVisibility(RelativeLayout.VISIBLE);
            animation.animationsView(this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_open", 300);
        } else {
            findViewById(R.id.scrollMenuCategory).setVisibility(ScrollView.VISIBLE);
            animation.animationsView(this, (ScrollView) findViewById(R.id.scrollMenuCategory), "come_from_the_right", 300);
            findViewById(R.id.background_menu_note).setVisibility(RelativeLayout.VISIBLE);
            animation.animationsView(this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_open", 300);
        }


    }

    //Открыть меню
    public void openMenu(){
        // Slides the side menu in from the left and fades in the dim background over 300 ms.
        findViewById(R.id.relativeMenuBar).setVisibility(LinearLayout.VISIBLE);
        animation.animationsView(this, (LinearLayout) findViewById(R.id.relativeMenuBar), "come_from_the_left", 300);
        findViewById(R.id.background_menu_note).setVisibility(RelativeLayout.VISIBLE);
        animation.animationsView(this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_open", 300);
    }

    //Функция открытия диалогов
    public void openMenuDialog(boolean otput) {

        // true fades in the backdrop and slides the create panel up over 300 ms.
        if (otput) {
            findViewById(R.id.menu_dialog).setVisibility(LinearLayout.VISIBLE);
            findViewById(R.id.background_menu).setVisibility(RelativeLayout.VISIBLE);
            Animation animation = new Animation();
            animation.animationsView(context, (RelativeLayout) findViewById(R.id.background_menu), "alpha_open", 300);

            animation = new Animation();
            animation.animationsView(context, (LinearLayout) findViewById(R.id.menu_dialog), "come_from_the_bottom", 300);


        } else {

            // On close the backdrop hides at once, but the panel stays VISIBLE during its 300 ms
            // slide and becomes GONE after 280 ms, so menuDialog and onBackPressed still see it as
            // shown until then.
            findViewById(R.id.background_menu).setVisibility(RelativeLayout.INVISIBLE);
            Animation animation = new Animation();
            animation.animationsView(context, (RelativeLayout) findViewById(R.id.background_menu), "alpha_closed", 300);
            animation = new Animation();
            animation.animationsView(context, (LinearLayout) findViewById(R.id.menu_dialog), "move_bottom", 300);

            new Handler().postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              findViewById(R.id.menu_dialog).setVisibility(LinearLayout.GONE);
                                          }
                                      }

                    , 280);
        }
    }

    //функция открытия и закрытия покупок
    public void opensClosedBuy(String val) {
        // "opens" shows the purchase and rewarded buttons; "closed" removes them from the layout.
        if (val.equals("opens")) {
            findViewById(R.id.button_bay).setVisibility(Button.VISIBLE);
            findViewById(R.id.button_rewarded).setVisibility(Button.VISIBLE);

            //Открытие интента покупки рекламы
            if (getIntent().getAction()!=null) {
            // With intent action "buy_ads" or "day_ads", the side menu opens and the matching
            // button is clicked after 300 + 200 = 500 ms, once the menu has started appearing.
            if (getIntent().getAction().equals("buy_ads")) {

                findViewById(R.id.imageMenuNote).callOnClick();

                new Handler().postDelayed(new Runnable() {
                                              public void run() {
                                                  new Handler().postDelayed(new Runnable() {
                                                                                public void run() {

                                                                                    findViewById(R.id.button_bay).callOnClick();
                                                                                }
                                                                            }
                                                          , 200);


                                              }
                                          }
                        , 300);
            }
            }
            //Открытие интента просмотра видео за дни
            if (getIntent().getAction()!=null) {
                if (getIntent().getAction().equals("day_ads")) {


            findViewById(R.id.imageMenuNote).callOnClick();

            new Handler().postDelayed(new Runnable() {
                                          public void run() {
                                              new Handler().postDelayed(new Runnable() {
                                                                            public void run() {

                                                                                findViewById(R.id.button_rewarded).callOnClick();
                                                                            }
                                                                        }
                                                      , 200);


                                          }
                                      }
                    , 300);
                }
        }

        } else if (val.equals("closed")) {
            findViewById(R.id.button_bay).setVisibility(Button.GONE);
            findViewById(R.id.button_rewarded).setVisibility(Button.GONE);

        }

    }
    //Переключение меню заметок и меню событий календаря
    public void opensClosedMenuBarCalendarEvent(boolean outPut){
        // Swaps the note toolbar and the calendar selection toolbar by visibility; INVISIBLE keeps
        // each one's layout space.
        if (outPut){
            findViewById(R.id.linearNoteMenu).setVisibility(LinearLayout.INVISIBLE);
            findViewById(R.id.multi_calendar).setVisibility(LinearLayout.VISIBLE);
        }else {
            findViewById(R.id.linearNoteMenu).setVisibility(LinearLayout.VISIBLE);
            findViewById(R.id.multi_calendar).setVisibility(LinearLayout.INVISIBLE);
        }
    }


    public void setupBillingClient() {
        // Магазина нет: пользователь не платил и видит рекламу
        adRequest = new AdRequest.Builder().build();
    }
    public void reassignAlerts(){
        //Чтение базы данных уведомлений и создание уведомлений в системе
        SQLiteNotification sqLiteNotification = new SQLiteNotification(this);
        // Re-schedules every stored reminder whose state is "waiting"; with none stored it returns
        // at once.
        List<NotificationModel> notificationModelList = sqLiteNotification.loadNotificationAll();

        if (notificationModelList.size() == 0){
            return;
        }

        for (int i = 0; i <= notificationModelList.size()-1;i++){

            if(notificationModelList.get(i).state.equals("waiting")){
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // Action "MY_NOTIFICATION_CALL" and MyReceiver match what deleteAlarm rebuilds, so
                // these alarms can be cancelled there.
                Intent intent = new Intent(NoteActivity.this, MyReceiver.class);
                intent.setAction("MY_NOTIFICATION_CALL");
                intent.putExtra("header",notificationModelList.get(i).header);
                intent.putExtra("description",notificationModelList.get(i).description);
                intent.putExtra("date",notificationModelList.get(i).date);
                intent.putExtra("repeat",notificationModelList.get(i).repeat);
                intent.putExtra("state",notificationModelList.get(i).state);
                intent.putExtra("email",notificationModelList.get(i).email);
                intent.putExtra("number",notificationModelList.get(i).number);
                intent.putExtra("counter",notificationModelList.get(i).counter);
                intent.putExtra("controllLayout","note");

                Calendar calendar = Calendar.getInstance();
                // Reminder times use "dd.MM.yyyy,HH:mm:ss" with no space after the comma, unlike
                // note timestamps. If parsing fails the calendar stays at the current time.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                try {
                    calendar.setTime(simpleDateFormat.parse(notificationModelList.get(i).date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                intent.putExtra("timeMillis",calendar.getTimeInMillis());
                // The reminder number is the request code; FLAG_UPDATE_CURRENT swaps the extras of
                // a matching PendingIntent, so running this again replaces alarms instead of
                // adding copies.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(NoteActivity.this,
                        Integer.parseInt(notificationModelList.get(i).number), intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // An exact wall-clock alarm that wakes the device; a time already past fires
                // straight away.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

            }
        }


    }

    /**
     * диалоговое окно для создания нового аккаунта
     */
    public void registrationAccount() {
        // Registration dialog. Input is checked locally, then Firebase is queried for the
        // email+password key; only a free key leads to the local account switch.
        AlertDialog.Builder builder = new AlertDialog.Builder(NoteActivity.this);
        View view =LayoutInflater.from(NoteActivity.this).inflate(R.layout.window_registration, null);
        builder.setView(view);
        final MaterialEditText email = view.findViewById(R.id.rEmail);
        final MaterialEditText password = view.findViewById(R.id.rPassword);
        final MaterialEditText passwordTwo = view.findViewById(R.id.rPasswordTwo);
        AlertDialog dialog = builder.create();
        dialog.show();
        // One-element array so the anonymous listeners can assign the checking dialog while the
        // variable itself stays effectively final.
        final AlertDialog dialogCheck[] = new AlertDialog[1];
        dialog.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "good" becomes true when any field is empty; that gives the fill-all-fields
                // toast.
                boolean good = false;
                good |= email.getText().toString().trim().length() == 0;
                good |= password.getText().toString().trim().length() == 0;
                good |= passwordTwo.getText().toString().trim().length() == 0;
                if (good) {
                    toast(getResources().getString(R.string.mainActivity_toast_pole), "block");
                } else {
                    // Проверка почты на валидность
                    if (isValidEmail(email.getText().toString())) {
                        // Проверка длины пароля
                        good |= password.getText().toString().trim().length() < 6;
                        good |= passwordTwo.getText().toString().trim().length() < 6;
                        if (good) {
                            toast(getResources().getString(R.string.mainActivity_password4), "block");
                            password.setText(null);
                            passwordTwo.setText(null);
                        } else {
                            // проверка на совпадение паролей
                            if (!password.getText().toString().trim().equals(passwordTwo.getText().toString().trim())) {
                                toast(getResources().getString(R.string.mainActivity_tost_password_ne_sovpadaet), "block");
                                // очистка полей пароля
                                password.setText(null);
                                passwordTwo.setText(null);
                            } else {
                                // Same flow as enterAcc: the checking dialog appears on the next
                                // loop pass and the query runs 600 ms later.
                                Handler handlerCheck = new Handler();
                                handlerCheck.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(NoteActivity.this);
                                        builder.setIcon(R.drawable.ic_baseline_person_add_24);
                                        builder.setTitle(R.string.alert_verefication_title);
                                        builder.setMessage(R.string.account_check_text);

                                        dialogCheck[0] = builder.create();
                                        dialogCheck[0].show();
                                        dialog.dismiss();

                                        handlerCheck.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                databaseReference.orderByChild("email").equalTo(email.getText().toString().trim() + password.getText().toString().trim()).addListenerForSingleValueEvent(new ValueEventListener() {
                                                    @Override
                                                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                        // An existing key means the account is already
                                                        // registered; the email_registr toast is shown and
                                                        // no data changes. The query only checks the key and
                                                        // nothing is written to Firebase here.
                                                        if (snapshot.exists()) {
                                                            toast(getString(R.string.email_registr), "block");
                                                            dialogCheck[0].dismiss();
                                                        } else {
                                                            // создание аккаунта
                                                            AlertDialog.Builder builder2 = new AlertDialog.Builder(NoteActivity.this);
                                                            builder2.setIcon(R.drawable.ic_baseline_account_circle_24);
                                                            builder2.setTitle(R.string.alert_option_new_account);
                                                            builder2.setMessage(R.string.text1);

                                                            AlertDialog dialog1 = builder2.create();
                                                            dialogCheck[0].dismiss();
                                                            dialog1.show();

                                                            // копирование локальной базы на локальный аккаунт

                                                            SQLiteNotification sqLiteNotification = new SQLiteNotification(NoteActivity.this);
                                                            SQLiteDelete sqLiteDelete = new SQLiteDelete(NoteActivity.this);
                                                            SQLiteSotritovka sqLiteSotritovka = new SQLiteSotritovka(NoteActivity.this);


                                                            AlertDialog dialogCreateAccount = dialog1;
                                                            String intentEmail;
                                                            // The account row and then each table are re-keyed
                                                            // to the new email+password, each table being read
                                                            // fully before it is cleared.
                                                            sqLiteAccount.deleteAccount(getIntent().getStringExtra("email"), getIntent().getStringExtra("password"));
                                                            sqLiteAccount.saveAccount(email.getText().toString().trim(), password.getText().toString().trim());


                                                            List<ReadNotesUser> readNotesUserList = sqLiteNote.loadNote();
                                                            sqLiteNote.clearNote();
                                                            for (int i = 0; i <= readNotesUserList.size()-1;i++){
                                                                sqLiteNote.saveNote(readNotesUserList.get(i).id,email.getText().toString().trim()+password.getText().toString().trim(),readNotesUserList.get(i).header,readNotesUserList.get(i).description,
                                                                        readNotesUserList.get(i).importance,readNotesUserList.get(i).dateTime,readNotesUserList.get(i).dateTimeRedact,readNotesUserList.get(i).colorNote
                                                                ,readNotesUserList.get(i).themeNote,readNotesUserList.get(i).sizeTextNote,readNotesUserList.get(i).category,readNotesUserList.get(i).notification
                                                                ,readNotesUserList.get(i).photo);
                                                            }

                                                            List<ModelOptions> modelOptionsList = sqlIteOptions.loadOptions();
                                                            sqlIteOptions.deleteOptions();
                                                            sqlIteOptions.saveOptions(email.getText().toString().trim()+password.getText().toString().trim(),modelOptionsList.get(0).saveRedactNote,
                                                                    modelOptionsList.get(0).deleteNote, modelOptionsList.get(0).descriptionNote,
                                                                    modelOptionsList.get(0).colorNote, modelOptionsList.get(0).exitProgram,
                                                                    modelOptionsList.get(0).reportProgram, modelOptionsList.get(0).enterAccount,
                                                                    modelOptionsList.get(0).notification);

                                                            List<NotificationModel> notificationList = sqLiteNotification.load();

                                                            sqLiteNotification.clear();
                                                            for (int i = 0; i<= notificationList.size()-1;i++){
                                                                sqLiteNotification.save(notificationList.get(i).header,notificationList.get(i).description,
                                                                        notificationList.get(i).date,notificationList.get(i).repeat,
                                                                        notificationList.get(i).state,email.getText().toString().trim()+ password.getText().toString().trim(),
                                                                        notificationList.get(i).number,notificationList.get(i).counter);
                                                            }

                                                            List<ReadNotesUser> readNotesUserDeleteList = sqLiteDelete.loadNoteDelete();
                                                            sqLiteDelete.clearNoteDelete();
                                                            for (int i = 0; i <= readNotesUserDeleteList.size()-1; i++){
                                                                sqLiteDelete.saveNoteDelete(readNotesUserDeleteList.get(i).id,email.getText().toString().trim()+ password.getText().toString().trim(),
                                                                        readNotesUserDeleteList.get(i).header,readNotesUserDeleteList.get(i).description,
                                                                        readNotesUserDeleteList.get(i).importance,readNotesUserDeleteList.get(i).dateTime,
                                                                        readNotesUserDeleteList.get(i).dateTimeRedact,readNotesUserDeleteList.get(i).colorNote,
                                                                        readNotesUserDeleteList.get(i).themeNote,readNotesUserDeleteList.get(i).sizeTextNote,
                                                                        readNotesUserDeleteList.get(i).category,readNotesUserDeleteList.get(i).photo);
                                                            }

                                                            // The sort value moves from the old key to the new
                                                            // one.
                                                            String sortirovka = sqLiteSotritovka.loadSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                                                            sqLiteSotritovka.deleteSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                                                            sqLiteSotritovka.saveSortirovka(email.getText().toString().trim() + password.getText().toString().trim(), sortirovka);


                                                            intentEmail = email.getText().toString().trim();

                                                            // Alarms are re-registered with the new key in their
                                                            // extras.
                                                            reassignAlerts();


                                                            // After 2000 ms the label and icon update and the
                                                            // activity restarts under the new account.
                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    dialogCreateAccount.dismiss();
                                                                    ((TextView) findViewById(R.id.text_account)).setText(intentEmail);
                                                                    toast(getResources().getString(R.string.mainActivity_snackbar_enterAccount), "registrationOk");
                                                                    ((ImageView) findViewById(R.id.cloud_account_picture)).setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud_ok));
                                                                    enterAccount(email.getText().toString().trim(), password.getText().toString().trim());
                                                                }

                                                            }, 2000);
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancelled(@NonNull DatabaseError error) {
                                                        dialogCheck[0].dismiss();
                                                        toast(error.getMessage(), "block");
                                                    }
                                                });
                                            }
                                        }, 600);
                                    }
                                }, 0);
                            }
                        }
                    } else {
                        toast(getResources().getString(R.string.mainActivity_tost_email), "block");
                        email.setText(null);
                    }
                }
            }
        });


        dialog.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }




    public void resetCategory(String category){
        // A full snapshot is taken before resetCategoryNote runs; notes that were in the folder
        // are then saved again under category_4.
        notesUsersList = sqLiteNote.loadNote();
        sqLiteNote.resetCategoryNote(category);


        for (int i = 0; i <= notesUsersList.size()-1;i++){
            if (notesUsersList.get(i).category.equals(category)){
                sqLiteNote.saveNote(notesUsersList.get(i).id,notesUsersList.get(i).email,notesUsersList.get(i).header,
                        notesUsersList.get(i).description,notesUsersList.get(i).importance,notesUsersList.get(i).dateTime,
                        notesUsersList.get(i).dateTimeRedact,notesUsersList.get(i).colorNote,
                        notesUsersList.get(i).themeNote, notesUsersList.get(i).sizeTextNote,getResources().getString(R.string.category_4),
                        notesUsersList.get(i).notification, notesUsersList.get(i).photo);

            }

        }
        // After the re-save the grid shows all notes under "All" and fades in over 500 ms.
        notesUsersList = sqLiteNote.loadNote();
        categoryNow = getResources().getString(R.string.category_4);
        clickCategory(categoryNow);
        sortNote();
        animation.animationsView(NoteActivity.this, recycleView,"alpha_open", 500);

        //Обнуление категорий удаленных заметок

        List<ReadNotesUser> notesUserList = new ArrayList<>();
        // Trash entries from the deleted folder are moved to category_4 the same way, so restoring
        // them later does not refer to a missing folder.
        notesUserList = sqLiteDelete.loadNoteDelete();
        sqLiteDelete.resetCategoryNote(category);
        for (int i = 0; i <= notesUserList.size()-1;i++){
            if (notesUserList.get(i).category.equals(category)){
                sqLiteDelete.saveNoteDelete(notesUserList.get(i).id,notesUserList.get(i).email,notesUserList.get(i).header,
                        notesUserList.get(i).description,notesUserList.get(i).importance,notesUserList.get(i).dateTime,
                        notesUserList.get(i).dateTimeRedact,notesUserList.get(i).colorNote,
                        notesUserList.get(i).themeNote, notesUserList.get(i).sizeTextNote,getResources().getString(R.string.category_4), notesUserList.get(i).photo);

            }

        }
    }





    /**
     * Fills the 42-cell month grid. The first cell is the chosen first weekday lying 1 to 7 days
     * before the 1st, so row one always has at least one day of the previous month and the rest
     * spills into the next.
     */
    public void setUpCalendar(){
        /**
         * выставление свойств календаря
         */
            TextView calendar_1 = findViewById(R.id.d_1);
            TextView calendar_2 = findViewById(R.id.d_2);
            TextView calendar_3 = findViewById(R.id.d_3);
            TextView calendar_4 = findViewById(R.id.d_4);
            TextView calendar_5 = findViewById(R.id.d_5);
            TextView calendar_6 = findViewById(R.id.d_6);
            TextView calendar_7 = findViewById(R.id.d_7);

        // The header uses "MMM yyyy" from launchCalendarFunctions.
        currentDate.setText(dateFormat.format(calendar.getTime()));
        dateList.clear();
        // Works on a clone so the field calendar keeps its month.
        Calendar monthCalendar = (Calendar) calendar.clone();

        int spaceFirs = 0;
        if (sortCalendar.equals("monday")){
            // A lenient day of -1 is two days before the 1st. DAY_OF_WEEK runs from Sunday = 1 to
            // Saturday = 7, so subtracting 2 steps back to the Monday on or before that day, or
            // forward one day when it is a Sunday (-1). A month starting on Wednesday gives day -1
            // a Monday, spaceFirs 0, and the grid starts there, two days before the 1st.
            monthCalendar.set(Calendar.DAY_OF_MONTH, -1);
            spaceFirs = monthCalendar.get(Calendar.DAY_OF_WEEK) - 2;
            calendar_1.setText(getResources().getString(R.string.cal_1));
            calendar_2.setText(getResources().getString(R.string.cal_2));
            calendar_3.setText(getResources().getString(R.string.cal_3));
            calendar_4.setText(getResources().getString(R.string.cal_4));
            calendar_5.setText(getResources().getString(R.string.cal_5));
            calendar_6.setText(getResources().getString(R.string.cal_6));
            calendar_7.setText(getResources().getString(R.string.cal_7));

            calendar_1.setTextColor(Color.parseColor("#70000000"));
            calendar_2.setTextColor(Color.parseColor("#70000000"));
            calendar_3.setTextColor(Color.parseColor("#70000000"));
            calendar_4.setTextColor(Color.parseColor("#70000000"));
            calendar_5.setTextColor(Color.parseColor("#70000000"));
            calendar_6.setTextColor(Color.parseColor("#00A287"));
            calendar_7.setTextColor(Color.parseColor("#FF6200"));
        } else if (sortCalendar.equals("saturday")){
            // From the 1st, stepping back DAY_OF_WEEK days lands on a Saturday: a 1st on Sunday
            // (1) starts one day earlier, a 1st on Saturday (7) starts a full week earlier.
            monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
            spaceFirs = monthCalendar.get(Calendar.DAY_OF_WEEK);

            calendar_1.setText(getResources().getString(R.string.cal_6));
            calendar_2.setText(getResources().getString(R.string.cal_7));
            calendar_3.setText(getResources().getString(R.string.cal_1));
            calendar_4.setText(getResources().getString(R.string.cal_2));
            calendar_5.setText(getResources().getString(R.string.cal_3));
            calendar_6.setText(getResources().getString(R.string.cal_4));
            calendar_7.setText(getResources().getString(R.string.cal_5));

            calendar_1.setTextColor(Color.parseColor("#00A287"));
            calendar_2.setTextColor(Color.parseColor("#FF6200"));
            calendar_3.setTextColor(Color.parseColor("#70000000"));
            calendar_4.setTextColor(Color.parseColor("#70000000"));
            calendar_5.setTextColor(Color.parseColor("#70000000"));
            calendar_6.setTextColor(Color.parseColor("#70000000"));
            calendar_7.setTextColor(Color.parseColor("#70000000"));

        } else if (sortCalendar.equals("sunday")){
            // Day 0 is the last day of the previous month; stepping back DAY_OF_WEEK − 1 lands on
            // the Sunday on or before it.
            monthCalendar.set(Calendar.DAY_OF_MONTH, 0);
            spaceFirs = monthCalendar.get(Calendar.DAY_OF_WEEK) - 1;

            calendar_1.setText(getResources().getString(R.string.cal_7));
            calendar_2.setText(getResources().getString(R.string.cal_1));
            calendar_3.setText(getResources().getString(R.string.cal_2));
            calendar_4.setText(getResources().getString(R.string.cal_3));
            calendar_5.setText(getResources().getString(R.string.cal_4));
            calendar_6.setText(getResources().getString(R.string.cal_5));
            calendar_7.setText(getResources().getString(R.string.cal_6));

            calendar_7.setTextColor(Color.parseColor("#00A287"));
            calendar_1.setTextColor(Color.parseColor("#FF6200"));
            calendar_2.setTextColor(Color.parseColor("#70000000"));
            calendar_3.setTextColor(Color.parseColor("#70000000"));
            calendar_4.setTextColor(Color.parseColor("#70000000"));
            calendar_5.setTextColor(Color.parseColor("#70000000"));
            calendar_6.setTextColor(Color.parseColor("#70000000"));
        }


        // Moves to the first cell, then 42 consecutive days are collected.
        monthCalendar.add(Calendar.DAY_OF_MONTH, -spaceFirs);

        while (dateList.size() < MAX_CALENDAR_DAY) {
            dateList.add(monthCalendar.getTime());
            monthCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }


        // A new adapter per rebuild gets the dates, the shown month and the screen height.
        calendarAdapter = new CalendarAdapter(NoteActivity.this, dateList, calendar, height);
        grid_calendar.setAdapter(calendarAdapter);
    }


    /**
     * Only the checked tab is sorted. Each branch sorts in place with a comparator and hands the
     * same list to its adapter through dataChanged(..., "null"), which is how freshly loaded lists
     * reach the screen. Keys are compared as Strings, character by character.
     */
    public void sortNote() { // метод для сортировки списков: заметок, списков и рисунков

        if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) { // если вид в заметках

            // An empty notes list under "new 1" skips the sort and the adapter update.
            if (sortNote.equals("new 1") && notesUsersList.size() != 0) { // если сортировать по новым сначала
                Comparator<ReadNotesUser> vernip = new Comparator<ReadNotesUser>() {
                    @Override
                    public int compare(ReadNotesUser o1, ReadNotesUser o2) {
                        return o2.dateTime.compareTo(o1.dateTime);
                    }
                };
                Collections.sort(notesUsersList, vernip);
                noteAdapter.dataChanged(notesUsersList, "null");
            } else if (sortNote.equals("new 2")) { // если сортировать по старым сначала
                Comparator<ReadNotesUser> vernip = new Comparator<ReadNotesUser>() {
                    @Override
                    public int compare(ReadNotesUser o1, ReadNotesUser o2) {
                        return o1.dateTime.compareTo(o2.dateTime);
                    }
                };
                Collections.sort(notesUsersList, vernip);
                noteAdapter.dataChanged(notesUsersList, "null");
            } else if (sortNote.equals("redact 1")) { // если сортировать от недавно изменённого
                Comparator<ReadNotesUser> vernip = new Comparator<ReadNotesUser>() {
                    @Override
                    public int compare(ReadNotesUser o1, ReadNotesUser o2) {
                        return o2.dateTimeRedact.compareTo(o1.dateTimeRedact);
                    }
                };
                Collections.sort(notesUsersList, vernip);
                noteAdapter.dataChanged(notesUsersList, "null");
            } else if (sortNote.equals("redact 2")) { // если сортировать от давно изменённого
                Comparator<ReadNotesUser> vernip = new Comparator<ReadNotesUser>() {
                    @Override
                    public int compare(ReadNotesUser o1, ReadNotesUser o2) {
                        return o1.dateTimeRedact.compareTo(o2.dateTimeRedact);
                    }
                };
                Collections.sort(notesUsersList, vernip);
                noteAdapter.dataChanged(notesUsersList, "null");
            } else if (sortNote.equals("importance")) { // если сортировать от большой важности к маленькой
                Comparator<ReadNotesUser> vernip = new Comparator<ReadNotesUser>() {
                    @Override
                    public int compare(ReadNotesUser o1, ReadNotesUser o2) {
                        return o2.importance.compareTo(o1.importance);
                    }
                };
                Collections.sort(notesUsersList, vernip);
                noteAdapter.dataChanged(notesUsersList, "null");
            } else if (sortNote.equals("color")) { // сортировать по цвету
                Comparator<ReadNotesUser> vernip = new Comparator<ReadNotesUser>() {
                    @Override
                    public int compare(ReadNotesUser o1, ReadNotesUser o2) {
                        return o2.colorNote.compareTo(o1.colorNote);
                    }
                };
                Collections.sort(notesUsersList, vernip);
                noteAdapter.dataChanged(notesUsersList, "null");
            } else if (sortNote.equals("alfavit")) { // сортировать по алфавиту
                Comparator<ReadNotesUser> vernip = new Comparator<ReadNotesUser>() {
                    @Override
                    public int compare(ReadNotesUser o1, ReadNotesUser o2) {
                        return o1.header.substring(0, 1).toUpperCase().compareTo(o2.header.substring(0, 1).toUpperCase());
                    }
                };
                Collections.sort(notesUsersList, vernip);
                noteAdapter.dataChanged(notesUsersList, "null");
            }
        } else if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) { // если вид в списках

            if (sortNote.equals("new 1") && modelList.size() != 0) { // если сортировать по новым сначала
                Comparator<ModelList> vernip = new Comparator<ModelList>() {
                    @Override
                    public int compare(ModelList o1, ModelList o2) {
                        return o2.dateTime.compareTo(o1.dateTime);
                    }
                };
                Collections.sort(modelList, vernip);
                listAdapter.dataChanged(modelList, "null");
            } else if (sortNote.equals("new 2")) { // если сортировать по старым сначала
                Comparator<ModelList> vernip = new Comparator<ModelList>() {
                    @Override
                    public int compare(ModelList o1, ModelList o2) {
                        return o1.dateTime.compareTo(o2.dateTime);
                    }
                };
                Collections.sort(modelList, vernip);
                listAdapter.dataChanged(modelList, "null");
            } else if (sortNote.equals("redact 1")) { // если сортировать от недавно изменённого
                Comparator<ModelList> vernip = new Comparator<ModelList>() {
                    @Override
                    public int compare(ModelList o1, ModelList o2) {
                        return o2.dateTimeRedact.compareTo(o1.dateTimeRedact);
                    }
                };
                Collections.sort(modelList, vernip);
                listAdapter.dataChanged(modelList, "null");
            } else if (sortNote.equals("redact 2")) { // если сортировать от давно изменённого
                Comparator<ModelList> vernip = new Comparator<ModelList>() {
                    @Override
                    public int compare(ModelList o1, ModelList o2) {
                        return o1.dateTimeRedact.compareTo(o2.dateTimeRedact);
                    }
                };
                Collections.sort(modelList, vernip);
                listAdapter.dataChanged(modelList, "null");
            } else if (sortNote.equals("importance")) { // если сортировать от большой важности к маленькой
                Comparator<ModelList> vernip = new Comparator<ModelList>() {
                    @Override
                    public int compare(ModelList o1, ModelList o2) {
                        return o2.importance.compareTo(o1.importance);
                    }
                };
                Collections.sort(modelList, vernip);
                listAdapter.dataChanged(modelList, "null");
            } else if (sortNote.equals("color")) { // сортировать по цвету
                Comparator<ModelList> vernip = new Comparator<ModelList>() {
                    @Override
                    public int compare(ModelList o1, ModelList o2) {
                        return o2.color.compareTo(o1.color);
                    }
                };
                Collections.sort(modelList, vernip);
                listAdapter.dataChanged(modelList, "null");
            } else if (sortNote.equals("alfavit")) { // сортировать по алфавиту
                Comparator<ModelList> vernip = new Comparator<ModelList>() {
                    @Override
                    public int compare(ModelList o1, ModelList o2) {
                        return o1.name.substring(0, 1).toUpperCase().compareTo(o2.name.substring(0, 1).toUpperCase());
                    }
                };
                Collections.sort(modelList, vernip);
                listAdapter.dataChanged(modelList, "null");
            }
        } else if (bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()) {
            if (sortNote.equals("new 1") && listPaint.size() != 0) { // если сортировать по новым сначала
                Comparator<ModelPaint> vernip = new Comparator<ModelPaint>() {
                    @Override
                    public int compare(ModelPaint o1, ModelPaint o2) {
                        return o2.dateTime.compareTo(o1.dateTime);
                    }
                };
                Collections.sort(listPaint, vernip);
                adapterPaint.dataChanged(listPaint, "null");
            } else if (sortNote.equals("new 2") && listPaint.size() != 0) { // если сортировать по старым сначала
                Comparator<ModelPaint> vernip = new Comparator<ModelPaint>() {
                    @Override
                    public int compare(ModelPaint o1, ModelPaint o2) {
                        return o1.dateTime.compareTo(o2.dateTime);
                    }
                };
                Collections.sort(listPaint, vernip);
                adapterPaint.dataChanged(listPaint, "null");
            } else if (sortNote.equals("redact 1")) { // если сортировать от недавно изменённого
                Comparator<ModelPaint> vernip = new Comparator<ModelPaint>() {
                    @Override
                    public int compare(ModelPaint o1, ModelPaint o2) {
                        return o2.dateTimeRedact.compareTo(o1.dateTimeRedact);
                    }
                };
                Collections.sort(listPaint, vernip);
                adapterPaint.dataChanged(listPaint, "null");
            } else if (sortNote.equals("redact 2")) { // если сортировать от давно изменённого
                Comparator<ModelPaint> vernip = new Comparator<ModelPaint>() {
                    @Override
                    public int compare(ModelPaint o1, ModelPaint o2) {
                        return o1.dateTimeRedact.compareTo(o2.dateTimeRedact);
                    }
                };
                Collections.sort(listPaint, vernip);
                adapterPaint.dataChanged(listPaint, "null");
            } else if (sortNote.equals("importance")) { // если сортировать от большой важности к маленькой
                Comparator<ModelPaint> vernip = new Comparator<ModelPaint>() {
                    @Override
                    public int compare(ModelPaint o1, ModelPaint o2) {
                        return o2.importance.compareTo(o1.importance);
                    }
                };
                Collections.sort(listPaint, vernip);
                adapterPaint.dataChanged(listPaint, "null");
            }
        }
    }

    public void starsPlay() {
        // The rating prompt appears once the notes, lists and drawings together reach 5, for
        // example 2 notes + 2 lists + 1 drawing.
        if (notesUsersList.size() + modelList.size() + listPaint.size() >= 5) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog ocenkaDialog;
            View view = LayoutInflater.from(NoteActivity.this).inflate(R.layout.model_ocenka, null);
            builder.setView(view);

            // The buttons are added here and replaced below with handlers that can read the
            // checkbox.
            builder.setPositiveButton(R.string.dialog_positive_ocenka, null);
            builder.setNegativeButton(R.string.dialog_negative_ocenka, null);

            ocenkaDialog = builder.create();
            ocenkaDialog.show();

            ocenkaDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.dialog_positive_ocenka), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final String appPackageName = getPackageName(); // получаем имя пакета приложения
                    try { // открываем ссылку с приложением в Google Play
                        // The store app is tried through a market: URI; without it
                        // ActivityNotFoundException falls back to the web page. Either way the
                        // rating is recorded as done.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) { // если маркета нет, открываем ссылку в браузере
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                        startActivity(intent);
                    }
                    new SQLiteOcenka(NoteActivity.this).onSave(String.valueOf(true));
                }
            });
            ocenkaDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.dialog_negative_ocenka), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    CheckBox checkBox = ocenkaDialog.findViewById(R.id.checkOcenka);

                    // Declining hides the prompt for good only when the checkbox is ticked;
                    // otherwise it returns on a later launch.
                    if (checkBox.isChecked()) {
                        new SQLiteOcenka(NoteActivity.this).onSave(String.valueOf(true));
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // смена текста кнопки отказа при отметке флажка
            CheckBox checkBox = ocenkaDialog.findViewById(R.id.checkOcenka);

            // Ticking the box relabels the decline button to the "don't ask again" text.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (checkBox.isChecked()) {
                        ocenkaDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(R.string.dialog_ocenka_positive_dont);
                    } else {
                        ocenkaDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(R.string.dialog_negative_ocenka);
                    }
                }
            });
            ocenkaDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#626e76"));
            ocenkaDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#626e76"));
        }
    }

    // загрузка темы приложения
    public void themeLoad() {
        // Every theme uses the same style_107 bars and differs only in the note_background color;
        // themeMenu records the applied name.
        switch (sqLiteThemeProgram.loadThemeProgram()) {
            case "standart":
                findViewById(R.id.linearNoteMenu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.multi_calendar).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.linearMenuMultiDelete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.note_background).setBackgroundColor(Color.parseColor("#20000000"));
                themeMenu = "standart";
                break;
            case "leaves":
                findViewById(R.id.linearNoteMenu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.multi_calendar).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.linearMenuMultiDelete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.note_background).setBackgroundColor(Color.parseColor("#ffffe8"));
                themeMenu = "leaves";
                break;
            case "mexa":
                findViewById(R.id.linearNoteMenu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.multi_calendar).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.linearMenuMultiDelete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.note_background).setBackgroundColor(Color.parseColor("#ffe1e1"));
                themeMenu = "mexa";
                break;
            case "flowers":
                findViewById(R.id.linearNoteMenu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.multi_calendar).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.linearMenuMultiDelete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.note_background).setBackgroundColor(Color.parseColor("#e1eaff"));
                themeMenu = "flowers";
                break;
            case "haki":
                findViewById(R.id.linearNoteMenu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.multi_calendar).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.linearMenuMultiDelete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.note_background).setBackgroundColor(Color.parseColor("#e1ffe9"));
                themeMenu = "haki";
                break;
            case "snowflake":
                findViewById(R.id.linearNoteMenu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.multi_calendar).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.linearMenuMultiDelete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.note_background).setBackgroundColor(Color.parseColor("#e1ffff"));
                themeMenu = "snowflake";
                break;
            case "halloween":
                findViewById(R.id.linearNoteMenu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.multi_calendar).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.linearMenuMultiDelete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.note_background).setBackgroundColor(Color.parseColor("#fff6e1"));
                themeMenu = "halloween";
                break;
            case "steampunk":
                findViewById(R.id.linearNoteMenu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.multi_calendar).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.linearMenuMultiDelete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.note_background).setBackgroundColor(Color.parseColor("#ebe3fa"));
                themeMenu = "steampunk";
                break;
            // An unknown stored name is replaced by "standart" and the standard look is applied.
            default:
                new SQLiteThemeProgram(NoteActivity.this).deleteThemeProgram();
                new SQLiteThemeProgram(NoteActivity.this).saveThemeProgram("standart");
                findViewById(R.id.linearNoteMenu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.multi_calendar).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.linearMenuMultiDelete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.note_background).setBackgroundColor(Color.parseColor("#20000000"));
                themeMenu = "standart";
                break;
        }
    }

    // дополнительные тосты
    @SuppressWarnings("deprecation")
    public void toast(String msg, String mode) {
        // Shows a short toast with the shared custom layout. mode picks the icon; "empty" keeps
        // the layout's own icon, and an unlisted mode shows nothing.
        switch (mode) {
            case "empty":
                View view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                TextView toastText = view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                Toast toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                break;
            case "complete":
                view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                toastText = view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                ImageView image = view.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_delete_menu_icon);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                break;
            case "block":
                view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                toastText = view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                image = view.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_baseline_error_outline_24);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                break;
            case "autoColor":
                view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                toastText = view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                image = view.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_baseline_format_color_reset_24);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                break;
            case "buy":
                view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                toastText = view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                image = view.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_baseline_favorite_end_buy);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                break;
            case "category":
                view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                toastText = view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                image = view.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_baseline_reply_all_24);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                break;
            case "registrationExit":
                view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                toastText = view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                image = view.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_baseline_exit_to_app_24);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                break;
            case "registrationOk":
                view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                toastText = view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                image = view.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_baseline_account_circle_24);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                break;
            case "checkOk":
                view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                toastText = view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                image = view.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_baseline_check_24);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                break;
            case "marked_add":
                view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                toastText = view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                image = view.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_baseline_home_work_24);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                break;
        }
    }


    /** отмечает или снимает отметку с дня календаря и обновляет счётчик выбранных дней */
    public void viewTargetControll(View itemView, boolean isSelect, int position) {
        // Selecting shades the cell, shows its delete mark, stores the "dd.MM.yyyy" date with the
        // cell view and updates the counter.
        if (isSelect) {
            itemView.findViewById(R.id.enter_backgrounde_day_calendar).setBackgroundColor(Color.parseColor("#30000000"));
            itemView.findViewById(R.id.delPic).setVisibility(View.VISIBLE);

            SimpleDateFormat dateFormatStart = new SimpleDateFormat("dd.MM.yyyy");
            String dateFirst = dateFormatStart.format(dateList.get(position));
            ModelEventDayCalendar modelEventDayWeek = new ModelEventDayCalendar(dateFirst, itemView);
            dataAddDateCalendar.add(modelEventDayWeek);
            day_count.setText(Integer.toString(dataAddDateCalendar.size()));

        } else {
            itemView.findViewById(R.id.enter_backgrounde_day_calendar).setBackgroundColor(Color.parseColor("#00000000"));
            View view = itemView.findViewById(R.id.delPic);
            view.setVisibility(View.GONE);

            SimpleDateFormat dateFormatStart = new SimpleDateFormat("dd.MM.yyyy");
            String dateFirst = dateFormatStart.format(dateList.get(position));
            // Deselecting removes the first entry with the same date and updates the counter;
            // clickItem keeps dates unique, so that is the only one.
            for (int i = 0; i <= dataAddDateCalendar.size()-1; i++ ) {
                if (dateFirst.equals(dataAddDateCalendar.get(i).time))
                {
                    dataAddDateCalendar.remove(i);
                    day_count.setText(Integer.toString(dataAddDateCalendar.size()));
                    return;
                }
            }
        }
    }
    /**
     * Applies visible to one target (a placeholder or the calendar box) and hides the other three.
     * Callers pass 0 (View.VISIBLE) or 4 (View.INVISIBLE); an unknown name changes nothing.
     */
    public void visibleAddMenu (String activity, int visible) {
        switch (activity) {
            case "note":
                findViewById(R.id.linearAddNote).setVisibility(visible);
                findViewById(R.id.linearAddList).setVisibility(View.INVISIBLE);
                findViewById(R.id.linearAddDrawing).setVisibility(View.INVISIBLE);
                findViewById(R.id.nav_calendar_box).setVisibility(View.INVISIBLE);
                break;
            case "list":
                findViewById(R.id.linearAddNote).setVisibility(View.INVISIBLE);
                findViewById(R.id.linearAddList).setVisibility(visible);
                findViewById(R.id.linearAddDrawing).setVisibility(View.INVISIBLE);
                findViewById(R.id.nav_calendar_box).setVisibility(View.INVISIBLE);
                break;
            case "drawing":
                findViewById(R.id.linearAddNote).setVisibility(View.INVISIBLE);
                findViewById(R.id.linearAddList).setVisibility(View.INVISIBLE);
                findViewById(R.id.nav_calendar_box).setVisibility(View.INVISIBLE);
                findViewById(R.id.linearAddDrawing).setVisibility(visible);
                break;
            case "calendar":
                findViewById(R.id.linearAddNote).setVisibility(View.INVISIBLE);
                findViewById(R.id.linearAddList).setVisibility(View.INVISIBLE);
                findViewById(R.id.linearAddDrawing).setVisibility(View.INVISIBLE);
                findViewById(R.id.nav_calendar_box).setVisibility(visible);
                break;
        }

    }
    public void visibleButtonCalendarFirstWeek (String visible) {
        // Shows or hides the week-start button with a 300 ms animation; only the exact texts
        // "VISIBLE" and "INVISIBLE" act.
        if (visible.equals("VISIBLE")) {
        findViewById(R.id.calendar_firs_day_week).setVisibility(View.VISIBLE);
        new Animation().animationsView(NoteActivity.this, (ImageView) findViewById(R.id.calendar_firs_day_week), "opens", 300);
        } else if (visible.equals("INVISIBLE")){
            findViewById(R.id.calendar_firs_day_week).setVisibility(View.INVISIBLE);
            new Animation().animationsView(NoteActivity.this, (ImageView) findViewById(R.id.calendar_firs_day_week), "closed", 300);
        }
    }
    public void visibleMenuBottom (String textMenu) {
            // Checks the requested tab through the menu item; setChecked does not fire the
            // navigation listener, so no slide animation runs. An unknown name keeps the current
            // tab.
            switch (textMenu) {
                case "note":
                    bottomNavigationView.getMenu().findItem(R.id.nav_note).setChecked(true);
                    break;
                case "list":
                    bottomNavigationView.getMenu().findItem(R.id.nav_list).setChecked(true);
                    break;
                case "paint":
                    bottomNavigationView.getMenu().findItem(R.id.nav_drawing).setChecked(true);
                    break;
                case "calendar":
                    bottomNavigationView.getMenu().findItem(R.id.nav_calendar).setChecked(true);
                    break;

            }
        // Whatever tab is now checked gets its grid shown, or its placeholder when its list is
        // empty; the other views are hidden.
        if ( bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {
            recyclerList.setVisibility(View.INVISIBLE);
            recyclerDrawing.setVisibility(View.INVISIBLE);
            recyclerCalendar.setVisibility( View.INVISIBLE);
            if (notesUsersList.size() == 0) {
                recycleView.setVisibility(View.INVISIBLE);
                visibleAddMenu("note", View.VISIBLE);
            } else {
                recycleView.setVisibility(View.VISIBLE);
                visibleAddMenu("note", View.INVISIBLE);
            }
        } else  if ( bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) {
            recycleView.setVisibility(View.INVISIBLE);
            recyclerDrawing.setVisibility(View.INVISIBLE);
            recyclerCalendar.setVisibility( View.INVISIBLE);
            if (modelList.size() == 0) {
                recyclerList.setVisibility(View.INVISIBLE);
                visibleAddMenu("list", View.VISIBLE);
            } else {
                recyclerList.setVisibility(View.VISIBLE);
                visibleAddMenu("list", View.INVISIBLE);
            }
        } else if ( bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()) {
            recycleView.setVisibility(View.INVISIBLE);
            recyclerList.setVisibility(View.INVISIBLE);
            recyclerCalendar.setVisibility( View.INVISIBLE);
            if (listPaint.size() == 0) {
                recyclerDrawing.setVisibility(View.INVISIBLE);
                visibleAddMenu("drawing", View.VISIBLE);
            } else {
                recyclerDrawing.setVisibility(View.VISIBLE);
                visibleAddMenu("drawing", View.INVISIBLE);
            }
        } else if ( bottomNavigationView.getMenu().findItem(R.id.nav_calendar).isChecked()) {
            recycleView.setVisibility(View.INVISIBLE);
            recyclerList.setVisibility(View.INVISIBLE);
            recyclerDrawing.setVisibility(View.INVISIBLE);
            recyclerCalendar.setVisibility( View.VISIBLE);
            visibleAddMenu("calendar", View.INVISIBLE);
        }
    }
}
