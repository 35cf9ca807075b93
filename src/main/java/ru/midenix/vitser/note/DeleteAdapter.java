/*
 * Binds a list of notes into RecyclerView rows showing each note's title, text, star rating,
 * category, photo count and background colour, choosing one of three row layouts from a value that
 * SQLiteDash loads. Display options come from the first ModelOptions entry: one turns on a faint
 * random background instead of the note's stored colour, and another hides the description. Each
 * view holder keeps the header margins as inflated, so binding can restore them after a previous
 * note collapsed them. A tap on a row is passed as its adapter position to the
 * OnNoteListenerDelete given to the constructor.
 */
package ru.midenix.vitser.note;

import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DeleteAdapter extends RecyclerView.Adapter<DeleteAdapter.DeleteHolder> {

    /**
     * Notes shown, one row per entry; the reference is stored, not copied, and getItemCount and
     * onBindViewHolder read it directly, so the adapter picks up changes to the caller's list once
     * it is notified.
     */
    List<ReadNotesUser> list;
    OnNoteListenerDelete mOnNoteListenerDelete;
    /**
     * Supplies the application context and resources used while binding, and the context for
     * SQLiteDash.
     */
    DeleteActivity deleteActivity;
    /**
     * Created anew in each onCreateViewHolder call and used only there to pick a layout.
     */
    SQLiteDash sqLiteDash;
    /**
     * Only index 0 is read, for the colorNote and descriptionNote flags stored as text, so the
     * list must hold at least one entry before any row is bound.
     */
    List<ModelOptions> listOptions;
    /**
     * Gson target type for the photo field, which holds a JSON array of strings; the anonymous
     * TypeToken subclass keeps the List<String> argument available at runtime.
     */
    Type type = new TypeToken<List<String>>(){}.getType();

    public DeleteAdapter(List<ReadNotesUser> list, OnNoteListenerDelete OnNoteListenerDelete, DeleteActivity deleteActivity, List<ModelOptions> listOptions){
        this.list = list;
        this.mOnNoteListenerDelete = OnNoteListenerDelete;
        this.deleteActivity = deleteActivity;
        this.listOptions = listOptions;
    }

    public void addItem(int position, String item) {
    }

    @Override
    public DeleteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen each time a holder is created: "1" selects model_delete_note_3, "2"
        // model_delete_note_2 and "3" model_delete_note. Each of these layouts must contain every
        // id DeleteHolder looks up, since binding uses those views without checks.
        sqLiteDash = new SQLiteDash(deleteActivity.getApplicationContext());
        if (sqLiteDash.loadDash().equals("1")) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_delete_note_3, parent, false);
            return new DeleteHolder(view, mOnNoteListenerDelete);
        }else if (sqLiteDash.loadDash().equals("2")) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_delete_note_2, parent, false);
            return new DeleteHolder(view, mOnNoteListenerDelete);
        }else if (sqLiteDash.loadDash().equals("3")) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_delete_note, parent, false);
            return new DeleteHolder(view, mOnNoteListenerDelete);
        }else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(DeleteHolder holder, int position) {
        // The holder may have shown another note before, so the icon, texts, background and header
        // margins are all set again on each bind.
        holder.imagePictureDeleteNote.setImageResource(R.drawable.ic_block_icon);
        ReadNotesUser deleteNote = list.get(position);
        holder.header.setText(deleteNote.header);
        holder.description.setText(deleteNote.description);

        final SimpleDateFormat sdf_my = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        boolean is24HourFormat = DateFormat.is24HourFormat(deleteActivity.getApplicationContext());
        final SimpleDateFormat sdf_device = is24HourFormat
                ? new SimpleDateFormat("dd MMM yy, HH:mm")
                : new SimpleDateFormat("dd MMM yy, hh:mm a");

        // colorNote is stored as text; Boolean.parseBoolean is true only for "true" in any letter
        // case, so any other value, null included, falls through to the note's own colour.
        if (Boolean.parseBoolean(listOptions.get(0).colorNote)){
            Random rnd = new Random();
            int lightnessStep = 256;
            int color = 16777215;
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            // Starting from white, each channel is averaged with a random value from 0 to 255, so
            // it lands between 127 and 255; a random 100 gives (255 + 100) / 2 = 177. Alpha 20
            // keeps the tint faint, and a new colour is drawn on every bind.
            red = (red + rnd.nextInt(lightnessStep)) / 2;
            green = (green + rnd.nextInt(lightnessStep)) / 2;
            blue = (blue + rnd.nextInt(lightnessStep)) / 2;
            holder.note_ripple_background.setBackgroundColor(Color.argb( 20, red, green, blue ));

        }else {
            // Maps the stored colour name to a ripple drawable; the empty string and any unlisted
            // name both get the basic one. Names must match exactly, letter case included.
            switch (deleteNote.colorNote) {
                case "": {
                    holder.note_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_basik));
                } break;
                case "yellow": {
                    holder.note_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_yellow));
                } break;
                case "yellow1": {
                    holder.note_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_yellow1));
                } break;
                case "yellow2": {
                    holder.note_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_yellow2));
                } break;
                case "green": {
                    holder.note_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_green));
                } break;
                case "green1": {
                    holder.note_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_green1));
                } break;
                case "green2": {
                    holder.note_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_green2));
                } break;
                case "lazur": {
                    holder.note_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_lazur));
                } break;
                case "lazur1": {
                    holder.note_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_lazur1));
                } break;
                case "lazur2": {
                    holder.note_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_lazur2));
                } break;
                case "blue": {
                    holder.note_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_blue));
                } break;
                case "blue1": {
                    holder.note_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_blue1));
                } break;
                case "blue2": {
                    holder.note_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_blue2));
                } break;
                case "rozoviy2": {
                    holder.note_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_rozoviy2));
                } break;
                case "bordoviy": {
                    holder.note_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_bordoviy));
                } break;
                case "bezheviy": {
                    holder.note_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_bezheviy));
                } break;
                default: {
                    holder.note_ripple_background.setBackground(deleteActivity.getResources().getDrawable(R.drawable.ripple_note_basik));
                }
            }
        }

        // A note with no text, or any note when the descriptionNote option is "true", hides the
        // description and gives the header fixed margins of 7, 10, 7, 10 pixels. Otherwise the
        // margins saved by the holder are put back, undoing a collapse left on the recycled view
        // by an earlier note.
        if (deleteNote.description.length() == 0){
            holder.description.setVisibility(View.GONE);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.header.getLayoutParams();
            param.setMargins(7, 10, 7, 10);
            holder.header.setLayoutParams(param);
        }else {
            if (Boolean.parseBoolean(listOptions.get(0).descriptionNote)){
                holder.description.setVisibility(View.GONE);
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.header.getLayoutParams();
                param.setMargins(7, 10, 7, 10);
                holder.header.setLayoutParams(param);
            }else {
                holder.description.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.header.getLayoutParams();
                param.setMargins(holder.headerMarginLeft, holder.headerMarginTop, holder.headerMarginRight, holder.headerMarginBottom);
                holder.header.setLayoutParams(param);
            }
        }
        /** RATING **/
        {
            // importance is a digit string from "0" to "5" and shows that many leading stars; a
            // value outside that range changes none of the star views.
            if (deleteNote.importance.equals("0")) {
                holder.star1.setVisibility(View.GONE);
                holder.star2.setVisibility(View.GONE);
                holder.star3.setVisibility(View.GONE);
                holder.star4.setVisibility(View.GONE);
                holder.star5.setVisibility(View.GONE);
            } else if (deleteNote.importance.equals("1")) {
                holder.star1.setVisibility(View.VISIBLE);
                holder.star2.setVisibility(View.GONE);
                holder.star3.setVisibility(View.GONE);
                holder.star4.setVisibility(View.GONE);
                holder.star5.setVisibility(View.GONE);
            } else if (deleteNote.importance.equals("2")) {
                holder.star1.setVisibility(View.VISIBLE);
                holder.star2.setVisibility(View.VISIBLE);
                holder.star3.setVisibility(View.GONE);
                holder.star4.setVisibility(View.GONE);
                holder.star5.setVisibility(View.GONE);
            } else if (deleteNote.importance.equals("3")) {
                holder.star1.setVisibility(View.VISIBLE);
                holder.star2.setVisibility(View.VISIBLE);
                holder.star3.setVisibility(View.VISIBLE);
                holder.star4.setVisibility(View.GONE);
                holder.star5.setVisibility(View.GONE);
            } else if (deleteNote.importance.equals("4")) {
                holder.star1.setVisibility(View.VISIBLE);
                holder.star2.setVisibility(View.VISIBLE);
                holder.star3.setVisibility(View.VISIBLE);
                holder.star4.setVisibility(View.VISIBLE);
                holder.star5.setVisibility(View.GONE);
            } else if (deleteNote.importance.equals("5")) {
                holder.star1.setVisibility(View.VISIBLE);
                holder.star2.setVisibility(View.VISIBLE);
                holder.star3.setVisibility(View.VISIBLE);
                holder.star4.setVisibility(View.VISIBLE);
                holder.star5.setVisibility(View.VISIBLE);
            }
        }
        /** CATEGORY **/
        {
            // Both the stored "0" and the localised text of category_4 show the category_4
            // resource, so that label follows the current language; any other value is shown as
            // stored.
            if (deleteNote.category.equals("0")){
                holder.textCategory.setText(R.string.category_4);
            }else if (deleteNote.category.equals(deleteActivity.getResources().getString(R.string.category_4))) {
                holder.textCategory.setText(R.string.category_4);
            }else {
                holder.textCategory.setText(deleteNote.category);
            }
        }
        {
            /** PHOTO **/
            List<String> listPhots = new ArrayList<String>();
            // A null field, or JSON that Gson fails to parse, leaves an empty photo list.
            if (list.get(position).photo == null){
                listPhots = new ArrayList<>();
            }else {
                try {
                    listPhots = new Gson().fromJson(list.get(position).photo, type);
                }catch (Exception e){
                    listPhots = new ArrayList<>();
                }
            }
            // The photo box with its count is shown only when the list has at least one entry; for
            // three stored strings the count reads 3.
            if (listPhots.size() != 0){
                holder.relative_note_photo_box.setVisibility(View.VISIBLE);
                holder.text_count_photo.setText(Integer.toString(listPhots.size()));
            }else {
                holder.relative_note_photo_box.setVisibility(View.GONE);
            }
        }

        // These calls run on every bind, so a recycled row replays its animations each time it is
        // shown again.
        new Animation().animationsView(deleteActivity.getApplicationContext(), holder.pict_folder , "alpha_open", 1000);
        new Animation().animationsView(deleteActivity.getApplicationContext(), holder.textCategory , "alpha_open", 1000);
        // Stars are animated in order only while each one is visible, and the number passed grows
        // by 250 per star from 500. A rating of 3 passes 500, 750 and 1000, and line_stars is
        // animated once with each of those values; with no stars line_stars gets a single call
        // with 1000.
        if (holder.star1.getVisibility() ==  View.VISIBLE) {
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
        }else {
            new Animation().animationsView(deleteActivity.getApplicationContext(), holder.line_stars, "opens", 1000);
        }

        new Animation().animationsView(deleteActivity.getApplicationContext(), holder.header, "alpha_open", 1000);
        new Animation().animationsView(deleteActivity.getApplicationContext(), holder.description, "alpha_open", 1000);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of one row and forwards clicks; it is built once per inflated layout and
     * reused for many notes.
     */
    class DeleteHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

        ImageView pict_folder;
        ImageView star1;
        ImageView star2;
        ImageView star3;
        ImageView star4;
        ImageView star5;
        TextView header, description;
        TextView line_stars;
        ImageView imagePictureDeleteNote;
        TextView textCategory, text_count_photo;
        LinearLayout note_ripple_background;
        OnNoteListenerDelete onNoteListenerDelete;
        RelativeLayout relative_note_photo_box;
        /**
         * The header margins as the layout defines them, saved before any bind changes them so
         * onBindViewHolder can restore them.
         */
        int headerMarginLeft, headerMarginTop, headerMarginRight, headerMarginBottom;

        public DeleteHolder(View itemView, OnNoteListenerDelete onNoteListenerDelete) {
            super(itemView);
            star1 = itemView.findViewById(R.id.modelDeleteNote_star1);
            star2 = itemView.findViewById(R.id.modelDeleteNote_star2);
            star3 = itemView.findViewById(R.id.modelDeleteNote_star3);
            star4 = itemView.findViewById(R.id.modelDeleteNote_star4);
            star5 = itemView.findViewById(R.id.modelDeleteNote_star5);
            header = itemView.findViewById(R.id.modelDeleteNote_header);
            // The cast requires the header's parent in every row layout to be a LinearLayout.
            LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) header.getLayoutParams();
            headerMarginLeft = headerParams.leftMargin;
            headerMarginTop = headerParams.topMargin;
            headerMarginRight = headerParams.rightMargin;
            headerMarginBottom = headerParams.bottomMargin;
            description = itemView.findViewById(R.id.modelDeleteNote_description);
            imagePictureDeleteNote = itemView.findViewById(R.id.imageDeletePictureNote);
            pict_folder = itemView.findViewById(R.id.pict_folder);
            line_stars = itemView.findViewById(R.id.line_stars);
            relative_note_photo_box = itemView.findViewById(R.id.relative_note_photo_box);
            text_count_photo = itemView.findViewById(R.id.count_photo);

            this.onNoteListenerDelete = onNoteListenerDelete;

            note_ripple_background = itemView.findViewById(R.id.note_ripple_background);

            // The whole row is the click target, handled by onClick below.
            itemView.setOnClickListener(this);

            textCategory = itemView.findViewById(R.id.category_note_delete);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current position, which can differ from the one
            // at bind time after items move, and is RecyclerView.NO_POSITION (-1) while the item
            // is being removed or the adapter is rebuilding.
            onNoteListenerDelete.onNoteClick(getAdapterPosition());
        }
    }
    /**
     * Receives the position of the tapped row from DeleteHolder.onClick.
     */
    public interface OnNoteListenerDelete {
        void onNoteClick(int position);
    }
}
