/*
 * Binds checklist notes to RecyclerView rows for the widget configuration screen. Each row shows a
 * title, up to five checklist entries with check icons and strike-through, a star line for
 * importance, a background picked by color name, an optional reminder label, and a mark when
 * widget data exists for the note. onCreateViewHolder inflates model_list and gives each
 * ElementHolder the adapter's OnListListener, so a tap reports the row's adapter position back.
 * onBindViewHolder reads the ModelList at that position and creates new SQLite helper objects on
 * each bind for options, widget data and reminder lookups. dataChanged is how outside code either
 * swaps the data ("null") or resets the views kept in listView ("delete").
 */
package ru.midenix.vitser.note;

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

public class ListAdapterWidget extends RecyclerView.Adapter<ListAdapterWidget.ElementHolder>{

    /**
     * Backing data for getItemCount and every bind, indexed by adapter position; only dataChanged
     * with "null" replaces it after construction.
     */
    List<ModelList> modelLists;
    /**
     * Views that the "delete" action resets in dataChanged; each non-null entry gets its delete
     * icon hidden and the basic background back, then the list is emptied.
     */
    List<View> listView = new ArrayList<>();
    /**
     * Supplies resources, the context for the SQLite helpers and the system 24-hour setting used
     * by dateNotification.
     */
    WidgetActivityConfigureActivity noteActivity;
    OnListListener onListListener;

    /**
     * The given list is stored by reference, not copied, so later changes the caller makes to it
     * show up only after a notify.
     */
    public ListAdapterWidget(List<ModelList> modelLists, WidgetActivityConfigureActivity noteActivity, OnListListener onListListener) {
        this.modelLists = modelLists;
        this.noteActivity = noteActivity;
        this.onListListener = onListListener;
    }
    /**
     * Receives the adapter position of the tapped row, as read by ElementHolder.onClick.
     */
    public interface OnListListener{
        void onListClick(int position);
    }

    /**
     * The action must be non-null, because equals is called on it. "delete" ignores the modelLists
     * argument and only restores the collected views, without notifying the adapter. "null" is the
     * literal string, not a null reference: it replaces the backing list and redraws every row.
     * Any other action string changes nothing.
     */
    public void dataChanged(List<ModelList> modelLists, String action){
        if (action.equals("delete")){
            if (listView.size() != 0){
                for(int i = 0; i <= listView.size()-1; i++){
                    // Null entries are skipped, so a list with gaps is still walked to the end.
                    if (listView.get(i) != null){
                        listView.get(i).findViewById(R.id.delPic).setVisibility(View.GONE);
                        listView.get(i).setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_basik));
                    }

                }
                // Cleared so the next "delete" does not reset the same views again.
                listView.clear();
            }

            // Returning here keeps a "delete" from also reaching the data swap below.
            return;
        }
        if (action.equals("null")){
            this.modelLists = modelLists;
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up every view of model_list once per inflated row, so binds reuse these references
     * instead of searching again. The five groups of row container, text and check image, numbered
     * 1 to 5, show list entries 0 to 4.
     */
    public class ElementHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView star1;
        ImageView star2;
        ImageView star3;
        ImageView star4;
        ImageView star5;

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

        TextView line_stars;
        ImageView delPict;

        LinearLayout list_ripple_background;

        LinearLayout linear_alert_list_label;
        TextView alert_list_label;

        ImageView label_widget;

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
            delPict= itemView.findViewById(R.id.delPic);
            list_ripple_background = itemView.findViewById(R.id.list_ripple_background);

            linear_alert_list_label = itemView.findViewById(R.id.linear_alert_list_label);
            alert_list_label = itemView.findViewById(R.id.alert_list_label);

            label_widget = itemView.findViewById(R.id.label_widget);
            // Each holder keeps the listener it was built with; onCreateViewHolder passes the
            // adapter's own listener, so every row reports to the same place.
            this.onListListener = onListListener;
            // The whole row is the click target, not only the text or the icons.
            itemView.setOnClickListener(this);

        }
        OnListListener onListListener;

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the holder is no
            // longer tied to a data item; that value reaches the listener unchanged.
            onListListener.onListClick(getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public ElementHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout parameters of the root are kept.
        return new ElementHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.model_list, parent, false), onListListener);
    }
    /**
     * Turns a stored reminder time in the form "dd.MM.yyyy, HH:mm:ss" into a short label without
     * the year and seconds. With the 24-hour setting, 14:30:05 becomes "14:30"; otherwise hh and
     * the marker give "02:30" followed by the locale's PM text. Both formatters use the default
     * locale, so the month abbreviation follows it too.
     */
    public String dateNotification(String date){
        SimpleDateFormat strDate = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        SimpleDateFormat strDate24 = null;
        // The app context's 24-hour setting is read on each call, so a change in system settings
        // shows up on the next bind.
        if (DateFormat.is24HourFormat(noteActivity.getApplicationContext())){
            strDate24 = new SimpleDateFormat("dd MMM, HH:mm");
        }else {
            strDate24 = new SimpleDateFormat("dd MMM, hh:mm a");
        }
        Date date0 = null;
        try
        {
            date0 = strDate.parse(date);
        }
        catch ( ParseException e )
        {
            e.printStackTrace();
        }
        return strDate24.format(date0);
    }
    /**
     * Every section sets both the shown and the hidden state of its views, because holders are
     * recycled and would otherwise keep what they showed for another note. The order matters:
     * entries, widget mark, background, stars and reminder first, then the animations, which read
     * the visibilities those sections just set.
     */
    @Override
    public void onBindViewHolder(@NonNull ElementHolder holder, int position) {
        holder.textTitle.setText(modelLists.get(position).name);

        // Row 1 is filled here, and linear_element is hidden when the list is empty so a recycled
        // holder doesn't keep what it showed last.
        if (modelLists.get(position).list.size() >= 1){
            holder.linear_element.setVisibility(View.VISIBLE);
            holder.textElement.setText(modelLists.get(position).list.get(0).text);

            // Boolean.parseBoolean is true only for "true" in any letter case; any other stage,
            // including null, draws the unchecked icon and clears the strike-through.
            if(Boolean.parseBoolean(modelLists.get(position).list.get(0).stage)){
                holder.image_element.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                holder.image_element.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                // Only the strike-through flag is cleared, the other paint flags are kept. The
                // holder is recycled, so the unchecked branch has to clear what an earlier bind
                // may have set.
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }else {
            holder.linear_element.setVisibility(View.GONE);
        }


        // The note's dateTime is the key for the widget data lookup; any returned row shows the
        // widget mark. A new helper object is created on each bind.
        if (new SQLiteWidgetData(noteActivity).loadWidgetData(modelLists.get(position).dateTime).size() != 0){
            holder.label_widget.setVisibility(View.VISIBLE);
        }else {
            holder.label_widget.setVisibility(View.GONE);
        }


        // The entry blocks use growing thresholds and each later block rewrites the rows earlier
        // ones set. For three entries: the first block shows row 1, this one shows row 2, the next
        // shows rows 2 and 3, the fourth-entry block hides rows 4 and 5, and the last hides row 5
        // again. For zero entries, row 1 is hidden above and this block's else hides rows 2 to 5.
        if (modelLists.get(position).list.size() >= 2){
            holder.textElement.setText(modelLists.get(position).list.get(0).text);
            holder.textElement2.setText(modelLists.get(position).list.get(1).text);

            holder.linear_element2.setVisibility(View.VISIBLE);

            if(Boolean.parseBoolean(modelLists.get(position).list.get(0).stage)){
                holder.image_element.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                holder.image_element.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if(Boolean.parseBoolean(modelLists.get(position).list.get(1).stage)){
                holder.image_element2.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement2.setPaintFlags(holder.textElement2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                holder.image_element2.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement2.setPaintFlags(holder.textElement2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }else {
            // Fewer than two entries hides every row after the first; the later else branches hide
            // some of these again, which leaves the same result.
            holder.linear_element2.setVisibility(View.GONE);
            holder.linear_element3.setVisibility(View.GONE);
            holder.linear_element4.setVisibility(View.GONE);
            holder.linear_element5.setVisibility(View.GONE);
        }

        // Row 1 and row 2 are filled again here with the same values the earlier blocks gave them,
        // so any size of 3 or more ends with identical rows 1 and 2.
        if (modelLists.get(position).list.size() >= 3){
            holder.textElement.setText(modelLists.get(position).list.get(0).text);
            holder.textElement2.setText(modelLists.get(position).list.get(1).text);
            holder.textElement3.setText(modelLists.get(position).list.get(2).text);

            holder.linear_element2.setVisibility(View.VISIBLE);
            holder.linear_element3.setVisibility(View.VISIBLE);


            if(Boolean.parseBoolean(modelLists.get(position).list.get(0).stage)){
                holder.image_element.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                holder.image_element.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if(Boolean.parseBoolean(modelLists.get(position).list.get(1).stage)){
                holder.image_element2.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement2.setPaintFlags(holder.textElement2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                holder.image_element2.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement2.setPaintFlags(holder.textElement2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if(Boolean.parseBoolean(modelLists.get(position).list.get(2).stage)){
                holder.image_element3.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement3.setPaintFlags(holder.textElement3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                holder.image_element3.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement3.setPaintFlags(holder.textElement3.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }else {
            holder.linear_element3.setVisibility(View.GONE);
            holder.linear_element4.setVisibility(View.GONE);
            holder.linear_element5.setVisibility(View.GONE);
        }

        // For exactly four entries, this block shows rows 2 to 4 and the next block's else hides
        // row 5.
        if (modelLists.get(position).list.size() >= 4){
            holder.textElement.setText(modelLists.get(position).list.get(0).text);
            holder.textElement2.setText(modelLists.get(position).list.get(1).text);
            holder.textElement3.setText(modelLists.get(position).list.get(2).text);
            holder.textElement4.setText(modelLists.get(position).list.get(3).text);

            holder.linear_element2.setVisibility(View.VISIBLE);
            holder.linear_element3.setVisibility(View.VISIBLE);
            holder.linear_element4.setVisibility(View.VISIBLE);

            if(Boolean.parseBoolean(modelLists.get(position).list.get(0).stage)){
                holder.image_element.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                holder.image_element.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if(Boolean.parseBoolean(modelLists.get(position).list.get(1).stage)){
                holder.image_element2.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement2.setPaintFlags(holder.textElement2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                holder.image_element2.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement2.setPaintFlags(holder.textElement2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if(Boolean.parseBoolean(modelLists.get(position).list.get(2).stage)){
                holder.image_element3.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement3.setPaintFlags(holder.textElement3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            else {
                holder.image_element3.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement3.setPaintFlags(holder.textElement3.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if(Boolean.parseBoolean(modelLists.get(position).list.get(3).stage)){
                holder.image_element4.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement4.setPaintFlags(holder.textElement4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            else {
                holder.image_element4.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement4.setPaintFlags(holder.textElement4.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }else {
            holder.linear_element4.setVisibility(View.GONE);
            holder.linear_element5.setVisibility(View.GONE);
        }

        // Five entries is the most a row can show; entries from index 5 onward are never read.
        if (modelLists.get(position).list.size() >= 5){
            holder.textElement.setText(modelLists.get(position).list.get(0).text);
            holder.textElement2.setText(modelLists.get(position).list.get(1).text);
            holder.textElement3.setText(modelLists.get(position).list.get(2).text);
            holder.textElement4.setText(modelLists.get(position).list.get(3).text);
            holder.textElement5.setText(modelLists.get(position).list.get(4).text);

            holder.linear_element2.setVisibility(View.VISIBLE);
            holder.linear_element3.setVisibility(View.VISIBLE);
            holder.linear_element4.setVisibility(View.VISIBLE);
            holder.linear_element5.setVisibility(View.VISIBLE);


            if(Boolean.parseBoolean(modelLists.get(position).list.get(0).stage)){
                holder.image_element.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                holder.image_element.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if(Boolean.parseBoolean(modelLists.get(position).list.get(1).stage)){
                holder.image_element2.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement2.setPaintFlags(holder.textElement2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            else {
                holder.image_element2.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement2.setPaintFlags(holder.textElement2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if(Boolean.parseBoolean(modelLists.get(position).list.get(2).stage)){
                holder.image_element3.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement3.setPaintFlags(holder.textElement3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            else {
                holder.image_element3.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement3.setPaintFlags(holder.textElement3.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if(Boolean.parseBoolean(modelLists.get(position).list.get(3).stage)){
                holder.image_element4.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement4.setPaintFlags(holder.textElement4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            else {
                holder.image_element4.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement4.setPaintFlags(holder.textElement4.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if(Boolean.parseBoolean(modelLists.get(position).list.get(4).stage)){
                holder.image_element5.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement5.setPaintFlags(holder.textElement5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            else {
                holder.image_element5.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement5.setPaintFlags(holder.textElement5.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }else {
            holder.linear_element5.setVisibility(View.GONE);
        }

        // Reads the first row of the stored options, so loadOptions must return at least one row
        // or get(0) throws IndexOutOfBoundsException.
        boolean colorNote= Boolean.parseBoolean(new SQLIteOptions(noteActivity).loadOptions().get(0).colorNote);
        if (colorNote){
            Random rnd = new Random();
            int color = Color.WHITE;
            int color_red = Color.red(color);
            int color_green = Color.green(color);
            int color_blue = Color.blue(color);
            int corlor_r = rnd.nextInt(256);
            int corlor_g = rnd.nextInt(256);
            int corlor_b = rnd.nextInt(256);
        }else {


            // A switch on a String calls hashCode on it, so color must be non-null. The empty
            // string and any name not listed both get the basic ripple background, so recycled
            // rows always get a background on this path.
            switch (modelLists.get(position).color){

                case "":
                    holder.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_basik));
                    break;
                case "yellow":
                    holder.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_yellow));
                    break;
                case "yellow1":
                    holder.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_yellow1));
                    break;
                case "yellow2":
                    holder.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_yellow2));
                    break;
                case "green":
                    holder.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_green));
                    break;
                case "green1":
                    holder.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_green1));
                    break;
                case "green2":
                    holder.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_green2));
                    break;
                case "lazur":
                    holder.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_lazur));
                    break;
                case "lazur1":
                    holder.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_lazur1));
                    break;
                case "lazur2":
                    holder.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_lazur2));
                    break;
                case "blue":
                    holder.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_blue));
                    break;
                case "blue1":
                    holder.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_blue1));
                    break;
                case "blue2":
                    holder.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_blue2));
                    break;
                case "rozoviy2":
                    holder.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_rozoviy2));
                    break;
                case "bordoviy":
                    holder.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_bordoviy));
                    break;
                case "bezheviy":
                    holder.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_bezheviy));
                    break;
                default:
                    holder.list_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_basik));
                    break;

            }
        }

        // importance is a digit string from "0" to "5", and stars 1 to n are shown in order. For
        // example, "3" shows stars 1 to 3 and hides 4 and 5. Any other value matches no branch, so
        // the stars keep whatever visibility the holder had before, and a null importance throws
        // on equals.
        if (modelLists.get(position).importance.equals("0")){
            holder.star1.setVisibility(View.GONE);
            holder.star2.setVisibility(View.GONE);
            holder.star3.setVisibility(View.GONE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);
        }else if (modelLists.get(position).importance.equals("1")){
            holder.star1.setVisibility(View.VISIBLE);

            holder.star2.setVisibility(View.GONE);
            holder.star3.setVisibility(View.GONE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);
        }else if (modelLists.get(position).importance.equals("2")){
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.GONE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);
        }else if (modelLists.get(position).importance.equals("3")){
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.VISIBLE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);
        }else if (modelLists.get(position).importance.equals("4")){
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.VISIBLE);
            holder.star4.setVisibility(View.VISIBLE);
            holder.star5.setVisibility(View.GONE);
        }else if (modelLists.get(position).importance.equals("5")){
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.VISIBLE);
            holder.star4.setVisibility(View.VISIBLE);
            holder.star5.setVisibility(View.VISIBLE);
        }

        // A non-null notification key shows the label. The first result of loadNotificationOnce
        // must exist, since get(0) is read directly. "performed" strikes the time through and
        // "waiting" clears the strike-through. Any other state leaves the label's text and flags
        // as they were. Each check and each text load runs its own lookup.
        if (modelLists.get(position).notification != null){
            holder.linear_alert_list_label.setVisibility(View.VISIBLE);
            if (new SQLiteNotification(noteActivity.getApplicationContext()).loadNotificationOnce(modelLists.get(position).notification).get(0).state.equals("performed")){
                holder.alert_list_label.setPaintFlags(holder.alert_list_label.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.alert_list_label.setText(dateNotification(new SQLiteNotification(noteActivity.getApplicationContext()).loadNotificationOnce(modelLists.get(position).notification).get(0).date));
            } else if (new SQLiteNotification(noteActivity.getApplicationContext()).loadNotificationOnce(modelLists.get(position).notification).get(0).state.equals("waiting")) {
                holder.alert_list_label.setPaintFlags(holder.alert_list_label.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                holder.alert_list_label.setText(dateNotification(new SQLiteNotification(noteActivity.getApplicationContext()).loadNotificationOnce(modelLists.get(position).notification).get(0).date));
            }
        }else {
            holder.linear_alert_list_label.setVisibility(View.GONE);
        }




        // The title animation runs on every bind, so a recycled row animates again each time it
        // scrolls back into view.
        new Animation().animationsView(noteActivity.getApplicationContext(), holder.textTitle, "alpha_open",1000);

        // This depends on the reminder section above having already set the label's visibility.
        if (holder.linear_alert_list_label.getVisibility() == View.VISIBLE){
            new Animation().animationsView(noteActivity.getApplicationContext(), holder.linear_alert_list_label, "alpha_open",1000);
        }

        // The stars are checked in nested order, so star n animates only when every star before it
        // is visible, which matches how the importance section shows them. The number passed grows
        // by 250 for each star: importance "3" gives 500, 750 and 1000 to stars 1 to 3, and
        // line_stars is started three times, last with 1000.
        if (holder.star1.getVisibility() == View.VISIBLE){
            new Animation().animationsView(noteActivity.getApplicationContext(), holder.star1, "opens_rotate",500);
            new Animation().animationsView(noteActivity.getApplicationContext(), holder.line_stars, "opens",500);

            if (holder.star2.getVisibility() == View.VISIBLE){
                new Animation().animationsView(noteActivity.getApplicationContext(), holder.star2, "opens_rotate",750);
                new Animation().animationsView(noteActivity.getApplicationContext(), holder.line_stars, "opens",750);

                if (holder.star3.getVisibility() == View.VISIBLE){
                    new Animation().animationsView(noteActivity.getApplicationContext(), holder.star3, "opens_rotate",1000);
                    new Animation().animationsView(noteActivity.getApplicationContext(), holder.line_stars, "opens",1000);

                    if (holder.star4.getVisibility() == View.VISIBLE){
                        new Animation().animationsView(noteActivity.getApplicationContext(), holder.star4, "opens_rotate",1250);
                        new Animation().animationsView(noteActivity.getApplicationContext(), holder.line_stars, "opens",1250);

                        if (holder.star5.getVisibility() == View.VISIBLE){
                            new Animation().animationsView(noteActivity.getApplicationContext(), holder.star5, "opens_rotate",1500);
                            new Animation().animationsView(noteActivity.getApplicationContext(), holder.line_stars, "opens",1500);

                        }

                    }
                }
            }
        }else {
            // With no stars, line_stars still gets one "opens" animation, with the same number the
            // title uses.
            new Animation().animationsView(noteActivity.getApplicationContext(), holder.line_stars, "opens",1000);
        }
        // Row 1 is animated without a visibility check, unlike rows 2 to 5. The numbers for the
        // later rows grow by 150 each, from 750 to 1200, after a step of 250 from row 1.
        new Animation().animationsView(noteActivity.getApplicationContext(), holder.linear_element, "come_from_the_left",500);

        if (holder.linear_element2.getVisibility() == View.VISIBLE)
            new Animation().animationsView(noteActivity.getApplicationContext(), holder.linear_element2, "come_from_the_left",750);

        if (holder.linear_element3.getVisibility() == View.VISIBLE)
            new Animation().animationsView(noteActivity.getApplicationContext(), holder.linear_element3, "come_from_the_left",900);

        if (holder.linear_element4.getVisibility() == View.VISIBLE)
            new Animation().animationsView(noteActivity.getApplicationContext(), holder.linear_element4, "come_from_the_left",1050);

        if (holder.linear_element5.getVisibility() == View.VISIBLE)
            new Animation().animationsView(noteActivity.getApplicationContext(), holder.linear_element5, "come_from_the_left",1200);

    }

    @Override
    public int getItemCount() {
        // Counts the list held now, so after a "null" dataChanged it reflects the new list.
        return modelLists.size();
    }
}
