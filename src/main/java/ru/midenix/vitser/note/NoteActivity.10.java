package ru.midenix.vitser.note;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A single screen holding notes, lists and drawings. The checked bottom-navigation item decides
 * which of the three lists sorting acts on, and this class also receives click callbacks from all
 * three adapters.
 */
public class NoteActivity extends AppCompatActivity implements View.OnClickListener, NoteAdapter.OnNoteListener, ListAdapter.OnListListener, AdapterPaint.OnPaintListener {
    AdapterPaint adapterPaint;
    NoteAdapter noteAdapter;
    List<ModelList> modelList;
    List<ModelPaint> listPaint;
    List<ReadNotesUser> notesUsersList;
    ListAdapter listAdapter;

    // sort
    String sortNote;

    // bottom nav
    BottomNavigationView bottomNavigationView;

    // interface theme
    String themeMenu;
    public Boolean isChecked = false;

    // sql theme program
    SQLiteThemeProgram sqLiteThemeProgram;

    /**
     * Sorts, in place, only the list behind the bottom-navigation tab that is currently checked,
     * then hands that same list back to its adapter. If none of the three tabs is checked, or
     * sortNote matches no branch, the list and adapter are left untouched.
     */
    public void sortNote() { // метод для сортировки списков: заметок, списков и рисунков

        // sortNote must be non-null here, since every branch calls equals on it.
        if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) { // если вид в заметках

            // Collections.sort is stable, so items with equal keys keep their previous relative
            // order. The result of a sort can therefore depend on which mode was applied before
            // it.
            if (sortNote.equals("new 1") && notesUsersList.size() != 0) { // если сортировать по новым сначала
                Comparator<ReadNotesUser> vernip = new Comparator<ReadNotesUser>() {
                    @Override
                    public int compare(ReadNotesUser o1, ReadNotesUser o2) {
                        // Comparing o2 to o1 reverses the natural order of dateTime, putting the
                        // newest first. Each compared field must be non-null, or compareTo throws
                        // while sorting.
                        return o2.dateTime.compareTo(o1.dateTime);
                    }
                };
                Collections.sort(notesUsersList, vernip);
                noteAdapter.dataChanged(notesUsersList, "null");
            } else if (sortNote.equals("new 2")) { // если сортировать по старым сначала
                Comparator<ReadNotesUser> vernip = new Comparator<ReadNotesUser>() {
                    @Override
                    public int compare(ReadNotesUser o1, ReadNotesUser o2) {
                        return o1.dateTime.compareTo(o2.dateTime);
                    }
                };
                Collections.sort(notesUsersList, vernip);
                noteAdapter.dataChanged(notesUsersList, "null");
            } else if (sortNote.equals("redact 1")) { // если сортировать от недавно изменённого
                Comparator<ReadNotesUser> vernip = new Comparator<ReadNotesUser>() {
                    @Override
                    public int compare(ReadNotesUser o1, ReadNotesUser o2) {
                        // Same reversal on the edit time, so the most recently edited items come
                        // first.
                        return o2.dateTimeRedact.compareTo(o1.dateTimeRedact);
                    }
                };
                Collections.sort(notesUsersList, vernip);
                noteAdapter.dataChanged(notesUsersList, "null");
            } else if (sortNote.equals("redact 2")) { // если сортировать от давно изменённого
                Comparator<ReadNotesUser> vernip = new Comparator<ReadNotesUser>() {
                    @Override
                    public int compare(ReadNotesUser o1, ReadNotesUser o2) {
                        return o1.dateTimeRedact.compareTo(o2.dateTimeRedact);
                    }
                };
                Collections.sort(notesUsersList, vernip);
                noteAdapter.dataChanged(notesUsersList, "null");
            } else if (sortNote.equals("importance")) { // если сортировать от большой важности к маленькой
                Comparator<ReadNotesUser> vernip = new Comparator<ReadNotesUser>() {
                    @Override
                    public int compare(ReadNotesUser o1, ReadNotesUser o2) {
                        // Reversed order, so the highest importance value comes first.
                        return o2.importance.compareTo(o1.importance);
                    }
                };
                Collections.sort(notesUsersList, vernip);
                noteAdapter.dataChanged(notesUsersList, "null");
            } else if (sortNote.equals("color")) { // сортировать по цвету
                Comparator<ReadNotesUser> vernip = new Comparator<ReadNotesUser>() {
                    @Override
                    public int compare(ReadNotesUser o1, ReadNotesUser o2) {
                        // Reversed natural order of colorNote. Equal colors end up next to each
                        // other and keep their earlier relative order.
                        return o2.colorNote.compareTo(o1.colorNote);
                    }
                };
                Collections.sort(notesUsersList, vernip);
                noteAdapter.dataChanged(notesUsersList, "null");
            } else if (sortNote.equals("alfavit")) { // сортировать по алфавиту
                Comparator<ReadNotesUser> vernip = new Comparator<ReadNotesUser>() {
                    @Override
                    public int compare(ReadNotesUser o1, ReadNotesUser o2) {
                        // Only the first character counts, upper-cased on both sides. For
                        // "banana", "Apple", "apricot" the keys are "B", "A", "A", so Apple and
                        // apricot keep their current order and banana goes last. Every header
                        // needs at least one character, because substring(0, 1) throws on an empty
                        // string.
                        return o1.header.substring(0, 1).toUpperCase().compareTo(o2.header.substring(0, 1).toUpperCase());
                    }
                };
                Collections.sort(notesUsersList, vernip);
                noteAdapter.dataChanged(notesUsersList, "null");
            }
        } else if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) { // если вид в списках

            // Same seven modes as for notes, applied to modelList with listAdapter receiving the
            // result.
            if (sortNote.equals("new 1") && modelList.size() != 0) { // если сортировать по новым сначала
                Comparator<ModelList> vernip = new Comparator<ModelList>() {
                    @Override
                    public int compare(ModelList o1, ModelList o2) {
                        return o2.dateTime.compareTo(o1.dateTime);
                    }
                };
                Collections.sort(modelList, vernip);
                listAdapter.dataChanged(modelList, "null");
            } else if (sortNote.equals("new 2")) { // если сортировать по старым сначала
                Comparator<ModelList> vernip = new Comparator<ModelList>() {
                    @Override
                    public int compare(ModelList o1, ModelList o2) {
                        return o1.dateTime.compareTo(o2.dateTime);
                    }
                };
                Collections.sort(modelList, vernip);
                listAdapter.dataChanged(modelList, "null");
            } else if (sortNote.equals("redact 1")) { // если сортировать от недавно изменённого
                Comparator<ModelList> vernip = new Comparator<ModelList>() {
                    @Override
                    public int compare(ModelList o1, ModelList o2) {
                        return o2.dateTimeRedact.compareTo(o1.dateTimeRedact);
                    }
                };
                Collections.sort(modelList, vernip);
                listAdapter.dataChanged(modelList, "null");
            } else if (sortNote.equals("redact 2")) { // если сортировать от давно изменённого
                Comparator<ModelList> vernip = new Comparator<ModelList>() {
                    @Override
                    public int compare(ModelList o1, ModelList o2) {
                        return o1.dateTimeRedact.compareTo(o2.dateTimeRedact);
                    }
                };
                Collections.sort(modelList, vernip);
                listAdapter.dataChanged(modelList, "null");
            } else if (sortNote.equals("importance")) { // если сортировать от большой важности к маленькой
                Comparator<ModelList> vernip = new Comparator<ModelList>() {
                    @Override
                    public int compare(ModelList o1, ModelList o2) {
                        return o2.importance.compareTo(o1.importance);
                    }
                };
                Collections.sort(modelList, vernip);
                listAdapter.dataChanged(modelList, "null");
            } else if (sortNote.equals("color")) { // сортировать по цвету
                Comparator<ModelList> vernip = new Comparator<ModelList>() {
                    @Override
                    public int compare(ModelList o1, ModelList o2) {
                        return o2.color.compareTo(o1.color);
                    }
                };
                Collections.sort(modelList, vernip);
                listAdapter.dataChanged(modelList, "null");
            } else if (sortNote.equals("alfavit")) { // сортировать по алфавиту
                Comparator<ModelList> vernip = new Comparator<ModelList>() {
                    @Override
                    public int compare(ModelList o1, ModelList o2) {
                        // Same first-letter rule applied to name; an empty name throws while
                        // sorting.
                        return o1.name.substring(0, 1).toUpperCase().compareTo(o2.name.substring(0, 1).toUpperCase());
                    }
                };
                Collections.sort(modelList, vernip);
                listAdapter.dataChanged(modelList, "null");
            }
        } else if (bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()) {
            // The drawing tab sorts listPaint with the same comparator directions and passes it to
            // adapterPaint.
            if (sortNote.equals("new 1") && listPaint.size() != 0) { // если сортировать по новым сначала
                Comparator<ModelPaint> vernip = new Comparator<ModelPaint>() {
                    @Override
                    public int compare(ModelPaint o1, ModelPaint o2) {
                        return o2.dateTime.compareTo(o1.dateTime);
                    }
                };
                Collections.sort(listPaint, vernip);
                adapterPaint.dataChanged(listPaint, "null");
            } else if (sortNote.equals("new 2") && listPaint.size() != 0) { // если сортировать по старым сначала
                Comparator<ModelPaint> vernip = new Comparator<ModelPaint>() {
                    @Override
                    public int compare(ModelPaint o1, ModelPaint o2) {
                        return o1.dateTime.compareTo(o2.dateTime);
                    }
                };
                Collections.sort(listPaint, vernip);
                adapterPaint.dataChanged(listPaint, "null");
            } else if (sortNote.equals("redact 1")) { // если сортировать от недавно изменённого
                Comparator<ModelPaint> vernip = new Comparator<ModelPaint>() {
                    @Override
                    public int compare(ModelPaint o1, ModelPaint o2) {
                        return o2.dateTimeRedact.compareTo(o1.dateTimeRedact);
                    }
                };
                Collections.sort(listPaint, vernip);
                adapterPaint.dataChanged(listPaint, "null");
            } else if (sortNote.equals("redact 2")) { // если сортировать от давно изменённого
                Comparator<ModelPaint> vernip = new Comparator<ModelPaint>() {
                    @Override
                    public int compare(ModelPaint o1, ModelPaint o2) {
                        return o1.dateTimeRedact.compareTo(o2.dateTimeRedact);
                    }
                };
                Collections.sort(listPaint, vernip);
                adapterPaint.dataChanged(listPaint, "null");
            } else if (sortNote.equals("importance")) { // если сортировать от большой важности к маленькой
                Comparator<ModelPaint> vernip = new Comparator<ModelPaint>() {
                    @Override
                    public int compare(ModelPaint o1, ModelPaint o2) {
                        return o2.importance.compareTo(o1.importance);
                    }
                };
                Collections.sort(listPaint, vernip);
                adapterPaint.dataChanged(listPaint, "null");
            }
        }
    }

    /**
     * Offers the rating dialog only when the summed list sizes reach 5 or more. Below that the
     * method does nothing, and it never checks whether a rating flag was already saved.
     */
    public void starsPlay() {
        if (notesUsersList.size() + notesUsersList.size() + listPaint.size() >= 5) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog ocenkaDialog;
            View view = LayoutInflater.from(NoteActivity.this).inflate(R.layout.model_ocenka, null);
            builder.setView(view);

            builder.setPositiveButton(R.string.dialog_positive_ocenka, null);
            builder.setNegativeButton(R.string.dialog_negative_ocenka, null);

            ocenkaDialog = builder.create();
            // show() has to run before every getButton and findViewById call below, because the
            // dialog creates its buttons and inflates its content only when shown. Called earlier,
            // those calls return null.
            ocenkaDialog.show();

            // Replacing the buttons after show() swaps out the null listeners set on the builder.
            // A tap on a standard AlertDialog button still dismisses the dialog by itself once
            // onClick returns.
            ocenkaDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.dialog_positive_ocenka), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final String appPackageName = getPackageName(); // получаем имя пакета приложения
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the market scheme. Only that case falls through to the web address.
                    try { // открываем ссылку с приложением в Google Play
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) { // если маркета нет, открываем ссылку в браузере
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                        startActivity(intent);
                    }
                    // This runs after either branch, so the flag is saved whether the store app or
                    // the browser opened.
                    new SQLiteOcenka(NoteActivity.this).onSave(String.valueOf(true));
                }
            });
            ocenkaDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.dialog_negative_ocenka), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The box is read when the button is tapped, so its last state decides what is
                    // saved, not its state when this listener was attached.
                    CheckBox checkBox = ocenkaDialog.findViewById(R.id.checkOcenka);

                    if (checkBox.isChecked()) {
                        // This saves the same value as the rating button, so ticking the box and
                        // declining is stored exactly like rating.
                        new SQLiteOcenka(NoteActivity.this).onSave(String.valueOf(true));
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // смена текста кнопки отказа при отметке флажка
            CheckBox checkBox = (CheckBox) ocenkaDialog.findViewById(R.id.checkOcenka);

            // The label follows the box both ways, so unticking restores the original decline
            // text.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (checkBox.isChecked()) {
                        ocenkaDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(R.string.dialog_ocenka_positive_dont);
                    } else {
                        ocenkaDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(R.string.dialog_negative_ocenka);
                    }
                }
            });
            // Colors are set only after show(), because getButton returns null before it. Changing
            // the label in the listener above does not reset this color.
            ocenkaDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#626e76"));
            ocenkaDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#626e76"));
        }
    }

    // загрузка темы приложения
    public void themeLoad() {
        // A switch on a String throws NullPointerException when the value is null, so
        // loadThemeProgram must return a non-null name.
        switch (sqLiteThemeProgram.loadThemeProgram()) {
            // Every case gives the four panels the same drawable; only the note background color
            // and themeMenu differ between themes.
            case "standart":
                findViewById(R.id.linearNoteMenu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.multi_calendar).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.linearMenuMultiDelete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                // parseColor reads eight hex digits as alpha plus RGB and six digits as fully
                // opaque. That makes standart, and the fallback below, the only translucent
                // backgrounds here.
                findViewById(R.id.note_background).setBackgroundColor(Color.parseColor("#20000000"));
                // themeMenu always names the theme that was actually applied, never an
                // unrecognised stored value.
                themeMenu = "standart";
                break;
            case "leaves":
                findViewById(R.id.linearNoteMenu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.multi_calendar).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.linearMenuMultiDelete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.note_background).setBackgroundColor(Color.parseColor("#ffffe8"));
                themeMenu = "leaves";
                break;
            case "mexa":
                findViewById(R.id.linearNoteMenu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.multi_calendar).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.linearMenuMultiDelete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.note_background).setBackgroundColor(Color.parseColor("#ffe1e1"));
                themeMenu = "mexa";
                break;
            case "flowers":
                findViewById(R.id.linearNoteMenu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.multi_calendar).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.linearMenuMultiDelete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.note_background).setBackgroundColor(Color.parseColor("#e1eaff"));
                themeMenu = "flowers";
                break;
            case "haki":
                findViewById(R.id.linearNoteMenu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.multi_calendar).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.linearMenuMultiDelete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.note_background).setBackgroundColor(Color.parseColor("#e1ffe9"));
                themeMenu = "haki";
                break;
            case "snowflake":
                findViewById(R.id.linearNoteMenu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.multi_calendar).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.linearMenuMultiDelete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.note_background).setBackgroundColor(Color.parseColor("#e1ffff"));
                themeMenu = "snowflake";
                break;
            case "halloween":
                findViewById(R.id.linearNoteMenu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.multi_calendar).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.linearMenuMultiDelete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.note_background).setBackgroundColor(Color.parseColor("#fff6e1"));
                themeMenu = "halloween";
                break;
            case "steampunk":
                findViewById(R.id.linearNoteMenu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.multi_calendar).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.linearMenuMultiDelete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.note_background).setBackgroundColor(Color.parseColor("#ebe3fa"));
                themeMenu = "steampunk";
                break;
            // Any name not matched above is overwritten in storage with "standart". The next load
            // then takes the standart case directly instead of landing here again.
            default:
                new SQLiteThemeProgram(NoteActivity.this).deleteThemeProgram();
                new SQLiteThemeProgram(NoteActivity.this).saveThemeProgram("standart");
                findViewById(R.id.linearNoteMenu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.multi_calendar).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.linearMenuMultiDelete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.note_background).setBackgroundColor(Color.parseColor("#20000000"));
                themeMenu = "standart";
                break;
        }
    }

    // дополнительные тосты
    @SuppressWarnings("deprecation")
    public void toast(String msg, String mode) {
        // Variables declared in the first case stay in scope for the whole switch, so later cases
        // only reassign them. Moving this case below another one stops the others from compiling.
        // A mode matching no case shows no toast at all.
        switch (mode) {
            // This case keeps whatever image the layout itself defines; every other mode replaces
            // it with its own icon.
            case "empty":
                View view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                TextView toastText = (TextView) view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                Toast toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                // A toast with a custom view through setView is deprecated. On newer Android
                // versions it is not shown while the app is in the background.
                toast.setView(view);
                toast.show();
                break;
            case "complete":
                view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                toastText = (TextView) view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                ImageView image = (ImageView) view.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_delete_menu_icon);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                break;
            case "block":
                view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                toastText = (TextView) view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                image = (ImageView) view.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_baseline_error_outline_24);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                break;
            case "autoColor":
                view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                toastText = (TextView) view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                image = (ImageView) view.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_baseline_format_color_reset_24);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                break;
            case "buy":
                view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                toastText = (TextView) view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                image = (ImageView) view.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_baseline_favorite_end_buy);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                break;
            case "category":
                view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                toastText = (TextView) view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                image = (ImageView) view.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_baseline_reply_all_24);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                break;
            case "registrationExit":
                view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                toastText = (TextView) view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                image = (ImageView) view.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_baseline_exit_to_app_24);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                break;
            case "registrationOk":
                view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                toastText = (TextView) view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                image = (ImageView) view.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_baseline_account_circle_24);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                break;
            case "checkOk":
                view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                toastText = (TextView) view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                image = (ImageView) view.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_baseline_check_24);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                break;
            case "marked_add":
                view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);

                toastText = (TextView) view.findViewById(R.id.customToastDeleteText);
                toastText.setText(msg);

                image = (ImageView) view.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_baseline_home_work_24);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                break;
        }
    }
}
