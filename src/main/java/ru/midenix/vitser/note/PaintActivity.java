/*
 * Hosts a drawing screen built on a PaintView that either starts a blank picture or edits one
 * passed in; the "enterRedactPaint" extra picks the mode with "create" or "redact". onCreate
 * applies the stored theme first. initializateVariable then binds views and listeners, sets pencil
 * defaults, shows the date and, when editing, loads the bitmap, name and importance. The tool,
 * colour, width, name and importance fields are shared by the click handlers and dialogs and read
 * again on exit. onBackPressed returns the picture with RESULT_OK, 2, 3, 4 or RESULT_CANCELED. The
 * delete button archives a copy through SQLitePaintDelete and returns 5.
 */
package ru.midenix.vitser.note;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The activity itself is the click listener for every toolbar button, so one onClick method
 * dispatches on the view id.
 */
public class PaintActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Drawing surface whose paths list, controll_delete flag and testBitmap are read here to
     * decide what to return, delete or archive.
     */
    PaintView paintView;

    /**
     * Pencil colour. It is kept while the eraser is active so that choosing the pencil again
     * restores it, and it starts at the value set in initializateVariable.
     */
    int mColor;
    boolean activePencil; //Если активен карандаш, то true (если нет, то ластик)
    /**
     * name_paint is the title sent back with the picture. In create mode it starts as the current
     * day in parentheses, and in redact mode it is copied from the "name" extra.
     */
    String name_paint, importanceNoteThis = "0"; //0 - Значимость не установлена, от 1 до 5 значение идет x1, x2, x3, x4, x5. По умолчанию значимость - 0

    /**
     * Separate stroke widths for pencil and eraser, both 10 at start. Switching tools reapplies
     * the width that belongs to the new tool, and the width dialog writes only the active one.
     */
    int heightPencil, heightEraser;

    /**
     * These are static so the static enabledBackAndGo can reach them without an instance. They are
     * assigned in initializateVariable, which must happen before that method is called, and
     * onDestroy clears them.
     */
    static ImageView go_paint, back_paint, clear;

    /**
     * Enables or dims the redo (go) and undo (back) buttons independently. An enabled button gets
     * full opacity, and a disabled one gets 0.3 alpha and stops taking clicks. For example,
     * (false, true) leaves only undo usable.
     */
    public static void enabledBackAndGo(boolean go, boolean back) {
        if (go) {
            go_paint.setEnabled(true);
            go_paint.setAlpha(1f);
        } else {
            go_paint.setEnabled(false);
            go_paint.setAlpha(0.3f);
        }
        if (back) {
            back_paint.setEnabled(true);
            back_paint.setAlpha(1f);
        } else {
            back_paint.setEnabled(false);
            back_paint.setAlpha(0.3f);
        }
    }

    //Переменные для поведения добавления значимости

    TextView importance_true; //Надпись, выводящая значимость выбранной заметки если она изменена, иначе исчезает

    //Анимация для открытия/закрытия вспомогательного меню значимости

    public void closeImportanceBox(String s) {
        // Only "opens" and "closed" do anything; any other text is ignored. Opening makes the
        // importance list visible before its slide-in animation starts. Closing marks it INVISIBLE
        // rather than GONE, so it keeps its place in the layout, and the toggle in onClick reads
        // that as closed.
        if (s.equals("opens")) {
            findViewById(R.id.addListImportance).setVisibility(View.VISIBLE);
            new Animation().animationsView(PaintActivity.this, (RelativeLayout) findViewById(R.id.addListImportance), "come_from_the_right", 300);
        } else if (s.equals("closed")) {
            findViewById(R.id.addListImportance).setVisibility(View.INVISIBLE);
            new Animation().animationsView(PaintActivity.this, (RelativeLayout) findViewById(R.id.addListImportance), "move_right", 300);
        }
    }

    //Нужно для инициализации даты заметки
    public void dateInitializate(String typeInti) {
        // Fills the time label in one of three ways. "create" uses the current time. "redact" uses
        // the "date_time" extra when "date_time_redact" holds the text "null", and uses
        // "date_time_redact" otherwise. Each path reads the text in the pattern dd.MM.yyyy,
        // HH:mm:ss and shows day, short month, two-digit year and minutes, in 24-hour or 12-hour
        // form following the device setting.
        TextView time_paint = findViewById(R.id.time_paint);
        if (typeInti.equals("create")) {
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
            java.text.SimpleDateFormat date_format;

            // Example of the two display forms: a stored time of 14:07:33 shows as 14:07 with the
            // 24-hour setting, and as 02:07 followed by the locale's PM marker otherwise. Seconds
            // are never displayed.
            if (DateFormat.is24HourFormat(this)) {
                date_format = new java.text.SimpleDateFormat("dd MMM yy, HH:mm");
            } else {
                date_format = new java.text.SimpleDateFormat("dd MMM yy, hh:mm a");
            }

            Date date_time = null;
            try {
                // Formatting the current time to the storage pattern and parsing it back drops the
                // milliseconds. The shown value is therefore exactly what that pattern would
                // record.
                date_time = format.parse(format.format(Calendar.getInstance().getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            time_paint.setText(date_format.format(date_time));

        } else if (typeInti.equals("redact")) {

            // The literal text "null", not a Java null, marks a drawing that has never been
            // edited. The create-mode delete paths store the same literal, and a missing extra
            // would make this equals call throw.
            if (getIntent().getStringExtra("date_time_redact").equals("null")) {
                //Блок форматирования времени в не редактированной заметке
                SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                java.text.SimpleDateFormat date_format;

                if (DateFormat.is24HourFormat(this)) {
                    date_format = new java.text.SimpleDateFormat("dd MMM yy, HH:mm");
                } else {
                    date_format = new java.text.SimpleDateFormat("dd MMM yy, hh:mm a");
                }

                Date date_time = null;
                try {
                    date_time = format.parse(getIntent().getStringExtra("date_time"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                time_paint.setText(date_format.format(date_time));
            } else {
                //Блок форматирования времени в редактированной заметке
                SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                java.text.SimpleDateFormat date_format;

                if (DateFormat.is24HourFormat(this)) {
                    date_format = new java.text.SimpleDateFormat("dd MMM yy, HH:mm");
                } else {
                    date_format = new java.text.SimpleDateFormat("dd MMM yy, hh:mm a");
                }

                Date date_time = null;
                try {
                    // For an edited drawing the label shows the last edit time. "date_time"
                    // remains the key used for deleting the stored row and in the result intent.
                    date_time = format.parse(getIntent().getStringExtra("date_time_redact"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                time_paint.setText(date_format.format(date_time));
            }
        }
    }


    /**
     * Must run after setContentView, because every lookup depends on the activity_paint layout.
     * The static buttons are assigned before enabledBackAndGo dereferences them. paintView.init
     * receives the screen metrics before any bitmap is handed to it in redact mode.
     */
    public void initializateVariable() {

        importance_true = findViewById(R.id.importance_paint_true);
        go_paint = findViewById(R.id.go_paint);
        back_paint = findViewById(R.id.back_paint);
        clear = findViewById(R.id.clear);

        //ОБРАБОТЧИКИ

        findViewById(R.id.image_back_paint).setOnClickListener(this);
        findViewById(R.id.color_paint).setOnClickListener(this);
        findViewById(R.id.line_width).setOnClickListener(this);
        findViewById(R.id.pencil).setOnClickListener(this);
        findViewById(R.id.eraser).setOnClickListener(this);
        findViewById(R.id.clear).setOnClickListener(this);

        findViewById(R.id.text_paint).setOnClickListener(this);
        findViewById(R.id.importance_paint).setOnClickListener(this);
        findViewById(R.id.delete_paint).setOnClickListener(this);
        // The importance badge gets the same listener; its case in onClick just forwards to the
        // plain importance button.
        importance_true.setOnClickListener(this);
        go_paint.setOnClickListener(this);
        back_paint.setOnClickListener(this);

        //PAINT

        paintView = findViewById(R.id.paintView);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics fills the passed object with the default display's size and density, which
        // PaintView.init then receives.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        paintView.init(displayMetrics);
        // mColor gets its starting value and is shown in the swatch next to the colour button.
        mColor = Color.parseColor("#626e76");
        findViewById(R.id.text_color).setBackgroundColor(mColor);
        // The pencil starts as the chosen tool: highlighted, flagged in activePencil, with both
        // widths at 10.
        findViewById(R.id.pencil).setBackground(getResources().getDrawable(R.drawable.style_paint_button));
        activePencil = true;
        heightPencil = 10;
        heightEraser = 10;

        // Undo and redo start dimmed and unclickable until enabledBackAndGo is called again with
        // other values.
        enabledBackAndGo(false, false);

        //Создание нового рисунка или редактирование существующего

        if (getIntent().getStringExtra("enterRedactPaint").equals("create")) {
            //Блок установки текущей даты редактирования в значения
            dateInitializate("create");
            // Default title is the current day in dd.MM.yyyy form, wrapped in parentheses.
            name_paint = "(" + new SimpleDateFormat("dd.MM.yyyy").format(Calendar.getInstance().getTime()) + ")";
        } else if (getIntent().getStringExtra("enterRedactPaint").equals("redact")) {
            //Блок установки даты в окне заметки
            dateInitializate("redact");
            BitmapEncoded bitmapEncoded = new BitmapEncoded();
            // The "bitmap" extra is text that BitmapEncoded turns back into a bitmap for the
            // canvas. The name and importance are read after it by redactPaintInitializate.
            paintView.setBitmapRedact(bitmapEncoded.stringToBitMap(getIntent().getStringExtra("bitmap")));
            redactPaintInitializate();
        }
    }


    /**
     * Decides what to hand back to the caller. In create mode, an empty stroke list cancels and
     * anything drawn returns RESULT_OK with the encoded bitmap, name and importance. In redact
     * mode, codes 3, 4 and 2 stand for deleted, unchanged and updated. Only 2 carries data, and it
     * includes the original "date_time", which the caller can use to find the record.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getStringExtra("enterRedactPaint").equals("create")) {
            // paths.size() counts the strokes held by PaintView, so a create screen left without
            // drawing stores nothing and returns an empty intent.
            if (paintView.paths.size() == 0) {
                setResult(RESULT_CANCELED, new Intent());
                finish();
            } else {
                BitmapEncoded bitmapEncoded = new BitmapEncoded();
                // testBitmap is what gets encoded, so the returned picture is whatever PaintView
                // holds in that bitmap.
                String encoded = bitmapEncoded.bitMapToString(paintView.testBitmap);
                Intent intent = new Intent();
                intent.putExtra("bitmap", encoded);
                intent.putExtra("name", name_paint);
                intent.putExtra("importance", importanceNoteThis); //К отправляемому интенту добавить значимость
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (getIntent().getStringExtra("enterRedactPaint").equals("redact")) {
            // If the canvas is emptied and PaintView's controll_delete flag is set, the stored row
            // keyed by "date_time" is removed right here. The screen then returns 3 with no
            // extras.
            if ((paintView.paths.size() == 0 && paintView.controll_delete)) {
                //Удаление автоматом

                SQLitePaint sqLitePaint = new SQLitePaint(PaintActivity.this);
                sqLitePaint.deletePaint(getIntent().getStringExtra("date_time"));

                setResult(3, new Intent());
                finish();
            } else if (paintView.paths.size() == 0 && !(paintView.controll_delete) && name_paint.equals(getIntent().getStringExtra("name")) && importanceNoteThis.equals(getIntent().getStringExtra("importance"))) {
                //Ничего не изменено
                setResult(4, new Intent());
                finish();
            } else {
                BitmapEncoded bitmapEncoded = new BitmapEncoded();
                String encoded = bitmapEncoded.bitMapToString(paintView.testBitmap);
                Intent intent = new Intent();
                intent.putExtra("bitmap", encoded);
                intent.putExtra("name", name_paint);
                intent.putExtra("date_time", getIntent().getStringExtra("date_time"));
                intent.putExtra("importance", importanceNoteThis); //К отправляемому интенту добавить значимость
                setResult(2, intent);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every id registered in initializateVariable has its own case in this switch.
        switch (v.getId()) {
            case R.id.image_back_paint:
                // The on-screen back arrow follows exactly the same result logic as the system
                // back key.
                onBackPressed();
                break;

            case R.id.back_paint:
                //Используем отмену затирания
                paintView.useBack();
                break;

            case R.id.go_paint:
                //используем повтор затирания
                paintView.useGo();
                break;

            case R.id.color_paint:
                openColorPicker();
                break;
            case R.id.line_width:
                openLineWidth();
                break;
            case R.id.pencil:
                findViewById(R.id.pencil).setBackground(getResources().getDrawable(R.drawable.style_paint_button));
                findViewById(R.id.eraser).setBackground(null);
                // Reapplies the saved colour and the pencil's own width, so a colour picked while
                // the eraser was active takes effect here.
                paintView.setColor(mColor);
                activePencil = true;
                paintView.setBrushSize(heightPencil);
                break;
            case R.id.eraser:
                findViewById(R.id.eraser).setBackground(getResources().getDrawable(R.drawable.style_paint_button));
                findViewById(R.id.pencil).setBackground(null);
                // The eraser is the same brush set to white, using the eraser's separate width.
                paintView.setColor(Color.WHITE);
                activePencil = false;
                paintView.setBrushSize(heightEraser);
                break;
            case R.id.clear: {
                //Очистить
                AlertDialog.Builder builder = new AlertDialog.Builder(PaintActivity.this);
                View view = LayoutInflater.from(PaintActivity.this).inflate(R.layout.model_dialog_menu, null, false);

                builder.setView(view);

                ImageView imageView = view.findViewById(R.id.menu_icon);
                TextView textView = view.findViewById(R.id.menu_text);
                TextView textView2 = view.findViewById(R.id.menu_text_message);
                imageView.setImageResource(R.drawable.ic_baseline_clear_24);
                textView.setText(R.string.clear_board_title);
                textView2.setText(R.string.clear_doska);

                AlertDialog dialog = builder.create();

                dialog.show();

                view.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paintView.clear();
                        dialog.dismiss();
                    }
                });

                view.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            }
            // Toggles the importance list according to its current visibility, then attaches
            // handlers to its six rows. Pressing the button again replaces those handlers rather
            // than stacking more, because a view keeps only one click listener.
            case R.id.importance_paint:
                //Собственно само значение значимости
                if (findViewById(R.id.addListImportance).getVisibility() == View.VISIBLE) {
                    //Блок выбора значимости заметки

                    closeImportanceBox("closed");

                } else {
                    //Блок выбора значимости заметки

                    closeImportanceBox("opens");
                }

                //Обработчики для вспомогательного меню

                findViewById(R.id.linearInportanceNone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        closeImportanceBox("closed");

                        // Choosing none stores "0", hides the badge and brings back the plain
                        // importance button.
                        importanceNoteThis = "0";
                        importance_true.setVisibility(View.GONE);
                        findViewById(R.id.importance_paint).setVisibility(View.VISIBLE);
                    }
                });

                findViewById(R.id.linearInportance1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        closeImportanceBox("closed");

                        // Each level from 1 to 5 stores its digit as text, shows it on the badge
                        // prefixed with x, and hides the plain button. For example, row 3 gives
                        // importanceNoteThis "3" and badge text "x3".
                        importanceNoteThis = "1";
                        importance_true.setVisibility(View.VISIBLE);
                        importance_true.setText("x" + importanceNoteThis);
                        findViewById(R.id.importance_paint).setVisibility(View.GONE);
                    }
                });

                findViewById(R.id.linearInportance2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        closeImportanceBox("closed");

                        importanceNoteThis = "2";
                        importance_true.setVisibility(View.VISIBLE);
                        importance_true.setText("x" + importanceNoteThis);
                        findViewById(R.id.importance_paint).setVisibility(View.GONE);
                    }
                });

                findViewById(R.id.linearInportance3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        closeImportanceBox("closed");

                        importanceNoteThis = "3";
                        importance_true.setVisibility(View.VISIBLE);
                        importance_true.setText("x" + importanceNoteThis);
                        findViewById(R.id.importance_paint).setVisibility(View.GONE);
                    }
                });

                findViewById(R.id.linearInportance4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        closeImportanceBox("closed");

                        importanceNoteThis = "4";
                        importance_true.setVisibility(View.VISIBLE);
                        importance_true.setText("x" + importanceNoteThis);
                        findViewById(R.id.importance_paint).setVisibility(View.GONE);
                    }
                });

                findViewById(R.id.linearInportance5).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        closeImportanceBox("closed");

                        // The stored text is what onBackPressed later compares with the
                        // "importance" extra to detect a change.
                        importanceNoteThis = "5";
                        importance_true.setVisibility(View.VISIBLE);
                        importance_true.setText("x" + importanceNoteThis);
                        findViewById(R.id.importance_paint).setVisibility(View.GONE);
                    }
                });
                break;
            // Both branches below forward to the importance button's handler, so tapping the badge
            // opens or closes the list exactly as that button does.
            case R.id.importance_paint_true:
                //Собственно само значение значимости, которое появляется вверху

                if (findViewById(R.id.addListImportance).getVisibility() == View.VISIBLE) {
                    //Блок выбора значимости заметки
                    findViewById(R.id.importance_paint).callOnClick();
                } else {
                    findViewById(R.id.importance_paint).callOnClick();
                }
                break;

            case R.id.delete_paint:
                //Удаление заметки + настройка на пользовательском желании удалять с подтверждением или автоматом
                SQLIteOptions sqlIteOptions = new SQLIteOptions(this);
                List<ModelOptions> modelOptions = sqlIteOptions.loadOptions();
                // The first row of the options table decides the mode, so loadOptions must return
                // at least one row. A deleteNote value that parses as true asks for confirmation
                // first; any other value deletes at once.
                if (Boolean.parseBoolean(modelOptions.get(0).deleteNote)) {
                    //С подтверждением
                    if (getIntent().getStringExtra("enterRedactPaint").equals("create")) {
                        // A new picture with no strokes has nothing to archive, so deleting it
                        // just cancels through onBackPressed.
                        if (paintView.paths.size() == 0) {
                            onBackPressed();
                        } else {
                            //Запрос подтверждения удаления

                            AlertDialog.Builder builder2 = new AlertDialog.Builder(PaintActivity.this);
                            View view2 = LayoutInflater.from(PaintActivity.this).inflate(R.layout.model_dialog_menu, null, false);

                            builder2.setView(view2);

                            TextView textView2 = view2.findViewById(R.id.menu_text_message);
                            textView2.setText(R.string.delete_draw);

                            AlertDialog dialog2 = builder2.create();

                            dialog2.show();


                            view2.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                        // A blank title, for example one cleared in the name
                                        // dialog, is replaced by the current day in parentheses
                                        // before archiving.
                                        if (name_paint.trim().length() == 0) {
                                            //Если имя пустое просто имя заметки + текущая дата
                                            String currentDate = new SimpleDateFormat("dd.MM.yyyy").format(Calendar.getInstance().getTime());
                                            name_paint = "(" + currentDate + ")";
                                        }

                                        // The archive row gets the moment of deletion as its own
                                        // timestamp, in the storage pattern dd.MM.yyyy, HH:mm:ss.
                                        String currentDate = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());

                                        SQLitePaintDelete sqLitePaint = new SQLitePaintDelete(PaintActivity.this);
                                        BitmapEncoded bitmapEncoded = new BitmapEncoded();
                                        String encoded = bitmapEncoded.bitMapToString(paintView.testBitmap);
                                        // A new picture has no edit time. The literal "null" is
                                        // therefore passed where the redact path passes
                                        // "date_time_redact", which is the marker dateInitializate
                                        // checks for.
                                        sqLitePaint.savePaint(encoded, currentDate, "null", name_paint, importanceNoteThis);

                                        Intent intent = new Intent();
                                        // Code 5 tells the caller the picture was archived by
                                        // deletion; the intent carries no extras.
                                        setResult(5, intent);

                                        dialog2.dismiss();
                                        finish();
                                }
                            });

                            view2.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                }
                            });

                        }
                    } else if (getIntent().getStringExtra("enterRedactPaint").equals("redact")) {
                        // If a stored picture was emptied and controll_delete is set,
                        // onBackPressed removes it and returns 3, without archiving it.
                        if ((paintView.paths.size() == 0 && paintView.controll_delete)) {
                            onBackPressed();
                        } else {
                            //Запрос подтверждения удаления
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(PaintActivity.this);
                            View view2 = LayoutInflater.from(PaintActivity.this).inflate(R.layout.model_dialog_menu, null, false);

                            builder2.setView(view2);

                            TextView textView2 = view2.findViewById(R.id.menu_text_message);
                            textView2.setText(R.string.delete_draw);

                            AlertDialog dialog2 = builder2.create();

                            dialog2.show();


                            view2.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (name_paint.trim().length() == 0) {
                                        //Если имя пустое просто имя заметки + текущая дата
                                        String currentDate = new SimpleDateFormat("dd.MM.yyyy").format(Calendar.getInstance().getTime());
                                        name_paint = "(" + currentDate + ")";
                                    }

                                    String currentDate = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());

                                    SQLitePaintDelete sqLitePaint = new SQLitePaintDelete(PaintActivity.this);
                                    BitmapEncoded bitmapEncoded = new BitmapEncoded();
                                    String encoded = bitmapEncoded.bitMapToString(paintView.testBitmap);
                                    // The archive copy keeps the last-edit text from the extras.
                                    // It is written before the live row keyed by "date_time" is
                                    // removed.
                                    sqLitePaint.savePaint(encoded, currentDate, getIntent().getStringExtra("date_time_redact"), name_paint, importanceNoteThis);

                                    SQLitePaint sqLitePaint2 = new SQLitePaint(PaintActivity.this);
                                    sqLitePaint2.deletePaint(getIntent().getStringExtra("date_time"));

                                    Intent intent = new Intent();
                                    setResult(5, intent);

                                    dialog2.dismiss();
                                    finish();
                                }
                            });

                            view2.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                }
                            });


                        }
                    }
                } else {
                    //Автоматом

                    if (getIntent().getStringExtra("enterRedactPaint").equals("create")) {
                        if (paintView.paths.size() == 0) {
                            onBackPressed();
                        } else {
                            if (name_paint.trim().length() == 0) {
                                //Если имя пустое просто имя заметки + текущая дата
                                String currentDate = new SimpleDateFormat("dd.MM.yyyy").format(Calendar.getInstance().getTime());
                                name_paint = "(" + currentDate + ")";
                            }

                            String currentDate = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());

                            SQLitePaintDelete sqLitePaint = new SQLitePaintDelete(PaintActivity.this);
                            BitmapEncoded bitmapEncoded = new BitmapEncoded();
                            String encoded = bitmapEncoded.bitMapToString(paintView.testBitmap);
                            // Same archive call as the confirmed create path, with "null" in the
                            // edit-time position.
                            sqLitePaint.savePaint(encoded, currentDate, "null", name_paint, importanceNoteThis);

                            setResult(5, new Intent());

                            finish();
                        }
                    } else if (getIntent().getStringExtra("enterRedactPaint").equals("redact")) {
                        if ((paintView.paths.size() == 0 && paintView.controll_delete)) {
                            onBackPressed();
                        } else {
                            if (name_paint.trim().length() == 0) {
                                //Если имя пустое просто имя заметки + текущая дата
                                String currentDate = new SimpleDateFormat("dd.MM.yyyy").format(Calendar.getInstance().getTime());
                                name_paint = "(" + currentDate + ")";
                            }

                            String currentDate = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());

                            SQLitePaintDelete sqLitePaint = new SQLitePaintDelete(PaintActivity.this);
                            BitmapEncoded bitmapEncoded = new BitmapEncoded();
                            String encoded = bitmapEncoded.bitMapToString(paintView.testBitmap);
                            sqLitePaint.savePaint(encoded, currentDate, getIntent().getStringExtra("date_time_redact"), name_paint, importanceNoteThis);

                            SQLitePaint sqLitePaint2 = new SQLitePaint(PaintActivity.this);
                            // The live row is removed only after the archive copy has been saved
                            // above.
                            sqLitePaint2.deletePaint(getIntent().getStringExtra("date_time"));

                            setResult(5, new Intent());

                            finish();
                        }
                    }
                }
                break;
            // Edits the title in a dialog prefilled with the current name. OK copies the text
            // exactly as typed, including an empty string; only the delete paths later replace a
            // blank title.
            case R.id.text_paint: {
                //Имя заметки
                AlertDialog.Builder builder2 = new AlertDialog.Builder(PaintActivity.this);
                View view2 = LayoutInflater.from(PaintActivity.this).inflate(R.layout.model_text_paint, null, false);

                builder2.setView(view2);

                EditText name_note = view2.findViewById(R.id.name_paint);
                name_note.setText(name_paint);

                AlertDialog dialog2 = builder2.create();

                dialog2.show();

                view2.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        name_paint = name_note.getText().toString();

                        dialog2.dismiss();
                    }
                });

                view2.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.dismiss();
                    }
                });

                break;
            }
        }
    }

    /**
     * themeLoad runs before initializateVariable, and both look views up in the layout set just
     * above.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
        themeLoad();
        initializateVariable();
    }

    /**
     * Static fields outlive the activity, and a view held in one keeps its activity reachable.
     * Dropping the references lets a finished screen be freed.
     */
    @Override
    protected void onDestroy() {
        // Only release the static views if they still belong to this screen.
        if (go_paint == findViewById(R.id.go_paint)) {
            go_paint = null;
            back_paint = null;
            clear = null;
        }
        super.onDestroy();
    }

    /**
     * Opens the colour dialog starting at mColor. With the pencil active, the new colour goes to
     * the canvas at once. With the eraser active, it is only saved and shown in the swatch; the
     * brush stays white until the pencil is chosen again. Cancelling changes nothing.
     */
    public void openColorPicker() {
        AmbilWarnaDialog ambilWarnaDialog = new AmbilWarnaDialog(PaintActivity.this, mColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                if (activePencil) {
                    paintView.setColor(color);
                    mColor = color;
                    findViewById(R.id.text_color).setBackgroundColor(mColor);
                } else {
                    mColor = color;
                    findViewById(R.id.text_color).setBackgroundColor(mColor);
                }
            }
        });
        ambilWarnaDialog.show();
    }

    /**
     * Shows a slider for the active tool's width. Before that, it reapplies the tool's stored
     * width to the canvas.
     */
    public void openLineWidth() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PaintActivity.this);
        View view = LayoutInflater.from(PaintActivity.this).inflate(R.layout.model_line_width_paint, null, false);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();

        view.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK only closes the dialog, because widths are already applied while the slider
                // moves.
                dialog.dismiss();
            }
        });

        if (activePencil) {
            dialog.findViewById(R.id.line_image).setBackgroundResource(R.drawable.ic_baseline_create_24);
            paintView.setBrushSize(heightPencil);
        } else {
            dialog.findViewById(R.id.line_image).setBackgroundResource(R.drawable.eraser);
            paintView.setBrushSize(heightEraser);
        }

        SeekBar seekBar = dialog.findViewById(R.id.seekBar);
        // The slider and the preview line start from PaintView.BRUSH_SIZE, not from heightPencil
        // or heightEraser.
        seekBar.setProgress(PaintView.BRUSH_SIZE);

        TextView textView = dialog.findViewById(R.id.line_test);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.height = PaintView.BRUSH_SIZE;
        textView.setLayoutParams(layoutParams);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each move writes only the active tool's width, sizes the preview line to the
                // same number of pixels, and applies the width live. For example, dragging to 25
                // with the eraser active sets heightEraser to 25 while heightPencil keeps its
                // value.
                if (activePencil) {
                    heightPencil = progress;
                } else {
                    heightEraser = progress;
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.height = progress;
                textView.setLayoutParams(layoutParams);
                paintView.setBrushSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Copies the title and importance from the extras and sets the badge to match. "0" shows the
     * plain importance button, and "1" to "5" show the badge as x1 to x5. Any other value matches
     * no case and leaves both views as initialised. The "importance" extra must be present for the
     * switch.
     */
    public void redactPaintInitializate() {
        name_paint = getIntent().getStringExtra("name"); //имя заметки

        importanceNoteThis = getIntent().getStringExtra("importance"); //Значимость заметки
        switch (importanceNoteThis) {
            case "0": {
                importance_true.setVisibility(View.GONE);
                findViewById(R.id.importance_paint).setVisibility(View.VISIBLE);
                break;
            }
            case "1": {
                importance_true.setVisibility(View.VISIBLE);
                importance_true.setText("x" + importanceNoteThis);
                findViewById(R.id.importance_paint).setVisibility(View.GONE);
                break;
            }
            case "2": {
                importance_true.setVisibility(View.VISIBLE);
                importance_true.setText("x" + importanceNoteThis);
                findViewById(R.id.importance_paint).setVisibility(View.GONE);
                break;
            }
            case "3": {
                importance_true.setVisibility(View.VISIBLE);
                importance_true.setText("x" + importanceNoteThis);
                findViewById(R.id.importance_paint).setVisibility(View.GONE);
                break;
            }
            case "4": {
                importance_true.setVisibility(View.VISIBLE);
                importance_true.setText("x" + importanceNoteThis);
                findViewById(R.id.importance_paint).setVisibility(View.GONE);
                break;
            }
            case "5": {
                importance_true.setVisibility(View.VISIBLE);
                importance_true.setText("x" + importanceNoteThis);
                findViewById(R.id.importance_paint).setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Reads the saved theme name and styles the two menu bars and the page background. Every named
     * case uses the same menu drawable and differs only in the background colour. An unrecognised
     * name is replaced in storage by "standart", whose look is then applied, so later loads match
     * a case.
     */
    public void themeLoad() {
        SQLiteThemeProgram sqLiteThemeProgram = new SQLiteThemeProgram(this); //Подключение к темам
        String nameTheme = sqLiteThemeProgram.loadThemeProgram();//Имя загруженной из базы данных темы

        switch (nameTheme) {
            case "standart": {
                findViewById(R.id.box_menu_add_paint).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu_paint).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.paintBackground).setBackgroundColor(Color.parseColor("#20000000"));
                break;
            }

            case "leaves": {
                findViewById(R.id.box_menu_add_paint).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu_paint).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.paintBackground).setBackgroundColor(Color.parseColor("#ffffe8"));
                break;
            }

            case "mexa": {
                findViewById(R.id.box_menu_add_paint).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu_paint).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.paintBackground).setBackgroundColor(Color.parseColor("#ffe1e1"));
                break;
            }

            case "flowers": {
                findViewById(R.id.box_menu_add_paint).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu_paint).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.paintBackground).setBackgroundColor(Color.parseColor("#e1eaff"));
                break;
            }
            case "haki": {
                findViewById(R.id.box_menu_add_paint).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu_paint).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.paintBackground).setBackgroundColor(Color.parseColor("#e1ffe9"));
                break;
            }
            case "snowflake": {
                findViewById(R.id.box_menu_add_paint).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu_paint).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.paintBackground).setBackgroundColor(Color.parseColor("#e1ffff"));
                break;
            }

            case "halloween": {
                findViewById(R.id.box_menu_add_paint).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu_paint).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.paintBackground).setBackgroundColor(Color.parseColor("#fff6e1"));
                break;
            }

            case "steampunk": {
                findViewById(R.id.box_menu_add_paint).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu_paint).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.paintBackground).setBackgroundColor(Color.parseColor("#ebe3fa"));
                break;
            }

            default: {
                sqLiteThemeProgram.deleteThemeProgram();
                sqLiteThemeProgram.saveThemeProgram("standart");

                findViewById(R.id.box_menu_add_paint).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu_paint).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.paintBackground).setBackgroundColor(Color.parseColor("#20000000"));
                break;
            }
        }
    }

}
