/*
 * Shows checklist notes in a RecyclerView: each row gets the note title, its first five entries
 * with done marks, a background tint, zero to five stars, a reminder time and a widget icon, and
 * then plays entry animations. onBindViewHolder reads the row's ModelList and also queries the
 * options, widget and notification stores on every bind. Selection state is shared with
 * NoteActivity: a long click outside selection mode marks a row, and clicks toggle rows while
 * noteActivity.isChecked is true. Both paths update listMultiSelectList and textMultiCount and
 * report the position through OnListListener. The adapter's own listView keeps the row views it
 * has marked, so dataChanged with "delete" can restore their plain look, while "null" and
 * "refresh" rebind the rows.
 */
package ru.midenix.vitser.note;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Apart from listView, the adapter holds no selection state of its own; the set of selected notes,
 * the selection-mode flag and the counter view all belong to NoteActivity and are read and written
 * directly from here.
 */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ElementHolder> {

    /**
     * Notes in display order; a bind position j and getAdapterPosition() both index into this
     * list, and only dataChanged with "null" replaces it.
     */
    List<ModelList> modelLists;
    OnListListener onListListener;
    /**
     * Used both as a Context for resources and stores and as the owner of the shared selection
     * fields isChecked, listMultiSelectList, modelList and textMultiCount.
     */
    NoteActivity noteActivity;
    /**
     * Row views currently drawn as selected, in the order they were marked; onClick removes a view
     * when it is deselected and dataChanged("delete") clears the whole list after resetting each
     * view.
     */
    List<View> listView = new ArrayList<>();

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show up
     * after a notify call.
     */
    public ListAdapter(List<ModelList> modelLists, NoteActivity noteActivity, OnListListener onListListener) {
        this.modelLists = modelLists;
        this.noteActivity = noteActivity;
        this.onListListener = onListListener;
    }

    /**
     * Dispatches on the string in what, which must be non-null because equals is called on it:
     * "delete" resets the look of tracked rows without rebinding, "null" swaps in the given list
     * and rebinds everything, "refresh" rebinds the current list, and any other value does
     * nothing.
     */
    public void dataChanged(List<ModelList> list, String what)
    {
        if (what.equals("delete")) {
            // Each tracked row gets its delete icon hidden and the basic ripple background, rather
            // than the multi-select background used while selection mode is active.
            if (listView.size() != 0) {   // нужно для сброса значений при обновлении списка заметок
                for (int i = 0; i <= listView.size() - 1; i++) {
                    if (listView.get(i) != null) {
                        listView.get(i).findViewById(R.id.delPic).setVisibility(View.GONE);
                        listView.get(i).setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_basik));
                    }
                }
                // Clearing the list after the reset keeps a later "delete" from touching views
                // that are no longer marked.
                listView.clear();
            }
        } else if (what.equals("null")) {
            // Only this branch uses the list argument; the other branches ignore it.
            modelLists = list;
            notifyDataSetChanged();
        } else if (what.equals("refresh")) {
            notifyDataSetChanged();
        }
    }

    /**
     * Turns a stored reminder time of the form "dd.MM.yyyy, HH:mm:ss" into a short label that
     * drops the year and seconds and shows the month as an abbreviated name in the default locale.
     */
    public String dateNotification(String data)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        SimpleDateFormat formatTime;
        // The output pattern follows the device's 24-hour setting, so the same stored time reads
        // as hours 0 to 23, or as hours 1 to 12 followed by an AM/PM marker from "hh:mm a".
        if (DateFormat.is24HourFormat(noteActivity.getApplicationContext())) {
            formatTime = new SimpleDateFormat("dd MMM, HH:mm");
        } else {
            formatTime = new SimpleDateFormat("dd MMM, hh:mm a");
        }
        Date date = null;
        // A parse failure only prints the stack trace, and date then stays null when it reaches
        // formatTime.format.
        try {
            date = simpleDateFormat.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatTime.format(date);
    }

    @Override
    public int getItemCount() {
        // The row count tracks whatever list is current, so it changes as soon as
        // dataChanged("null") assigns a new list.
        return modelLists.size();
    }

    @Override
    public ElementHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the row's layout parameters are resolved.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.model_list, viewGroup, false);

        // Every holder shares the adapter's single listener.
        return new ElementHolder(view, onListListener);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull ElementHolder repository, int j) {

        // A holder may be recycled from another note, so every part of the row below has to be set
        // again on each bind, or it keeps the previous note's state.
        repository.textTitle.setText(modelLists.get(j).name);

        // Membership is tested by reference (==) against the notes in the activity's selection
        // list, so a row counts as selected only if that list holds the very object at modelLists
        // position j.
        if (noteActivity.listMultiSelectList.size() != 0) {
            for (int i = 0; i <= noteActivity.listMultiSelectList.size() - 1; i++) {  // нужно для корректной работы multi selected записей
                if (noteActivity.listMultiSelectList.get(i) == modelLists.get(j)) {
                    // On a match the row shows the delete icon and the long-click background, and
                    // the loop stops.
                    repository.delPict.setVisibility(View.VISIBLE);
                    repository.itemView.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_long_click));
                    break;
                } else {
                    // Each non-matching element sets the unselected look again, so the row ends
                    // unselected unless a later element matches and overwrites it.
                    repository.delPict.setVisibility(View.GONE);
                    repository.itemView.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_multi));
                }
            }
        } else
        {
            // With nothing selected, only the icon is hidden and the row background is left as it
            // is; dataChanged("delete") is where marked rows get their plain background back.
            repository.delPict.setVisibility(View.GONE);
        }

        // иконка виджета показывается, если для заметки создан виджет
        if (new SQLiteWidgetData(noteActivity).loadWidgetData(modelLists.get(j).dateTime).size() != 0) {
            // Shows the widget badge when the widget store returns at least one record for the
            // note's dateTime.
            repository.label_widget.setVisibility(View.VISIBLE);
        } else {
            repository.label_widget.setVisibility(View.GONE);
        }

        // The five thresholds below run one after another rather than as an else-if chain. Each
        // block that applies rewrites entries 1 to n and shows rows 2 to n, and each else hides
        // rows from n on. For a note with 3 entries, blocks 1 to 3 fill rows 1 to 3, the else of
        // block 4 hides rows 4 and 5, and the else of block 5 hides row 5 again. Entries past the
        // fifth are never shown.
        if (modelLists.get(j).list.size() >= 1)
        {
            repository.textElement.setText(modelLists.get(j).list.get(0).text);
            // parseBoolean yields true only for the text "true" in any letter case; any other
            // stage value, null included, draws the entry as not done.
            if (Boolean.parseBoolean(modelLists.get(j).list.get(0).stage)){
                repository.image_element.setBackgroundResource(R.drawable.ic_ok_check);
                repository.textElement.setPaintFlags(repository.textElement.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                repository.image_element.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                // The strike-through flag is cleared because a recycled holder may still carry
                // another note's strike-through.
                repository.textElement.setPaintFlags(repository.textElement.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else
        {
            // With no entries, row 1 stays visible, but its text is empty and its mark is
            // unchecked, because linear_element is never hidden anywhere in this method.
            repository.textElement.setText("");
            repository.image_element.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
            repository.textElement.setPaintFlags(repository.textElement.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Repeats the row 1 setup from the first block before handling row 2, so this block leaves
        // rows 1 and 2 fully set even on a recycled holder.
        if (modelLists.get(j).list.size() >= 2)
        {
            repository.textElement.setText(modelLists.get(j).list.get(0).text);
            repository.textElement2.setText(modelLists.get(j).list.get(1).text);
            repository.linear_element2.setVisibility(View.VISIBLE);
            if (Boolean.parseBoolean(modelLists.get(j).list.get(0).stage)){
                repository.image_element.setBackgroundResource(R.drawable.ic_ok_check);
                repository.textElement.setPaintFlags(repository.textElement.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                repository.image_element.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                repository.textElement.setPaintFlags(repository.textElement.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(j).list.get(1).stage)){
                repository.image_element2.setBackgroundResource(R.drawable.ic_ok_check);
                repository.textElement2.setPaintFlags(repository.textElement2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                repository.image_element2.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                repository.textElement2.setPaintFlags(repository.textElement2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else
        {
            // This else hides every row from 2 on, since fewer than two entries also means the
            // later blocks have nothing to show.
            repository.linear_element2.setVisibility(View.GONE);
            repository.linear_element3.setVisibility(View.GONE);
            repository.linear_element4.setVisibility(View.GONE);
            repository.linear_element5.setVisibility(View.GONE);
        }

        // Same pattern as the block above, extended to a third entry.
        if (modelLists.get(j).list.size() >= 3)
        {
            repository.textElement.setText(modelLists.get(j).list.get(0).text);
            repository.textElement2.setText(modelLists.get(j).list.get(1).text);
            repository.textElement3.setText(modelLists.get(j).list.get(2).text);
            repository.linear_element2.setVisibility(View.VISIBLE);
            repository.linear_element3.setVisibility(View.VISIBLE);
            if (Boolean.parseBoolean(modelLists.get(j).list.get(0).stage)){
                repository.image_element.setBackgroundResource(R.drawable.ic_ok_check);
                repository.textElement.setPaintFlags(repository.textElement.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                repository.image_element.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                repository.textElement.setPaintFlags(repository.textElement.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(j).list.get(1).stage)){
                repository.image_element2.setBackgroundResource(R.drawable.ic_ok_check);
                repository.textElement2.setPaintFlags(repository.textElement2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                repository.image_element2.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                repository.textElement2.setPaintFlags(repository.textElement2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(j).list.get(2).stage)){
                repository.image_element3.setBackgroundResource(R.drawable.ic_ok_check);
                repository.textElement3.setPaintFlags(repository.textElement3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                repository.image_element3.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                repository.textElement3.setPaintFlags(repository.textElement3.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }  else
        {
            // Fewer than three entries: rows 3 to 5 are hidden, while rows 1 and 2 keep what the
            // earlier blocks set.
            repository.linear_element3.setVisibility(View.GONE);
            repository.linear_element4.setVisibility(View.GONE);
            repository.linear_element5.setVisibility(View.GONE);
        }

        // Fills and shows the first four entries.
        if (modelLists.get(j).list.size() >= 4)
        {
            repository.textElement.setText(modelLists.get(j).list.get(0).text);
            repository.textElement2.setText(modelLists.get(j).list.get(1).text);
            repository.textElement3.setText(modelLists.get(j).list.get(2).text);
            repository.textElement4.setText(modelLists.get(j).list.get(3).text);
            repository.linear_element2.setVisibility(View.VISIBLE);
            repository.linear_element3.setVisibility(View.VISIBLE);
            repository.linear_element4.setVisibility(View.VISIBLE);

            if (Boolean.parseBoolean(modelLists.get(j).list.get(0).stage)){
                repository.image_element.setBackgroundResource(R.drawable.ic_ok_check);
                repository.textElement.setPaintFlags(repository.textElement.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                repository.image_element.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                repository.textElement.setPaintFlags(repository.textElement.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(j).list.get(1).stage)){
                repository.image_element2.setBackgroundResource(R.drawable.ic_ok_check);
                repository.textElement2.setPaintFlags(repository.textElement2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                repository.image_element2.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                repository.textElement2.setPaintFlags(repository.textElement2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(j).list.get(2).stage)){
                repository.image_element3.setBackgroundResource(R.drawable.ic_ok_check);
                repository.textElement3.setPaintFlags(repository.textElement3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                repository.image_element3.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                repository.textElement3.setPaintFlags(repository.textElement3.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(j).list.get(3).stage)){
                repository.image_element4.setBackgroundResource(R.drawable.ic_ok_check);
                repository.textElement4.setPaintFlags(repository.textElement4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                repository.image_element4.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                repository.textElement4.setPaintFlags(repository.textElement4.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }  else
        {
            // Fewer than four entries: rows 4 and 5 are hidden.
            repository.linear_element4.setVisibility(View.GONE);
            repository.linear_element5.setVisibility(View.GONE);
        }

        // Five or more entries: all five rows are filled and shown, and extra entries are ignored.
        if (modelLists.get(j).list.size() >= 5)
        {
            repository.textElement.setText(modelLists.get(j).list.get(0).text);
            repository.textElement2.setText(modelLists.get(j).list.get(1).text);
            repository.textElement3.setText(modelLists.get(j).list.get(2).text);
            repository.textElement4.setText(modelLists.get(j).list.get(3).text);
            repository.textElement5.setText(modelLists.get(j).list.get(4).text);
            repository.linear_element2.setVisibility(View.VISIBLE);
            repository.linear_element3.setVisibility(View.VISIBLE);
            repository.linear_element4.setVisibility(View.VISIBLE);
            repository.linear_element5.setVisibility(View.VISIBLE);

            if (Boolean.parseBoolean(modelLists.get(j).list.get(0).stage)){
                repository.image_element.setBackgroundResource(R.drawable.ic_ok_check);
                repository.textElement.setPaintFlags(repository.textElement.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                repository.image_element.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                repository.textElement.setPaintFlags(repository.textElement.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(j).list.get(1).stage)){
                repository.image_element2.setBackgroundResource(R.drawable.ic_ok_check);
                repository.textElement2.setPaintFlags(repository.textElement2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                repository.image_element2.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                repository.textElement2.setPaintFlags(repository.textElement2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(j).list.get(2).stage)){
                repository.image_element3.setBackgroundResource(R.drawable.ic_ok_check);
                repository.textElement3.setPaintFlags(repository.textElement3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                repository.image_element3.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                repository.textElement3.setPaintFlags(repository.textElement3.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(j).list.get(3).stage)){
                repository.image_element4.setBackgroundResource(R.drawable.ic_ok_check);
                repository.textElement4.setPaintFlags(repository.textElement4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                repository.image_element4.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                repository.textElement4.setPaintFlags(repository.textElement4.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(j).list.get(4).stage)){
                repository.image_element5.setBackgroundResource(R.drawable.ic_ok_check);
                repository.textElement5.setPaintFlags(repository.textElement5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                repository.image_element5.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                repository.textElement5.setPaintFlags(repository.textElement5.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }  else
        {
            // Fewer than five entries: only row 5 needs hiding here, because earlier blocks
            // handled rows 2 to 4.
            repository.linear_element5.setVisibility(View.GONE);
        }

        // The options store must hold at least one record, since get(0) is read on every bind.
        if (Boolean.parseBoolean(new SQLIteOptions(noteActivity).loadOptions().get(0).colorNote))  // установка цвета заметки с помощью рандома, если он включен в настройках, опция является отдельной
        {
            // Each channel starts at white's 255 and is averaged with a random value from 0 to
            // 255, so with integer division it falls between 127 and 255. For example, a draw of
            // 100 gives (255 + 100) / 2 = 177. An alpha of 20 out of 255 keeps the tint faint, and
            // because a new Random draws fresh values on every bind, a row may change colour when
            // it is bound again.
            Random rand = new Random();
            int r = Color.red(Color.WHITE);
            int g = Color.green(Color.WHITE);
            int b = Color.blue(Color.WHITE);
            r = (r + rand.nextInt(255 + 1 - 0)) / 2;
            g = (g + rand.nextInt(255 + 1 - 0)) / 2;
            b = (b + rand.nextInt(255 + 1 - 0)) / 2;

            repository.list_ripple_background.setBackgroundColor(Color.argb(20, r, g, b));
        } else
        {
            // While selection mode is active, the note's colour background is left untouched on
            // rebind.
            if (!noteActivity.isChecked)
            {
                // A switch on a String throws NullPointerException on null, so every note needs a
                // non-null colour name here.
                switch (modelLists.get(j).color)
                {
                    case "green":
                        repository.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_green));
                        break;
                    case "green1":
                        repository.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_green1));
                        break;
                    case "green2":
                        repository.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_green2));
                        break;
                    case "yellow":
                        repository.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_yellow));
                        break;
                    case "yellow1":
                        repository.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_yellow1));
                        break;
                    case "yellow2":
                        repository.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_yellow2));
                        break;
                    case "lazur":
                        repository.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_lazur));
                        break;
                    case "lazur1":
                        repository.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_lazur1));
                        break;
                    case "lazur2":
                        repository.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_lazur2));
                        break;
                    case "blue":
                        repository.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_blue));
                        break;
                    case "blue1":
                        repository.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_blue1));
                        break;
                    case "blue2":
                        repository.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_blue2));
                        break;
                    case "rozoviy2":
                        repository.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_rozoviy2));
                        break;
                    case "bordoviy":
                        repository.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_bordoviy));
                        break;
                    case "bezheviy":
                        repository.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_bezheviy));
                        break;
                    // Any colour name not listed above gets the basic ripple background.
                    default:
                        repository.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_basik));

                }
            }
        }

        // Importance is a string from "0" to "5" and shows that many stars from the left; any
        // other value changes no star visibility, so the holder keeps whatever stars it had
        // before.
        if (modelLists.get(j).importance.equals("0"))
        {
            repository.star1.setVisibility(View.GONE);
            repository.star2.setVisibility(View.GONE);
            repository.star3.setVisibility(View.GONE);
            repository.star4.setVisibility(View.GONE);
            repository.star5.setVisibility(View.GONE);
        } else if (modelLists.get(j).importance.equals("1"))
        {
            repository.star1.setVisibility(View.VISIBLE);
            repository.star2.setVisibility(View.GONE);
            repository.star3.setVisibility(View.GONE);
            repository.star4.setVisibility(View.GONE);
            repository.star5.setVisibility(View.GONE);
        } else if (modelLists.get(j).importance.equals("2"))
        {
            repository.star1.setVisibility(View.VISIBLE);
            repository.star2.setVisibility(View.VISIBLE);
            repository.star3.setVisibility(View.GONE);
            repository.star4.setVisibility(View.GONE);
            repository.star5.setVisibility(View.GONE);
        } else if (modelLists.get(j).importance.equals("3"))
        {
            repository.star1.setVisibility(View.VISIBLE);
            repository.star2.setVisibility(View.VISIBLE);
            repository.star3.setVisibility(View.VISIBLE);
            repository.star4.setVisibility(View.GONE);
            repository.star5.setVisibility(View.GONE);
        } else if (modelLists.get(j).importance.equals("4"))
        {
            repository.star1.setVisibility(View.VISIBLE);
            repository.star2.setVisibility(View.VISIBLE);
            repository.star3.setVisibility(View.VISIBLE);
            repository.star4.setVisibility(View.VISIBLE);
            repository.star5.setVisibility(View.GONE);
        } else if (modelLists.get(j).importance.equals("5"))
        {
            repository.star1.setVisibility(View.VISIBLE);
            repository.star2.setVisibility(View.VISIBLE);
            repository.star3.setVisibility(View.VISIBLE);
            repository.star4.setVisibility(View.VISIBLE);
            repository.star5.setVisibility(View.VISIBLE);
        }

        // A non-null notification is treated as a key into the notification store, and the first
        // record returned must exist, because get(0) is read in every branch.
        if (modelLists.get(j).notification != null) {
            repository.linear_alert_list_label.setVisibility(View.VISIBLE);
            // A "performed" reminder shows its time struck through, and a "waiting" one shows it
            // plain; for any other state the label text and flags stay as they were on the holder.
            // Each check runs its own query against the store.
            if (new SQLiteNotification(noteActivity.getApplicationContext()).loadNotificationOnce(modelLists.get(j).notification).get(0).state.equals("performed")) {
                repository.alert_list_label.setPaintFlags(repository.alert_list_label.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                repository.alert_list_label.setText(dateNotification(new SQLiteNotification(noteActivity.getApplicationContext()).loadNotificationOnce(modelLists.get(j).notification).get(0).date));
            } else if (new SQLiteNotification(noteActivity.getApplicationContext()).loadNotificationOnce(modelLists.get(j).notification).get(0).state.equals("waiting")) {
                repository.alert_list_label.setPaintFlags(repository.alert_list_label.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                repository.alert_list_label.setText(dateNotification(new SQLiteNotification(noteActivity.getApplicationContext()).loadNotificationOnce(modelLists.get(j).notification).get(0).date));
            }
        } else
        {
            repository.linear_alert_list_label.setVisibility(View.GONE);
        }

        // The title is animated on every bind, so a row animates again each time it is rebound,
        // not only when first created.
        new Animation().animationsView(noteActivity.getApplicationContext(), repository.textTitle, "alpha_open", 1000);

        // The reminder label is animated only when the block above left it visible.
        if (repository.linear_alert_list_label.getVisibility() == View.VISIBLE)
        new Animation().animationsView(noteActivity.getApplicationContext(), repository.linear_alert_list_label, "alpha_open", 1000);

        // The nesting animates star k only when stars 1 to k-1 are visible, which matches the
        // left-to-right prefix set by importance. For each animated star, line_stars is animated
        // again with the same growing value: 500, 750, 1000, 1250 and 1500.
        if (repository.star1.getVisibility() == View.VISIBLE) {
            new Animation().animationsView(noteActivity.getApplicationContext(), repository.star1, "opens_rotate", 500);
            new Animation().animationsView(noteActivity.getApplicationContext(), repository.line_stars, "opens", 500);
            if (repository.star2.getVisibility() == View.VISIBLE) {
                new Animation().animationsView(noteActivity.getApplicationContext(), repository.star2, "opens_rotate", 750);
                new Animation().animationsView(noteActivity.getApplicationContext(), repository.line_stars, "opens", 750);
                if (repository.star3.getVisibility() == View.VISIBLE) {
                    new Animation().animationsView(noteActivity.getApplicationContext(), repository.star3, "opens_rotate", 1000);
                    new Animation().animationsView(noteActivity.getApplicationContext(), repository.line_stars, "opens", 1000);
                    if (repository.star4.getVisibility() == View.VISIBLE) {
                        new Animation().animationsView(noteActivity.getApplicationContext(), repository.star4, "opens_rotate", 1250);
                        new Animation().animationsView(noteActivity.getApplicationContext(), repository.line_stars, "opens", 1250);
                        if (repository.star5.getVisibility() == View.VISIBLE) {
                            new Animation().animationsView(noteActivity.getApplicationContext(), repository.star5, "opens_rotate", 1500);
                            new Animation().animationsView(noteActivity.getApplicationContext(), repository.line_stars, "opens", 1500);

                        }
                    }
                }
            }


        } else  new Animation().animationsView(noteActivity.getApplicationContext(), repository.line_stars, "opens", 1000);

        // Row 1 is always animated with "come_from_the_left"; rows 2 to 5 only when visible, with
        // values 750, 900, 1050 and 1200.
        new Animation().animationsView(noteActivity.getApplicationContext(), repository.linear_element, "come_from_the_left", 500);
        if (repository.linear_element2.getVisibility() == View.VISIBLE) new Animation().animationsView(noteActivity.getApplicationContext(), repository.linear_element2, "come_from_the_left", 750);
        if (repository.linear_element3.getVisibility() == View.VISIBLE) new Animation().animationsView(noteActivity.getApplicationContext(), repository.linear_element3, "come_from_the_left", 900);
        if (repository.linear_element4.getVisibility() == View.VISIBLE) new Animation().animationsView(noteActivity.getApplicationContext(), repository.linear_element4, "come_from_the_left", 1050);
        if (repository.linear_element5.getVisibility() == View.VISIBLE) new Animation().animationsView(noteActivity.getApplicationContext(), repository.linear_element5, "come_from_the_left", 1200);

    }

    /**
     * Looks up each child view once per inflated row so binding can reach them directly, and
     * registers itself as both the click and the long-click listener of the whole row.
     */
    public class ElementHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView textTitle;
        TextView textElement;
        TextView textElement2;
        TextView textElement3;
        TextView textElement4;
        TextView textElement5;
        LinearLayout linear_element;
        LinearLayout linear_element2;
        LinearLayout linear_element3;
        LinearLayout linear_element4;
        LinearLayout linear_element5;
        ImageView image_element;
        ImageView image_element2;
        ImageView image_element3;
        ImageView image_element4;
        ImageView image_element5;
        ImageView star1;
        ImageView star2;
        ImageView star3;
        ImageView star4;
        ImageView star5;
        LinearLayout list_ripple_background;
        TextView line_stars;
        ImageView delPict;
        LinearLayout linear_alert_list_label;
        TextView alert_list_label;
        ImageView label_widget;

        /**
         * The holder's own reference to the listener, passed in from onCreateViewHolder.
         */
        OnListListener onListListener;
        public ElementHolder(@NonNull View itemView, OnListListener onListListener) {
            super(itemView);
            star1 = itemView.findViewById(R.id.modelNote_star1);
            star2 = itemView.findViewById(R.id.modelNote_star2);
            star3 = itemView.findViewById(R.id.modelNote_star3);
            star4 = itemView.findViewById(R.id.modelNote_star4);
            star5 = itemView.findViewById(R.id.modelNote_star5);
            textTitle = itemView.findViewById(R.id.text_title);
            textElement = itemView.findViewById(R.id.text_element);
            textElement2 = itemView.findViewById(R.id.text_element2);
            textElement3 = itemView.findViewById(R.id.text_element3);
            textElement4 = itemView.findViewById(R.id.text_element4);
            textElement5 = itemView.findViewById(R.id.text_element5);
            linear_element = itemView.findViewById(R.id.linear_element);
            linear_element2 = itemView.findViewById(R.id.linear_element2);
            linear_element3 = itemView.findViewById(R.id.linear_element3);
            linear_element4 = itemView.findViewById(R.id.linear_element4);
            linear_element5 = itemView.findViewById(R.id.linear_element5);
            image_element = itemView.findViewById(R.id.image_element);
            image_element2 = itemView.findViewById(R.id.image_element2);
            image_element3 = itemView.findViewById(R.id.image_element3);
            image_element4 = itemView.findViewById(R.id.image_element4);
            image_element5 = itemView.findViewById(R.id.image_element5);
            line_stars = itemView.findViewById(R.id.line_stars);
            delPict = itemView.findViewById(R.id.delPic);
            linear_alert_list_label = itemView.findViewById(R.id.linear_alert_list_label);
            alert_list_label = itemView.findViewById(R.id.alert_list_label);
            label_widget = itemView.findViewById(R.id.label_widget);
            list_ripple_background = itemView.findViewById(R.id.list_ripple_background);
            this.onListListener = onListListener;
            // The listeners sit on itemView, so the v passed to onClick and onLongClick is this
            // row's root view, and v.findViewById(R.id.delPic) finds the same view as delPict.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        /**
         * In selection mode a click toggles the row. The delete icon being shown means the row is
         * selected. isShown is true only when the icon and all its ancestors are visible.
         */
        @Override
        public void onClick(View v) {

            if (noteActivity.isChecked)
            {
                if (delPict.isShown())
                {
                    // Deselecting undoes each step of selecting: the view leaves listView, the
                    // icon hides, the multi-select background returns and the note leaves the
                    // shared selection list.
                    listView.remove(v);
                    v.findViewById(R.id.delPic).setVisibility(View.GONE);
                    v.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_multi));
                    // The note is taken from noteActivity.modelList, not from the adapter's
                    // modelLists; the reference check in onBindViewHolder only matches when both
                    // lists hold the same objects at the same positions.
                    noteActivity.listMultiSelectList.remove(noteActivity.modelList.get(getAdapterPosition()));
                    // The count is turned into a String first, because TextView.setText(int) would
                    // treat an int as a string resource id.
                    noteActivity.textMultiCount.setText(""+ noteActivity.listMultiSelectList.size());
                } else
                {
                    listView.add(v);
                    v.findViewById(R.id.delPic).setVisibility(View.VISIBLE);
                    v.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_long_click));
                    noteActivity.listMultiSelectList.add(noteActivity.modelList.get(getAdapterPosition()));
                    noteActivity.textMultiCount.setText(""+ noteActivity.listMultiSelectList.size());
                }
            }

            // The listener is told about every click, both in and out of selection mode, after any
            // toggle has been applied.
            onListListener.onListClick(getAdapterPosition());

    }
    @Override
    public boolean onLongClick(View v) {
            // A long click marks a row only outside selection mode; inside it, the long press does
            // nothing here.
            if (!noteActivity.isChecked) {
                listView.add(v);
                v.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_long_click));
                v.findViewById(R.id.delPic).setVisibility(View.VISIBLE);
                noteActivity.listMultiSelectList.add(noteActivity.modelList.get(getAdapterPosition()));
                noteActivity.textMultiCount.setText("" + noteActivity.listMultiSelectList.size());
                // The listener hears of the long click only after the row and the shared selection
                // list already reflect it.
                onListListener.onLongListClick(getAdapterPosition());
        }
        // Returning true consumes the long press in every case, so Android does not also deliver a
        // click for the same touch.
        return true;
    }
}



    /**
     * Callbacks to the host, both given the adapter position of the touched row: onListClick fires
     * on every click, and onLongListClick fires only for a long click outside selection mode.
     */
    public interface OnListListener
    {
        void onListClick(int position);
        void onLongListClick(int position);
    }
}
