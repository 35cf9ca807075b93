/*
 * Binds ModelPaint items into cards that show a decoded picture, a name and zero to five stars,
 * and runs a multi-select mode shared with NoteActivity. Outside that mode a long press marks a
 * card and starts selection. While noteActivity.isChecked is true, taps toggle marks, keeping the
 * activity's listMultiSelectDrawable and count label in step with the adapter's own list of marked
 * views. dataChanged("delete") clears the marks shown on those views, and each bind redraws a
 * card's mark by checking its item against the activity's selection list.
 */
package ru.midenix.vitser.note;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AdapterPaint extends RecyclerView.Adapter<AdapterPaint.PaintHolder> {
    List<ModelPaint> list;
    NoteActivity noteActivity;
    /**
     * Item views currently shown as marked. Taps and long presses fill it, and only
     * dataChanged("delete") empties it, after undoing the highlight on each view.
     */
    List<View> listView = new ArrayList<>();
    OnPaintListener onPaintListener;

    /**
     * command must be non-null, and any string other than "delete", "null" or "refresh" does
     * nothing. "delete" only unmarks the remembered views and does not rebind; "null" swaps in
     * dataq and rebinds; "refresh" rebinds the current list.
     */
    public void dataChanged(List<ModelPaint> dataq, String command) {
        if (command.equals("delete")) {
            if (listView.size() != 0) {
                for (int v = 0; v <= listView.size() - 1; v++) {
                    if (listView.get(v) != null) {
                        listView.get(v).findViewById(R.id.delPic).setVisibility(View.GONE);
                        listView.get(v).setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_basik));
                    }
                }
                listView.clear();
            }
        } else if (command.equals("null")) {
            list = dataq;
            notifyDataSetChanged();
        } else if (command.equals("refresh")) {
            notifyDataSetChanged();
        }
    }

    public AdapterPaint(List<ModelPaint> list, NoteActivity noteActivity, OnPaintListener onPaintListener) {
        this.list = list;
        this.noteActivity = noteActivity;
        this.onPaintListener = onPaintListener;
    }

    public class PaintHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {


        ImageView pictures;
        TextView text_paint;
        ImageView star1,
                star2,
                star3,
                star4,
                star5;
        TextView line_stars;
        ImageView delPict;
        OnPaintListener onPaintListener;


        public PaintHolder(View itemView, OnPaintListener onPaintListener) {
            super(itemView);
            pictures = itemView.findViewById(R.id.pictures);
            text_paint = itemView.findViewById(R.id.text_paint);
            star1 = itemView.findViewById(R.id.modelNote_star1);
            star2 = itemView.findViewById(R.id.modelNote_star2);
            star3 = itemView.findViewById(R.id.modelNote_star3);
            star4 = itemView.findViewById(R.id.modelNote_star4);
            star5 = itemView.findViewById(R.id.modelNote_star5);
            line_stars = itemView.findViewById(R.id.line_stars);
            delPict = itemView.findViewById(R.id.delPic);
            this.onPaintListener = onPaintListener;

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // In selection mode, the visibility of delPic records whether this card is marked, so
            // a tap flips it. The item is taken from noteActivity.listPaint at this holder's
            // adapter position, so that list must be in the same order as the one bound here.
            if (noteActivity.isChecked == true) {
                if (view.findViewById(R.id.delPic).isShown()) {
                    listView.remove(view);
                    view.findViewById(R.id.delPic).setVisibility(View.GONE);
                    view.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_multi));
                    noteActivity.listMultiSelectDrawable.remove(noteActivity.listPaint.get(getAdapterPosition()));
                    noteActivity.textMultiCount.setText("" + noteActivity.listMultiSelectDrawable.size());
                } else {
                    listView.add(view);
                    view.findViewById(R.id.delPic).setVisibility(View.VISIBLE);
                    view.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_long_click));
                    noteActivity.listMultiSelectDrawable.add(noteActivity.listPaint.get(getAdapterPosition()));
                    noteActivity.textMultiCount.setText("" + noteActivity.listMultiSelectDrawable.size());
                }

            }
            // The listener hears of every tap, in selection mode or not, after the mark state has
            // changed.
            onPaintListener.onPaintClick(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            // Only outside selection mode is the card marked and the listener asked to start
            // selection; otherwise the long press is ignored. Returning true in both cases
            // consumes the event, so no tap follows it.
            if (noteActivity.isChecked != true) {
                listView.add(view);
                view.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_long_click));
                view.findViewById(R.id.delPic).setVisibility(View.VISIBLE);
                noteActivity.listMultiSelectDrawable.add(noteActivity.listPaint.get(getAdapterPosition()));
                noteActivity.textMultiCount.setText("" + noteActivity.listMultiSelectDrawable.size());
                onPaintListener.onPaintLongClick(getAdapterPosition());
            }
            return true;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public PaintHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new PaintHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.model_paint, viewGroup, false), onPaintListener);
    }

    @Override
    public void onBindViewHolder(PaintHolder paintHolder, final int i) {
        BitmapEncoded stringToBitMap = new BitmapEncoded();
        paintHolder.pictures.setImageBitmap(stringToBitMap.stringToBitMap(list.get(i).bitmap));

        // Marks are rebuilt on every bind because holders are recycled, and items are compared by
        // reference. Example: with selection [A, B] while binding B, at d=0 the card is set
        // unmarked with ripple_multi, and at d=1 it matches, is marked and the loop stops. An item
        // that is not selected ends unmarked.
        if (noteActivity.listMultiSelectDrawable.size() != 0) {
            for (int d = 0; d <= noteActivity.listMultiSelectDrawable.size() - 1; d++) {
                if (noteActivity.listMultiSelectDrawable.get(d) == list.get(i)) {
                    paintHolder.delPict.setVisibility(View.VISIBLE);
                    paintHolder.itemView.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_long_click));
                    break;
                } else {
                    paintHolder.delPict.setVisibility(View.GONE);
                    paintHolder.itemView.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_multi));
                }
            }
        } else {
            // With nothing selected, cards get the basic background rather than the selection-mode
            // one.
            paintHolder.delPict.setVisibility(View.GONE);
            paintHolder.itemView.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_basik));
        }


        paintHolder.text_paint.setText(list.get(i).name);

        // importance is a string from "0" to "5" giving how many stars, counting from star1, are
        // shown. Any other string changes no star, so the recycled view's stars remain.
        if (list.get(i).importance.equals("0")) {
            paintHolder.star1.setVisibility(View.GONE);
            paintHolder.star2.setVisibility(View.GONE);
            paintHolder.star3.setVisibility(View.GONE);
            paintHolder.star4.setVisibility(View.GONE);
            paintHolder.star5.setVisibility(View.GONE);
        } else if (list.get(i).importance.equals("1")) {
            paintHolder.star1.setVisibility(View.VISIBLE);
            paintHolder.star2.setVisibility(View.GONE);
            paintHolder.star3.setVisibility(View.GONE);
            paintHolder.star4.setVisibility(View.GONE);
            paintHolder.star5.setVisibility(View.GONE);
        } else if (list.get(i).importance.equals("2")) {
            paintHolder.star1.setVisibility(View.VISIBLE);
            paintHolder.star2.setVisibility(View.VISIBLE);
            paintHolder.star3.setVisibility(View.GONE);
            paintHolder.star4.setVisibility(View.GONE);
            paintHolder.star5.setVisibility(View.GONE);
        } else if (list.get(i).importance.equals("3")) {
            paintHolder.star1.setVisibility(View.VISIBLE);
            paintHolder.star2.setVisibility(View.VISIBLE);
            paintHolder.star3.setVisibility(View.VISIBLE);
            paintHolder.star4.setVisibility(View.GONE);
            paintHolder.star5.setVisibility(View.GONE);
        } else if (list.get(i).importance.equals("4")) {
            paintHolder.star1.setVisibility(View.VISIBLE);
            paintHolder.star2.setVisibility(View.VISIBLE);
            paintHolder.star3.setVisibility(View.VISIBLE);
            paintHolder.star4.setVisibility(View.VISIBLE);
            paintHolder.star5.setVisibility(View.GONE);
        } else if (list.get(i).importance.equals("5")) {
            paintHolder.star1.setVisibility(View.VISIBLE);
            paintHolder.star2.setVisibility(View.VISIBLE);
            paintHolder.star3.setVisibility(View.VISIBLE);
            paintHolder.star4.setVisibility(View.VISIBLE);
            paintHolder.star5.setVisibility(View.VISIBLE);
        }

        Animation anims = new Animation();
        anims.animationsView(noteActivity.getApplicationContext(), paintHolder.text_paint, "alpha_open", 1000);
        anims.animationsView(noteActivity.getApplicationContext(), paintHolder.pictures, "alpha_open", 1000);


        // The nested checks rely on the visible stars always forming a run that starts at star1.
        // Each visible star and line_stars are animated with values that rise by 250 from 500.
        // Example: importance "3" runs star1 at 500, star2 at 750 and star3 at 1000, and
        // line_stars once at each of those values.
        if (paintHolder.star1.getVisibility() == View.VISIBLE) {
            anims.animationsView(noteActivity.getApplicationContext(), paintHolder.star1, "opens_rotate", 500);
            anims.animationsView(noteActivity.getApplicationContext(), paintHolder.line_stars, "opens", 500);
            if (paintHolder.star2.getVisibility() == View.VISIBLE) {
                anims.animationsView(noteActivity.getApplicationContext(), paintHolder.star2, "opens_rotate", 750);
                anims.animationsView(noteActivity.getApplicationContext(), paintHolder.line_stars, "opens", 750);
                if (paintHolder.star3.getVisibility() == View.VISIBLE) {
                    anims.animationsView(noteActivity.getApplicationContext(), paintHolder.star3, "opens_rotate", 1000);
                    anims.animationsView(noteActivity.getApplicationContext(), paintHolder.line_stars, "opens", 1000);
                    if (paintHolder.star4.getVisibility() == View.VISIBLE) {
                        anims.animationsView(noteActivity.getApplicationContext(), paintHolder.star4, "opens_rotate", 1250);
                        anims.animationsView(noteActivity.getApplicationContext(), paintHolder.line_stars, "opens", 1250);
                        if (paintHolder.star5.getVisibility() == View.VISIBLE) {
                            anims.animationsView(noteActivity.getApplicationContext(), paintHolder.star5, "opens_rotate", 1500);
                            anims.animationsView(noteActivity.getApplicationContext(), paintHolder.line_stars, "opens", 1500);
                        }
                    }
                }
            }
        } else {
            // With no stars shown, line_stars is animated once, with 1000.
            anims.animationsView(noteActivity.getApplicationContext(), paintHolder.line_stars, "opens", 1000);
        }
    }

    /**
     * Both callbacks get the holder's adapter position at the time of the event.
     */
    public interface OnPaintListener {
        void onPaintClick(int position);

        void onPaintLongClick(int position);
    }
}
