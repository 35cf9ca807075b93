/*
 * Handles two broadcasts: a scheduled reminder alarm and device boot. For a reminder it builds tap
 * and action intents into ViewAlertContentActivity, shows a notification styled by the
 * controllLayout extra unless the stored options mute it, then rewrites the reminder's row in
 * SQLiteNotification. One-off reminders are marked performed; repeating ones get their counter
 * raised and the next alarm set through repeatAlarm. On boot, reassignAlerts re-registers every
 * row still in the waiting state. The number extra ties it together as database key, notification
 * id and request code of every PendingIntent.
 */
package ru.midenix.vitser.note;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Keeps no fields, so every call opens its own database helpers.
 */
public class MyReceiver extends BroadcastReceiver {


    /**
     * Dispatches on the intent action, which must be set; an action matching neither branch does
     * nothing.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // Expects header, description, email, counter, number, date, repeat, state and
        // controllLayout as string extras and timeMillis as a long; number must parse as an int
        // because it becomes the notification id and every request code.
        if (intent.getAction().equals("MY_NOTIFICATION_CALL")) {




            // Tapping the note-style notification opens the activity with action CONTENT and a
            // full copy of the reminder's extras.
            final Intent contentIntent = new Intent(context, ViewAlertContentActivity.class);
            contentIntent.setAction("CONTENT");
            contentIntent.putExtra("header", intent.getStringExtra("header"));
            contentIntent.putExtra("description",intent.getStringExtra("description"));
            contentIntent.putExtra("email",intent.getStringExtra("email"));
            contentIntent.putExtra("counter",intent.getStringExtra("counter"));
            contentIntent.putExtra("number",intent.getStringExtra("number"));
            contentIntent.putExtra("date",intent.getStringExtra("date"));
            contentIntent.putExtra("repeat",intent.getStringExtra("repeat"));
            contentIntent.putExtra("state",intent.getStringExtra("state"));
            contentIntent.putExtra("timeMillis",intent.getLongExtra("timeMillis",0));
            // CLEAR_TOP with SINGLE_TOP delivers the intent to an instance of the activity already
            // on top instead of stacking a new one.
            contentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The three activity PendingIntents share one request code and target class but differ
            // in action, so Android keeps them as separate entries; FLAG_UPDATE_CURRENT refreshes
            // the extras of an entry left from an earlier alarm with the same number.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, Integer.parseInt(intent.getStringExtra("number")), contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Same extras as contentIntent under action BUTTON, bound to the add action of the
            // note-style notification.
            Intent buttonIntent = new Intent(context, ViewAlertContentActivity.class);
            buttonIntent.setAction("BUTTON");
            buttonIntent.putExtra("header", intent.getStringExtra("header"));
            buttonIntent.putExtra("description",intent.getStringExtra("description"));
            buttonIntent.putExtra("email",intent.getStringExtra("email"));
            buttonIntent.putExtra("counter",intent.getStringExtra("counter"));
            buttonIntent.putExtra("number",intent.getStringExtra("number"));
            buttonIntent.putExtra("date",intent.getStringExtra("date"));
            buttonIntent.putExtra("repeat",intent.getStringExtra("repeat"));
            buttonIntent.putExtra("state",intent.getStringExtra("state"));
            buttonIntent.putExtra("timeMillis",intent.getLongExtra("timeMillis",0));
            buttonIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntentAdd = PendingIntent.getActivity(context, Integer.parseInt(intent.getStringExtra("number")), buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The finish action carries only the number, which is enough to identify the reminder.
            Intent cancelIntent = new Intent(context, ViewAlertContentActivity.class);
            cancelIntent.putExtra("number",intent.getStringExtra("number"));
            cancelIntent.setAction("CANCEL");
            PendingIntent pendingIntentFinish = PendingIntent.getActivity(context, Integer.parseInt(intent.getStringExtra("number")), cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);


            String header = intent.getStringExtra("header");
            String description = intent.getStringExtra("description");
            String title;



            // Header must be non-null; an empty one gets a default string for display only, while
            // the database update below rereads the raw extra.
            if (header.length() == 0){
                header = context.getString(R.string.recivier_header);
            }

            // Without a description the header becomes the text and a generic title is shown
            if (description.length() == 0){
                description = header;
                title = context.getString(R.string.notification_title);
            }else{
                title = header;
            }
            // Options come from the first row of the options table, which must exist; parseBoolean
            // yields true only for the text true in any letter case, so any other value lets the
            // notification show.
            SQLIteOptions sqlIteOptions = new SQLIteOptions(context);
            List<ModelOptions> listModelOptions = sqlIteOptions.loadOptions();
            boolean muted = Boolean.parseBoolean(listModelOptions.get(0).notification);

            if (!muted) {
                // controllLayout picks the style: calendar and list show only the finish action,
                // note also opens the reminder on tap and offers the add action; any other value
                // shows nothing, yet the database is still updated.
                if (intent.getStringExtra("controllLayout").equals("calendar")) {

                    // Calendar style has its own large icon and no content intent, so tapping the
                    // notification body opens nothing.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "noteNotification")
                            .setPriority(NotificationCompat.PRIORITY_MAX)
                            .setDefaults(NotificationCompat.DEFAULT_ALL)
                            .setCategory(NotificationCompat.CATEGORY_ALARM)
                            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                            .setSmallIcon(R.drawable.ic_al_on)
                            .setContentTitle(title)
                            .setContentText(description)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.calendar_label))
                            .addAction(R.drawable.ic_baseline_assignment_turned_in_24,context.getResources().getString(R.string.alert_theme_finish), pendingIntentFinish)

                            .setAutoCancel(true);
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                    // Using number as the id means a later alarm for the same reminder replaces
                    // this notification rather than adding a second one.
                    notificationManager.notify(Integer.parseInt(intent.getStringExtra("number")), builder.build());


                } else if (intent.getStringExtra("controllLayout").equals("note")) {

                    // The only style with a content intent and with the add action built from
                    // buttonIntent.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "noteNotification")
                            .setPriority(NotificationCompat.PRIORITY_MAX)
                            .setDefaults(NotificationCompat.DEFAULT_ALL)
                            .setCategory(NotificationCompat.CATEGORY_ALARM)
                            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                            .setSmallIcon(R.drawable.ic_al_on)
                            .setContentTitle(title)
                            .setContentText(description)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.test_label))
                            .setContentIntent(pendingIntent)
                            .addAction(R.drawable.ic_replay_24, context.getString(R.string.norification_add_action), pendingIntentAdd)
                            .addAction(R.drawable.ic_baseline_assignment_turned_in_24, context.getResources().getString(R.string.alert_theme_finish), pendingIntentFinish)

                            .setAutoCancel(true);
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                    notificationManager.notify(Integer.parseInt(intent.getStringExtra("number")), builder.build());
                } else if (intent.getStringExtra("controllLayout").equals("list")) {

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "noteNotification")
                            .setPriority(NotificationCompat.PRIORITY_MAX)
                            .setDefaults(NotificationCompat.DEFAULT_ALL)
                            .setCategory(NotificationCompat.CATEGORY_ALARM)
                            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                            .setSmallIcon(R.drawable.ic_al_on)
                            .setContentTitle(title)
                            .setContentText(description)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.test_label))
                            .addAction(R.drawable.ic_baseline_assignment_turned_in_24, context.getResources().getString(R.string.alert_theme_finish), pendingIntentFinish)

                            .setAutoCancel(true);
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                    notificationManager.notify(Integer.parseInt(intent.getStringExtra("number")), builder.build());
                }
            }
            // This bookkeeping runs even when notifications are muted, so states and repeat cycles
            // keep advancing silently.
            SQLiteNotification sqLiteNotification = new SQLiteNotification(context);
            // Repeat values are compared with string resources, so stored values must equal those
            // resource texts exactly; anything other than the do-not-repeat text is treated as
            // repeating.
            if (intent.getStringExtra("repeat").equals(context.getResources().getString(R.string.alert_repeat_dontRepeat))){
                // Delete then save rewrites the row under the same number, here with state
                // performed, so reassignAlerts skips it after a reboot.
                sqLiteNotification.delete(intent.getStringExtra("number"));
                sqLiteNotification.save(intent.getStringExtra("header")
                        ,intent.getStringExtra("description")
                        ,intent.getStringExtra("date")
                        ,intent.getStringExtra("repeat")
                        ,"performed"
                        ,intent.getStringExtra("email")
                        ,intent.getStringExtra("number")
                        ,intent.getStringExtra("counter")
                );

            }else{
                // Repeating reminders are rebuilt from the stored row for this number, which must
                // exist, rather than from the extras.
                List<NotificationModel> list_notification = sqLiteNotification.loadNotificationOnce(intent.getStringExtra("number"));
                // Counter is stored as text; for example 2 is saved back as 3 with the state set
                // back to waiting.
                int counter = Integer.parseInt(list_notification.get(0).counter);
                counter = counter + 1;
                sqLiteNotification.delete(intent.getStringExtra("number"));
                sqLiteNotification.save(list_notification.get(0).header
                        ,list_notification.get(0).description
                        ,list_notification.get(0).date
                        ,list_notification.get(0).repeat
                        ,"waiting"
                        ,list_notification.get(0).email
                        , list_notification.get(0).number
                        ,Integer.toString(counter)
                        );

                // The next time is derived from this alarm's own timeMillis, not from the current
                // time, so a late delivery does not shift the schedule.
                repeatAlarm(context,list_notification,intent.getLongExtra("timeMillis",0),intent.getStringExtra("controllLayout"));
            }
        }

        // AlarmManager alarms do not survive a reboot, so this branch rebuilds them from the
        // database.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {


            reassignAlerts(context);
        }
    }
    
    /**
     * Registers one exact wake-up alarm per waiting row; the intent repeats the extras the
     * reminder branch reads, with timeMillis derived from the stored date.
     */
    public void reassignAlerts(Context context){



        SQLiteNotification sqLiteNotification = new SQLiteNotification(context);
        List<NotificationModel> listNotification = sqLiteNotification.loadNotificationAll();



        if (listNotification.size() == 0){
            return;
        }

        for (int i = 0; i <= listNotification.size()-1; i++){
            // Rows in any other state, such as performed one-off reminders, get no alarm.
            if (listNotification.get(i).state.equals("waiting")) {

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(context, MyReceiver.class);
                intent.setAction("MY_NOTIFICATION_CALL");
                intent.putExtra("header", listNotification.get(i).header);
                intent.putExtra("description", listNotification.get(i).description);
                intent.putExtra("date", listNotification.get(i).date);
                intent.putExtra("repeat", listNotification.get(i).repeat);
                intent.putExtra("state", listNotification.get(i).state);
                intent.putExtra("email", listNotification.get(i).email);
                intent.putExtra("number", listNotification.get(i).number);
                intent.putExtra("counter", listNotification.get(i).counter);
                // Источник напоминания не хранится в БД: показываем как заметку
                intent.putExtra("controllLayout", "note");
                Calendar calendar = Calendar.getInstance();
                // Stored dates must follow this pattern: day.month.year, a comma, then 24-hour
                // time with seconds.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                // If parsing fails the calendar keeps the current time, so the alarm is set for
                // now and goes off right away; a stored time already past also fires at once.
                try {
                    calendar.setTime(simpleDateFormat.parse(listNotification.get(i).date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // timeMillis carries the scheduled time so repeatAlarm can later add its interval
                // to it.
                intent.putExtra("timeMillis", calendar.getTimeInMillis());
                // Request code number with the fixed action gives each reminder one broadcast
                // PendingIntent; setting an alarm with it replaces any alarm already set for that
                // reminder.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Integer.parseInt(listNotification.get(i).number), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
        }


    }



    // Schedules the next alarm one day, one week or 31 days after the previous one
    public void repeatAlarm (Context context, List<NotificationModel> listNotification,Long timeMillis,String controllLayout){
        // Reads only the first element of listNotification and copies that row into the new intent
        // exactly as the caller loaded it.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, MyReceiver.class);
        intent.setAction("MY_NOTIFICATION_CALL");
        intent.putExtra("header", listNotification.get(0).header);
        intent.putExtra("description", listNotification.get(0).description);
        intent.putExtra("date", listNotification.get(0).date);
        intent.putExtra("repeat", listNotification.get(0).repeat);
        intent.putExtra("state", listNotification.get(0).state);
        intent.putExtra("email", listNotification.get(0).email);
        intent.putExtra("number", listNotification.get(0).number);
        intent.putExtra("counter", listNotification.get(0).counter);
        intent.putExtra("controllLayout", controllLayout);
        // A repeat value matching none of the three resource strings schedules nothing, which ends
        // the cycle.
        if (listNotification.get(0).repeat.equals(context.getResources().getString(R.string.alert_repeat_day))){
            // 86400000 ms is 24 hours; from timeMillis 1000000000 the next alarm is at 1086400000,
            // and that value also travels as the new timeMillis so each later repeat chains from
            // it.
            intent.putExtra("timeMillis",timeMillis+86400000);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Integer.parseInt(listNotification.get(0).number), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeMillis+86400000, pendingIntent);
        }else if (listNotification.get(0).repeat.equals(context.getResources().getString(R.string.alert_repeat_week))){
            // 604800000 ms is seven days, so a weekly reminder keeps the same weekday and time of
            // day.
            intent.putExtra("timeMillis",timeMillis+604800000);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Integer.parseInt(listNotification.get(0).number), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeMillis+604800000, pendingIntent);
        }else if (listNotification.get(0).repeat.equals(context.getResources().getString(R.string.alert_repeat_month))){
            // 2678400000 ms is 31 days, beyond the int limit of 2147483647, hence the long
            // literal; the step is fixed and does not follow the lengths of calendar months.
            intent.putExtra("timeMillis",timeMillis+2678400000L);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Integer.parseInt(listNotification.get(0).number), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeMillis+2678400000L, pendingIntent);
        }
    }
}
