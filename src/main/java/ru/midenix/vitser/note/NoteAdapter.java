/*
 * Binds a list of notes to RecyclerView rows and tracks which rows are marked in multi-select
 * mode. onCreateViewHolder picks one of three row layouts from a value read through SQLiteDash.
 * onBindViewHolder then fills each row in turn: text, selection marking, widget label, background
 * color, stars, category, photo preview, notification date and entry animations. Selection state
 * is shared with NoteActivity: clicks and long clicks add or remove notes in its listMultiSelect
 * and update textMultiCount, while the clicked row Views are recorded in listView so that
 * dataChanged("delete") can reset them later. Photo JSON is parsed on a background thread, and
 * each UI update it posts first checks the row tag, so a recycled row is not given another note's
 * photo.
 */
package ru.midenix.vitser.note;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteHolder> {
    /**
     * Data source for the rows, kept by reference. dataChanged with "null" replaces it.
     */
    List<ReadNotesUser> list;
    /**
     * Row Views the user has marked through click or long click. Entries are removed when a row is
     * unmarked, and dataChanged("delete") empties the list after resetting each View.
     */
    List<View> listView = new ArrayList<>(); // Локальный список, для хранения View
    NoteActivity noteActivity;
    OnNoteListener mOnNoteListener;
    /**
     * Only element 0 is read, so the list must hold at least one entry before any row is bound.
     * Its colorNote and descriptionNote strings are read with Boolean.parseBoolean, so any value
     * other than "true" (case ignored) counts as off.
     */
    List<ModelOptions> listOptions;
    /**
     * Reassigned with a fresh helper each time onCreateViewHolder runs.
     */
    SQLiteDash sqLiteDash;
    /**
     * Gson target type used to decode a note's photo field, a JSON array of strings, into a
     * List<String> of image URIs.
     */
    Type type = new TypeToken<List<String>>() {}.getType();
    /**
     * Stores the references as given, so changes the activity makes to these lists show up at the
     * next bind.
     */
    public NoteAdapter(List<ReadNotesUser> list, OnNoteListener onNoteListener, NoteActivity noteActivity, List<ModelOptions> listOptions){
        this.list = list;
        mOnNoteListener = onNoteListener;
        this.noteActivity = noteActivity;
        this.listOptions = listOptions;
    }
    public void addItem(int index, String str){

    }

    /**
     * Turns a stored "dd.MM.yyyy, HH:mm:ss" string into a short label that follows the device's
     * 24-hour setting. For example, a time part of 18:30:00 becomes "18:30" or "06:30 PM" after
     * the day and abbreviated month. Both formats use the default locale, so the month text
     * follows it.
     */
    public String dateNotification(String date){
        SimpleDateFormat in = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        SimpleDateFormat out;
        if(DateFormat.is24HourFormat(noteActivity.getApplicationContext())) {
            out = new SimpleDateFormat("dd MMM, HH:mm");
        }else {
            out = new SimpleDateFormat("dd MMM, hh:mm a");
        }

        Date date1 = null;
        try {
            date1 = in.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return out.format(date1);
    }

    // Стандартные методы адаптера
    @Override
    public NoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // loadDash is called up to three times, each time through the same helper. The value "1"
        // selects model_note_3, "2" selects model_note_2 and "3" selects model_note, so the
        // numbering of the first and last layouts is reversed.
        sqLiteDash = new SQLiteDash(noteActivity.getApplicationContext());
        if(sqLiteDash.loadDash().equals("1")) {
            return new NoteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.model_note_3, parent, false), mOnNoteListener);
        }else if(sqLiteDash.loadDash().equals("2")){
            return new NoteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.model_note_2, parent, false), mOnNoteListener);

        }else if(sqLiteDash.loadDash().equals("3")){
            return new NoteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.model_note, parent, false), mOnNoteListener);

        }
        return null;
    }

    //Входные данные в адаптер
    @Override
    public void onBindViewHolder(NoteHolder holder, int position) {
        //Загружаем нужные данные в поля адаптера
        holder.header.setText(list.get(position).header);
        // Both texts are set on every bind; whether the description is visible is decided further
        // down.
        holder.description.setText(list.get(position).description);

        // Отмечаем заметки, выбранные при мультивыборе
        if(noteActivity.listMultiSelect.size() != 0) {
            for (int i = 0; i <= noteActivity.listMultiSelect.size() - 1; i++) {
                if (noteActivity.listMultiSelect.get(i) == list.get(position)) {
                    holder.delPict.setVisibility(View.VISIBLE);
                    holder.itemView.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_long_click));
                    break;
                } else {
                    holder.delPict.setVisibility(View.GONE);
                    holder.itemView.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_multi));
                }
            }
        }else {
            holder.delPict.setVisibility(View.GONE);
        }

        // A note shows the widget label when SQLiteWidgetData returns any rows for its dateTime,
        // which serves as the lookup key.
        if(new SQLiteWidgetData(noteActivity).loadWidgetData(list.get(position).dateTime).size() != 0){
            holder.label_widget.setVisibility(View.VISIBLE);
        }else {
            holder.label_widget.setVisibility(View.GONE);
        }

        // Функция разноцветные заметки
        if(Boolean.parseBoolean(listOptions.get(0).colorNote)){
            Random random = new Random();
            int red = Color.red(Color.WHITE);
            int green = Color.green(Color.WHITE);
            int blue = Color.blue(Color.WHITE);
            holder.note_ripple_background.setBackgroundColor(Color.argb(20, (red + random.nextInt(256)) / 2, (green + random.nextInt(256)) / 2, (blue + random.nextInt(256)) / 2));
        }else {
            // In multi-select mode the note background is not touched, so it keeps whatever the
            // recycled row last had. An empty colorNote and any unknown name both fall back to
            // ripple_note_basik.
            if(!noteActivity.isChecked) {
                switch (list.get(position).colorNote) {
                    case "":
                        holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_basik));
                        break;
                    case "yellow":
                        holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_yellow));
                        break;
                    case "yellow1":
                        holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_yellow1));
                        break;
                    case "yellow2":
                        holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_yellow2));
                        break;
                    case "green":
                        holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_green));
                        break;
                    case "green1":
                        holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_green1));
                        break;
                    case "green2":
                        holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_green2));
                        break;
                    case "lazur":
                        holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_lazur));
                        break;
                    case "lazur1":
                        holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_lazur1));
                        break;
                    case "lazur2":
                        holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_lazur2));
                        break;
                    case "blue":
                        holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_blue));
                        break;
                    case "blue1":
                        holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_blue1));
                        break;
                    case "blue2":
                        holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_blue2));
                        break;
                    case "rozoviy2":
                        holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_rozoviy2));
                        break;
                    case "bordoviy":
                        holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_bordoviy));
                        break;
                    case "bezheviy":
                        holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_bezheviy));
                        break;
                    default:
                        holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_basik));
                        break;
                }
            }
        }

        // Функция скрыть описание, либо если пустое отцентровать заголовок
        if(list.get(position).description.length() == 0){
            holder.description.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.header.getLayoutParams();
            params.setMargins(7, 10, 5, 10);
            holder.header.setLayoutParams(params);
        }else {
            if(Boolean.parseBoolean(listOptions.get(0).descriptionNote)){
                holder.description.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.header.getLayoutParams();
                params.setMargins(7, 10, 5, 10);
                holder.header.setLayoutParams(params);
            }else {
                holder.description.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.header.getLayoutParams();
                params.setMargins(holder.headerMarginLeft, holder.headerMarginTop, holder.headerMarginRight, holder.headerMarginBottom);
                holder.header.setLayoutParams(params);
            }
        }

        // Функция отображение важности заметки
        if(list.get(position).importance.equals("0")){
            holder.star1.setVisibility(View.GONE);
            holder.star2.setVisibility(View.GONE);
            holder.star3.setVisibility(View.GONE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);
        }else if(list.get(position).importance.equals("1")){
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.GONE);
            holder.star3.setVisibility(View.GONE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);
        }else if(list.get(position).importance.equals("2")){
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.GONE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);
        }else if(list.get(position).importance.equals("3")){
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.VISIBLE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);
        }else if(list.get(position).importance.equals("4")){
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.VISIBLE);
            holder.star4.setVisibility(View.VISIBLE);
            holder.star5.setVisibility(View.GONE);
        }else if(list.get(position).importance.equals("5")){
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.VISIBLE);
            holder.star4.setVisibility(View.VISIBLE);
            holder.star5.setVisibility(View.VISIBLE);
        }

        // Функция отображение категория заметки
        if(list.get(position).category.equals("0")){
            holder.catecory_note.setText(R.string.category_4);
        }else if(list.get(position).category.equals(noteActivity.getResources().getString(R.string.category_4))){
            holder.catecory_note.setText(R.string.category_4);
        }else {
            holder.catecory_note.setText(list.get(position).category);
        }

        // Функция фото в заметке
        final ReadNotesUser photoNote = list.get(position);
        holder.itemView.setTag(photoNote);
        // A new thread is started for each bind. Only the Gson parsing runs off the main thread;
        // every view change is posted back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (photoNote.photo != null) {
                    noteActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The photo box is shown before parsing finishes and is hidden again
                            // below if the array turns out to be empty.
                            if (holder.itemView.getTag() != photoNote) return;
                            holder.relative_note_photo_box.setVisibility(View.VISIBLE);
                            holder.photo_top.setVisibility(View.VISIBLE);
                        }
                    });
                    // A stored "[]" decodes to an empty list and takes the branch that hides the
                    // box.
                    List<String> photos = new Gson().fromJson(photoNote.photo, type);
                    if (photos.size() != 0) {
                        noteActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (holder.itemView.getTag() != photoNote) return;
                                // A random photo is picked on each bind, so the preview can change
                                // between binds of the same note. Glide shows delete_photo_two
                                // when a load fails. Exceptions thrown while the load is being set
                                // up fall back to the same image in the catch block.
                                int regenerate_number_photo = regenerateNumberPhoto(photos.size());
                                try {
                                    Glide.with(noteActivity)
                                            .load(Uri.parse(photos.get(regenerate_number_photo)))
                                            .centerCrop()
                                            .error(R.drawable.delete_photo_two)
                                            .into(holder.photo_top);

                                    // The counter shows the total number of photos, not the index
                                    // that was chosen.
                                    holder.text_count_photo.setText(Integer.toString(photos.size()));
                                } catch (Exception e) {
                                    holder.photo_top.setImageResource(R.drawable.delete_photo_two);
                                    holder.text_count_photo.setText(Integer.toString(photos.size()));
                                }
                            }
                        });
                    } else {
                        noteActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (holder.itemView.getTag() != photoNote) return;
                                holder.relative_note_photo_box.setVisibility(View.GONE);
                                holder.photo_top.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    noteActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (holder.itemView.getTag() != photoNote) return;
                            holder.relative_note_photo_box.setVisibility(View.GONE);
                            holder.photo_top.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }).start();

        // Функция отображение уведомления и его статус в заметке
        if(list.get(position).notification != null){
            holder.linear_alert.setVisibility(View.VISIBLE);
            // Reads the first notification row for this id, so at least one row must exist.
            // "performed" strikes the date through. "waiting" clears only the strike-through
            // flag and keeps the other paint flags. Any other state leaves the label
            // as previously bound.
            if(new SQLiteNotification(noteActivity.getApplicationContext()).loadNotificationOnce(list.get(position).notification).get(0).state.equals("performed")) {
                holder.alert_note_label.setPaintFlags(holder.alert_note_label.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The label goes through dateNotification, so the stored notification date must
                // match its "dd.MM.yyyy, HH:mm:ss" input pattern.
                holder.alert_note_label.setText(dateNotification(new SQLiteNotification(noteActivity.getApplicationContext()).loadNotificationOnce(list.get(position).notification).get(0).date));
            }else if(new SQLiteNotification(noteActivity.getApplicationContext()).loadNotificationOnce(list.get(position).notification).get(0).state.equals("waiting")){
                holder.alert_note_label.setPaintFlags(holder.alert_note_label.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                holder.alert_note_label.setText(dateNotification(new SQLiteNotification(noteActivity.getApplicationContext()).loadNotificationOnce(list.get(position).notification).get(0).date));
            }
        }else {
            holder.linear_alert.setVisibility(View.GONE);
        }

        //Анимируем появление не только самой заметки, но и внутренние элементы
        new Animation().animationsView(noteActivity.getApplicationContext(),holder.pict_folder,"alpha_open",1000);
        new Animation().animationsView(noteActivity.getApplicationContext(),holder.catecory_note,"alpha_open",1000);
        // The alert row is animated only when the notification step made it visible.
        if(holder.linear_alert.getVisibility() == View.VISIBLE) {
            new Animation().animationsView(noteActivity.getApplicationContext(), holder.linear_alert, "alpha_open", 1000);
        }
        // The durations grow by 250 ms per star (500, 750, 1000, 1250, 1500). Each visible star
        // gets its own rotate animation, and line_stars is started again with each longer
        // duration. When no stars are shown, line_stars is animated once with 1000 ms.
        if(holder.star1.getVisibility() == View.VISIBLE){
            new Animation().animationsView(noteActivity.getApplicationContext(),holder.star1,"opens_rotate",500);
            new Animation().animationsView(noteActivity.getApplicationContext(),holder.line_stars,"opens",500);
            if(holder.star2.getVisibility() == View.VISIBLE){
                new Animation().animationsView(noteActivity.getApplicationContext(),holder.star2,"opens_rotate",750);
                new Animation().animationsView(noteActivity.getApplicationContext(),holder.line_stars,"opens",750);
                if(holder.star3.getVisibility() == View.VISIBLE){
                    new Animation().animationsView(noteActivity.getApplicationContext(),holder.star3,"opens_rotate",1000);
                    new Animation().animationsView(noteActivity.getApplicationContext(),holder.line_stars,"opens",1000);
                    if(holder.star4.getVisibility() == View.VISIBLE){
                        new Animation().animationsView(noteActivity.getApplicationContext(),holder.star4,"opens_rotate",1250);
                        new Animation().animationsView(noteActivity.getApplicationContext(),holder.line_stars,"opens",1250);
                        if(holder.star5.getVisibility() == View.VISIBLE){
                            new Animation().animationsView(noteActivity.getApplicationContext(),holder.star5,"opens_rotate",1500);
                            new Animation().animationsView(noteActivity.getApplicationContext(),holder.line_stars,"opens",1500);
                        }
                    }
                }
            }
        }else {
            new Animation().animationsView(noteActivity.getApplicationContext(),holder.line_stars,"opens",1000);
        }
        new Animation().animationsView(noteActivity.getApplicationContext(),holder.header,"alpha_open",1000);
        new Animation().animationsView(noteActivity.getApplicationContext(),holder.description,"alpha_open",1000);
    }
    // Возвращает количество элементов в списке
    @Override
    public int getItemCount() {
        // The count follows the current list, so after dataChanged("null") it reflects the new
        // list.
        return list.size();
    }
    // Обновление даных RecyclerView в реалтайм
    public void dataChanged(List<ReadNotesUser> newList, String param){
        if(param.equals("delete")){
            if(listView.size() != 0){
                for(int i = 0; i <= listView.size()-1; i++){
                    if(listView.get(i) != null){
                        listView.get(i).findViewById(R.id.delPic).setVisibility(View.GONE);
                        listView.get(i).setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_basik));
                    }
                }
                listView.clear();
            }
        }else if(param.equals("null")){
            list = newList;
            notifyDataSetChanged();
        }else if(param.equals("refresh")){
            notifyDataSetChanged();
        }
    }
    /**
     * Returns an index in 0..size-1. For size 1 it returns 0 without using Random. For size 4,
     * nextInt(4) yields 0..3. The caller only reaches this with a non-empty list.
     */
    public int regenerateNumberPhoto(int size){
        if(size == 1){
            return 0;
        }else{
            Random rand = new Random();
            int n = rand.nextInt(size);
            if(n > size - 1){
                return size - 1;
            }else {
                return n;
            }
        }

    }

    /**
     * Queries the content resolver for the URI and reads the DATA column of the first row. It
     * returns null when the query returns no cursor or the cursor has no rows. The finally block
     * closes the cursor on every return path.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = noteActivity.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) return null;
        try {
            if (!cursor.moveToFirst()) return null;
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(index);
        } finally {
            cursor.close();
        }
    }
    //Класс созданного ViewHolder
    class NoteHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ImageView star1, star2, star3, star4, star5, delPict;
        TextView header, description, numberNote, alert_note_label, catecory_note, line_stars, text_count_photo;
        ImageView pict_folder, label_widget, photo_top;
        OnNoteListener onNoteListener;
        LinearLayout linear_alert, note_ripple_background;
        RelativeLayout relative_note_photo_box;
        /**
         * These are the header margins as inflated from the layout. onBindViewHolder uses them to
         * restore the header after the fixed margins were applied.
         */
        int headerMarginLeft, headerMarginTop, headerMarginRight, headerMarginBottom;

        public NoteHolder(View itemView, OnNoteListener onNoteListener) {
            super(itemView);

            star1 = itemView.findViewById(R.id.modelNote_star1);
            star2 = itemView.findViewById(R.id.modelNote_star2);
            star3 = itemView.findViewById(R.id.modelNote_star3);
            star4 = itemView.findViewById(R.id.modelNote_star4);
            star5 = itemView.findViewById(R.id.modelNote_star5);
            header = itemView.findViewById(R.id.modelNote_header);
            // The cast requires the header's layout params to be LinearLayout.LayoutParams in each
            // of the three row layouts.
            LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) header.getLayoutParams();
            headerMarginLeft = headerParams.leftMargin;
            headerMarginTop = headerParams.topMargin;
            headerMarginRight = headerParams.rightMargin;
            headerMarginBottom = headerParams.bottomMargin;
            description = itemView.findViewById(R.id.modelNote_description);
            catecory_note = itemView.findViewById(R.id.category_note);
            delPict = itemView.findViewById(R.id.delPic);
            alert_note_label = itemView.findViewById(R.id.alert_note_label);
            numberNote = itemView.findViewById(R.id.numberNote);
            linear_alert = itemView.findViewById(R.id.linear_alert_note_label);
            pict_folder = itemView.findViewById(R.id.pict_folder);
            line_stars = itemView.findViewById(R.id.line_stars);
            label_widget = itemView.findViewById(R.id.label_widget);
            relative_note_photo_box = itemView.findViewById(R.id.relative_note_photo_box);
            text_count_photo = itemView.findViewById(R.id.count_photo);
            photo_top = itemView.findViewById(R.id.photo_note_top);
            note_ripple_background = itemView.findViewById(R.id.note_ripple_background);
            this.onNoteListener = onNoteListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        //Отлавливаем нажатия на элементах recyclerview пункта заметки
        @Override
        public void onClick(View v) {
            // In multi-select mode the click toggles the row. It decides the direction from
            // delPict.isShown(), which is true only when delPict and all its ancestors are
            // visible. onNoteClick is called afterwards whether or not multi-select mode is on.
            if(noteActivity.isChecked){
                if(delPict.isShown()){
                    listView.remove(v);
                    v.findViewById(R.id.delPic).setVisibility(View.GONE);
                    v.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_multi));
                    // The note is found in notesUsersList at the adapter position, so that list
                    // must have the same order as the adapter's list. remove drops the first entry
                    // equal to it.
                    noteActivity.listMultiSelect.remove(noteActivity.notesUsersList.get(getAdapterPosition()));
                    noteActivity.textMultiCount.setText(""+noteActivity.listMultiSelect.size());
                }else {
                    // The isShown check keeps a row from being added twice while it stays marked.
                    listView.add(v);
                    v.findViewById(R.id.delPic).setVisibility(View.VISIBLE);
                    v.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_long_click));

                    noteActivity.listMultiSelect.add(noteActivity.notesUsersList.get(getAdapterPosition()));
                    noteActivity.textMultiCount.setText(""+noteActivity.listMultiSelect.size());
                }
            }
            onNoteListener.onNoteClick(getAdapterPosition());
        }

        //Долгое нажатие
        @Override
        public boolean onLongClick(View v) {
            // Outside multi-select mode a long press marks the row the same way a click does in
            // that mode, then calls onLongNoteClick. It returns true in both cases, so the long
            // press is consumed and no click follows it.
            if(!noteActivity.isChecked) {
                listView.add(v);
                v.findViewById(R.id.delPic).setVisibility(View.VISIBLE);
                v.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_long_click));
                noteActivity.listMultiSelect.add(noteActivity.notesUsersList.get(getAdapterPosition()));
                noteActivity.textMultiCount.setText(""+noteActivity.listMultiSelect.size());
                onNoteListener.onLongNoteClick(getAdapterPosition());
                return true;
            }
            return true;
        }
    }
    //Отлавливаем нажатие элемента в recyclerview для нажатия или долгое нажатие
    public interface OnNoteListener{
        void onNoteClick(int position);
        void onLongNoteClick(int position);
    }
}
