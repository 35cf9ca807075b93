package ru.midenix.vitser.note;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DatabaseReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

//
// главный объект приложения с созданием листов, заметок, рисунков
//
public class NoteActivity extends AppCompatActivity implements View.OnClickListener, NoteAdapter.OnNoteListener, ListAdapter.OnListListener, AdapterPaint.OnPaintListener {

    TextView textMultiCount;
    ImageView imageMultiBack, imageMultiDelete;
    DatabaseReference databaseReference;
    SQLiteNote sqLiteNote;
    SQLiteThemeProgram sqLiteThemeProgram;
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    RecyclerView recycleView;
    NoteAdapter noteAdapter;
    int position;
    SQLiteCategory sqLiteCategory;
    Map<String, LinearLayout> linearCategoryMulti;
    Map<String, LinearLayout> clickCategoryNumber;
    Map<String, TextView> categoryMapNumber;
    Map<String, ImageView> categotyImage;
    Map<String, TextView> categotyText;
    Animation animation;
    public Boolean isChecked = false; // включён ли режим мульти выбора
    List<ReadNotesUser> listMultiSelect = new ArrayList<>(); // массив который содержит перечень выбранных заметок
    List<ModelList> listMultiSelectList = new ArrayList<>(); // массив который содержит перечень выбранных листов
    List<ModelPaint> listMultiSelectDrawable = new ArrayList<>(); // массив который содержит перечень выбранных рисунков
    List skuList = new ArrayList<>();
    String sku = "remove_ads";
    String categoryNow;
    ImageView button_next, button_back;
    List<ReadNotesUser> notesUsersList;
    List<ModelList> modelList;
    ImageView image_categoty_note, imageSortirovka, imageMenuNote;

    int controllRewarded;
    int height;
    ListAdapter listAdapter;
    Context context;
    LinearLayout linearAddNote, linearAddList, linearAddDrawing;
    SpeechRecognizer speechRecognizer;
    boolean rec_run;
    RecyclerView recyclerList, recyclerDrawing;
    AdapterPaint adapterPaint;
    List<ModelPaint> listPaint;
    SQLIteOptions sqlIteOptions;
    List<ModelOptions> listOptions;
    BottomNavigationView bottomNavigationView;

    String themeMenu;
    String themeNewControll;

    TextView currentDate;
    GridView grid_calendar;
    CalendarAdapter calendarAdapter;
    Calendar calendar;
    SimpleDateFormat dateFormat, monthFormat, yearFormat;
    List<Date> dateList;
    int MAX_CALENDAR_DAY = 42;
    static TextView number_early, number_off, number_work, number_importance, number_holidays;
    String colorCalendarEvent;
    SQLiteCalendar sqLiteCalendar;
    LinearLayout recyclerCalendar;
    boolean long_click_calendar_element = false;
    List<ModelEventDayCalendar> dataAddDateCalendar = new ArrayList<>();
    TextView day_count;
    SQLiteSotritovka sqLiteSotritovka;
    SQLiteDash sqLiteDash;
    String sortCalendar;
    String sortNote;
    List<ModelCalendar> listCalendar;
    SQLiteNotification sqLiteNotification;
    SQLiteAccount sqLiteAccount;
    SqliteCalendarWeek sqliteCalendarWeek;
    SQLiteDelete sqLiteDelete;


    //**************************************************************************************************************************************************************************************
    // отвечает за цвет текущей рекомендации
    //**************************************************************************************************************************************************************************************
    public void animationRecElement(int element){

        // Case 2 closes only rec_color1 and case 3 closes only rec_color2, so the animated
        // transition assumes the element advances 1, 2, 3. Any other value leaves all three views
        // unchanged.
        switch (element){
            case 1:
                new Animation().animationsView(NoteActivity.this, (TextView) findViewById(R.id.rec_color1), "opens",350);
                findViewById(R.id.rec_color3).setVisibility(View.INVISIBLE);
                findViewById(R.id.rec_color2).setVisibility(View.INVISIBLE);
                findViewById(R.id.rec_color1).setVisibility(View.VISIBLE);
                break;

            case 2:
                new Animation().animationsView(NoteActivity.this, (TextView) findViewById(R.id.rec_color2), "opens",350);
                new Animation().animationsView(NoteActivity.this, (TextView) findViewById(R.id.rec_color1), "closed",350);
                findViewById(R.id.rec_color1).setVisibility(View.INVISIBLE);
                findViewById(R.id.rec_color3).setVisibility(View.INVISIBLE);
                findViewById(R.id.rec_color2).setVisibility(View.VISIBLE);
                break;

            case 3:
                new Animation().animationsView(NoteActivity.this, (TextView) findViewById(R.id.rec_color3), "opens",350);
                new Animation().animationsView(NoteActivity.this, (TextView) findViewById(R.id.rec_color2), "closed",350);
                findViewById(R.id.rec_color2).setVisibility(View.INVISIBLE);
                findViewById(R.id.rec_color1).setVisibility(View.INVISIBLE);
                findViewById(R.id.rec_color3).setVisibility(View.VISIBLE);
                break;

        }
    }


    //**************************************************************************************************************************************************************************************
    // включаем или отключаем кнопки перехода по месяцам календаря
    //**************************************************************************************************************************************************************************************
    public void calendarButtonGoBack(String option){

        // Only "opens" and "closed" have an effect. Both buttons always change together, and 0.3
        // alpha marks them disabled. A null option throws.
        if(option.equals("opens")){

            findViewById(R.id.button_calendar_back).setEnabled(true);
            findViewById(R.id.button_calendar_back).setAlpha(1f);
            findViewById(R.id.button_calendar_next).setEnabled(true);
            findViewById(R.id.button_calendar_next).setAlpha(1f);

        }else if(option.equals("closed")){

            findViewById(R.id.button_calendar_back).setEnabled(false);
            findViewById(R.id.button_calendar_back).setAlpha(0.3f);
            findViewById(R.id.button_calendar_next).setEnabled(false);
            findViewById(R.id.button_calendar_next).setAlpha(0.3f);

        }
    }

    //**************************************************************************************************************************************************************************************
    // включаем или отключаем кнопку "поделиться"
    //**************************************************************************************************************************************************************************************
    public void checkSharedActive(boolean controll){

        // Alpha and enabled state are set together, so the dimmed icon never accepts clicks.
        if(controll) {

            findViewById(R.id.imageShareNote).setAlpha(1f);
            findViewById(R.id.imageShareNote).setEnabled(true);

        }else{

            findViewById(R.id.imageShareNote).setAlpha(0.3f);
            findViewById(R.id.imageShareNote).setEnabled(false);

        }
    }

    //**************************************************************************************************************************************************************************************
    // нажатие на категорию
    //**************************************************************************************************************************************************************************************
    public void clickCategory(String text){

        TextView text_Params = findViewById(R.id.textParams);
        TextView category_number_item = findViewById(R.id.category_number_item);
        ImageView image_Params = findViewById(R.id.imageParams);

        // The "All" string and "0" both select the unfiltered view, which highlights the "All" row
        // and greys every folder. The background drawable is the same in both states; only the
        // text and icon colors mark the selection.
        if((text.equals(getResources().getString(R.string.category_4))) | text.equals("0")){

            findViewById(R.id.category_All).setBackground(getResources().getDrawable(R.drawable.style_108));
            text_Params.setTextColor(getResources().getColor(R.color.orangeTop));
            category_number_item.setTextColor(getResources().getColor(R.color.orangeTop));
            image_Params.setImageResource(R.drawable.ic_folder_orange);

            List<String> category = sqLiteCategory.loadCategory();

            // Every name returned by loadCategory must already have a row registered in all four
            // maps by createFolderCategory. Otherwise get returns null and the highlight update
            // throws.
            for (int counter = 0; counter <= category.size()-1; counter++) {

                clickCategoryNumber.get(category.get(counter)).setBackground(getResources().getDrawable(R.drawable.style_108));
                categoryMapNumber.get((category.get(counter))).setTextColor(Color.parseColor("#626e76"));
                categotyImage.get((category.get(counter))).setImageResource(R.drawable.ic_foldet_l);
                categotyText.get((category.get(counter))).setTextColor(Color.parseColor("#626e76"));

            }

        }else {

            text_Params.setTextColor(Color.parseColor("#626e76"));
            category_number_item.setTextColor(Color.parseColor("#626e76"));
            image_Params.setImageResource(R.drawable.ic_foldet_l);

            findViewById(R.id.category_All).setBackground(getResources().getDrawable(R.drawable.style_108));

            List<String> category = sqLiteCategory.loadCategory();

            for (int counter = 0; counter <= category.size()-1; counter++) {

                if(text.equals(category.get(counter))){

                    clickCategoryNumber.get(category.get(counter)).setBackground(getResources().getDrawable(R.drawable.style_108));
                    categoryMapNumber.get((category.get(counter))).setTextColor(getResources().getColor(R.color.orangeTop));
                    categotyImage.get((category.get(counter))).setImageResource(R.drawable.ic_folder_orange);
                    categotyText.get((category.get(counter))).setTextColor(getResources().getColor(R.color.orangeTop));

                }else{

                    clickCategoryNumber.get(category.get(counter)).setBackground(getResources().getDrawable(R.drawable.style_108));
                    categoryMapNumber.get((category.get(counter))).setTextColor(Color.parseColor("#626e76"));
                    categotyImage.get((category.get(counter))).setImageResource(R.drawable.ic_foldet_l);
                    categotyText.get((category.get(counter))).setTextColor(Color.parseColor("#626e76"));
                }
            }
        }
    }

    //**************************************************************************************************************************************************************************************
    // клик по item в календаре
    //**************************************************************************************************************************************************************************************
    public void clickItem(){

        grid_calendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // вне режима мульти выбора нажатие открывает создание/редакцию события
                if(!long_click_calendar_element) {

                    // The position indexes dateList, so dateList must be in the same order as the
                    // grid cells. Dates are formatted with zero-padded day and month. The same
                    // text is the lookup key for sqLiteCalendar and is matched against
                    // dataAddDateCalendar entries, so the formats must stay identical.
                    String date = new SimpleDateFormat("dd.MM.yyyy").format(dateList.get(position));

                    Intent intent = new Intent(NoteActivity.this, CalendarEventActivity.class);

                    if(sqLiteCalendar.checkDateCalendar(date)){
                        intent.putExtra("controll_redact", "redact");
                        // This takes the notification of the first record for the date. It relies
                        // on checkDateCalendar being true only when loadCalendarDate returns at
                        // least one entry.
                        intent.putExtra("notification", ((ModelCalendar) sqLiteCalendar.loadCalendarDate(date).get(0)).notification);
                        intent.putExtra("time", date);

                    }else{
                        intent.putExtra("controll_redact", "create");
                        intent.putExtra("time", date);
                    }

                    // Request code 30 identifies this result when it returns to the activity.
                    startActivityForResult(intent, 30);

                }else{

                    String date = new SimpleDateFormat("dd.MM.yyyy").format(dateList.get(position));

                    // A date that is already selected is toggled off and the loop exits at the
                    // first match. An unselected date is added.
                    for(int i=0;i<=dataAddDateCalendar.size()-1;i++){

                        if(date.equals(dataAddDateCalendar.get(i).time)){
                            viewTargetControll(view, false, position);
                            return;
                        }
                    }

                    viewTargetControll(view, true, position);
                }
            }
        });

        grid_calendar.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                if(!long_click_calendar_element) {

                    // While cells are being selected, the month buttons stay disabled.
                    // dataAddDateCalendar keeps references to the grid's cell views, and
                    // closedMultiCountCalendar later recolors those same views.
                    calendarButtonGoBack("closed");

                    long_click_calendar_element = true;

                    viewTargetControll(view, true, position);

                    opensClosedMenuBarCalendarEvent(true);

                }

                // Returning true consumes the long click, so no item click follows it. A long
                // click while already selecting does nothing.
                return true;
            }
        });
    }

    //**************************************************************************************************************************************************************************************
    // закрываем меню
    //**************************************************************************************************************************************************************************************
    public void closeMenu(String option){
        // Only "0" closes the menu, over 300 ms. "1" currently does nothing.
        if(option.equals("0")){//fast
            findViewById(R.id.relativeMenuBar).setVisibility(View.INVISIBLE);
            animation.animationsView(NoteActivity.this, (LinearLayout) findViewById(R.id.relativeMenuBar), "move_left", 300);
            findViewById(R.id.background_menu_note).setVisibility(View.INVISIBLE);
            animation.animationsView(NoteActivity.this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_closed", 300);

        }else if(option.equals("1")){//slow
        }
    }

    //**************************************************************************************************************************************************************************************
    // закрываем меню категорий
    //**************************************************************************************************************************************************************************************
    public void closedCategoryMenu(String option){
        // The strings are compared by reference, not content, so only the literals "0" and "1"
        // select a branch. "0" closes over 300 ms and "1" over 600 ms. notesUsersList must not be
        // null.
        if(option=="0") {//fast

            if (notesUsersList.size() != 0) {

                findViewById(R.id.scrollMenuCategory).setVisibility(View.INVISIBLE);
                animation.animationsView(NoteActivity.this, (ScrollView) findViewById(R.id.scrollMenuCategory), "move_right", 300);
                findViewById(R.id.background_menu_note).setVisibility(View.INVISIBLE);
                animation.animationsView(NoteActivity.this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_closed", 300);

            }else{

                findViewById(R.id.scrollMenuCategory).setVisibility(View.INVISIBLE);
                animation.animationsView(NoteActivity.this, (ScrollView) findViewById(R.id.scrollMenuCategory), "move_right", 300);
                findViewById(R.id.background_menu_note).setVisibility(View.INVISIBLE);
                animation.animationsView(NoteActivity.this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_closed", 300);

            }

        }else if(option=="1"){//slow

            if (notesUsersList.size() != 0) {

                findViewById(R.id.scrollMenuCategory).setVisibility(View.INVISIBLE);
                animation.animationsView(NoteActivity.this, (ScrollView) findViewById(R.id.scrollMenuCategory), "move_right", 600);
                findViewById(R.id.background_menu_note).setVisibility(View.INVISIBLE);
                animation.animationsView(NoteActivity.this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_closed", 600);

            }else{

                findViewById(R.id.scrollMenuCategory).setVisibility(View.INVISIBLE);
                animation.animationsView(NoteActivity.this, (ScrollView) findViewById(R.id.scrollMenuCategory), "move_right", 600);
                findViewById(R.id.background_menu_note).setVisibility(View.INVISIBLE);
                animation.animationsView(NoteActivity.this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_closed", 600);

            }
        }
    }

    //**************************************************************************************************************************************************************************************
    // закрываем мульти выбор событий
    //**************************************************************************************************************************************************************************************
    public void closedMultiCountCalendar(){

        // This undoes the long-click entry step by step: the month buttons are re-enabled, the
        // flag is cleared and the event menu bar is closed.
        calendarButtonGoBack("opens");

        long_click_calendar_element = false;

        opensClosedMenuBarCalendarEvent(false);

        // The stored cell views are reset to a transparent background with the delete mark hidden.
        // The list is cleared only afterwards, because the loop reads the views from it.
        for (int counter = 0; counter <= dataAddDateCalendar.size()-1; counter++){

            dataAddDateCalendar.get(counter).view.findViewById(R.id.enter_backgrounde_day_calendar).setBackgroundColor(Color.parseColor("#00000000"));
            dataAddDateCalendar.get(counter).view.findViewById(R.id.delPic).setVisibility(View.GONE);

        }

        dataAddDateCalendar.clear();

    }

    //**************************************************************************************************************************************************************************************
    // создаем папку
    //**************************************************************************************************************************************************************************************
    public void createFolderCategory(final String category){

        // The dynamic row copies the layout params of the static "All" row and its children, so
        // folders line up with it.
        LinearLayout linear_defoult = findViewById(R.id.category_All);
        ImageView image_defoult = findViewById(R.id.imageParams);
        TextView text_defoult = findViewById(R.id.textParams);
        TextView category_number_text = findViewById(R.id.category_number_item);
        LinearLayout linearLayout = findViewById(R.id.category_menu);

        final LinearLayout linearCategory = new LinearLayout(NoteActivity.this);
        linearCategory.setLayoutParams(linear_defoult.getLayoutParams());
        linearCategory.setOrientation(LinearLayout.HORIZONTAL);
        linearCategory.setBackground(getResources().getDrawable(R.drawable.style_108));
        ImageView image = new ImageView(NoteActivity.this);
        image.setLayoutParams(image_defoult.getLayoutParams());
        image.setPadding(5,5,5,5);
        image.setImageResource(R.drawable.ic_foldet_l);
        linearCategory.addView(image);
        final TextView text = new TextView(NoteActivity.this);
        text.setLayoutParams(text_defoult.getLayoutParams());
        // The cast requires the template text view's params to be LinearLayout.LayoutParams.
        LinearLayout.LayoutParams paramsText = (LinearLayout.LayoutParams)text.getLayoutParams();
        paramsText.setMargins(10,0,5,0);
        text.setLayoutParams(paramsText);
        text.setTextSize(16);
        text.setText(category);
        text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        linearCategory.addView(text);

        final TextView category_number = new TextView(NoteActivity.this);
        category_number.setLayoutParams(category_number_text.getLayoutParams());
        category_number.setText(numberCategory(category));
        category_number.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        category_number.setTextSize(16);
        linearCategory.addView(category_number);

        // These four maps are what clickCategory reads to recolor rows. A duplicate category name
        // replaces the entries, so the older row stays in the menu but no longer takes highlight
        // changes.
        categoryMapNumber.put(category, category_number);
        clickCategoryNumber.put(category, linearCategory);
        categotyImage.put(category, image);
        categotyText.put(category, text);

        linearLayout.addView(linearCategory);

        linearCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkCategory returns false, only a toast is shown and the current filter
                // stays unchanged.
                if(sqLiteNote.checkCategory(category)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // categoryNow is set before the list is rebuilt. notesUsersList is
                            // then replaced by a new list holding only notes whose category equals
                            // this folder's name.
                            categoryNow = category;
                            notesUsersList = sqLiteNote.loadNote();
                            List<ReadNotesUser> notes = notesUsersList;
                            notesUsersList = new ArrayList<>();
                            for (int i = 0; i <= notes.size() - 1; i++) {
                                if (notes.get(i).category.equals(category)) {
                                    // The filtered list holds new ReadNotesUser copies with every
                                    // field carried over. A field added to ReadNotesUser must be
                                    // added to this call, or it is dropped from notes shown under
                                    // a category.
                                    notesUsersList.add(new ReadNotesUser(notes.get(i).id, notes.get(i).email, notes.get(i).header, notes.get(i).description, notes.get(i).importance, notes.get(i).dateTime, notes.get(i).dateTimeRedact, notes.get(i).colorNote, notes.get(i).themeNote, notes.get(i).sizeTextNote, notes.get(i).category, notes.get(i).notification, notes.get(i).photo));
                                }
                            }

                            clickCategory(categoryNow);

                            sortNote();

                            // The slow close is used after a folder is picked; the fast close is
                            // not.
                            closedCategoryMenu("1");
                        }
                    }, 200);
                }else{
                    toast(getString(R.string.category_10), "block");
                }
            }
        });

        linearCategory.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The row's current text is passed on, not the captured category name.
                deleteCategoryFolder(text.getText().toString(), linearCategory);
                return true;
            }
        });
    }

    //**************************************************************************************************************************************************************************************
    // создание папки для категорий в мульти выборе
    //**************************************************************************************************************************************************************************************
    public void createFolderCategoryMulti(final String category){

        // Rows here belong to the multi-select panel. Clicking one moves every selected note into
        // this category.
        LinearLayout linearMulti = findViewById(R.id.category_menu_multi);
        LinearLayout linear_defoult = findViewById(R.id.category_All_multi);
        ImageView image_defoult = findViewById(R.id.imageParamsMulti);
        TextView text_defoult = findViewById(R.id.textParamsMulti);

        final LinearLayout linearCategory = new LinearLayout(NoteActivity.this);
        linearCategory.setLayoutParams(linear_defoult.getLayoutParams());
        LinearLayout.LayoutParams paramsValue = (LinearLayout.LayoutParams)linearCategory.getLayoutParams();
        paramsValue.setMargins(5,0,5,5);
        linearCategory.setLayoutParams(paramsValue);
        linearCategory.setOrientation(LinearLayout.HORIZONTAL);
        linearCategory.setBackground(getResources().getDrawable(R.drawable.style_108));
        // Rows are kept by category name; a duplicate name replaces the earlier entry in the map.
        linearCategoryMulti.put(category, linearCategory);
        ImageView image = new ImageView(NoteActivity.this);
        image.setLayoutParams(image_defoult.getLayoutParams());
        image.setPadding(5,5,5,5);
        image.setImageResource(R.drawable.ic_foldet_l);
        linearCategory.addView(image);
        final TextView text = new TextView(NoteActivity.this);
        text.setLayoutParams(text_defoult.getLayoutParams());
        LinearLayout.LayoutParams paramsText = (LinearLayout.LayoutParams)text.getLayoutParams();
        paramsText.setMargins(10,0,10,0);
        text.setLayoutParams(paramsText);
        text.setText(category);
        text.setTextSize(16);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);

        linearCategory.addView(text);
        linearMulti.addView(linearCategory);

        linearCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Notes are deleted by dateTime and then saved again with the new
                        // category, so dateTime acts as the note key here. All deletes run before
                        // any save, so a later delete can never remove a note that was already
                        // re-saved, even if two selected notes share a dateTime. With an empty
                        // selection nothing is written, but the toast still shows.
                        for(int i=0; i<=listMultiSelect.size()-1;i++){
                            sqLiteNote.deleteNote(listMultiSelect.get(i).dateTime);
                        }

                        for(int i=0; i<=listMultiSelect.size()-1;i++){
                            // Every field except category is copied from the selected note. A
                            // field added to the save signature must be passed here too, or moved
                            // notes lose it.
                            sqLiteNote.saveNote(listMultiSelect.get(i).id, listMultiSelect.get(i).email, listMultiSelect.get(i).header, listMultiSelect.get(i).description,
                                    listMultiSelect.get(i).importance, listMultiSelect.get(i).dateTime, listMultiSelect.get(i).dateTimeRedact, listMultiSelect.get(i).colorNote,
                                    listMultiSelect.get(i).themeNote, listMultiSelect.get(i).sizeTextNote, category, listMultiSelect.get(i).notification, listMultiSelect.get(i).photo);
                        }

                        // Selection state is reset only after all writes are finished, so the
                        // loops above read the full selection.
                        listMultiSelect.clear();
                        isChecked=false;
                        deleteMultiSelectableMenu();
                        textMultiCount.setText("0");

                        toast(getString(R.string.category_11), "category");

                        // categoryNow must not be null here. The reload follows the current
                        // filter. For "All" every note is reloaded. If the current category still
                        // passes checkCategory, only its notes are reloaded. Otherwise the view
                        // falls back to all notes and the "All" row is highlighted again.
                        if(categoryNow.equals(getResources().getString(R.string.category_4))){

                            notesUsersList = new ArrayList<>();
                            notesUsersList = sqLiteNote.loadNote();
                            noteAdapter.dataChanged(notesUsersList, "delete");

                            sortNote();

                        }else if(sqLiteNote.checkCategory(categoryNow)){

                            notesUsersList = new ArrayList<>();
                            notesUsersList = sqLiteNote.loadNoteCategory(categoryNow);
                            noteAdapter.dataChanged(notesUsersList, "delete");

                            sortNote();

                        }else{

                            notesUsersList = new ArrayList<>();
                            notesUsersList = sqLiteNote.loadNote();
                            noteAdapter.dataChanged(notesUsersList, "delete");

                            sortNote();

                            // The filter resets to "All" when the current category no longer
                            // passes checkCategory after the move.
                            categoryNow = getResources().getString(R.string.category_4);
                            clickCategory(categoryNow);

                            animation.animationsView(NoteActivity.this, recycleView, "alpha_open", 500);
                        }
                    }
                }, 200);
            }
        });
    }
}
