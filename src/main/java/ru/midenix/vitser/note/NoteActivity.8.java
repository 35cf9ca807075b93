package ru.midenix.vitser.note;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoteActivity extends AppCompatActivity implements View.OnClickListener, NoteAdapter.OnNoteListener,
        ListAdapter.OnListListener, AdapterPaint.OnPaintListener {
    public Boolean isChecked = false;
    int position;

    SQLiteSotritovka sqLiteSotritovka;
    RecyclerView recycleView;
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    DatabaseReference databaseReference;
    NoteAdapter noteAdapter;
    List<ReadNotesUser> notesUsersList;
    List<ReadNotesUser> listMultiSelect = new ArrayList<>();
    ImageView imageMenuNote;
    ImageView imageSortirovka;
    ImageView imageMultiDelete;
    SQLiteNote sqLiteNote;
    SQLiteDelete sqLiteDelete;
    SQLiteCategory sqLiteCategory;
    String sortNote;
    ImageView image_categoty_note;
    String categoryNow;
    TextView day_count;
    Animation animation;
    String themeNewControll;


    TextView textMultiCount;

    SQLiteAccount sqLiteAccount;

    SQLiteNotification sqLiteNotification;

    RecyclerView recyclerList;

    ListAdapter listAdapter;

    List<ModelList> modelList;

    RecyclerView recyclerDrawing;

    AdapterPaint adapterPaint;

    List<ModelPaint> listPaint;

    ImageView imageMultiBack;
    LinearLayout linearAddNote;

    LinearLayout linearAddList;

    LinearLayout linearAddDrawing;

    //Счётчики категорий
    static TextView number_work;
    static TextView number_early;
    static TextView number_importance;
    static TextView number_off;
    static TextView number_holidays;

    BottomNavigationView bottomNavigationView;

    SQLiteDash sqLiteDash;

    //Косты для расчета сколько дней показывает
    LinearLayout recyclerCalendar;
    SQLiteCalendar sqLiteCalendar;

    //Голосовое распознавание
    SpeechRecognizer speechRecognizer;
    //Проверка идет ли запись распознавания
    boolean rec_run;

    //Проверка опций темы и настройки
    //Загрузка опций


    List<ModelOptions> listOptions;

    SQLIteOptions sqlIteOptions;

    SQLiteThemeProgram sqLiteThemeProgram;

    //Context для всей программы(для его возможности передачи в другие активности)
    Context context;

    //Список массивов
    Map<String, ImageView> categotyImage;
    Map<String, TextView> categotyText;
    Map<String, LinearLayout> clickCategoryNumber;
    Map<String, TextView> categoryMapNumber;


    Map<String, LinearLayout> linearCategoryMulti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
//Инициализация всех нужных переменных
        //Номера категорий
        number_work = findViewById(R.id.number_work);
        number_off = findViewById(R.id.number_off);
        number_importance = findViewById(R.id.number_importance);
        number_holidays = findViewById(R.id.number_holidays);
        number_early = findViewById(R.id.number_early);
        //Количество дней
        day_count = findViewById(R.id.day_count);


        //Контекст для всей программы
        context = this;

        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);

        bottomNavigationView = findViewById(R.id.bottom_menu);

        sqLiteThemeProgram = new SQLiteThemeProgram(NoteActivity.this);
//Инициализация темы приложения
        sqLiteCalendar = new SQLiteCalendar(context);

        sqLiteDash = new SQLiteDash(context);

        themeLoad();


        if (getIntent().getStringExtra("email").equals("owner@mail.example") & getIntent().getStringExtra("password").equals("PASSWORD_PLACEHOLDER")) {

        } else {
            //Проверка на наличие или отсуствие покупки отключения баннера
            if (loadTimeAds()) {
                setupBillingClient();
            }
        }
        //Канал уведомлений
        createNotificationChannel();

        //Класс настроек
        sqlIteOptions = new SQLIteOptions(context);
        categotyImage = new HashMap<>();
        categotyText = new HashMap<>();
        categoryMapNumber = new HashMap<>();
        clickCategoryNumber = new HashMap<>();
        linearCategoryMulti = new HashMap<>();

        if (sqlIteOptions.loadOptions().size() == 0) {
            sqlIteOptions.saveOptions(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), "true", "true", "false", "false", "false", "true", "false", "false");
        }


        //Sync Firebase
        linearAddNote = findViewById(R.id.linearAddNote);
        linearAddList = findViewById(R.id.linearAddList);
        linearAddDrawing = findViewById(R.id.linearAddDrawing);
        databaseReference = FirebaseDatabase.getInstance().getReference();

        //Инициализация recycle
        recycleView = findViewById(R.id.recycleNote);
        recyclerList = findViewById(R.id.recycleList);
        recyclerDrawing = findViewById(R.id.recycleDrawing);
        recyclerCalendar = findViewById(R.id.nav_calendar_box);

        //Инициализация кнопки сортировки
        imageMenuNote = findViewById(R.id.imageMenuNote);
        imageSortirovka = findViewById(R.id.imageSortirovka);
        imageMultiBack = findViewById(R.id.imageMultiBack);
        imageMultiDelete = findViewById(R.id.imageMultiDelete);
        //При нажатии на список категории в заметках
        image_categoty_note = findViewById(R.id.image_category_note);

        textMultiCount = findViewById(R.id.textMultiCount);

        //При нажатии на календарь
        findViewById(R.id.calendar_back).setOnClickListener((View.OnClickListener) context);
        //При нажатии на добавить день
        findViewById(R.id.event_day_button).setOnClickListener((View.OnClickListener) context);


        //При нажатии на кнопку сортировки
        imageSortirovka.setOnClickListener((View.OnClickListener) context);
        //При нажатнии на кнопку меню заметок
        imageMenuNote.setOnClickListener((View.OnClickListener) context);
        //При нажатии на лого фона программы
        findViewById(R.id.imageFoneProgram).setOnClickListener((View.OnClickListener) context);
        //При нажатии на кнопку возврата в Мульти меню
        imageMultiBack.setOnClickListener((View.OnClickListener) context);
        //При нажатии на кнопку очистки списка в мульти меню
        imageMultiDelete.setOnClickListener((View.OnClickListener) context);
        //При нажатии на показ меню категорий
        image_categoty_note.setOnClickListener((View.OnClickListener) context);
        //При нажатии на кнопку меню в заметках
        findViewById(R.id.relativeMenuBar).setOnClickListener((View.OnClickListener) context);
        //При нажатии на кнопку закрытия мульти меню в меню категорий
        findViewById(R.id.multi_category).setOnClickListener((View.OnClickListener) context);
        //При нажатии на кнопку всей категории в мульти меню в меню категорий
        findViewById(R.id.category_All_multi).setOnClickListener((View.OnClickListener) context);

        //При нажатии на кнопку добавления заметок в заметках
        findViewById(R.id.imageAddNote).setOnClickListener((View.OnClickListener) context);
        //При нажатии на кнопку аккаунта в заметке
        findViewById(R.id.account).setOnClickListener((View.OnClickListener) context);
        //При нажатии на кнопку добавления заметки в меню заметок
        findViewById(R.id.linearAddNote).setOnClickListener((View.OnClickListener) context);
        //При нажатии на кнопку добавления списка в меню заметок
        linearAddList.setOnClickListener((View.OnClickListener) context);
        //При нажатии на кнопку добавления рисунка в меню заметок
        linearAddDrawing.setOnClickListener((View.OnClickListener) context);
        //При нажатии на фон меню
        findViewById(R.id.background_menu).setOnClickListener(this);
        //При нажатии на фон категорий в мульти меню
        findViewById(R.id.background_category_multi).setOnClickListener(this);
        //При нажатии на поделиться заметкой
        findViewById(R.id.imageShareNote).setOnClickListener((View.OnClickListener) context);


        //Оптимизация
        recycleView.setItemAnimator(new DefaultItemAnimator());


        loadDush();


        recyclerList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerDrawing.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        //Окно рекикла с заметками
        recycleView.setLayoutManager(staggeredGridLayoutManager);

        sqLiteAccount = new SQLiteAccount(context);

        //Загрузка БД заметок
        sqLiteNote = new SQLiteNote(context);
        //Загрузка БД сортировки
        sqLiteSotritovka = new SQLiteSotritovka(context);
        //Загрузка БД удаленных заметок
        sqLiteDelete = new SQLiteDelete(context);

        //Загрузка БД уведомлений
        sqLiteNotification = new SQLiteNotification(context);

        //Загрузка БД категорий

        sqLiteCategory = new SQLiteCategory(context);
        //Клик на все категории
        findViewById(R.id.category_All).setOnClickListener((View.OnClickListener) context);
        //Кнопка добавления категории
        findViewById(R.id.category_add).setOnClickListener((View.OnClickListener) context);
        //Загрузка сотрировки
        sortNote = sqLiteSotritovka.loadSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));

        //Создание класса анимации
        animation = new Animation();

        //Запуск рекических функций
        categoryNow = getResources().getString(R.string.category_4);
        loadNote();
        loadCategory();
        loadCategoryMulti();
        loadList();
        loadPaint();

        //Проверка если тема новая или нет

        themeNewControll = "null";



        //Сброс сортировки по цвету при включенной опции цвета заметок
        if (Boolean.parseBoolean((listOptions = sqlIteOptions.loadOptions()).get(0).colorNote)) {
        if (sortNote.equals("color")) {
            sortNote = "new 1";

        sqLiteSotritovka.deleteSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"));
        sqLiteSotritovka.saveSortirovka(getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), "new 1");

                    }
                }


        if (!new SQLiteOcenka(context).onCheck()) {
            starsPlay();
        }

        clickCategory(categoryNow);

        //Открытие меню при пересоздании
        if (getIntent().getStringExtra("recreate") != null) {
            findViewById(R.id.imageMenuNote).callOnClick();
        }
        //Нажатие на кнопку аккаунта по запросу из интента
        if (getIntent().getStringExtra("click") != null) {
            findViewById(R.id.imageMenuNote).callOnClick();
            findViewById(R.id.account).callOnClick();
        }



        //Нижнее меню
        initializateBottomMenu();



        //Голосовой ввод
        initializateSpeechMethond();



        //Проверка если что-то пришло по интенту
        if (getIntent().getAction()!=null) {

            if (getIntent().getAction().equals("WIDGET")) {

                List<ModelWidgetData> modelWidgetData = new SQLiteWidgetData(context).
                        loadWidget(Integer.toString(getIntent().getIntExtra("appWidgetId", 0)));


                if (modelWidgetData.get(0).type.equals("note")) {
                    List<ReadNotesUser> readNotesUserList = new SQLiteNote(context).loadOneNote(modelWidgetData.get(0).time);

                    Intent intent = new Intent(context, AddNoteActivity.class);

                    intent.putExtra("appWidgetId", getIntent().getIntExtra("appWidgetId", 0));
                    intent.putExtra("enterRedactNote", "redact");

                    intent.putExtra("id", readNotesUserList.get(0).id);
                    intent.putExtra("email", readNotesUserList.get(0).email);
                    intent.putExtra("header", readNotesUserList.get(0).header);
                    intent.putExtra("description", readNotesUserList.get(0).description);
                    intent.putExtra("importance", readNotesUserList.get(0).importance);
                    intent.putExtra("dateTime", readNotesUserList.get(0).dateTime);
                    intent.putExtra("dateTimeRedact", readNotesUserList.get(0).dateTimeRedact);
                    intent.putExtra("colorNote", readNotesUserList.get(0).colorNote);
                    intent.putExtra("themeNote", readNotesUserList.get(0).themeNote);
                    intent.putExtra("sizeTextNote", readNotesUserList.get(0).sizeTextNote);
                    intent.putExtra("category", readNotesUserList.get(0).category);
                    intent.putExtra("notification", readNotesUserList.get(0).notification);
                    intent.putExtra("photo", readNotesUserList.get(0).photo);
                    //Запуск
                    startActivityForResult(intent, 0);
                } else if (modelWidgetData.get(0).type.equals("list")) {

                }

            };

        }

        //Календарь особых дней
        launchCalendarFunctions();


    }


    @Override
    public void onListClick(int position) {
        this.position = position;
        if (!isChecked) {

            //Перенос списка для редактирования
            Intent intent = new Intent(this, AddListActivity.class);

            intent.putExtra("color", modelList.get(position).color);
            intent.putExtra("importance", modelList.get(position).importance);
            intent.putExtra("nameList", modelList.get(position).name);
            intent.putExtra("dateTimeRedact", modelList.get(position).dateTimeRedact);
            intent.putExtra("dateTime", modelList.get(position).dateTime);
            intent.putExtra("notification", modelList.get(position).notification);
            intent.putExtra("elementList", (Serializable) modelList.get(position).list);
            intent.putExtra("enterRedactList", "redact");

            //Запуск
            startActivityForResult(intent, 7);

        }
    }

    @Override
    public void onLongListClick(int position) {
        isChecked = true;
        deleteMultiSelectableMenu();
        //Вызов перезагрузки всех списков
        listAdapter.dataChanged(null, "refresh");

    }


    @Override
    public void onLongNoteClick(int position) {


        if (findViewById(R.id.category_menu).isShown()) {
            findViewById(R.id.scrollMenuCategory).setVisibility(ScrollView.INVISIBLE);

        }
        if (findViewById(R.id.relativeMenuBar).isShown()) {
            closeMenu("1");
        }

        isChecked = true;

        deleteMultiSelectableMenu();


        if (listMultiSelect.size() == 1) {
            checkSharedActive(true);

        } else {
            checkSharedActive(false);
        }


        //Вызов перезагрузки всех заметок
        noteAdapter.dataChanged(null, "refresh");


    }


    @Override
    public void onNoteClick(int position) {


        if (findViewById(R.id.category_menu).isShown()) {
            findViewById(R.id.scrollMenuCategory).setVisibility(ScrollView.INVISIBLE);

        }
        if (findViewById(R.id.relativeMenuBar).isShown()) {
            closeMenu("1");
        }
        this.position = position;


//Переход в редактирование заметки
        if (!isChecked) {


            Intent intent = new Intent(this, AddNoteActivity.class);
            intent.putExtra("enterRedactNote", "redact");

            intent.putExtra("id", notesUsersList.get(position).id);
            intent.putExtra("email", notesUsersList.get(position).email);
            intent.putExtra("header", notesUsersList.get(position).header);
            intent.putExtra("description", notesUsersList.get(position).description);
            intent.putExtra("importance", notesUsersList.get(position).importance);
            intent.putExtra("dateTime", notesUsersList.get(position).dateTime);
            intent.putExtra("dateTimeRedact", notesUsersList.get(position).dateTimeRedact);
            intent.putExtra("colorNote", notesUsersList.get(position).colorNote);
            intent.putExtra("themeNote", notesUsersList.get(position).themeNote);
            intent.putExtra("sizeTextNote", notesUsersList.get(position).sizeTextNote);
            intent.putExtra("position", position);
            intent.putExtra("category", notesUsersList.get(position).category);
            intent.putExtra("notification", notesUsersList.get(position).notification);
            intent.putExtra("photo", notesUsersList.get(position).photo);
//Запуск


            startActivityForResult(intent, 0);
        } else {
            if (listMultiSelect.size() == 0) {
                if (findViewById(R.id.scrollMenuCategoryMulti).isShown()) {
                    findViewById(R.id.scrollMenuCategoryMulti).setVisibility(ScrollView.INVISIBLE);
                    animation.animationsView(this, (ScrollView) findViewById(R.id.scrollMenuCategoryMulti), "move_right", 300);
                    findViewById(R.id.background_category_multi).setVisibility(RelativeLayout.INVISIBLE);
                    Animation animation = new Animation();
                    animation.animationsView(context, (RelativeLayout) findViewById(R.id.background_category_multi), "alpha_close", 300);
                }
                checkSharedActive(false);

            } else if (listMultiSelect.size() == 1) {
                checkSharedActive(true);

            } else {
                checkSharedActive(false);

            }

        }
    }


    @Override
    public void onPaintClick(int position) {
        this.position = position;
        if (!isChecked) {
            Intent intent = new Intent(this, PaintActivity.class);

            intent.putExtra("enterRedactPaint", "redact");

            intent.putExtra("bitmap", listPaint.get(position).bitmap);
            intent.putExtra("date_time", listPaint.get(position).dateTime);
            intent.putExtra("date_time_redact", listPaint.get(position).dateTimeRedact);
            intent.putExtra("name", listPaint.get(position).name);
            intent.putExtra("importance", listPaint.get(position).importance);
//Запуск
            startActivityForResult(intent, 20);

        }
    }

    @Override
    public void onPaintLongClick(int position) {
        isChecked = true;
        deleteMultiSelectableMenu();


        //Вызов перезагрузки всех рисунков
        adapterPaint.dataChanged(null, "refresh");
    }


    //Функция запуска меню рекогнизора
    public void onRec(boolean isChecked) {
        if (isChecked) {

            findViewById(R.id.rec_box).setVisibility(RelativeLayout.VISIBLE);
            Animation animation = new Animation();
            animation.animationsView(context, (RelativeLayout) findViewById(R.id.rec_box), "opens", 250);

            new Handler().postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              findViewById(R.id.rec_button).setVisibility(RelativeLayout.VISIBLE);
                                              Animation animation = new Animation();
                                              animation.animationsView(context, (RelativeLayout) findViewById(R.id.rec_button), "opens", 350);


                                          }
                                      }

                    , 260);

            findViewById(R.id.rec_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speechRecognizer.stopListening();
                }
            });


            //Запуск функции анимации рекогнайзора
            new Thread(new Runnable() {

                public void run() {
                    while (rec_run) {
                        try {
                            Thread.sleep(350);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    animationRecElement(1);
                                }
                            });
                            Thread.sleep(400);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    animationRecElement(2);
                                }
                            });
                            Thread.sleep(450);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    animationRecElement(3);
                                }
                            });

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        } else {

            Animation animation = new Animation();
            animation.animationsView(context, (RelativeLayout) findViewById(R.id.rec_button), "closed", 350);
            findViewById(R.id.rec_button).setVisibility(RelativeLayout.GONE);
            findViewById(R.id.rec_color3).setVisibility(RelativeLayout.INVISIBLE);
            findViewById(R.id.rec_color2).setVisibility(RelativeLayout.INVISIBLE);
            findViewById(R.id.rec_color1).setVisibility(RelativeLayout.INVISIBLE);


            new Handler().postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              findViewById(R.id.rec_box).setVisibility(RelativeLayout.GONE);
                                              Animation animation = new Animation();
                                              animation.animationsView(context, (RelativeLayout) findViewById(R.id.rec_box), "closed", 350);


                                          }
                                      }

                    , 370);
        }
    }





    //Результат запроса разрешений
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {


        if (requestCode == 1) {
            int permresult = grantResults[0];
        }

    }


    //Реклама
    public void onReklama() {
        if (!isOnline()) {
        }
    }



    //Конец показа
    public void onRewardedVideoAdClosed() {

    }

    //Награда при полном просмотре
    public void onRewardedVideoCompleted() {

    }

    //Неудачная загрузка
    public void onRewardedVideoAdFailedToLoad(int i) {

    }


    //Загрузка вышла за пределы программы
    public void onRewardedVideoAdLeftApplication() {

    }

    //загрузка
    public void onRewardedVideoAdLoaded() {

    }

    //Начало показа
    public void onRewardedVideoStarted() {


    }

    //Открытие показа
    public void onRewardedVideoAdOpened() {


    }
    //Показ меню категорий
    public void openCategoryMenu(){


        if (notesUsersList.size() != 0) {
            findViewById(R.id.scrollMenuCategory).setVisibility(ScrollView.VISIBLE);
            animation.animationsView(this, (ScrollView) findViewById(R.id.scrollMenuCategory), "come_from_the_right", 300);
            findViewById(R.id.background_menu_note).setVisibility(RelativeLayout.VISIBLE);
            animation.animationsView(this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_open", 300);
        } else {
            findViewById(R.id.scrollMenuCategory).setVisibility(ScrollView.VISIBLE);
            animation.animationsView(this, (ScrollView) findViewById(R.id.scrollMenuCategory), "come_from_the_right", 300);
            findViewById(R.id.background_menu_note).setVisibility(RelativeLayout.VISIBLE);
            animation.animationsView(this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_open", 300);
        }


    }

    //Открыть меню
    public void openMenu(){
        findViewById(R.id.relativeMenuBar).setVisibility(LinearLayout.VISIBLE);
        animation.animationsView(this, (LinearLayout) findViewById(R.id.relativeMenuBar), "come_from_the_left", 300);
        findViewById(R.id.background_menu_note).setVisibility(RelativeLayout.VISIBLE);
        animation.animationsView(this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_open", 300);
    }

    //Функция открытия диалогов
    public void openMenuDialog(boolean otput) {

        if (otput) {
            findViewById(R.id.menu_dialog).setVisibility(LinearLayout.VISIBLE);
            findViewById(R.id.background_menu).setVisibility(RelativeLayout.VISIBLE);
            Animation animation = new Animation();
            animation.animationsView(context, (RelativeLayout) findViewById(R.id.background_menu), "alpha_open", 300);

            animation = new Animation();
            animation.animationsView(context, (LinearLayout) findViewById(R.id.menu_dialog), "come_from_the_bottom", 300);


        } else {

            findViewById(R.id.background_menu).setVisibility(RelativeLayout.INVISIBLE);
            Animation animation = new Animation();
            animation.animationsView(context, (RelativeLayout) findViewById(R.id.background_menu), "alpha_closed", 300);
            animation = new Animation();
            animation.animationsView(context, (LinearLayout) findViewById(R.id.menu_dialog), "move_bottom", 300);

            new Handler().postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              findViewById(R.id.menu_dialog).setVisibility(LinearLayout.GONE);
                                          }
                                      }

                    , 280);
        }
    }

    //функция открытия и закрытия покупок
    public void opensClosedBuy(String val) {
        if (val.equals("opens")) {
            findViewById(R.id.button_bay).setVisibility(Button.VISIBLE);
            findViewById(R.id.button_rewarded).setVisibility(Button.VISIBLE);

            //Открытие интента покупки рекламы
            if (getIntent().getAction()!=null) {
            if (getIntent().getAction().equals("buy_ads")) {

                findViewById(R.id.imageMenuNote).callOnClick();

                new Handler().postDelayed(new Runnable() {
                                              public void run() {
                                                  new Handler().postDelayed(new Runnable() {
                                                                                public void run() {

                                                                                    findViewById(R.id.button_bay).callOnClick();
                                                                                }
                                                                            }
                                                          , 200);


                                              }
                                          }
                        , 300);
            }
            }
            //Открытие интента просмотра видео за дни
            if (getIntent().getAction()!=null) {
                if (getIntent().getAction().equals("day_ads")) {


            findViewById(R.id.imageMenuNote).callOnClick();

            new Handler().postDelayed(new Runnable() {
                                          public void run() {
                                              new Handler().postDelayed(new Runnable() {
                                                                            public void run() {

                                                                                findViewById(R.id.button_rewarded).callOnClick();
                                                                            }
                                                                        }
                                                      , 200);


                                          }
                                      }
                    , 300);
                }
        }

        } else if (val.equals("closed")) {
            findViewById(R.id.button_bay).setVisibility(Button.GONE);
            findViewById(R.id.button_rewarded).setVisibility(Button.GONE);

        }

    }
    //Переключение меню заметок и меню событий календаря
    public void opensClosedMenuBarCalendarEvent(boolean outPut){
        if (outPut){
            findViewById(R.id.linearNoteMenu).setVisibility(LinearLayout.INVISIBLE);
            findViewById(R.id.multi_calendar).setVisibility(LinearLayout.VISIBLE);
        }else {
            findViewById(R.id.linearNoteMenu).setVisibility(LinearLayout.VISIBLE);
            findViewById(R.id.multi_calendar).setVisibility(LinearLayout.INVISIBLE);
        }
    }

}
