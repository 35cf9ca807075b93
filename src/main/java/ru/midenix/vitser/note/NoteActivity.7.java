package ru.midenix.vitser.note;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Main screen controller. It handles clicks for the note, list and drawing tabs, the category side
 * menu, the calendar, the sort and theme dialogs and the main menu. Every view that uses this
 * listener needs a case in onClick, because any id without one reaches the default branch and
 * throws.
 */
public class NoteActivity extends AppCompatActivity implements View.OnClickListener, NoteAdapter.OnNoteListener, ListAdapter.OnListListener, AdapterPaint.OnPaintListener{

    Context context;
    TextView textMultiCount;

    ImageView imageMultiBack, imageMultiDelete, imageMenuNote, imageSortirovka;

    LinearLayout linearAddNote, linearAddList, linearAddDrawing;

    /**
     * Selection-mode flag. Every batch action (move, delete) sets it back to false once the
     * selection lists have been cleared.
     */
    public Boolean isChecked = false;
    /**
     * Items selected on each tab. Only the list that matches the checked bottom tab is read by the
     * batch actions.
     */
    List<ReadNotesUser> listMultiSelect = new ArrayList<>();
    List<ModelList> listMultiSelectList = new ArrayList<>();
    List<ModelPaint> listMultiSelectDrawable = new ArrayList<>();
    List<ReadNotesUser> notesUsersList;
    BottomNavigationView bottomNavigationView;
    Animation animation;
    SQLiteDelete sqLiteDelete;
    SQLiteNote sqLiteNote;
    SQLIteOptions sqlIteOptions;
    SQLiteCategory sqLiteCategory;
    SQLiteSotritovka sqLiteSotritovka;
    SqliteCalendarWeek sqliteCalendarWeek;
    List<ModelOptions> listOptions;

    /**
     * sortNote holds one of "new 1", "new 2", "redact 1", "redact 2", "importance", "color" or
     * "alfavit". sortCalendar holds "monday", "saturday" or "sunday". Any other value leaves the
     * matching radio group with nothing checked.
     */
    String sortNote, categoryNow, themeMenu, sortCalendar;
    Calendar calendar;

    RecyclerView recycleView, recyclerList, recyclerDrawing;

    /**
     * Category name mapped to the TextView that shows its item count. Every category returned by
     * sqLiteCategory must have an entry here, or filling in the counts throws.
     */
    Map<String, TextView> categoryMapNumber;
    NoteAdapter noteAdapter;
    ListAdapter listAdapter;
    AdapterPaint adapterPaint;
    List<ModelList> modelList;
    List<ModelPaint> listPaint;
    /**
     * Calendar days currently selected for marking. The day marking dialog reads their time
     * values.
     */
    List<ModelEventDayCalendar> dataAddDateCalendar = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //-------------------- category button -------------------

            case R.id.category_All:
                // The 200 ms delay runs before the notes are reloaded. If there are no notes at
                // all, the current category stays unchanged and only a blocking toast is shown.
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
                // Requires at least one account row, since get(0) throws on an empty result. A
                // valid stored email means the user is logged in, so this button logs out.
                // Otherwise the login dialog opens, but only when online. Offline, nothing
                // happens.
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
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A note changes category by being deleted by its dateTime and saved
                        // again. The saved copy has the same fields except that its category is
                        // category_4. All deletes finish before any save starts.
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
                            // After the move, the current category view is reloaded if
                            // checkCategory still reports it. Otherwise the screen falls back to
                            // category_4 with all notes and fades the list back in.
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
                // Opening the category picker needs at least one selected note. An empty selection
                // only shows a toast.
                if (listMultiSelect.size() == 0) {
                    toast(getResources().getString(R.string.toast_multe_delete), "block");
                    break;
                }
                // Toggles the category picker. The scroll panel and its dimmed background are
                // shown or hidden together, each with a 300 ms animation.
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
            // Tapping the dimmed background always closes the picker, whatever state it is in.
            case R.id.background_category_multi:
                findViewById(R.id.scrollMenuCategoryMulti).setVisibility(View.INVISIBLE);
                animation.animationsView(this, (ScrollView) findViewById(R.id.scrollMenuCategoryMulti), "move_right", 300);

                findViewById(R.id.background_category_multi).setVisibility(View.INVISIBLE);
                animation.animationsView(this, (RelativeLayout) findViewById(R.id.background_category_multi), "alpha_closed", 300);
                break;
            case R.id.event_day_button:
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
                        // All day marking buttons need at least one selected day. With none
                        // selected, the dialog stays open and a toast is shown.
                        if (dataAddDateCalendar.size() == 0) {
                            toast(getString(R.string.no_choice), "block");
                        } else {
                            for (int i = 0; i <= dataAddDateCalendar.size() - 1; i++) {
                                // Any existing mark for a day is deleted before the new one is
                                // saved, so each day keeps at most one mark. A day marked twice
                                // ends up with the later mark.
                                new SQLIteCalendarEventDay(context).deleteCalendarEvent(dataAddDateCalendar.get(i).time);
                                new SQLIteCalendarEventDay(context).saveCalendar(dataAddDateCalendar.get(i).time, "working");
                            }
                            setUpCalendar();
                            // The calendar is redrawn from storage first, then the day selection
                            // is closed.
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
                            for (int i = 0; i <= dataAddDateCalendar.size() - 1; i++) {
                                // The default button only deletes the marks and saves nothing new.
                                // Affected days go back to the unmarked look.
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
                // Calendar.add rolls over across year boundaries. For example, going back one
                // month from January 2024 gives December 2023. The day of month is clamped to the
                // new month's length, so 31 March minus one month gives 29 February in a leap
                // year.
                calendar.add(Calendar.MONTH, -1);
                setUpCalendar();
                break;
            case R.id.button_calendar_next:
                calendar.add(Calendar.MONTH, 1);
                setUpCalendar();
                break;
            case R.id.calendar_firs_day_week:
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
                // The current choice is checked before the listener is attached, so this
                // preselection does not trigger a save.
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
                                // Deleting before saving keeps a single stored first-day-of-week
                                // value.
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
                        // The dialog stays open 350 ms after a choice, so the new check is
                        // visible. The calendar is then rebuilt with the new first day.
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
                onBackPressed();
                break;
            case R.id.linearAddNote:
                Intent intentNote = new Intent(NoteActivity.this, AddNoteActivity.class);
                intentNote.putExtra("enterRedactNote", "create");
                // The "email" extra passed to the note editor is the email and password extras
                // joined together. The same joined value is used as the key for the stored sort
                // order and for trash entries.
                intentNote.putExtra("email", getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                // Each editor is started with its own request code: 0 for notes, 7 for lists, 20
                // for drawings.
                startActivityForResult(intentNote, 0);
                break;
            case R.id.imageShareNote:
                String text = "";
                // Only the first selected note is shared, so the selection must not be empty. When
                // the header and description are both non-blank, the result is header, a line with
                // "---", then description. Otherwise it is whichever one is non-blank, or an empty
                // string if both are blank.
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
                // After sharing, the same path as the selection bar's back button runs.
                findViewById(R.id.imageMultiBack).callOnClick();
                break;
            case R.id.category_add:
                newFolderCategory();
                break;
            case R.id.imageSortirovka:
                // Any open main menu or category menu is closed before the sort dialog appears.
                if (findViewById(R.id.relativeMenuBar).isShown()) {
                    closeMenu("1");
                }
                if (findViewById(R.id.scrollMenuCategory).isShown()) {
                    closedCategoryMenu("0");
                }
                // Requires at least one options row, since get(0) is read below.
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
                // On the drawing tab, sorting by name and by color is greyed out, struck through
                // and disabled.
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
                // When the colorNote option is on, the color sort option is struck through and
                // made unclickable. Choosing it still only shows a toast, and the sort is not
                // changed.
                if (Boolean.parseBoolean(listOptions.get(0).colorNote)) {
                    RadioButton rbn = (RadioButton) groupSort.findViewById(R.id.color);
                    Drawable top = getResources().getDrawable(R.drawable.ic_baseline_format_color_reset_24);
                    rbn.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);
                    rbn.setPaintFlags(rbn.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    rbn.setClickable(false);
                }

                // The saved sort is preselected before the listener is attached, so it is not
                // stored again.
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
                        switch (checkedId) {
                            case R.id.new1:
                                sortNote = "new 1";
                                // Deleting before saving keeps one stored sort value per key. The
                                // list is re-sorted at once, while the dialog closes 350 ms later.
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
                                // Checked again inside the listener because the radio button can
                                // still be selected while colorNote is on.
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
                        // Each theme button deletes the stored theme and saves its own name, so
                        // only one theme row remains. The dialog is dismissed before themeLoad
                        // applies the theme.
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
                // Toggles the category menu. Closing it also closes an open main menu. Opening it
                // first closes the main menu if it is shown.
                if (findViewById(R.id.category_menu).isShown()) {
                    closedCategoryMenu("0");
                    if (findViewById(R.id.relativeMenuBar).isShown()) {
                        closeMenu("1");
                    }
                } else {
                    // While the category menu is open, tapping outside it closes only that menu.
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
                    // The "all" counter shows the total number of notes. Each stored category's
                    // counter is then filled from numberCategory.
                    clickCategory(categoryNow);
                    ((TextView) findViewById(R.id.category_number_item)).setText(Integer.toString(sqLiteNote.loadNote().size()));

                    List<String> list = sqLiteCategory.loadCategory();
                    if (list.size() != 0) {
                        for (int i = 0; i <= list.size() - 1; i++) {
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
                startActivityForResult(intent, 7);
                break;
            case R.id.linearAddDrawing:
                Intent intentPaint = new Intent(NoteActivity.this, PaintActivity.class);
                intentPaint.putExtra("enterRedactPaint", "create");
                startActivityForResult(intentPaint, 20);
                break;
            case R.id.imageMenuNote:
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
                // Runs after the account check, so when offline the cloud-off icon replaces the
                // logged-in icon.
                if (isOnline()) {
                    findViewById(R.id.internet).setVisibility(View.GONE);
                } else {
                    ImageView cloudPicture = findViewById(R.id.cloud_account_picture);
                    findViewById(R.id.internet).setVisibility(View.VISIBLE);
                    cloudPicture.setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud_off_picture));
                }
                // Toggles the main menu. While it is open, a tap outside closes it.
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
                TextView numberNo = findViewById(R.id.numberNote);
                // The trash counter is the sum of deleted notes, lists and drawings. The counter
                // below adds up the live ones in the same way.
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
                        // The menu is closed first, and the next screen opens 30 ms later. This
                        // activity then finishes, so returning from the trash or the options
                        // screen creates a new instance of it.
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
            // Left empty so taps on the menu bar itself are absorbed and do not reach the default
            // branch, which throws.
            case R.id.relativeMenuBar:
                break;
            case R.id.imageMultiDelete:
                //note
                if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {
                    if (listMultiSelect.size() != 0) {
                        listOptions = sqlIteOptions.loadOptions();
                        // When the deleteNote option is on, the delete waits for confirmation in a
                        // dialog. Otherwise it runs immediately with the same steps.
                        if (Boolean.parseBoolean(listOptions.get(0).deleteNote)) {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                            LayoutInflater inflater1 = LayoutInflater.from(this);
                            View dialogLayout1 = inflater1.inflate(R.layout.model_dialog_menu, null);
                            builder1.setView(dialogLayout1);
                            TextView textSubMessage = dialogLayout1.findViewById(R.id.menu_text_message);
                            // The confirmation text ends with the number of selected notes in
                            // brackets, for example "(3)".
                            textSubMessage.setText(getResources().getString(R.string.alert_mulle_delete_message) + " (" + listMultiSelect.size() + ")");
                            AlertDialog dialog1 = builder1.create();
                            dialog1.show();
                            dialogLayout1.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");

                                    // A trash copy of every selected note is saved first, then the
                                    // originals are removed.
                                    for (int i = 0; i <= listMultiSelect.size() - 1; i++) {
                                        sqLiteDelete.saveNoteDelete(listMultiSelect.get(i).id, getIntent().getStringExtra("email") + getIntent().getStringExtra("password"),
                                                listMultiSelect.get(i).header, listMultiSelect.get(i).description, listMultiSelect.get(i).importance,
                                                listMultiSelect.get(i).dateTime,
                                                listMultiSelect.get(i).dateTimeRedact, listMultiSelect.get(i).colorNote, listMultiSelect.get(i).themeNote,
                                                listMultiSelect.get(i).sizeTextNote, listMultiSelect.get(i).category, listMultiSelect.get(i).photo);
                                    }
                                    for (int i = 0; i <= listMultiSelect.size() - 1; i++) {
                                        // A note with a notification has its alarm cancelled
                                        // before the note row is deleted.
                                        if (listMultiSelect.get(i).notification != null) {
                                            deleteAlarm(listMultiSelect.get(i).notification);
                                        }
                                        sqLiteNote.deleteNote(listMultiSelect.get(i).dateTime);
                                        // The index is looked up before removal and used for both
                                        // the adapter notice and the removal. Every selected note
                                        // must still be in notesUsersList, since indexOf returns
                                        // -1 otherwise and remove(-1) throws.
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
                                        // Inside a category, the category is reloaded from
                                        // storage. If it is now empty, the view falls back to
                                        // category_4 with all notes. If that is empty too, the
                                        // add-note prompt is shown.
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
                            // Without confirmation, each trash copy gets the current time, in
                            // "dd.MM.yyyy, HH:mm:ss" format, as its edit time.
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
                    break;
                }
                //list
                if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) {
                    if (listMultiSelectList.size() != 0) {
                        listOptions = sqlIteOptions.loadOptions();
                        // Lists follow the same confirm-or-delete rule as notes, governed by the
                        // same deleteNote option.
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
                                    // Each list's items are saved to the trash as one JSON string
                                    // made with Gson.
                                    final Gson gson = new Gson();
                                    for (int j = 0; j <= listMultiSelectList.size() - 1; j++) {
                                        new SQLiteListDelete(NoteActivity.this).saveList(listMultiSelectList.get(j).dateTime, listMultiSelectList.get(j).dateTimeRedact, listMultiSelectList.get(j).name, listMultiSelectList.get(j).color
                                                , listMultiSelectList.get(j).importance, null, gson.toJson(listMultiSelectList.get(j).list));
                                    }
                                    for (int j = 0; j <= listMultiSelectList.size() - 1; j++) {
                                        if (listMultiSelectList.get(j).notification != null) {
                                            deleteAlarm(listMultiSelectList.get(j).notification);
                                        }
                                        new SQLiteList(NoteActivity.this).deleteList(listMultiSelectList.get(j).dateTime);
                                        // Same index rule as for notes: every selected list must
                                        // still be in modelList, or remove(-1) throws.
                                        listAdapter.notifyItemRemoved(modelList.indexOf(listMultiSelectList.get(j)));
                                        modelList.remove(modelList.indexOf(listMultiSelectList.get(j)));

                                        // A list shown in a widget gets that widget refreshed, and
                                        // its stored id must parse as an int.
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

                                    // Once no lists remain, the recycler is hidden and the
                                    // add-list prompt is animated in.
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
                        // Drawings use the same confirm-or-delete rule. Their bitmap, times, name
                        // and importance are saved to the trash, with no alarm or widget step.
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
                                    for (int j = 0; j <= listMultiSelectDrawable.size() - 1; j++) {
                                        new SQLitePaintDelete(NoteActivity.this).savePaint(listMultiSelectDrawable.get(j).bitmap, listMultiSelectDrawable.get(j).dateTime
                                                , listMultiSelectDrawable.get(j).dateTimeRedact, listMultiSelectDrawable.get(j).name, listMultiSelectDrawable.get(j).importance);
                                    }
                                    for (int j = 0; j <= listMultiSelectDrawable.size() - 1; j++) {
                                        new SQLitePaint(NoteActivity.this).deletePaint(listMultiSelectDrawable.get(j).dateTime);
                                        // Every selected drawing must still be in listPaint, or
                                        // remove(-1) throws.
                                        adapterPaint.notifyItemRemoved(listPaint.indexOf(listMultiSelectDrawable.get(j)));
                                        listPaint.remove(listPaint.indexOf(listMultiSelectDrawable.get(j)));
                                    }
                                    listMultiSelectDrawable.clear();
                                    adapterPaint.dataChanged(listPaint, "delete");
                                    isChecked = false;
                                    deleteMultiSelectableMenu();
                                    textMultiCount.setText("0");
                                    toast(getString(R.string.basket_go_draw), "complete");

                                    // Once no drawings remain, the recycler is hidden and the
                                    // add-drawing prompt is animated in.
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
                // Reached by any view id without a case above. A view that uses this listener but
                // has no case makes the click throw.
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }
}
