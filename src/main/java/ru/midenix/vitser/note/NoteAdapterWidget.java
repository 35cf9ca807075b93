/*
 * Binds a list of ReadNotesUser records to RecyclerView rows on the widget configuration screen,
 * styling each row from the note's own fields and from the first ModelOptions entry.
 * onCreateViewHolder picks one of three row layouts from the value SQLiteDash stores, and
 * NoteHolder looks up that row's views and saves the header's inflated margins. onBindViewHolder
 * then fills the text, background, stars, category, reminder label and entry animations for one
 * position. A tap on a row goes through NoteHolder.onClick to the OnNoteListenerWidget given to
 * the constructor. dataChanged either swaps in a new list and redraws, or resets the views held in
 * listView.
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

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class NoteAdapterWidget extends RecyclerView.Adapter<NoteAdapterWidget.NoteHolder>

{

    /**
     * Rows shown by the adapter. getItemCount and every bind read it, and dataChanged with "null"
     * replaces it.
     */
    List<ReadNotesUser> list;
    OnNoteListenerWidget mOnNoteListener;
    /**
     * Supplies the resources and the application context used for the database helpers, the clock
     * setting and the animations.
     */
    WidgetActivityConfigureActivity noteActivity;
    /**
     * Created anew on each onCreateViewHolder call to read which row layout is chosen.
     */
    SQLiteDash sqLiteDash;
    /**
     * Only the first entry is read, for its colorNote and descriptionNote flags. The list must
     * therefore hold at least one element before any row is bound.
     */
    List<ModelOptions> listOptions;

    /**
     * Views that dataChanged("delete") resets. That method empties the list afterwards, so each
     * view is reset only once.
     */
    List<View> listView = new ArrayList<>();



    /**
     * Callback for row taps. It receives the adapter position of the tapped row.
     */
    public interface OnNoteListenerWidget

    {

        void onNoteClick (int position);

    }

    /**
     * Stores the arguments by reference. Rows keep reading the list passed here until dataChanged
     * with "null" replaces it.
     */
    public NoteAdapterWidget (List<ReadNotesUser> list,OnNoteListenerWidget onNoteListener, WidgetActivityConfigureActivity activity, List<ModelOptions> listOption)

    {

        this.list = list;
        this.mOnNoteListener=onNoteListener;
        this.noteActivity=activity;
        this.listOptions=listOption;


    }

    public void addItem(int i,String text)

    {



    }

    /**
     * fun selects the action. "delete" hides the delPic image on each tracked view and restores
     * its plain ripple background, leaving the data and listUser untouched. "null" replaces the
     * list with listUser and redraws every row. Any other value does nothing.
     */
    public void dataChanged(List<ReadNotesUser> listUser, String fun)

    {

        if(fun.equals("delete"))

        {

            if(listView.size()!=0)

            {

                for (int i=0; i<=listView.size()-1;i++)

                {

                    if(listView.get(i)!=null)

                    {

                        listView.get(i).findViewById(R.id.delPic).setVisibility(View.GONE);

                        listView.get(i).setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_basik));

                    }

                }
                // Because the list is emptied after the reset, a second "delete" call finds
                // nothing to undo.
                listView.clear();

            }

        }

        else if(fun.equals("null"))

        {

            this.list=listUser;

            // Forces a full rebind, since the new list may differ in size and order from the old
            // one.
            notifyDataSetChanged();

        }


    }

    /**
     * Turns a reminder date stored as "dd.MM.yyyy, HH:mm:ss" into a short label and follows the
     * device's 24-hour setting. For example, a stored time of 14:30:00 shows as "14:30" on a
     * 24-hour clock and as "02:30 PM" otherwise. Month names and the AM/PM marker follow the
     * default locale.
     */
    public String dateNotification(String date)

    {

        SimpleDateFormat inputDateTimeFormatter = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");

        SimpleDateFormat outputDateFormatter;

        if (DateFormat.is24HourFormat(noteActivity.getApplicationContext()))

        {outputDateFormatter = new SimpleDateFormat("dd MMM, HH:mm");}

        else {outputDateFormatter = new SimpleDateFormat("dd MMM, hh:mm a");}

        Date parsedDate = null;
        try

        {
            parsedDate = inputDateTimeFormatter.parse(date);
        }

        catch (ParseException e)

        {e.printStackTrace();}

        return outputDateFormatter.format(parsedDate);

    }

    @Override
    public int getItemCount()

    {return list.size();}

    /**
     * This runs whenever a row is shown or recycled, so most branches set a view both shown and
     * hidden. That clears state a reused holder brings from an earlier note.
     */
    @Override
    public void onBindViewHolder(final NoteHolder holder, final int position)

    {

        holder.header.setText(list.get(position).header);
        holder.description.setText(list.get(position).description);

        // The widget label shows only when SQLiteWidgetData finds at least one record for this
        // note's dateTime, which serves as the lookup key.
        SQLiteWidgetData widgetData = new SQLiteWidgetData(noteActivity);

        if(widgetData.loadWidgetData(list.get(position).dateTime).size()!=0)

        {holder.label_widget.setVisibility(View.VISIBLE);}

        else {holder.label_widget.setVisibility(View.GONE);}


        // When the first option's colorNote reads "true", a random pale colour is computed and the
        // note's stored colour below is not applied. Boolean.parseBoolean treats any text other
        // than "true", in any letter case, as false.
        if(Boolean.parseBoolean(listOptions.get(0).colorNote))

        {

            Random newRandom = new Random();

            // Opaque white has 255 in each component. Averaging it with 0..255 gives
            // 127..255, a pale tone.
            int red = Color.red(Color.WHITE);

            int green = Color.green(Color.WHITE);

            int blue = Color.blue(Color.WHITE);

            int colorPastel_R = (newRandom.nextInt(256) + red) / 2;

            int colorPastel_G = (newRandom.nextInt(256) + green) / 2;

            int colorPastel_B = (newRandom.nextInt(256) + blue) / 2;

        }

        else

        {

            // Works in two steps: the note's colour name maps to a number, and the number then
            // picks a ripple drawable. An empty name, or a name not listed, leaves flag at 0 and
            // gives ripple_note_basik. For example, "green1" gives flag 5 and then
            // ripple_note_green1.
            int flag = 0;

            // colorNote must not be null, because a switch on a null String throws
            // NullPointerException.
            switch (list.get(position).colorNote)

            {

                case "":

                    flag = 0;

                    break;
                case "yellow":

                    flag = 1;

                    break;
                case "yellow1":

                    flag = 2;

                    break;
                case "yellow2":

                    flag = 3;

                    break;
                case "green":

                    flag = 4;

                    break;
                case "green1":

                    flag = 5;

                    break;
                case "green2":

                    flag = 6;

                    break;
                case "lazur":

                    flag = 7;

                    break;
                case "lazur1":

                    flag = 8;

                    break;
                case "lazur2":

                    flag = 9;

                    break;
                case "blue":

                    flag = 10;

                    break;
                case "blue1":

                    flag = 11;

                    break;
                case "blue2":

                    flag = 12;

                    break;
                case "rozoviy2":

                    flag = 13;

                    break;
                case "bordoviy":

                    flag = 14;

                    break;
                case "bezheviy":

                    flag = 15;

                    break;

            }

            switch (flag)

            {

                case 0:

                    holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_basik));

                    break;

                case 1:

                    holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_yellow));

                    break;

                case 2:

                    holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_yellow1));

                    break;

                case 3:

                    holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_yellow2));

                    break;

                case 4:

                    holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_green));

                    break;

                case 5:

                    holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_green1));

                    break;

                case 6:

                    holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_green2));

                    break;

                case 7:

                    holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_lazur));

                    break;

                case 8:

                    holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_lazur1));

                    break;

                case 9:

                    holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_lazur2));

                    break;

                case 10:

                    holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_blue));

                    break;

                case 11:

                    holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_blue1));

                    break;

                case 12:

                    holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_blue2));

                    break;

                case 13:

                    holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_rozoviy2));

                    break;

                case 14:

                    holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_bordoviy));

                    break;

                case 15:

                    holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_bezheviy));

                    break;
                default:

                    holder.note_ripple_background.setBackground(noteActivity.getResources().getDrawable(R.drawable.ripple_note_basik));

                    break;


            }

        }

        // An empty description, or the descriptionNote option set to "true", hides the description
        // and gives the header fixed 10-pixel top and bottom margins so it stands alone. Otherwise
        // the margins NoteHolder saved from the layout are restored, because a recycled holder may
        // still carry the fixed ones.
        if(list.get(position).description.length()==0)

        {

            holder.description.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.header.getLayoutParams();

            layoutParams.setMargins(0, 10, 0, 10);

            holder.header.setLayoutParams(layoutParams);

        }

        else

        if(Boolean.parseBoolean(listOptions.get(0).descriptionNote))

        {

            holder.description.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.header.getLayoutParams();

            layoutParams.setMargins(0, 10, 0, 10);

            holder.header.setLayoutParams(layoutParams);

        }

        else

        {

            holder.description.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.header.getLayoutParams();

            layoutParams.setMargins(holder.headerMarginLeft, holder.headerMarginTop, holder.headerMarginRight, holder.headerMarginBottom);

            holder.header.setLayoutParams(layoutParams);

        }

        // An importance from "0" to "5" shows that many stars, filled from star1 onward. Any other
        // value leaves the stars as the previous binding set them.
        if(list.get(position).importance.equals("0"))

        {
            holder.star1.setVisibility(View.GONE);
            holder.star2.setVisibility(View.GONE);
            holder.star3.setVisibility(View.GONE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);
        }

        else if(list.get(position).importance.equals("1"))

        {
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.GONE);
            holder.star3.setVisibility(View.GONE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);
        }

        else  if(list.get(position).importance.equals("2"))

        {
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.GONE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);
        }

        else if(list.get(position).importance.equals("3"))

        {
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.VISIBLE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);
        }

        else if(list.get(position).importance.equals("4"))

        {
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.VISIBLE);
            holder.star4.setVisibility(View.VISIBLE);
            holder.star5.setVisibility(View.GONE);
        }

        else if(list.get(position).importance.equals("5"))

        {
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.VISIBLE);
            holder.star4.setVisibility(View.VISIBLE);
            holder.star5.setVisibility(View.VISIBLE);
        }

        // A category of "0", or one equal to the category_4 string, shows the category_4 text. Any
        // other value is shown as stored.
        if(list.get(position).category.equals("0"))

        {holder.catecory_note.setText(R.string.category_4);}

        else

        if(list.get(position).category.equals(noteActivity.getResources().getString(R.string.category_4)))

        {holder.catecory_note.setText(R.string.category_4);}

        else {holder.catecory_note.setText(list.get(position).category);}

        // A non-null notification field is the key used to load that reminder. The first loaded
        // record's state decides the label: "performed" strikes the date through, and "waiting"
        // shows it plain. The load must return at least one record, since element 0 is read with
        // no check.
        if(list.get(position).notification!=null)

        {

            holder.linear_alert.setVisibility(View.VISIBLE);

            final SQLiteNotification notification = new SQLiteNotification(noteActivity.getApplicationContext());

            final List<NotificationModel> listNotif = notification.loadNotificationOnce(list.get(position).notification);

            if(listNotif.get(0).state.equals("performed"))

            {

                holder.alert_note_label.setPaintFlags(holder.alert_note_label.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                holder.alert_note_label.setText(dateNotification(listNotif.get(0).date));

            }

            else if(listNotif.get(0).state.equals("waiting"))

            {
                // Clears the strike-through flag, which a recycled row may still carry.
                holder.alert_note_label.setPaintFlags(holder.alert_note_label.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

                holder.alert_note_label.setText(dateNotification(listNotif.get(0).date));
            }

        }

        else { holder.linear_alert.setVisibility(View.GONE); }

        // Each call passes a view, an animation name and a number to Animation.animationsView.
        Animation animation = new Animation();

        animation.animationsView(noteActivity.getApplicationContext() , holder.pict_folder,"alpha_open",1000);

        animation.animationsView(noteActivity.getApplicationContext() , holder.catecory_note,"alpha_open",1000);

        if(holder.linear_alert.getVisibility()==View.VISIBLE)

        {

            animation.animationsView(noteActivity.getApplicationContext() , holder.linear_alert,"alpha_open",1000);

        }

        // The stars are chained so that each one is animated only if all earlier stars are
        // visible. The number grows by 250 per star, from 500 for star1 to 1500 for star5.
        // line_stars gets the same number as the last visible star, or 1000 when no star is
        // visible.
        if(holder.star1.getVisibility()==View.VISIBLE)

        {

            animation.animationsView(noteActivity.getApplicationContext() , holder.star1,"opens_rotate",500);
            animation.animationsView(noteActivity.getApplicationContext() ,holder.line_stars,"opens",500);

            if(holder.star2.getVisibility()==View.VISIBLE)

            {

                animation.animationsView(noteActivity.getApplicationContext() , holder.star2,"opens_rotate",750);
                animation.animationsView(noteActivity.getApplicationContext() , holder.line_stars,"opens",750);

                if(holder.star3.getVisibility()==View.VISIBLE)

                {

                    animation.animationsView(noteActivity.getApplicationContext() , holder.star3,"opens_rotate",1000);
                    animation.animationsView(noteActivity.getApplicationContext() , holder.line_stars,"opens",1000);

                    if(holder.star4.getVisibility()==View.VISIBLE)

                    {

                        animation.animationsView(noteActivity.getApplicationContext() , holder.star4,"opens_rotate",1250);
                        animation.animationsView(noteActivity.getApplicationContext() , holder.line_stars,"opens",1250);

                        if(holder.star5.getVisibility()==View.VISIBLE)

                        {

                            animation.animationsView(noteActivity.getApplicationContext() , holder.star5,"opens_rotate",1500);
                            animation.animationsView(noteActivity.getApplicationContext() , holder.line_stars,"opens",1500);

                        }

                    }

                }

            }

        }

        else

        {

            animation.animationsView(noteActivity.getApplicationContext() ,holder.line_stars,"opens",1000);

        }

        animation.animationsView(noteActivity.getApplicationContext() , holder.header,"alpha_open",1000);

        animation.animationsView(noteActivity.getApplicationContext() , holder.description,"alpha_open",1000);


    }

    /**
     * The layout depends on SQLiteDash.loadDash(): "1" inflates model_note_3, "2" inflates
     * model_note_2 and "3" inflates model_note. The database is read again for each comparison.
     */
    @Override
    public NoteHolder onCreateViewHolder (ViewGroup parent, int viewType)

    {

        sqLiteDash = new SQLiteDash(noteActivity.getApplicationContext());

        if(sqLiteDash.loadDash().equals("1"))

        {

            return new NoteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.model_note_3, parent, false),mOnNoteListener);

        }

        else

        if(sqLiteDash.loadDash().equals("2"))

        {

            return new NoteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.model_note_2, parent, false),mOnNoteListener);

        }

        else

        if(sqLiteDash.loadDash().equals("3"))

        {

            return new NoteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.model_note, parent, false),mOnNoteListener);

        }

        else {return null;}


    }

    /**
     * Holds the views of one row. Each layout inflated above must contain the ids looked up here.
     * The header's parent must be a LinearLayout, because its params are cast to
     * LinearLayout.LayoutParams.
     */
    class NoteHolder extends RecyclerView.ViewHolder implements View.OnClickListener

    {

        TextView header , description, catecory_note, alert_note_label, numberNote,line_stars;
        ImageView star1,star2,star3,star4,star5,delPict,pict_folder,label_widget;
        int headerMarginLeft, headerMarginTop, headerMarginRight, headerMarginBottom;
        OnNoteListenerWidget onNoteListener;
        LinearLayout linear_alert,note_ripple_background;



        public NoteHolder (View itemView, final OnNoteListenerWidget onNoteListener)


        {

            super(itemView);

            star1=itemView.findViewById(R.id.modelNote_star1);
            star2=itemView.findViewById(R.id.modelNote_star2);
            star3=itemView.findViewById(R.id.modelNote_star3);
            star4=itemView.findViewById(R.id.modelNote_star4);
            star5=itemView.findViewById(R.id.modelNote_star5);
            header=itemView.findViewById(R.id.modelNote_header);
            // Saves the header margins as inflated, so onBindViewHolder can restore them after
            // overriding them with fixed values.
            LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) header.getLayoutParams();
            headerMarginLeft=headerParams.leftMargin;
            headerMarginTop=headerParams.topMargin;
            headerMarginRight=headerParams.rightMargin;
            headerMarginBottom=headerParams.bottomMargin;
            description=itemView.findViewById(R.id.modelNote_description);
            catecory_note=itemView.findViewById(R.id.category_note);
            delPict=itemView.findViewById(R.id.delPic);
            alert_note_label=itemView.findViewById(R.id.alert_note_label);
            numberNote=itemView.findViewById(R.id.numberNote);
            linear_alert=itemView.findViewById(R.id.linear_alert_note_label);
            pict_folder=itemView.findViewById(R.id.pict_folder);
            line_stars=itemView.findViewById(R.id.line_stars);
            label_widget=itemView.findViewById(R.id.label_widget);
            note_ripple_background=itemView.findViewById(R.id.note_ripple_background);

            this.onNoteListener=onNoteListener;

            // Makes the whole row the click target, with this holder as its handler.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v)

        {

            // getAdapterPosition gives the row's current position in the adapter. This can differ
            // from the position it was bound at if the data has shifted since then.
            onNoteListener.onNoteClick(getAdapterPosition());

        }

    }

}
