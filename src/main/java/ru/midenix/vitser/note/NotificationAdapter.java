/*
 * Binds a list of notification records into RecyclerView rows. Each row shows the header, or the
 * description when the header is blank, along with the repeat text and a reformatted date. It also
 * gets a random pale background and either a check mark or a repeat counter, depending on the
 * record's state. Row taps go through the holder to an OnNotificationListener as the adapter
 * position. The activity supplies the device's 24-hour clock setting and string resources, and
 * reloadAdapter swaps the whole list and redraws every row.
 */
package ru.midenix.vitser.note;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {

    OnNotificationListener mOnNotificationListener;
    List<NotificationModel> listNotification;
    NotificationActivity notificationActivity;


    /**
     * The list is kept by reference, so changes the caller makes to it show up on the next bind.
     */
    public NotificationAdapter(NotificationActivity notificationActivity, OnNotificationListener mOnNotificationListener, List<NotificationModel> listNotification) {
        this.notificationActivity = notificationActivity;
        this.mOnNotificationListener = mOnNotificationListener;
        this.listNotification = listNotification;
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.model_notification,parent,false);
        return new NotificationHolder(view,mOnNotificationListener);
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        // A header of only whitespace counts as empty, so the description is shown instead.
        if (listNotification.get(position).header.trim().length()!=0){
            holder.textNotification.setText(listNotification.get(position).header);
        }else {
            holder.textNotification.setText(listNotification.get(position).description);
        }
        holder.repeatNotification.setText(listNotification.get(position).repeat);
        //Converting date for date bubble
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        SimpleDateFormat newFormat = null;
        // The output pattern follows the device clock setting: a stored time of 14:30:00 shows as
        // 14:30 or as 02:30 PM, and the month abbreviation follows the default locale.
        if (DateFormat.is24HourFormat(notificationActivity.getApplicationContext()))
            newFormat = new SimpleDateFormat("dd MMM yy, HH:mm");//24-часовая
        else {
            newFormat = new SimpleDateFormat("dd MMM yy, hh:mm a");//12-часовая
        }

        Date d = null;
        try {
            d = format.parse(listNotification.get(position).date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, d stays null and the stored string is shown unchanged.
        String formatedDate = d != null ? newFormat.format(d) : listNotification.get(position).date;
        holder.dateNotification.setText(formatedDate);
        //generating random color

        //Initializing object
        Random random = new Random();

        int colors = Color.WHITE;
        int red = Color.red(colors);
        int green = Color.green(colors);
        int blue = Color.blue(colors);

        // Averaging each white channel (255) with a random value from 0 to 255 gives 127 to 255,
        // so tints stay light; a random 1 gives (255 + 1) / 2 = 128.
        red = (red + random.nextInt(256)) / 2;
        green = (green + random.nextInt(256)) / 2;
        blue = (blue + random.nextInt(256)) / 2;

        // Alpha 45 out of 255 keeps the tint faint. A new color is drawn on every bind, so a row's
        // color changes whenever it is re-bound, for example when scrolled back into view.
        int randomColor = Color.argb(45, red, green, blue);
        holder.relativeNotificationModel.setBackgroundColor(randomColor);

        //for checkOk
        holder.imageCheckOk.setImageResource(R.drawable.ic_baseline_check_circle_outline_24);
        holder.imageCheckOk.setColorFilter(0x900DC700, PorterDuff.Mode.SRC_ATOP);
        // A state other than "waiting" or "performed" leaves the check and counter visibility as
        // the recycled view last had them.
        if (listNotification.get(position).state.equals("waiting")){
            holder.imageCheckOk.setVisibility(View.INVISIBLE);
            // The counter appears only for repeating notifications, judged by comparing the repeat
            // text with the localized "don't repeat" string.
            if (!listNotification.get(position).repeat.equals(notificationActivity.getResources().getString(R.string.alert_repeat_dontRepeat))){
                holder.repeatCounter.setVisibility(View.VISIBLE);
                holder.repeatCounter.setText("("+listNotification.get(position).counter+")");
            }else {
                holder.repeatCounter.setVisibility(View.INVISIBLE);
            }
        }else if (listNotification.get(position).state.equals("performed")){
            holder.imageCheckOk.setVisibility(View.VISIBLE);
            holder.repeatCounter.setVisibility(View.INVISIBLE);
        }



    }

    @Override
    public int getItemCount() {
        return listNotification.size();
    }

    public class NotificationHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView textNotification;
        TextView dateNotification;
        TextView repeatNotification;
        OnNotificationListener onNotificationListener;
        RelativeLayout relativeNotificationModel;
        TextView repeatCounter;
        ImageView imageCheckOk;

        /**
         * The listener is stored per holder, and the whole row view is the click target.
         */
        public NotificationHolder(View itemView, final OnNotificationListener onNotificationListener) {
            super(itemView);
            textNotification = itemView.findViewById(R.id.textNotification);
            dateNotification = itemView.findViewById(R.id.dateNotification);
            repeatNotification = itemView.findViewById(R.id.repeatNotification);
            relativeNotificationModel = itemView.findViewById(R.id.relativeNotificatiobModel);
            repeatCounter = itemView.findViewById(R.id.repeatCounter);
            imageCheckOk = itemView.findViewById(R.id.imageCheckOk);

            this.onNotificationListener = onNotificationListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is passed on as returned, so it can be RecyclerView.NO_POSITION if the
            // row is no longer bound to an item.
            onNotificationListener.onNotificationClick(getAdapterPosition());
        }
    }

    public interface OnNotificationListener {
        void onNotificationClick(int position);
    }

    public void reloadAdapter(List<NotificationModel> newList) {
        // The new list replaces the old reference, and notifyDataSetChanged rebinds every row,
        // which also draws new background colors.
        listNotification = newList;
        notifyDataSetChanged();
    }
}
