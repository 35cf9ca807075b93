package ru.midenix.vitser.note;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.rengwuxian.materialedittext.MaterialEditText;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class NoteActivity extends AppCompatActivity implements View.OnClickListener, NoteAdapter.OnNoteListener,
        ListAdapter.OnListListener, AdapterPaint.OnPaintListener {

    DatabaseReference databaseReference;
    Animation animation;
    SQLiteCategory sqLiteCategory;
    SQLiteNote sqLiteNote;
    SQLiteAccount sqLiteAccount;
    SQLIteOptions sqlIteOptions;

    BottomNavigationView bottomNavigationView;
    Map<String, TextView> categoryMapNumber;
    Context context;
    Map<String, ImageView> categotyImage;
    Map<String, TextView> categotyText;
    Map<String, LinearLayout> clickCategoryNumber;
    Map<String, LinearLayout> linearCategoryMulti;
    public Boolean isChecked = false;

    public void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "NoteNotificationChannel";
            String description = "Channel for note";
            int importance = NotificationManager.IMPORTANCE_MAX;
            NotificationChannel channel = new NotificationChannel("noteNotification", name, importance);
            channel.setDescription(description);
            // системная служба
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void deleteAlarm(String id_note) {
        final AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
        final Intent intent = new Intent(NoteActivity.this, MyReceiver.class);
        intent.setAction("MY_NOTIFICATION_CALL");
        int id = Integer.parseInt(id_note);
        final PendingIntent alarmIntent = PendingIntent.getBroadcast(NoteActivity.this,
                id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarm.cancel(alarmIntent);
    }

    //Удаление каталога
    public void deleteCategoryFolder(final String name, LinearLayout linearLayout) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(NoteActivity.this);
        View view = LayoutInflater.from(NoteActivity.this).inflate(R.layout.model_dialog_menu, null);
        builder.setView(view);
        final TextView menuText = view.findViewById(R.id.menu_text_message);
        menuText.setText(getString(R.string.text_delete_category) + " " + name + " ?");
        final AlertDialog dialog = builder.create();
        dialog.show();
        view.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sqLiteCategory.deleteCategory(name);
                linearLayout.setVisibility(View.GONE);
                linearCategoryMulti.get(name).setVisibility(View.GONE);
                toast(getString(R.string.category_6), "complete");
                dialog.dismiss();
                categoryMapNumber.remove(name);
                categotyImage.remove(name);
                categotyText.remove(name);
                clickCategoryNumber.remove(name);
                resetCategory(name);
            }
        });
        view.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void deleteMultiSelectableMenu() {
        RelativeLayout initial = findViewById(R.id.linearNoteMenu);
        RelativeLayout multi = findViewById(R.id.linearMenuMultiDelete);
        if (isChecked) {
            initial.setVisibility(View.INVISIBLE);
            multi.setVisibility(View.VISIBLE);
            if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {
                findViewById(R.id.multi_category).setEnabled(true);
                findViewById(R.id.multi_category).setAlpha(1f);
            } else if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) {
                findViewById(R.id.multi_category).setEnabled(false);
                findViewById(R.id.multi_category).setAlpha(0.3f);
            } else if (bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()) {
                findViewById(R.id.multi_category).setEnabled(false);
                findViewById(R.id.multi_category).setAlpha(0.3f);
            }
        } else {
            if (findViewById(R.id.scrollMenuCategoryMulti).isShown()) {
                findViewById(R.id.scrollMenuCategoryMulti).setVisibility(View.INVISIBLE);
                animation.animationsView(NoteActivity.this, (ScrollView) findViewById(R.id.scrollMenuCategoryMulti), "move_right", 600);
                findViewById(R.id.background_category_multi).setVisibility(View.INVISIBLE);
                Animation animat = new Animation();
                animat.animationsView(context, (RelativeLayout) findViewById(R.id.background_category_multi), "alpha_closed", 600);
            }
            initial.setVisibility(View.VISIBLE);
            multi.setVisibility(View.INVISIBLE);
        }
    }

    //Вход в аккаунт
    public void enterAcc() {
        AlertDialog.Builder builder = new AlertDialog.Builder(NoteActivity.this);
        View view = LayoutInflater.from(NoteActivity.this).inflate(R.layout.window_enter, null);
        builder.setView(view);
        final MaterialEditText email = view.findViewById(R.id.rEmail);
        final MaterialEditText password = view.findViewById(R.id.rPassword);
        final AlertDialog dialog = builder.create();
        dialog.show();
        view.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isEmpty = email.getText().toString().trim().length() == 0;
                isEmpty |= password.getText().toString().trim().length() == 0;
                if (isEmpty) {
                    toast(getResources().getString(R.string.mainActivity_toast_pole), "block");
                } else {
                    if (isValidEmail(email.getText().toString())) {
                        final Handler handlerCheck = new Handler();
                        handlerCheck.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                final AlertDialog.Builder build = new AlertDialog.Builder(NoteActivity.this);
                                build.setIcon(R.drawable.ic_baseline_account_circle_24);
                                build.setTitle(R.string.alert_verefication_title);
                                build.setMessage(R.string.account_check_text);
                                final AlertDialog dialogCheck = build.create();
                                dialogCheck.show();
                                dialog.dismiss();
                                handlerCheck.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Проверка данных в firebase и запись
                                        databaseReference.orderByChild("email").
                                                equalTo(email.getText().toString().trim() + password.getText().toString().trim()).
                                                addListenerForSingleValueEvent(new ValueEventListener() {
                                                    @Override
                                                    public void onDataChange(DataSnapshot snapshot) {
                                                        if (snapshot.exists()) {
                                                            final AlertDialog.Builder build = new AlertDialog.Builder(NoteActivity.this);
                                                            build.setIcon(R.drawable.ic_baseline_account_circle_24);
                                                            build.setTitle(R.string.ac_1);
                                                            build.setMessage(R.string.ac_2);
                                                            final AlertDialog dialogCreateAccount = build.create();
                                                            dialogCheck.dismiss();
                                                            dialogCreateAccount.show();
                                                            final SQLiteNotification sqLiteNotification = new SQLiteNotification(NoteActivity.this);
                                                            final SQLiteDelete sqLiteDelete = new SQLiteDelete(NoteActivity.this);
                                                            final SQLiteSotritovka sqLiteSotritovka = new SQLiteSotritovka(NoteActivity.this);
                                                            sqLiteAccount.deleteAccount(getIntent().getStringExtra("email"), getIntent().getStringExtra("password"));
                                                            sqLiteAccount.saveAccount(email.getText().toString().trim(), password.getText().toString().trim());
                                                            List<ReadNotesUser> loadNote = sqLiteNote.loadNote();
                                                            sqLiteNote.clearNote();
                                                            for (int i = 0; i <= loadNote.size() - 1; i++) {
                                                                sqLiteNote.saveNote(loadNote.get(i).id, email.getText().toString().trim() + password.getText().toString().trim(),
                                                                        loadNote.get(i).header, loadNote.get(i).description, loadNote.get(i).importance,
                                                                        loadNote.get(i).dateTime, loadNote.get(i).dateTimeRedact, loadNote.get(i).colorNote,
                                                                        loadNote.get(i).themeNote, loadNote.get(i).sizeTextNote, loadNote.get(i).category, loadNote.get(i).notification, loadNote.get(i).photo);
                                                            }
                                                            List<ModelOptions> loadOptions = sqlIteOptions.loadOptions();
                                                            sqlIteOptions.deleteOptions();
                                                            sqlIteOptions.saveOptions(email.getText().toString().trim() + password.getText().toString().trim(),
                                                                    loadOptions.get(0).saveRedactNote, loadOptions.get(0).deleteNote, loadOptions.get(0).descriptionNote,
                                                                    loadOptions.get(0).colorNote, loadOptions.get(0).exitProgram, loadOptions.get(0).reportProgram,
                                                                    loadOptions.get(0).enterAccount, loadOptions.get(0).notification);
                                                            List<NotificationModel> load = sqLiteNotification.load();
                                                            sqLiteNotification.clear();
                                                            for (int i = 0; i <= load.size() - 1; i++) {
                                                                sqLiteNotification.save(load.get(i).header, load.get(i).description, load.get(i).date,
                                                                        load.get(i).repeat, load.get(i).state, email.getText().toString().trim() + password.getText().toString().trim(),
                                                                        load.get(i).number, load.get(i).counter);
                                                            }
                                                            List<ReadNotesUser> loadDelete = sqLiteDelete.loadNoteDelete();
                                                            sqLiteDelete.clearNoteDelete();
                                                            for (int i = 0; i <= loadDelete.size() - 1; i++) {
                                                                sqLiteDelete.saveNoteDelete(loadDelete.get(i).id, email.getText().toString().trim() + password.getText().toString().trim(), loadDelete.get(i).header,
                                                                        loadDelete.get(i).description, loadDelete.get(i).importance, loadDelete.get(i).dateTime, loadDelete.get(i).dateTimeRedact,
                                                                        loadDelete.get(i).colorNote, loadDelete.get(i).themeNote, loadDelete.get(i).sizeTextNote, loadDelete.get(i).category,
                                                                        loadDelete.get(i).photo);
                                                            }
                                                            //Переносим сортировку на новый аккаунт
                                                            String intentEmail = sqLiteSotritovka.loadSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                                                            sqLiteSotritovka.deleteSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                                                            sqLiteSotritovka.saveSortirovka(email.getText().toString().trim() + password.getText().toString().trim(), intentEmail);
                                                            intentEmail = email.getText().toString().trim();
                                                            reassignAlerts();
                                                            final String intentEmailAfter = intentEmail;
                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    dialogCreateAccount.dismiss();
                                                                    ((TextView) findViewById(R.id.text_account)).setText(intentEmailAfter);
                                                                    toast(getString(R.string.ac_4), "registrationOk");
                                                                    ((ImageView) findViewById(R.id.cloud_account_picture)).setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud_ok));
                                                                    enterAccount(email.getText().toString().trim(), password.getText().toString().trim());
                                                                }
                                                            }, 2000);
                                                        } else {
                                                            toast(getString(R.string.en_1), "block");
                                                            dialogCheck.dismiss();
                                                        }
                                                    }

                                                    @Override
                                                    public void onCancelled(DatabaseError error) {
                                                    }
                                                });
                                    }
                                }, 600);
                            }
                        }, 0);
                    } else {
                        toast(getResources().getString(R.string.mainActivity_tost_email), "block");
                        email.setText(null);
                    }
                }
            }
        });
        view.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void enterAccount(String email, String password) {
        Intent intent = new Intent(NoteActivity.this, NoteActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("password", password);
        intent.putExtra("recreate", "recreate");
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.alpha_open, R.anim.alpha_closed);
    }

    //Выход из аккаунта
    public void exitAccount() {
        AlertDialog.Builder builder = new AlertDialog.Builder(NoteActivity.this);
        View view = LayoutInflater.from(NoteActivity.this).inflate(R.layout.model_dialog_menu, null);
        builder.setView(view);
        final ImageView icon = view.findViewById(R.id.menu_icon);
        final TextView text = view.findViewById(R.id.menu_text);
        final TextView textMessage = view.findViewById(R.id.menu_text_message);
        icon.setImageResource(R.drawable.ic_baseline_exit_to_app_24);
        text.setText(R.string.alert_exit_program);
        textMessage.setText(R.string.exit_account);
        view.findViewById(R.id.menu_proceed).setVisibility(View.GONE);
        view.findViewById(R.id.menu_cancel).setVisibility(View.GONE);
        builder.setPositiveButton(R.string.alert_exit_positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NoteActivity.this);
                builder.setIcon(R.drawable.ic_baseline_exit_to_app_24);
                builder.setTitle(R.string.sign_2);
                builder.setMessage(R.string.log_out);
                final AlertDialog exit = builder.create();
                dialog.dismiss();
                exit.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Random random = new SecureRandom();
                        String email = Integer.toString(121568 + random.nextInt(1000000));
                        String password = Integer.toString(523274 + random.nextInt(1000000));
                        final SQLiteNotification sqLiteNotification = new SQLiteNotification(NoteActivity.this);
                        final SQLiteDelete sqLiteDelete = new SQLiteDelete(NoteActivity.this);
                        final SQLiteSotritovka sqLiteSotritovka = new SQLiteSotritovka(NoteActivity.this);
                        sqLiteAccount.clearAccount();
                        sqLiteAccount.saveAccount(email, password);
                        List<ReadNotesUser> loadNote = sqLiteNote.loadNote();
                        sqLiteNote.clearNote();
                        for (int i = 0; i <= loadNote.size() - 1; i++) {
                            sqLiteNote.saveNote(loadNote.get(i).id, email + password,
                                    loadNote.get(i).header, loadNote.get(i).description, loadNote.get(i).importance,
                                    loadNote.get(i).dateTime, loadNote.get(i).dateTimeRedact, loadNote.get(i).colorNote,
                                    loadNote.get(i).themeNote, loadNote.get(i).sizeTextNote, loadNote.get(i).category, loadNote.get(i).notification, loadNote.get(i).photo);
                        }
                        List<ModelOptions> loadOptions = sqlIteOptions.loadOptions();
                        sqlIteOptions.deleteOptions();
                        sqlIteOptions.saveOptions(email + password,
                                loadOptions.get(0).saveRedactNote, loadOptions.get(0).deleteNote, loadOptions.get(0).descriptionNote,
                                loadOptions.get(0).colorNote, loadOptions.get(0).exitProgram, loadOptions.get(0).reportProgram,
                                loadOptions.get(0).enterAccount, loadOptions.get(0).notification);
                        List<NotificationModel> load = sqLiteNotification.load();
                        sqLiteNotification.clear();
                        for (int i = 0; i <= load.size() - 1; i++) {
                            sqLiteNotification.save(load.get(i).header, load.get(i).description, load.get(i).date,
                                    load.get(i).repeat, load.get(i).state, email + password,
                                    load.get(i).number, load.get(i).counter);
                        }
                        List<ReadNotesUser> loadDelete = sqLiteDelete.loadNoteDelete();
                        sqLiteDelete.clearNoteDelete();
                        for (int i = 0; i <= loadDelete.size() - 1; i++) {
                            sqLiteDelete.saveNoteDelete(loadDelete.get(i).id, email + password, loadDelete.get(i).header,
                                    loadDelete.get(i).description, loadDelete.get(i).importance, loadDelete.get(i).dateTime, loadDelete.get(i).dateTimeRedact,
                                    loadDelete.get(i).colorNote, loadDelete.get(i).themeNote, loadDelete.get(i).sizeTextNote, loadDelete.get(i).category,
                                    loadDelete.get(i).photo);
                        }
                        String intentEmail = sqLiteSotritovka.loadSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                        sqLiteSotritovka.deleteSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                        sqLiteSotritovka.saveSortirovka(email + password, intentEmail);
                        reassignAlerts();
                        ((TextView) findViewById(R.id.text_account)).setText(R.string.autorized);
                        exit.dismiss();
                        toast(getString(R.string.sign_out_account), "registrationExit");
                        ((ImageView) findViewById(R.id.cloud_account_picture)).setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud_off_picture));
                        enterAccount(email, password);
                    }
                }, 600);
            }
        });
        builder.setNegativeButton(R.string.alert_back, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialogExit = builder.create();
        dialogExit.show();
        dialogExit.getButton(dialogExit.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#626e76"));
        dialogExit.getButton(dialogExit.BUTTON_POSITIVE).setTextColor(Color.parseColor("#626e76"));
    }
}
