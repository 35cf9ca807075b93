/*
 * Shows ModelPaint items as cards with a picture, a name, zero to five stars and a delete marker
 * that is always visible. Taps go straight to the listener by adapter position; there is no
 * selection state. Each bind also reads the stored options through SQLIteOptions, and dataChanged
 * replaces the whole list and rebinds every card.
 */
package ru.midenix.vitser.note;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Random;

public class AdapterPaintDelete extends RecyclerView.Adapter<AdapterPaintDelete.PaintHolder> {
    List<ModelPaint> list;
    /**
     * Holds a DeleteActivity, which is the source of the context for options, resources and
     * animations.
     */
    DeleteActivity noteActivity;
    OnPaintListener onPaintListener;


    /**
     * Keeps dataq itself as the backing list, so changes the caller later makes to it show on the
     * next rebind.
     */
    public void dataChanged(List<ModelPaint> dataq) {

        list = dataq;
        notifyDataSetChanged();

    }


    public AdapterPaintDelete(List<ModelPaint> list, DeleteActivity noteActivity, OnPaintListener onPaintListener) {
        this.list = list;
        this.noteActivity = noteActivity;
        this.onPaintListener = onPaintListener;

    }

    public class PaintHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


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
            // The card uses the same model_paint layout as AdapterPaint, but here the marker is
            // looked up by imageDeletePicturePaint, not delPic.
            delPict = itemView.findViewById(R.id.imageDeletePicturePaint);
            this.onPaintListener = onPaintListener;
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Nothing is marked or restyled here; any reaction to a tap lives in the listener.
            onPaintListener.onPaintClick(getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public AdapterPaintDelete.PaintHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new PaintHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.model_paint, viewGroup, false), onPaintListener);
    }

    @Override
    public void onBindViewHolder(AdapterPaintDelete.PaintHolder paintHolder, int i) {
        BitmapEncoded stringToBitMap = new BitmapEncoded();
        paintHolder.pictures.setImageBitmap(stringToBitMap.stringToBitMap(list.get(i).bitmap));
        // Set on every bind so recycled holders always show the marker.
        paintHolder.delPict.setVisibility(View.VISIBLE);


        SQLIteOptions sqLiteOptions = new SQLIteOptions(noteActivity);
        // Options are read again on every bind, and get(0) needs at least one stored row.
        List<ModelOptions> listOptions = sqLiteOptions.loadOptions();


        // colorNote is stored as a string; parseBoolean gives true only for "true", ignoring case.
        if (Boolean.parseBoolean(listOptions.get(0).colorNote)) {
            // Random colour values are computed but never applied
            Random random = new Random();
            int choiceColor = Color.WHITE;
            int red, green, blue;

            red = Color.red(choiceColor);
            green = Color.green(choiceColor);
            blue = Color.blue(choiceColor);

            int redLevel = random.nextInt(256);
            int greenLevel = random.nextInt(256);
            int blueLevel = random.nextInt(256);

            red = redLevel;
            green = greenLevel;
            blue = blueLevel;

        }

        paintHolder.text_paint.setText(list.get(i).name);


        // The same rule applies as in AdapterPaint: "0" to "5" shows that many stars from star1,
        // and any other string changes no star.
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


        // Each visible star in the run from star1 adds one step at a value 250 higher. Example:
        // importance "5" animates the stars at 500, 750, 1000, 1250 and 1500, and line_stars once
        // at each.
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
            // Cards with no stars animate line_stars only once, with 1000.
            anims.animationsView(noteActivity.getApplicationContext(), paintHolder.line_stars, "opens", 1000);
        }
    }

    /**
     * Only taps are reported; this screen has no long-press path.
     */
    public interface OnPaintListener {
        void onPaintClick(int position);
    }
}
