package ru.midenix.vitser.note;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.Gson;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Hosts notes, lists and drawings in one screen. onActivityResult routes results by request code:
 * 0 is the note screen, 7 the list screen, 20 the drawing screen and 30 the calendar.
 */
public class NoteActivity extends AppCompatActivity implements View.OnClickListener, NoteAdapter.OnNoteListener, ListAdapter.OnListListener, AdapterPaint.OnPaintListener {

    List<ReadNotesUser> notesUsersList;
    List<ModelList> modelList;
    List<ModelPaint> listPaint;
    /**
     * The current note filter. R.string.category_4 stands for all notes.
     */
    String categoryNow;
    String sortNote;
    RecyclerView recycleView;
    NoteAdapter noteAdapter;
    AdapterPaint adapterPaint;
    DatabaseReference databaseReference;
    Context context;
    int position;
    SQLiteNote sqLiteNote;
    SQLiteDelete sqLiteDelete;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // ПОЛУЧАЕМ МАРКЕР ИЗ ИНТЕНТА
        String keyMenu = data.getStringExtra("keyMenu");
        // ПОЛУЧАЕМ МАРКЕР - СОЗДАНИЕ ИЛИ РЕДАКТИРОВАНИЕ ЗАМЕТКИ
        String enterRedactNote = data.getStringExtra("enterRedactNote");
        //ПРИНИМАЕМ РЕЗУЛЬТАТ ОТ ЭКРАНА ЗАМЕТКИ
        if (requestCode == 0){
            // -1 is Activity.RESULT_OK.
            if (resultCode == -1) {
                //ПРИНИМАЕМ СООБЩЕНИЕ ЧТО МЫ СОХРАНИЛИ ЗАМЕТКУ
                if (keyMenu.equals("addNote")) {
                    String header = data.getStringExtra("header");
                    String description = data.getStringExtra("description");
                    String importance = data.getStringExtra("importanceNoteThis");
                    String color = data.getStringExtra("colorNoteThis");
                    String theme = data.getStringExtra("themeNoteThis");
                    String sizeText = data.getStringExtra("sizeTextNoteThis");
                    String dateTime = data.getStringExtra("dateTime");
                    String notification = data.getStringExtra("notification");
                    String photo = data.getStringExtra("photo");
                    //ПРОВЕРЯЕМ НЕ ПУСТЫЕ ЛИ ПОЛЯ ЕСЛИ ДА ТО НЕ СОХРАНЯЕМ ЗАМЕТКУ
                    if (header.trim().length() == 0 & description.trim().length() == 0){
                        toast(getResources().getString(R.string.snackbar_delete_pustoe_note), "empty");
                        // Returning here skips the shared refresh at the end of the block and the
                        // super call.
                        return;
                    } else {
                        if (description.trim().length() == 0){
                            // A description made only of whitespace is stored as an empty string.
                            description = "";
                        }
                        //ЕСЛИ ЗАМЕТКА РЕДАКТИРУЕТСЯ И И ИСХОДНОЕ СООБЩЕНИЕ В ОСНОВНОЙ АКТИВИТИ О РЕДАКТИРОВАНИИ ЗАМЕТКИ
                        if (enterRedactNote.equals("redact") && data.getStringExtra("controllRedact").equals("redact")) {
                            //ПРОВЕРЕЕМ ПУСТОЕ ЛИ У НАС ЗАГОЛОВОК
                            if (header.trim().length() == 0){
                                //ЕСЛИ ЗАГОЛОВОК ПУСТОЙ ТО ЗАГОЛОВКОМ СТАНОВИТСЯ ДАТА
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
                                //ЕСЛИ ЗАМЕТКУ ЕЩЕ НЕ РЕДАКТИРОВАЛИ - БЕРЕМ ДАТУ СОЗДАНИЯ
                                if (data.getStringExtra("dateTimeRedact").equals("null")) {
                                    SimpleDateFormat update = new SimpleDateFormat("dd.MM.yyyy");
                                    Date newDate = null;
                                    try {
                                        // The timestamps are parsed with the same full pattern
                                        // they are written with, and only the day part goes into
                                        // the header.
                                        newDate = simpleDateFormat.parse(data.getStringExtra("dateTime"));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    header = "(" + update.format(newDate) + ")";
                                    //ИНАЧЕ БЕРЕМ ДАТУ РЕДАКТИРОВАНИЯ
                                } else {
                                    SimpleDateFormat update = new SimpleDateFormat("dd.MM.yyyy");
                                    Date newDate = null;
                                    try {
                                        newDate = simpleDateFormat.parse(data.getStringExtra("dateTimeRedact"));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    header = "(" + update.format(newDate) + ")";
                                }
                            }
                            // СТАРАЯ ВЕРСИЯ ЗАМЕТКИ УДАЛЯЕТСЯ ИЗ БД
                            String dateTimeNew = data.getStringExtra("dateTime");
                            // The creation timestamp string acts as the note's key in the
                            // database. The old row is removed by the unchanged "dateTime" extra,
                            // and the new row below is saved under that same value, so only the
                            // edit time changes.
                            sqLiteNote.deleteNote(dateTimeNew);
                            // ЗАМЕТКА УДАЛЯЕТСЯ ИЗ ЛИСТА
                            notesUsersList.remove(position);
                            //СОХРАНЯЕМ НОВУЮ ЗАМЕТКУ В БД

                            String dateTimeEditAfter = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());
                            // The in-memory list and the database get the same arguments, so the
                            // list matches the database until the reload below. The owner value is
                            // the "email" and "password" extras of this activity's intent joined
                            // with no separator.
                            notesUsersList.add(new ReadNotesUser(databaseReference.getKey(), getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), header, description, importance, dateTime, dateTimeEditAfter, color, theme, sizeText, data.getStringExtra("category"), notification, photo));
                            sqLiteNote.saveNote(databaseReference.getKey(), getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), header, description, importance, dateTime, dateTimeEditAfter, color, theme, sizeText, data.getStringExtra("category"), notification, photo);
                            SQLiteWidgetData sqLiteWidgetData = new SQLiteWidgetData(context);

                            // ЕСЛИ НАХОДИТ В БД СОВПАДЕНИЕ С СОХРАНЕННОЙ ЗАМЕТКОЙ
                            if (sqLiteWidgetData.loadWidgetData(notesUsersList.get(position).dateTime).size() != 0) {
                                //ПОЛУЧАЕМ ID ВИДЖЕТА
                                int intPosition = Integer.parseInt(sqLiteWidgetData.loadWidgetData(data.getStringExtra("dateTime")).get(0).id);
                                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                //ОБНОВЛЯЕМ ВИДЖЕТ
                                WidgetActivity.updateAppWidget(context, appWidgetManager, intPosition, false);
                            }
                            visibleMenuBottom("note");
                            // The edited note was added at the end of the list, so the list is
                            // sorted again.
                            sortNote();

                        }
                        //ЕСЛИ ЗАМЕТКА СОЗДАЕТСЯ В ПЕРВЫЙ РАЗ
                        if (enterRedactNote.equals("create")) {
                            // A new note with an empty header gets today's date in parentheses as
                            // its header.
                            if (header.trim().length() == 0) {
                                //ЕСЛИ НЕТ ЗАГОЛОВКА ТО ЗАГОЛОВКОМ СТАНОВИТСЯ ДАТА
                                SimpleDateFormat UpdateDeadLine = new SimpleDateFormat("dd.MM.yyyy");
                                header = "(" + UpdateDeadLine.format(Calendar.getInstance().getTime()) + ")";
                            }
                            //СОХРАНЯЕМ НОВУЮ ЗАМЕТКУ В БД
                            String dateTimeNew = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());
                            notesUsersList.add(new ReadNotesUser(databaseReference.getKey(), getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), header, description, importance, dateTimeNew, "null", color, theme, sizeText, data.getStringExtra("category"), notification, photo));
                            sqLiteNote.saveNote(databaseReference.getKey(), getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), header, description, importance, dateTimeNew, "null", color, theme, sizeText, data.getStringExtra("category"), notification, photo);
                            visibleMenuBottom("note");
                            sortNote();
                        }

                    //ЕСЛИ ВЫБРАНА КОНКРЕТНАЯ КАТЕГОРИЯ
                    if (!categoryNow.equals(getResources().getString(R.string.category_4)) & !categoryNow.equals("0")) {
                            // When the category has no notes left, the screen falls back to all
                            // notes and categoryNow is reset, so later refreshes do not filter by
                            // it.
                            if (sqLiteNote.checkCategory(categoryNow)) {
                                notesUsersList = new ArrayList<>();
                                notesUsersList = sqLiteNote.loadNoteCategory(categoryNow);
                                sortNote();
                            } else {
                                //ЕСЛИ В СПИСКЕ НЕ НАШЛО ЗАМЕТКИ ЭТОЙ КАТЕГОРИИ ТО ПОКАЗЫВАЕМ ВСЕ ЗАМЕТКИ
                                notesUsersList = new ArrayList<>();
                                notesUsersList = sqLiteNote.loadNote();
                                categoryNow = getResources().getString(R.string.category_4);

                                // The values 0 and 4 equal View.VISIBLE and View.INVISIBLE. Here 0
                                // is passed with an empty list and 4 with a non-empty one.
                                if (notesUsersList.size() == 0) {
                                    recycleView.setVisibility(View.INVISIBLE);
                                    visibleAddMenu("note", 0);
                                }
                                sortNote();
                            }
                        //В СЛУЧАЕ КОГДА МЫ НАХОДИМ ВО ВСЕХ ЗАМЕТКАХ, В СЛУЧАЕ ЕСЛИ БД ПУСТА ИЛИ В ОСТАВШЕЙСЯ КАТЕГОРИИ ПУСТО
                    } else {
                        notesUsersList = new ArrayList<>();
                        notesUsersList = sqLiteNote.loadNote();
                        categoryNow = getResources().getString(R.string.category_4);
                        if (notesUsersList.size() == 0) {
                            recycleView.setVisibility(View.INVISIBLE);
                            visibleAddMenu("note", 0);
                        } else {
                            recycleView.setVisibility(View.VISIBLE);
                            visibleAddMenu("note", 4);
                            sortNote();
                        }
                    }
                        visibleMenuBottom("note");
                        // Returning here skips the shared refresh at the end of the request-code-0
                        // block and the super call.
                        return;
                    }
                }
                //ПРИНИМАЕМ СООБЩЕНИЕ ЧТО МЫ УДАЛИЛИ ЗАМЕТКУ
                if (keyMenu.equals("deleteNote")) {
                    //если при создании удаляем заметку
                    if (enterRedactNote.equals("create")){
                        // A note deleted while it was being created was never in the notes table.
                        // It is written only to the deleted-notes table, with both creation and
                        // deletion time set to now.
                        toast(getResources().getString(R.string.snackbar_delete_note), "complete");
                        String header = data.getStringExtra("header");
                        String description = data.getStringExtra("description");
                        String importance = data.getStringExtra("importanceNoteThis");
                        String color = data.getStringExtra("colorNoteThis");
                        String theme = data.getStringExtra("themeNoteThis");
                        String sizeText = data.getStringExtra("sizeTextNoteThis");
                        String photo = data.getStringExtra("photo");
                        //ФОРМАТИРУЕМ ДАТУ СОХРАНЕНИЯ ЗАМЕТКИ
                        String dateTime = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());
                        sqLiteDelete.saveNoteDelete(databaseReference.getKey(), getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), header, description, importance, dateTime, dateTime, color, theme, sizeText, data.getStringExtra("category"), photo);
                    }
                    //ЕСЛИ ПРИ РЕДАКТИРОВАНИИ УДАЛЯЕМ ЗАМЕТКУ
                    if (enterRedactNote.equals("redact")) {
                        //ЕСЛИ ПОДТВЕРЖДЕНИО УДАЛЕНИЕ ЗАМЕТКИ
                        int position = data.getIntExtra("position", 0);
                        // ЗАПОМИНАЕМ ДАТУ УДАЛЯЕМОЙ ЗАМЕТКИ ДО УДАЛЕНИЯ ИЗ ЛИСТА
                        String deletedDateTime = notesUsersList.get(position).dateTime;
                        /****** УДАЛЯЕМ ИЗ БД *****/
                        sqLiteNote.deleteNote(deletedDateTime);
                        //УДАЛЯЕМ ИЗ АДАПТЕРА
                        noteAdapter.notifyItemRemoved(position);
                        noteAdapter.dataChanged(notesUsersList, "null");
                        // ЗАМЕТКА УДАЛЯЕТСЯ ИЗ ЛИСТА
                        notesUsersList.remove(position);
                        //ПРОВЕРЯЕМ КУДА НАЖАЛИ (УДАЛИТЬ ИЛИ УДАЛИТЬ И СОХРАНИТЬ В БД)
                        //ЕСЛИ НАЖАЛИ УДАЛИТЬ И СОХРАНИТЬ В БД
                        if (data.getStringExtra("clear").equals("no_clear")) {
                            String header = data.getStringExtra("header");
                            String description = data.getStringExtra("description");
                            String importance = data.getStringExtra("importanceNoteThis");
                            String color = data.getStringExtra("colorNoteThis");
                            String theme = data.getStringExtra("themeNoteThis");
                            String sizeText = data.getStringExtra("sizeTextNoteThis");
                            String dateTime = data.getStringExtra("dateTime");
                            String photo = data.getStringExtra("photo");
                            //ФОРМАТИРУЕМ ДАТУ СОХРАНЕНИЯ ЗАМЕТКИ
                            String dateTimeDelete = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());
                            // ЕСЛИ НАХОДИТ В БД СОВПАДЕНИЕ С СОХРАНЕННОЙ ЗАМЕТКОЙ
                            if (new SQLiteWidgetData(context).loadWidgetData(dateTime).size() != 0) {
                                //ПОЛУЧАЕМ ID ВИДЖЕТА
                                int intPosition = Integer.parseInt(new SQLiteWidgetData(context).loadWidgetData(data.getStringExtra("dateTime")).get(0).id);
                                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                //ОБНОВЛЯЕМ ВИДЖЕТ
                                WidgetActivity.updateAppWidget(context, appWidgetManager, intPosition, true);
                            }
                            sqLiteDelete.saveNoteDelete(databaseReference.getKey(), getIntent().getStringExtra("email") + getIntent().getStringExtra("password"), header, description, importance, dateTime, dateTimeDelete, color, theme, sizeText, data.getStringExtra("category"), photo);
                            toast(getResources().getString(R.string.snackbar_delete_note), "complete");
                        }
                        if(data.getStringExtra("clear").equals("clear")){
                            // The widget lookup uses the timestamp saved before removal, because
                            // the list entry is already gone.
                            if (new SQLiteWidgetData(context).loadWidgetData(deletedDateTime).size() != 0) {
                                //ПОЛУЧАЕМ ID ВИДЖЕТА
                                int widgetId = Integer.parseInt(new SQLiteWidgetData(context).loadWidgetData(deletedDateTime).get(0).id);
                                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                //ОБНОВЛЯЕМ ВИДЖЕТ
                                WidgetActivity.updateAppWidget(context, appWidgetManager, widgetId, true);
                            }
                            toast(getResources().getString(R.string.snackbar_delete_pustoe_note), "empty");
                        }

                        // Unlike the add path, only R.string.category_4 counts as no filter here.
                        if (!categoryNow.equals(getResources().getString(R.string.category_4))) {
                            if (sqLiteNote.checkCategory(categoryNow)) {
                                notesUsersList = new ArrayList<>();
                                notesUsersList = sqLiteNote.loadNoteCategory(categoryNow);
                                sortNote();
                            } else {
                                //ЕСЛИ В СПИСКЕ НЕ НАШЛО ЗАМЕТКИ ЭТОЙ КАТЕГОРИИ ТО ПОКАЗЫВАЕМ ВСЕ ЗАМЕТКИ
                                notesUsersList = new ArrayList<>();
                                notesUsersList = sqLiteNote.loadNote();
                                categoryNow = getResources().getString(R.string.category_4);
                                sortNote();
                                if (notesUsersList.size() == 0) {
                                    recycleView.setVisibility(View.INVISIBLE);
                                    visibleAddMenu("note", 0);
                                }
                            }
                        } else {
                            notesUsersList = new ArrayList<>();
                            notesUsersList = sqLiteNote.loadNote();
                            sortNote();
                            if (notesUsersList.size() == 0) {
                                recycleView.setVisibility(View.INVISIBLE);
                                visibleAddMenu("note", 0);
                            }
                        }
                    }
                    visibleMenuBottom("note");
                    sortNote();

                }

            }
            //СООБЩЕНИЕ В СЛУЧАЕ ОТМЕНЫ
            else if (resultCode == 0) {

                // A cancelled result, resultCode 0 (RESULT_CANCELED), reloads all notes whatever
                // categoryNow holds.
                notesUsersList = new ArrayList<>();
                notesUsersList = sqLiteNote.loadNote();
                noteAdapter.dataChanged(notesUsersList, "null");

                if (notesUsersList.size() != 0) {
                    recycleView.setVisibility(View.VISIBLE);
                    visibleAddMenu("note", 4);
                } else {
                    recycleView.setVisibility(View.INVISIBLE);
                    visibleAddMenu("note", 0);
                }
            } else if (resultCode == 2) {
                // resultCode 2 is handled the same way as a cancelled result.
                notesUsersList = new ArrayList<>();
                notesUsersList = sqLiteNote.loadNote();
                noteAdapter.dataChanged(notesUsersList,"null");


                if(notesUsersList.size() != 0){
                    recycleView.setVisibility(View.VISIBLE);
                    visibleAddMenu("note", 4);
                } else {
                    recycleView.setVisibility(View.INVISIBLE);
                    visibleAddMenu("note", 0);
                }
            }
            // Every result for request code 0 reaches this point, except the paths that returned
            // earlier.
            visibleMenuBottom("note");
            sortNote();
        } else if (requestCode == 7) {
            // ПОЛУЧАЕМ СООБЩЕНИЕ ОТ АКТИВИТИ LIST
            if (resultCode == -1) {
                //СОЗДАЕМ ФОРМАТ ВРЕМ
                String dateTime = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());
                // The list elements are stored as a single JSON string, and a new list gets "null"
                // as its edit time.
                List listNote = (List) data.getSerializableExtra("elementList");
                Gson gson = new Gson();
                SQLiteList sqLiteList = new SQLiteList(this);
                sqLiteList.saveList(dateTime, "null", data.getStringExtra("nameList"), data.getStringExtra("color"), data.getStringExtra("importance"),  data.getStringExtra("notification"), gson.toJson(listNote));
                modelList = new ArrayList<>();
                modelList = new SQLiteList(this).loadList();

                visibleMenuBottom("list");
                sortNote();
            }else if (resultCode == 0) {



                modelList = new ArrayList<>();
                modelList = new SQLiteList(this).loadList();

                visibleMenuBottom("list");
                sortNote();
                toast(getString(R.string.toast_list_delete_pustoy), "complete");


            } else if (resultCode == 8) {

            } else if (resultCode == 9) {

                // An edited list is deleted and saved again under its original "dateTime", which
                // stays its key. "dateTimeRedact" carries the edit time.
                SQLiteList sqLiteList1 = new SQLiteList(this);
                sqLiteList1.deleteList(data.getStringExtra("dateTime"));

                List listNote = (List) data.getSerializableExtra("elementList");
                Gson gson = new Gson();
                SQLiteList sqLiteList = new SQLiteList(this);
                sqLiteList.saveList(data.getStringExtra("dateTime"), data.getStringExtra("dateTimeRedact"), data.getStringExtra("nameList"), data.getStringExtra("color"), data.getStringExtra("importance"),  data.getStringExtra("notification"), gson.toJson(listNote));

                if (new SQLiteWidgetData(context).loadWidgetData(data.getStringExtra("dateTime")).size() != 0) {
                    //ПОЛУЧАЕМ ID ВИДЖЕТА
                    int widgetId = Integer.parseInt(new SQLiteWidgetData(context).loadWidgetData(data.getStringExtra("dateTime")).get(0).id);
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    //ОБНОВЛЯЕМ ВИДЖЕТ
                    WidgetActivity.updateAppWidget(context, appWidgetManager, widgetId, false);
                }

                modelList = new ArrayList<>();
                modelList = new SQLiteList(this).loadList();

                visibleMenuBottom("list");
                sortNote();
            } else if (resultCode == 10) {
                // resultCode 10 only shows a message and switches the menu; the lists are not
                // reloaded here.
                toast(getString(R.string.toast_delete_list), "complete");
                visibleMenuBottom("list");
            }else if (resultCode == 11){

               Gson gson = new Gson();
               List listNote = (List) data.getSerializableExtra("elementList");
               SQLiteListDelete sqLiteListDelete = new SQLiteListDelete(this);
               // The list is copied to the deleted-lists table, with both timestamps, before it is
               // removed from the lists table.
               sqLiteListDelete.saveList(data.getStringExtra("dateTime"), data.getStringExtra("dateTimeRedact"), data.getStringExtra("nameList"), data.getStringExtra("color"), data.getStringExtra("importance"),   data.getStringExtra("notification"), gson.toJson(listNote));

               SQLiteList sqLiteList1 = new SQLiteList(this);
               sqLiteList1.deleteList(data.getStringExtra("dateTime"));

               if (new SQLiteWidgetData(context).loadWidgetData(data.getStringExtra("dateTime")).size() != 0) {
                   //ПОЛУЧАЕМ ID ВИДЖЕТА
                   int widgetId = Integer.parseInt(new SQLiteWidgetData(context).loadWidgetData(data.getStringExtra("dateTime")).get(0).id);
                   AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                   //ОБНОВЛЯЕМ ВИДЖЕТ
                   WidgetActivity.updateAppWidget(context, appWidgetManager, widgetId, true);
               }
                modelList = new ArrayList<>();
                modelList = new SQLiteList(this).loadList();

                visibleMenuBottom("list");
                sortNote();
                toast(getString(R.string.toast_delete_list), "complete");
            }
        } else if (requestCode == 20) {
            //ПОЛУЧАЕМ КОД 0 ЕСЛИ РИСУНОК ПУСТОЙ
            if (resultCode == 0) {
                visibleMenuBottom("paint");
                toast(getString(R.string.blank_drawe), "complete");
                //ЕСЛИ МЫ СОХРАНЯЕМ НОВЫЙ РИСУНОК
            } else if (resultCode == -1) {

                String datetime1 = data.getStringExtra("name");
                String datetime2;

                String dateTime = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());

                // ЕСЛИ НАЗВАНИЯ НЕТ, НАЗВАНИЕМ СТАНОВИТСЯ ДАТА
                if (datetime1 == null){
                    // A missing or blank name is replaced by today's date in parentheses.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
                    datetime2 = "(" + simpleDateFormat.format(Calendar.getInstance().getTime()) + ")";
                } else {
                    if (datetime1.trim().length() == 0){
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
                        datetime2 = "(" + simpleDateFormat.format(Calendar.getInstance().getTime()) + ")";
                    } else {
                        datetime2 = datetime1;
                    }
                }

                SQLitePaint sqLitePaint = new SQLitePaint(this);
                // A new drawing is keyed by the current time and gets "null" as its edit time.
                sqLitePaint.savePaint(data.getStringExtra("bitmap"), dateTime, "null", datetime2 , data.getStringExtra("importance"));
                listPaint = new ArrayList<>();
                listPaint = new SQLitePaint(this).loadPaint();
                sortNote();
                visibleMenuBottom("paint");
            } else if (resultCode == 2) {

                String datetime2 = data.getStringExtra("name");
                if (datetime2 == null){
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
                    simpleDateFormat.format(Calendar.getInstance().getTime());
                } else {
                    if (datetime2.trim().length() == 0){
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
                        simpleDateFormat.format(Calendar.getInstance().getTime());
                    }
                }


                String dateTimeRedact = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(Calendar.getInstance().getTime());
                SQLitePaint sqLitePaint = new SQLitePaint(this);
                // An edited drawing is deleted and saved again under its original "date_time". Its
                // creation time stays the key and only the edit time is new.
                sqLitePaint.deletePaint(data.getStringExtra("date_time"));
                sqLitePaint.savePaint(data.getStringExtra("bitmap"), data.getStringExtra("date_time"), dateTimeRedact, data.getStringExtra("name"), data.getStringExtra("importance"));

                listPaint = new ArrayList<>();
                listPaint = new SQLitePaint(this).loadPaint();
                sortNote();
                visibleMenuBottom("paint");
            } else if (resultCode == 3) {

                listPaint = new ArrayList<>();
                listPaint = new SQLitePaint(this).loadPaint();
                // resultCode 3 reloads the drawings straight into the adapter without sorting them
                // again.
                adapterPaint.dataChanged(listPaint, "null");
                toast(getString(R.string.blank_drawe), "complete");

                visibleMenuBottom("paint");
            } else if(resultCode == 5){
                toast(getResources().getString(R.string.trans_tresh), "complete");
                listPaint = new ArrayList<>();
                listPaint = new SQLitePaint(this).loadPaint();
                sortNote();
                visibleMenuBottom("paint");
            }
        } else if (requestCode == 30) {
            // Request code 30 rebuilds the calendar for result 0 and result 1 alike.
            if (resultCode == 0){
                setUpCalendar();
            }

            if (resultCode == 1){
                setUpCalendar();
            }
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

}
