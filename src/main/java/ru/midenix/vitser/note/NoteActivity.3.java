package ru.midenix.vitser.note;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.List;

/**
 * Hosts four tabs (note, list, drawing, calendar) switched from the bottom navigation. The slides
 * treat them as ordered left to right: note, list, drawing, calendar. Opening a tab to the right
 * of the current one brings it in with "come_from_the_right" while the old view leaves with
 * "move_left"; opening one to the left does the reverse. Keep every pair in step with that order
 * if the tabs are rearranged.
 */
public class NoteActivity extends AppCompatActivity implements View.OnClickListener, NoteAdapter.OnNoteListener, ListAdapter.OnListListener, AdapterPaint.OnPaintListener {

    Animation animation;

    ImageView imageMultiBack;
    ImageView imageSortirovka;



    RecyclerView recycleView;
    RecyclerView recyclerList;
    RecyclerView recyclerDrawing;
    LinearLayout recyclerCalendar;

    LinearLayout linearAddNote;
    LinearLayout linearAddList;
    LinearLayout linearAddDrawing;
    BottomNavigationView bottomNavigationView;

    /**
     * The sizes of these three lists, read at the moment a tab is opened, decide whether its
     * recycler or its linearAdd layout is brought in. Items added or removed later do not change
     * that choice here. The lists must be non-null before the navigation is used.
     */
    List<ReadNotesUser> notesUsersList;
    List<ModelList> modelList;
    List<ModelPaint> listPaint;

    /**
     * When true, every tab switch first runs imageMultiBack's click listener, before any view is
     * moved or any button is enabled.
     */
    public Boolean isChecked = false;


    //    Нижняя Кнопка Меню MENU
    public void initializateBottomMenu() {
        // The old tab is found by asking which menu item is still checked, so each branch runs its
        // old-tab checks first and only then calls setChecked(true) on the new item. If that call
        // moved above the checks, they would all see the new tab, and no outgoing view would be
        // slid away.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                // Each case does nothing when its own item is already checked, so tapping the
                // current tab again replays no animation and changes no visibility.
                switch (item.getItemId()) {
                    case R.id.nav_calendar:

                        // The first-week button is shown only on entering the calendar; every
                        // branch that leaves the calendar passes "INVISIBLE".
                        if (!bottomNavigationView.getMenu().findItem(R.id.nav_calendar).isChecked()) {
                            visibleButtonCalendarFirstWeek("VISIBLE");

                            if (isChecked)
                                imageMultiBack.callOnClick();

                            // The category button is usable only on the note tab. Calendar, list
                            // and drawing disable it and dim it to 0.3 alpha, and opening the note
                            // tab restores alpha 1.
                            findViewById(R.id.image_category_note).setEnabled(false);
                            findViewById(R.id.image_category_note).setAlpha(0.3F);

                            // The sort button is disabled only on the calendar tab; every branch
                            // leaving the calendar turns it back on.
                            imageSortirovka.setEnabled(false);
                            imageSortirovka.setAlpha(0.3F);

                            if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {
                                // The old tab's recycler is VISIBLE only if it had items when that
                                // tab was opened. Its visibility therefore tells whether the
                                // recycler or the empty-state layout is on screen, and so which
                                // one has to slide out.
                                if (recycleView.getVisibility() == View.VISIBLE) {

                                    // The outgoing and incoming views are given the same 350
                                    // duration; change both values of a pair together.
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
                            // Set only after the three old-tab checks above, which rely on the
                            // previous item still being checked.
                            bottomNavigationView.getMenu().findItem(R.id.nav_calendar).setChecked(true);
                            // The other tabs' recyclers are forced INVISIBLE whatever the
                            // animations leave behind; recyclerCalendar is not touched here.
                            recycleView.setVisibility(View.INVISIBLE);
                            recyclerList.setVisibility(View.INVISIBLE);
                            recyclerDrawing.setVisibility(View.INVISIBLE);
                            // 0 and 4 are the values of View.VISIBLE and View.INVISIBLE. Note,
                            // list and drawing pass 0 when their list is empty and 4 when it has
                            // items; the calendar always passes 0.
                            visibleAddMenu("calendar", 0);
                        }
                        break;
                    case R.id.nav_note:
                        if (!bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {
                            if (isChecked)
                                imageMultiBack.callOnClick();

                            findViewById(R.id.image_category_note).setEnabled(true);
                            findViewById(R.id.image_category_note).setAlpha(1F);

                            // With no notes, linearAddNote is brought in instead of recycleView,
                            // and recycleView stays INVISIBLE.
                            if (notesUsersList.size() == 0) {
                                if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) {
                                    if (recyclerList.getVisibility() == View.VISIBLE) {
                                        Animation animation = new Animation();
                                        // List sits to the right of note, so the list side leaves
                                        // with "move_right" while note enters from the left.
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

                                // Leaving the calendar undoes what entering it set up: the
                                // first-week button is hidden, the sort button is enabled again at
                                // full alpha, and the multi calendar is closed if shown.
                                if (bottomNavigationView.getMenu().findItem(R.id.nav_calendar).isChecked()) {
                                    visibleButtonCalendarFirstWeek("INVISIBLE");

                                    // isShown() is true only when multi_calendar and all its
                                    // ancestors are visible, so closedMultiCountCalendar() runs
                                    // only if that view is actually on screen.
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
                                // Left INVISIBLE so the next switch treats the note tab as empty
                                // and slides linearAddNote out rather than recycleView.
                                recycleView.setVisibility(View.INVISIBLE);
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
                                // Made VISIBLE so the next switch slides recycleView out rather
                                // than linearAddNote.
                                recycleView.setVisibility(View.VISIBLE);
                                visibleAddMenu("note", 4);
                                bottomNavigationView.getMenu().findItem(R.id.nav_note).setChecked(true);

                            }

                            // Whichever tab was left, the list and drawing recyclers end
                            // INVISIBLE; recyclerCalendar keeps its visibility.
                            recyclerList.setVisibility(View.INVISIBLE);
                            recyclerDrawing.setVisibility(View.INVISIBLE);

                        }
                        break;
                    case R.id.nav_list:
                        if (!bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) {

                            if (isChecked)
                                imageMultiBack.callOnClick();


                            findViewById(R.id.image_category_note).setEnabled(false);
                            findViewById(R.id.image_category_note).setAlpha(0.3F);

                            // With no list items, linearAddList is brought in and recyclerList
                            // stays INVISIBLE, so the next switch moves linearAddList out.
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

                                // Drawing sits to the right of list, so the drawing side leaves
                                // with "move_right" and list enters from the left. Coming from
                                // note, the directions are the opposite.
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

                                // Left INVISIBLE so the next switch treats the list tab as empty.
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

                                // Made VISIBLE so the next switch slides recyclerList out.
                                recyclerList.setVisibility(View.VISIBLE);
                                visibleAddMenu("list", 4);
                                bottomNavigationView.getMenu().findItem(R.id.nav_list).setChecked(true);

                            }



                            // Note and drawing recyclers end INVISIBLE whichever tab was left.
                            recycleView.setVisibility(View.INVISIBLE);
                            recyclerDrawing.setVisibility(View.INVISIBLE);

                        }
                        break;
                    case R.id.nav_drawing:
                        if (!bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()) {

                            if (isChecked)
                                imageMultiBack.callOnClick();



                            findViewById(R.id.image_category_note).setEnabled(false);
                            findViewById(R.id.image_category_note).setAlpha(0.3F);


                            // With no drawings, linearAddDrawing is brought in and recyclerDrawing
                            // stays INVISIBLE, so the next switch moves linearAddDrawing out.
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

                                // List sits to the left of drawing, so whichever list view is on
                                // screen leaves with "move_left".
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
                                // Left INVISIBLE so the next switch treats the drawing tab as
                                // empty.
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
                                // Made VISIBLE so the next switch slides recyclerDrawing out.
                                recyclerDrawing.setVisibility(View.VISIBLE);
                                visibleAddMenu("drawing", 4);
                                bottomNavigationView.getMenu().findItem(R.id.nav_drawing).setChecked(true);
                            }

                            // Note and list recyclers end INVISIBLE whichever tab was left.
                            recycleView.setVisibility(View.INVISIBLE);
                            recyclerList.setVisibility(View.INVISIBLE);

                        }
                        break;
                }




                // Always true, so the navigation view accepts every selection. This includes a tap
                // on the tab already checked, which the guards above have turned into a no-op.
                return true;
            }
        });
    }

}
