package ru.midenix.vitser.note;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen that switches between the note, list, drawing and calendar tabs and tracks the calendar
 * days picked by the user.
 */
public class NoteActivity extends AppCompatActivity implements View.OnClickListener,
        NoteAdapter.OnNoteListener, ListAdapter.OnListListener, AdapterPaint.OnPaintListener {

    /**
     * These lists and views must be assigned before visibleMenuBottom runs, since it reads their
     * sizes and visibility.
     */
    List<ModelList> modelList;
    List<ReadNotesUser> notesUsersList;
    /**
     * Starts empty; its size is what day_count shows.
     */
    List<ModelEventDayCalendar> dataAddDateCalendar = new ArrayList<>();
    List<ModelPaint> listPaint;
    List<Date> dateList;
    LinearLayout recyclerCalendar;
    BottomNavigationView bottomNavigationView;
    RecyclerView recycleView;
    RecyclerView recyclerList;
    RecyclerView recyclerDrawing;
    TextView day_count;

    /** отмечает или снимает отметку с дня календаря и обновляет счётчик выбранных дней */
    public void viewTargetControll(View itemView, boolean isSelect, int position) {
        if (isSelect) {
            // #30000000 is black with alpha 0x30, a light shade over the selected day.
            itemView.findViewById(R.id.enter_backgrounde_day_calendar).setBackgroundColor(Color.parseColor("#30000000"));
            itemView.findViewById(R.id.delPic).setVisibility(View.VISIBLE);

            // The dd.MM.yyyy string is the key used to find the entry again when the day is
            // deselected.
            SimpleDateFormat dateFormatStart = new SimpleDateFormat("dd.MM.yyyy");
            String dateFirst = dateFormatStart.format(dateList.get(position));
            ModelEventDayCalendar modelEventDayWeek = new ModelEventDayCalendar(dateFirst, itemView);
            // Nothing checks for an existing entry, so selecting the same day twice adds it twice
            // and raises the count by two.
            dataAddDateCalendar.add(modelEventDayWeek);
            day_count.setText(Integer.toString(dataAddDateCalendar.size()));

        } else {
            itemView.findViewById(R.id.enter_backgrounde_day_calendar).setBackgroundColor(Color.parseColor("#00000000"));
            View view = itemView.findViewById(R.id.delPic);
            view.setVisibility(View.GONE);

            SimpleDateFormat dateFormatStart = new SimpleDateFormat("dd.MM.yyyy");
            String dateFirst = dateFormatStart.format(dateList.get(position));
            // Only the first entry with the same date is removed. If none matches, the counter is
            // left unchanged.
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
     * Shows the chosen tab's add menu with the given visibility and hides the other three. An
     * unknown key changes nothing.
     */
    public void visibleAddMenu (String activity, int visible) {
        switch (activity) {
            case "note":
                findViewById(R.id.linearAddNote).setVisibility(visible);
                // 4 is the value of View.INVISIBLE.
                findViewById(R.id.linearAddList).setVisibility(4);
                findViewById(R.id.linearAddDrawing).setVisibility(4);
                findViewById(R.id.nav_calendar_box).setVisibility(4);
                break;
            case "list":
                findViewById(R.id.linearAddNote).setVisibility(4);
                findViewById(R.id.linearAddList).setVisibility(visible);
                findViewById(R.id.linearAddDrawing).setVisibility(4);
                findViewById(R.id.nav_calendar_box).setVisibility(4);
                break;
            case "drawing":
                findViewById(R.id.linearAddNote).setVisibility(4);
                findViewById(R.id.linearAddList).setVisibility(4);
                findViewById(R.id.nav_calendar_box).setVisibility(4);
                findViewById(R.id.linearAddDrawing).setVisibility(visible);
                break;
            case "calendar":
                findViewById(R.id.linearAddNote).setVisibility(4);
                findViewById(R.id.linearAddList).setVisibility(4);
                findViewById(R.id.linearAddDrawing).setVisibility(4);
                findViewById(R.id.nav_calendar_box).setVisibility(visible);
                break;
        }

    }
    /**
     * Only the exact strings "VISIBLE" and "INVISIBLE" act; any other value is ignored.
     */
    public void visibleButtonCalendarFirstWeek (String visible) {
        if (visible.equals("VISIBLE")) {
        findViewById(R.id.calendar_firs_day_week).setVisibility(View.VISIBLE);
        new Animation().animationsView(NoteActivity.this, (ImageView) findViewById(R.id.calendar_firs_day_week), "opens", 300);
        } else if (visible.equals("INVISIBLE")){
            findViewById(R.id.calendar_firs_day_week).setVisibility(4);
            new Animation().animationsView(NoteActivity.this, (ImageView) findViewById(R.id.calendar_firs_day_week), "closed", 300);
        }
    }
    /**
     * Checks the tab named by textMenu, then lays out whichever tab is checked. An unknown name
     * re-applies the current tab. The drawing tab is named "paint" here but "drawing" in
     * visibleAddMenu.
     */
    public void visibleMenuBottom (String textMenu) {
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
        if ( bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {
            recyclerList.setVisibility(View.INVISIBLE);
            recyclerDrawing.setVisibility(View.INVISIBLE);
            recyclerCalendar.setVisibility( View.INVISIBLE);
            // With no items the add menu is shown in place of the empty list.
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
            // The calendar has no empty check; its view is always shown and its add menu hidden.
            recyclerCalendar.setVisibility( View.VISIBLE);
            visibleAddMenu("calendar", View.INVISIBLE);
        }
    }
}
