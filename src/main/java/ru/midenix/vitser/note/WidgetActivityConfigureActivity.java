/*
 * Lets the user choose one saved note or one saved list for a home-screen widget, store that
 * choice against the widget id, and push it to the widget. onCreate loads notes and lists into two
 * grids. It then shows either a four-digit code pad, when a stored password exists, or the widget
 * preview. It finishes at once if the launching intent carries no valid widget id. A tap on a card
 * runs a binding check against stored widget data before enterContent saves settings, redraws the
 * widget and returns RESULT_OK. The widget_run flag is shared between the UI thread and a
 * background thread that spins the preview image.
 */
package ru.midenix.vitser.note;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both adapter click interfaces, so a tap on a note card arrives in onNoteClick and a
 * tap on a list card in onListClick. Each callback gets the tapped adapter position, which indexes
 * notesUsersList or modelList directly.
 */
public class WidgetActivityConfigureActivity extends Activity implements
        NoteAdapterWidget.OnNoteListenerWidget,
        ListAdapterWidget.OnListListener {
    /**
     * Widget being configured. It stays INVALID_APPWIDGET_ID unless the launching intent's extras
     * carry EXTRA_APPWIDGET_ID, and onCreate finishes the activity in that case. Its decimal
     * string form, e.g. "42", is the key for every widget-data read, save and delete below.
     */
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    /**
     * Shared helper for the first two fade-ins in enterPassword. A local of the same name shadows
     * it later in that method, and the other methods build their own Animation instances.
     */
    Animation animation = new Animation();
    /**
     * Keeps the loop in animationCircleButtonWidget running. It is set true once the preview
     * button appears, and cleared by the proceed button of the preview dialog, by onBackPressed
     * and by onDestroy. The worker thread reads it only at the top of each twelve-second cycle.
     */
    boolean widget_run = false;
    /**
     * Set by widgetAlertDialog(0), which runs when the database holds neither notes nor lists.
     */
    boolean empty_content = false;

    BottomNavigationView bottomNavigationView;
    LinearLayout linearAddList, linearAddNote;

    /**
     * Two grids that share one screen area; the bottom menu decides which one shows. linearAddNote
     * and linearAddList take a grid's place when its data is empty.
     */
    RecyclerView noteRecycler, listRecycler;
    NoteAdapterWidget noteAdapter;
    ListAdapterWidget listAdapter;

    /**
     * Backing data of the two adapters. The positions passed to onNoteClick and onListClick index
     * straight into these lists, so a list must not be replaced without also rebuilding its
     * adapter.
     */
    List<ReadNotesUser> notesUsersList;
    List<ModelList> modelList;

    /**
     * The activity itself, used by runErrorAnimation's posted runnables as the context for
     * Animation.
     */
    Context context = this;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Marks the result as cancelled before anything else. Every early finish then leaves the
        // host with RESULT_CANCELED: the missing id, the empty-data dialog, a back press, or the
        // preview's proceed button. Only enterContent replaces it with RESULT_OK.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.widget_activity_configure);

        /* Инициализация */

        linearAddList = findViewById(R.id.linearAddList);
        linearAddNote = findViewById(R.id.linearAddNote);

        bottomNavigationView = findViewById(R.id.bottom_menu);

        noteRecycler = findViewById(R.id.recycleNote);
        listRecycler = findViewById(R.id.recycleList);

        // Layout managers must be attached before loadNote and loadList hand the recyclers their
        // adapters. Both grids use two vertical staggered columns.
        initializateRelative();

        /* Загрузка БД */

        loadNote();
        // Both data sets are read before the lock check, so the adapters exist even while the code
        // pad covers the screen. The click callbacks later index into these same lists.
        loadList();

        // A non-null stored password locks the screen. The code pad is shown, and the widget
        // preview waits until initializateAccount runs after a correct code. Without a password,
        // checkWidgetMode runs immediately.
        SQlitePassword sQlitePassword = new SQlitePassword(this);

        if (sQlitePassword.loadPassword() != null) lockAccount();
        else checkWidgetMode();

        /* Получение информации об activity */

        Intent intent = getIntent();
        // Reads the widget id from the launching intent. With no extras at all, the default
        // INVALID_APPWIDGET_ID stays in place.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        Log.d("debug_all", "Код в активити - " + mAppWidgetId);

        // Если это конфигурационный activity пришел не из-за конфигурации виджета, то закрываем его

        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // Nothing can be bound without a widget id, so the activity closes with the
            // RESULT_CANCELED set earlier. The code pad or widget preview has already been started
            // at this point, and the bottom menu is never wired.
            finish();
            return;
        } else {

            /* Инициализация кнопок в нижнем меню */

            initializateBottomMenu();

            /* Проверка на отсутствие заметок */

            checkContent();

        }
    }

    /* Загрузка записей */

    public void loadNote() {
        notesUsersList = new ArrayList<>();

        SQLiteNote daoNote = new SQLiteNote(this);

        // Fills the note list through SQLiteNote; this result replaces the empty ArrayList created
        // just above.
        notesUsersList = daoNote.loadNote();
        // Both branches attach the same adapter, so the grid always has one to show later. Only
        // the visibility differs: with zero notes the grid is hidden and the empty-state panel can
        // take its place.
        if (notesUsersList.size() != 0) {
            noteRecycler.setVisibility(View.VISIBLE);
            // The activity is passed in both slots: once as context, and once as the listener
            // whose callback here is onNoteClick. The options loaded from SQLIteOptions go to the
            // adapter unchanged.
            noteAdapter = new NoteAdapterWidget(notesUsersList, this, this, new SQLIteOptions(this).loadOptions());
            noteRecycler.setAdapter(noteAdapter);
        } else {
            noteRecycler.setVisibility(View.INVISIBLE);
            noteAdapter = new NoteAdapterWidget(notesUsersList, this, this, new SQLIteOptions(this).loadOptions());
            noteRecycler.setAdapter(noteAdapter);
        }
    }

    /* Загрузка списков */

    public void loadList() {
        // Unlike loadNote, this leaves the list grid's visibility as the layout sets it.
        // checkContent and the bottom menu decide when the list grid shows.
        modelList = new SQLiteList(this).loadList();
        listAdapter = new ListAdapterWidget(modelList, this, this);
        listRecycler.setAdapter(listAdapter);
    }

    /* Вход в аккаунт */

    public void initializateAccount() {
        Log.d("debug_all", "+");

        // Reveals the main content box and hides the code pad, reversing lockAccount. It then runs
        // the same content check as an unlocked start, so the widget preview or the empty-data
        // dialog appears only after unlocking.
        findViewById(R.id.box_instrumental).setVisibility(View.VISIBLE);
        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);

        checkWidgetMode();
    }

    /**
     * When there are no notes, this opens the screen on the list tab: it checks nav_list and swaps
     * the two grids' visibility by hand. With at least one note, the layout's initial state is
     * kept. It queries SQLiteNote again instead of reading notesUsersList.
     */
    public void checkContent() {

        /* Проверка записей */

        SQLiteNote sqLiteNote = new SQLiteNote(this);

        if (sqLiteNote.loadNote().size() == 0) {

            // Only the menu item's checked state changes here; the grids' visibility is set
            // explicitly on the next two lines.
            bottomNavigationView.getMenu().findItem(R.id.nav_list).setChecked(true);

            noteRecycler.setVisibility(View.INVISIBLE);
            listRecycler.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Decides whether anything can be bound. At least one note or one list opens the widget
     * preview; otherwise dialog mode 0 offers only closing the screen. The single | evaluates both
     * database queries even when the first already holds content, e.g. 0 notes and 3 lists still
     * gives true.
     */
    public void checkWidgetMode() {
        SQLiteNote sqLiteNote = new SQLiteNote(this);
        SQLiteList sqLiteList = new SQLiteList(this);

        if ((sqLiteNote.loadNote().size() > 0) | (sqLiteList.loadList().size() > 0)) {
            initializateWidgetBox();
        } else widgetAlertDialog(0);
    }

    /* Блокировка аккаунта */

    public void lockAccount() {
        // Hides the main box and shows the code pad before wiring its keys; initializateAccount
        // reverses these two visibilities.
        findViewById(R.id.box_instrumental).setVisibility(View.INVISIBLE);
        findViewById(R.id.box_password_note).setVisibility(View.VISIBLE);

        enterPassword();
    }

    /* Ввод пароля */

    public void enterPassword() {

        // The info icon and the code pad fade in over 350 ms, using the shared Animation field.
        findViewById(R.id.image_info).setVisibility(View.VISIBLE);
        animation.animationsView(this, (ImageView) findViewById(R.id.image_info), "alpha_open", 350);

        findViewById(R.id.box_password_note).setVisibility(View.VISIBLE);
        animation.animationsView(this, (RelativeLayout) findViewById(R.id.box_password_note), "alpha_open", 350);

        // The info icon opens a dialog built from the password help layout, with one back button
        // that only dismisses it.
        findViewById(R.id.image_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WidgetActivityConfigureActivity.this);
                builder.setView(LayoutInflater.from(WidgetActivityConfigureActivity.this).inflate(R.layout.model_info_password, null));

                builder.setPositiveButton(R.string.alert_back, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                // The dialog's button exists only after show(), so its text colour is applied
                // afterwards, from the hex string.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#626e76"));
            }
        });

        // From here on this local shadows the field. The success sequences inside the key
        // listeners capture this instance.
        Animation animation = new Animation();

        // The stored code is read once, while the keys are wired, and each listener compares
        // against this captured value. onCreate only reaches this point after loadPassword
        // returned non-null.
        String password = new SQlitePassword(this).loadPassword();

        // Four display slots, where "-" marks an empty slot. Slots fill strictly left to right and
        // clear right to left, so the first "-" found from enter1 onward is always the next
        // position to fill.
        TextView enter1, enter2, enter3, enter4;

        enter1 = findViewById(R.id.enter_number1);
        enter2 = findViewById(R.id.enter_number2);
        enter3 = findViewById(R.id.enter_number3);
        enter4 = findViewById(R.id.enter_number4);

        // Each digit key writes its digit into the first empty slot and marks that slot with
        // style_22. It then compares the stored code with the four slot texts joined, placeholders
        // included: pressing this key on an empty pad compares "1---". When all four slots already
        // hold digits, no branch matches and the press is ignored.
        findViewById(R.id.enter_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enter1.getText().toString().equals("-")) {
                    enter1.setText("1");
                    // style_22 marks a filled slot. The delete key and the error reset put
                    // style_21 back on emptied slots, and the success sequence switches slots to
                    // style_24.
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));

                    // For the first three slots the joined text still contains "-", so it can
                    // equal the stored code only if that code has the same placeholders. A match
                    // here calls initializateAccount at once, without the staged success sequence.
                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter2.getText().toString().equals("-")) {
                    // Second slot. For example, pressing "3" and then this key leaves "31--" as
                    // the compared text.
                    enter2.setText("1");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter3.getText().toString().equals("-")) {

                    // Third slot. For example, "31--" plus this key gives "311-" for the
                    // comparison.
                    enter3.setText("1");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter4.getText().toString().equals("-")) {
                    // The fourth slot completes the entry, e.g. "3111". Only in this branch can a
                    // mismatch reset the pad.
                    enter4.setText("1");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        // A correct full code plays a staged sequence on one Handler. Slot 1 turns
                        // style_24 at 0 ms, slot 2 at 100 ms, slot 3 at 200 ms and slot 4 at 300
                        // ms. The maket layout swaps for the open image at 500 ms, and
                        // initializateAccount runs at 700 ms. No key is disabled during these 700
                        // ms.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                // Fade lengths are separate from the posting delays. Slot 2 starts
                                // a 300 ms fade at 100 ms, so slot 3's fade at 200 ms overlaps it;
                                // only slot 1 uses a 100 ms fade.
                                animation.animationsView(WidgetActivityConfigureActivity.this, enter1, "alpha_open", 100);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter2, "alpha_open", 300);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(WidgetActivityConfigureActivity.this, enter3, "alpha_open", 300);
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter4, "alpha_open", 300);
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // enter_maket1 is hidden with the "closed" effect
                                                                // and image_open_note is shown with "opens", both
                                                                // over 200 ms. The next post waits the same 200 ms
                                                                // before unlocking.
                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);
                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (ImageView) findViewById(R.id.image_open_note), "opens", 200);
                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        // Unlocking comes last, so the content box appears
                                                                        // only after the open image has played.
                                                                        initializateAccount();
                                                                    }
                                                                }, 200);
                                                            }
                                                        }, 200);
                                                    }
                                                }, 100);
                                            }
                                        }, 100);
                                    }
                                }, 100);
                            }
                        }, 0);

                    } else {
                        // A wrong full code clears all slots to "-" at once, so the next press
                        // starts again at slot one. The warning icon then blinks, and the slot
                        // backgrounds return to style_21 after 100 ms.
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");
                        // Starts the three-blink warning; the runnable below only restores the
                        // backgrounds and hides the icon once.
                        runErrorAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // This runs at 100 ms, the same moment runErrorAnimation's first
                                // step hides the icon. The blinking then continues from
                                // runErrorAnimation's own chain until 500 ms.
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }
            }
        });

        // Key for digit "2", with the same slot rules as the first key. For example, "1---"
        // becomes "12--" and that text is compared.
        findViewById(R.id.enter_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot choice depends only on the current slot texts, not on which key was pressed
                // before, so keys can be mixed freely.
                if (enter1.getText().toString().equals("-")) {
                    enter1.setText("2");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter2.getText().toString().equals("-")) {
                    enter2.setText("2");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter3.getText().toString().equals("-")) {

                    enter3.setText("2");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter4.getText().toString().equals("-")) {
                    // With "905-" shown, this branch writes the final "2" and compares "9052" with
                    // the stored code.
                    enter4.setText("2");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        // The same 700 ms success sequence as under the first key. A new Handler
                        // is created each time a full code matches.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                animation.animationsView(WidgetActivityConfigureActivity.this, enter1, "alpha_open", 100);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter2, "alpha_open", 300);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(WidgetActivityConfigureActivity.this, enter3, "alpha_open", 300);
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter4, "alpha_open", 300);
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);
                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (ImageView) findViewById(R.id.image_open_note), "opens", 200);
                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        initializateAccount();
                                                                    }
                                                                }, 200);
                                                            }
                                                        }, 200);
                                                    }
                                                }, 100);
                                            }
                                        }, 100);
                                    }
                                }, 100);
                            }
                        }, 0);

                    } else {
                        // Mismatch handling is the same as for the first key: reset to "-", blink
                        // the warning, and restore style_21 after 100 ms.
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");
                        runErrorAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }
            }
        });

        // Key for digit "3". From an empty pad, three presses of it give "333-", and that text is
        // compared after each press.
        findViewById(R.id.enter_free).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enter1.getText().toString().equals("-")) {
                    enter1.setText("3");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter2.getText().toString().equals("-")) {
                    enter2.setText("3");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter3.getText().toString().equals("-")) {

                    // Third slot. For example, "12--" plus this key gives "123-", which still
                    // cannot match a code without a "-".
                    enter3.setText("3");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter4.getText().toString().equals("-")) {
                    // For example, "120-" plus this key yields "1203" for the full comparison.
                    enter4.setText("3");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        // The success sequence captures the slot views and the local Animation
                        // from enterPassword, so it animates the same four slots that were just
                        // compared.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                animation.animationsView(WidgetActivityConfigureActivity.this, enter1, "alpha_open", 100);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter2, "alpha_open", 300);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(WidgetActivityConfigureActivity.this, enter3, "alpha_open", 300);
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter4, "alpha_open", 300);
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);
                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (ImageView) findViewById(R.id.image_open_note), "opens", 200);
                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        initializateAccount();
                                                                    }
                                                                }, 200);
                                                            }
                                                        }, 200);
                                                    }
                                                }, 100);
                                            }
                                        }, 100);
                                    }
                                }, 100);
                            }
                        }, 0);

                    } else {
                        // After this reset the pad reads "----". The next digit lands in enter1,
                        // because every slot now matches "-".
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");
                        runErrorAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }
            }
        });

        // Key for digit "4". When every slot already holds a digit, pressing it changes nothing,
        // since each of the four branches looks for "-".
        findViewById(R.id.enter_four).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slots are tested in order enter1 to enter4, and only the first empty one is
                // written, so a single press never fills two slots.
                if (enter1.getText().toString().equals("-")) {
                    enter1.setText("4");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter2.getText().toString().equals("-")) {
                    enter2.setText("4");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter3.getText().toString().equals("-")) {

                    enter3.setText("4");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter4.getText().toString().equals("-")) {
                    // For example, four presses of this key show "4444", and only the fourth press
                    // reaches this branch.
                    enter4.setText("4");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        // Success only starts the timed chain; the account opens through the
                        // chain's last step, 700 ms later.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                animation.animationsView(WidgetActivityConfigureActivity.this, enter1, "alpha_open", 100);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter2, "alpha_open", 300);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(WidgetActivityConfigureActivity.this, enter3, "alpha_open", 300);
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter4, "alpha_open", 300);
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);
                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (ImageView) findViewById(R.id.image_open_note), "opens", 200);
                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        initializateAccount();
                                                                    }
                                                                }, 200);
                                                            }
                                                        }, 200);
                                                    }
                                                }, 100);
                                            }
                                        }, 100);
                                    }
                                }, 100);
                            }
                        }, 0);

                    } else {
                        // The slot texts are reset before the warning blinks, so the compared
                        // state is already empty while the animation plays.
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");
                        runErrorAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }
            }
        });

        // Key for digit "5". If delete has turned "581-" into "58--", this key fills slot three,
        // giving "585-", rather than slot four.
        findViewById(R.id.enter_five).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enter1.getText().toString().equals("-")) {
                    enter1.setText("5");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter2.getText().toString().equals("-")) {
                    enter2.setText("5");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter3.getText().toString().equals("-")) {

                    // Third-slot write. The pad keeps filled slots contiguous from the left, which
                    // the delete key preserves.
                    enter3.setText("5");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter4.getText().toString().equals("-")) {
                    // A press here always ends the attempt, with either the success sequence or a
                    // reset.
                    enter4.setText("5");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        // The posts chain inside each other, so each delay counts from the
                        // previous step rather than from this press.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                animation.animationsView(WidgetActivityConfigureActivity.this, enter1, "alpha_open", 100);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter2, "alpha_open", 300);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(WidgetActivityConfigureActivity.this, enter3, "alpha_open", 300);
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter4, "alpha_open", 300);
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);
                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (ImageView) findViewById(R.id.image_open_note), "opens", 200);
                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        initializateAccount();
                                                                    }
                                                                }, 200);
                                                            }
                                                        }, 200);
                                                    }
                                                }, 100);
                                            }
                                        }, 100);
                                    }
                                }, 100);
                            }
                        }, 0);

                    } else {
                        // Clears the pad even when only one digit was wrong. For example, "5556"
                        // against a stored "5555" still empties all four slots.
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");
                        runErrorAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }
            }
        });

        // Key for digit "6". Slot backgrounds follow one scheme throughout: style_21 for empty,
        // style_22 for filled, and style_24 during the success sequence.
        findViewById(R.id.enter_six).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enter1.getText().toString().equals("-")) {
                    enter1.setText("6");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter2.getText().toString().equals("-")) {
                    enter2.setText("6");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter3.getText().toString().equals("-")) {

                    enter3.setText("6");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter4.getText().toString().equals("-")) {
                    // For example, "806-" plus this key gives "8066".
                    enter4.setText("6");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        // The success sequence never clears the slot texts, so they still read the
                        // entered code when initializateAccount runs.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                animation.animationsView(WidgetActivityConfigureActivity.this, enter1, "alpha_open", 100);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter2, "alpha_open", 300);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(WidgetActivityConfigureActivity.this, enter3, "alpha_open", 300);
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter4, "alpha_open", 300);
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);
                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (ImageView) findViewById(R.id.image_open_note), "opens", 200);
                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        initializateAccount();
                                                                    }
                                                                }, 200);
                                                            }
                                                        }, 200);
                                                    }
                                                }, 100);
                                            }
                                        }, 100);
                                    }
                                }, 100);
                            }
                        }, 0);

                    } else {
                        // Error path: the four backgrounds go back to style_21 only once the 100
                        // ms post runs.
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");
                        runErrorAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }
            }
        });

        // Key for digit "7". The comparison is plain String.equals, so "0007" and "7" differ; the
        // stored code must be the exact four-character text.
        findViewById(R.id.enter_seven).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enter1.getText().toString().equals("-")) {
                    enter1.setText("7");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter2.getText().toString().equals("-")) {
                    enter2.setText("7");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter3.getText().toString().equals("-")) {

                    enter3.setText("7");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter4.getText().toString().equals("-")) {
                    // For example, "777-" plus this key gives "7777".
                    enter4.setText("7");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    // Comparison happens on the joined TextView texts, so anything else that
                    // writes into these views would change what is compared.
                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        // Each successful fourth press builds its own chain. Nothing cancels a
                        // chain that has already started.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                animation.animationsView(WidgetActivityConfigureActivity.this, enter1, "alpha_open", 100);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter2, "alpha_open", 300);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(WidgetActivityConfigureActivity.this, enter3, "alpha_open", 300);
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter4, "alpha_open", 300);
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);
                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (ImageView) findViewById(R.id.image_open_note), "opens", 200);
                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        initializateAccount();
                                                                    }
                                                                }, 200);
                                                            }
                                                        }, 200);
                                                    }
                                                }, 100);
                                            }
                                        }, 100);
                                    }
                                }, 100);
                            }
                        }, 0);

                    } else {
                        // The slots are reset through setText only; the backgrounds still show
                        // style_22 until the posted runnable below runs.
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");
                        runErrorAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }
            }
        });

        // Key for digit "8". Each press re-reads all four TextViews instead of keeping a counter,
        // so the view texts are the only entry state.
        findViewById(R.id.enter_eight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enter1.getText().toString().equals("-")) {
                    enter1.setText("8");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter2.getText().toString().equals("-")) {
                    enter2.setText("8");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter3.getText().toString().equals("-")) {

                    enter3.setText("8");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter4.getText().toString().equals("-")) {
                    // For example, "123-" plus this key gives "1238" as the full entry.
                    enter4.setText("8");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        // Unlocking waits for the full 700 ms chain, giving the slot and
                        // open-image animations time to play before the content box appears.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                animation.animationsView(WidgetActivityConfigureActivity.this, enter1, "alpha_open", 100);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter2, "alpha_open", 300);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(WidgetActivityConfigureActivity.this, enter3, "alpha_open", 300);
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter4, "alpha_open", 300);
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);
                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (ImageView) findViewById(R.id.image_open_note), "opens", 200);
                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        initializateAccount();
                                                                    }
                                                                }, 200);
                                                            }
                                                        }, 200);
                                                    }
                                                }, 100);
                                            }
                                        }, 100);
                                    }
                                }, 100);
                            }
                        }, 0);

                    } else {
                        // The error branch depends on runErrorAnimation, which posts its own chain
                        // of five steps 100 ms apart.
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");
                        runErrorAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }
            }
        });

        // Key for digit "9". Presses give "9---", "99--", "999-" and then "9999", and only the
        // fourth press can reset the pad.
        findViewById(R.id.enter_nine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enter1.getText().toString().equals("-")) {
                    enter1.setText("9");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter2.getText().toString().equals("-")) {
                    enter2.setText("9");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter3.getText().toString().equals("-")) {

                    enter3.setText("9");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter4.getText().toString().equals("-")) {
                    // Fourth slot. For example, "010-" plus this key gives "0109".
                    enter4.setText("9");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        // The same chain as the other keys: slots light up 100 ms apart, the
                        // layouts swap at 500 ms, and the account opens at 700 ms.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                animation.animationsView(WidgetActivityConfigureActivity.this, enter1, "alpha_open", 100);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter2, "alpha_open", 300);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(WidgetActivityConfigureActivity.this, enter3, "alpha_open", 300);
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter4, "alpha_open", 300);
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);
                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (ImageView) findViewById(R.id.image_open_note), "opens", 200);
                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        initializateAccount();
                                                                    }
                                                                }, 200);
                                                            }
                                                        }, 200);
                                                    }
                                                }, 100);
                                            }
                                        }, 100);
                                    }
                                }, 100);
                            }
                        }, 0);

                    } else {
                        // A full wrong entry always ends here. No attempt limit or lockout is kept
                        // between attempts.
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");
                        runErrorAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }
            }
        });

        // Key for digit "0". Slots hold text, so leading zeros are kept: "0" then "1" gives
        // "01--".
        findViewById(R.id.enter_nul).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enter1.getText().toString().equals("-")) {
                    // The digit is written as the string "0"; no numeric parsing happens anywhere
                    // in the comparison.
                    enter1.setText("0");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter2.getText().toString().equals("-")) {
                    enter2.setText("0");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter3.getText().toString().equals("-")) {

                    enter3.setText("0");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        initializateAccount();

                    }
                } else if (enter4.getText().toString().equals("-")) {
                    // For example, "200-" plus this key gives "2000".
                    enter4.setText("0");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    if (password.equals(enter1.getText().toString()
                            + enter2.getText().toString()
                            + enter3.getText().toString()
                            + enter4.getText().toString())) {

                        // This is the last of the ten identical success sequences, differing from
                        // the others only in the digit written above.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                animation.animationsView(WidgetActivityConfigureActivity.this, enter1, "alpha_open", 100);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter2, "alpha_open", 300);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(WidgetActivityConfigureActivity.this, enter3, "alpha_open", 300);
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(WidgetActivityConfigureActivity.this, enter4, "alpha_open", 300);
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);
                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(WidgetActivityConfigureActivity.this, (ImageView) findViewById(R.id.image_open_note), "opens", 200);
                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        initializateAccount();
                                                                    }
                                                                }, 200);
                                                            }
                                                        }, 200);
                                                    }
                                                }, 100);
                                            }
                                        }, 100);
                                    }
                                }, 100);
                            }
                        }, 0);

                    } else {
                        // Same reset as the other keys, so every mismatch looks the same
                        // regardless of the last digit pressed.
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");
                        runErrorAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }
            }
        });

        // Clears the rightmost filled slot back to "-" and style_21. For example, "472-" becomes
        // "47--", and on an empty pad nothing changes. Clearing from the right keeps filled slots
        // contiguous from the left, which the digit keys rely on to find the next slot.
        findViewById(R.id.enter_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run from enter4 down to enter1, the reverse of the digit keys, so one
                // press removes exactly one digit.
                if (!enter4.getText().toString().equals("-")) {
                    enter4.setText("-");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                } else if (!enter3.getText().toString().equals("-")) {
                    enter3.setText("-");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                } else if (!enter2.getText().toString().equals("-")) {
                    enter2.setText("-");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                } else if (!enter1.getText().toString().equals("-")) {
                    enter1.setText("-");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                }
            }
        });

    }

    /* Инициализация меню интерактива */

    public void initializateRelative() {
        /* RecycleView */

        noteRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Both grids get two vertical staggered columns, set just above for the note grid and
        // below for the list grid, plus the default item animator.
        noteRecycler.setItemAnimator(new DefaultItemAnimator());

        listRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        listRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Wires the notes and lists tabs. Selecting the tab that is already checked does nothing.
     * Otherwise the outgoing view slides out over 350 ms while the incoming one slides in. The
     * outgoing view is the other grid if visible, else that tab's empty panel; the incoming view
     * is this tab's grid, or its empty panel when this tab's data is empty. The other grid is then
     * hidden.
     */
    public void initializateBottomMenu() {
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Only nav_list and nav_note are handled. Any other item falls through the switch
                // and is still reported as selected by the return below.
                switch (item.getItemId()) {
                    case R.id.nav_list:
                        // Reselecting the current tab skips the whole block, including the slide
                        // animations.
                        if (!bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) {
                            // Uses the size of modelList as loaded in onCreate, not a fresh query.
                            if (modelList.size() != 0) {

                                // Slides run only when the notes tab was the checked one. The
                                // outgoing view depends on whether the note grid or its empty
                                // panel is currently visible.
                                if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {
                                    if (noteRecycler.getVisibility() == View.VISIBLE) {
                                        new Animation().animationsView(WidgetActivityConfigureActivity.this, noteRecycler, "move_left", 350);
                                        new Animation().animationsView(WidgetActivityConfigureActivity.this, listRecycler, "come_from_the_right", 350);
                                    } else {
                                        new Animation().animationsView(WidgetActivityConfigureActivity.this, linearAddNote, "move_left", 350);
                                        new Animation().animationsView(WidgetActivityConfigureActivity.this, listRecycler, "come_from_the_right", 350);
                                    }
                                }

                                listRecycler.setVisibility(View.VISIBLE);

                                // Lists exist, so both empty panels are hidden: the note panel
                                // always, and the list panel through the INVISIBLE argument.
                                visibleAddMenu("list", View.INVISIBLE);

                                bottomNavigationView.getMenu().findItem(R.id.nav_list).setChecked(true);
                            } else {

                                // No lists: linearAddList slides in instead of the grid, the list
                                // grid stays hidden, and the list panel is made visible.
                                if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {
                                    if (noteRecycler.getVisibility() == View.VISIBLE) {
                                        new Animation().animationsView(WidgetActivityConfigureActivity.this, noteRecycler, "move_left", 350);
                                        new Animation().animationsView(WidgetActivityConfigureActivity.this, linearAddList, "come_from_the_right", 350);
                                    } else {
                                        new Animation().animationsView(WidgetActivityConfigureActivity.this, linearAddNote, "move_left", 350);
                                        new Animation().animationsView(WidgetActivityConfigureActivity.this, linearAddList, "come_from_the_right", 350);
                                    }
                                }

                                listRecycler.setVisibility(View.INVISIBLE);

                                visibleAddMenu("list", View.VISIBLE);

                                bottomNavigationView.getMenu().findItem(R.id.nav_list).setChecked(true);
                            }
                            // Runs after both branches, so the note grid is hidden whichever view
                            // replaced it.
                            noteRecycler.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case R.id.nav_note:
                        if (!bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {
                            // Mirror of the list case with the directions reversed: outgoing views
                            // move right and incoming ones come from the left.
                            if (notesUsersList.size() != 0) {

                                if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) {
                                    if (listRecycler.getVisibility() == View.VISIBLE) {
                                        new Animation().animationsView(WidgetActivityConfigureActivity.this, listRecycler, "move_right", 350);
                                        new Animation().animationsView(WidgetActivityConfigureActivity.this, noteRecycler, "come_from_the_left", 350);
                                    } else {
                                        new Animation().animationsView(WidgetActivityConfigureActivity.this, linearAddList, "move_right", 350);
                                        new Animation().animationsView(WidgetActivityConfigureActivity.this, noteRecycler, "come_from_the_left", 350);
                                    }
                                }

                                noteRecycler.setVisibility(View.VISIBLE);

                                visibleAddMenu("note", View.INVISIBLE);

                                bottomNavigationView.getMenu().findItem(R.id.nav_note).setChecked(true);
                            } else {

                                // No notes: linearAddNote slides in, and the note grid stays
                                // hidden so the panel shows in its place.
                                if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) {
                                    if (listRecycler.getVisibility() == View.VISIBLE) {
                                        new Animation().animationsView(WidgetActivityConfigureActivity.this, listRecycler, "move_right", 350);
                                        new Animation().animationsView(WidgetActivityConfigureActivity.this, linearAddNote, "come_from_the_left", 350);
                                    } else {
                                        new Animation().animationsView(WidgetActivityConfigureActivity.this, linearAddList, "move_right", 350);
                                        new Animation().animationsView(WidgetActivityConfigureActivity.this, linearAddNote, "come_from_the_left", 350);
                                    }
                                }

                                noteRecycler.setVisibility(View.INVISIBLE);

                                visibleAddMenu("note", View.VISIBLE);

                                bottomNavigationView.getMenu().findItem(R.id.nav_note).setChecked(true);
                            }
                            // Hides the list grid after either branch, the counterpart of hiding
                            // the note grid in the list case.
                            listRecycler.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
                // Returning true lets the navigation view show the tapped item as selected,
                // consistent with the setChecked calls above.
                return true;
            }
        });
    }

    /**
     * Shows at most one empty-state panel. Mode "list" always hides the note panel and applies
     * visible to the list panel; "note" does the opposite; any other mode changes nothing. For
     * example, ("note", VISIBLE) leaves linearAddNote visible and linearAddList invisible.
     */
    public void visibleAddMenu(String mode, int visible) {
        switch (mode) {
            case "list":
                findViewById(R.id.linearAddNote).setVisibility(View.INVISIBLE);
                findViewById(R.id.linearAddList).setVisibility(visible);
                break;
            case "note":
                findViewById(R.id.linearAddNote).setVisibility(visible);
                findViewById(R.id.linearAddList).setVisibility(View.INVISIBLE);
                break;
        }
    }

    /* Отображение Widget */

    public void initializateWidgetBox() {
        // The widget preview opens over 250 ms. The button follows 260 ms later, just after the
        // box's animation ends.
        findViewById(R.id.widget_box).setVisibility(View.VISIBLE);
        new Animation().animationsView(this, (RelativeLayout) findViewById(R.id.widget_box), "opens", 250);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.widget_button).setVisibility(View.VISIBLE);
                // The button's own opening animation lasts 550 ms.
                new Animation().animationsView(WidgetActivityConfigureActivity.this, (LinearLayout) findViewById(R.id.widget_button), "opens", 550);

                // Set before the rotation thread starts, because its loop exits immediately when
                // the flag is false.
                widget_run = true;

                animationCircleButtonWidget();

            }
        }, 260);

        // Tapping the preview asks for confirmation. Proceeding closes the screen without binding
        // anything, so the result stays RESULT_CANCELED.
        findViewById(R.id.widget_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WidgetActivityConfigureActivity.this);
                builder.setView(LayoutInflater.from(WidgetActivityConfigureActivity.this).inflate(R.layout.model_alert_widget_active_click, null));

                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                // The buttons belong to the custom layout, so they are looked up through the
                // dialog after show() has created its views.
                alertDialog.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Stops the rotation loop at its next check, before the activity finishes.
                        widget_run = false;

                        findViewById(R.id.widget_box).setVisibility(View.GONE);
                        new Animation().animationsView(WidgetActivityConfigureActivity.this, (RelativeLayout) findViewById(R.id.widget_box), "closed", 550);

                        alertDialog.dismiss();

                        finish();

                    }
                });

                // Cancel only closes the dialog; the preview and its rotation keep running.
                alertDialog.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

            }
        });
    }

    /**
     * Spins the preview image from a background thread. Each cycle posts a 6000 ms "rotate" to the
     * UI thread, sleeps 6 s, posts "rotate_left" and sleeps another 6 s, so one cycle spans about
     * 12 s. widget_run is checked only between cycles, so clearing it during the first sleep still
     * lets one "rotate_left" be posted.
     */
    public void animationCircleButtonWidget() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (widget_run) {
                    try {
                        // Views and animations must be touched on the UI thread, so each step is
                        // handed over with runOnUiThread from the worker.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new Animation().animationsView(WidgetActivityConfigureActivity.this, (ImageView) findViewById(R.id.image_animation_widget), "rotate", 6000);


                            }
                        });
                        // The sleep matches the 6000 ms animation length, so the next rotation
                        // starts as the previous one ends.
                        Thread.sleep(6000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new Animation().animationsView(WidgetActivityConfigureActivity.this, (ImageView) findViewById(R.id.image_animation_widget), "rotate_left", 6000);
                            }
                        });
                        Thread.sleep(6000);
                    } catch (InterruptedException e) {
                        // An interrupt only prints the trace; the loop keeps going while
                        // widget_run stays true.
                        e.printStackTrace();
                    }
                }
            }
        });
        // No reference to the thread is kept, so clearing widget_run is the only way to end it.
        thread.start();
    }

    /* Событие записи и списка при нажатии */

    @Override
    public void onNoteClick(int position) {

        /* Проверка записи на уникальность в БД */

        SQLiteWidgetData dao = new SQLiteWidgetData(this);
        // Each note or list is looked up by its dateTime in the widget data. If a row exists and
        // its id is this widget's id, the existing settings are reused ("recreate"). If the row
        // carries another id, a toast blocks the choice. Only the first returned row is compared.
        // For example, with this widget id 42, a note bound to "42" is recreated and one bound to
        // "17" is blocked.
        if (dao.loadWidgetData(notesUsersList.get(position).dateTime).size() != 0) {
            if (dao.loadWidgetData(notesUsersList.get(position).dateTime).get(0).id
                    .equals(Integer.toString(mAppWidgetId))) {
                enterContent("note", notesUsersList.get(position).dateTime, "recreate");
            } else {
                // The other widget keeps the content, and this screen stays open so another item
                // can be picked.
                toastWidget(getString(R.string.widget_block), "block");
            }
            // Returning here keeps the delete-and-create steps below from running for content that
            // is already bound.
            return;
        }

        /* Проверка уникальности виджета */

        if (new SQLiteWidgetData(this).loadWidget(Integer.toString(mAppWidgetId)).size() != 0)
            new SQLiteWidgetData(this).deleteWidget(Integer.toString(mAppWidgetId));

        // Reached only for content with no binding. Any row this widget already had for other
        // content was deleted just above, so "create" saves one fresh row. For example, if widget
        // 42 shows note A and the user taps note B, the row for "42" is removed and 42 is saved
        // against B with default size, colour and transparency.
        enterContent("note", notesUsersList.get(position).dateTime, "create");
    }

    /**
     * Same binding rules as onNoteClick, applied to lists by their dateTime and saved with mode
     * "list". Widget rows are looked up by id regardless of mode, so switching this widget from a
     * note to a list also goes through the delete-then-create path.
     */
    @Override
    public void onListClick(int position) {

        /* Проверка списка на уникальность в БД */

        SQLiteWidgetData dao = new SQLiteWidgetData(this);
        if (dao.loadWidgetData(modelList.get(position).dateTime).size() != 0) {
            if (dao.loadWidgetData(modelList.get(position).dateTime).get(0).id
                    .equals(Integer.toString(mAppWidgetId))) {
                // The list is already bound to this widget, so its stored look is kept and only
                // the content fields are rewritten.
                enterContent("list", modelList.get(position).dateTime, "recreate");
            } else {
                toastWidget(getString(R.string.widget_block), "block");
            }
            return;
        }

        /* Проверка уникальности виджета */

        if (new SQLiteWidgetData(this).loadWidget(Integer.toString(mAppWidgetId)).size() != 0)
            new SQLiteWidgetData(this).deleteWidget(Integer.toString(mAppWidgetId));

        // Saves a new binding with mode "list" and default settings.
        enterContent("list", modelList.get(position).dateTime, "create");

    }

    /**
     * Persists the widget's binding, redraws the widget, returns RESULT_OK with the widget id and
     * finishes. "create" stores mode and date_time with size "17", a default colour and
     * transparency "1". The colour is the given integer masked to its low 24 bits and printed as
     * "#" plus six uppercase hex digits; 0x1A2B3C would print "#1A2B3C". "recreate" keeps this
     * widget's stored size, colour and transparency. Any other value skips the save but still
     * updates and returns OK.
     */
    public void enterContent(String mode, String date_time, String widget) {
        // Код конфигурации Widget

        String text_size,
                text_color,
                transparency;

        // Необходимо извлечь значения параметров при первом применении
        // или «воссоздать» их, если это уже вторичное создание

        if (widget.equals("create")) {

            // Цвет текста по умолчанию

            text_color = String.format("#%06X", (0xFFFFFF & 6450806));

            // Сохранить параметры

            new SQLiteWidgetData(this).saveWidget(Integer.toString(mAppWidgetId), mode, date_time, "17", text_color, "1");
        } else if (widget.equals("recreate")) {

            // Используем старые данные

            text_size = new SQLiteWidgetData(this).loadWidget(Integer.toString(mAppWidgetId)).get(0).text_size;
            // Each setting comes from its own loadWidget query, and get(0) needs a row for this
            // id. Callers pass "recreate" only after finding a binding row whose id equals this
            // widget's id.
            text_color = new SQLiteWidgetData(this).loadWidget(Integer.toString(mAppWidgetId)).get(0).text_color;
            transparency = new SQLiteWidgetData(this).loadWidget(Integer.toString(mAppWidgetId)).get(0).transparency;

            // Сохранить параметры

            new SQLiteWidgetData(this).recreateWidgetOptions(Integer.toString(mAppWidgetId), mode, date_time, text_size, text_color, transparency);
        }

        // Настроиваем обновление
        // выполним первое обновление виджета

        WidgetActivity.updateAppWidget(this, AppWidgetManager.getInstance(this),
                mAppWidgetId, false);

        // Возвращаем окончательный ответ

        Intent resultValue = new Intent();
        // The widget has already been redrawn through WidgetActivity.updateAppWidget with false.
        // The result must carry the same widget id, and RESULT_OK here replaces the cancelled
        // result set in onCreate.
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }

    /**
     * Handles only mode 0. It flags empty_content and shows the no-content dialog. Both the
     * proceed button and cancelling the dialog, by back press or outside tap, finish the activity
     * with the result still RESULT_CANCELED. Other modes do nothing.
     */
    public void widgetAlertDialog(int mode) {

        switch (mode) {

            case 0:
                empty_content = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(LayoutInflater.from(this).inflate(R.layout.model_alert_widget_0, null));

                final AlertDialog alertDialog = builder.create();
                alertDialog.show();

                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                });

                // The proceed button lives in the inflated layout, so it is found on the dialog
                // after show().
                alertDialog.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        finish();
                    }
                });
                break;
        }

    }

    /**
     * Only mode "block" produces a toast: a freshly inflated custom view with the given text and
     * an error icon, shown for the short duration. Other modes show nothing.
     */
    public void toastWidget(String text, String mode) {
        Toast toast;

        switch (mode) {
            case "block":
                View custom = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
                TextView customToastText = custom.findViewById(R.id.customToastDeleteText);
                customToastText.setText(text);
                ImageView customToastImage = custom.findViewById(R.id.customToastDeleteImage);
                customToastImage.setImageResource(R.drawable.ic_baseline_error_outline_24);
                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(custom);
                toast.show();
                break;
        }
    }

    /**
     * Clears widget_run so the rotation thread stops at its next cycle check. super.onBackPressed
     * finishes with whatever result is set, RESULT_CANCELED unless enterContent ran first.
     */
    public void onBackPressed() {
        super.onBackPressed();
        widget_run = false;
    }

    /**
     * Clears the flag on every other way out too, such as finish() from the dialogs or from
     * enterContent.
     */
    protected void onDestroy() {
        super.onDestroy();
        widget_run = false;
    }

    /**
     * Blinks the warning icon three times. It is shown with a 90 ms "opens" at 0, 200 and 400 ms,
     * and hidden with a 90 ms "closed" at 100, 300 and 500 ms. Each step posts the next through a
     * new Handler, using the context field for the animations.
     */
    public void runErrorAnimation() {
        findViewById(R.id.password_warning).setVisibility(View.VISIBLE);

        // The first "opens" plays at once, and every later step is posted 100 ms after the one
        // before it.
        new Animation().animationsView(context, (ImageView) findViewById(R.id.password_warning), "opens", 90);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                new Animation().animationsView(context, (ImageView) findViewById(R.id.password_warning), "closed", 90);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.password_warning).setVisibility(View.VISIBLE);
                        new Animation().animationsView(context, (ImageView) findViewById(R.id.password_warning), "opens", 90);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                                new Animation().animationsView(context, (ImageView) findViewById(R.id.password_warning), "closed", 90);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        findViewById(R.id.password_warning).setVisibility(View.VISIBLE);
                                        new Animation().animationsView(context, (ImageView) findViewById(R.id.password_warning), "opens", 90);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Final step at 500 ms leaves the icon invisible,
                                                // the same state the mismatch handler's own 100 ms
                                                // runnable sets.
                                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                                                new Animation().animationsView(context, (ImageView) findViewById(R.id.password_warning), "closed", 90);
                                            }
                                        }, 100);
                                    }
                                }, 100);
                            }
                        }, 100);
                    }
                }, 100);
            }
        }, 100);
    }

}
