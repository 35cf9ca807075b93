/*
 * Shows a reminder's text and lets the user postpone or reschedule it, depending on the action of
 * the launching intent. CANCEL dismisses the posted notification, CONTENT shows the header and
 * description with back, share and postpone buttons, and BUTTON dismisses the notification and
 * opens the postpone dialog at once. Every reminder field is read from the intent's string extras,
 * and the number extra serves as notification id, database key and alarm request code all at once.
 * A postpone removes the stored row, saves it again with the new date and sets an exact alarm that
 * broadcasts to MyReceiver. The fields testDate, testTime and testRepeat carry the custom dialog's
 * choices from its pickers to its enter button.
 */
package ru.midenix.vitser.note;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements View.OnClickListener so that the back, share and postpone buttons of the CONTENT
 * layout share one onClick dispatch.
 */
public class ViewAlertContentActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Chosen day as dd.MM.yyyy. It is set to today each time the custom schedule dialog opens, and
     * the date picker replaces it; the enter button joins it with testTime before parsing.
     */
    String testDate;
    /**
     * Chosen time as HH:mm:ss in 24-hour form, whatever the device's display format. Its seconds
     * are those of the clock when it was set, and the repeat rule at the enter button replaces
     * them.
     */
    String testTime;
    /**
     * Holds one of the four repeat resource strings. The enter button compares it with each of
     * them to choose the alarm's seconds field, and createAlarm sets it back to don't repeat after
     * scheduling.
     */
    String testRepeat;
    /**
     * Name of the loaded theme, written by themeLoad on the CONTENT path and read straight from
     * storage on the BUTTON path.
     */
    String themeMenu;
    /**
     * Theme storage helper, created in onCreate for the CONTENT and BUTTON actions; themeLoad
     * dereferences it, so it must be set before themeLoad runs.
     */
    SQLiteThemeProgram sqLiteThemeProgram;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry an action, because getAction() is dereferenced without a null
        // check. CANCEL only removes the notification whose id is the number extra, then closes
        // without setting any layout.
        if (getIntent().getAction().equals("CANCEL")){
            NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The number extra must be a decimal int string; Integer.parseInt throws
            // NumberFormatException on null or on other text.
            nMgr.cancel(Integer.parseInt(getIntent().getStringExtra("number")));
            finish();
        } else {
            // CONTENT and BUTTON are tested by separate ifs. An action that matches none of the
            // three leaves the activity open with no layout set.
            if (getIntent().getAction().equals("CONTENT")){
                // The layout must be set before themeLoad and textInitialization, because their
                // findViewById calls look up views inside it.
                setContentView(R.layout.activity_view_alert_content);
                sqLiteThemeProgram = new SQLiteThemeProgram(ViewAlertContentActivity.this);
                themeLoad();
                textInitialization();
                findViewById(R.id.backAlertContent).setOnClickListener(this);
                findViewById(R.id.shareAlertContent).setOnClickListener(this);
                findViewById(R.id.refreshAlertContent).setOnClickListener(this);
                // Default repeat for the custom dialog. The repS path in onClick sets this value
                // again each time that dialog opens.
                testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
            }
            // BUTTON sets no content view, so the postpone dialog appears over an activity with no
            // layout. The theme name is stored in themeMenu, but no background is painted.
            if (getIntent().getAction().equals("BUTTON")){
                NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                nMgr.cancel(Integer.parseInt(getIntent().getStringExtra("number")));
                testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
                sqLiteThemeProgram = new SQLiteThemeProgram(ViewAlertContentActivity.this);
                themeMenu = sqLiteThemeProgram.loadThemeProgram();
                postponeButton();
            }
        }
    }

    /**
     * Shows the postpone dialog. Each fixed button cancels the current alarm, sets both the
     * trigger millis and the date string to now plus its minutes, rewrites the stored row and
     * closes the activity. repS instead opens a dialog to pick an absolute date, time and repeat.
     */
    public void postponeButton(){
        final AlertDialog.Builder builderOutSettings = new AlertDialog.Builder(ViewAlertContentActivity.this);
        // Inflating with a null parent means the root's layout_ attributes are not applied; the
        // dialog's own frame decides the size.
        builderOutSettings.setView(LayoutInflater.from(ViewAlertContentActivity.this).inflate(R.layout.model_notification_refresh, null));
        final AlertDialog alertRefresh = builderOutSettings.create();
        // findViewById on the dialog is called only after show(), once the dialog has installed
        // its content view.
        alertRefresh.show();

        // Back closes the dialog and then the activity, leaving the alarm and the stored row as
        // they were.
        alertRefresh.findViewById(R.id.repBack).setOnClickListener(v -> {
            alertRefresh.dismiss();
            // new Handler() binds to the current thread's looper, here the main one, so finish
            // runs on the UI thread 300 ms after the dismiss.
            new Handler().postDelayed(() -> {
                finish();
            }, 300);
        });

        // Fixed postpone. The old alarm is cancelled and the row deleted under the number extra,
        // then both are created again under the same number, so the new alarm takes the old one's
        // place.
        alertRefresh.findViewById(R.id.rep5).setOnClickListener(v -> {
            deleteAlarm(getIntent().getStringExtra("number"));
            SQLiteNotification sqLiteNotification = new SQLiteNotification(this);
            sqLiteNotification.delete(getIntent().getStringExtra("number"));
            // docDate gets the current time as text before the parse. If parse threw, docDate
            // would still hold that text rather than null, and it would be saved without the added
            // minutes.
            String docDate = null;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                docDate = sdf.format(new Date());
                Calendar calendar = Calendar.getInstance();
                // Formatting and then parsing drops the milliseconds, so the stored text has whole
                // seconds: 14:07:33.812 becomes 14:07:33 before the minutes are added.
                calendar.setTime(sdf.parse(docDate));
                // Calendar.add carries into the hour and the day: 23:58:00 plus 5 minutes gives
                // 00:03:00 on the next day.
                calendar.add(Calendar.MINUTE, 5);
                docDate = sdf.format(calendar.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The new trigger is now plus 5 minutes (300000 ms), so a late tap still waits the
            // full delay.
            createAlarmAddTime(new Date().getTime() + 300000, docDate);
            // The saved row keeps the incoming repeat and state extras with the new date text,
            // while createAlarmAddTime writes state waiting into the alarm's extras.
            sqLiteNotification.save(getIntent().getStringExtra("header"),
                    getIntent().getStringExtra("description"),
                    docDate, getIntent().getStringExtra("repeat"), getIntent().getStringExtra("state")
                    , getIntent().getStringExtra("email"), getIntent().getStringExtra("number"), getIntent().getStringExtra("counter"));
            // notificationOk selects the alarm icon in toastRedact; the message text comes from
            // the repeat_5 resource.
            toastRedact(getString(R.string.repeat_5), "notificationOk");
            alertRefresh.dismiss();
            new Handler().postDelayed(() -> {
                finish();
            }, 300);
        });

        // Same steps as the 5-minute button. The text gets 10 minutes added through
        // Calendar.MINUTE, and the trigger is now plus 600000 ms (10 × 60 × 1000).
        alertRefresh.findViewById(R.id.rep10).setOnClickListener(v -> {
            deleteAlarm(getIntent().getStringExtra("number"));
            SQLiteNotification sqLiteNotification = new SQLiteNotification(this);
            sqLiteNotification.delete(getIntent().getStringExtra("number"));
            String docDate = null;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                docDate = sdf.format(new Date());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(sdf.parse(docDate));
                calendar.add(Calendar.MINUTE, 10);
                docDate = sdf.format(calendar.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Worked example: a tap at 09:55:20 gives a trigger at 10:05:20, and the stored text
            // also reads 10:05:20.
            createAlarmAddTime(new Date().getTime() + 600000, docDate);
            sqLiteNotification.save(getIntent().getStringExtra("header"),
                    getIntent().getStringExtra("description"),
                    docDate, getIntent().getStringExtra("repeat"), getIntent().getStringExtra("state")
                    , getIntent().getStringExtra("email"), getIntent().getStringExtra("number"), getIntent().getStringExtra("counter"));
            toastRedact(getString(R.string.repeat_10), "notificationOk");
            alertRefresh.dismiss();
            new Handler().postDelayed(() -> {
                finish();
            }, 300);
        });

        // 15-minute postpone. Calendar.add carries past midnight: 23:50:00 becomes 00:05:00 with
        // the day moved forward, and the trigger is now plus 900000 ms.
        alertRefresh.findViewById(R.id.rep15).setOnClickListener(v -> {
            deleteAlarm(getIntent().getStringExtra("number"));
            SQLiteNotification sqLiteNotification = new SQLiteNotification(this);
            sqLiteNotification.delete(getIntent().getStringExtra("number"));
            String docDate = null;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                docDate = sdf.format(new Date());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(sdf.parse(docDate));
                calendar.add(Calendar.MINUTE, 15);
                docDate = sdf.format(calendar.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The millis and the text come from two separate new Date() calls, so they can differ
            // by the few milliseconds between the calls. The text is also cut to whole seconds.
            createAlarmAddTime(new Date().getTime() + 900000, docDate);
            sqLiteNotification.save(getIntent().getStringExtra("header"),
                    getIntent().getStringExtra("description"),
                    docDate, getIntent().getStringExtra("repeat"), getIntent().getStringExtra("state")
                    , getIntent().getStringExtra("email"), getIntent().getStringExtra("number"), getIntent().getStringExtra("counter"));
            toastRedact(getString(R.string.repeat_15), "notificationOk");
            alertRefresh.dismiss();
            new Handler().postDelayed(() -> {
                finish();
            }, 300);
        });

        // 20-minute postpone, with the trigger at now plus 1200000 ms (20 × 60000).
        alertRefresh.findViewById(R.id.rep20).setOnClickListener(v -> {
            deleteAlarm(getIntent().getStringExtra("number"));
            SQLiteNotification sqLiteNotification = new SQLiteNotification(this);
            sqLiteNotification.delete(getIntent().getStringExtra("number"));
            String docDate = null;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                docDate = sdf.format(new Date());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(sdf.parse(docDate));
                calendar.add(Calendar.MINUTE, 20);
                docDate = sdf.format(calendar.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Worked example: at 18:45:10 the alarm fires at 19:05:10, and the row stores that
            // same time of day.
            createAlarmAddTime(new Date().getTime() + 1200000, docDate);
            sqLiteNotification.save(getIntent().getStringExtra("header"),
                    getIntent().getStringExtra("description"),
                    docDate, getIntent().getStringExtra("repeat"), getIntent().getStringExtra("state")
                    , getIntent().getStringExtra("email"), getIntent().getStringExtra("number"), getIntent().getStringExtra("counter"));
            toastRedact(getString(R.string.repeat_20), "notificationOk");
            alertRefresh.dismiss();
            new Handler().postDelayed(() -> {
                finish();
            }, 300);
        });

        // 30-minute postpone, with the trigger at now plus 1800000 ms.
        alertRefresh.findViewById(R.id.rep30).setOnClickListener(v -> {
            deleteAlarm(getIntent().getStringExtra("number"));
            SQLiteNotification sqLiteNotification = new SQLiteNotification(this);
            sqLiteNotification.delete(getIntent().getStringExtra("number"));
            String docDate = null;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                docDate = sdf.format(new Date());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(sdf.parse(docDate));
                calendar.add(Calendar.MINUTE, 30);
                docDate = sdf.format(calendar.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Worked example: at 11:40:00 the new time is 12:10:00, because Calendar.add carries
            // the extra minutes into the hour.
            createAlarmAddTime(new Date().getTime() + 1800000, docDate);
            sqLiteNotification.save(getIntent().getStringExtra("header"),
                    getIntent().getStringExtra("description"),
                    docDate, getIntent().getStringExtra("repeat"), getIntent().getStringExtra("state")
                    , getIntent().getStringExtra("email"), getIntent().getStringExtra("number"), getIntent().getStringExtra("counter"));
            toastRedact(getString(R.string.repeat_30), "notificationOk");
            alertRefresh.dismiss();
            new Handler().postDelayed(() -> {
                finish();
            }, 300);
        });

        // One-hour postpone. Adding 60 to MINUTE carries into HOUR_OF_DAY, so 08:15:00 becomes
        // 09:15:00.
        alertRefresh.findViewById(R.id.rep60).setOnClickListener(v -> {
            deleteAlarm(getIntent().getStringExtra("number"));
            SQLiteNotification sqLiteNotification = new SQLiteNotification(this);
            sqLiteNotification.delete(getIntent().getStringExtra("number"));
            String docDate = null;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                docDate = sdf.format(new Date());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(sdf.parse(docDate));
                calendar.add(Calendar.MINUTE, 60);
                docDate = sdf.format(calendar.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // 3600000 ms is 60 × 60 × 1000, one hour from the moment of the tap.
            createAlarmAddTime(new Date().getTime() + 3600000, docDate);
            sqLiteNotification.save(getIntent().getStringExtra("header"),
                    getIntent().getStringExtra("description"),
                    docDate, getIntent().getStringExtra("repeat"), getIntent().getStringExtra("state")
                    , getIntent().getStringExtra("email"), getIntent().getStringExtra("number"), getIntent().getStringExtra("counter"));
            toastRedact(getString(R.string.repeat_60), "notificationOk");
            alertRefresh.dismiss();
            new Handler().postDelayed(() -> {
                finish();
            }, 300);
        });

        // Custom schedule. This closes the quick dialog and opens one with date, time and repeat
        // fields. Nothing is deleted or rescheduled until its enter button accepts a time later
        // than now.
        alertRefresh.findViewById(R.id.repS).setOnClickListener(v -> {
            alertRefresh.dismiss();
            final AlertDialog.Builder builderOutSettings1 = new AlertDialog.Builder(ViewAlertContentActivity.this);
            // The notification_note layout provides the enter and back buttons and the three label
            // fields that open the pickers.
            builderOutSettings1.setView(LayoutInflater.from(ViewAlertContentActivity.this).inflate(R.layout.notification_note, null));
            final AlertDialog alertNotification = builderOutSettings1.create();
            alertNotification.show();

            // Enter joins testDate and testTime into text of the form dd.MM.yyyy, HH:mm:ss, which
            // serves as the stored date and as the parsing source.
            alertNotification.findViewById(R.id.enterButtonNotification).setOnClickListener(v1 -> {
                String dateSystem = testDate + ", " + testTime;
                // This pattern has no seconds. parse(String) stops after the minutes and ignores
                // the trailing :ss, so both sides are compared to the minute.
                SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy, HH:mm");
                try {
                    Date dateBase = formatter.parse(dateSystem);
                    // The current time is formatted and parsed again with the same pattern, which
                    // drops seconds and millis. Worked example: at 14:30:45, a pick of 14:30
                    // compares equal and is refused, while 14:31 is later and accepted.
                    Date dateUser = formatter.parse(formatter.format(new Date()));
                    if (dateBase.compareTo(dateUser) > 0){
                        toastRedact(getString(R.string.toast_notification_pereneseno), "notificationOk");
                        SQLiteNotification sqLiteNotification = new SQLiteNotification(this);
                        sqLiteNotification.delete(getIntent().getStringExtra("number"));
                        // The accepted schedule replaces the row under the same number, with the
                        // intent's header and description, the joined date text, the chosen repeat
                        // and state waiting.
                        sqLiteNotification.save(getIntent().getStringExtra("header"),
                                getIntent().getStringExtra("description"),
                                dateSystem, testRepeat, "waiting"
                                , getIntent().getStringExtra("email"), getIntent().getStringExtra("number"), getIntent().getStringExtra("counter"));
                        // Parsed again, this time with seconds, so the calendar starts from the
                        // full HH:mm:ss held in testTime.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(sdf.parse(dateSystem));
                        // The repeat choice overwrites the seconds field: 0 for don't repeat, 2
                        // for day, 4 for week, 6 for month. Worked example: 14:31:07 with week
                        // becomes 14:31:04. If testRepeat matches none of the four, the seconds
                        // from testTime stay.
                        if (testRepeat.equals(getResources().getString(R.string.alert_repeat_dontRepeat))){
                            calendar.set(Calendar.SECOND, 0);
                        } else if (testRepeat.equals(getResources().getString(R.string.alert_repeat_day))){
                            calendar.set(Calendar.SECOND, 2);
                        } else if (testRepeat.equals(getResources().getString(R.string.alert_repeat_week))){
                            calendar.set(Calendar.SECOND, 4);
                        } else if (testRepeat.equals(getResources().getString(R.string.alert_repeat_month))){
                            calendar.set(Calendar.SECOND, 6);
                        }
                        // createAlarm reads only the first element, so this list holds exactly the
                        // one rescheduled reminder.
                        List<NotificationModel> notificationModelList = new ArrayList<>();
                        notificationModelList.add(new NotificationModel(getIntent().getStringExtra("header"),
                                getIntent().getStringExtra("description"), dateSystem, testRepeat, "waiting"
                                , getIntent().getStringExtra("email"), getIntent().getStringExtra("number"), getIntent().getStringExtra("counter")));
                        // No deleteAlarm runs on this path. createAlarm builds a PendingIntent
                        // with the same action, component and request code, and an alarm set with
                        // a matching PendingIntent replaces the earlier one.
                        createAlarm(calendar, notificationModelList);
                        alertNotification.dismiss();

                        new Handler().postDelayed(() -> {
                            finish();
                        }, 300);
                    } else if (dateBase.compareTo(dateUser) < 0) {
                        toastRedact(getString(R.string.notification_toast_no_enter_time), "block");
                    } else if (dateBase.compareTo(dateUser) == 0){
                        toastRedact(getString(R.string.notification_toast_no_enter_time), "block");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            });
            // Back closes only this dialog. On the BUTTON path the activity then stays open with
            // no layout of its own.
            alertNotification.findViewById(R.id.backButtonNotification).setOnClickListener(v1 -> {
                alertNotification.dismiss();
            });
            TextView enterTime = alertNotification.findViewById(R.id.enterTime);
            TextView enterDate = alertNotification.findViewById(R.id.enterDate);
            TextView enterRepeat = alertNotification.findViewById(R.id.enterRepeat);

            // The initial values are the current time. The label follows the device's 12/24-hour
            // setting, but testTime is always HH:mm:ss. Worked example: at 14:05:09 a 12-hour
            // device shows 02:05 PM while testTime holds 14:05:09.
            if (DateFormat.is24HourFormat(this)) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                testTime = format.format(new Date());
                SimpleDateFormat sdf_time = new SimpleDateFormat("HH:mm");
                String _time = sdf_time.format(new Date());
                enterTime.setText(_time);
            } else {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                testTime = format.format(new Date());
                SimpleDateFormat sdf_AM = new SimpleDateFormat("hh:mm a");
                String _AM = sdf_AM.format(new Date());
                enterTime.setText(_AM);
            }
            // testDate keeps the parseable dd.MM.yyyy form. The label shows the day and the month
            // name in the default locale, without the year.
            SimpleDateFormat sdf_date_test = new SimpleDateFormat("dd.MM.yyyy");
            String text = sdf_date_test.format(new Date());
            testDate = text;
            SimpleDateFormat sdf_date = new SimpleDateFormat("d MMMM");
            String _date = sdf_date.format(new Date());
            enterDate.setText(_date);
            // The repeat label opens a radio list; the chosen string goes both to the label and to
            // testRepeat.
            enterRepeat.setOnClickListener(v1 -> {
                final AlertDialog.Builder builderDialog = new AlertDialog.Builder(ViewAlertContentActivity.this);
                builderDialog.setView(LayoutInflater.from(ViewAlertContentActivity.this).inflate(R.layout.model_notification_repeat, null));
                builderDialog.setTitle(R.string.alert_repeat_title);
                builderDialog.setIcon(R.drawable.ic_baseline_date_range_24);
                // The only button closes the list without changing testRepeat.
                builderDialog.setPositiveButton(getResources().getString(R.string.alert_back), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                final AlertDialog alertDialog = builderDialog.create();
                alertDialog.show();
                // getButton is read after show(), once the dialog has built its buttons; the color
                // is applied directly to that button.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#626e76"));
                RadioGroup radioGroup = alertDialog.findViewById(R.id.radioGroupRepeat);
                // Preselection follows the label text, so the checked radio matches the last
                // choice in this dialog. A label equal to none of the four strings leaves no radio
                // checked and testRepeat unchanged.
                CharSequence test  = enterRepeat.getText();
                if (getResources().getString(R.string.alert_repeat_dontRepeat).equals(test)){
                    testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
                    // check() runs before the listener is attached, so the preselection does not
                    // trigger the dismiss below.
                    radioGroup.check(R.id.radioDont);
                } else if (getResources().getString(R.string.alert_repeat_day).equals(test)){
                    testRepeat = getResources().getString(R.string.alert_repeat_day);
                    radioGroup.check(R.id.radioDay);
                } else if (getResources().getString(R.string.alert_repeat_week).equals(test)){
                    testRepeat =getResources().getString(R.string.alert_repeat_week);
                    radioGroup.check(R.id.radioWeek);
                } else if (getResources().getString(R.string.alert_repeat_month).equals(test)){
                    testRepeat = getResources().getString(R.string.alert_repeat_month);
                    radioGroup.check(R.id.radioMonth);
                }
                // Each choice updates the label and testRepeat and closes the list. Tapping the
                // radio that is already checked fires no change, so in that case the list is left
                // through its back button.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        switch (i){
                            case R.id.radioDont:
                                enterRepeat.setText(getResources().getString(R.string.alert_repeat_dontRepeat));
                                testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
                                alertDialog.dismiss();
                                break;
                            case R.id.radioDay:
                                enterRepeat.setText(getResources().getString(R.string.alert_repeat_day));
                                testRepeat = getResources().getString(R.string.alert_repeat_day);
                                alertDialog.dismiss();
                                break;
                            case R.id.radioWeek:
                                enterRepeat.setText(getResources().getString(R.string.alert_repeat_week));
                                testRepeat = getResources().getString(R.string.alert_repeat_week);
                                alertDialog.dismiss();
                                break;
                            case R.id.radioMonth:
                                enterRepeat.setText(getResources().getString(R.string.alert_repeat_month));
                                testRepeat = getResources().getString(R.string.alert_repeat_month);
                                alertDialog.dismiss();
                                break;
                        }
                    }
                });
            });
            // The date picker opens on today, using the year, zero-based month and day of the
            // current calendar.
            enterDate.setOnClickListener(v1 -> {
                Calendar calendar = Calendar.getInstance();
                int mYear = calendar.get(Calendar.YEAR);
                int mMonth = calendar.get(Calendar.MONTH);
                int mDay = calendar.get(Calendar.DAY_OF_MONTH);
                // monthOfYear from the picker is zero-based like Calendar.MONTH, so it is passed
                // on unchanged.
                DatePickerDialog datePickerDialog = new DatePickerDialog(ViewAlertContentActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view,
                                          int year, int monthOfYear,
                                          int dayOfMonth) {
                        // The three sets are resolved together when getTime runs, so the date is
                        // not shifted partway through. cal keeps the current time of day, but only
                        // its date part is formatted.
                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.YEAR, year);
                        cal.set(Calendar.MONTH, monthOfYear);
                        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        SimpleDateFormat sdf_date_test = new SimpleDateFormat("dd.MM.yyyy");
                        String text = sdf_date_test.format(cal.getTime());
                        testDate = text;
                        SimpleDateFormat sdf_date = new SimpleDateFormat("d MMMM");
                        String _date = sdf_date.format(cal.getTime());
                        enterDate.setText(_date);
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
                // The button colors are set after show(), once the picker dialog has created its
                // buttons.
                final Button negativeButton = datePickerDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setTextColor(Color.parseColor("#626e76"));
                final Button positiveButton = datePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.parseColor("#626e76"));
            });
            // The time picker opens on the current hour and minute.
            enterTime.setOnClickListener(v1 -> {
                Calendar calendar = Calendar.getInstance();
                int Hours = calendar.get(Calendar.HOUR_OF_DAY);
                int Min = calendar.get(Calendar.MINUTE);
                // _forTime makes the picker's clock mode and the label format below follow the
                // same device setting.
                boolean _forTime = DateFormat.is24HourFormat(this);
                TimePickerDialog timePickerDialog = new TimePickerDialog(ViewAlertContentActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // datetime keeps today's date and the current second; only the hour and
                        // minute come from the picker. So testTime ends in the second the pick was
                        // made, which the repeat rule at enter then replaces.
                        Calendar datetime = Calendar.getInstance();
                        datetime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        datetime.set(Calendar.MINUTE, minute);
                        if (_forTime) {
                            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                            testTime = format.format(datetime.getTime());
                            SimpleDateFormat sdf_time = new SimpleDateFormat("HH:mm");
                            String _time = sdf_time.format(datetime.getTime());
                            enterTime.setText(_time);
                        } else {
                            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                            testTime = format.format(datetime.getTime());
                            SimpleDateFormat sdf_AM = new SimpleDateFormat("hh:mm a");
                            String _AM = sdf_AM.format(datetime.getTime());
                            enterTime.setText(_AM);
                        }
                    }
                }, Hours, Min, _forTime);
                timePickerDialog.show();
                final Button negativeButton = timePickerDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setTextColor(Color.parseColor("#626e76"));
                final Button positiveButton = timePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.parseColor("#626e76"));
            });
        });
    }

    /**
     * Fills the CONTENT layout from the header and description extras. The separator line is
     * hidden when the description is empty or only whitespace. onClick later reads these same
     * views back for sharing and for the custom reschedule.
     */
    public void textInitialization(){
        TextView header = findViewById(R.id.headerAlertContent);
        TextView description = findViewById(R.id.descriptionAlertContent);
        EditText line = findViewById(R.id.lineAlertContent);
        header.setText(getIntent().getStringExtra("header"));
        description.setText(getIntent().getStringExtra("description"));
        if (description.getText().toString().trim().length() == 0){
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Paints the menu box background for the stored theme name and records the name in themeMenu.
     * A name that matches no case is replaced in storage by standart, so the next load hits a
     * case. The switch dereferences the returned string, so a null would throw before default is
     * reached.
     */
    public void themeLoad(){
        switch (sqLiteThemeProgram.loadThemeProgram()){
            case "standart":
                findViewById(R.id.relative_box_menu_view_alert).setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                themeMenu = "standart";
                break;
            case "leaves":
                findViewById(R.id.relative_box_menu_view_alert).setBackgroundColor(Color.parseColor("#ffffe8"));
                themeMenu = "leaves";
                break;
            case "mexa":
                findViewById(R.id.relative_box_menu_view_alert).setBackgroundColor(Color.parseColor("#ffe1e1"));
                themeMenu = "mexa";
                break;
            case "flowers":
                findViewById(R.id.relative_box_menu_view_alert).setBackgroundColor(Color.parseColor("#e1eaff"));
                themeMenu = "flowers";
                break;
            case "haki":
                findViewById(R.id.relative_box_menu_view_alert).setBackgroundColor(Color.parseColor("#e1ffe9"));
                themeMenu = "haki";
                break;
            case "snowflake":
                findViewById(R.id.relative_box_menu_view_alert).setBackgroundColor(Color.parseColor("#e1ffff"));
                themeMenu = "snowflake";
                break;
            case "halloween":
                findViewById(R.id.relative_box_menu_view_alert).setBackgroundColor(Color.parseColor("#fff6e1"));
                themeMenu = "halloween";
                break;
            case "steampunk":
                findViewById(R.id.relative_box_menu_view_alert).setBackgroundColor(Color.parseColor("#ebe3fa"));
                themeMenu = "steampunk";
                break;
            default:
                // Deleting and then saving leaves standart as the one stored theme value.
                new SQLiteThemeProgram(ViewAlertContentActivity.this).deleteThemeProgram();
                new SQLiteThemeProgram(ViewAlertContentActivity.this).saveThemeProgram("standart");
                findViewById(R.id.relative_box_menu_view_alert).setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                themeMenu = "standart";
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The views are looked up on every click. They exist only in the CONTENT layout, the only
        // path that registers this listener.
        TextView header = findViewById(R.id.headerAlertContent);
        TextView description = findViewById(R.id.descriptionAlertContent);
        switch (v.getId()){
            case R.id.backAlertContent:
                // Handled as the system back key would be.
                onBackPressed();
                break;
            // Postpone dialog with the same quick buttons as postponeButton. Its custom path saves
            // the header and description read from the on-screen views, which textInitialization
            // filled from the same extras.
            case R.id.refreshAlertContent:
                final AlertDialog.Builder builderOutSettings = new AlertDialog.Builder(ViewAlertContentActivity.this);
                builderOutSettings.setView(LayoutInflater.from(ViewAlertContentActivity.this).inflate(R.layout.model_notification_refresh, null));
                final AlertDialog alertRefresh = builderOutSettings.create();
                alertRefresh.show();

                // The 5-minute button deletes and recreates the alarm and row under the number
                // extra, exactly as in postponeButton.
                alertRefresh.findViewById(R.id.rep5).setOnClickListener(v12 -> {
                    deleteAlarm(getIntent().getStringExtra("number"));
                    SQLiteNotification sqLiteNotification = new SQLiteNotification(this);
                    sqLiteNotification.delete(getIntent().getStringExtra("number"));
                    // The text stays the current time if the parse below throws, because it is
                    // assigned before parse is called.
                    String docDate = null;
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                        docDate = sdf.format(new Date());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(sdf.parse(docDate));
                        // Rolls into the next hour or day as needed.
                        calendar.add(Calendar.MINUTE, 5);
                        docDate = sdf.format(calendar.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Now plus 300000 ms (5 minutes), matching the 5 added to the date string.
                    createAlarmAddTime(new Date().getTime() + 300000, docDate);
                    sqLiteNotification.save(getIntent().getStringExtra("header"),
                            getIntent().getStringExtra("description"),
                            docDate, getIntent().getStringExtra("repeat"), getIntent().getStringExtra("state")
                            , getIntent().getStringExtra("email"), getIntent().getStringExtra("number"), getIntent().getStringExtra("counter"));
                    toastRedact(getString(R.string.repeat_5), "notificationOk");
                    alertRefresh.dismiss();
                    new Handler().postDelayed(() -> {
                        finish();
                    }, 300);
                });

                // 10-minute button: the text and the trigger both move 10 minutes, the trigger by
                // 600000 ms.
                alertRefresh.findViewById(R.id.rep10).setOnClickListener(v13 -> {
                    deleteAlarm(getIntent().getStringExtra("number"));
                    SQLiteNotification sqLiteNotification = new SQLiteNotification(this);
                    sqLiteNotification.delete(getIntent().getStringExtra("number"));
                    String docDate = null;
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                        docDate = sdf.format(new Date());
                        Calendar calendar = Calendar.getInstance();
                        // The reparse makes the calendar start at a whole second, so the added
                        // minutes land on a time with zero millis.
                        calendar.setTime(sdf.parse(docDate));
                        calendar.add(Calendar.MINUTE, 10);
                        docDate = sdf.format(calendar.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Worked example: at 16:52:30 the alarm fires at 17:02:30, and the row stores
                    // 17:02:30.
                    createAlarmAddTime(new Date().getTime() + 600000, docDate);
                    // repeat and state are copied from the extras, so the row keeps whatever
                    // schedule it had before, with only its date moved.
                    sqLiteNotification.save(getIntent().getStringExtra("header"),
                            getIntent().getStringExtra("description"),
                            docDate, getIntent().getStringExtra("repeat"), getIntent().getStringExtra("state")
                            , getIntent().getStringExtra("email"), getIntent().getStringExtra("number"), getIntent().getStringExtra("counter"));
                    toastRedact(getString(R.string.repeat_10), "notificationOk");
                    alertRefresh.dismiss();
                    new Handler().postDelayed(() -> {
                        finish();
                    }, 300);
                });

                // 15-minute button, with the trigger at now plus 900000 ms.
                alertRefresh.findViewById(R.id.rep15).setOnClickListener(v14 -> {
                    deleteAlarm(getIntent().getStringExtra("number"));
                    SQLiteNotification sqLiteNotification = new SQLiteNotification(this);
                    sqLiteNotification.delete(getIntent().getStringExtra("number"));
                    String docDate = null;
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                        docDate = sdf.format(new Date());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(sdf.parse(docDate));
                        calendar.add(Calendar.MINUTE, 15);
                        docDate = sdf.format(calendar.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Worked example: at 07:50:05 the new time is 08:05:05, because the minutes
                    // carry into the next hour.
                    createAlarmAddTime(new Date().getTime() + 900000, docDate);
                    sqLiteNotification.save(getIntent().getStringExtra("header"),
                            getIntent().getStringExtra("description"),
                            docDate, getIntent().getStringExtra("repeat"), getIntent().getStringExtra("state")
                            , getIntent().getStringExtra("email"), getIntent().getStringExtra("number"), getIntent().getStringExtra("counter"));
                    toastRedact(getString(R.string.repeat_15), "notificationOk");
                    alertRefresh.dismiss();
                    new Handler().postDelayed(() -> {
                        finish();
                    }, 300);
                });

                // 20-minute button, with the trigger at now plus 1200000 ms.
                alertRefresh.findViewById(R.id.rep20).setOnClickListener(v15 -> {
                    deleteAlarm(getIntent().getStringExtra("number"));
                    SQLiteNotification sqLiteNotification = new SQLiteNotification(this);
                    sqLiteNotification.delete(getIntent().getStringExtra("number"));
                    String docDate = null;
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                        docDate = sdf.format(new Date());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(sdf.parse(docDate));
                        calendar.add(Calendar.MINUTE, 20);
                        docDate = sdf.format(calendar.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    createAlarmAddTime(new Date().getTime() + 1200000, docDate);
                    sqLiteNotification.save(getIntent().getStringExtra("header"),
                            getIntent().getStringExtra("description"),
                            docDate, getIntent().getStringExtra("repeat"), getIntent().getStringExtra("state")
                            , getIntent().getStringExtra("email"), getIntent().getStringExtra("number"), getIntent().getStringExtra("counter"));
                    // Each quick button shows its own string resource with the alarm icon,
                    // dismisses the dialog and finishes 300 ms later.
                    toastRedact(getString(R.string.repeat_20), "notificationOk");
                    alertRefresh.dismiss();
                    new Handler().postDelayed(() -> {
                        finish();
                    }, 300);
                });

                // 30-minute button, with the trigger at now plus 1800000 ms.
                alertRefresh.findViewById(R.id.rep30).setOnClickListener(v16 -> {
                    deleteAlarm(getIntent().getStringExtra("number"));
                    SQLiteNotification sqLiteNotification = new SQLiteNotification(this);
                    sqLiteNotification.delete(getIntent().getStringExtra("number"));
                    String docDate = null;
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                        docDate = sdf.format(new Date());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(sdf.parse(docDate));
                        calendar.add(Calendar.MINUTE, 30);
                        docDate = sdf.format(calendar.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Worked example: at 23:45:00 the new time is 00:15:00, and the day in the
                    // text moves forward by one.
                    createAlarmAddTime(new Date().getTime() + 1800000, docDate);
                    sqLiteNotification.save(getIntent().getStringExtra("header"),
                            getIntent().getStringExtra("description"),
                            docDate, getIntent().getStringExtra("repeat"), getIntent().getStringExtra("state")
                            , getIntent().getStringExtra("email"), getIntent().getStringExtra("number"), getIntent().getStringExtra("counter"));
                    toastRedact(getString(R.string.repeat_30), "notificationOk");
                    alertRefresh.dismiss();
                    new Handler().postDelayed(() -> {
                        finish();
                    }, 300);
                });

                // One-hour button, with the trigger at now plus 3600000 ms.
                alertRefresh.findViewById(R.id.rep60).setOnClickListener(v17 -> {
                    deleteAlarm(getIntent().getStringExtra("number"));
                    SQLiteNotification sqLiteNotification = new SQLiteNotification(this);
                    sqLiteNotification.delete(getIntent().getStringExtra("number"));
                    String docDate = null;
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                        docDate = sdf.format(new Date());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(sdf.parse(docDate));
                        calendar.add(Calendar.MINUTE, 60);
                        docDate = sdf.format(calendar.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Worked example: at 10:20:40 the alarm fires at 11:20:40.
                    createAlarmAddTime(new Date().getTime() + 3600000, docDate);
                    sqLiteNotification.save(getIntent().getStringExtra("header"),
                            getIntent().getStringExtra("description"),
                            docDate, getIntent().getStringExtra("repeat"), getIntent().getStringExtra("state")
                            , getIntent().getStringExtra("email"), getIntent().getStringExtra("number"), getIntent().getStringExtra("counter"));
                    toastRedact(getString(R.string.repeat_60), "notificationOk");
                    alertRefresh.dismiss();
                    new Handler().postDelayed(() -> {
                        finish();
                    }, 300);
                });

                // Unlike postponeButton, this path resets testRepeat to don't repeat each time the
                // custom dialog opens, so a choice made in an earlier opening that was left
                // without entering does not carry over.
                alertRefresh.findViewById(R.id.repS).setOnClickListener(v18 -> {
                    alertRefresh.dismiss();
                    testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
                    final AlertDialog.Builder builderOutSettings1 = new AlertDialog.Builder(ViewAlertContentActivity.this);
                    builderOutSettings1.setView(LayoutInflater.from(ViewAlertContentActivity.this).inflate(R.layout.notification_note, null));
                    final AlertDialog alertNotification = builderOutSettings1.create();
                    alertNotification.show();

                    // Enter builds dd.MM.yyyy, HH:mm:ss from testDate and testTime and accepts it
                    // only if it is at least one minute later than now.
                    alertNotification.findViewById(R.id.enterButtonNotification).setOnClickListener(v19 -> {
                        String dateSystem = testDate + ", " + testTime;
                        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy, HH:mm");
                        try {
                            Date dateBase = formatter.parse(dateSystem);
                            // Both times are cut to the minute: at 09:00:59 a pick of 09:01 is
                            // accepted, while 09:00 is refused.
                            Date dateUser = formatter.parse(formatter.format(new Date()));
                            if (dateBase.compareTo(dateUser) > 0){
                                toastRedact(getString(R.string.toast_notification_pereneseno), "notificationOk");
                                SQLiteNotification sqLiteNotification = new SQLiteNotification(this);
                                sqLiteNotification.delete(getIntent().getStringExtra("number"));
                                // The row is saved with the views' current text rather than the
                                // extras, plus the joined date, testRepeat and state waiting.
                                sqLiteNotification.save(header.getText().toString(),
                                        description.getText().toString(),
                                        dateSystem, testRepeat, "waiting"
                                        , getIntent().getStringExtra("email"), getIntent().getStringExtra("number"), getIntent().getStringExtra("counter"));
                                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                                Calendar calendar = Calendar.getInstance();
                                // The HH:mm:ss pattern reads the full text, including the seconds
                                // from testTime.
                                calendar.setTime(sdf.parse(dateSystem));
                                // Same seconds rule as in postponeButton: 0, 2, 4 or 6 for don't
                                // repeat, day, week or month.
                                if (testRepeat.equals(getResources().getString(R.string.alert_repeat_dontRepeat))){
                                    calendar.set(Calendar.SECOND, 0);
                                } else if (testRepeat.equals(getResources().getString(R.string.alert_repeat_day))){
                                    calendar.set(Calendar.SECOND, 2);
                                } else if (testRepeat.equals(getResources().getString(R.string.alert_repeat_week))){
                                    calendar.set(Calendar.SECOND, 4);
                                } else if (testRepeat.equals(getResources().getString(R.string.alert_repeat_month))){
                                    calendar.set(Calendar.SECOND, 6);
                                }
                                // The model carries the same header and description as the saved
                                // row, so the alarm extras and the database agree.
                                List<NotificationModel> notificationModelList = new ArrayList<>();
                                notificationModelList.add(new NotificationModel(header.getText().toString(),
                                        description.getText().toString(), dateSystem, testRepeat, "waiting"
                                        , getIntent().getStringExtra("email"), getIntent().getStringExtra("number"), getIntent().getStringExtra("counter")));
                                // The new alarm takes the number's request code, so it replaces
                                // any alarm still pending for this reminder.
                                createAlarm(calendar, notificationModelList);
                                alertNotification.dismiss();

                                new Handler().postDelayed(() -> {
                                    finish();
                                }, 300);
                            } else if (dateBase.compareTo(dateUser) < 0) {
                                toastRedact(getString(R.string.notification_toast_no_enter_time), "block");
                            } else if (dateBase.compareTo(dateUser) == 0){
                                toastRedact(getString(R.string.notification_toast_no_enter_time), "block");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    });
                    // Back closes the custom dialog and leaves the activity and its stored
                    // reminder untouched.
                    alertNotification.findViewById(R.id.backButtonNotification).setOnClickListener(v110 -> {
                        alertNotification.dismiss();
                    });
                    TextView enterTime = alertNotification.findViewById(R.id.enterTime);
                    TextView enterDate = alertNotification.findViewById(R.id.enterDate);
                    TextView enterRepeat = alertNotification.findViewById(R.id.enterRepeat);

                    // testTime is always HH:mm:ss in 24-hour form; only the label switches to
                    // hh:mm a on 12-hour devices.
                    if (DateFormat.is24HourFormat(this)) {
                        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                        testTime = format.format(new Date());
                        SimpleDateFormat sdf_time = new SimpleDateFormat("HH:mm");
                        String _time = sdf_time.format(new Date());
                        enterTime.setText(_time);
                    } else {
                        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                        testTime = format.format(new Date());
                        SimpleDateFormat sdf_AM = new SimpleDateFormat("hh:mm a");
                        String _AM = sdf_AM.format(new Date());
                        enterTime.setText(_AM);
                    }
                    // testDate is reset to today every time this dialog opens, so an earlier pick
                    // is not kept.
                    SimpleDateFormat sdf_date_test = new SimpleDateFormat("dd.MM.yyyy");
                    String text = sdf_date_test.format(new Date());
                    testDate = text;
                    SimpleDateFormat sdf_date = new SimpleDateFormat("d MMMM");
                    String _date = sdf_date.format(new Date());
                    enterDate.setText(_date);
                    // The repeat list is preselected from the label and reports a new choice to
                    // both the label and testRepeat.
                    enterRepeat.setOnClickListener(v111 -> {
                        final AlertDialog.Builder builderDialog = new AlertDialog.Builder(ViewAlertContentActivity.this);
                        builderDialog.setView(LayoutInflater.from(ViewAlertContentActivity.this).inflate(R.layout.model_notification_repeat, null));
                        builderDialog.setTitle(R.string.alert_repeat_title);
                        builderDialog.setIcon(R.drawable.ic_baseline_date_range_24);
                        // The back button dismisses the list, and testRepeat keeps whatever the
                        // preselection set.
                        builderDialog.setPositiveButton(getResources().getString(R.string.alert_back), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        final AlertDialog alertDialog = builderDialog.create();
                        alertDialog.show();
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#626e76"));
                        RadioGroup radioGroup = alertDialog.findViewById(R.id.radioGroupRepeat);
                        // The label text is compared with each repeat string; testRepeat is set to
                        // the matching one before the radio is checked.
                        CharSequence test  = enterRepeat.getText();
                        if (getResources().getString(R.string.alert_repeat_dontRepeat).equals(test)){
                            testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
                            // Checking before the listener is attached keeps the preselection from
                            // closing the list at once.
                            radioGroup.check(R.id.radioDont);
                        } else if (getResources().getString(R.string.alert_repeat_day).equals(test)){
                            testRepeat = getResources().getString(R.string.alert_repeat_day);
                            radioGroup.check(R.id.radioDay);
                        } else if (getResources().getString(R.string.alert_repeat_week).equals(test)){
                            testRepeat =getResources().getString(R.string.alert_repeat_week);
                            radioGroup.check(R.id.radioWeek);
                        } else if (getResources().getString(R.string.alert_repeat_month).equals(test)){
                            testRepeat = getResources().getString(R.string.alert_repeat_month);
                            radioGroup.check(R.id.radioMonth);
                        }
                        // Only a change of selection fires here, and each case closes the list
                        // after storing the choice.
                        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                switch (i){
                                    case R.id.radioDont:
                                        enterRepeat.setText(getResources().getString(R.string.alert_repeat_dontRepeat));
                                        testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
                                        alertDialog.dismiss();
                                        break;
                                    case R.id.radioDay:
                                        enterRepeat.setText(getResources().getString(R.string.alert_repeat_day));
                                        testRepeat = getResources().getString(R.string.alert_repeat_day);
                                        alertDialog.dismiss();
                                        break;
                                    case R.id.radioWeek:
                                        enterRepeat.setText(getResources().getString(R.string.alert_repeat_week));
                                        testRepeat = getResources().getString(R.string.alert_repeat_week);
                                        alertDialog.dismiss();
                                        break;
                                    case R.id.radioMonth:
                                        enterRepeat.setText(getResources().getString(R.string.alert_repeat_month));
                                        testRepeat = getResources().getString(R.string.alert_repeat_month);
                                        alertDialog.dismiss();
                                        break;
                                }
                            }
                        });
                    });
                    // Date picker opening on today's year, month and day.
                    enterDate.setOnClickListener(v112 -> {
                        Calendar calendar = Calendar.getInstance();
                        int mYear = calendar.get(Calendar.YEAR);
                        int mMonth = calendar.get(Calendar.MONTH);
                        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
                        // The callback writes the picked day into testDate and the localized day
                        // and month into the label.
                        DatePickerDialog datePickerDialog = new DatePickerDialog(ViewAlertContentActivity.this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view,
                                                  int year, int monthOfYear,
                                                  int dayOfMonth) {
                                // The calendar keeps the current time of day, but only dd.MM.yyyy
                                // is taken from it for testDate.
                                Calendar cal = Calendar.getInstance();
                                cal.set(Calendar.YEAR, year);
                                cal.set(Calendar.MONTH, monthOfYear);
                                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                SimpleDateFormat sdf_date_test = new SimpleDateFormat("dd.MM.yyyy");
                                String text = sdf_date_test.format(cal.getTime());
                                testDate = text;
                                SimpleDateFormat sdf_date = new SimpleDateFormat("d MMMM");
                                String _date = sdf_date.format(cal.getTime());
                                enterDate.setText(_date);
                            }
                        }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                        final Button negativeButton = datePickerDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        negativeButton.setTextColor(Color.parseColor("#626e76"));
                        final Button positiveButton = datePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        positiveButton.setTextColor(Color.parseColor("#626e76"));
                    });
                    // Time picker opening on the current hour and minute.
                    enterTime.setOnClickListener(v113 -> {
                        Calendar calendar = Calendar.getInstance();
                        int Hours = calendar.get(Calendar.HOUR_OF_DAY);
                        int Min = calendar.get(Calendar.MINUTE);
                        // The picker's clock mode follows the device's 12/24-hour setting.
                        boolean _forTime = DateFormat.is24HourFormat(this);
                        TimePickerDialog timePickerDialog = new TimePickerDialog(ViewAlertContentActivity.this, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                // Only the hour and minute are set, so the seconds in testTime are
                                // those of the moment the time was picked.
                                Calendar datetime = Calendar.getInstance();
                                datetime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                datetime.set(Calendar.MINUTE, minute);
                                if (_forTime) {
                                    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                                    testTime = format.format(datetime.getTime());
                                    SimpleDateFormat sdf_time = new SimpleDateFormat("HH:mm");
                                    String _time = sdf_time.format(datetime.getTime());
                                    enterTime.setText(_time);
                                } else {
                                    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                                    testTime = format.format(datetime.getTime());
                                    SimpleDateFormat sdf_AM = new SimpleDateFormat("hh:mm a");
                                    String _AM = sdf_AM.format(datetime.getTime());
                                    enterTime.setText(_AM);
                                }
                            }
                        }, Hours, Min, _forTime);
                        // Both dialog buttons are colored after show(), when they exist.
                        timePickerDialog.show();
                        final Button negativeButton = timePickerDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        negativeButton.setTextColor(Color.parseColor("#626e76"));
                        final Button positiveButton = timePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        positiveButton.setTextColor(Color.parseColor("#626e76"));
                    });
                });
                break;
            // Builds the text to share from the header and the description, skipping either one
            // when it is blank.
            case R.id.shareAlertContent:
                String shareString = "";
                boolean isHeader, isDescription;
                // Whitespace-only text counts as blank.
                isHeader = header.getText().toString().trim().length() != 0;
                isDescription = description.getText().toString().trim().length() != 0;
                // & on two booleans evaluates both sides, which are already-computed values here.
                // Worked example: header Buy and description milk give Buy, a line with ---, then
                // milk. A blank header gives just the description, and both blank share an empty
                // string.
                if (isHeader & isDescription){
                    shareString = header.getText().toString() + "\n---\n" + description.getText().toString();
                } else if (isHeader){
                    shareString = header.getText().toString();
                } else if(isDescription){
                    shareString = description.getText().toString();
                }
                // ACTION_SEND with text/plain, wrapped in a chooser titled from intent_share, lets
                // the user pick any app that accepts shared text.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareString);
                startActivity(Intent.createChooser(intent, getString(R.string.intent_share)));
                break;
        }
    }

    /**
     * Schedules an exact wake-up alarm at the calendar's time, delivering a MY_NOTIFICATION_CALL
     * broadcast to MyReceiver that carries every field of the list's first element. The list must
     * hold at least one element whose number parses as an int. That number is the request code, so
     * with FLAG_UPDATE_CURRENT a second call for the same number updates the extras and replaces
     * the alarm instead of adding another.
     */
    public void createAlarm(Calendar timer, List<NotificationModel> notificationModelList) {
        // This value also goes into the extras as timeMillis.
        Long calend = timer.getTimeInMillis();
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent alarmIntent = new Intent(this, MyReceiver.class);
        alarmIntent.setAction("MY_NOTIFICATION_CALL");
        alarmIntent.putExtra("header", notificationModelList.get(0).header);
        alarmIntent.putExtra("description", notificationModelList.get(0).description);
        alarmIntent.putExtra("date", notificationModelList.get(0).date);
        alarmIntent.putExtra("repeat", notificationModelList.get(0).repeat);
        alarmIntent.putExtra("state", notificationModelList.get(0).state);
        alarmIntent.putExtra("email", notificationModelList.get(0).email);
        alarmIntent.putExtra("number", notificationModelList.get(0).number);
        alarmIntent.putExtra("counter", notificationModelList.get(0).counter);
        // controllLayout is set to note on every alarm this activity creates.
        alarmIntent.putExtra("controllLayout", "note");
        alarmIntent.putExtra("timeMillis", calend);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, Integer.parseInt(notificationModelList.get(0).number), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP reads the millis as wall-clock time since the epoch and wakes the device if
        // it is asleep.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calend, pendingIntent);

        // Reset after scheduling, so the next custom dialog starts from don't repeat.
        testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
    }

    /**
     * Sends the same broadcast as createAlarm, but builds it from the launching intent's extras,
     * with the date text and trigger millis supplied by the quick postpone buttons and state fixed
     * to waiting. milis is both the trigger and the timeMillis extra, so the receiver gets the
     * time the alarm was set for.
     */
    public void createAlarmAddTime(Long milis, String date){
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent alarmIntent = new Intent(this, MyReceiver.class);
        alarmIntent.setAction("MY_NOTIFICATION_CALL");
        alarmIntent.putExtra("header", getIntent().getStringExtra("header"));
        alarmIntent.putExtra("description", getIntent().getStringExtra("description"));
        alarmIntent.putExtra("date", date);
        alarmIntent.putExtra("repeat", getIntent().getStringExtra("repeat"));
        alarmIntent.putExtra("state", "waiting");
        alarmIntent.putExtra("email", getIntent().getStringExtra("email"));
        alarmIntent.putExtra("number", getIntent().getStringExtra("number"));
        alarmIntent.putExtra("counter", getIntent().getStringExtra("counter"));
        alarmIntent.putExtra("controllLayout", "note");
        alarmIntent.putExtra("timeMillis", milis);
        // The request code comes from the number extra, as in deleteAlarm, so cancel and
        // reschedule address the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, Integer.parseInt(getIntent().getStringExtra("number")), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, milis, pendingIntent);
    }

    /**
     * Shows a short custom toast with the given text. action picks the icon: empty sets none,
     * complete the delete icon, block the error icon, notificationOk the alarm icon. An action
     * outside these four shows nothing.
     */
    public void toastRedact(String _toast, String action){
        if (action.equals("empty")){
            final View toastLayout = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView text = toastLayout.findViewById(R.id.customToastDeleteText);
            text.setText(_toast);
            final Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
        } else if (action.equals("complete")){
            final View toastLayout = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView text = toastLayout.findViewById(R.id.customToastDeleteText);
            text.setText(_toast);
            ImageView im = toastLayout.findViewById(R.id.customToastDeleteImage);
            im.setImageResource(R.drawable.ic_delete_menu_icon);
            final Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
        } else if(action.equals("block")){
            final View toastLayout = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView text = toastLayout.findViewById(R.id.customToastDeleteText);
            text.setText(_toast);
            ImageView im = toastLayout.findViewById(R.id.customToastDeleteImage);
            im.setImageResource(R.drawable.ic_baseline_error_outline_24);
            final Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
        } else if (action.equals("notificationOk")){
            final View toastLayout = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
            TextView text = toastLayout.findViewById(R.id.customToastDeleteText);
            text.setText(_toast);
            ImageView im = toastLayout.findViewById(R.id.customToastDeleteImage);
            im.setImageResource(R.drawable.ic_baseline_alarm_on_24);
            final Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastLayout);
            toast.show();
        }
    }

    /**
     * Cancels a reminder's alarm by rebuilding a PendingIntent with the component, action and
     * request code that createAlarm and createAlarmAddTime use. Intent matching ignores extras, so
     * none are added. number must parse as an int.
     */
    public void deleteAlarm(String number){
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent alarmIntent = new Intent(this, MyReceiver.class);
        alarmIntent.setAction("MY_NOTIFICATION_CALL");
        // FLAG_UPDATE_CURRENT returns the matching PendingIntent if one exists, or creates one.
        // When no alarm is pending, cancel has nothing to remove.
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(ViewAlertContentActivity.this, Integer.parseInt(number), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(cancelPendingIntent);
    }
}
