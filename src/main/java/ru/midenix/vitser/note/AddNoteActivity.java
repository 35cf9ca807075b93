/*
 * Drives the note editor screen. It fills the header, body, colour, importance, text size,
 * category, photo strip and reminder from one of three sources: the extras of the starting intent
 * (redact mode), defaults (create mode), or text shared by another app. The user changes each
 * value through a bottom menu, pop-up panels and dialogs. The fields colorNoteThis,
 * importanceNoteThis, sizeTextNoteThis, category, notification and listBitmap are the shared
 * working state that the handlers edit and the exit paths read. A handler either packs that state
 * into a result intent and finishes after setting controllNote, or onPause writes the note to
 * SQLiteNote itself while controllNote is still null. Reminders live in SQLiteNotification and are
 * scheduled with AlarmManager under a random six-digit number that is also the PendingIntent
 * request code.
 */
package ru.midenix.vitser.note;

import android.Manifest;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The activity is its own click listener. onCreate registers it on the menu buttons and onClick
 * dispatches by view id. Listeners for items inside panels and dialogs are attached when those
 * panels or dialogs open. Results sent back carry a keyMenu extra of addNote or deleteNote, and
 * edit results also carry controllRedact. From these the receiver can tell a plain close, an edit
 * and a deletion apart.
 */
public class AddNoteActivity extends AppCompatActivity implements View.OnClickListener {

    // инициализация переменных, списков
    ImageView imageBackAddNote;
    LinearLayout imageColorNote;
    LinearLayout imageImportanceNote;
    LinearLayout imageSizeTextNote;
    LinearLayout imageNotificationNote;
    LinearLayout imageDeleteNote;
    LinearLayout imageRemoveNote;
    EditText editHeader;
    EditText editDescription;
    TextView textCategory;
    /**
     * Shows the reminder time as formatted by dateNotification. It is hidden while notification is
     * null, and redactNote strikes it through when the stored reminder state is performed.
     */
    TextView textNotification;

    // переменные для разных тем
    String themeMenu;
    /**
     * One helper reused for the menu and category slide and fade animations. It is created in
     * onCreate before any menu can open; the photo handlers build their own instances.
     */
    Animation animation;
    /**
     * Keyed by category name and filled only by createFolderCategoryAddNote. clickCategoryMenu
     * looks up every loaded category name here, so each name must be registered before the menu is
     * repainted or the lookup returns null.
     */
    Map<String, ImageView> category_image;
    /**
     * Same keys as category_image. Holds the label whose text colour marks the selected folder.
     */
    Map<String, TextView> category_text;
    SQLiteThemeProgram sqLiteThemeProgram;
    /**
     * Selected category name as saved with the note. The default category is stored as the
     * category_4 string. A note that arrives with "0" keeps that value, while the button shows the
     * default name.
     */
    String category;

    // переменные проверок на недоделанные заметки...
    String controllNote;

    // поля для внесения последних данных, которые не были вписаны в БД
    String testTime;
    /**
     * testDate holds dd.MM.yyyy and testTime holds HH:mm:ss. The reminder confirm handler joins
     * them as "dd.MM.yyyy, HH:mm:ss", which is the date format stored for reminders and parsed by
     * dateNotification.
     */
    String testDate;

    // поле для сохранения данных оповещения в том числе и удалении оповещения в БД
    String notification;
    // отложенное намерение для оповещения
    PendingIntent pendingIntent;

    // объяваление БД
    DatabaseReference databaseReference;

    // кнопки папок категорий по имени
    Map<String, LinearLayout> listClick;

    // поле повторения оповещения
    String testRepeat;

    // Поля, которые отвечают за сохранение информации заметки
    String colorNoteThis;
    /**
     * Theme tag saved with the note. New notes use the literal string "null" and redactNote copies
     * the value from the extras; no handler in this screen changes it after that.
     */
    String themeNoteThis;
    /**
     * Importance as a string from "0" to "5". "0" hides labelImportance; the others show x1 to x5.
     */
    String importanceNoteThis;
    /**
     * Body text size in sp as a string from "14" to "24". The header is always set 3 sp larger, so
     * "18" gives a header of 21 and a body of 18.
     */
    String sizeTextNoteThis;

    // переменные отвечающие за правильно отображение у пользователя категорий в меню
    SQLiteCategory sqLiteCategory;

    // поля для меню
    boolean star = false;
    /**
     * star and font record which option panel is open: importance or text size.
     * starAndFontControllAnimation reads them to decide whether a tap opens, switches or closes a
     * panel. After it runs, at most one of the two is true.
     */
    boolean font = false;

    // поля для контрольных кнопок назад, вперед
    List<String> goControll = new ArrayList<>();
    /**
     * backControll is the undo stack and goControll the redo stack. Both hold full snapshots of
     * the body text, and the last element of each is the one restored next.
     */
    List<String> backControll = new ArrayList<>();
    /**
     * Set to 1 right after a snapshot is pushed, so the very next text change cannot push another
     * one. Any change that does not push a snapshot resets it to 0.
     */
    int controllZnak = 0;

    // элементы фона цвета
    LinearLayout linearColorFon;
    RelativeLayout relativeColorFonMaska;

    // переменные для сохранения в других настройках
    List<ModelOptions> listOptions;
    /**
     * Only the first row of listOptions is ever read. Its colorNote, saveRedactNote and deleteNote
     * flags switch automatic colour, the save confirmation and the delete confirmation.
     */
    SQLIteOptions sqlIteOptions;

    /**
     * True while the screen is left on purpose for the gallery or the permission prompt. While it
     * is set, onPause neither saves nor finishes, and the result callbacks clear it afterwards.
     */
    boolean permissionActive = false;

    // обэявление контекста
    Context context = this;

    // поле для фотографий, которые здесь прикрепленны
    List<Uri> listBitmap = new ArrayList<>();

    // переменная для перевода упакованной строки фотографий в список
    Type type = new TypeToken<List<String>>() {}.getType();

    // поле для сохранения начального состояния фотографий, которые могли измениться
    List<Uri> testList = new ArrayList<>();

    // поле, которое сохраняет состояние проверки, когда фотографии были удалены
    boolean checkDeletePhoto = false;
    boolean checkUriDelete = false;

    // список для наполнения converview для фотографий
    List<RelativeLayout> list_relative_add = new ArrayList<>();

    // поле для сохранения списка строк с путями изображений картинок
    List<String> listString = new ArrayList<>();

    // поле для сохранения какой был нажат uri и для расположения его в photoView
    Uri uri_click = null;

    // метод, который переводит List - String в List - Bitmap
    public static List<Bitmap> bitmapOfArrayList(ArrayList<String> arrayList) {
        // Decodes each string with BitmapEncoded.stringToBitMap, keeping input order. An empty
        // input list gives an empty result.
        List<Bitmap> bitmapList = new ArrayList<>();
        for (int i = 0; i <= arrayList.size() - 1; i++) {
            bitmapList.add(new BitmapEncoded().stringToBitMap(arrayList.get(i)));
        }
        return bitmapList;
    }

    /**
     * Rewrites the stored row found by timeNote. The old row is deleted and a new one is saved
     * from the extras this screen was started with, except for two values: the reminder is the
     * current notification number, and the photos are the current listBitmap as a JSON array of
     * URI strings. Called right after a reminder is scheduled in redact mode, so the stored note
     * points at the new reminder number at once.
     */
    private void recreateNote(String timeNote) {
        SQLiteNote sqLiteNote = new SQLiteNote(AddNoteActivity.this);
        sqLiteNote.deleteNote(timeNote);
        sqLiteNote.saveNote(
                getIntent().getStringExtra("id"),
                getIntent().getStringExtra("email"),
                getIntent().getStringExtra("header"),
                getIntent().getStringExtra("description"),
                getIntent().getStringExtra("importance"),
                getIntent().getStringExtra("dateTime"),
                getIntent().getStringExtra("dateTimeRedact"),
                getIntent().getStringExtra("colorNote"),
                getIntent().getStringExtra("themeNote"),
                getIntent().getStringExtra("sizeTextNote"),
                getIntent().getStringExtra("category"),
                notification,
                new Gson().toJson(convertToString(listBitmap))
        );
    }

    /**
     * Same delete-and-save rewrite as recreateNote, but the reminder column is saved as null. Used
     * when the reminder is deleted from the reminder dialog in redact mode.
     */
    private void recreateNoteDelete(String timeNote) {
        SQLiteNote sqLiteNote = new SQLiteNote(AddNoteActivity.this);
        sqLiteNote.deleteNote(timeNote);
        sqLiteNote.saveNote(
                getIntent().getStringExtra("id"),
                getIntent().getStringExtra("email"),
                getIntent().getStringExtra("header"),
                getIntent().getStringExtra("description"),
                getIntent().getStringExtra("importance"),
                getIntent().getStringExtra("dateTime"),
                getIntent().getStringExtra("dateTimeRedact"),
                getIntent().getStringExtra("colorNote"),
                getIntent().getStringExtra("themeNote"),
                getIntent().getStringExtra("sizeTextNote"),
                getIntent().getStringExtra("category"),
                null,
                new Gson().toJson(convertToString(listBitmap))
        );
    }

    // метод для наполнения converview для фотографий
    public void addPhotoRelative(final Uri uri) {
        // Builds one photo tile for uri and inserts it into the strip. The work is posted with
        // runOnUiThread, so callers on any thread can use this method. Each tile copies its layout
        // params from hidden prototype views in the layout. It is remembered in list_relative_add
        // so a revert can hide it, and it carries its own delete button that removes uri from
        // listBitmap.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // главный relative для отображения фотографий
                LinearLayout globalx_relative = findViewById(R.id.globalx_box_photo);

                // прототип наполнительного relative
                RelativeLayout relative_note_add = findViewById(R.id.note_prototype_photo);
                //показательное фото
                ImageView note_image_photo = findViewById(R.id.image_photo);
                // кнопка отмены
                ImageView image_button_photo = findViewById(R.id.image_button_photo);

                //создаем наполнительный relative
                final RelativeLayout relative_add = new RelativeLayout(context);
                // инициализируем параметры
                relative_add.setLayoutParams(relative_note_add.getLayoutParams());
                //обрабатываем нажатие
                relative_add.setOnClickListener(new View.OnClickListener() {
                    // Tapping a tile opens the full-screen viewer on that photo with a 300 ms open
                    // animation.
                    @Override
                    public void onClick(View view) {
                        // Remembers which Uri object is open, so goBackPhotoView knows where to
                        // start stepping.
                        uri_click = uri;
                        RelativeLayout relativePhotoView = findViewById(R.id.relativePhotoView);
                        relativePhotoView.setVisibility(View.VISIBLE);
                        ImageView photoView = findViewById(R.id.photoView);
                        try {
                            // Glide loads the image asynchronously, and a load failure shows the
                            // delete_photo drawable through error(). The catch only covers an
                            // exception thrown while the request is being set up.
                            Glide.with(context).load(uri).centerCrop().error(R.drawable.delete_photo).into(photoView);
                        } catch (Exception e) {
                            photoView.setImageResource(R.drawable.delete_photo);
                        }
                        Animation animation = new Animation();
                        animation.animationsView(context, relativePhotoView, "opens", 300);
                    }
                });

                // добавляем наполнительный relative в список
                list_relative_add.add(relative_add);

                // добовляем картинку
                final ImageView image = new ImageView(context);
                //инициализируем параметры
                image.setLayoutParams(note_image_photo.getLayoutParams());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);

                try {
                    // The thumbnail is centre-cropped both by the view's scale type and by the
                    // Glide request, and falls back to delete_photo in the same way as the viewer.
                    Glide.with(context).load(uri).centerCrop().error(R.drawable.delete_photo).into(image);
                } catch (Exception e) {
                    image.setImageResource(R.drawable.delete_photo);
                    image.setPadding(10, 10, 10, 10);
                }
                // добовляем картинку в наполнительный relative
                relative_add.addView(image);

                //добовляем кнопку удаления фотографии
                final ImageView image_delete_photo = new ImageView(context);
                //иссициализируем параметры кнопки
                image_delete_photo.setLayoutParams(image_button_photo.getLayoutParams());

                // установка отступов
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) image_delete_photo.getLayoutParams();
                params.setMargins(0, 2, 2, 0);

                //устанавливаем паддинги
                image_delete_photo.setPadding(3, 3, 3, 3);
                // устанавливаем оформление
                image_delete_photo.setBackground(getResources().getDrawable(R.drawable.style_103));
                // устанавливаем изображение
                image_delete_photo.setImageResource(R.drawable.ic_cancel_picture);
                // Deleting a tile changes only this screen's state; nothing is written to storage
                // here. The tile is dropped from list_relative_add and checkDeletePhoto is set, so
                // checkChangesPhoto reports a change even if a later pick brings the count back.
                // The tile is then animated out and uri is removed from listBitmap.
                image_delete_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // удаляем relative из общего формата
                        list_relative_add.remove(relative_add);
                        checkDeletePhoto = true;
                        // анимация
                        Animation animation = new Animation();
                        animation.animationsView(context, relative_add, "closed", 300);
                        // The tile is set to GONE after 290 ms, close to the end of the 300 ms
                        // closing animation, so it keeps its space while it animates.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                relative_add.setVisibility(View.GONE);
                            }
                        }, 290);
                        // List.remove(Object) matches with Uri.equals and removes only the first
                        // equal entry, so a photo picked twice loses one copy per tap.
                        listBitmap.remove(uri);

                        // When the last photo goes, the whole strip is hidden on the same 290 ms
                        // delay as the tile.
                        if (listBitmap.size() == 0) {
                            // скрываем блок фотографий
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    findViewById(R.id.scroll_photo_note).setVisibility(View.GONE);
                                }
                            }, 290);
                        }
                    }
                });
                // добовляем кнопку удаления к наполнительному relative
                relative_add.addView(image_delete_photo);
                // добовляем в общий relative для фотографий
                globalx_relative.addView(relative_add, 2);
            }
        });
    }

    // перегрузка метода, который переводит List - Bitmap в List - String
    public ArrayList<String> bitmapOfArrayList(List<Bitmap> bitmapList) {
        // Encodes each bitmap with BitmapEncoded.bitMapToString, keeping order.
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i <= bitmapList.size() - 1; i++) {
            arrayList.add(new BitmapEncoded().bitMapToString(bitmapList.get(i)));
        }
        return arrayList;
    }

    // метод для проверки состояния фотографий
    public boolean checkChangesPhoto() {
        // условие проверки на наличие фотографий или их отсутствие
        if (listBitmap.size() != 0 | testList.size() != 0) {
            // проверка на наполнения списков фотографий
            if (listBitmap.size() != testList.size()) {
                // testList is the photo list as loaded from the extras, and listBitmap is the
                // current list. A different count means photos were added or removed. With equal
                // counts, a change is reported only if a tile was deleted. So deleting one of two
                // photos and picking another still counts as a change, while opening and closing
                // the viewer does not.
                return true;
            } else if (listBitmap.size() == testList.size() && checkDeletePhoto) {
                return true;
            }
        }
        // Both lists empty, or same size with no deletion, means no photo change.
        return false;
    }

    // метод для проверки есть ли разрешение на отображение фотографий
    public boolean checkPermissionPhotoAdd() {
        // Before Android 6.0 (API 23), permissions are granted at install time, so the check is
        // skipped there. On newer systems a missing READ_EXTERNAL_STORAGE grant starts the runtime
        // request with code 2016 and returns false. permissionActive stays set, so the pause
        // caused by the prompt neither saves nor finishes the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(AddNoteActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(AddNoteActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2016);
                return false;
            } else {
                // Already granted: the flag is cleared here, and pickImageGallery sets it again
                // right before leaving for the gallery.
                permissionActive = false;
                return true;
            }
        }
        permissionActive = false;
        return true;
    }

    // метод на нажатие определеной папки
    public void clickCategoryMenu() {
        // список имен папок
        List<String> listCategory = sqLiteCategory.loadCategory();
        // главное LinearLayout верхней части экрана
        LinearLayout linearUseCategory = findViewById(R.id.base_category_use);
        // иконка папки
        ImageView imageMaket = findViewById(R.id.imageMaket);
        // текст по умолчанию (все)
        TextView textMaket = findViewById(R.id.textMaket);
        // Repaints the category menu so only the selected entry is orange. The default entry
        // (imageMaket and textMaket) is selected when category is the category_4 string or "0".
        // Otherwise the entry whose name equals category is selected, and if no name matches,
        // every entry ends up grey. All rows keep the style_108 background; only the icon and text
        // colour change.
        if (category.equals(getResources().getString(R.string.category_4)) | category.equals("0")) {
            linearUseCategory.setBackground(getResources().getDrawable(R.drawable.style_108));
            textMaket.setTextColor(getResources().getColor(R.color.orangeTop));
            imageMaket.setImageResource(R.drawable.ic_folder_orange);
            // Every user category is drawn unselected while the default entry is selected.
            for (int x = 0; x <= listCategory.size() - 1; x++) {
                listClick.get(listCategory.get(x)).setBackground(getResources().getDrawable(R.drawable.style_108));
                category_image.get(listCategory.get(x)).setImageResource(R.drawable.ic_foldet_l);
                category_text.get(listCategory.get(x)).setTextColor(Color.parseColor("#626e76"));
            }
        } else {
            linearUseCategory.setBackground(getResources().getDrawable(R.drawable.style_108));
            textMaket.setTextColor(Color.parseColor("#626e76"));
            imageMaket.setImageResource(R.drawable.ic_foldet_l);
            for (int x = 0; x <= listCategory.size() - 1; x++) {
                // Exact, case-sensitive name match. With duplicate names the maps hold only the
                // last row registered under that name, so only that row can light up.
                if (category.equals(listCategory.get(x))) {
                    listClick.get(listCategory.get(x)).setBackground(getResources().getDrawable(R.drawable.style_108));
                    category_image.get(listCategory.get(x)).setImageResource(R.drawable.ic_folder_orange);
                    category_text.get(listCategory.get(x)).setTextColor(getResources().getColor(R.color.orangeTop));
                } else {
                    listClick.get(listCategory.get(x)).setBackground(getResources().getDrawable(R.drawable.style_108));
                    category_image.get(listCategory.get(x)).setImageResource(R.drawable.ic_foldet_l);
                    category_text.get(listCategory.get(x)).setTextColor(Color.parseColor("#626e76"));
                }
            }
        }
    }

    // метод, который запускает управление текстом
    public void controllText() {
        // Registers the watcher that fills the undo stack. onTextChanged gets the whole new text,
        // the start of the change, and the inserted count i2. A snapshot is pushed only for one
        // inserted character away from position 0, when no snapshot was pushed by the change just
        // before, and when the text now ends with a space, comma, full stop, hyphen, ! or ?, colon
        // or newline. The test reads the last character of the whole text, not the inserted one.
        editDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                if (start != 0 & controllZnak == 0 & i2 == 1) {
                    if (charSequence.length() != 0 &&
                            (charSequence.charAt(charSequence.length() - 1) == ' ' ||
                                    charSequence.charAt(charSequence.length() - 1) == ',' ||
                                    charSequence.charAt(charSequence.length() - 1) == '.' ||
                                    charSequence.charAt(charSequence.length() - 1) == '-' ||
                                    charSequence.charAt(charSequence.length() - 1) == '!' ||
                                    charSequence.charAt(charSequence.length() - 1) == '?' ||
                                    charSequence.charAt(charSequence.length() - 1) == ':' ||
                                    charSequence.charAt(charSequence.length() - 1) == '\n')) {
                        controllZnak = 1;
                        backControll.add(charSequence.toString());
                        // A new snapshot taken after some undos moves the redo entries back onto
                        // the undo stack in reverse, then empties the redo stack. With redo [A, B]
                        // and new snapshot S, the undo stack ends with S, B, A.
                        if (goControll.size() != 0) {
                            for (int x = 0; x <= goControll.size() - 1; x++) {
                                backControll.add(goControll.get(goControll.size() - (x + 1)));
                            }
                            goControll.clear();
                        }
                    } else {
                        controllZnak = 0;
                    }
                } else {
                    controllZnak = 0;
                }
                // Both buttons are refreshed after every change and are enabled only while their
                // stack is non-empty. A setText from undo, redo or redactNote reports a change
                // starting at 0, so it never records a snapshot of its own.
                initializateBackGoText(
                        backControll.size() != 0,
                        goControll.size() != 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    // метод, который переводит List - String в List - Uri
    public List<Uri> convertToUri(List<String> list) {
        // Parses each stored string with Uri.parse, in order. It is the inverse of
        // convertToString; together they are how listBitmap travels through Gson as a JSON list of
        // strings.
        List<Uri> uris = new ArrayList<>();
        for (int x = 0; x <= list.size() - 1; x++) {
            uris.add(Uri.parse(list.get(x)));
        }
        return uris;
    }

    // метод, который переводит List - Uri в List - String
    public List<String> convertToString(List<Uri> list) {
        // Uses Uri.toString, so a string parsed by convertToUri turns back into the same text.
        List<String> strings = new ArrayList<>();
        for (int x = 0; x <= list.size() - 1; x++) {
            strings.add(list.get(x).toString());
        }
        return strings;
    }

    // методы для уведомлений
    // создаем метод оповещения
    public void createAlarm(Calendar calendar, List<NotificationModel> listNotificationHI) {
        //преобразуем время сигнала в милисекунды
        Long timeMillis = calendar.getTimeInMillis();
        // создаем переменные для навигации
        final AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);

        // Schedules one exact wake-up broadcast to MyReceiver at the calendar's time. Only the
        // first model in listNotificationHI is read, and its fields travel as extras together with
        // the trigger time and controllLayout "note". The reminder number doubles as the
        // PendingIntent request code. deleteAlarm rebuilds an Intent with the same receiver,
        // action and request code to reach the same PendingIntent, since extras take no part in
        // that match.
        final Intent myIntent = new Intent(this, MyReceiver.class);

        // The action string must stay identical here and in deleteAlarm, or cancel will not find
        // the scheduled intent.
        myIntent.setAction("MY_NOTIFICATION_CALL");

        myIntent.putExtra("header", listNotificationHI.get(0).header);
        myIntent.putExtra("description", listNotificationHI.get(0).description);
        myIntent.putExtra("date", listNotificationHI.get(0).date);
        myIntent.putExtra("repeat", listNotificationHI.get(0).repeat);
        myIntent.putExtra("state", listNotificationHI.get(0).state);
        myIntent.putExtra("email", listNotificationHI.get(0).email);
        myIntent.putExtra("number", listNotificationHI.get(0).number);
        myIntent.putExtra("counter", listNotificationHI.get(0).counter);
        myIntent.putExtra("timeMillis", timeMillis);
        myIntent.putExtra("controllLayout", "note");

        // The number is the six-digit string made by the reminder confirm handler, so it fits an
        // int. A non-numeric value would throw NumberFormatException.
        int notificationNumber = Integer.parseInt(listNotificationHI.get(0).number);

        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code take
        // these new extras instead of keeping the old ones.
        pendingIntent = PendingIntent.getBroadcast(
                this, notificationNumber, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // RTC_WAKEUP fires at wall-clock time and wakes the device. The seconds of timeMillis
        // carry the repeat code set by the caller.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeMillis, pendingIntent);

        // The repeat choice is reset to no repeat after every scheduling, so a later new reminder
        // starts from that default unless an existing reminder supplies its own value.
        testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);

    }

    // создание папки категории в меню
    public void createFolderCategoryAddNote(String nameCategory) {
        // Creates one clickable row for nameCategory in the category menu by copying layout params
        // from the built-in default row. It registers the row, icon and label under the name in
        // listClick, category_image and category_text. A second call with the same name adds a
        // second row, but the maps then point only at the newest one.
        LinearLayout linearBoxMenu = findViewById(R.id.category_add_note);
        LinearLayout prototypeFolder = findViewById(R.id.base_category_use);
        ImageView imagePrototype = findViewById(R.id.imageMaket);
        TextView textPrototype = findViewById(R.id.textMaket);

        LinearLayout linearBoxCategory = new LinearLayout(AddNoteActivity.this);

        linearBoxCategory.setLayoutParams(prototypeFolder.getLayoutParams());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) prototypeFolder.getLayoutParams();
        params.setMargins(5, 10, 5, 0);
        linearBoxCategory.setLayoutParams(params);
        linearBoxCategory.setPadding(3, 3, 3, 3);
        linearBoxCategory.setOrientation(LinearLayout.HORIZONTAL);

        listClick.put(nameCategory, linearBoxCategory);


        ImageView imageCategory = new ImageView(AddNoteActivity.this);
        imageCategory.setImageResource(R.drawable.ic_foldet_l);
        imageCategory.setLayoutParams(imagePrototype.getLayoutParams());
        LinearLayout.LayoutParams paramsImage = (LinearLayout.LayoutParams) imageCategory.getLayoutParams();
        imageCategory.setPadding(5, 5, 5, 5);
        imageCategory.setLayoutParams(paramsImage);
        linearBoxCategory.addView(imageCategory);
        category_image.put(nameCategory, imageCategory);

        final TextView textCategoryAdd = new TextView(AddNoteActivity.this);
        textCategoryAdd.setLayoutParams(textPrototype.getLayoutParams());
        LinearLayout.LayoutParams paramsText = (LinearLayout.LayoutParams) textCategoryAdd.getLayoutParams();
        paramsText.setMargins(15, 0, 15, 0);
        textCategoryAdd.setLayoutParams(paramsText);
        textCategoryAdd.setText(nameCategory);
        // Long names are cut to one line ending in an ellipsis.
        textCategoryAdd.setTextSize(16);
        textCategoryAdd.setSingleLine(true);
        textCategoryAdd.setEllipsize(TextUtils.TruncateAt.END);
        linearBoxCategory.addView(textCategoryAdd);
        category_text.put(nameCategory, textCategoryAdd);

        linearBoxMenu.addView(linearBoxCategory);

        // The tap handler runs 200 ms later. It takes the name from the row label, updates the
        // category button text, hides the menu with a 600 ms slide and fade, and repaints the
        // selection.
        linearBoxCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The saved category is the label text, which always equals nameCategory.
                        category = textCategoryAdd.getText().toString();
                        textCategory.setText(category);
                        ScrollView scrollView = findViewById(R.id.category_add_note_scroll);
                        RelativeLayout relative = findViewById(R.id.background_category_multi_add);
                        // Both views go INVISIBLE before the slide-out and fade start.
                        findViewById(R.id.category_add_note_scroll).setVisibility(View.INVISIBLE);
                        findViewById(R.id.background_category_multi_add).setVisibility(View.INVISIBLE);
                        animation.animationsView(context, scrollView, "move_right", 600);
                        animation.animationsView(context, relative, "alpha_closed", 600);
                        clickCategoryMenu();
                    }
                }, 200);
            }
        });
    }

    // создание меню папок в функции создания меню
    public void createMenuCategory() {
        // Adds one row per stored category, in loadCategory order. onCreate calls this once, so
        // the maps used by clickCategoryMenu are complete before the menu can open.
        List<String> categoryList = sqLiteCategory.loadCategory();
        for (int x = 0; x <= categoryList.size() - 1; x++) {
            createFolderCategoryAddNote(categoryList.get(x));
        }
    }

    // название даты по формату
    public void dateInitializate(String side) {
        // Fills the date line under the header. create shows the current time. redact shows the
        // last edit time from dateTimeRedact, or the creation time from dateTime when
        // dateTimeRedact is the literal string "null". Stored times use dd.MM.yyyy, HH:mm:ss and
        // are shown as dd MMM yy with HH:mm on a 24-hour device or hh:mm a otherwise, so 14:05:30
        // appears as 14:05 or 02:05 PM. Any other side value leaves the view unchanged.
        TextView editTime = findViewById(R.id.add_note_date_time);

        if (side.equals("create")) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");

            SimpleDateFormat sdf2;
            if (DateFormat.is24HourFormat(this)) {
                sdf2 = new SimpleDateFormat("dd MMM yy, HH:mm");
            } else {
                sdf2 = new SimpleDateFormat("dd MMM yy, hh:mm a");
            }

            // The current time is formatted and parsed back, which drops the milliseconds so the
            // shown value has the same precision as stored times.
            String currentDateAndTime = sdf.format(Calendar.getInstance().getTime());
            Date timeCorrect = null;
            try {
                timeCorrect = sdf.parse(currentDateAndTime);
            } catch (ParseException parseException) {
                parseException.printStackTrace();
            }
            String timeText = sdf2.format(timeCorrect);
            editTime.setText(String.valueOf(timeText));
        } else if (side.equals("redact")) {
            // An edit time that was never set arrives as the text "null", not as a null reference.
            if (getIntent().getStringExtra("dateTimeRedact").equals("null")) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");

                SimpleDateFormat sdf2;
                if (DateFormat.is24HourFormat(this)) {
                    sdf2 = new SimpleDateFormat("dd MMM yy, HH:mm");
                } else {
                    sdf2 = new SimpleDateFormat("dd MMM yy, hh:mm a");
                }

                String currentDateAndTime = getIntent().getStringExtra("dateTime");
                Date timeCorrect = null;
                try {
                    timeCorrect = sdf.parse(currentDateAndTime);
                } catch (ParseException parseException) {
                    parseException.printStackTrace();
                }
                String timeText = sdf2.format(timeCorrect);
                editTime.setText(String.valueOf(timeText));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");

                SimpleDateFormat sdf2;
                if (DateFormat.is24HourFormat(this)) {
                    sdf2 = new SimpleDateFormat("dd MMM yy, HH:mm");
                } else {
                    sdf2 = new SimpleDateFormat("dd MMM yy, hh:mm a");
                }

                String currentDateAndTime = getIntent().getStringExtra("dateTimeRedact");
                Date timeCorrect = null;
                try {
                    timeCorrect = sdf.parse(currentDateAndTime);
                } catch (ParseException parseException) {
                    parseException.printStackTrace();
                }
                String timeText = sdf2.format(timeCorrect);
                editTime.setText(String.valueOf(timeText));
            }
        }

    }

    // форматирование даты оповещения
    public String dateNotification(String date) {
        // Turns a stored reminder date (dd.MM.yyyy, HH:mm:ss) into a short label of day, short
        // month name and time, using HH:mm or hh:mm a by the device's 24-hour setting. The year
        // and seconds are dropped, so a reminder at 09:30:00 reads as the day, month and 09:30.
        // SimpleDateFormat.parse reads from the start of the string and ignores anything after the
        // seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        // находим дату
        SimpleDateFormat sdf2;
        if (DateFormat.is24HourFormat(this)) {
            // создаем формат даты
            sdf2 = new SimpleDateFormat("dd MMM, HH:mm");
        } else {
            sdf2 = new SimpleDateFormat("dd MMM, hh:mm a");
        }
        // находим нужную расшифровку даты, но она в неккоректном виде
        Date dateCorrect = null;
        try {
            dateCorrect = sdf.parse(date);
        } catch (ParseException parseException) {
            parseException.printStackTrace();
        }
        // добавляем к нужной дате в новой расшифровке
        String dateText = sdf2.format(dateCorrect);
        // текст нажатой даты
        return dateText;
    }

    // метод отмены оповещения
    public void deleteAlarm(String numberDateTime) {
        // Cancels the alarm that createAlarm scheduled for numberDateTime. getBroadcast with the
        // same receiver class, action and request code gives a PendingIntent that
        // AlarmManager.cancel matches against the scheduled one. Cancelling a number that has no
        // alarm does nothing.
        final AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);

        final Intent myIntent = new Intent(this, MyReceiver.class);

        myIntent.setAction("MY_NOTIFICATION_CALL");

        int notificationNumber = Integer.parseInt(numberDateTime);

        PendingIntent pendingIntentTest = PendingIntent.getBroadcast(
                this, notificationNumber, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        alarmManager.cancel(pendingIntentTest);
    }

    // метод, который перенаправляет фотографию в зависимости от нажатий
    public void goBackPhotoView(String gobackPhoto, Uri uri) {
        // Moves the full-screen viewer one photo along listBitmap, wrapping at both ends. "back"
        // shows the element after the current one and "go" the one before it, so with [A, B, C]
        // and C open, back shows A and go shows B. The current photo is found by reference
        // identity (==), which works because uri_click is one of the Uri objects stored in
        // listBitmap. If uri_click is no longer in the list, for example after its tile was
        // deleted, nothing changes.
        ImageView photoView = findViewById(R.id.photoView);
        if (gobackPhoto.equals("back")) {
            for (int x = 0; x <= listBitmap.size() - 1; x++) {
                if (uri == listBitmap.get(x)) {
                    // From the last photo, "back" wraps to index 0.
                    if (listBitmap.size() - 1 > x) {
                        try {
                            Glide.with(context).load(listBitmap.get(x + 1)).centerCrop().error(R.drawable.delete_photo).into(photoView);
                        } catch (Exception e) {
                            photoView.setImageResource(R.drawable.delete_photo);
                        }
                        uri_click = listBitmap.get(x + 1);
                        Animation animation = new Animation();
                        animation.animationsView(context, photoView, "alpha_open", 200);
                    } else {
                        try {
                            Glide.with(context).load(listBitmap.get(0)).centerCrop().error(R.drawable.delete_photo).into(photoView);
                        } catch (Exception e) {
                            photoView.setImageResource(R.drawable.delete_photo);
                        }
                        uri_click = listBitmap.get(0);
                        Animation animation = new Animation();
                        animation.animationsView(context, photoView, "alpha_open", 200);
                    }
                }
            }
        } else if (gobackPhoto.equals("go")) {
            for (int x = 0; x <= listBitmap.size() - 1; x++) {
                if (uri == listBitmap.get(x)) {
                    // From the first photo, "go" wraps to the last index.
                    if (x != 0) {
                        try {
                            Glide.with(context).load(listBitmap.get(x - 1)).centerCrop().error(R.drawable.delete_photo).into(photoView);
                        } catch (Exception e) {
                            photoView.setImageResource(R.drawable.delete_photo);
                        }
                        uri_click = listBitmap.get(x - 1);
                        Animation animation = new Animation();
                        animation.animationsView(context, photoView, "alpha_open", 200);
                    } else {
                        try {
                            Glide.with(context).load(listBitmap.get(listBitmap.size() - 1)).centerCrop().error(R.drawable.delete_photo).into(photoView);
                        } catch (Exception e) {
                            photoView.setImageResource(R.drawable.delete_photo);
                        }
                        uri_click = listBitmap.get(listBitmap.size() - 1);
                        Animation animation = new Animation();
                        animation.animationsView(context, photoView, "alpha_open", 200);
                    }
                }
            }
        }
    }

    // статус кнопок вперед и назад
    public void initializateBackGoText(boolean backText, boolean goText) {
        // Each button is fully opaque and enabled while its stack has entries, and dimmed to 30%
        // alpha and disabled when the stack is empty.
        if (backText) {
            findViewById(R.id.back_text).setAlpha(1);
            findViewById(R.id.back_text).setEnabled(true);
        } else {
            findViewById(R.id.back_text).setAlpha(0.3f);
            findViewById(R.id.back_text).setEnabled(false);
        }
        if (goText){
            findViewById(R.id.go_text).setAlpha(1);
            findViewById(R.id.go_text).setEnabled(true);
        } else {
            findViewById(R.id.go_text).setAlpha(0.3f);
            findViewById(R.id.go_text).setEnabled(false);
        }
    }

    // при нажатии на текстовое поле, оно будет вызывать кнопку
    public void initializateMethods() {

        // Makes the small labels near the header act as shortcuts by calling callOnClick on the
        // real controls, so the actual logic stays in onClick. The category label closes an open
        // category menu and otherwise acts like the category button.
        findViewById(R.id.textButtonCategoryAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScrollView scrollView = findViewById(R.id.category_add_note_scroll);
                if (scrollView.isShown()) {
                    opensClosedMenuCategory("closed");
                } else {
                    findViewById(R.id.button_category_add).callOnClick();
                }
            }
        });

        // The colour label hides an open category menu, then runs the colour button's handler.
        findViewById(R.id.labelColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScrollView scrollView = findViewById(R.id.category_add_note_scroll);
                if (scrollView.isShown()) {
                    findViewById(R.id.category_add_note_scroll).setVisibility(View.INVISIBLE);
                }
                findViewById(R.id.addNoteActivity_imageColorNote).callOnClick();
            }
        });

        // If the importance panel is already open, the tap closes the whole bottom menu. Otherwise
        // the bottom menu opens first and the importance panel second. opensClosedMenuNoteAdd
        // resets both option panels, so the reverse order would hide the panel just shown.
        findViewById(R.id.labelImportance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinearLayout linear = findViewById(R.id.addListImportance);
                if (linear.isShown()) {
                    opensClosedMenuNoteAdd("closed");
                } else {
                    ScrollView scrollView = findViewById(R.id.category_add_note_scroll);
                    if (scrollView.isShown()) {
                        findViewById(R.id.category_add_note_scroll).setVisibility(View.INVISIBLE);
                    }
                    findViewById(R.id.open_menu_add_note).callOnClick();
                    findViewById(R.id.addNoteActivity_imageImportanceNote).callOnClick();
                }
            }
        });

        // Same two-step opening as the importance label, for the text size panel.
        findViewById(R.id.labelSize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RelativeLayout relative = findViewById(R.id.addRelativeSize);
                if (relative.isShown()) {
                    opensClosedMenuNoteAdd("closed");
                } else {
                    ScrollView scrollView = findViewById(R.id.category_add_note_scroll);
                    if (scrollView.isShown()) {
                        findViewById(R.id.category_add_note_scroll).setVisibility(View.INVISIBLE);
                    }
                    findViewById(R.id.open_menu_add_note).callOnClick();
                    findViewById(R.id.addNoteActivity_imageSizeTextNote).callOnClick();
                }
            }
        });

    }

    // инициализация фотографий
    public void initializatePhoto() {
        // Loads the photo list of a stored note. The photo extra is a JSON array of URI strings
        // that Gson parses into listString. This runs on the thread started by redactNote, so
        // every view change is posted with runOnUiThread. Malformed JSON falls back to an empty
        // list and hides the strip. When the extra is absent, listString keeps its previous
        // contents.
        if (getIntent().getStringExtra("photo") != null) {
            try {
                listString = new Gson().fromJson(getIntent().getStringExtra("photo"), type);
                // A non-empty list shows the strip; the tiles themselves are added further down.
                if (listString.size() != 0) {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            findViewById(R.id.scroll_photo_note).setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.scroll_photo_note).setVisibility(View.GONE);
                        }
                    });
                }
            } catch (Exception exception) {
                listString = new ArrayList<>();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.scroll_photo_note).setVisibility(View.GONE);
                    }
                });
            }
        }
        // testList and listBitmap are two separate lists parsed from the same strings. Later adds
        // and deletes on listBitmap therefore leave the loaded snapshot in testList untouched for
        // checkChangesPhoto.
        testList = convertToUri(listString);
        listBitmap = convertToUri(listString);
        if (listBitmap.size() != 0) {
            for (int x = 0; x <= listBitmap.size() - 1; x++) {
                // x is copied into a final local because the Runnable can only capture effectively
                // final variables.
                final int finalX = x;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addPhotoRelative(listBitmap.get(finalX));
                    }
                });
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.scroll_photo_note).setVisibility(View.GONE);
                }
            });
        }
    }

    // результат выбора фотографии из галереи
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the gallery pick from pickImageGallery. On success the chosen Uri is
        // appended to listBitmap and a tile is added, and the strip is first made visible if the
        // list was empty. Both success and cancel clear permissionActive, so the next onPause
        // saves as usual.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (listBitmap.size() == 0) {
                    findViewById(R.id.scroll_photo_note).setVisibility(View.VISIBLE);
                }
                // getData holds the content Uri of the picked image. Only the Uri is kept, not the
                // image bytes.
                Uri uri = data.getData();
                listBitmap.add(uri);
                addPhotoRelative(uri);
                // Cleared only after the tile is added.
                permissionActive = false;
            } else if (resultCode == RESULT_CANCELED) {
                permissionActive = false;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // при закрытии активити
    @Override
    public void onBackPressed() {
        // Back first closes whichever overlay is showing, checked in this order: the photo viewer,
        // the category menu, then the bottom menu. Only when none is shown does it leave the
        // screen, and the route then depends on how the screen was started: shared text, redact or
        // create.
        if (findViewById(R.id.relativePhotoView).isShown()) {
            findViewById(R.id.photo_closed).callOnClick();
        } else if (findViewById(R.id.category_add_note_scroll).getVisibility() == View.VISIBLE) {
            opensClosedMenuCategory("closed");
        } else if (findViewById(R.id.box_menu_linear_add).getVisibility() == View.VISIBLE) {
            opensClosedMenuNoteAdd("closed");
        } else if (getIntent().getAction() != null) {
            // Shared text with an empty body is discarded with a toast. Otherwise the note is
            // saved straight to SQLiteNote for the first stored account, and controllNote is set
            // so the onPause that follows finish does not save a second copy.
            if (getIntent().getAction().equals(Intent.ACTION_SEND)) {
                if (editDescription.getText().toString().trim().length() == 0) {
                    toastRedact(getResources().getString(R.string.snackbar_delete_pustoe_note), "complete");
                } else {
                    // находим текущую дату
                    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                    String currentDateAndTime = sdf.format(Calendar.getInstance().getTime());

                    SQLiteAccount sqLiteAccount = new SQLiteAccount(AddNoteActivity.this);
                    List<ReadAccount> listAccount = sqLiteAccount.loadAccount();

                    new SQLiteNote(AddNoteActivity.this).saveNote(
                            databaseReference.getKey(),
                            listAccount.get(0).email + listAccount.get(0).password,
                            editHeader.getText().toString(),
                            editDescription.getText().toString(),
                            importanceNoteThis,
                            currentDateAndTime,
                            "null",
                            colorNoteThis,
                            themeNoteThis,
                            sizeTextNoteThis,
                            category,
                            notification,
                            new Gson().toJson(convertToString(listBitmap))
                    );
                    toastRedact(getString(R.string.toast_migrated), "okey");
                    controllNote = "don't null";
                }
            }
            finish();
        } else {
            // A redact note with both fields blank is routed to the delete button, so it gets the
            // same confirmation and reminder clean-up as an explicit delete. A redact note with
            // any field, the category or the photos changed goes through the back button handler,
            // which may ask for confirmation. That handler calls onBackPressed again only for
            // notes without changes, and those end in the plain result branches below, so the two
            // methods do not loop.
            if (getIntent().getStringExtra("enterRedactNote").equals("redact") &
                    editHeader.getText().toString().trim().length() == 0 &
                    editDescription.getText().toString().trim().length() == 0) {
                imageDeleteNote.callOnClick();
            } else if (getIntent().getStringExtra("enterRedactNote").equals("redact") &
                    (!editHeader.getText().toString().equals(getIntent().getStringExtra("header")) |
                            !editDescription.getText().toString().equals(getIntent().getStringExtra("description")) |
                            !colorNoteThis.equals(getIntent().getStringExtra("colorNote")) |
                            !themeNoteThis.equals(getIntent().getStringExtra("themeNote")) |
                            !importanceNoteThis.equals(getIntent().getStringExtra("importance")) |
                            !sizeTextNoteThis.equals(getIntent().getStringExtra("sizeTextNote")) |
                            !category.equals(getIntent().getStringExtra("category")) |
                            checkChangesPhoto())) {
                // заметка была изменена
                imageBackAddNote.callOnClick();
            } else if (editHeader.getText().toString().trim().length() == 0 & editDescription.getText().toString().trim().length() == 0 && notification != null) {
                // A blank note that already has a reminder loses the reminder row and its alarm,
                // and notification is cleared before the result is built, so the result reports no
                // reminder.
                SQLiteNotification sqLiteNotification = new SQLiteNotification(AddNoteActivity.this);
                sqLiteNotification.delete(notification);
                deleteAlarm(notification);

                notification = null;

                // Plain close result: keyMenu addNote and controllRedact "null", with every
                // current value and the photo list as JSON. controllNote is set so onPause does
                // not also save.
                Intent intent = new Intent();
                intent.putExtra("description", editDescription.getText().toString());
                intent.putExtra("keyMenu", "addNote");
                intent.putExtra("header", editHeader.getText().toString());
                intent.putExtra("colorNoteThis", colorNoteThis);
                intent.putExtra("themeNoteThis", themeNoteThis);
                intent.putExtra("importanceNoteThis", importanceNoteThis);
                intent.putExtra("sizeTextNoteThis", sizeTextNoteThis);
                intent.putExtra("enterRedactNote", getIntent().getStringExtra("enterRedactNote"));
                intent.putExtra("controllRedact", "null");
                intent.putExtra("dateTime", getIntent().getStringExtra("dateTime"));
                intent.putExtra("category", category);
                intent.putExtra("notification", notification);
                intent.putExtra("photo", new Gson().toJson(convertToString(listBitmap)));

                setResult(RESULT_OK, intent);
                controllNote = "don't null";
                finish();
                super.onBackPressed();
            } else {
                // Every other case, including unchanged redact notes and create-mode notes,
                // returns the same plain close result.
                Intent intent = new Intent();
                intent.putExtra("description", editDescription.getText().toString());
                intent.putExtra("keyMenu", "addNote");
                intent.putExtra("header", editHeader.getText().toString());
                intent.putExtra("colorNoteThis", colorNoteThis);
                intent.putExtra("themeNoteThis", themeNoteThis);
                intent.putExtra("importanceNoteThis", importanceNoteThis);
                intent.putExtra("sizeTextNoteThis", sizeTextNoteThis);
                intent.putExtra("enterRedactNote", getIntent().getStringExtra("enterRedactNote"));
                intent.putExtra("controllRedact", "null");
                intent.putExtra("dateTime", getIntent().getStringExtra("dateTime"));
                intent.putExtra("category", category);
                intent.putExtra("notification", notification);
                intent.putExtra("photo", new Gson().toJson(convertToString(listBitmap)));

                setResult(RESULT_OK, intent);
                controllNote = "don't null";
                finish();
                super.onBackPressed();
            }
        }

    }

    // обработка нажатий
    @Override
    public void onClick(View view) {
        // Central dispatcher for the views registered in onCreate and for those triggered through
        // callOnClick. Item listeners inside the importance, size, colour and reminder UI are
        // attached each time their case runs. setOnClickListener replaces the earlier listener, so
        // listeners do not pile up.
        switch (view.getId()) {
            case R.id.back_text:
                // Undo: the current text goes onto the redo stack and the newest snapshot is
                // restored and popped.
                if (backControll.size() != 0) {
                    goControll.add(editDescription.getText().toString());
                    editDescription.setText(backControll.get(backControll.size() - 1));
                    backControll.remove(backControll.size() - 1);
                }
                initializateBackGoText(
                        backControll.size() != 0,
                        goControll.size() != 0
                );
                break;
            case R.id.note_add_photo:
                findViewById(R.id.addNoteActivity_imageAddPhoto).callOnClick();
                break;
            case R.id.go_text:
                // Redo mirrors undo: the current text goes onto the undo stack and the newest redo
                // entry is restored and popped.
                if (goControll.size() != 0) {
                    backControll.add(editDescription.getText().toString());
                    editDescription.setText(goControll.get(goControll.size() - 1));
                    goControll.remove(goControll.size() - 1);
                }
                initializateBackGoText(
                        backControll.size() != 0,
                        goControll.size() != 0
                );
                break;
            case R.id.photo_back:
                // Both arrows step through listBitmap, starting from the photo now open.
                goBackPhotoView("back", uri_click);
                break;
            case R.id.photo_go:
                goBackPhotoView("go", uri_click);
                break;
            case R.id.photo_closed: {
                Animation animation = new Animation();
                animation.animationsView(context, (RelativeLayout) findViewById(R.id.relativePhotoView), "closed", 300);
                // The viewer becomes GONE after 270 ms, inside the 300 ms closing animation.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.relativePhotoView).setVisibility(View.GONE);
                    }
                }, 270);
                break;
            }
            case R.id.textNotification:
                findViewById(R.id.addNoteActivity_imageNotificationNote).callOnClick();
                break;
            case R.id.open_menu_add_note: {
                // Toggles the bottom menu. Opening it also hides the category menu and both option
                // panels, so only one overlay is visible at a time.
                LinearLayout linearLayout = findViewById(R.id.box_menu_linear_add);
                if (linearLayout.isShown()) {
                    opensClosedMenuNoteAdd("closed");
                } else {
                    opensClosedMenuNoteAdd("opens");
                    ScrollView scrollView = findViewById(R.id.category_add_note_scroll);
                    if (scrollView.isShown()) {
                        findViewById(R.id.category_add_note_scroll).setVisibility(View.INVISIBLE);
                    }
                    LinearLayout layout = findViewById(R.id.addListImportance);
                    if (layout.isShown()) {
                        findViewById(R.id.addListImportance).setVisibility(View.INVISIBLE);
                    }
                    RelativeLayout relative = findViewById(R.id.addRelativeSize);
                    if (relative.isShown()) {
                        findViewById(R.id.addRelativeSize).setVisibility(View.INVISIBLE);
                    }
                }
                break;
            }
            case R.id.background_menu_add:
                opensClosedMenuNoteAdd("closed");
                break;
            case R.id.addNoteActivity_imageBackAddNote: {
                LinearLayout linear = findViewById(R.id.box_menu_linear_add);
                if (linear.isShown()) {
                    opensClosedMenuNoteAdd("closed");
                }
                // Shared-text notes leave through onBackPressed, which saves them directly.
                if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_SEND)) {
                    onBackPressed();
                } else {
                    LinearLayout importance = findViewById(R.id.addListImportance);
                    if (importance.isShown()) {
                        findViewById(R.id.addListImportance).setVisibility(View.INVISIBLE);
                    }
                    RelativeLayout relative = findViewById(R.id.addRelativeSize);
                    if (relative.isShown()) {
                        findViewById(R.id.addRelativeSize).setVisibility(View.INVISIBLE);
                    }
                    ScrollView scroll = findViewById(R.id.category_add_note_scroll);
                    if (scroll.isShown()) {
                        findViewById(R.id.category_add_note_scroll).setVisibility(View.INVISIBLE);
                    }
                    // Same three-way decision as onBackPressed. Blank redact notes go to delete,
                    // and changed redact notes are returned from here. Unchanged or create-mode
                    // notes fall through to onBackPressed.
                    if (getIntent().getStringExtra("enterRedactNote").equals("redact") &
                            editHeader.getText().toString().trim().length() == 0 &
                            editDescription.getText().toString().trim().length() == 0) {
                        imageDeleteNote.callOnClick();
                    } else if (getIntent().getStringExtra("enterRedactNote").equals("redact") &
                            (!editHeader.getText().toString().equals(getIntent().getStringExtra("header")) |
                                    !editDescription.getText().toString().equals(getIntent().getStringExtra("description")) |
                                    !colorNoteThis.equals(getIntent().getStringExtra("colorNote")) |
                                    !themeNoteThis.equals(getIntent().getStringExtra("themeNote")) |
                                    !importanceNoteThis.equals(getIntent().getStringExtra("importance")) |
                                    !sizeTextNoteThis.equals(getIntent().getStringExtra("sizeTextNote")) |
                                    !category.equals(getIntent().getStringExtra("category")) |
                                    checkChangesPhoto())) {
                        // заметка была изменена
                        if (Boolean.parseBoolean(listOptions.get(0).saveRedactNote)) {
                            if (checkUriDelete) {
                                if (getIntent().getStringExtra("enterRedactNote").equals("redact") &
                                        (!editHeader.getText().toString().equals(getIntent().getStringExtra("header")) |
                                                !editDescription.getText().toString().equals(getIntent().getStringExtra("description")) |
                                                !colorNoteThis.equals(getIntent().getStringExtra("colorNote")) |
                                                !themeNoteThis.equals(getIntent().getStringExtra("themeNote")) |
                                                !importanceNoteThis.equals(getIntent().getStringExtra("importance")) |
                                                !sizeTextNoteThis.equals(getIntent().getStringExtra("sizeTextNote")) |
                                                !category.equals(getIntent().getStringExtra("category")))) {
                                    // пользователь хочет сохранить изменения
                                    Log.d("debug_all", "состояние заметки изменено");
                                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                    View dialogView = LayoutInflater.from(this).inflate(R.layout.model_dialog_menu, null);
                                    builder.setView(dialogView);

                                    ImageView imageIcon = dialogView.findViewById(R.id.menu_icon);
                                    TextView entkey = dialogView.findViewById(R.id.menu_text);
                                    TextView sout = dialogView.findViewById(R.id.menu_text_message);

                                    imageIcon.setImageResource(R.drawable.ic_baseline_create_24);
                                    entkey.setText(R.string.alert_confirmRedact_title);
                                    sout.setText(R.string.alert_confirmRedact_message);

                                    final AlertDialog alertDialog = builder.create();
                                    alertDialog.show();
                                    dialogView.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            alertDialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.putExtra("description", editDescription.getText().toString());
                                            intent.putExtra("keyMenu", "addNote");
                                            intent.putExtra("header", editHeader.getText().toString());
                                            intent.putExtra("colorNoteThis", colorNoteThis);
                                            intent.putExtra("themeNoteThis", themeNoteThis);
                                            intent.putExtra("importanceNoteThis", importanceNoteThis);
                                            intent.putExtra("sizeTextNoteThis", sizeTextNoteThis);
                                            intent.putExtra("controllRedact", "redact");
                                            intent.putExtra("enterRedactNote", getIntent().getStringExtra("enterRedactNote"));
                                            intent.putExtra("dateTime", getIntent().getStringExtra("dateTime"));
                                            intent.putExtra("category", category);
                                            intent.putExtra("notification", notification);
                                            intent.putExtra("photo", new Gson().toJson(convertToString(listBitmap)));

                                            setResult(RESULT_OK, intent);
                                            controllNote = "don't null";
                                            finish();
                                        }
                                    });

                                    dialogView.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            alertDialog.dismiss();
                                        }
                                    });
                                } else {
                                    // только фотографии были измененны
                                    Intent intent = new Intent();
                                    intent.putExtra("description", editDescription.getText().toString());
                                    intent.putExtra("keyMenu", "addNote");
                                    intent.putExtra("header", editHeader.getText().toString());
                                    intent.putExtra("colorNoteThis", colorNoteThis);
                                    intent.putExtra("themeNoteThis", themeNoteThis);
                                    intent.putExtra("importanceNoteThis", importanceNoteThis);
                                    intent.putExtra("sizeTextNoteThis", sizeTextNoteThis);
                                    intent.putExtra("controllRedact", "redact");
                                    intent.putExtra("enterRedactNote", getIntent().getStringExtra("enterRedactNote"));
                                    intent.putExtra("dateTime", getIntent().getStringExtra("dateTime"));
                                    intent.putExtra("category", category);
                                    intent.putExtra("notification", notification);
                                    intent.putExtra("photo", new Gson().toJson(convertToString(listBitmap)));

                                    setResult(RESULT_OK, intent);
                                    controllNote = "don't null";
                                    finish();
                                    Log.d("debug_all", "Изменены лишь фотографии");
                                }
                            } else {
                                // пользователь хочет сохранить изменения
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                // With the saveRedactNote option on, a changed note needs
                                // confirmation. Proceed returns a controllRedact "redact" result
                                // that also carries dateTimeRedact. Cancel only closes the dialog
                                // and leaves the user editing.
                                View dialogView = LayoutInflater.from(this).inflate(R.layout.model_dialog_menu, null);
                                builder.setView(dialogView);

                                ImageView imageIcon = dialogView.findViewById(R.id.menu_icon);
                                TextView entkey = dialogView.findViewById(R.id.menu_text);
                                TextView sout = dialogView.findViewById(R.id.menu_text_message);

                                imageIcon.setImageResource(R.drawable.ic_baseline_create_24);
                                entkey.setText(R.string.alert_confirmRedact_title);
                                sout.setText(R.string.alert_confirmRedact_message);

                                final AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                                dialogView.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        alertDialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.putExtra("description", editDescription.getText().toString());
                                        intent.putExtra("keyMenu", "addNote");
                                        intent.putExtra("header", editHeader.getText().toString());
                                        intent.putExtra("colorNoteThis", colorNoteThis);
                                        intent.putExtra("themeNoteThis", themeNoteThis);
                                        intent.putExtra("importanceNoteThis", importanceNoteThis);
                                        intent.putExtra("sizeTextNoteThis", sizeTextNoteThis);
                                        intent.putExtra("controllRedact", "redact");
                                        intent.putExtra("enterRedactNote", getIntent().getStringExtra("enterRedactNote"));
                                        intent.putExtra("dateTime", getIntent().getStringExtra("dateTime"));
                                        intent.putExtra("dateTimeRedact", getIntent().getStringExtra("dateTimeRedact"));
                                        intent.putExtra("category", category);
                                        intent.putExtra("notification", notification);
                                        intent.putExtra("photo", new Gson().toJson(convertToString(listBitmap)));

                                        setResult(RESULT_OK, intent);
                                        // controllNote is set before finish, so the onPause that
                                        // follows does not save the note a second time.
                                        controllNote = "don't null";
                                        finish();
                                    }
                                });

                                dialogView.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        alertDialog.dismiss();
                                    }
                                });
                            }
                        } else {
                            // With the option off, the edit result is returned at once, without a
                            // dialog.
                            Intent intent = new Intent();
                            intent.putExtra("description", editDescription.getText().toString());
                            intent.putExtra("keyMenu", "addNote");
                            intent.putExtra("header", editHeader.getText().toString());
                            intent.putExtra("colorNoteThis", colorNoteThis);
                            intent.putExtra("themeNoteThis", themeNoteThis);
                            intent.putExtra("importanceNoteThis", importanceNoteThis);
                            intent.putExtra("sizeTextNoteThis", sizeTextNoteThis);
                            intent.putExtra("controllRedact", "redact");
                            intent.putExtra("enterRedactNote", getIntent().getStringExtra("enterRedactNote"));
                            intent.putExtra("dateTime", getIntent().getStringExtra("dateTime"));
                            intent.putExtra("dateTimeRedact", getIntent().getStringExtra("dateTimeRedact"));
                            intent.putExtra("category", category);
                            intent.putExtra("notification", notification);
                            intent.putExtra("photo", new Gson().toJson(convertToString(listBitmap)));

                            setResult(RESULT_OK, intent);
                            controllNote = "don't null";
                            finish();
                        }
                    } else {
                        // Unchanged redact notes and all create-mode notes leave through
                        // onBackPressed.
                        onBackPressed();
                    }
                }
                break;
            }
            case R.id.addNoteActivity_imageColorNote:

                // The bottom menu closes first. When automatic colour is on in the options, manual
                // colour is blocked and only a toast is shown.
                opensClosedMenuNoteAdd("closed");

                if (Boolean.parseBoolean(listOptions.get(0).colorNote)) {
                    toastRedact(getString(R.string.toast_avto_color), "autoColor");
                } else {
                    // Each swatch stores a colour key in colorNoteThis and shows its paired
                    // drawable on labelColor. The same key-to-drawable pairs are repeated in
                    // redactNote, so both tables must change together.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.color_note, null);
                    builder.setView(dialogView);

                    final AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                    dialogView.findViewById(R.id.color_white).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An empty key means no colour and hides the label; redactNote treats
                            // "" the same way.
                            colorNoteThis = "";
                            alertDialog.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.GONE);
                        }
                    });

                    dialogView.findViewById(R.id.color_yellow).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorNoteThis = "yellow";
                            alertDialog.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_red));
                        }
                    });

                    dialogView.findViewById(R.id.color_yellow1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorNoteThis = "yellow1";
                            alertDialog.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_yellow));
                        }
                    });

                    dialogView.findViewById(R.id.color_yellow2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorNoteThis = "yellow2";
                            alertDialog.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_orange));
                        }
                    });

                    dialogView.findViewById(R.id.color_green).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorNoteThis = "green";
                            alertDialog.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_green));
                        }
                    });

                    dialogView.findViewById(R.id.color_green1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorNoteThis = "green1";
                            alertDialog.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_valua));
                        }
                    });

                    dialogView.findViewById(R.id.color_green2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorNoteThis = "green2";
                            alertDialog.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_blue));
                        }
                    });

                    dialogView.findViewById(R.id.color_lazur).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorNoteThis = "lazur";
                            alertDialog.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_purp));
                        }
                    });

                    dialogView.findViewById(R.id.color_lazur1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorNoteThis = "lazur1";
                            alertDialog.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_rozoviy));
                        }
                    });

                    dialogView.findViewById(R.id.color_lazur2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorNoteThis = "lazur2";
                            alertDialog.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_goluboy));
                        }
                    });

                    dialogView.findViewById(R.id.color_blue).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorNoteThis = "blue";
                            alertDialog.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_salatoviy));
                        }
                    });

                    dialogView.findViewById(R.id.color_blue1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorNoteThis = "blue1";
                            alertDialog.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_seriy));
                        }
                    });

                    dialogView.findViewById(R.id.color_blue2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorNoteThis = "blue2";
                            alertDialog.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_black));
                        }
                    });

                    dialogView.findViewById(R.id.color_rozoviy2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorNoteThis = "rozoviy2";
                            alertDialog.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_rozoviy2));
                        }
                    });

                    dialogView.findViewById(R.id.color_bordoviy).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorNoteThis = "bordoviy";
                            alertDialog.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_bordoviy));
                        }
                    });

                    dialogView.findViewById(R.id.color_bezheviy).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            colorNoteThis = "bezheviy";
                            alertDialog.dismiss();
                            findViewById(R.id.labelColor).setVisibility(View.VISIBLE);
                            findViewById(R.id.labelColor).setBackground(getResources().getDrawable(R.drawable.color_note_bezheviy));
                        }
                    });

                    // Cancel leaves colorNoteThis as it was.
                    dialogView.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    });
                }

                break;
            case R.id.addNoteActivity_imageImportanceNote:
                // Toggles the importance panel and binds its six items. Each item closes the menu,
                // clears both panel flags and stores "0" to "5" in importanceNoteThis. "0" hides
                // labelImportance and the others show x1 to x5.
                starAndFontControllAnimation("star");
                findViewById(R.id.linearInportanceNone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        opensClosedMenuNoteAdd("closed");
                        star = false;
                        font = false;
                        importanceNoteThis = "0";
                        TextView textTest = findViewById(R.id.labelImportance);
                        textTest.setVisibility(View.GONE);
                    }
                });
                findViewById(R.id.linearInportance1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        opensClosedMenuNoteAdd("closed");
                        star = false;
                        font = false;
                        importanceNoteThis = "1";
                        TextView textTest = findViewById(R.id.labelImportance);
                        textTest.setVisibility(View.VISIBLE);
                        textTest.setText("x1");
                    }
                });
                findViewById(R.id.linearInportance2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        opensClosedMenuNoteAdd("closed");
                        star = false;
                        font = false;
                        importanceNoteThis = "2";
                        TextView textTest = findViewById(R.id.labelImportance);
                        textTest.setVisibility(View.VISIBLE);
                        textTest.setText("x2");
                    }
                });
                findViewById(R.id.linearInportance3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        opensClosedMenuNoteAdd("closed");
                        star = false;
                        font = false;
                        importanceNoteThis = "3";
                        TextView textTest = findViewById(R.id.labelImportance);
                        textTest.setVisibility(View.VISIBLE);
                        textTest.setText("x3");
                    }
                });
                findViewById(R.id.linearInportance4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        opensClosedMenuNoteAdd("closed");
                        star = false;
                        font = false;
                        importanceNoteThis = "4";
                        TextView textTest = findViewById(R.id.labelImportance);
                        textTest.setVisibility(View.VISIBLE);
                        textTest.setText("x4");
                    }
                });
                findViewById(R.id.linearInportance5).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        opensClosedMenuNoteAdd("closed");
                        star = false;
                        font = false;
                        importanceNoteThis = "5";
                        TextView textTest = findViewById(R.id.labelImportance);
                        textTest.setVisibility(View.VISIBLE);
                        textTest.setText("x5");
                    }
                });
                break;
            case R.id.addNoteActivity_imageNotificationNote: {

                // Opening the reminder dialog first hides every other panel and menu.
                if (findViewById(R.id.addListImportance).isShown()) {
                    findViewById(R.id.addListImportance).setVisibility(View.INVISIBLE);
                }
                RelativeLayout relative = findViewById(R.id.addRelativeSize);
                if (relative.isShown()) {
                    findViewById(R.id.addRelativeSize).setVisibility(View.INVISIBLE);
                }
                ScrollView scroll = findViewById(R.id.category_add_note_scroll);
                if (scroll.isShown()) {
                    findViewById(R.id.category_add_note_scroll).setVisibility(View.INVISIBLE);
                }
                LinearLayout linear_three = findViewById(R.id.box_menu_linear_add);
                if (linear_three.isShown()) {
                    opensClosedMenuNoteAdd("closed");
                }

                // A note with blank header and body cannot get a reminder and is refused with a
                // toast.
                if (editHeader.getText().toString().trim().length() == 0 &
                        editDescription.getText().toString().trim().length() == 0) {
                    toastRedact(getResources().getString(R.string.toast_share_null), "block");
                } else {

                    final SQLiteNotification sqLiteNotification = new SQLiteNotification(AddNoteActivity.this);
                    // Loads the note's current reminder once for the whole dialog. When
                    // notification is not null, the dialog's handlers read element 0 of this list.
                    final List<NotificationModel> listNotification = sqLiteNotification.loadNotificationOnce(notification);

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.notification_note_create, null);
                    builder.setView(dialogView);

                    final AlertDialog alertDialogNotificationCreate = builder.create();
                    alertDialogNotificationCreate.show();

                    // An existing reminder turns the confirm button into a refresh button and
                    // shows a delete icon. Deleting removes the row and the alarm, rewrites the
                    // stored note without a reminder in redact mode, hides the label and clears
                    // notification.
                    if (notification != null) {
                        TextView buttonEnterNotification = alertDialogNotificationCreate.findViewById(R.id.enterButtonNotificationCreate);
                        buttonEnterNotification.setText(R.string.alert_notification_refresh_text);
                        ImageView imageDelete = alertDialogNotificationCreate.findViewById(R.id.imageDeleteRedactNotification);
                        imageDelete.setVisibility(View.VISIBLE);
                        imageDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The row and alarm are found by the number inside the loaded
                                // reminder.
                                sqLiteNotification.delete(((NotificationModel) listNotification.get(0)).number);
                                deleteAlarm(((NotificationModel) listNotification.get(0)).number);
                                toastRedact(getString(R.string.toast_delete_one_notification), "notificationDelete");
                                alertDialogNotificationCreate.dismiss();
                                // пересоздание измененной стандартной заметки в БД
                                if (getIntent().getStringExtra("enterRedactNote").equals("redact")) {
                                    // Only a stored note is rewritten here; a new note takes the
                                    // cleared reminder when it is saved later.
                                    recreateNoteDelete(getIntent().getStringExtra("dateTime"));
                                }
                                textNotification.setVisibility(View.GONE);
                                notification = null;
                            }
                        });
                    }
                    final TextView buttonEnterNotification = alertDialogNotificationCreate.findViewById(R.id.enterButtonNotificationCreate);

                    buttonEnterNotification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // sdOBR joins the chosen date and time as dd.MM.yyyy, HH:mm:ss. It and
                            // the current time are both parsed with a pattern that stops at the
                            // minutes, so the comparison works to the minute. Picking the current
                            // minute counts as equal and is refused, like a past time.
                            final String sdOBR = testDate + ", " + testTime;
                            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm");
                            Date date_userSelect = null;
                            Date date_current = null;
                            try {
                                date_userSelect = sdf.parse(sdOBR);
                                String date_currentForm = sdf.format(new Date());
                                date_current = sdf.parse(date_currentForm);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                // An unparsable date or time stops the handler with the dialog
                                // still open.
                                return;
                            }
                            // Only a time strictly later than now, to the minute, is accepted.
                            if (date_userSelect.compareTo(date_current) > 0) {
                                if (editHeader.getText().toString().trim().length() == 0 & editDescription.getText().toString().trim().length() == 0) {
                                    toastRedact(getString(R.string.toast_no_enter_text), "block");
                                } else {
                                    toastRedact(getString(R.string.notification_enter_ok), "notificationOk");
                                    SQLiteNotification sqLiteNotificationSave = new SQLiteNotification(AddNoteActivity.this);
                                    // Replacing a reminder: the old alarm is cancelled only while
                                    // its state is waiting, the old row is deleted, and the old
                                    // entry is removed from the in-memory list before the new one
                                    // is added.
                                    if (notification != null) {
                                        if (((NotificationModel) listNotification.get(0)).state.equals("waiting")) {
                                            deleteAlarm(((NotificationModel) listNotification.get(0)).number);
                                        }
                                        // Удаляем старое оповещение из БД
                                        sqLiteNotificationSave.delete(((NotificationModel) listNotification.get(0)).number);
                                        listNotification.remove(0);
                                    }
                                    // создаем 6 ти значный рандомный номер
                                    Random random = new Random();
                                    // nextInt(899999) returns 0 to 899998, so the number ranges
                                    // from 100000 to 999998 and always has six digits.
                                    int randomNumber = 100000 + random.nextInt(999999 - 100000);
                                    // сохраняем данные в БД
                                    sqLiteNotificationSave.save(
                                            editHeader.getText().toString(),
                                            editDescription.getText().toString(),
                                            sdOBR,
                                            testRepeat,
                                            "waiting",
                                            getIntent().getStringExtra("email"),
                                            Integer.toString(randomNumber),
                                            "0");
                                    // The new reminder, saved with state waiting and counter "0",
                                    // is also appended to the dialog's list.
                                    listNotification.add(new NotificationModel(
                                            editHeader.getText().toString(),
                                            editDescription.getText().toString(),
                                            sdOBR,
                                            testRepeat,
                                            "waiting",
                                            getIntent().getStringExtra("email"),
                                            Integer.toString(randomNumber),
                                            "0"
                                    ));
                                    // делаем выбор определенного сдвига и времени в зависимости от типа повторения
                                    // создаем календарь измерений
                                    Calendar calendar = Calendar.getInstance();
                                    // парсим стандартные данные даты в заданные параметры
                                    SimpleDateFormat sdfCal = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                                    // The seconds of the trigger time encode the repeat kind: 0
                                    // for none, 2 daily, 4 weekly, 6 monthly. A daily reminder at
                                    // 08:00 therefore fires at 08:00:02. A repeat text that
                                    // matches none of the four strings keeps the seconds from
                                    // sdOBR.
                                    try {
                                        calendar.setTime(sdfCal.parse(sdOBR));
                                        // секунды сигнала обозначают тип повторения
                                        if (testRepeat.equals(getResources().getString(R.string.alert_repeat_dontRepeat))) {
                                            // 0 sec
                                            calendar.set(Calendar.SECOND, 0);
                                        } else if (testRepeat.equals(getResources().getString(R.string.alert_repeat_day))) {
                                            // 2 sec
                                            calendar.set(Calendar.SECOND, 2);
                                        } else if (testRepeat.equals(getResources().getString(R.string.alert_repeat_week))) {
                                            // 4 sec
                                            calendar.set(Calendar.SECOND, 4);
                                        } else if (testRepeat.equals(getResources().getString(R.string.alert_repeat_month))) {
                                            // 6 sec
                                            calendar.set(Calendar.SECOND, 6);
                                        }
                                        // createAlarm reads only element 0, so a fresh one-element
                                        // list is built for it.
                                        List<NotificationModel> listNotificationHI = new ArrayList<>();
                                        listNotificationHI.add(new NotificationModel(
                                                editHeader.getText().toString(),
                                                editDescription.getText().toString(),
                                                sdOBR,
                                                testRepeat,
                                                "waiting",
                                                getIntent().getStringExtra("email"),
                                                Integer.toString(randomNumber),
                                                "0"
                                        ));
                                        createAlarm(calendar, listNotificationHI);
                                        // The dialog closes only after scheduling; a
                                        // ParseException in this block leaves it open.
                                        alertDialogNotificationCreate.dismiss();

                                        // From here on, notification names the new reminder. The
                                        // onPause autosave and the result intents store this
                                        // number with the note.
                                        notification = Integer.toString(randomNumber);

                                        // создание в БД заметок исмененой стандартной заметки
                                        if (getIntent().getStringExtra("enterRedactNote").equals("redact")) {
                                            // In redact mode the stored row is rewritten at once
                                            // with the new number.
                                            recreateNote(getIntent().getStringExtra("dateTime"));
                                        }
                                        // The label shows the new time, and any strike-through
                                        // left from a performed reminder is removed.
                                        textNotification.setVisibility(View.VISIBLE);
                                        textNotification.setText(dateNotification(sdOBR));
                                        textNotification.setPaintFlags(textNotification.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (date_userSelect.compareTo(date_current) < 0) {
                                // A past time is refused with a toast and the dialog stays open.
                                toastRedact(getString(R.string.notification_toast_no_enter_time), "block");
                            } else if (date_userSelect.compareTo(date_current) == 0) {
                                toastRedact(getString(R.string.notification_toast_no_enter_time), "block");
                            }
                        }
                    });

                    View buttonBackNotification = alertDialogNotificationCreate.findViewById(R.id.backButtonNotificationCreate);
                    buttonBackNotification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialogNotificationCreate.dismiss();
                        }
                    });
                    // инициализация тех дата, повторения, для дальнейшего редактирования
                    final TextView testTimeText = alertDialogNotificationCreate.findViewById(R.id.enterTimeCreate);
                    final TextView testDateText = alertDialogNotificationCreate.findViewById(R.id.enterDateCreate);
                    final TextView testRepeatText = alertDialogNotificationCreate.findViewById(R.id.enterRepeatCreate);
                    // Pre-fills the time field from the existing reminder, or from now when there
                    // is none. testTime always holds HH:mm:ss, while the field shows HH:mm or
                    // hh:mm a by the device setting.
                    if (DateFormat.is24HourFormat(this)) {
                        if (notification != null) {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                            try {
                                // Stored reminder dates are parsed with dd.MM.yyyy,HH:mm:ss, the
                                // same pattern the date and time pickers use below.
                                testTime = new SimpleDateFormat("HH:mm:ss").format(sdf.parse(((NotificationModel) listNotification.get(0)).date));
                                testTimeText.setText(new SimpleDateFormat("HH:mm").format(sdf.parse(((NotificationModel) listNotification.get(0)).date)));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            testTime = new SimpleDateFormat("HH:mm:ss").format(new Date());
                            testTimeText.setText(new SimpleDateFormat("HH:mm").format(new Date()));
                        }
                    } else {
                        if (notification != null) {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                            try {
                                testTime = new SimpleDateFormat("HH:mm:ss").format(sdf.parse(((NotificationModel) listNotification.get(0)).date));
                                testTimeText.setText(new SimpleDateFormat("hh:mm a").format(sdf.parse(((NotificationModel) listNotification.get(0)).date)));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            testTime = new SimpleDateFormat("HH:mm:ss").format(new Date());
                            testTimeText.setText(new SimpleDateFormat("hh:mm a").format(new Date()));
                        }

                    }
                    // Pre-fills the date field, shown as d MMMM and kept as dd.MM.yyyy in
                    // testDate. For an existing reminder it also fills the repeat text and
                    // testRepeat.
                    if (notification != null) {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                        try {
                            testDate = new SimpleDateFormat("dd.MM.yyyy").format(sdf.parse(((NotificationModel) listNotification.get(0)).date));
                            testDateText.setText(new SimpleDateFormat("d MMMM").format(sdf.parse(((NotificationModel) listNotification.get(0)).date)));
                            testRepeatText.setText(((NotificationModel) listNotification.get(0)).repeat);
                            // Taking the stored repeat text means confirming without opening the
                            // chooser keeps the old repeat kind.
                            testRepeat = ((NotificationModel) listNotification.get(0)).repeat;
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        testDate = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
                        testDateText.setText(new SimpleDateFormat("d MMMM").format(new Date()));
                    }
                    // Opens the repeat chooser with the radio button for the current text already
                    // checked. Picking an option updates the field and testRepeat and closes the
                    // chooser. The check is made before the listener is attached, so the
                    // preselection does not close the dialog.
                    testRepeatText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(AddNoteActivity.this);
                            View dialogView = LayoutInflater.from(AddNoteActivity.this).inflate(R.layout.model_notification_repeat, null);
                            builder.setView(dialogView);

                            builder.setTitle(R.string.alert_repeat_title);
                            builder.setIcon(R.drawable.ic_baseline_date_range_24);
                            builder.setPositiveButton(
                                    getResources().getString(R.string.alert_back),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                            final AlertDialog.Builder alert = builder;

                            final AlertDialog alertRepeatDialog = alert.create();
                            alertRepeatDialog.show();
                            // getButton returns the button only after show, so its colour is set
                            // here.
                            alertRepeatDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#626e76"));

                            RadioGroup radioGroup = alertRepeatDialog.findViewById(R.id.radioGroupRepeat);

                            CharSequence dateStringRepeat = testRepeatText.getText();
                            // The preselection compares the field text with the four repeat
                            // strings.
                            if (getResources().getString(R.string.alert_repeat_dontRepeat).equals(dateStringRepeat)) {
                                testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
                                radioGroup.check(R.id.radioDont);
                            } else if (getResources().getString(R.string.alert_repeat_day).equals(dateStringRepeat)) {
                                testRepeat = getResources().getString(R.string.alert_repeat_day);
                                radioGroup.check(R.id.radioDay);
                            } else if (getResources().getString(R.string.alert_repeat_week).equals(dateStringRepeat)) {
                                testRepeat = getResources().getString(R.string.alert_repeat_week);
                                radioGroup.check(R.id.radioWeek);
                            } else if (getResources().getString(R.string.alert_repeat_month).equals(dateStringRepeat)) {
                                testRepeat = getResources().getString(R.string.alert_repeat_month);
                                radioGroup.check(R.id.radioMonth);
                            }

                            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                    switch (i) {
                                        case R.id.radioDont:
                                            testRepeatText.setText(getResources().getString(R.string.alert_repeat_dontRepeat));
                                            testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);
                                            alertRepeatDialog.dismiss();
                                            break;
                                        case R.id.radioDay:
                                            testRepeatText.setText(getResources().getString(R.string.alert_repeat_day));
                                            testRepeat = getResources().getString(R.string.alert_repeat_day);
                                            alertRepeatDialog.dismiss();
                                            break;
                                        case R.id.radioWeek:
                                            testRepeatText.setText(getResources().getString(R.string.alert_repeat_week));
                                            testRepeat = getResources().getString(R.string.alert_repeat_week);
                                            alertRepeatDialog.dismiss();
                                            break;
                                        case R.id.radioMonth:
                                            testRepeatText.setText(getResources().getString(R.string.alert_repeat_month));
                                            testRepeat = getResources().getString(R.string.alert_repeat_month);
                                            alertRepeatDialog.dismiss();
                                            break;
                                    }
                                }
                            });
                        }
                    });

                    // The date picker starts at the existing reminder's date or at today.
                    // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the values
                    // pass through unchanged.
                    testDateText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Calendar calendar = Calendar.getInstance();
                            int year = 0;
                            int month = 0;
                            int day = 0;
                            if (notification != null) {
                                Calendar c = Calendar.getInstance();
                                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                                try {
                                    c.setTime(sdf.parse(((NotificationModel) listNotification.get(0)).date));
                                    year = c.get(Calendar.YEAR);
                                    month = c.get(Calendar.MONTH);
                                    day = c.get(Calendar.DAY_OF_MONTH);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                year = calendar.get(Calendar.YEAR);
                                month = calendar.get(Calendar.MONTH);
                                day = calendar.get(Calendar.DAY_OF_MONTH);
                            }
                            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    // Only the date is taken from this picker and testTime is left
                                    // alone, so date and time are chosen independently.
                                    Calendar myCalendar = Calendar.getInstance();
                                    myCalendar.set(Calendar.YEAR, year);
                                    myCalendar.set(Calendar.MONTH, monthOfYear);
                                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
                                    // testDate keeps the numeric form used to build sdOBR, while
                                    // the field shows the day and full month name.
                                    testDate = sdf.format(myCalendar.getTime());

                                    SimpleDateFormat sdfDate = new SimpleDateFormat("d MMMM");
                                    String dateString = sdfDate.format(myCalendar.getTime());

                                    testDateText.setText(dateString);

                                }
                            };
                            DatePickerDialog datePickerDialogCreate = new DatePickerDialog(
                                    AddNoteActivity.this,
                                    date,
                                    year,
                                    month,
                                    day
                            );
                            datePickerDialogCreate.show();
                            datePickerDialogCreate.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#626e76"));
                            datePickerDialogCreate.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#626e76"));
                        }
                    });

                    // The time picker starts at the existing reminder's time or at now.
                    testTimeText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Calendar calendar = Calendar.getInstance();
                            int hour = 0;
                            int minute = 0;
                            if (notification != null) {
                                Calendar c = Calendar.getInstance();
                                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy,HH:mm:ss");
                                try {
                                    c.setTime(sdf.parse(((NotificationModel) listNotification.get(0)).date));
                                    hour = c.get(Calendar.HOUR_OF_DAY);
                                    minute = c.get(Calendar.MINUTE);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                hour = calendar.get(Calendar.HOUR_OF_DAY);
                                minute = calendar.get(Calendar.MINUTE);
                            }

                            // The 24-hour setting is read once per tap, so the picker and the
                            // formatting of its result agree.
                            final boolean is24HourFormat = DateFormat.is24HourFormat(AddNoteActivity.this);
                            TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                    // testTime keeps the current clock's seconds. For the four
                                    // known repeat values, the confirm handler replaces them with
                                    // the repeat code before scheduling.
                                    Calendar myCalendar = Calendar.getInstance();
                                    myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                    myCalendar.set(Calendar.MINUTE, minute);

                                    SimpleDateFormat sdfTime = null;
                                    SimpleDateFormat sdfTime2 = null;

                                    if (is24HourFormat) {
                                        sdfTime = new SimpleDateFormat("HH:mm:ss");
                                        testTime = sdfTime.format(myCalendar.getTime());

                                        sdfTime2 = new SimpleDateFormat("HH:mm");
                                        String timeString = sdfTime2.format(myCalendar.getTime());

                                        testTimeText.setText(timeString);
                                    } else {
                                        sdfTime = new SimpleDateFormat("HH:mm:ss");
                                        testTime = sdfTime.format(myCalendar.getTime());

                                        sdfTime2 = new SimpleDateFormat("hh:mm a");
                                        String timeString = sdfTime2.format(myCalendar.getTime());

                                        testTimeText.setText(timeString);
                                    }
                                }
                            };
                            TimePickerDialog timePickerDialogCreate = new TimePickerDialog(
                                    AddNoteActivity.this,
                                    time,
                                    hour,
                                    minute,
                                    is24HourFormat
                            );
                            timePickerDialogCreate.show();
                            timePickerDialogCreate.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#626e76"));
                            timePickerDialogCreate.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#626e76"));
                        }
                    });
                }
                break;
            }
            case R.id.addNoteActivity_imageDeleteNote: {
                // Delete first hides every panel and menu.
                LinearLayout importanceDelete = findViewById(R.id.addListImportance);
                if (importanceDelete.isShown()) {
                    findViewById(R.id.addListImportance).setVisibility(View.INVISIBLE);
                }
                RelativeLayout relativeDelete = findViewById(R.id.addRelativeSize);
                if (relativeDelete.isShown()) {
                    findViewById(R.id.addRelativeSize).setVisibility(View.INVISIBLE);
                }
                ScrollView scrollDelete = findViewById(R.id.category_add_note_scroll);
                if (scrollDelete.isShown()) {
                    findViewById(R.id.category_add_note_scroll).setVisibility(View.INVISIBLE);
                }
                LinearLayout linear_four = findViewById(R.id.box_menu_linear_add);
                if (linear_four.isShown()) {
                    opensClosedMenuNoteAdd("closed");
                }
                // A new note with nothing typed needs no confirmation. Its reminder, if any, is
                // removed and the screen closes through onBackPressed.
                if (getIntent().getStringExtra("enterRedactNote").equals("create") &
                        editHeader.getText().toString().trim().length() == 0 &
                        editDescription.getText().toString().trim().length() == 0) {
                    if (notification != null) {
                        SQLiteNotification sqLiteNotification = new SQLiteNotification(AddNoteActivity.this);
                        sqLiteNotification.delete(notification);
                        deleteAlarm(notification);
                        notification = null;
                    }
                    onBackPressed();
                } else {
                    // With the deleteNote option on, deletion is confirmed in a dialog. In every
                    // outcome the reminder row and its alarm are removed before the result is set.
                    if (Boolean.parseBoolean(listOptions.get(0).deleteNote)) {
                        // чистка объекта
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View dialogView = LayoutInflater.from(this).inflate(R.layout.model_dialog_menu, null);
                        builder.setView(dialogView);

                        TextView entkey = dialogView.findViewById(R.id.menu_text);
                        TextView sout = dialogView.findViewById(R.id.menu_text_message);

                        entkey.setText(R.string.alert_delete_title);
                        sout.setText(R.string.alert_delete_message);

                        if (getIntent().getStringExtra("enterRedactNote").equals("redact") &
                                editHeader.getText().toString().trim().length() == 0 &
                                editDescription.getText().toString().trim().length() == 0) {
                            // A blank redact note gets the permanent-delete message.
                            sout.setText(R.string.alert_delete_permament_message);
                        }

                        final AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        dialogView.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Create mode with text returns a deleteNote result that carries
                                // the note's values.
                                if (getIntent().getStringExtra("enterRedactNote").equals("create") &
                                        (editHeader.getText().toString().trim().length() != 0 | editDescription.getText().toString().trim().length() != 0)) {
                                    if (notification != null) {
                                        SQLiteNotification sqLiteNotification = new SQLiteNotification(AddNoteActivity.this);
                                        sqLiteNotification.delete(notification);
                                        deleteAlarm(notification);
                                        notification = null;
                                    }
                                    Intent intent = new Intent();
                                    intent.putExtra("header", editHeader.getText().toString());
                                    intent.putExtra("description", editDescription.getText().toString());
                                    intent.putExtra("colorNoteThis", colorNoteThis);
                                    intent.putExtra("themeNoteThis", themeNoteThis);
                                    intent.putExtra("importanceNoteThis", importanceNoteThis);
                                    intent.putExtra("sizeTextNoteThis", sizeTextNoteThis);
                                    intent.putExtra("enterRedactNote", getIntent().getStringExtra("enterRedactNote"));
                                    intent.putExtra("keyMenu", "deleteNote");
                                    intent.putExtra("category", category);
                                    intent.putExtra("notification", notification);
                                    intent.putExtra("photo", new Gson().toJson(convertToString(listBitmap)));
                                    setResult(RESULT_OK, intent);
                                    controllNote = "don't null";
                                    alertDialog.dismiss();
                                    finish();
                                }
                                // Redact mode returns the note's list position. "clear" is sent
                                // when both fields are blank and carries no note values;
                                // "no_clear" carries the full note with its dateTime.
                                if (getIntent().getStringExtra("enterRedactNote").equals("redact")) {
                                    if (editHeader.getText().toString().trim().length() == 0 &
                                            editDescription.getText().toString().trim().length() == 0) {
                                        if (notification != null) {
                                            SQLiteNotification sqLiteNotification = new SQLiteNotification(AddNoteActivity.this);
                                            sqLiteNotification.delete(notification);
                                            deleteAlarm(notification);
                                            notification = null;
                                        }
                                        Intent intent = new Intent();
                                        intent.putExtra("keyMenu", "deleteNote");
                                        intent.putExtra("enterRedactNote", "redact");
                                        // The position comes from the starting intent and is 0
                                        // when absent.
                                        intent.putExtra("position", getIntent().getIntExtra("position", 0));
                                        intent.putExtra("clear", "clear");
                                        setResult(RESULT_OK, intent);
                                        controllNote = "don't null";
                                        alertDialog.dismiss();
                                        finish();
                                    } else {
                                        if (notification != null) {
                                            SQLiteNotification sqLiteNotification = new SQLiteNotification(AddNoteActivity.this);
                                            sqLiteNotification.delete(notification);
                                            deleteAlarm(notification);
                                            notification = null;
                                        }
                                        Intent intent = new Intent();
                                        intent.putExtra("header", editHeader.getText().toString());
                                        intent.putExtra("description", editDescription.getText().toString());
                                        intent.putExtra("colorNoteThis", colorNoteThis);
                                        intent.putExtra("themeNoteThis", themeNoteThis);
                                        intent.putExtra("importanceNoteThis", importanceNoteThis);
                                        intent.putExtra("sizeTextNoteThis", sizeTextNoteThis);
                                        intent.putExtra("dateTime", getIntent().getStringExtra("dateTime"));
                                        intent.putExtra("keyMenu", "deleteNote");
                                        intent.putExtra("enterRedactNote", "redact");
                                        intent.putExtra("position", getIntent().getIntExtra("position", 0));
                                        intent.putExtra("clear", "no_clear");
                                        intent.putExtra("category", category);
                                        intent.putExtra("notification", notification);
                                        intent.putExtra("photo", new Gson().toJson(convertToString(listBitmap)));
                                        setResult(RESULT_OK, intent);
                                        controllNote = "don't null";
                                        alertDialog.dismiss();
                                        finish();
                                    }
                                }
                            }
                        });

                        dialogView.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                            }
                        });
                    } else {
                        // With the option off, the same outcomes run at once, without a dialog.
                        if (getIntent().getStringExtra("enterRedactNote").equals("create") &
                                (editHeader.getText().toString().trim().length() != 0 | editDescription.getText().toString().trim().length() != 0)) {
                            if (notification != null) {
                                SQLiteNotification sqLiteNotification = new SQLiteNotification(AddNoteActivity.this);
                                sqLiteNotification.delete(notification);
                                deleteAlarm(notification);
                                notification = null;
                            }
                            Intent intent = new Intent();
                            intent.putExtra("header", editHeader.getText().toString());
                            intent.putExtra("description", editDescription.getText().toString());
                            intent.putExtra("colorNoteThis", colorNoteThis);
                            intent.putExtra("themeNoteThis", themeNoteThis);
                            intent.putExtra("importanceNoteThis", importanceNoteThis);
                            intent.putExtra("sizeTextNoteThis", sizeTextNoteThis);
                            intent.putExtra("enterRedactNote", getIntent().getStringExtra("enterRedactNote"));
                            intent.putExtra("keyMenu", "deleteNote");
                            intent.putExtra("category", category);
                            intent.putExtra("notification", notification);
                            intent.putExtra("photo", new Gson().toJson(convertToString(listBitmap)));
                            setResult(RESULT_OK, intent);
                            controllNote = "don't null";
                            finish();
                        }
                        if (getIntent().getStringExtra("enterRedactNote").equals("redact")) {
                            if (editHeader.getText().toString().trim().length() == 0 &
                                    editDescription.getText().toString().trim().length() == 0) {
                                if (notification != null) {
                                    SQLiteNotification sqLiteNotification = new SQLiteNotification(AddNoteActivity.this);
                                    sqLiteNotification.delete(notification);
                                    deleteAlarm(notification);
                                    notification = null;
                                }
                                Intent intent = new Intent();
                                intent.putExtra("keyMenu", "deleteNote");
                                intent.putExtra("enterRedactNote", "redact");
                                intent.putExtra("position", getIntent().getIntExtra("position", 0));
                                intent.putExtra("clear", "clear");
                                setResult(RESULT_OK, intent);
                                controllNote = "don't null";
                                finish();
                            } else {
                                if (notification != null) {
                                    SQLiteNotification sqLiteNotification = new SQLiteNotification(AddNoteActivity.this);
                                    sqLiteNotification.delete(notification);
                                    deleteAlarm(notification);
                                    notification = null;
                                }
                                Intent intent = new Intent();
                                intent.putExtra("header", editHeader.getText().toString());
                                intent.putExtra("description", editDescription.getText().toString());
                                intent.putExtra("colorNoteThis", colorNoteThis);
                                intent.putExtra("themeNoteThis", themeNoteThis);
                                intent.putExtra("importanceNoteThis", importanceNoteThis);
                                intent.putExtra("sizeTextNoteThis", sizeTextNoteThis);
                                intent.putExtra("dateTime", getIntent().getStringExtra("dateTime"));
                                intent.putExtra("keyMenu", "deleteNote");
                                intent.putExtra("enterRedactNote", "redact");
                                intent.putExtra("position", getIntent().getIntExtra("position", 0));
                                intent.putExtra("clear", "no_clear");
                                intent.putExtra("category", category);
                                intent.putExtra("notification", notification);
                                intent.putExtra("photo", new Gson().toJson(convertToString(listBitmap)));
                                setResult(RESULT_OK, intent);
                                controllNote = "don't null";
                                finish();
                            }
                        }
                    }
                }
                break;
            }
            case R.id.addNoteActivity_imageRemoveNote: {

                // Revert first hides every panel and menu.
                if (findViewById(R.id.addListImportance).isShown()) {
                    findViewById(R.id.addListImportance).setVisibility(View.INVISIBLE);
                }
                RelativeLayout relativeRemove = findViewById(R.id.addRelativeSize);
                if (relativeRemove.isShown()) {
                    findViewById(R.id.addRelativeSize).setVisibility(View.INVISIBLE);
                }
                ScrollView scrollRemove = findViewById(R.id.category_add_note_scroll);
                if (scrollRemove.isShown()) {
                    findViewById(R.id.category_add_note_scroll).setVisibility(View.INVISIBLE);
                }
                LinearLayout linear_five = findViewById(R.id.box_menu_linear_add);
                if (linear_five.isShown()) {
                    opensClosedMenuNoteAdd("closed");
                }

                // There is nothing to revert when header, description, colour, importance, text
                // size and photo count all equal the starting values; a toast says so.
                if (editHeader.getText().toString().equals(getIntent().getStringExtra("header")) &
                        editDescription.getText().toString().equals(getIntent().getStringExtra("description")) &
                        colorNoteThis.equals(getIntent().getStringExtra("colorNote")) &
                        importanceNoteThis.equals(getIntent().getStringExtra("importance")) &
                        sizeTextNoteThis.equals(getIntent().getStringExtra("sizeTextNote")) &
                        listBitmap.size() == testList.size()) {
                    toastRedact(getResources().getString(R.string.toast_remove_notRemove), "block");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.model_dialog_menu, null);
                    builder.setView(dialogView);

                    TextView entkey = dialogView.findViewById(R.id.menu_text);
                    TextView sout = dialogView.findViewById(R.id.menu_text_message);

                    entkey.setText(R.string.alert_remove_title);
                    sout.setText(R.string.alert_remove_message);

                    ImageView imageIcon = dialogView.findViewById(R.id.menu_icon);
                    imageIcon.setImageResource(R.drawable.ic_baseline_redo_24);

                    final AlertDialog alertRemoveDialog = builder.create();
                    alertRemoveDialog.show();

                    dialogView.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reverting empties both undo stacks, hides and forgets all photo
                            // tiles, and clears the delete mark. It then reloads every field from
                            // the starting extras through redactNote, which also rebuilds the
                            // photo strip.
                            goControll.clear();
                            backControll.clear();
                            initializateBackGoText(false, false);
                            for (int x = 0; x <= list_relative_add.size() - 1; x++) {
                                list_relative_add.get(x).setVisibility(View.GONE);
                            }
                            list_relative_add.clear();
                            checkDeletePhoto = false;
                            redactNote();
                            alertRemoveDialog.dismiss();
                        }
                    });

                    dialogView.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertRemoveDialog.dismiss();
                        }
                    });
                }
                break;
            }
            case R.id.addNoteActivity_imageSizeTextNote:
                // Binds the six size items. Each stores the body size in sizeTextNoteThis and sets
                // the header 3 sp larger. "14" hides labelSize and the others show the matching
                // size icon.
                starAndFontControllAnimation("font");
                findViewById(R.id.linearSizeTextNone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        opensClosedMenuNoteAdd("closed");
                        star = false;
                        font = false;
                        sizeTextNoteThis = "14";
                        editHeader.setTextSize(17);
                        editDescription.setTextSize(14);
                        ImageView testImage = findViewById(R.id.labelSize);
                        testImage.setVisibility(View.GONE);
                    }
                });
                findViewById(R.id.linearSizeText16).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        opensClosedMenuNoteAdd("closed");
                        star = false;
                        font = false;
                        sizeTextNoteThis = "16";
                        editHeader.setTextSize(19);
                        editDescription.setTextSize(16);
                        ImageView testImage = findViewById(R.id.labelSize);
                        testImage.setVisibility(View.VISIBLE);
                        testImage.setImageResource(R.drawable.size16);
                    }
                });
                findViewById(R.id.linearSizeText18).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        opensClosedMenuNoteAdd("closed");
                        star = false;
                        font = false;
                        sizeTextNoteThis = "18";
                        editHeader.setTextSize(21);
                        editDescription.setTextSize(18);
                        ImageView testImage = findViewById(R.id.labelSize);
                        testImage.setVisibility(View.VISIBLE);
                        testImage.setImageResource(R.drawable.size18);
                    }
                });
                findViewById(R.id.linearSizeText20).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        opensClosedMenuNoteAdd("closed");
                        star = false;
                        font = false;
                        sizeTextNoteThis = "20";
                        editHeader.setTextSize(23);
                        editDescription.setTextSize(20);
                        ImageView testImage = findViewById(R.id.labelSize);
                        testImage.setVisibility(View.VISIBLE);
                        testImage.setImageResource(R.drawable.size20);
                    }
                });
                findViewById(R.id.linearSizeText22).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        opensClosedMenuNoteAdd("closed");
                        star = false;
                        font = false;
                        sizeTextNoteThis = "22";
                        editHeader.setTextSize(25);
                        editDescription.setTextSize(22);
                        ImageView testImage = findViewById(R.id.labelSize);
                        testImage.setVisibility(View.VISIBLE);
                        testImage.setImageResource(R.drawable.size22);
                    }
                });
                findViewById(R.id.linearSizeText24).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        opensClosedMenuNoteAdd("closed");
                        star = false;
                        font = false;
                        sizeTextNoteThis = "24";
                        editHeader.setTextSize(27);
                        editDescription.setTextSize(24);
                        ImageView testImage = findViewById(R.id.labelSize);
                        testImage.setVisibility(View.VISIBLE);
                        testImage.setImageResource(R.drawable.size24);
                    }
                });
                break;
            case R.id.addNoteActivity_imageAddPhoto: {
                // The flag is set before anything can leave the screen, so neither the permission
                // prompt nor the gallery triggers the onPause autosave.
                permissionActive = true;
                LinearLayout linear_six = findViewById(R.id.box_menu_linear_add);
                if (linear_six.isShown()) {
                    opensClosedMenuNoteAdd("closed");
                }
                // The gallery opens only when permission is already granted; otherwise the prompt
                // is shown and a later tap is needed.
                if (checkPermissionPhotoAdd()) {
                    pickImageGallery();
                }
                break;
            }
            case R.id.background_category_multi_add:
                opensClosedMenuCategory("closed");
                break;
            case R.id.button_category_add: {
                LinearLayout linear = findViewById(R.id.box_menu_linear_add);
                if (linear.isShown()) {
                    opensClosedMenuNoteAdd("closed");
                }
                LinearLayout importance = findViewById(R.id.addListImportance);
                if (importance.isShown()) {
                    findViewById(R.id.addListImportance).setVisibility(View.INVISIBLE);
                }
                RelativeLayout relative = findViewById(R.id.addRelativeSize);
                if (relative.isShown()) {
                    findViewById(R.id.addRelativeSize).setVisibility(View.INVISIBLE);
                }

                // The category button toggles the category menu, after closing the bottom menu and
                // the option panels.
                ScrollView scroll = findViewById(R.id.category_add_note_scroll);
                if (scroll.isShown()) {
                    opensClosedMenuCategory("closed");
                } else {
                    opensClosedMenuCategory("opens");
                }
                break;
            }
            case R.id.base_category_use:
                // Choosing the default entry sets category to the category_4 string after the same
                // 200 ms delay the user rows use, then hides the menu and repaints the selection.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        category = getResources().getString(R.string.category_4);
                        textCategory.setText(category);
                        findViewById(R.id.category_add_note_scroll).setVisibility(View.INVISIBLE);
                        findViewById(R.id.background_category_multi_add).setVisibility(View.INVISIBLE);
                        ScrollView scrollView = findViewById(R.id.category_add_note_scroll);
                        RelativeLayout relative = findViewById(R.id.background_category_multi_add);
                        animation.animationsView(context, scrollView, "move_right", 600);
                        animation.animationsView(context, relative, "alpha_closed", 600);
                        clickCategoryMenu();
                    }
                }, 200);
                break;
            default:
                break;
        }
    }

    // при создании активити
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the screen in a fixed order: views and maps, then options and theme, then the
        // mode-specific fill, then the category menu, label shortcuts and undo watcher.
        // listOptions must be loaded before redactNote reads its first row. The watcher is
        // registered after the fields are filled, so loading text records no undo step.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);

        // Created before any handler can animate a menu.
        animation = new Animation();
        listClick = new HashMap<>();
        category_image = new HashMap<>();
        category_text = new HashMap<>();

        textNotification = findViewById(R.id.textNotification);

        editHeader = findViewById(R.id.addNoteActivity_editHeader);
        textCategory = findViewById(R.id.textButtonCategoryAdd);
        editDescription = findViewById(R.id.addNoteActivity_editDescription);

        // LinkMovementMethod makes links in the text clickable.
        editHeader.setMovementMethod(LinkMovementMethod.getInstance());
        editDescription.setMovementMethod(LinkMovementMethod.getInstance());

        // кнопки меню и элементы фона цвета
        imageBackAddNote = findViewById(R.id.addNoteActivity_imageBackAddNote);
        imageColorNote = findViewById(R.id.addNoteActivity_imageColorNote);
        imageImportanceNote = findViewById(R.id.addNoteActivity_imageImportanceNote);
        imageSizeTextNote = findViewById(R.id.addNoteActivity_imageSizeTextNote);
        imageNotificationNote = findViewById(R.id.addNoteActivity_imageNotificationNote);
        linearColorFon = findViewById(R.id.linearColorFon);
        relativeColorFonMaska = findViewById(R.id.relativeColorFonMaska);
        imageDeleteNote = findViewById(R.id.addNoteActivity_imageDeleteNote);
        imageRemoveNote = findViewById(R.id.addNoteActivity_imageRemoveNote);

        // установка OnClick-слушателей в меню каждой кнопки
        textNotification.setOnClickListener(this);
        imageColorNote.setOnClickListener(this);
        imageBackAddNote.setOnClickListener(this);
        imageImportanceNote.setOnClickListener(this);
        imageSizeTextNote.setOnClickListener(this);
        findViewById(R.id.photo_closed).setOnClickListener(this);
        findViewById(R.id.note_add_photo).setOnClickListener(this);
        findViewById(R.id.addNoteActivity_imageAddPhoto).setOnClickListener(this);
        imageNotificationNote.setOnClickListener(this);
        imageDeleteNote.setOnClickListener(this);
        imageRemoveNote.setOnClickListener(this);
        findViewById(R.id.back_text).setOnClickListener(this);
        findViewById(R.id.go_text).setOnClickListener(this);
        findViewById(R.id.open_menu_add_note).setOnClickListener(this);
        findViewById(R.id.base_category_use).setOnClickListener(this);
        findViewById(R.id.button_category_add).setOnClickListener(this);
        findViewById(R.id.relativePhotoView).setOnClickListener(this);
        findViewById(R.id.background_category_multi_add).setOnClickListener(this);
        findViewById(R.id.photo_back).setOnClickListener(this);
        findViewById(R.id.photo_go).setOnClickListener(this);
        findViewById(R.id.background_menu_add).setOnClickListener(this);

        // установка тем программы
        sqLiteThemeProgram = new SQLiteThemeProgram(this);
        sqlIteOptions = new SQLIteOptions(this);
        sqLiteCategory = new SQLiteCategory(this);

        // Only the first options row is used anywhere in the screen.
        listOptions = sqlIteOptions.loadOptions();
        themeLoad();

        // адаптация размеров и кнопок в зависимости от проделанных действий
        if (getIntent().getAction() == null) {
            // Opened from inside the app (no action), the enterRedactNote extra must be create or
            // redact. Create starts with the current date, the default category, no colour, theme
            // "null", importance "0", size "14" and no reminder.
            if (getIntent().getStringExtra("enterRedactNote").equals("create")) {
                dateInitializate("create");

                category = getString(R.string.category_4);
                textCategory.setText(category);
                colorNoteThis = "";
                themeNoteThis = "null";
                notification = null;
                importanceNoteThis = "0";
                sizeTextNoteThis = "14";

                // A new note has nothing to revert to, so the revert button is disabled and
                // dimmed. This must come after setOnClickListener, which makes a view clickable
                // again.
                imageRemoveNote.setClickable(false);
                imageRemoveNote.setAlpha(0.3f);

                editHeader.setTextSize(17);
                editDescription.setTextSize(14);

                // With automatic colour on, the colour button shows the reset icon and the auto
                // marker.
                if (Boolean.parseBoolean(listOptions.get(0).colorNote)) {
                    ((ImageView) findViewById(R.id.imageColorNote)).setImageResource(R.drawable.ic_baseline_format_color_reset_24);
                    findViewById(R.id.colorAuto).setVisibility(View.VISIBLE);
                }

            } else if (getIntent().getStringExtra("enterRedactNote").equals("redact")) {
                // Redact shows the stored date and fills every field from the extras.
                dateInitializate("redact");
                redactNote();
            }
        } else if (getIntent().getAction().equals(Intent.ACTION_SEND)) {
            // пересланный текст - новая заметка
            getIntent().putExtra("enterRedactNote", "create");
            // Shared text from another app: the intent is marked create so later checks of
            // enterRedactNote work. The note gets the create defaults, a fixed header string and
            // the shared text as its body.
            category = getString(R.string.category_4);
            textCategory.setText(category);
            colorNoteThis = "";
            themeNoteThis = "null";
            notification = null;
            importanceNoteThis = "0";
            sizeTextNoteThis = "14";

            imageRemoveNote.setClickable(false);
            imageRemoveNote.setAlpha(0.3f);

            editHeader.setTextSize(17);
            editDescription.setTextSize(14);

            editHeader.setText(R.string.from_another_text);
            // The shared text is read from android.intent.extra.TEXT, the key behind
            // Intent.EXTRA_TEXT, and trimmed.
            editDescription.setText(getIntent().getStringExtra("android.intent.extra.TEXT").trim());

            if (Boolean.parseBoolean(listOptions.get(0).colorNote)) {
                ((ImageView) findViewById(R.id.imageColorNote)).setImageResource(R.drawable.ic_baseline_format_color_reset_24);
                findViewById(R.id.colorAuto).setVisibility(View.VISIBLE);
            }
        }

        // The repeat choice starts as no repeat.
        testRepeat = getResources().getString(R.string.alert_repeat_dontRepeat);

        // Firebase root reference; only its getKey value is used, as the id argument when notes
        // are saved.
        databaseReference = FirebaseDatabase.getInstance().getReference();
        // null means no result has been set yet, which keeps the onPause autosave active.
        controllNote = null;

        // базовое создание меню в начале
        createMenuCategory();

        // метод для изменения состояния
        initializateMethods();

        // управление текстоми метод
        controllText();

        // скрыть кнопки вперед назад, так как текущий текст еще ничего не сохранил
        initializateBackGoText(false, false);

    }

    // при паузе активити происходит сохранение заметок
    @Override
    protected void onPause() {
        // Saves the note when the screen goes to the background without a result, then finishes
        // the screen. It is skipped while permissionActive is set, and the autosave also waits for
        // controllNote to be null, since a set value means a handler already returned a result.
        super.onPause();
        // permissionActive is true while the activity is left for the gallery or the permission
        // prompt. While it is true, onPause neither saves nor finishes the activity.
        if (!permissionActive) {
            if (checkUriDelete) {
                if (getIntent().getStringExtra("enterRedactNote").equals("redact") & editHeader.getText().toString().trim().length() == 0 & editDescription.getText().toString().trim().length() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("description", getIntent().getStringExtra("description"));
                    intent.putExtra("keyMenu", "addNote");
                    intent.putExtra("header", getIntent().getStringExtra("header"));
                    intent.putExtra("colorNoteThis", colorNoteThis);
                    intent.putExtra("themeNoteThis", themeNoteThis);
                    intent.putExtra("importanceNoteThis", importanceNoteThis);
                    intent.putExtra("sizeTextNoteThis", sizeTextNoteThis);
                    intent.putExtra("controllRedact", "redact");
                    intent.putExtra("enterRedactNote", getIntent().getStringExtra("enterRedactNote"));
                    intent.putExtra("dateTime", getIntent().getStringExtra("dateTime"));
                    intent.putExtra("category", category);
                    intent.putExtra("notification", notification);
                    intent.putExtra("photo", new Gson().toJson(convertToString(listBitmap)));

                    setResult(RESULT_OK, intent);
                    controllNote = "don't null";
                    finish();

                } else {
                    Intent intent = new Intent();
                    intent.putExtra("description", editDescription.getText().toString());
                    intent.putExtra("keyMenu", "addNote");
                    intent.putExtra("header", editHeader.getText().toString());
                    intent.putExtra("colorNoteThis", colorNoteThis);
                    intent.putExtra("themeNoteThis", themeNoteThis);
                    intent.putExtra("importanceNoteThis", importanceNoteThis);
                    intent.putExtra("sizeTextNoteThis", sizeTextNoteThis);
                    intent.putExtra("controllRedact", "redact");
                    intent.putExtra("enterRedactNote", getIntent().getStringExtra("enterRedactNote"));
                    intent.putExtra("dateTime", getIntent().getStringExtra("dateTime"));
                    intent.putExtra("category", category);
                    intent.putExtra("notification", notification);
                    intent.putExtra("photo", new Gson().toJson(convertToString(listBitmap)));

                    setResult(RESULT_OK, intent);
                    controllNote = "don't null";
                    finish();
                }
            } else if (getIntent().getAction() == null) {
                // Opened from inside the app with no result yet, so the note is written to
                // SQLiteNote here.
                if (controllNote == null) {
                    SQLiteNote sqLiteNote = new SQLiteNote(AddNoteActivity.this);
                    String header = editHeader.getText().toString().trim();
                    String description = editDescription.getText().toString().trim();
                    if (header.length() != 0 | description.length() != 0) {
                        // A body without a header gets a header of the form (dd.MM.yyyy). A new
                        // note uses today's date. An edited note uses its last edit date, or its
                        // creation date when it was never edited.
                        if (header.length() == 0) {
                            if (getIntent().getStringExtra("enterRedactNote").equals("create")) {
                                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
                                String currentDateAndTime = sdf.format(Calendar.getInstance().getTime());
                                header = "(" + currentDateAndTime + ")";
                            } else if (getIntent().getStringExtra("enterRedactNote").equals("redact")) {
                                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                                if (getIntent().getStringExtra("dateTimeRedact").equals("null")) {
                                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy");
                                    String currentDateAndTime = getIntent().getStringExtra("dateTime");
                                    Date timeCorrect = null;
                                    try {
                                        timeCorrect = sdf.parse(currentDateAndTime);
                                    } catch (ParseException parseException) {
                                        parseException.printStackTrace();
                                    }
                                    String timeText = sdf2.format(timeCorrect);
                                    header = "(" + timeText + ")";
                                } else {
                                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy");
                                    String currentDateAndTime = getIntent().getStringExtra("dateTimeRedact");
                                    Date timeCorrect = null;
                                    try {
                                        timeCorrect = sdf.parse(currentDateAndTime);
                                    } catch (ParseException parseException) {
                                        parseException.printStackTrace();
                                    }
                                    String timeText = sdf2.format(timeCorrect);
                                    header = "(" + timeText + ")";
                                }
                            }
                        }
                        if (description.length() == 0) {
                            description = "";
                        }

                        // в зависимости от состояния происходит сохранение заметки
                        if (getIntent().getStringExtra("enterRedactNote").equals("redact")) {
                            // An edited note is stored by replacing its row: delete by the
                            // original creation time, then save again with that same dateTime and
                            // now as dateTimeRedact. The creation time stays the value deleteNote
                            // finds the row by.
                            sqLiteNote.deleteNote(getIntent().getStringExtra("dateTime"));

                            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                            String currentDateAndTime = sdf.format(Calendar.getInstance().getTime());

                            sqLiteNote.saveNote(
                                    databaseReference.getKey(),
                                    getIntent().getStringExtra("email"),
                                    header,
                                    description,
                                    importanceNoteThis,
                                    getIntent().getStringExtra("dateTime"),
                                    currentDateAndTime,
                                    colorNoteThis,
                                    themeNoteThis,
                                    sizeTextNoteThis,
                                    category,
                                    notification,
                                    new Gson().toJson(convertToString(listBitmap))
                            );
                            // The result is RESULT_CANCELED with only the email extra; the note
                            // itself is already stored.
                            Intent intent = new Intent();
                            intent.putExtra("email", getIntent().getStringExtra("email"));
                            setResult(RESULT_CANCELED, intent);
                            finish();
                        }

                        // A new note is saved with now as dateTime and the literal "null" as
                        // dateTimeRedact, the marker that dateInitializate and this method test
                        // for.
                        if (getIntent().getStringExtra("enterRedactNote").equals("create")) {
                            // находим текущую дату
                            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                            String currentDateAndTime = sdf.format(Calendar.getInstance().getTime());
                            sqLiteNote.saveNote(
                                    databaseReference.getKey(),
                                    getIntent().getStringExtra("email"),
                                    header,
                                    description,
                                    importanceNoteThis,
                                    currentDateAndTime,
                                    "null",
                                    colorNoteThis,
                                    themeNoteThis,
                                    sizeTextNoteThis,
                                    category,
                                    notification,
                                    new Gson().toJson(convertToString(listBitmap))
                            );
                            Intent intent = new Intent();
                            intent.putExtra("email", getIntent().getStringExtra("email"));
                            setResult(RESULT_CANCELED, intent);
                            finish();
                        }
                    } else {
                        // Both fields blank: a stored note is deleted together with its reminder
                        // row and alarm, a new note is simply dropped, and result code 2 is
                        // returned.
                        if (getIntent().getStringExtra("enterRedactNote").equals("redact")) {
                            sqLiteNote.deleteNote(getIntent().getStringExtra("dateTime"));
                            if (notification != null) {
                                new SQLiteNotification(AddNoteActivity.this).delete(notification);
                                deleteAlarm(notification);
                            }
                        }
                        setResult(2, new Intent());
                        finish();
                    }
                }
            } else {
                // Shared text left without a result is saved as in onBackPressed, or discarded
                // with a toast when the body is blank.
                if (controllNote == null) {
                    if (editDescription.getText().toString().trim().length() == 0) {
                        toastRedact(getResources().getString(R.string.snackbar_delete_pustoe_note), "complete");
                        finish();
                    } else {
                        // находим текущую дату
                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                        String currentDateAndTime = sdf.format(Calendar.getInstance().getTime());

                        // A shared intent brings no email extra, so the owner value is built from
                        // the first stored account.
                        SQLiteAccount sqLiteAccount = new SQLiteAccount(AddNoteActivity.this);
                        List<ReadAccount> listAccount = sqLiteAccount.loadAccount();

                        new SQLiteNote(AddNoteActivity.this).saveNote(
                                databaseReference.getKey(),
                                listAccount.get(0).email + listAccount.get(0).password,
                                editHeader.getText().toString(),
                                editDescription.getText().toString(),
                                importanceNoteThis,
                                currentDateAndTime,
                                "null",
                                colorNoteThis,
                                themeNoteThis,
                                sizeTextNoteThis,
                                category,
                                notification,
                                new Gson().toJson(convertToString(listBitmap))
                        );
                        // The toast confirms that the shared text became a note.
                        toastRedact(getString(R.string.toast_migrated), "okey");

                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 2016 is the storage request from checkPermissionPhotoAdd. Whether or not it is
        // granted, permissionActive is cleared so the next onPause saves normally. The gallery is
        // not opened from here.
        if (requestCode == 2016) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionActive = false;
            } else {
                permissionActive = false;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // закрития открытия меню категорий
    public void opensClosedMenuCategory(String side) {

        // "opens" repaints the selection, shows the menu and its dimmed background, and slides the
        // menu in from the right. "closed" hides both and plays the slide-out and fade. Any other
        // value does nothing.
        if (side.equals("opens")) {
            clickCategoryMenu();

            findViewById(R.id.category_add_note_scroll).setVisibility(View.VISIBLE);
            findViewById(R.id.background_category_multi_add).setVisibility(View.VISIBLE);

            animation.animationsView(
                    this,
                    (ScrollView) findViewById(R.id.category_add_note_scroll),
                    "come_from_the_right",
                    300);
            animation.animationsView(
                    this,
                    (RelativeLayout) findViewById(R.id.background_category_multi_add),
                    "alpha_open",
                    300);
        } else if (side.equals("closed")) {
            findViewById(R.id.category_add_note_scroll).setVisibility(View.INVISIBLE);
            findViewById(R.id.background_category_multi_add).setVisibility(View.INVISIBLE);

            animation.animationsView(
                    this,
                    (ScrollView) findViewById(R.id.category_add_note_scroll),
                    "move_right",
                    300);
            animation.animationsView(
                    this,
                    (RelativeLayout) findViewById(R.id.background_category_multi_add),
                    "alpha_closed",
                    300);
        }

    }

    // закрития открытия меню
    public void opensClosedMenuNoteAdd(String side) {
        // Both option panels are reset first.
        starAndFontControllAnimation("default");

        // "opens" shows the bottom menu and its background with a slide up and a fade in. "closed"
        // hides both with the reverse 300 ms animations. Any other value only resets the panels.
        if (side.equals("opens")) {
            findViewById(R.id.box_menu_linear_add).setVisibility(View.VISIBLE);
            findViewById(R.id.background_menu_add).setVisibility(View.VISIBLE);

            animation.animationsView(
                    this,
                    (LinearLayout) findViewById(R.id.box_menu_linear_add),
                    "come_from_the_bottom",
                    300);

            animation.animationsView(
                    this,
                    (RelativeLayout) findViewById(R.id.background_menu_add),
                    "alpha_open",
                    300);
        } else if (side.equals("closed")) {

            findViewById(R.id.box_menu_linear_add).setVisibility(View.INVISIBLE);
            findViewById(R.id.background_menu_add).setVisibility(View.INVISIBLE);

            animation.animationsView(
                    this,
                    (LinearLayout) findViewById(R.id.box_menu_linear_add),
                    "move_bottom",
                    300);
            animation.animationsView(
                    this,
                    (RelativeLayout) findViewById(R.id.background_menu_add),
                    "alpha_closed",
                    300);
        }
    }

    // метод, который выбирает фотографию
    public void pickImageGallery() {
        permissionActive = true;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    // метод при разворачивании заметки
    public void redactNote() {

        // запускаем инициализацию фотографий
        new Thread(new Runnable() {
            // initializatePhoto parses the photo list off the main thread and posts all of its
            // view work back with runOnUiThread, while the rest of redactNote fills the other
            // fields.
            @Override
            public void run() {
                initializatePhoto();
            }
        }).start();

        // Fills every field from the starting extras: colour, theme, importance, size, text,
        // reminder and category. Used by onCreate in redact mode and by revert, so after a revert
        // the working state equals the starting state again.
        SQLiteNotification sqLiteNotification = new SQLiteNotification(AddNoteActivity.this);
        // находим TestRelative
        TextView TestRelativeImportance = findViewById(R.id.labelImportance);
        ImageView TestRelativeSize = findViewById(R.id.labelSize);
        ImageView TestColor = findViewById(R.id.labelColor);

        // The working values are copied from the extras, so the change checks in onBackPressed and
        // onClick start out equal.
        colorNoteThis = getIntent().getStringExtra("colorNote");
        themeNoteThis = getIntent().getStringExtra("themeNote");
        importanceNoteThis = getIntent().getStringExtra("importance");
        sizeTextNoteThis = getIntent().getStringExtra("sizeTextNote");

        editHeader.setText(getIntent().getStringExtra("header"));
        editDescription.setText(getIntent().getStringExtra("description"));

        notification = getIntent().getStringExtra("notification");
        // Any stored reminder gets a visible label, struck through when its state is performed.
        // The reminder is looked up by number several times here, each time taking element 0.
        if (notification != null) {
            textNotification.setVisibility(View.VISIBLE);
            if (((NotificationModel) sqLiteNotification.loadNotificationOnce(notification).get(0)).state.equals("performed")) {
                textNotification.setPaintFlags(textNotification.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                textNotification.setText(dateNotification(((NotificationModel) sqLiteNotification.loadNotificationOnce(notification).get(0)).date));
            } else if (((NotificationModel) sqLiteNotification.loadNotificationOnce(notification).get(0)).state.equals("waiting")) {
                textNotification.setText(dateNotification(((NotificationModel) sqLiteNotification.loadNotificationOnce(notification).get(0)).date));
            }
            textNotification.setText(dateNotification(((NotificationModel) sqLiteNotification.loadNotificationOnce(notification).get(0)).date));
        }

        // importance must be one of "0" to "5"; any other value leaves the label as it was. A
        // switch on a missing (null) extra throws NullPointerException.
        switch (getIntent().getStringExtra("importance")) {
            case "0":
                TestRelativeImportance.setVisibility(View.GONE);
                break;
            case "1":
                TestRelativeImportance.setVisibility(View.VISIBLE);
                TestRelativeImportance.setText("x1");
                break;
            case "2":
                TestRelativeImportance.setVisibility(View.VISIBLE);
                TestRelativeImportance.setText("x2");
                break;
            case "3":
                TestRelativeImportance.setVisibility(View.VISIBLE);
                TestRelativeImportance.setText("x3");
                break;
            case "4":
                TestRelativeImportance.setVisibility(View.VISIBLE);
                TestRelativeImportance.setText("x4");
                break;
            case "5":
                TestRelativeImportance.setVisibility(View.VISIBLE);
                TestRelativeImportance.setText("x5");
                break;
        }

        // With automatic colour on, the colour label is not set and the button shows the auto
        // marker instead. Otherwise the stored key picks the label drawable, using the same pairs
        // as the colour dialog.
        if (Boolean.parseBoolean(listOptions.get(0).colorNote)) {
            ((ImageView) findViewById(R.id.imageColorNote)).setImageResource(R.drawable.ic_baseline_format_color_reset_24);
            findViewById(R.id.colorAuto).setVisibility(View.VISIBLE);
        } else {
            switch (getIntent().getStringExtra("colorNote")) {
                case "":
                    TestColor.setVisibility(View.GONE);
                    break;
                case "yellow":
                    TestColor.setVisibility(View.VISIBLE);
                    TestColor.setBackground(getResources().getDrawable(R.drawable.color_note_red));
                    break;
                case "yellow1":
                    TestColor.setVisibility(View.VISIBLE);
                    TestColor.setBackground(getResources().getDrawable(R.drawable.color_note_yellow));
                    break;
                case "yellow2":
                    TestColor.setVisibility(View.VISIBLE);
                    TestColor.setBackground(getResources().getDrawable(R.drawable.color_note_orange));
                    break;
                case "green":
                    TestColor.setVisibility(View.VISIBLE);
                    TestColor.setBackground(getResources().getDrawable(R.drawable.color_note_green));
                    break;
                case "green1":
                    TestColor.setVisibility(View.VISIBLE);
                    TestColor.setBackground(getResources().getDrawable(R.drawable.color_note_valua));
                    break;
                case "green2":
                    TestColor.setVisibility(View.VISIBLE);
                    TestColor.setBackground(getResources().getDrawable(R.drawable.color_note_blue));
                    break;
                case "lazur":
                    TestColor.setVisibility(View.VISIBLE);
                    TestColor.setBackground(getResources().getDrawable(R.drawable.color_note_purp));
                    break;
                case "lazur1":
                    TestColor.setVisibility(View.VISIBLE);
                    TestColor.setBackground(getResources().getDrawable(R.drawable.color_note_rozoviy));
                    break;
                case "lazur2":
                    TestColor.setVisibility(View.VISIBLE);
                    TestColor.setBackground(getResources().getDrawable(R.drawable.color_note_goluboy));
                    break;
                case "blue":
                    TestColor.setVisibility(View.VISIBLE);
                    TestColor.setBackground(getResources().getDrawable(R.drawable.color_note_salatoviy));
                    break;
                case "blue1":
                    TestColor.setVisibility(View.VISIBLE);
                    TestColor.setBackground(getResources().getDrawable(R.drawable.color_note_seriy));
                    break;
                case "blue2":
                    TestColor.setVisibility(View.VISIBLE);
                    TestColor.setBackground(getResources().getDrawable(R.drawable.color_note_black));
                    break;
                case "rozoviy2":
                    TestColor.setVisibility(View.VISIBLE);
                    TestColor.setBackground(getResources().getDrawable(R.drawable.color_note_rozoviy2));
                    break;
                case "bordoviy":
                    TestColor.setVisibility(View.VISIBLE);
                    TestColor.setBackground(getResources().getDrawable(R.drawable.color_note_bordoviy));
                    break;
                case "bezheviy":
                    TestColor.setVisibility(View.VISIBLE);
                    TestColor.setBackground(getResources().getDrawable(R.drawable.color_note_bezheviy));
                    break;
            }
        }

        // The size keys match the size panel: body at the stored size and header 3 sp larger.
        switch (getIntent().getStringExtra("sizeTextNote")) {
            case "14":
                editHeader.setTextSize(17);
                editDescription.setTextSize(14);
                TestRelativeSize.setVisibility(View.GONE);
                break;
            case "16":
                editHeader.setTextSize(19);
                editDescription.setTextSize(16);
                TestRelativeSize.setVisibility(View.VISIBLE);
                TestRelativeSize.setImageResource(R.drawable.size16);
                break;
            case "18":
                editHeader.setTextSize(21);
                editDescription.setTextSize(18);
                TestRelativeSize.setVisibility(View.VISIBLE);
                TestRelativeSize.setImageResource(R.drawable.size18);
                break;
            case "20":
                editHeader.setTextSize(23);
                editDescription.setTextSize(20);
                TestRelativeSize.setVisibility(View.VISIBLE);
                TestRelativeSize.setImageResource(R.drawable.size20);
                break;
            case "22":
                editHeader.setTextSize(25);
                editDescription.setTextSize(22);
                TestRelativeSize.setVisibility(View.VISIBLE);
                TestRelativeSize.setImageResource(R.drawable.size22);
                break;
            case "24":
                editHeader.setTextSize(27);
                editDescription.setTextSize(24);
                TestRelativeSize.setVisibility(View.VISIBLE);
                TestRelativeSize.setImageResource(R.drawable.size24);
                break;
        }

        TextView textChangeCategory = findViewById(R.id.textButtonCategoryAdd);
        // "0" is kept as the saved value but shown as the default name. The category_4 string and
        // any user name are kept and shown as they are.
        if (getIntent().getStringExtra("category").equals("0")) {
            category = getIntent().getStringExtra("category");
            textChangeCategory.setText(getString(R.string.category_4));
        } else if (getIntent().getStringExtra("category").equals(getResources().getString(R.string.category_4))) {
            category = getString(R.string.category_4);
            textChangeCategory.setText(getString(R.string.category_4));
        } else {
            category = getIntent().getStringExtra("category");
            textChangeCategory.setText(getIntent().getStringExtra("category"));
        }

    }

    // контрольная часть добавления особых настроект параметров заметки
    public void starAndFontControllAnimation(String side) {
        // A small state machine over star (importance panel open) and font (size panel open).
        // "star" opens importance when neither panel is open, switches to it when size is open,
        // and closes both when it is already open; "font" works the same way for size. "default"
        // closes both. The open panel's button gets style_bacgrounde_use and the other button gets
        // style_108.
        View menuListImportance = findViewById(R.id.addListImportance);
        View relativeFont = findViewById(R.id.addRelativeSize);
        switch (side) {
            case "star":
                if (star | font) {
                    if (star) {
                        findViewById(R.id.addNoteActivity_imageImportanceNote).setBackground(getResources().getDrawable(R.drawable.style_108));
                        findViewById(R.id.addNoteActivity_imageSizeTextNote).setBackground(getResources().getDrawable(R.drawable.style_108));
                        menuListImportance.setVisibility(View.GONE);
                        relativeFont.setVisibility(View.GONE);
                        star = false;
                        font = false;
                    } else if (font) {
                        findViewById(R.id.addNoteActivity_imageImportanceNote).setBackground(getResources().getDrawable(R.drawable.style_bacgrounde_use));
                        findViewById(R.id.addNoteActivity_imageSizeTextNote).setBackground(getResources().getDrawable(R.drawable.style_108));
                        menuListImportance.setVisibility(View.VISIBLE);
                        relativeFont.setVisibility(View.GONE);
                        star = true;
                        font = false;
                    }
                } else {
                    findViewById(R.id.addNoteActivity_imageImportanceNote).setBackground(getResources().getDrawable(R.drawable.style_bacgrounde_use));
                    findViewById(R.id.addNoteActivity_imageSizeTextNote).setBackground(getResources().getDrawable(R.drawable.style_108));
                    menuListImportance.setVisibility(View.VISIBLE);
                    relativeFont.setVisibility(View.GONE);
                    star = true;
                    font = false;
                }
                break;
            case "font":
                if (star | font) {
                    if (star) {
                        findViewById(R.id.addNoteActivity_imageImportanceNote).setBackground(getResources().getDrawable(R.drawable.style_108));
                        findViewById(R.id.addNoteActivity_imageSizeTextNote).setBackground(getResources().getDrawable(R.drawable.style_bacgrounde_use));
                        menuListImportance.setVisibility(View.GONE);
                        relativeFont.setVisibility(View.VISIBLE);
                        star = false;
                        font = true;
                    } else if (font) {
                        findViewById(R.id.addNoteActivity_imageImportanceNote).setBackground(getResources().getDrawable(R.drawable.style_108));
                        findViewById(R.id.addNoteActivity_imageSizeTextNote).setBackground(getResources().getDrawable(R.drawable.style_108));
                        menuListImportance.setVisibility(View.GONE);
                        relativeFont.setVisibility(View.GONE);
                        star = false;
                        font = false;
                    }
                } else {
                    findViewById(R.id.addNoteActivity_imageSizeTextNote).setBackground(getResources().getDrawable(R.drawable.style_bacgrounde_use));
                    findViewById(R.id.addNoteActivity_imageImportanceNote).setBackground(getResources().getDrawable(R.drawable.style_108));
                    relativeFont.setVisibility(View.VISIBLE);
                    menuListImportance.setVisibility(View.GONE);
                    font = true;
                    star = false;
                }
                break;
            case "default":
                findViewById(R.id.addNoteActivity_imageImportanceNote).setBackground(getResources().getDrawable(R.drawable.style_108));
                findViewById(R.id.addNoteActivity_imageSizeTextNote).setBackground(getResources().getDrawable(R.drawable.style_108));
                menuListImportance.setVisibility(View.GONE);
                relativeFont.setVisibility(View.GONE);
                star = false;
                font = false;
                break;
        }
    }

    // загрузка темы программы из БД
    public void themeLoad() {

        // Reads the saved theme name. Each known name sets the same menu background, applies its
        // own page tint and is remembered in themeMenu.
        String themeString = sqLiteThemeProgram.loadThemeProgram();

        switch (themeString) {
            case "standart":
                findViewById(R.id.box_menu_add_note).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.add_note_background).setBackgroundColor(Color.parseColor("#20000000"));
                themeMenu = "standart";
                break;
            case "leaves":
                findViewById(R.id.box_menu_add_note).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.add_note_background).setBackgroundColor(Color.parseColor("#ffffe8"));
                themeMenu = "leaves";
                break;
            case "mexa":
                findViewById(R.id.box_menu_add_note).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.add_note_background).setBackgroundColor(Color.parseColor("#ffe1e1"));
                themeMenu = "mexa";
                break;
            case "flowers":
                findViewById(R.id.box_menu_add_note).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.add_note_background).setBackgroundColor(Color.parseColor("#e1eaff"));
                themeMenu = "flowers";
                break;
            case "haki":
                findViewById(R.id.box_menu_add_note).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.add_note_background).setBackgroundColor(Color.parseColor("#e1ffe9"));
                themeMenu = "haki";
                break;
            case "snowflake":
                findViewById(R.id.box_menu_add_note).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.add_note_background).setBackgroundColor(Color.parseColor("#e1ffff"));
                themeMenu = "snowflake";
                break;
            case "halloween":
                findViewById(R.id.box_menu_add_note).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.add_note_background).setBackgroundColor(Color.parseColor("#fff6e1"));
                themeMenu = "halloween";
                break;
            case "steampunk":
                findViewById(R.id.box_menu_add_note).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.add_note_background).setBackgroundColor(Color.parseColor("#ebe3fa"));
                themeMenu = "steampunk";
                break;
            // An unknown or missing name is replaced in storage by standart, so the next load
            // takes the standart branch.
            default:
                new SQLiteThemeProgram(this).deleteThemeProgram();
                new SQLiteThemeProgram(this).saveThemeProgram("standart");
                findViewById(R.id.box_menu_add_note).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.add_note_background).setBackgroundColor(Color.parseColor("#20000000"));
                themeMenu = "standart";
                break;
        }
    }

    // описание тостов
    public void toastRedact(String StringElement, String ColorElement) {
        // Shows a custom toast built from toast_delete_model with the given text, and ColorElement
        // picks the icon. complete shows delete, block shows an error icon, notificationOk and
        // notificationDelete show alarm on and off, autoColor shows colour reset and okey shows a
        // pencil. empty leaves the icon view as inflated. Any other keyword shows no toast.
        if (ColorElement.equals("empty")) {
            View layout = getLayoutInflater().inflate(R.layout.toast_delete_model,
                    null);

            TextView textView = layout.findViewById(R.id.customToastDeleteText);
            textView.setText(StringElement);

            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        } else if (ColorElement.equals("complete")) {
            View layout = getLayoutInflater().inflate(R.layout.toast_delete_model,
                    null);

            TextView textView = layout.findViewById(R.id.customToastDeleteText);
            textView.setText(StringElement);

            ImageView imageView = layout.findViewById(R.id.customToastDeleteImage);
            imageView.setImageResource(R.drawable.ic_delete_menu_icon);

            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        } else if (ColorElement.equals("block")) {
            View layout = getLayoutInflater().inflate(R.layout.toast_delete_model,
                    null);

            TextView textView = layout.findViewById(R.id.customToastDeleteText);
            textView.setText(StringElement);

            ImageView imageView = layout.findViewById(R.id.customToastDeleteImage);
            imageView.setImageResource(R.drawable.ic_baseline_error_outline_24);

            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        } else if (ColorElement.equals("notificationOk")) {
            View layout = getLayoutInflater().inflate(R.layout.toast_delete_model,
                    null);

            TextView textView = layout.findViewById(R.id.customToastDeleteText);
            textView.setText(StringElement);

            ImageView imageView = layout.findViewById(R.id.customToastDeleteImage);
            imageView.setImageResource(R.drawable.ic_baseline_alarm_on_24);

            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        } else if (ColorElement.equals("notificationDelete")) {
            View layout = getLayoutInflater().inflate(R.layout.toast_delete_model,
                    null);

            TextView textView = layout.findViewById(R.id.customToastDeleteText);
            textView.setText(StringElement);

            ImageView imageView = layout.findViewById(R.id.customToastDeleteImage);
            imageView.setImageResource(R.drawable.ic_baseline_alarm_off_24);

            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        } else if (ColorElement.equals("autoColor")) {
            View layout = getLayoutInflater().inflate(R.layout.toast_delete_model,
                    null);

            TextView textView = layout.findViewById(R.id.customToastDeleteText);
            textView.setText(StringElement);

            ImageView imageView = layout.findViewById(R.id.customToastDeleteImage);
            imageView.setImageResource(R.drawable.ic_baseline_format_color_reset_24);

            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        } else if (ColorElement.equals("okey")) {
            View layout = getLayoutInflater().inflate(R.layout.toast_delete_model,
                    null);

            TextView textView = layout.findViewById(R.id.customToastDeleteText);
            textView.setText(StringElement);

            ImageView imageView = layout.findViewById(R.id.customToastDeleteImage);
            imageView.setImageResource(R.drawable.ic_baseline_create_24);

            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        }
    }
}
