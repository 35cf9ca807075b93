package ru.midenix.vitser.note;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.rengwuxian.materialedittext.MaterialEditText;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NoteActivity extends AppCompatActivity implements View.OnClickListener, NoteAdapter.OnNoteListener,
        ListAdapter.OnListListener, AdapterPaint.OnPaintListener {

    SQLiteNote sqLiteNote;
    String categoryNow;
    SQLiteAccount sqLiteAccount;
    String sortNote;
    DatabaseReference databaseReference;
    Animation animation;
    List<ReadNotesUser> notesUsersList;
    SQLIteOptions sqlIteOptions;
    GridView grid_calendar;
    CalendarAdapter calendarAdapter;
    Calendar calendar;
    TextView currentDate;
    SimpleDateFormat dateFormat;
    List<Date> dateList;
    String sortCalendar;

    SQLiteDelete sqLiteDelete;

    RecyclerView recycleView;

    public void setupBillingClient() {
    }

    int height;
    int MAX_CALENDAR_DAY = 42;
    public void reassignAlerts(){
        //Чтение базы данных уведомлений и создание уведомлений в системе
        SQLiteNotification sqLiteNotification = new SQLiteNotification(this);
        List<NotificationModel> notificationModelList = sqLiteNotification.loadNotificationAll();

        if (notificationModelList.size() == 0){
            return;
        }

        for (int i = 0; i <= notificationModelList.size()-1;i++){

            if(notificationModelList.get(i).state.equals("waiting")){
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(NoteActivity.this, MyReceiver.class);
                intent.setAction("MY_NOTIFICATION_CALL");
                intent.putExtra("header",notificationModelList.get(i).header);
                intent.putExtra("description",notificationModelList.get(i).description);
                intent.putExtra("date",notificationModelList.get(i).date);
                intent.putExtra("repeat",notificationModelList.get(i).repeat);
                intent.putExtra("state",notificationModelList.get(i).state);
                intent.putExtra("email",notificationModelList.get(i).email);
                intent.putExtra("number",notificationModelList.get(i).number);
                intent.putExtra("counter",notificationModelList.get(i).counter);

                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                try {
                    calendar.setTime(simpleDateFormat.parse(notificationModelList.get(i).date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                PendingIntent pendingIntent = PendingIntent.getBroadcast(NoteActivity.this,
                        Integer.parseInt(notificationModelList.get(i).number), intent, PendingIntent.FLAG_UPDATE_CURRENT);

                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

            }
        }


    }

    /**
     * диалоговое окно для создания нового аккаунта
     */
    public void registrationAccount() {
        AlertDialog.Builder builder = new AlertDialog.Builder(NoteActivity.this);
        View view =LayoutInflater.from(NoteActivity.this).inflate(R.layout.window_registration, null);
        builder.setView(view);
        final MaterialEditText email = view.findViewById(R.id.rEmail);
        final MaterialEditText password = view.findViewById(R.id.rPassword);
        final MaterialEditText passwordTwo = view.findViewById(R.id.rPasswordTwo);
        AlertDialog dialog = builder.create();
        dialog.show();
        final AlertDialog dialogCheck[] = new AlertDialog[1];
        dialog.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean good = false;
                good |= email.getText().toString().trim().length() == 0;
                good |= password.getText().toString().trim().length() == 0;
                good |= passwordTwo.getText().toString().trim().length() == 0;
                if (good) {
                    toast(getResources().getString(R.string.mainActivity_toast_pole), "block");
                } else {
                    // Проверка почты на валидность
                    if (isValidEmail(email.getText().toString())) {
                        // Проверка длины пароля
                        good |= password.getText().toString().trim().length() < 6;
                        good |= passwordTwo.getText().toString().trim().length() < 6;
                        if (good) {
                            toast(getResources().getString(R.string.mainActivity_password4), "block");
                            password.setText(null);
                            passwordTwo.setText(null);
                        } else {
                            // проверка на совпадение паролей
                            if (!password.getText().toString().trim().equals(passwordTwo.getText().toString().trim())) {
                                toast(getResources().getString(R.string.mainActivity_tost_password_ne_sovpadaet), "block");
                                // очистка полей пароля
                                password.setText(null);
                                passwordTwo.setText(null);
                            } else {
                                Handler handlerCheck = new Handler();
                                handlerCheck.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(NoteActivity.this);
                                        builder.setIcon(R.drawable.ic_baseline_person_add_24);
                                        builder.setTitle(R.string.alert_verefication_title);
                                        builder.setMessage(R.string.account_check_text);

                                        dialogCheck[0] = builder.create();
                                        dialogCheck[0].show();
                                        dialog.dismiss();

                                        handlerCheck.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                databaseReference.orderByChild("email").equalTo(email.getText().toString().trim() + password.getText().toString().trim()).addListenerForSingleValueEvent(new ValueEventListener() {
                                                    @Override
                                                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                        if (snapshot.exists()) {
                                                            toast(getString(R.string.email_registr), "block");
                                                            dialogCheck[0].dismiss();
                                                        } else {
                                                            // создание аккаунта
                                                            AlertDialog.Builder builder2 = new AlertDialog.Builder(NoteActivity.this);
                                                            builder2.setIcon(R.drawable.ic_baseline_account_circle_24);
                                                            builder2.setTitle(R.string.alert_option_new_account);
                                                            builder2.setMessage(R.string.text1);

                                                            AlertDialog dialog1 = builder2.create();
                                                            dialogCheck[0].dismiss();
                                                            dialog1.show();

                                                            // копирование локальной базы на локальный аккаунт

                                                            SQLiteNotification sqLiteNotification = new SQLiteNotification(NoteActivity.this);
                                                            SQLiteDelete sqLiteDelete = new SQLiteDelete(NoteActivity.this);
                                                            SQLiteSotritovka sqLiteSotritovka = new SQLiteSotritovka(NoteActivity.this);


                                                            AlertDialog dialogCreateAccount = dialog1;
                                                            String intentEmail;
                                                            sqLiteAccount.deleteAccount(getIntent().getStringExtra("email"), getIntent().getStringExtra("password"));
                                                            sqLiteAccount.saveAccount(email.getText().toString().trim(), password.getText().toString().trim());


                                                            List<ReadNotesUser> readNotesUserList = sqLiteNote.loadNote();
                                                            sqLiteNote.clearNote();
                                                            for (int i = 0; i <= readNotesUserList.size()-1;i++){
                                                                sqLiteNote.saveNote(readNotesUserList.get(i).id,email.getText().toString().trim()+password.getText().toString().trim(),readNotesUserList.get(i).header,readNotesUserList.get(i).description,
                                                                        readNotesUserList.get(i).importance,readNotesUserList.get(i).dateTime,readNotesUserList.get(i).dateTimeRedact,readNotesUserList.get(i).colorNote
                                                                ,readNotesUserList.get(i).themeNote,readNotesUserList.get(i).sizeTextNote,readNotesUserList.get(i).category,readNotesUserList.get(i).notification
                                                                ,readNotesUserList.get(i).photo);
                                                            }

                                                            List<ModelOptions> modelOptionsList = sqlIteOptions.loadOptions();
                                                            sqlIteOptions.deleteOptions();
                                                            sqlIteOptions.saveOptions(email.getText().toString().trim()+password.getText().toString().trim(),modelOptionsList.get(0).saveRedactNote,
                                                                    modelOptionsList.get(0).deleteNote, modelOptionsList.get(0).descriptionNote,
                                                                    modelOptionsList.get(0).colorNote, modelOptionsList.get(0).exitProgram,
                                                                    modelOptionsList.get(0).reportProgram, modelOptionsList.get(0).enterAccount,
                                                                    modelOptionsList.get(0).notification);

                                                            List<NotificationModel> notificationList = sqLiteNotification.load();

                                                            sqLiteNotification.clear();
                                                            for (int i = 0; i<= notificationList.size()-1;i++){
                                                                sqLiteNotification.save(notificationList.get(i).header,notificationList.get(i).description,
                                                                        notificationList.get(i).date,notificationList.get(i).repeat,
                                                                        notificationList.get(i).state,email.getText().toString().trim()+ password.getText().toString().trim(),
                                                                        notificationList.get(i).number,notificationList.get(i).counter);
                                                            }

                                                            List<ReadNotesUser> readNotesUserDeleteList = sqLiteDelete.loadNoteDelete();
                                                            sqLiteDelete.clearNoteDelete();
                                                            for (int i = 0; i <= readNotesUserDeleteList.size()-1; i++){
                                                                sqLiteDelete.saveNoteDelete(readNotesUserDeleteList.get(i).id,email.getText().toString().trim()+ password.getText().toString().trim(),
                                                                        readNotesUserDeleteList.get(i).header,readNotesUserDeleteList.get(i).description,
                                                                        readNotesUserDeleteList.get(i).importance,readNotesUserDeleteList.get(i).dateTime,
                                                                        readNotesUserDeleteList.get(i).dateTimeRedact,readNotesUserDeleteList.get(i).colorNote,
                                                                        readNotesUserDeleteList.get(i).themeNote,readNotesUserDeleteList.get(i).sizeTextNote,
                                                                        readNotesUserDeleteList.get(i).category,readNotesUserDeleteList.get(i).photo);
                                                            }

                                                            String sortirovka = sqLiteSotritovka.loadSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                                                            sqLiteSotritovka.deleteSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                                                            sqLiteSotritovka.saveSortirovka(email.getText().toString().trim() + password.getText().toString().trim(), sortirovka);


                                                            intentEmail = email.getText().toString().trim();

                                                            reassignAlerts();


                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    dialogCreateAccount.dismiss();
                                                                    ((TextView) findViewById(R.id.text_account)).setText(intentEmail);
                                                                    toast(getResources().getString(R.string.mainActivity_snackbar_enterAccount), "registrationOk");
                                                                    ((ImageView) findViewById(R.id.cloud_account_picture)).setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud_ok));
                                                                    enterAccount(email.getText().toString().trim(), password.getText().toString().trim());
                                                                }

                                                            }, 2000);
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancelled(@NonNull DatabaseError error) {

                                                    }
                                                });
                                            }
                                        }, 600);
                                    }
                                }, 0);
                            }
                        }
                    } else {
                        toast(getResources().getString(R.string.mainActivity_tost_email), "block");
                        email.setText(null);
                    }
                }
            }
        });


        dialog.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }




    public void resetCategory(String category){
        notesUsersList = sqLiteNote.loadNote();
        sqLiteNote.resetCategoryNote(category);


        for (int i = 0; i <= notesUsersList.size()-1;i++){
            if (notesUsersList.get(i).category.equals(category)){
                sqLiteNote.saveNote(notesUsersList.get(i).id,notesUsersList.get(i).email,notesUsersList.get(i).header,
                        notesUsersList.get(i).description,notesUsersList.get(i).importance,notesUsersList.get(i).dateTime,
                        notesUsersList.get(i).dateTimeRedact,notesUsersList.get(i).colorNote,
                        notesUsersList.get(i).themeNote, notesUsersList.get(i).sizeTextNote,getResources().getString(R.string.category_4),
                        notesUsersList.get(i).notification, notesUsersList.get(i).photo);

            }

        }
        notesUsersList = sqLiteNote.loadNote();
        categoryNow = getResources().getString(R.string.category_4);
        clickCategory(categoryNow);
        sortNote();
        animation.animationsView(NoteActivity.this, recycleView,"alpha_open", 500);

        //Обнуление категорий удаленных заметок

        List<ReadNotesUser> notesUserList = new ArrayList<>();
        notesUserList = sqLiteDelete.loadNoteDelete();
        sqLiteDelete.resetCategoryNote(category);
        for (int i = 0; i <= notesUserList.size()-1;i++){
            if (notesUserList.get(i).category.equals(category)){
                sqLiteDelete.saveNoteDelete(notesUserList.get(i).id,notesUserList.get(i).email,notesUserList.get(i).header,
                        notesUserList.get(i).description,notesUserList.get(i).importance,notesUserList.get(i).dateTime,
                        notesUserList.get(i).dateTimeRedact,notesUserList.get(i).colorNote,
                        notesUserList.get(i).themeNote, notesUserList.get(i).sizeTextNote,getResources().getString(R.string.category_4), notesUserList.get(i).photo);

            }

        }
    }





    public void setUpCalendar(){
        /**
         * выставление свойств календаря
         */
            TextView calendar_1 = findViewById(R.id.d_1);
            TextView calendar_2 = findViewById(R.id.d_2);
            TextView calendar_3 = findViewById(R.id.d_3);
            TextView calendar_4 = findViewById(R.id.d_4);
            TextView calendar_5 = findViewById(R.id.d_5);
            TextView calendar_6 = findViewById(R.id.d_6);
            TextView calendar_7 = findViewById(R.id.d_7);

        currentDate.setText(dateFormat.format(calendar.getTime()));
        dateList.clear();
        Calendar monthCalendar = (Calendar) calendar.clone();

        int nundex = 0;
        if (sortCalendar.equals("monday")){
            monthCalendar.set(Calendar.DAY_OF_MONTH, -1);
            nundex = monthCalendar.get(Calendar.DAY_OF_WEEK) - 2;
            calendar_1.setText(getResources().getString(R.string.cal_1));
            calendar_2.setText(getResources().getString(R.string.cal_2));
            calendar_3.setText(getResources().getString(R.string.cal_3));
            calendar_4.setText(getResources().getString(R.string.cal_4));
            calendar_5.setText(getResources().getString(R.string.cal_5));
            calendar_6.setText(getResources().getString(R.string.cal_6));
            calendar_7.setText(getResources().getString(R.string.cal_7));

            calendar_1.setTextColor(Color.parseColor("#70000000"));
            calendar_2.setTextColor(Color.parseColor("#70000000"));
            calendar_3.setTextColor(Color.parseColor("#70000000"));
            calendar_4.setTextColor(Color.parseColor("#70000000"));
            calendar_5.setTextColor(Color.parseColor("#70000000"));
            calendar_6.setTextColor(Color.parseColor("#00A287"));
            calendar_7.setTextColor(Color.parseColor("#FF6200"));
        } else if (sortCalendar.equals("saturday")){
            monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
            nundex = monthCalendar.get(Calendar.DAY_OF_WEEK);

            calendar_1.setText(getResources().getString(R.string.cal_6));
            calendar_2.setText(getResources().getString(R.string.cal_7));
            calendar_3.setText(getResources().getString(R.string.cal_1));
            calendar_4.setText(getResources().getString(R.string.cal_2));
            calendar_5.setText(getResources().getString(R.string.cal_3));
            calendar_6.setText(getResources().getString(R.string.cal_4));
            calendar_7.setText(getResources().getString(R.string.cal_5));

            calendar_1.setTextColor(Color.parseColor("#00A287"));
            calendar_2.setTextColor(Color.parseColor("#FF6200"));
            calendar_3.setTextColor(Color.parseColor("#70000000"));
            calendar_4.setTextColor(Color.parseColor("#70000000"));
            calendar_5.setTextColor(Color.parseColor("#70000000"));
            calendar_6.setTextColor(Color.parseColor("#70000000"));
            calendar_7.setTextColor(Color.parseColor("#70000000"));

        } else if (sortCalendar.equals("sunday")){
            monthCalendar.set(Calendar.DAY_OF_MONTH, 0);
            nundex = monthCalendar.get(Calendar.DAY_OF_WEEK) - 1;

            calendar_1.setText(getResources().getString(R.string.cal_7));
            calendar_2.setText(getResources().getString(R.string.cal_1));
            calendar_3.setText(getResources().getString(R.string.cal_2));
            calendar_4.setText(getResources().getString(R.string.cal_3));
            calendar_5.setText(getResources().getString(R.string.cal_4));
            calendar_6.setText(getResources().getString(R.string.cal_5));
            calendar_7.setText(getResources().getString(R.string.cal_6));

            calendar_7.setTextColor(Color.parseColor("#00A287"));
            calendar_1.setTextColor(Color.parseColor("#FF6200"));
            calendar_2.setTextColor(Color.parseColor("#70000000"));
            calendar_3.setTextColor(Color.parseColor("#70000000"));
            calendar_4.setTextColor(Color.parseColor("#70000000"));
            calendar_5.setTextColor(Color.parseColor("#70000000"));
            calendar_6.setTextColor(Color.parseColor("#70000000"));
        }


        monthCalendar.add(Calendar.DAY_OF_MONTH, -nundex);

        while (dateList.size() < MAX_CALENDAR_DAY) {
            dateList.add(monthCalendar.getTime());
            monthCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }


        calendarAdapter = new CalendarAdapter(NoteActivity.this, dateList, calendar, height);
        grid_calendar.setAdapter(calendarAdapter);
    }





}
