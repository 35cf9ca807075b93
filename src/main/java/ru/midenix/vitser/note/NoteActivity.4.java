package ru.midenix.vitser.note;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.google.firebase.database.DatabaseReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NoteActivity extends AppCompatActivity implements
        View.OnClickListener,
        NoteAdapter.OnNoteListener,
        ListAdapter.OnListListener,
        AdapterPaint.OnPaintListener {
    boolean rec_run = false;
    ImageView button_back, button_next;
    TextView currentDate;
    GridView grid_calendar;
    SQLiteNote sqLiteNote;
    SpeechRecognizer speechRecognizer;
    SQLiteDash sqLiteDash;
    SQLiteThemeProgram sqLiteThemeProgram;
    SQLiteCategory sqLiteCategory;
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    List<ReadNotesUser> notesUsersList;
    List<ModelCalendar> listCalendar;
    List<ModelPaint> listPaint;
    NoteAdapter noteAdapter;
    DatabaseReference databaseReference;
    RecyclerView recycleView;
    RecyclerView recyclerDrawing;
    RecyclerView recyclerList;
    Calendar calendar;
    SimpleDateFormat dateFormat, monthFormat, yearFormat;
    List<Date> dateList;
    SQLiteCalendar sqLiteCalendar;
    String colorCalendarEvent;
    Context context;
    List<ModelList> modelList;
    ListAdapter listAdapter;
    SqliteCalendarWeek sqliteCalendarWeek;
    AdapterPaint adapterPaint;
    String sortCalendar;
    String sortNote;
    List<ModelOptions> listOptions;
    SQLIteOptions sqlIteOptions;
    int controllRewarded = 0;
    int height;
    Animation animation;

    public void menuDialog() {

        if (findViewById(R.id.menu_dialog).isShown()) {
            openMenuDialog(false);
        } else {
            openMenuDialog(true);

            //при нажатии на меню->заметка
            findViewById(R.id.menu_create_note).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //отправляем на другую форму для новой записи

                    openMenuDialog(false);
                    Intent intent = new Intent(NoteActivity.this, AddNoteActivity.class);
                    intent.putExtra("enterRedactNote", "create");
                    intent.putExtra("email", getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
                    startActivityForResult(intent, 0);
                }
            });
            //при нажатии на меню->список
            findViewById(R.id.menu_list_note).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //отправляем на другую форму для новой записи
                    openMenuDialog(false);

                    Intent intent = new Intent(NoteActivity.this, AddListActivity.class);
                    intent.putExtra("enterRedactList", "create");
                    startActivityForResult(intent, 7);
                }
            });

            //при нажатии на меню->голос
            findViewById(R.id.menu_voice).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //проверяем разрешение на запись
                    if (ContextCompat.checkSelfPermission(NoteActivity.this,
                            Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(NoteActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);

                    } else {

                        //запускаем окошко для распознавания
                        openMenuDialog(false);

                        // check for the presence of a service
                        Intent speechRecognizerIntent = new
                                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                        if (speechRecognizerIntent.resolveActivity(getPackageManager()) != null) {
                            initializateSpeech(speechRecognizerIntent);
                        } else {
                            toast(getString(R.string.missing_speach), "block");
                        }
                    }
                }
            });

            //при нажатии на меню->изображение
            findViewById(R.id.menu_pict_note).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openMenuDialog(false);
                    //отправляем на другую форму для новой записи
                    Intent intent = new Intent(NoteActivity.this, PaintActivity.class);
                    intent.putExtra("enterRedactPaint", "create");
                    startActivityForResult(intent, 20);
                }
            });

        }
    }

    public void initializateSpeech(Intent intent) {
        speechRecognizer.startListening(intent);
    }

    public void initializateSpeechMethond() {
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
        RecognitionListener recognitionListener = new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {

                ((ImageView) findViewById(R.id.image_voice)).setImageResource(R.drawable.ic_voice);
                findViewById(R.id.custom_load_voice).setVisibility(View.VISIBLE);
                rec_run = true;
                onRec(rec_run);
            }

            @Override
            public void onBeginningOfSpeech() {

            }

            @Override
            public void onRmsChanged(float v) {

            }

            @Override
            public void onBufferReceived(byte[] bytes) {

            }

            @Override
            public void onEndOfSpeech() {
                rec_run = false;
                onRec(rec_run);
            }

            @Override
            public void onError(int i) {
                ((ImageView) findViewById(R.id.image_voice)).setImageResource(R.drawable.ic_close_red);
                findViewById(R.id.custom_load_voice).setVisibility(View.INVISIBLE);

                if (findViewById(R.id.rec_button).getVisibility() == View.VISIBLE) {
                    rec_run = false;
                    onRec(rec_run);
                } else {
                    rec_run = false;
                }
            }

            @Override
            public void onResults(Bundle results) {
                ((ImageView) findViewById(R.id.image_voice)).setImageResource(R.drawable.ic_baseline_check_24);
                findViewById(R.id.custom_load_voice).setVisibility(View.INVISIBLE);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<String> result_arr = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
                        SimpleDateFormat sdfDate = new SimpleDateFormat("dd.MM.yyyy");
                        Date dateAndTime = null;
                        try {
                            dateAndTime = sdf.parse(currentDateandTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        if (sqLiteNote.loadNote().size() == 0) {
                            sqLiteNote.saveNote(databaseReference.getKey(),
                                    getIntent().getStringExtra("email") + getIntent().getStringExtra("password"),
                                    "(" + sdfDate.format(dateAndTime) + ")", result_arr.get(0), "0",
                                    currentDateandTime, "null", "", "voice", "14",
                                    getString(R.string.category_4), null, null);
                            loadNote();////////////////нужен метод быстрой загрузки
                        } else {
                            sqLiteNote.saveNote(databaseReference.getKey(),
                                    getIntent().getStringExtra("email") + getIntent().getStringExtra("password"),
                                    "(" + sdfDate.format(dateAndTime) + ")", result_arr.get(0), "0",
                                    currentDateandTime, "null", "", "voice", "14",
                                    getString(R.string.category_4), null, null);
                        }
                        notesUsersList = new ArrayList<>();
                        notesUsersList = sqLiteNote.loadNote();

                        visibleMenuBottom("note");
                        sortNote();
                    }
                }, 350);
            }

            @Override
            public void onPartialResults(Bundle results) {

            }

            @Override
            public void onEvent(int i, Bundle bundle) {

            }
        };
        speechRecognizer.setRecognitionListener(recognitionListener);
    }

    //проверка на наличие интернета
    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    //проверка корректности email
    boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public void loadCategory() {
        List<String> categoryList = sqLiteCategory.loadCategory();
        for (int i = 0; i <= categoryList.size() - 1; i++) {
            createFolderCategory(categoryList.get(i));
        }
        ((TextView) findViewById(R.id.category_number_item)).setText(Integer.toString(notesUsersList.size()));
    }

    public void loadPaint() {
        SQLitePaint sqLitePaint = new SQLitePaint(NoteActivity.this);
        listPaint = sqLitePaint.loadPaint();
        adapterPaint = new AdapterPaint(listPaint, this, this);
        recyclerDrawing.setAdapter(adapterPaint);
    }

    public void loadCategoryMulti() {
        List<String> categoryList = sqLiteCategory.loadCategory();
        for (int i = 0; i <= categoryList.size() - 1; i++) {
            createFolderCategoryMulti(categoryList.get(i));
        }
    }

    public void newFolderCategory() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.window_category_add, null, false);
        builder.setView(view);
        final EditText name_folder = view.findViewById(R.id.name_category);

        final AlertDialog dialog = builder.create();
        dialog.show();

        view.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //если имя папки уникально и допустимо, сохраняем его и закрываем диалоговое окно
                if (sqLiteCategory.cotrollDoubleCategory(name_folder.getText().toString().trim())
                        & name_folder.getText().toString().trim().length() != 0
                        & !name_folder.getText().toString().trim().equals("0")
                        & !name_folder.getText().toString().trim().equals(getResources().getString(R.string.category_4))) {

                    sqLiteCategory.saveCategory(name_folder.getText().toString());
                    createFolderCategory(name_folder.getText().toString());
                    createFolderCategoryMulti(name_folder.getText().toString());
                    dialog.dismiss();
                    dialog.dismiss();

                } else if (name_folder.getText().toString().trim().equals("0") |
                        name_folder.getText().toString().trim().equals(getResources().getString(R.string.category_4))) {
                    toast(getString(R.string.category_8), "block");
                    name_folder.setText(null);
                } else if (name_folder.getText().toString().trim().length() == 0) {
                    toast(getString(R.string.category_9), "block");
                } else {
                    toast(getString(R.string.category_5), "block");
                    name_folder.setText(null);
                }
            }
        });
        view.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public String numberCategory(String category) {
        List<ReadNotesUser> notesUsersList = sqLiteNote.loadNote();
        int count = 0;

        for (int i = 0; i <= notesUsersList.size() - 1; i++) {
            if (notesUsersList.get(i).category.equals(category)) {
                count++;
            }
        }
        return Integer.toString(count);
    }

    public void loadNote() {
        notesUsersList = new ArrayList<>();
        notesUsersList = sqLiteNote.loadNote();

        //подгружаем настройки
        listOptions = sqlIteOptions.loadOptions();

        //если заметок нет
        if (notesUsersList.size() == 0) {
            recycleView.setVisibility(View.INVISIBLE);
            visibleAddMenu("note", 0);
            noteAdapter = new NoteAdapter(notesUsersList, this, this, listOptions);
            recycleView.setAdapter(noteAdapter);
        } else {
            recycleView.setVisibility(View.VISIBLE);
            visibleAddMenu("note", View.INVISIBLE);
            noteAdapter = new NoteAdapter(notesUsersList, this, this, listOptions);
            recycleView.setAdapter(noteAdapter);
            sortNote();
        }
    }

    public void loadList() {
        SQLiteList sqLiteList = new SQLiteList(this);
        modelList = sqLiteList.loadList();
        listAdapter = new ListAdapter(modelList, this, this);
        recyclerList.setAdapter(listAdapter);
    }

    public void loadDush() {
        if (sqLiteDash.loadDash() == null ) {
            sqLiteDash.saveDash("3");
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
        } else {
            if (sqLiteDash.loadDash().equals("1")) {
                staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL);
            } else if (sqLiteDash.loadDash().equals("2")) {
                staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL);
            } else if (sqLiteDash.loadDash().equals("3")) {
                staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
            }
        }
    }

    public void loadAllSku() {
    }

    public boolean loadTimeAds() {
        SQLiteAdsTime sqLiteAdsTime = new SQLiteAdsTime(this);

        //если размер равен нулю значит мы не смотрели рекламу
        if (sqLiteAdsTime.loadAds().size() == 0) {
            controllRewarded = 0;
            return true;
        } else {
            controllRewarded = Integer.parseInt(sqLiteAdsTime.loadAds().get(0).number);
            SimpleDateFormat dateFormat =
                    new SimpleDateFormat("dd.MM.yyyy");

            //получаем сохраненное время просмотра рекламы
            String savedTimeAds = sqLiteAdsTime.loadAds().get(0).time;

            try {
                Date oldDateAds = dateFormat.parse(savedTimeAds);
                //получаем текущую дату
                String currentDate = dateFormat.format(new Date());
                Date newDateCurrent = dateFormat.parse(currentDate);

                int kontrollCurrentDate = oldDateAds.compareTo(newDateCurrent);

                if (kontrollCurrentDate == 0) {
                    return false;
                } else {
                    sqLiteAdsTime.deleteAds();
                    return true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /*** Menu Calendar*/

    public void launchCalendarFunctions() {
        sqliteCalendarWeek = new SqliteCalendarWeek(this);
        if (sqliteCalendarWeek.loadCalendarWeek() == null) {
            sqliteCalendarWeek.saveCalendarWeek("monday");
        }
        sortCalendar = sqliteCalendarWeek.loadCalendarWeek();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        animation = new Animation();

        button_back = findViewById(R.id.button_calendar_back);
        button_next = findViewById(R.id.button_calendar_next);
        currentDate = findViewById(R.id.calendar_current_date);
        grid_calendar = findViewById(R.id.calendar_grid);

        sqLiteThemeProgram = new SQLiteThemeProgram(this);
        calendar = Calendar.getInstance();
        dateList = new ArrayList<>();
        sqLiteCalendar = new SQLiteCalendar(this);

        listCalendar = new ArrayList<>();

        dateFormat = new SimpleDateFormat("MMM yyyy");
        monthFormat = new SimpleDateFormat("MMM");
        yearFormat = new SimpleDateFormat("yyyy");

        button_back.setOnClickListener(this);
        button_next.setOnClickListener(this);
        findViewById(R.id.imageMenuNote).setOnClickListener(this);
        findViewById(R.id.calendar_firs_day_week).setOnClickListener(this);

        setUpCalendar();

        //загрузка темы
        themeLoad();

        clickItem();

        colorCalendarEvent = "white";

    }

}
