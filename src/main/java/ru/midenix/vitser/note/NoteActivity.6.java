package ru.midenix.vitser.note;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.ArrayList;
import java.util.List;

/**
 * Each back press closes only the topmost open layer, checked from the most nested overlay
 * outward, and the activity exits only when nothing is open.
 */
public class NoteActivity extends AppCompatActivity implements View.OnClickListener, NoteAdapter.OnNoteListener,
        ListAdapter.OnListListener, AdapterPaint.OnPaintListener {

    /**
     * True while any tab is in multiSelect mode. Back clears it before it can exit.
     */
    public Boolean isChecked = false;//Говорит что режим multiSelect включен
    List<ReadNotesUser> listMultiSelect = new ArrayList<>();//Список multiSelect для заметок
    List<ModelList> listMultiSelectList = new ArrayList<>();//Список multiSelect для списков
    List<ModelPaint> listMultiSelectDrawable = new ArrayList<>();//Список multiSelect для элементов художки
    boolean long_click_calendar_element = false;//Включен ли multiSelect для calendar

    NoteAdapter noteAdapter;
    ListAdapter listAdapter;
    AdapterPaint adapterPaint;

    SQLIteOptions sqlIteOptions;
    Animation animation;

    List<ReadNotesUser> notesUsersList;
    List<ModelList> modelList;
    List<ModelPaint> listPaint;
    List<ModelOptions> listOptions;
    String themeNewControll;
    TextView textMultiCount;
    BottomNavigationView bottomNavigationView;

    @Override
    public void onBackPressed() {
        if (findViewById(R.id.menu_dialog).isShown()){
            menuDialog();
        }else if (findViewById(R.id.scrollMenuCategoryMulti).isShown()) {
            // The view is hidden first, then the slide-out animation plays over 300 ms.
            findViewById(R.id.scrollMenuCategoryMulti).setVisibility(View.INVISIBLE);
            animation.animationsView(this, (ScrollView) findViewById(R.id.scrollMenuCategoryMulti), "move_right", 300);
            findViewById(R.id.background_category_multi).setVisibility(View.INVISIBLE);
            animation.animationsView(this, (RelativeLayout) findViewById(R.id.background_category_multi), "alpha_closed", 300);
        }else if (long_click_calendar_element){
            // Leaving calendar multiSelect reuses the calendar back button's own click handler.
            findViewById(R.id.calendar_back).callOnClick();
        }else if (findViewById(R.id.scrollMenuCategory).isShown()) {
            closedCategoryMenu("0");
        } else if (findViewById(R.id.category_menu).isShown()) {
            findViewById(R.id.scrollMenuCategory).setVisibility(View.INVISIBLE);
            animation.animationsView(this, (ScrollView) findViewById(R.id.scrollMenuCategory), "move_right", 300);
            findViewById(R.id.background_menu_note).setVisibility(View.INVISIBLE);
            animation.animationsView(this, (RelativeLayout) findViewById(R.id.background_menu_note), "alpha_closed", 300);
        }else if (findViewById(R.id.relativeMenuBar).isShown()) {//Закрываем меню
            closeMenu("0");
        } else {
            // While themeNewControll is "block", back is swallowed entirely, so neither
            // multiSelect nor the activity can be left this way.
            if (themeNewControll.equals("block")){
                return;//Ничего делать не будем
            }
            // Only the tab currently checked has its selection reset. If none of the three is
            // checked, the press falls through to the exit logic.
            if (isChecked) {//Если multiSelect активирован
                if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {//Если активирована вкладка 1
                    isChecked = false;
                    deleteMultiSelectableMenu();
                    noteAdapter.dataChanged(notesUsersList, "delete");
                    listMultiSelect.clear();
                    textMultiCount.setText("0");
                    noteAdapter.notifyDataSetChanged();
                    return;
                } else if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) {//Если активирована вкладка 2
                    isChecked = false;
                    deleteMultiSelectableMenu();
                    listAdapter.dataChanged(modelList, "delete");
                    listMultiSelectList.clear();
                    textMultiCount.setText("0");
                    listAdapter.notifyDataSetChanged();
                    return;
                } else if (bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()) {//Если активирована вкладка 3
                    isChecked = false;
                    deleteMultiSelectableMenu();
                    adapterPaint.dataChanged(listPaint, "delete");
                    listMultiSelectDrawable.clear();
                    textMultiCount.setText("0");
                    adapterPaint.notifyDataSetChanged();
                    return;
                }
            }
            // Options are reloaded from the database on every press, and only the first row's
            // exitProgram is read. Any value other than "true" (case ignored) skips the dialog and
            // exits at once.
            if(Boolean.parseBoolean((listOptions = sqlIteOptions.loadOptions()).get(0).exitProgram)){//Если при выходе нужно запрашивать подтверждение
                AlertDialog.Builder builder = new AlertDialog.Builder(NoteActivity.this);
                View layout_dialog = LayoutInflater.from(NoteActivity.this).inflate(R.layout.model_dialog_menu, null);
                builder.setView(layout_dialog);

                ImageView menu_icon = layout_dialog.findViewById(R.id.menu_icon);
                TextView menu_text = layout_dialog.findViewById(R.id.menu_text);
                TextView menu_text_message = layout_dialog.findViewById(R.id.menu_text_message);

                menu_icon.setImageResource(R.drawable.ic_baseline_exit_to_app_24);
                menu_text.setText(R.string.alert_exit_program);
                menu_text_message.setText(R.string.alert_messageExit);

                AlertDialog dialog = builder.create();
                dialog.show();

                // Buttons are looked up on the dialog after show(), so its content view is already
                // in place.
                dialog.findViewById(R.id.menu_proceed).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finishes directly instead of calling super, so the confirmation is not
                        // asked again.
                        NoteActivity.this.finish();
                    }
                });

                dialog.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }else {//Иначе сразу закрываем
                super.onBackPressed();
            }
        }
    }
}
