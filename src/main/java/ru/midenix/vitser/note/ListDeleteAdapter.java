/*
 * Binds a list of ModelList records to RecyclerView cards shown inside DeleteActivity. Each card
 * shows the record's name, a preview of its first five checklist items with done or open marks, up
 * to five importance stars and a background colour. onCreateViewHolder inflates the model_list
 * layout and wraps it in ElementHolder, which caches the child views and reports taps to
 * OnListDeleteListener by adapter position. onBindViewHolder sets visibility, icons and
 * strike-through again on every bind, because holders are recycled, then starts staggered entry
 * animations. dataChanged swaps in a new list and rebinds every card.
 */
package ru.midenix.vitser.note;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Random;

public class ListDeleteAdapter extends RecyclerView.Adapter<ListDeleteAdapter.ElementHolder>{

    /**
     * Records currently shown, held by reference as given. Each supplies name, list (its checklist
     * items), color and importance, and each record is one card.
     */
    List<ModelList> modelLists;

    /**
     * Serves as the Context for loading options, for resources and for animations on every bind.
     */
    DeleteActivity deleteActivity;
    /**
     * Passed to every ElementHolder so that a tap can be reported by position.
     */
    OnListDeleteListener onListDeleteListener;

    /**
     * Stores all three references unchanged. The list must not be null, because getItemCount calls
     * size() on it.
     */
    public ListDeleteAdapter(List<ModelList> modelLists, DeleteActivity deleteActivity, OnListDeleteListener onListDeleteListener){
        this.modelLists = modelLists;
        this.deleteActivity = deleteActivity;
        this.onListDeleteListener = onListDeleteListener;
    }

    /**
     * Replaces the backing list and calls notifyDataSetChanged. That rebinds every visible card,
     * so entry animations play again and, when random colours are on, new tints are picked.
     */
    public void dataChanged(List<ModelList> modelLists){
        this.modelLists = modelLists;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts records only; the items inside a record never add rows.
        return modelLists.size();
    }

    /**
     * The five size checks below run in order and do not exclude each other. Every block whose
     * length check passes runs and rewrites the rows before it with the same values. The first
     * check that fails hides its own row and all later ones. Example with three items: the >=1,
     * >=2 and >=3 blocks show rows 1 to 3, the >=4 check fails and hides rows 4 and 5, and the >=5
     * check hides row 5 again. Items past the fifth are never shown.
     */
    @Override
    public void onBindViewHolder(@NonNull ListDeleteAdapter.ElementHolder holder, int position) {

        holder.textTitle.setText(modelLists.get(position).name);

        // Row 1 shows the first item. Because stage is read with Boolean.parseBoolean, only "true"
        // in any letter case counts as done. null, empty or any other text gets the empty-circle
        // icon.
        if (modelLists.get(position).list.size() >= 1) {
            holder.linear_element.setVisibility(View.VISIBLE);
            holder.textElement.setText(modelLists.get(position).list.get(0).text);

            // A done item gets the check icon, and the strike-through bit is OR-ed into the
            // existing paint flags so that other flags stay as they are.
            if (Boolean.parseBoolean(modelLists.get(position).list.get(0).stage)) {
                holder.image_element.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.image_element.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                // Only the strike-through flag is cleared. A recycled TextView would otherwise
                // keep the strike from a done item it showed earlier.
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            // An empty list hides row 1 here. The else branch of the >=2 check below then hides
            // rows 2 to 5, so the card shows no items.
            holder.linear_element.setVisibility(View.GONE);
        }

        // Row 1 gets the same text and state as in the block above and stays visible from that
        // block. This block adds row 2.
        if (modelLists.get(position).list.size() >= 2){
            holder.textElement.setText(modelLists.get(position).list.get(0).text);
            holder.textElement2.setText(modelLists.get(position).list.get(1).text);
            holder.linear_element2.setVisibility(View.VISIBLE);

            if (Boolean.parseBoolean(modelLists.get(position).list.get(0).stage)) {
                holder.image_element.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.image_element.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(position).list.get(1).stage)) {
                holder.image_element2.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement2.setPaintFlags(holder.textElement2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.image_element2.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement2.setPaintFlags(holder.textElement2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            // With fewer than two items, rows 2 to 5 are hidden. Row 1 (linear_element) is hidden
            // only when the list has no items.
            holder.linear_element2.setVisibility(View.GONE);
            holder.linear_element3.setVisibility(View.GONE);
            holder.linear_element4.setVisibility(View.GONE);
            holder.linear_element5.setVisibility(View.GONE);
        }

        // Three or more items add row 3, and rows 1 and 2 are written again with the same values.
        if (modelLists.get(position).list.size() >= 3){
            holder.textElement.setText(modelLists.get(position).list.get(0).text);
            holder.textElement2.setText(modelLists.get(position).list.get(1).text);
            holder.textElement3.setText(modelLists.get(position).list.get(2).text);
            holder.linear_element2.setVisibility(View.VISIBLE);
            holder.linear_element3.setVisibility(View.VISIBLE);

            if (Boolean.parseBoolean(modelLists.get(position).list.get(0).stage)) {
                holder.image_element.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.image_element.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(position).list.get(1).stage)) {
                holder.image_element2.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement2.setPaintFlags(holder.textElement2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.image_element2.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement2.setPaintFlags(holder.textElement2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(position).list.get(2).stage)) {
                holder.image_element3.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement3.setPaintFlags(holder.textElement3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.image_element3.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement3.setPaintFlags(holder.textElement3.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            // Fewer than three items: rows 3 to 5 are hidden, and row 2 keeps whatever the >=2
            // check set.
            holder.linear_element3.setVisibility(View.GONE);
            holder.linear_element4.setVisibility(View.GONE);
            holder.linear_element5.setVisibility(View.GONE);
        }

        // Four or more items add row 4; rows 1 to 3 are rewritten unchanged.
        if (modelLists.get(position).list.size() >= 4){
            holder.textElement.setText(modelLists.get(position).list.get(0).text);
            holder.textElement2.setText(modelLists.get(position).list.get(1).text);
            holder.textElement3.setText(modelLists.get(position).list.get(2).text);
            holder.textElement4.setText(modelLists.get(position).list.get(3).text);
            holder.linear_element2.setVisibility(View.VISIBLE);
            holder.linear_element3.setVisibility(View.VISIBLE);
            holder.linear_element4.setVisibility(View.VISIBLE);

            if (Boolean.parseBoolean(modelLists.get(position).list.get(0).stage)) {
                holder.image_element.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.image_element.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(position).list.get(1).stage)) {
                holder.image_element2.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement2.setPaintFlags(holder.textElement2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.image_element2.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement2.setPaintFlags(holder.textElement2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(position).list.get(2).stage)) {
                holder.image_element3.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement3.setPaintFlags(holder.textElement3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.image_element3.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement3.setPaintFlags(holder.textElement3.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(position).list.get(3).stage)) {
                holder.image_element4.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement4.setPaintFlags(holder.textElement4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.image_element4.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement4.setPaintFlags(holder.textElement4.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            // Fewer than four items: rows 4 and 5 are hidden.
            holder.linear_element4.setVisibility(View.GONE);
            holder.linear_element5.setVisibility(View.GONE);
        }

        // Five or more items fill all five rows. A sixth item or later is ignored.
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

            if (Boolean.parseBoolean(modelLists.get(position).list.get(0).stage)) {
                holder.image_element.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.image_element.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement.setPaintFlags(holder.textElement.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(position).list.get(1).stage)) {
                holder.image_element2.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement2.setPaintFlags(holder.textElement2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.image_element2.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement2.setPaintFlags(holder.textElement2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(position).list.get(2).stage)) {
                holder.image_element3.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement3.setPaintFlags(holder.textElement3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.image_element3.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement3.setPaintFlags(holder.textElement3.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(position).list.get(3).stage)) {
                holder.image_element4.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement4.setPaintFlags(holder.textElement4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.image_element4.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement4.setPaintFlags(holder.textElement4.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (Boolean.parseBoolean(modelLists.get(position).list.get(4).stage)) {
                holder.image_element5.setBackgroundResource(R.drawable.ic_ok_check);
                holder.textElement5.setPaintFlags(holder.textElement5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.image_element5.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                holder.textElement5.setPaintFlags(holder.textElement5.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            // Fewer than five items: row 5 is hidden. Hidden rows keep the text and icons from
            // whatever they showed last.
            holder.linear_element5.setVisibility(View.GONE);
        }

        // Options are read from storage again on each bind. The loaded list must hold at least one
        // entry, because get(0) on an empty list throws IndexOutOfBoundsException.
        List<ModelOptions> modelOptions = new SQLIteOptions(deleteActivity).loadOptions();

        // When colorNote parses as true, every card gets a random pale tint and its stored color
        // is not used.
        if (Boolean.parseBoolean(modelOptions.get(0).colorNote)) {

            // A new Random is made on each bind, so the same card can get a different tint every
            // time it is rebound.
            Random random = new Random();

            int startRed = Color.red(Color.WHITE);
            int startGreen = Color.green(Color.WHITE);
            int startBlue = Color.blue(Color.WHITE);
            // Each channel is averaged with 255 from white, which gives 127 to 255.
            int endRed = (startRed + random.nextInt(256)) / 2;
            int endGreen = (startGreen + random.nextInt(256)) / 2;
            int endBlue = (startBlue + random.nextInt(256)) / 2;

            // Example: if nextInt returns 100 for red, endRed = (255 + 100) / 2 = 177 with integer
            // division. An alpha of 20 out of 255 leaves the tint nearly transparent.
            // setBackgroundColor also replaces any ripple drawable that an earlier bind put on
            // this recycled view.
            holder.list_ripple_background.setBackgroundColor(Color.argb(20, endRed, endGreen, endBlue));

        } else {
            // Maps the stored colour name to the ripple drawable with the same suffix. The empty
            // string and every unknown name fall back to ripple_note_basik. A null color would
            // throw NullPointerException, because a switch on a String dereferences it.
            switch (modelLists.get(position).color) {
                case "rozoviy2":
                    holder.list_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_rozoviy2));
                    break;
                case "bordoviy":
                    holder.list_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_bordoviy));
                    break;
                case "yellow":
                    holder.list_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_yellow));
                    break;
                case "yellow1":
                    holder.list_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_yellow1));
                    break;
                case "yellow2":
                    holder.list_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_yellow2));
                    break;
                case "green":
                    holder.list_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_green));
                    break;
                case "green1":
                    holder.list_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_green1));
                    break;
                case "green2":
                    holder.list_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_green2));
                    break;
                case "lazur":
                    holder.list_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_lazur));
                    break;
                case "lazur1":
                    holder.list_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_lazur1));
                    break;
                case "lazur2":
                    holder.list_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_lazur2));
                    break;
                case "blue":
                    holder.list_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_blue));
                    break;
                case "blue1":
                    holder.list_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_blue1));
                    break;
                case "blue2":
                    holder.list_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_blue2));
                    break;
                case "bezheviy":
                    holder.list_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_bezheviy));
                    break;
                case "":
                    holder.list_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_basik));
                    break;
                default:
                    holder.list_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_basik));
                    break;
            }
        }

        // importance is the star count as a string: "0" hides all five stars, and "n" shows stars
        // 1 to n and hides the rest. Any other value matches no branch and leaves the stars as the
        // recycled view last had them.
        if (modelLists.get(position).importance.equals("0")){
            holder.star1.setVisibility(View.GONE);
            holder.star2.setVisibility(View.GONE);
            holder.star3.setVisibility(View.GONE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);

        } else if (modelLists.get(position).importance.equals("1")){
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.GONE);
            holder.star3.setVisibility(View.GONE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);

        } else if (modelLists.get(position).importance.equals("2")){

            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.GONE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);
        } else if (modelLists.get(position).importance.equals("3")){

            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.VISIBLE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);
        } else if (modelLists.get(position).importance.equals("4")){

            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.VISIBLE);
            holder.star4.setVisibility(View.VISIBLE);
            holder.star5.setVisibility(View.GONE);
        } else if (modelLists.get(position).importance.equals("5")){
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.VISIBLE);
            holder.star4.setVisibility(View.VISIBLE);
            holder.star5.setVisibility(View.VISIBLE);
        }

        // The delete marker is shown on every card, whatever the record's contents.
        holder.deleteNoteLabel.setVisibility(View.VISIBLE);
        // Each animation call gets the view, an animation name and a value. The title fades in
        // with the value 1000.
        new Animation().animationsView(deleteActivity.getApplicationContext(), holder.textTitle,"alpha_open", 1000);

        // This adapter never sets the visibility of linear_alert_list_label, so the label animates
        // only when the inflated layout or an earlier change left it visible.
        if (holder.linear_alert_list_label.getVisibility() == View.VISIBLE){
            new Animation().animationsView(deleteActivity.getApplicationContext(), holder.linear_alert_list_label, "alpha_open", 1000);
        }
        // Stars animate as a chain: a star is checked only if the one before it is visible, which
        // matches how the importance block shows stars 1 to n. Star k gets the value 250 + 250·k,
        // from 500 for star 1 to 1500 for star 5. line_stars gets an "opens" call with the same
        // value for each visible star.
        if (holder.star1.getVisibility() == View.VISIBLE) {
            new Animation().animationsView(deleteActivity.getApplicationContext(), holder.star1, "opens_rotate", 500);
            new Animation().animationsView(deleteActivity.getApplicationContext(), holder.line_stars, "opens", 500);
            if (holder.star2.getVisibility() == View.VISIBLE) {
                new Animation().animationsView(deleteActivity.getApplicationContext(), holder.star2, "opens_rotate", 750);
                new Animation().animationsView(deleteActivity.getApplicationContext(), holder.line_stars, "opens", 750);
                if (holder.star3.getVisibility() == View.VISIBLE) {
                    new Animation().animationsView(deleteActivity.getApplicationContext(), holder.star3, "opens_rotate", 1000);
                    new Animation().animationsView(deleteActivity.getApplicationContext(), holder.line_stars, "opens", 1000);
                    if (holder.star4.getVisibility() == View.VISIBLE) {
                        new Animation().animationsView(deleteActivity.getApplicationContext(), holder.star4, "opens_rotate", 1250);
                        new Animation().animationsView(deleteActivity.getApplicationContext(), holder.line_stars, "opens", 1250);
                        if (holder.star5.getVisibility() == View.VISIBLE) {
                            new Animation().animationsView(deleteActivity.getApplicationContext(), holder.star5, "opens_rotate", 1500);
                            new Animation().animationsView(deleteActivity.getApplicationContext(), holder.line_stars, "opens", 1500);
                        }
                    }
                }
            }
        } else {
            // With no visible stars, line_stars still gets one "opens" call, with 1000.
            new Animation().animationsView(deleteActivity.getApplicationContext(), holder.line_stars,"opens", 1000);
        }

        // Row 1 is animated without a visibility check, so it is animated even when it is GONE for
        // an empty list. Rows 2 to 5 animate only when visible, with the values 750, 900, 1050 and
        // 1200.
        new Animation().animationsView(deleteActivity.getApplicationContext(), holder.linear_element,"come_from_the_left", 500);
        if (holder.linear_element2.getVisibility() == View.VISIBLE) {
            new Animation().animationsView(deleteActivity.getApplicationContext(), holder.linear_element2, "come_from_the_left", 750);
        }
        if (holder.linear_element3.getVisibility() == View.VISIBLE) {
            new Animation().animationsView(deleteActivity.getApplicationContext(), holder.linear_element3, "come_from_the_left", 900);
        }
        if (holder.linear_element4.getVisibility() == View.VISIBLE) {
            new Animation().animationsView(deleteActivity.getApplicationContext(), holder.linear_element4, "come_from_the_left", 1050);
        }
        if (holder.linear_element5.getVisibility() == View.VISIBLE) {
            new Animation().animationsView(deleteActivity.getApplicationContext(), holder.linear_element5, "come_from_the_left", 1200);
        }
    }

    /**
     * Every card uses the model_list layout, and viewType is ignored. attachToRoot is false
     * because RecyclerView adds the view to the parent itself.
     */
    @NonNull
    @Override
    public ElementHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ElementHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.model_list, parent, false), onListDeleteListener);
    }

    /**
     * Caches the card's child views once per inflation so that binding does not repeat
     * findViewById, and acts as the card's click listener. As a non-static inner class it also
     * keeps a reference to its adapter.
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
        ImageView delPict;
        TextView line_stars;
        ImageView deleteNoteLabel;
        LinearLayout linear_alert_list_label;
        TextView alert_list_label;

        /**
         * Target of both the random tint and the ripple drawable chosen from the record's color.
         */
        LinearLayout list_ripple_background;

        /**
         * The listener given by the adapter. onClick calls it with the tapped position.
         */
        OnListDeleteListener onListDeleteListener;

        /**
         * Looks up each child by id in the model_list layout. An id missing from that layout
         * leaves its field null, and the field then fails when it is used during bind.
         */
        public ElementHolder(@NonNull View itemView, OnListDeleteListener onListDeleteListener) {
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
            delPict = itemView.findViewById(R.id.delPic);
            line_stars = itemView.findViewById(R.id.line_stars);
            deleteNoteLabel = itemView.findViewById(R.id.imageDeletePictureNote);
            linear_alert_list_label = itemView.findViewById(R.id.linear_alert_list_label);
            alert_list_label = itemView.findViewById(R.id.alert_list_label);
            list_ripple_background = itemView.findViewById(R.id.list_ripple_background);

            this.onListDeleteListener = onListDeleteListener;

            // The whole card is the click target, and the holder itself handles the click.
            itemView.setOnClickListener(this);
        }

        /**
         * getAdapterPosition gives the card's current position and can be RecyclerView.NO_POSITION
         * (-1) while a data change is still pending. The value goes to the listener without a
         * check.
         */
        @Override
        public void onClick(View v) {
            onListDeleteListener.onListClick(getAdapterPosition());
        }
    }

    /**
     * Implemented by the adapter's owner to react to a tapped card, identified only by its adapter
     * position.
     */
    public interface OnListDeleteListener{
        void onListClick(int position);
    }
}
