/*
 * Shows three trash collections: deleted notes, lists and drawings. Each is loaded from its own
 * trash table into its own RecyclerView, and the bottom navigation decides which one is visible
 * and which one the toolbar buttons act on. Restoring writes an item back into its live table,
 * then removes it from the trash table and the in-memory list. Permanent deletion does the same
 * without the write-back. onCreate must run loadDush before the note RecyclerView gets its layout
 * manager, and themeLoad before any item dialog can open, because those dialogs paint their
 * background from color_style.
 */
package ru.midenix.vitser.note;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DeleteActivity extends AppCompatActivity implements View.OnClickListener, DeleteAdapter.OnNoteListenerDelete, ListDeleteAdapter.OnListDeleteListener, AdapterPaintDelete.OnPaintListener {

    /**
     * Set to "null" in onCreate and to "one" by every single-item and bulk restore handler for
     * notes, lists and drawings.
     */
    String recovery;
     /**
      * Hex colour string chosen by themeLoad, the same value painted on delete_background. The
      * three item dialogs pass it to Color.parseColor, so it must be set before any of them opens.
      */
     String color_style;
    /**
     * Trash drawings backing adapterPaintDelete, loaded in loadDeletePaint. Every removal from
     * this list is paired with a notify call on that adapter so the grid stays in step.
     */
    List<ModelPaint> listPaint;
    /**
     * Trash notes read from sqLiteDelete in loadNote. The position passed to onNoteClick indexes
     * this list, and bulk restore walks it from index 0 to size minus one.
     */
    List<ReadNotesUser> deleteList;
    /**
     * Created in loadNote only when the note trash is non-empty, so it stays null for an empty
     * trash. The bulk handlers reach it only after their size check has passed.
     */
    DeleteAdapter deleteAdapter;
    /**
     * Trash lists backing listDeleteAdapter. Each entry carries its own inner item list, which is
     * turned into JSON with Gson when the entry is restored.
     */
    List<ModelList> modelList;
    RecyclerView recyclerDrawing;
    /**
     * Shared instance for the side menu and placeholder animations. The bottom-navigation listener
     * creates fresh instances for each transition instead.
     */
    Animation animation;
    RecyclerView recyclerList;
    ImageView imageFoolDelete,imageRecovery;
    LinearLayout linearDeleteNote;
    RecyclerView recyclerDelete;
    /**
     * Name of the active theme, set by themeLoad from storage or directly by the theme picker.
     * onClick compares it to choose a text colour, so it must be non-null before the first click.
     */
    String themeMenu;
    ListDeleteAdapter listDeleteAdapter;
    AdapterPaintDelete adapterPaintDelete;
    SQLiteDelete sqLiteDelete;
    SQLiteThemeProgram sqLiteThemeProgram;
    BottomNavigationView bottomNavigationView;
    /**
     * Layout manager for the note trash only, picked by loadDush from the stored column setting.
     * The list and drawing grids always get their own two-column managers in onCreate.
     */
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    SQLiteDash sqLiteDash;

    /**
     * Back first closes the side menu if it is showing. Otherwise it opens NoteActivity with the
     * email and password extras this activity was started with, finishes, applies the fade
     * transition and then delegates to the superclass.
     */
    @Override
    public void onBackPressed() {

        if (findViewById(R.id.relativeMenuBar).isShown()){closeMenu("0");}
        else {
            Intent intent = new Intent(DeleteActivity.this,NoteActivity.class);
            intent.putExtra("email",getIntent().getStringExtra("email"));
            intent.putExtra("password",getIntent().getStringExtra("password"));
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.alpha_open,R.anim.alpha_closed);
            // The superclass handler runs after finish() has already been called, so the activity
            // is finishing by the time default back handling sees it.
            super.onBackPressed();}


    }
    /**
     * Makes the side menu bar and the dimmed background behind it visible before starting their
     * animations, so each animation runs on a shown view. closeMenu("0") reverses both steps.
     */
    public void openMenu(){
        findViewById(R.id.relativeMenuBar).setVisibility(View.VISIBLE);
        animation.animationsView(DeleteActivity.this,(LinearLayout) findViewById(R.id.relativeMenuBar), "come_from_the_left",300);
        findViewById(R.id.background_menu_note).setVisibility(View.VISIBLE);
        animation.animationsView(DeleteActivity.this,(RelativeLayout) findViewById(R.id.background_menu_note), "alpha_open",300);}

    /**
     * Only the argument "0" hides the menu and its background. Any other value, including the "1"
     * the navigation entries pass, leaves both as they are, so the menu stays on screen while a
     * delayed activity switch runs.
     */
    public void closeMenu(String stringClick){
        if (stringClick.equals("0")){
        // Each view is set INVISIBLE first and its exit animation is started afterwards, mirroring
        // the order openMenu uses.
        findViewById(R.id.relativeMenuBar).setVisibility(View.INVISIBLE);
        animation.animationsView(DeleteActivity.this,(LinearLayout) findViewById(R.id.relativeMenuBar), "move_left",300);
        findViewById(R.id.background_menu_note).setVisibility(View.INVISIBLE);
        animation.animationsView(DeleteActivity.this,(RelativeLayout) findViewById(R.id.background_menu_note), "alpha_closed",300);
        }
        else if(stringClick.equals("1")) {
            //Ничего не делает
        }

    }
    /**
     * Handles the restore-all, empty-trash and menu buttons. For the two bulk buttons, three
     * separate tab checks run in turn and the checked tab's block acts on its own list. When that
     * list is empty, an "empty" toast is shown instead of a confirmation dialog.
     */
    public void onClick(View view) {
        TextView title=new TextView(DeleteActivity.this);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        // The single | evaluates every comparison before combining them. themeMenu must already
        // hold a value, which themeLoad sets during onCreate.
        if (themeMenu.equals("snowflake")|themeMenu.equals("haki")|themeMenu.equals("flowers")|themeMenu.equals("leaves")|themeMenu.equals("halloween")|themeMenu.equals("steampunk")|themeMenu.equals("mexa")){title.setTextColor(Color.parseColor("#626e76"));}
        else{title.setTextColor(Color.parseColor("#FFFFFFFF"));}

        switch (view.getId()) {

            // Restore-all. After confirmation, every trash item of the current tab is written back
            // to its live table, then the in-memory list and the trash table are both emptied and
            // the placeholder replaces the grid.
            case R.id.foolRecovery:
                if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()){
                if (deleteList.size() == 0) {toastDeleteAct(getResources().getString(R.string.toast_fool_delete_message),"empty");}
                else {
                    //Востановления всех заметок
                    AlertDialog.Builder builder = new AlertDialog.Builder(DeleteActivity.this);
                    // Uses the shared dialog layout for the icon, title and message. Its own
                    // proceed and cancel views are hidden below, so only the AlertDialog's
                    // positive and negative buttons remain.
                    View viewDialog=LayoutInflater.from(DeleteActivity.this).inflate(R.layout.model_dialog_menu,null);
                    builder.setView(viewDialog);
                    TextView textText=viewDialog.findViewById(R.id.menu_text);TextView textTextMessage=viewDialog.findViewById(R.id.menu_text_message);ImageView imageView=viewDialog.findViewById(R.id.menu_icon);
                    imageView.setImageResource(R.drawable.ic__replay_restore); textText.setText(R.string.alert_recovery_title);textTextMessage.setText(R.string.alert_foolrecovery_message);
                    viewDialog.findViewById(R.id.menu_proceed).setVisibility(View.GONE);viewDialog.findViewById(R.id.menu_cancel).setVisibility(View.GONE);
                    builder.setPositiveButton(R.string.alert_recovery_positive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            recovery ="one";
                            SQLiteNote sqLiteNote = new SQLiteNote(DeleteActivity.this);
                            // Each trash note is re-saved with all of its stored fields, with null
                            // in the twelfth argument as in the single-note restore. Example:
                            // three trashed notes give saveNote calls for indices 0, 1 and 2.
                            for (int n = 0; n <= deleteList.size() - 1; n = n + 1) {sqLiteNote.saveNote(deleteList.get(n).id,deleteList.get(n).email, deleteList.get(n).header, deleteList.get(n).description, deleteList.get(n).importance, deleteList.get(n).dateTime, deleteList.get(n).dateTimeRedact, deleteList.get(n).colorNote, deleteList.get(n).themeNote, deleteList.get(n).sizeTextNote, deleteList.get(n).category,null, deleteList.get(n).photo);}
                            // The list and the trash table are cleared only after the loop has
                            // finished, because the loop reads every note from this list.
                            deleteList.clear();
                            sqLiteDelete.clearNoteDelete();
                            toastDeleteAct(getResources().getString(R.string.snackbar_foolrecovery),"foolrecovery");
                            // The whole data set changed at once, so a full refresh is used rather
                            // than per-item removal notices.
                            deleteAdapter.notifyDataSetChanged();
                            // The list was just cleared, so this test always passes here and the
                            // placeholder animates in while the note grid is hidden.
                            if (deleteList.size() == 0) {
                                linearDeleteNote.setVisibility(View.VISIBLE);
                                animation.animationsView(DeleteActivity.this, linearDeleteNote, "opens", 450);
                                recyclerDelete.setVisibility(View.INVISIBLE);}
                            dialogInterface.dismiss();

                        }
                    });

                    builder.setNegativeButton(R.string.alert_remove_positive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    AlertDialog alertDialog=builder.create();
                    alertDialog.show();
                    // getButton returns the dialog's buttons only after show(), which is why the
                    // button text colour is applied after the dialog is displayed.
                    Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    nbutton.setTextColor(Color.parseColor("#626e76"));
                    Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    pbutton.setTextColor(Color.parseColor("#626e76"));
                }}
                // Same restore-all flow for the list tab. Its confirmation message and success
                // toast come from the list-specific strings.
                if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()){
                    if(modelList.size()==0){toastDeleteAct(getResources().getString(R.string.toast_fool_delete_message),"empty");}
                    else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DeleteActivity.this);
                        title.setText(R.string.alert_recovery_title);
                        View dialogView= LayoutInflater.from(this).inflate(R.layout.model_dialog_menu, null, false);
                        builder.setView(dialogView);
                        TextView textText=dialogView.findViewById(R.id.menu_text);
                        TextView textTextMessage=dialogView.findViewById(R.id.menu_text_message);
                        ImageView imageView=dialogView.findViewById(R.id.menu_icon);
                        imageView.setImageResource(R.drawable.ic__replay_restore);
                        textText.setText(R.string.alert_recovery_title);
                        textTextMessage.setText(R.string.all_recovery_list);
                        dialogView.findViewById(R.id.menu_proceed).setVisibility(View.GONE);
                        dialogView.findViewById(R.id.menu_cancel).setVisibility(View.GONE);
                        builder.setPositiveButton(R.string.alert_recovery_positive, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                recovery="one";
                                Gson gson=new Gson();
                                // Each trashed list is saved with its timestamps, name, colour and
                                // importance, null in the sixth argument, and its items serialized
                                // by Gson. Example: two trashed lists give two saveList calls,
                                // each with its own JSON string.
                                for (int i2=0;i2<=modelList.size()-1;i2=i2+1){ new SQLiteList(DeleteActivity.this).saveList(modelList.get(i2).dateTime,modelList.get(i2).dateTimeRedact, modelList.get(i2).name, modelList.get(i2).color, modelList.get(i2).importance, null,gson.toJson(modelList.get(i2).list));}

                                modelList.clear();
                                // The whole list trash table is dropped in one call after every
                                // entry has been re-saved.
                                new SQLiteListDelete(DeleteActivity.this).deleteListAll();
                                toastDeleteAct(getString(R.string.list_rec_toast),"foolrecovery");
                                listDeleteAdapter.notifyDataSetChanged();
                                    if (modelList.size() == 0) {
                                        linearDeleteNote.setVisibility(View.VISIBLE);
                                        animation.animationsView(DeleteActivity.this, linearDeleteNote, "opens", 450);
                                        recyclerList.setVisibility(View.INVISIBLE);}
                                dialogInterface.dismiss();
                            }
                        }); builder.setNegativeButton(R.string.alert_remove_positive, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        AlertDialog alertDialog=builder.create();
                        alertDialog.show();
                        Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        nbutton.setTextColor(Color.parseColor("#626e76"));
                        Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        pbutton.setTextColor(Color.parseColor("#626e76"));
                    }
                }
                // Restore-all for drawings. Each drawing goes back with its stored bitmap string,
                // both timestamps, its name and its importance.
                if (bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()){
                    if(listPaint.size()==0){toastDeleteAct(getResources().getString(R.string.toast_fool_delete_message),"empty");}
                    else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DeleteActivity.this);
                        View dialogView= LayoutInflater.from(DeleteActivity.this).inflate(R.layout.model_dialog_menu, null);
                        builder.setView(dialogView);
                        TextView textview = dialogView.findViewById(R.id.menu_text);
                        TextView textTextMessage = dialogView.findViewById(R.id.menu_text_message);
                        textview.setText(R.string.alert_recovery_title);
                        textTextMessage.setText(R.string.rec_add_draw);
                        ImageView imageView = dialogView.findViewById(R.id.menu_icon);
                        imageView.setImageResource(R.drawable.ic__replay_restore);
                        dialogView.findViewById(R.id.menu_proceed).setVisibility(View.GONE);
                        dialogView.findViewById(R.id.menu_cancel).setVisibility(View.GONE);
                        builder.setPositiveButton(R.string.alert_recovery_positive, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                recovery = "one";
                                // The loop has no braces, so only the savePaint call repeats; a
                                // new SQLitePaint is constructed on each iteration.
                                for (int i2=0;i2<=listPaint.size()-1;i2=i2+1)
                                    new SQLitePaint(DeleteActivity.this).savePaint(listPaint.get(i2).bitmap,listPaint.get(i2).dateTime,listPaint.get(i2).dateTimeRedact,listPaint.get(i2).name,listPaint.get(i2).importance);
                                listPaint.clear();
                                // The drawing trash table is cleared only after all drawings are
                                // saved, so nothing is read from a table that is already empty.
                                new SQLitePaintDelete(DeleteActivity.this).clearPaint();
                                toastDeleteAct(getString(R.string.draw_rec_ok),"foolrecovery");
                                adapterPaintDelete.notifyDataSetChanged();
                    if (listPaint.size() == 0) {
                        linearDeleteNote.setVisibility(View.VISIBLE);
                        animation.animationsView(DeleteActivity.this,linearDeleteNote, "opens", 450);
                        recyclerDrawing.setVisibility(View.INVISIBLE);}
                    dialogInterface.dismiss();
                }});
                        builder.setNegativeButton(R.string.alert_remove_positive, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        AlertDialog alertDialog=builder.create();
                        alertDialog.show();
                        Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        nbutton.setTextColor(Color.parseColor("#626e76"));
                        Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        pbutton.setTextColor(Color.parseColor("#626e76"));
                    }
                }

                break;
            // Empty-trash. It uses the same per-tab structure as restore-all, but the confirm
            // handler only clears the in-memory list and the trash table, so the items are removed
            // without being copied anywhere.
            case R.id.foolDelete:
                if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()){
                    if (deleteList.size() == 0) {toastDeleteAct(getResources().getString(R.string.toast_fool_delete_message),"empty");}
                    else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DeleteActivity.this);
                        View dialogView= LayoutInflater.from(DeleteActivity.this).inflate(R.layout.model_dialog_menu, null,false);
                        builder.setView(dialogView);
                        TextView textText=dialogView.findViewById(R.id.menu_text);
                        TextView textMessageView=dialogView.findViewById(R.id.menu_text_message);
                        textText.setText(R.string.alert_delete_korzina_title);
                        textMessageView.setText(R.string.alert_delete_korzina_message);
                        dialogView.findViewById(R.id.menu_proceed).setVisibility(View.GONE);
                        dialogView.findViewById(R.id.menu_cancel).setVisibility(View.GONE);
                        // On confirmation the note grid is emptied and hidden, and the placeholder
                        // animates in without a further size check, because the list is known to
                        // be empty.
                        builder.setPositiveButton(R.string.alert_clear_title, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteList.clear();
                                sqLiteDelete.clearNoteDelete();
                                deleteAdapter.notifyDataSetChanged();
                                linearDeleteNote.setVisibility(View.VISIBLE);
                                animation.animationsView(DeleteActivity.this, linearDeleteNote, "opens", 450);
                                recyclerDelete.setVisibility(View.INVISIBLE);
                                toastDeleteAct(getResources().getString(R.string.snackbar_deletefool_ok), "empty");
                            }}); builder.setNegativeButton(R.string.alert_remove_positive, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();}});
                        AlertDialog alertDialog=builder.create();
                        alertDialog.show();
                        Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        nbutton.setTextColor(Color.parseColor("#626e76"));
                        Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        pbutton.setTextColor(Color.parseColor("#626e76"));
                    }}
                // Same empty-trash flow for lists, using the list trash table's deleteListAll.
                if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()){
                    if (modelList.size()==0){toastDeleteAct(getResources().getString(R.string.toast_fool_delete_message),"empty");}
                    else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(DeleteActivity.this);
                        View dialogView= LayoutInflater.from(this).inflate(R.layout.model_dialog_menu, null,false);
                        builder.setView(dialogView);
                        TextView textText=dialogView.findViewById(R.id.menu_text);
                        TextView textMessageView=dialogView.findViewById(R.id.menu_text_message);
                        textText.setText(R.string.alert_delete_korzina_title);
                        textMessageView.setText(R.string.alert_delete_korzina_message);
                        dialogView.findViewById(R.id.menu_proceed).setVisibility(View.GONE);
                        dialogView.findViewById(R.id.menu_cancel).setVisibility(View.GONE);
                        builder.setPositiveButton(R.string.alert_clear_title, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                modelList.clear();
                                new SQLiteListDelete(DeleteActivity.this).deleteListAll();
                                listDeleteAdapter.notifyDataSetChanged();
                                linearDeleteNote.setVisibility(View.VISIBLE);
                                animation.animationsView(DeleteActivity.this, linearDeleteNote, "opens", 450);
                                recyclerList.setVisibility(View.INVISIBLE);
                                toastDeleteAct(getResources().getString(R.string.snackbar_deletefool_ok), "empty");}});
                        builder.setNegativeButton(R.string.alert_remove_positive, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();}});
                        AlertDialog alertDialog=builder.create();
                        alertDialog.show();
                        Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        nbutton.setTextColor(Color.parseColor("#626e76"));
                        Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        pbutton.setTextColor(Color.parseColor("#626e76"));
                    }
                }
                // Same empty-trash flow for drawings, using the drawing trash table's clearPaint.
                if (bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()){
                    if (listPaint.size()==0){ toastDeleteAct(getResources().getString(R.string.toast_fool_delete_message),"empty");}
                   else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(DeleteActivity.this);
                        View dialogView=LayoutInflater.from(DeleteActivity.this).inflate(R.layout.model_dialog_menu, null);
                        builder.setView(dialogView);
                        TextView textView=dialogView.findViewById(R.id.menu_text);
                        TextView textTextMessage=dialogView.findViewById(R.id.menu_text_message);
                        textView.setText(R.string.alert_delete_korzina_title);
                        textTextMessage.setText(R.string.alert_delete_korzina_message);
                        dialogView.findViewById(R.id.menu_proceed).setVisibility(View.GONE);
                        dialogView.findViewById(R.id.menu_cancel).setVisibility(View.GONE);
                        builder.setPositiveButton(R.string.alert_clear_title, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listPaint.clear();
                                new SQLitePaintDelete(DeleteActivity.this).clearPaint();
                                adapterPaintDelete.notifyDataSetChanged();
                                linearDeleteNote.setVisibility(View.VISIBLE);
                                animation.animationsView(DeleteActivity.this, linearDeleteNote, "opens", 450);
                                recyclerDrawing.setVisibility(View.INVISIBLE);
                                toastDeleteAct(getResources().getString(R.string.snackbar_deletefool_ok), "empty");
                            }
                        });builder.setNegativeButton(R.string.alert_remove_positive, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss(); }});
                        AlertDialog alertDialog=builder.create();
                        alertDialog.show();
                        Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        nbutton.setTextColor(Color.parseColor("#626e76"));
                        Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        pbutton.setTextColor(Color.parseColor("#626e76"));
                    }
                }
                break;
            // The menu button toggles the side menu. On every press, whether it opened or closed
            // the menu, it also refreshes the account header and both counters and rebinds every
            // menu entry's click handler.
            case R.id.imageMenuNote:

                if (findViewById(R.id.relativeMenuBar).isShown()){ closeMenu("0");}
                else {  openMenu();
                // A tap on the dimmed background closes the menu. This listener is installed again
                // each time the menu opens.
                findViewById(R.id.background_menu_note).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { closeMenu("0"); } });}

                // Only the first account row is read, so loadAccount must return at least one row:
                // get(0) on an empty list throws. A valid email shows the address with the
                // connected icons; anything else shows the offline icons.
                List<ReadAccount>accountList=new SQLiteAccount(DeleteActivity.this).loadAccount();
                if (isValidEmail(accountList.get(0).email)) {
                    ((TextView) findViewById(R.id.text_account)).setText(accountList.get(0).email);
                    ((ImageView) findViewById(R.id.cloud_account_picture)).setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud_ok));
                    ((ImageView) findViewById(R.id.label_01)).setImageResource(R.drawable.ic_baseline_account_circle_24);
                }
                else{
                    ((ImageView) findViewById(R.id.cloud_account_picture)).setImageDrawable(getResources().getDrawable(R.drawable.ic_cloud_off_picture));
                    ((ImageView) findViewById(R.id.label_01)).setImageResource(R.drawable.ic_not_account);
                }

                // The internet view is hidden only while a network is connected or connecting.
                // Nothing in this handler shows it again when offline.
                if (isOnline()) {

                        findViewById(R.id.internet).setVisibility(View.GONE);

                }

                // The account entry opens NoteActivity with an extra "click" value alongside the
                // forwarded email and password.
                findViewById(R.id.account).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(DeleteActivity.this,NoteActivity.class);
                        intent.putExtra("email",getIntent().getStringExtra("email"));
                        intent.putExtra("password",getIntent().getStringExtra("password"));
                        intent.putExtra("click","click");
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.alpha_open,R.anim.alpha_closed);
                        
                    }
                });

                new SQLiteCalendar(DeleteActivity.this);
                SQLiteNote sqLiteNote=new SQLiteNote(DeleteActivity.this);
                new SQLiteNotification(DeleteActivity.this);
                TextView textNumber=findViewById(R.id.numberListDeleteNote);
                TextView textCount=findViewById(R.id.numberNote);
                // The trash counter adds up the three trash tables, and the line below adds up the
                // three live tables. Example: 2 deleted notes, 1 deleted list and 0 deleted
                // drawings display "3". Both counts are reloaded from the databases on every menu
                // press.
                textNumber.setText(Integer.toString(sqLiteDelete.loadNoteDelete().size()+new SQLiteListDelete(DeleteActivity.this).loadList().size()+new SQLitePaintDelete(DeleteActivity.this).loadPaint().size()));
                textCount.setText(Integer.toString((sqLiteNote.loadNote().size()+new SQLiteList(DeleteActivity.this).loadList().size()+new SQLitePaint(DeleteActivity.this).loadPaint().size())));

                findViewById(R.id.relativeNote).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        
                        // closeMenu("1") leaves the menu in place. The switch to NoteActivity is
                        // posted 107 ms later on a Handler bound to the current thread's looper.
                        Handler handler=new Handler();
                        closeMenu("1");
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent=new Intent(DeleteActivity.this,NoteActivity.class);
                                intent.putExtra("email",getIntent().getStringExtra("email"));
                                intent.putExtra("password",getIntent().getStringExtra("password"));
                                startActivity(intent);
                                finish();
                                overridePendingTransition(R.anim.alpha_open,R.anim.alpha_closed);

                            }
                        },107);
                    }
                });
                // The trash entry points at this screen, so selecting it only closes the menu.
                findViewById(R.id.relativeDeleteNote).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeMenu("0");
                    }
                });
                // Options entry. It uses the same 107 ms delayed switch, but starts
                // OptionsActivity and applies the transition before finish() rather than after.
                findViewById(R.id.imageOptionNote).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Handler handler=new Handler();
                        closeMenu("1");
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                        Intent intent=new Intent(DeleteActivity.this,OptionsActivity.class);
                        intent.putExtra("email",getIntent().getStringExtra("email"));
                        intent.putExtra("password",getIntent().getStringExtra("password"));
                        startActivity(intent);
                                overridePendingTransition(R.anim.alpha_open,R.anim.alpha_closed);
                        finish();
                            }
                        },107);
                    }
                });
                // Theme picker. Each colour button maps to one theme name: white to "standart",
                // yellow to "leaves", red to "mexa", blue to "flowers", green to "haki", sereneviy
                // to "snowflake", orange to "halloween" and fiolet to "steampunk".
                findViewById(R.id.imageFoneProgram).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DeleteActivity.this);
                        View dialogView= LayoutInflater.from(DeleteActivity.this).inflate(R.layout.color_theme, null);
                        builder.setView(dialogView);
                        AlertDialog alertDialog=builder.create();
                        alertDialog.show();
                        // These lookups go through the shown dialog, so they must stay after
                        // show().
                        alertDialog.findViewById(R.id.menu_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.findViewById(R.id.white_theme).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                themeMenu = "standart";
                                // The stored theme is deleted before the new name is saved. The
                                // dialog is then dismissed and themeLoad reads the stored value
                                // back to repaint the screen and reset color_style.
                                new SQLiteThemeProgram(DeleteActivity.this).deleteThemeProgram();
                                new SQLiteThemeProgram(DeleteActivity.this).saveThemeProgram("standart");
                                alertDialog.dismiss();
                                themeLoad();
                            }
                        });
                        alertDialog.findViewById(R.id.yellow_theme).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                themeMenu="leaves";
                                new SQLiteThemeProgram(DeleteActivity.this).deleteThemeProgram();
                                new SQLiteThemeProgram(DeleteActivity.this).saveThemeProgram("leaves");
                                alertDialog.dismiss();
                                themeLoad();
                            }
                        });
                        alertDialog.findViewById(R.id.red_theme).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                themeMenu="mexa";
                                new SQLiteThemeProgram(DeleteActivity.this).deleteThemeProgram();
                                new SQLiteThemeProgram(DeleteActivity.this).saveThemeProgram("mexa");
                                alertDialog.dismiss();
                                themeLoad();
                            }
                        });
                        alertDialog.findViewById(R.id.blue_theme).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                themeMenu="flowers";
                                new SQLiteThemeProgram(DeleteActivity.this).deleteThemeProgram();
                                new SQLiteThemeProgram(DeleteActivity.this).saveThemeProgram("flowers");
                                alertDialog.dismiss();
                                themeLoad();
                            }
                        });
                        alertDialog.findViewById(R.id.green_theme).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                themeMenu="haki";
                                new SQLiteThemeProgram(DeleteActivity.this).deleteThemeProgram();
                                new SQLiteThemeProgram(DeleteActivity.this).saveThemeProgram("haki");
                                alertDialog.dismiss();
                                themeLoad();
                            }
                        });
                        alertDialog.findViewById(R.id.sereneviy_theme).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                themeMenu="snowflake";
                                new SQLiteThemeProgram(DeleteActivity.this).deleteThemeProgram();
                                new SQLiteThemeProgram(DeleteActivity.this).saveThemeProgram("snowflake");
                                alertDialog.dismiss();
                                themeLoad();
                            }
                        });
                        alertDialog.findViewById(R.id.orange_theme).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                themeMenu="halloween";
                                new SQLiteThemeProgram(DeleteActivity.this).deleteThemeProgram();
                                new SQLiteThemeProgram(DeleteActivity.this).saveThemeProgram("halloween");
                                alertDialog.dismiss();
                                themeLoad();
                            }
                        });
                        alertDialog.findViewById(R.id.fiolet_theme).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                themeMenu="steampunk";
                                new SQLiteThemeProgram(DeleteActivity.this).deleteThemeProgram();
                                new SQLiteThemeProgram(DeleteActivity.this).saveThemeProgram("steampunk");
                                alertDialog.dismiss();
                                themeLoad();
                            }
                        });
                    }
                }); break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. loadDush must create the note layout manager before setLayoutManager
        // uses it. themeLoad must set themeMenu and color_style before any click or item dialog
        // can read them, and the three load methods attach adapters once the layout managers are
        // in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete);

        // Starts as an empty list so modelList is never null before loadDeleteList replaces it
        // with the stored trash lists.
        modelList=new ArrayList<>();
        recyclerList=findViewById(R.id.recycleList);
        recyclerDrawing =findViewById(R.id.recycleDrawing);
        bottomNavigationView=findViewById(R.id.bottom_menu);
        sqLiteDash= new SQLiteDash(this);
        recyclerDelete = findViewById(R.id.recyclerDelete);
        imageFoolDelete = findViewById(R.id.foolDelete);
        imageRecovery=findViewById(R.id.foolRecovery);
        linearDeleteNote=findViewById(R.id.linearDeleteNot);
        imageFoolDelete.setOnClickListener(DeleteActivity.this);
        findViewById(R.id.imageMenuNote).setOnClickListener(DeleteActivity.this);
        sqLiteThemeProgram=new SQLiteThemeProgram(DeleteActivity.this);
        sqLiteDelete=new SQLiteDelete(DeleteActivity.this);
        imageRecovery.setOnClickListener(DeleteActivity.this);
        // Sets staggeredGridLayoutManager from the stored column setting; the next two lines
        // depend on it.
        loadDush();
        recyclerDelete.setItemAnimator(new DefaultItemAnimator());
        recyclerDelete.setLayoutManager(staggeredGridLayoutManager);
        recyclerList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerDrawing.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Created before the load methods and before any handler can fire, since every placeholder
        // transition uses this instance.
        animation= new  Animation();
        themeLoad();
        loadNote();
        loadDeleteList();
        loadDeletePaint();
        // Marks that nothing has been restored yet in this session of the screen.
        recovery = "null";
        findViewById(R.id.picture_delete).setBackgroundResource(R.drawable.ic_delete_menu_icon);

        initializateBottomMenu();
        initializateCheckAds();

    }

     /**
      * Hides the calendar tab and installs the tab listener. Tabs are treated as ordered note,
      * list, drawing. Moving to an earlier tab slides the old view out with "move_right" and the
      * new one in with "come_from_the_left". Moving to a later tab uses "move_left" and
      * "come_from_the_right".
      */
     public void initializateBottomMenu(){
        bottomNavigationView.getMenu().findItem(R.id.nav_calendar).setVisible(false);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
             @Override
             public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                 // Inside this callback the previously selected item is still the checked one, so
                 // each isChecked test identifies the tab being left, not the tab being entered.
                 int id=item.getItemId();
                 switch (id){
                     case R.id.nav_note:
                         // The note trash is empty, so the placeholder takes the grid's place. If
                         // the old tab was already showing the placeholder, it slides out, and a
                         // Runnable posted 350 ms later slides the same view back in from the
                         // other side.
                         if (deleteList.size()==0){
                             if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()){
                                 if (recyclerList.getVisibility()==View.VISIBLE){
                                     Animation animation1=new Animation();
                                     animation1.animationsView(DeleteActivity.this,recyclerList,"move_right",350);
                                     Animation animation2=new Animation();
                                     animation2.animationsView(DeleteActivity.this,linearDeleteNote,"come_from_the_left",350);}
                                 else{
                                     Animation animation1=new Animation();
                                     animation1.animationsView(DeleteActivity.this,linearDeleteNote,"move_right",350);
                                      Handler handler=new Handler();
                                      handler.postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              Animation animation2=new Animation();
                                              animation2.animationsView(DeleteActivity.this,linearDeleteNote,"come_from_the_left",350);
                                          }
                                      },350);
                                 }}if (bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()){
                                 if (recyclerDrawing.getVisibility()==View.VISIBLE){
                                     Animation animation1=new Animation();
                                     animation1.animationsView(DeleteActivity.this,recyclerDrawing,"move_right",350);
                                     Animation animation2=new Animation();
                                     animation2.animationsView(DeleteActivity.this,linearDeleteNote,"come_from_the_left",350);}
                                 else{
                                     Animation animation1=new Animation();
                                     animation1.animationsView(DeleteActivity.this,linearDeleteNote,"move_right",350);
                                     Handler handler=new Handler();
                                     handler.postDelayed(new Runnable() {
                                         @Override
                                         public void run() {
                                             Animation animation2=new Animation();
                                             animation2.animationsView(DeleteActivity.this,linearDeleteNote,"come_from_the_left",350);
                                         }
                                     },350);
                                 }}
                             // The final visibility is applied after the animations start.
                             // Re-selecting the already-checked note tab skips both animation
                             // blocks and only applies these states.
                             recyclerDelete.setVisibility(View.INVISIBLE);
                             linearDeleteNote.setVisibility(View.VISIBLE);
                             bottomNavigationView.getMenu().findItem(R.id.nav_note).setChecked(true);
                         }
                         else{
                         // The note trash has items, so the note grid slides in from the left,
                         // replacing whatever the old tab showed: its own grid or the placeholder.
                         if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()){
                             if (recyclerList.getVisibility()==View.VISIBLE){
                             Animation animation1=new Animation();
                             animation1.animationsView(DeleteActivity.this,recyclerList,"move_right",350);
                             Animation animation2=new Animation();
                             animation2.animationsView(DeleteActivity.this,recyclerDelete,"come_from_the_left",350);}
                             else{
                                 Animation animation1=new Animation();
                                 animation1.animationsView(DeleteActivity.this,linearDeleteNote,"move_right",350);
                                 Animation animation2=new Animation();
                                 animation2.animationsView(DeleteActivity.this,recyclerDelete,"come_from_the_left",350);
                             }
                         }
                             if (bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()){
                                 if (recyclerDrawing.getVisibility()==View.VISIBLE){
                                     Animation animation1=new Animation();
                                     animation1.animationsView(DeleteActivity.this,recyclerDrawing,"move_right",350);
                                         Animation animation2=new Animation();
                                     animation2.animationsView(DeleteActivity.this,recyclerDelete,"come_from_the_left",350);}
                                 else{
                                     Animation animation1=new Animation();
                                     animation1.animationsView(DeleteActivity.this,linearDeleteNote,"move_right",350);
                                     Animation animation2=new Animation();
                                     animation2.animationsView(DeleteActivity.this,recyclerDelete,"come_from_the_left",350);
                                 }}
                             recyclerDelete.setVisibility(View.VISIBLE);
                             linearDeleteNote.setVisibility(View.INVISIBLE);
                             bottomNavigationView.getMenu().findItem(R.id.nav_note).setChecked(true);
                     }
                         // Whichever branch ran, the other two grids end up hidden.
                         recyclerList.setVisibility(View.INVISIBLE);
                         recyclerDrawing.setVisibility(View.INVISIBLE);break;
                     // The list tab sits between the other two. Leaving notes slides content left,
                     // leaving drawings slides it right, and an empty list trash shows the
                     // placeholder as for notes.
                     case R.id.nav_list:
                         if (modelList.size()==0){
                             if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()){
                                 if (recyclerDelete.getVisibility()==View.VISIBLE){
                                     Animation animation1=new Animation();
                                     animation1.animationsView(DeleteActivity.this,recyclerDelete,"move_left",350);
                                     Animation animation2=new Animation();
                                     animation2.animationsView(DeleteActivity.this,linearDeleteNote,"come_from_the_right",350);}
                                 else{
                                     Animation animation1=new Animation();
                                     animation1.animationsView(DeleteActivity.this,linearDeleteNote,"move_left",350);
                                     Handler handler=new Handler();
                                     handler.postDelayed(new Runnable() {
                                         @Override
                                         public void run() {
                                             Animation animation2=new Animation();
                                             animation2.animationsView(DeleteActivity.this,linearDeleteNote,"come_from_the_right",350);
                                         }
                                     },350);
                                 }}if (bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()){
                                 if (recyclerDrawing.getVisibility()==View.VISIBLE){
                                     Animation animation1=new Animation();
                                     animation1.animationsView(DeleteActivity.this,recyclerDrawing,"move_right",350);
                                     Animation animation2=new Animation();
                                     animation2.animationsView(DeleteActivity.this,linearDeleteNote,"come_from_the_left",350);}
                                 else{
                                     Animation animation1=new Animation();
                                     animation1.animationsView(DeleteActivity.this,linearDeleteNote,"move_right",350);
                                     Handler handler=new Handler();
                                     handler.postDelayed(new Runnable() {
                                         @Override
                                         public void run() {
                                             Animation animation2=new Animation();
                                             animation2.animationsView(DeleteActivity.this,linearDeleteNote,"come_from_the_left",350);
                                         }
                                     },350);
                                 }}
                             recyclerList.setVisibility(View.INVISIBLE);
                             linearDeleteNote.setVisibility(View.VISIBLE);
                             bottomNavigationView.getMenu().findItem(R.id.nav_list).setChecked(true);
                         }
                         else {
                         if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {
                             if (recyclerDelete.getVisibility() == View.VISIBLE) {
                                 Animation animation1 = new Animation();
                                 animation1.animationsView(DeleteActivity.this, recyclerDelete, "move_left", 350);
                                 Animation animation2 = new Animation();
                                 animation2.animationsView(DeleteActivity.this, recyclerList, "come_from_the_right", 350);
                             } else {
                                 Animation animation1 = new Animation();
                                 animation1.animationsView(DeleteActivity.this, linearDeleteNote, "move_left", 350);
                                 Animation animation2 = new Animation();
                                 animation2.animationsView(DeleteActivity.this, recyclerList, "come_from_the_right", 350);
                             }
                         }
                             if (bottomNavigationView.getMenu().findItem(R.id.nav_drawing).isChecked()) {
                             if (recyclerDrawing.getVisibility() == View.VISIBLE) {
                                 Animation animation1 = new Animation();
                                 animation1.animationsView(DeleteActivity.this, recyclerDrawing, "move_right", 350);
                                  Animation animation2 = new Animation();
                                 animation2.animationsView(DeleteActivity.this, recyclerList, "come_from_the_left", 350);}
                                         else {
                                 Animation animation1 = new Animation();
                                 animation1.animationsView(DeleteActivity.this, linearDeleteNote, "move_right", 350);
                                 Animation animation2 = new Animation();
                                 animation2.animationsView(DeleteActivity.this, recyclerList, "come_from_the_left", 350);}}
                         recyclerList.setVisibility(View.VISIBLE);
                         linearDeleteNote.setVisibility(View.INVISIBLE);
                         bottomNavigationView.getMenu().findItem(R.id.nav_list).setChecked(true);}
                         recyclerDelete.setVisibility(View.INVISIBLE);
                         recyclerDrawing.setVisibility(View.INVISIBLE); break;
                     // The drawing tab is last, so every transition into it slides content left.
                     // An empty drawing trash again swaps in the placeholder.
                     case R.id.nav_drawing:
                         if (listPaint.size()==0){
                             if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()){
                                 if (recyclerDelete.getVisibility()==View.VISIBLE){
                                     Animation animation1=new Animation();
                                     animation1.animationsView(DeleteActivity.this,recyclerDelete,"move_left",350);
                                     Animation animation2=new Animation();
                                     animation2.animationsView(DeleteActivity.this,linearDeleteNote,"come_from_the_right",350);}
                                 else{
                                     Animation animation1=new Animation();
                                     animation1.animationsView(DeleteActivity.this,linearDeleteNote,"move_left",350);
                                     Handler handler=new Handler();
                                     handler.postDelayed(new Runnable() {
                                         @Override
                                         public void run() {
                                             Animation animation2=new Animation();
                                             animation2.animationsView(DeleteActivity.this,linearDeleteNote,"come_from_the_right",350);
                                         }
                                     },350);
                                 }}if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()){
                                 if (recyclerList.getVisibility()==View.VISIBLE){
                                     Animation animation1=new Animation();
                                     animation1.animationsView(DeleteActivity.this,recyclerList,"move_left",350);
                                     Animation animation2=new Animation();
                                     animation2.animationsView(DeleteActivity.this,linearDeleteNote,"come_from_the_right",350);}
                                 else{
                                     Animation animation1=new Animation();
                                     animation1.animationsView(DeleteActivity.this,linearDeleteNote,"move_left",350);
                                     Handler handler=new Handler();
                                     handler.postDelayed(new Runnable() {
                                         @Override
                                         public void run() {
                                             Animation animation2=new Animation();
                                             animation2.animationsView(DeleteActivity.this,linearDeleteNote,"come_from_the_right",350);
                                         }
                                     },350);
                                 }}
                             recyclerDrawing.setVisibility(View.INVISIBLE);
                             linearDeleteNote.setVisibility(View.VISIBLE);
                             bottomNavigationView.getMenu().findItem(R.id.nav_drawing).setChecked(true);
                         }
                         else {
                         if (bottomNavigationView.getMenu().findItem(R.id.nav_note).isChecked()) {
                             if (recyclerDelete.getVisibility() == View.VISIBLE) {
                                 Animation animation1 = new Animation();
                                 animation1.animationsView(DeleteActivity.this, recyclerDelete, "move_left", 350);
                                 Animation animation2 = new Animation();
                                 animation2.animationsView(DeleteActivity.this, recyclerDrawing, "come_from_the_right", 350);
                             } else {
                                 Animation animation1 = new Animation();
                                 animation1.animationsView(DeleteActivity.this, linearDeleteNote, "move_left", 350);
                                 Animation animation2 = new Animation();
                                 animation2.animationsView(DeleteActivity.this, recyclerDrawing, "come_from_the_right", 350);
                             }
                         }
                             if (bottomNavigationView.getMenu().findItem(R.id.nav_list).isChecked()) {
                             if (recyclerList.getVisibility() == View.VISIBLE) {
                                 Animation animation1 = new Animation();
                                 animation1.animationsView(DeleteActivity.this, recyclerList, "move_left", 350);
                                 Animation animation2 = new Animation();
                                 animation2.animationsView(DeleteActivity.this, recyclerDrawing, "come_from_the_right", 350);}
                                         else {
                                 Animation animation1 = new Animation();
                                 animation1.animationsView(DeleteActivity.this, linearDeleteNote, "move_left", 350);
                                 Animation animation2 = new Animation();
                                 animation2.animationsView(DeleteActivity.this, recyclerDrawing, "come_from_the_right", 350);}}
                         recyclerDrawing.setVisibility(View.VISIBLE);
                         linearDeleteNote.setVisibility(View.INVISIBLE);
                         bottomNavigationView.getMenu().findItem(R.id.nav_drawing).setChecked(true);
                     }
                           recyclerDelete.setVisibility(View.INVISIBLE);
                            recyclerList.setVisibility(View.INVISIBLE); break;
                     default: break;
                 }


                 // Returning true lets the navigation view mark the tapped item as selected.
                 return true;
             }
         });

    }
    /**
     * Reads the note trash and shows either the placeholder or the grid. The adapter is built only
     * for a non-empty trash and receives the stored options list.
     */
    public void loadNote(){
        // The empty list is replaced at once by the loaded one.
        deleteList=new ArrayList<>();
        deleteList=sqLiteDelete.loadNoteDelete();

        if (deleteList.size()==0) {
            linearDeleteNote.setVisibility(View.VISIBLE);
            recyclerDelete.setVisibility(View.INVISIBLE);
        }
        else{ linearDeleteNote.setVisibility(View.INVISIBLE);
            recyclerDelete.setVisibility(View.VISIBLE);
            List<ModelOptions>optionsList=new SQLIteOptions(DeleteActivity.this).loadOptions();
            deleteAdapter=new DeleteAdapter(deleteList,DeleteActivity.this,DeleteActivity.this,optionsList);
            recyclerDelete.setAdapter(deleteAdapter);}

    }
    /**
     * Maps the stored column setting to a layout manager: missing (null) stores "1" and uses one
     * column, "1" gives one column, "2" gives three columns and "3" gives two. Any other stored
     * value leaves the field as it was.
     */
    public void loadDush(){
        if(sqLiteDash.loadDash()==null) {
            sqLiteDash.saveDash("1");
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);}
        else if (sqLiteDash.loadDash().equals("1")){
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);}
        else if(sqLiteDash.loadDash().equals("2")){
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);}
        else if(sqLiteDash.loadDash().equals("3")){
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);}
    }
    /**
     * Unlike loadNote, the list and drawing adapters are always created, even for an empty trash,
     * and neither the placeholder nor the grid visibility is changed here.
     */
    public void loadDeleteList(){
        modelList=new SQLiteListDelete(DeleteActivity.this).loadList();
        listDeleteAdapter=new ListDeleteAdapter(modelList,DeleteActivity.this,DeleteActivity.this);
        recyclerList.setAdapter(listDeleteAdapter);
    }
    public void loadDeletePaint(){
        listPaint= new SQLitePaintDelete(DeleteActivity.this).loadPaint();
        adapterPaintDelete=new AdapterPaintDelete(listPaint,DeleteActivity.this,DeleteActivity.this);
        recyclerDrawing.setAdapter(adapterPaintDelete);
    }

    /**
     * Opens a detail dialog for the trash note at position, with close, permanent-delete and
     * restore buttons. Both confirmations use the position captured when the item was tapped, and
     * they dismiss the detail dialog as well as their own.
     */
    @Override
    public void onNoteClick(int position) {
        AlertDialog.Builder builder=new AlertDialog.Builder(DeleteActivity.this);

        View viewModelDeleteRedact=LayoutInflater.from(this).inflate(R.layout.model_delete_redact, null);

        builder.setView(viewModelDeleteRedact);
        AlertDialog alertDialog=builder.create();

        alertDialog.show();

        // The dialog background takes color_style, so themeLoad must have run before any item can
        // be opened.
        viewModelDeleteRedact.findViewById(R.id.note_delete_background).setBackgroundColor(Color.parseColor(color_style));

        TextView header=viewModelDeleteRedact.findViewById(R.id.deleteRedactHeader);
        header.setText(deleteList.get(position).header);

        TextView description=viewModelDeleteRedact.findViewById(R.id.deleteRedactDescription);
        description.setText(deleteList.get(position).description);

        // An empty description hides both the text and its divider line, leaving only the header.
        if (description.length()==0){viewModelDeleteRedact.findViewById(R.id.editLineDeleteRedact).setVisibility(View.GONE);
            description.setVisibility(View.GONE);
        }


        viewModelDeleteRedact.findViewById(R.id.backDeleteRedact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
        viewModelDeleteRedact.findViewById(R.id.deleteDeleteRedact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder1=new AlertDialog.Builder(DeleteActivity.this);
                View viewModelDeletePermantly= LayoutInflater.from(DeleteActivity.this).inflate(R.layout.model_dialog_menu, null);

                builder1.setView(viewModelDeletePermantly);
                TextView title=viewModelDeletePermantly.findViewById(R.id.menu_text);
                TextView title1=viewModelDeletePermantly.findViewById(R.id.menu_text_message);
                title.setText(R.string.alert_delete_korzina_title);
                title1.setText(R.string.alert_delete_permament_message);
                viewModelDeletePermantly.findViewById(R.id.menu_proceed).setVisibility(View.GONE);
                viewModelDeletePermantly.findViewById(R.id.menu_cancel).setVisibility(View.GONE);
                builder1.setPositiveButton(R.string.alert_delete_posetive_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // The trash row is deleted by the note's dateTime, which must be read
                        // before the entry leaves the list. Example: position 1 of [A, B, C]
                        // deletes B's row, leaves [A, C] and animates only slot 1.
                        sqLiteDelete.deleteNoteDelete(deleteList.get(position).dateTime);
                        deleteList.remove(position);
                        deleteAdapter.notifyItemRemoved(position);
                       alertDialog.dismiss();
                        toastDeleteAct(getResources().getString(R.string.snackbar_delete_permamently),"empty");

                        // Removing the last note swaps the placeholder in for the empty grid.
                        if (deleteList.size()==0){
                            linearDeleteNote.setVisibility(View.VISIBLE);
                            animation.animationsView(DeleteActivity.this,linearDeleteNote, "opens", 450);
                            recyclerDelete.setVisibility(View.INVISIBLE);}
                    }
                });

                builder1.setNegativeButton(R.string.alert_remove_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog alertDialog1=builder1.create();
                alertDialog1.show();

                Button nbutton = alertDialog1.getButton(DialogInterface.BUTTON_NEGATIVE);
                nbutton.setTextColor(Color.parseColor("#626e76"));
                Button pbutton = alertDialog1.getButton(DialogInterface.BUTTON_POSITIVE);
                pbutton.setTextColor(Color.parseColor("#626e76"));
            }
        });
        viewModelDeleteRedact.findViewById(R.id.removekDeleteRedact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder1=new AlertDialog.Builder(DeleteActivity.this);
                View viewReplay=LayoutInflater.from(DeleteActivity.this).inflate(R.layout.model_dialog_menu, null);
                builder1.setView(viewReplay); TextView view1=viewReplay.findViewById(R.id.menu_text);
                TextView view2=viewReplay.findViewById(R.id.menu_text_message);
                view1.setText(R.string.alert_recovery_title);
                view2.setText(R.string.alert_recovery_message); ImageView imageView=viewReplay.findViewById(R.id.menu_icon);
                viewReplay.findViewById(R.id.menu_proceed).setVisibility(View.GONE);
                viewReplay.findViewById(R.id.menu_cancel).setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.ic__replay_restore);
                builder1.setPositiveButton(R.string.alert_recovery_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // The note is written to the live table before its trash row is removed,
                        // with null in the twelfth argument as in restore-all. The list removal
                        // and adapter notice then follow the same order as permanent deletion.
                        new SQLiteNote(DeleteActivity.this).saveNote(deleteList.get(position).id,deleteList.get(position).email, deleteList.get(position).header, deleteList.get(position).description, deleteList.get(position).importance, deleteList.get(position).dateTime, deleteList.get(position).dateTimeRedact, deleteList.get(position).colorNote, deleteList.get(position).themeNote, deleteList.get(position).sizeTextNote, deleteList.get(position).category,null, deleteList.get(position).photo);
                        recovery ="one";
                        sqLiteDelete.deleteNoteDelete(deleteList.get(position).dateTime);
                        deleteList.remove(position);
                        deleteAdapter.notifyItemRemoved(position);
                        alertDialog.dismiss();
                        toastDeleteAct(getResources().getString(R.string.snackbar_recovery),"recovery");

                        if (deleteList.size()==0){
                            linearDeleteNote.setVisibility(View.VISIBLE);
                            animation.animationsView(DeleteActivity.this,linearDeleteNote, "opens", 450);
                            recyclerDelete.setVisibility(View.INVISIBLE);}

                    }
                });

                builder1.setNegativeButton(R.string.alert_remove_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

                AlertDialog alertDialog1 = builder1.create();
                alertDialog1.show();

                Button nbutton = alertDialog1.getButton(DialogInterface.BUTTON_NEGATIVE);
                nbutton.setTextColor(Color.parseColor("#626e76"));
                Button pbutton = alertDialog1.getButton(DialogInterface.BUTTON_POSITIVE);
                pbutton.setTextColor(Color.parseColor("#626e76"));
            }
        });}

    /**
     * Detail dialog for a trash list. It shows the name and one read-only row per item, and offers
     * permanent-delete and restore paths that match onNoteClick's, keyed by the list's dateTime.
     */
    @Override
    public void onListClick(int position) {  AlertDialog.Builder builder=new AlertDialog.Builder(DeleteActivity.this);

        View viewModelDeleteRedact=LayoutInflater.from(this).inflate(R.layout.model_delete_list_redact, null);

        builder.setView(viewModelDeleteRedact);
        AlertDialog alertDialog=builder.create();
        alertDialog.show();

        viewModelDeleteRedact.findViewById(R.id.delete_redact_background).setBackgroundColor(Color.parseColor(color_style));

        TextView listHeader=viewModelDeleteRedact.findViewById(R.id.deleteRedactHeader);

        listHeader.setText(modelList.get(position).name);
        // The template checkbox and text view in the layout only lend their layout params. New
        // views are built for each item and added to box_element_redact.
        LinearLayout linearLayoutFrame=viewModelDeleteRedact.findViewById(R.id.box_element_redact);
        LinearLayout linearLayout=viewModelDeleteRedact.findViewById(R.id.element_redact);
        CheckBox checkBoxExemple=viewModelDeleteRedact.findViewById(R.id.check_element_redact);
        TextView textExemple=viewModelDeleteRedact.findViewById(R.id.text_element_redact);

        // Runs once per item. An empty inner list leaves the box with no rows.
        for (int i=0;i<=modelList.get(position).list.size()-1;i=i+1) {
            LinearLayout linearLayout1 = new LinearLayout(DeleteActivity.this);
            linearLayout.getLayoutParams();
            linearLayout1.setOrientation(LinearLayout.HORIZONTAL);

            CheckBox checkBox = new CheckBox(DeleteActivity.this);
            // Each checkbox is disabled, so the item's state can be viewed in the trash but not
            // changed.
            checkBox.setEnabled(false);
            checkBox.setLayoutParams(checkBoxExemple.getLayoutParams());
            // stage is parsed with Boolean.parseBoolean, so "true" in any letter case ticks the
            // box, and any other text or null leaves it unticked.
            checkBox.setChecked(Boolean.parseBoolean(modelList.get(position).list.get(i).stage));

            linearLayout1.addView(checkBox);

            TextView textView = new TextView(DeleteActivity.this);
            textView.setLayoutParams(textExemple.getLayoutParams());
            textView.setGravity(Gravity.CENTER);
            textView.setText(modelList.get(position).list.get(i).text);

            // Checked items are struck through; unchecked items lose only the strike-through.
            if (checkBox.isChecked()) { textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);}
            else{ textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG); }

            linearLayout1.addView(textView);
            linearLayoutFrame.addView(linearLayout1);
        }

        viewModelDeleteRedact.findViewById(R.id.backDeleteRedact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
        viewModelDeleteRedact.findViewById(R.id.deleteDeleteRedact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder1=new AlertDialog.Builder(DeleteActivity.this);
                View viewModelDeletePermantly=LayoutInflater.from(DeleteActivity.this).inflate(R.layout.model_dialog_menu, null);
                builder1.setView(viewModelDeletePermantly);
                TextView title=viewModelDeletePermantly.findViewById(R.id.menu_text);
                TextView title1=viewModelDeletePermantly.findViewById(R.id.menu_text_message);
                title.setText(R.string.alert_delete_korzina_title);
                title1.setText(R.string.builder_delete_list);
                viewModelDeletePermantly.findViewById(R.id.menu_proceed).setVisibility(View.GONE);
                viewModelDeletePermantly.findViewById(R.id.menu_cancel).setVisibility(View.GONE);
                builder1.setPositiveButton(R.string.alert_delete_posetive_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // The trash row is removed by this list's dateTime before the entry at
                        // position is taken out of modelList.
                        new SQLiteListDelete(DeleteActivity.this).deleteList(modelList.get(position).dateTime);
                        modelList.remove(position);
                        listDeleteAdapter.notifyItemRemoved(position);
                        alertDialog.dismiss();
                        toastDeleteAct(getResources().getString(R.string.toast_delete_list),"empty");

                        if (modelList.size()==0){
                            linearDeleteNote.setVisibility(View.VISIBLE);
                            animation.animationsView(DeleteActivity.this,linearDeleteNote, "opens", 450);
                           recyclerList.setVisibility(View.INVISIBLE);}
                    }
                });

                builder1.setNegativeButton(R.string.alert_remove_positive, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {dialogInterface.dismiss();}});

                AlertDialog alertDialog1=builder1.create();
                alertDialog1.show();
                Button nbutton = alertDialog1.getButton(DialogInterface.BUTTON_NEGATIVE);
                nbutton.setTextColor(Color.parseColor("#626e76"));
                Button pbutton = alertDialog1.getButton(DialogInterface.BUTTON_POSITIVE);
                pbutton.setTextColor(Color.parseColor("#626e76"));
            }
        });
        // Restoring a list writes it to the live list table first, then deletes its trash row and
        // removes it from the grid.
        viewModelDeleteRedact.findViewById(R.id.removekDeleteRedact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder1=new AlertDialog.Builder(DeleteActivity.this);
                View viewReplay=LayoutInflater.from(DeleteActivity.this).inflate(R.layout.model_dialog_menu, null);
                builder1.setView(viewReplay);
                TextView view1=viewReplay.findViewById(R.id.menu_text);
                TextView view2=viewReplay.findViewById(R.id.menu_text_message);
                view1.setText(R.string.alert_recovery_title);
                view2.setText(R.string.builder_recovery_list);
                ImageView imageView=viewReplay.findViewById(R.id.menu_icon);
                viewReplay.findViewById(R.id.menu_proceed).setVisibility(View.GONE);
                viewReplay.findViewById(R.id.menu_cancel).setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.ic__replay_restore);
                builder1.setPositiveButton(R.string.alert_recovery_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Gson gson=new Gson();


                            // The item list is serialized to JSON with Gson for storage, with null
                            // in the sixth argument as in restore-all.
                            new SQLiteList(DeleteActivity.this).saveList(modelList.get(position).dateTime, modelList.get(position).dateTimeRedact, modelList.get(position).name, modelList.get(position).color, modelList.get(position).importance, null,gson.toJson(modelList.get(position).list));

                        recovery ="one"; new SQLiteListDelete(DeleteActivity.this).deleteList(modelList.get(position).dateTime);
                        modelList.remove(position);
                        listDeleteAdapter.notifyItemRemoved(position);
                        alertDialog.dismiss();
                        toastDeleteAct(getString(R.string.tost_list_restored),"recovery");

                        if (modelList.size()==0){
                            linearDeleteNote.setVisibility(View.VISIBLE);
                            animation.animationsView(DeleteActivity.this,linearDeleteNote, "opens", 450);
                            recyclerList.setVisibility(View.INVISIBLE);}
                    }
                });
                builder1.setNegativeButton(R.string.alert_remove_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    } });

                AlertDialog alertDialog1=builder1.create();
                alertDialog1.show();
                Button nbutton = alertDialog1.getButton(DialogInterface.BUTTON_NEGATIVE);
                nbutton.setTextColor(Color.parseColor("#626e76"));
                Button pbutton = alertDialog1.getButton(DialogInterface.BUTTON_POSITIVE);
                pbutton.setTextColor(Color.parseColor("#626e76"));
            }
        });

    }
    /**
     * Null or empty input returns false before the pattern runs. Otherwise the whole string must
     * match Android's EMAIL_ADDRESS pattern.
     */
    boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
    /**
     * getActiveNetworkInfo returns null when there is no active network, which counts as offline.
     * A connection that is still being set up already counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    /**
     * Reads the stored theme and repaints the menu bar, the page background and the bottom menu,
     * then sets themeMenu and color_style to match. Every theme uses the same style_107 drawable
     * and differs only in the background colour. A switch on a null String throws
     * NullPointerException.
     */
    public void themeLoad(){
        switch (sqLiteThemeProgram.loadThemeProgram()) {
            case "standart":
                findViewById(R.id.relative_menu_bar_delete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.delete_background).setBackgroundColor(Color.parseColor("#20000000"));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                themeMenu="standart";
                color_style="#20000000";

                break;
            case "mexa":
                findViewById(R.id.relative_menu_bar_delete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.delete_background).setBackgroundColor(Color.parseColor("#ffe1e1"));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                themeMenu="mexa";
                color_style="#ffe1e1";
                break;
            case "flowers":
                findViewById(R.id.relative_menu_bar_delete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.delete_background).setBackgroundColor(Color.parseColor("#e1eaff"));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                themeMenu="flowers";
                color_style="#e1eaff";
                break;
            case "leaves":
                findViewById(R.id.relative_menu_bar_delete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.delete_background).setBackgroundColor(Color.parseColor("#ffffe8"));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                themeMenu="leaves";
                color_style="#ffffe8";
                break;
            case "haki":
                findViewById(R.id.relative_menu_bar_delete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.delete_background).setBackgroundColor(Color.parseColor("#e1ffe9"));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                themeMenu="haki";
                color_style="#e1ffe9";
                break;
            case "snowflake":
                findViewById(R.id.relative_menu_bar_delete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.delete_background).setBackgroundColor(Color.parseColor("#e1ffff"));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                themeMenu="snowflake";
                color_style="#e1ffff";
                break;
            case "halloween":
                findViewById(R.id.relative_menu_bar_delete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.delete_background).setBackgroundColor(Color.parseColor("#fff6e1"));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                themeMenu="halloween";
                color_style="#fff6e1";
                break;
            case "steampunk":
                findViewById(R.id.relative_menu_bar_delete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.delete_background).setBackgroundColor(Color.parseColor("#ebe3fa"));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                themeMenu="steampunk";
                color_style="#ebe3fa";
                break;
            // An unrecognised theme name is replaced in storage by "standart", so the next load
            // takes the "standart" case directly.
            default:
                new SQLiteThemeProgram(this).deleteThemeProgram();
                new SQLiteThemeProgram(this).saveThemeProgram("standart");
                findViewById(R.id.relative_menu_bar_delete).setBackground(getResources().getDrawable(R.drawable.style_107));
                findViewById(R.id.delete_background).setBackgroundColor(Color.parseColor("#20000000"));
                findViewById(R.id.bottom_menu).setBackground(getResources().getDrawable(R.drawable.style_107));
                themeMenu="standart";
                color_style="#20000000";
                break;

        }}
    /**
     * Shows a short custom toast built from toast_delete_model. The key chooses the icon: "empty"
     * keeps the layout's own image, "complete" and "block" set fixed icons, and "recovery" and
     * "foolrecovery" set restore icons with a tint. A key matching no case shows nothing.
     */
    public void toastDeleteAct(String text,String key){
        TextView view;
        View layout;
        ImageView image;
        Toast toast;
        switch (key){
            case "empty":
                layout = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
                view = layout.findViewById(R.id.customToastDeleteText);
                view.setText(text);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
                break;
            case "complete":
                layout = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
                view = layout.findViewById(R.id.customToastDeleteText);
                view.setText(text);
                image=layout.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_delete_menu_icon);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
                break;
            case "block":
                layout = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
                view = layout.findViewById(R.id.customToastDeleteText);
                view.setText(text);
                image=layout.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_baseline_error_outline_24);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
                break;
            case "recovery":
                layout = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
                view = layout.findViewById(R.id.customToastDeleteText);
                view.setText(text);
                image=layout.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_replay_24);
                // SRC_IN keeps the icon's shape and replaces its colours with the given ARGB
                // value.
                image.setColorFilter(0xFF66E275,PorterDuff.Mode.SRC_IN);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
                break;
            case "foolrecovery":
                layout = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
                view = layout.findViewById(R.id.customToastDeleteText);
                view.setText(text);
                image=layout.findViewById(R.id.customToastDeleteImage);
                image.setImageResource(R.drawable.ic_foo_restore);
                image.setColorFilter(0xFF66E275,PorterDuff.Mode.SRC_IN);

                toast = new Toast(this);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
                break;
        }}
    /**
     * Both buttons are hidden every time the screen is created, with no condition checked.
     */
    public void initializateCheckAds(){
        findViewById(R.id.button_bay).setVisibility(View.GONE);
        findViewById(R.id.button_rewarded).setVisibility(View.GONE);
        
    }
    /**
     * Detail dialog for a trash drawing. It shows the name and the decoded image, and offers
     * permanent-delete and restore paths keyed by the drawing's dateTime, following onNoteClick.
     */
    @Override
    public void onPaintClick(int position) {
        AlertDialog.Builder builder=new AlertDialog.Builder(DeleteActivity.this);

        View viewModelDeleteRedact=LayoutInflater.from(this).inflate(R.layout.model_delete_paint_redact, null);

        builder.setView(viewModelDeleteRedact);
        AlertDialog alertDialog=builder.create();

        alertDialog.show();


        viewModelDeleteRedact.findViewById(R.id.paint_delete_background).setBackgroundColor(Color.parseColor(color_style));

        TextView header=viewModelDeleteRedact.findViewById(R.id.deleteRedactHeader);
        header.setText(listPaint.get(position).name);

        ImageView image=viewModelDeleteRedact.findViewById(R.id.paint_image_delete_redact);
        // The stored bitmap string is converted back to a Bitmap by BitmapEncoded before display.
        Bitmap bitmap= new BitmapEncoded().stringToBitMap(listPaint.get(position).bitmap);
        image.setImageBitmap(bitmap);



        viewModelDeleteRedact.findViewById(R.id.backDeleteRedact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
        viewModelDeleteRedact.findViewById(R.id.deleteDeleteRedact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder1=new AlertDialog.Builder(DeleteActivity.this);
                View viewModelDeletePermantly= LayoutInflater.from(DeleteActivity.this).inflate(R.layout.model_dialog_menu, null);
                builder1.setView(viewModelDeletePermantly);
                TextView title=viewModelDeletePermantly.findViewById(R.id.menu_text);
                TextView title1=viewModelDeletePermantly.findViewById(R.id.menu_text_message);
                title.setText(R.string.alert_delete_korzina_title);
                title1.setText(R.string.delete_draw);
                viewModelDeletePermantly.findViewById(R.id.menu_proceed).setVisibility(View.GONE);
                viewModelDeletePermantly.findViewById(R.id.menu_cancel).setVisibility(View.GONE);
                builder1.setPositiveButton(R.string.alert_delete_posetive_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // The trash row is deleted by the drawing's dateTime while the entry is
                        // still in listPaint, and the entry is removed afterwards.
                        new SQLitePaintDelete(DeleteActivity.this).deletePaint(listPaint.get(position).dateTime);
                        listPaint.remove(position);
                        adapterPaintDelete.notifyItemRemoved(position);
                        alertDialog.dismiss();
                        toastDeleteAct(getString(R.string.del_pict_del),"empty");

                        if (listPaint.size()==0){
                            linearDeleteNote.setVisibility(View.VISIBLE);
                            animation.animationsView(DeleteActivity.this,linearDeleteNote, "opens", 450);
                         recyclerDrawing.setVisibility(View.INVISIBLE);}
                    }
                });

                builder1.setNegativeButton(R.string.alert_remove_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog alertDialog1=builder1.create();
                alertDialog1.show();
                Button nbutton = alertDialog1.getButton(DialogInterface.BUTTON_NEGATIVE);
                nbutton.setTextColor(Color.parseColor("#626e76"));
                Button pbutton = alertDialog1.getButton(DialogInterface.BUTTON_POSITIVE);
                pbutton.setTextColor(Color.parseColor("#626e76"));
            }
        });
        viewModelDeleteRedact.findViewById(R.id.removekDeleteRedact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder1=new AlertDialog.Builder(DeleteActivity.this);
                View viewReplay=LayoutInflater.from(DeleteActivity.this).inflate(R.layout.model_dialog_menu, null);
                builder1.setView(viewReplay);
                TextView view1=viewReplay.findViewById(R.id.menu_text);
                TextView view2=viewReplay.findViewById(R.id.menu_text_message);
                view1.setText(R.string.alert_recovery_title);
                view2.setText(R.string.rec_paint);
                ImageView imageView=viewReplay.findViewById(R.id.menu_icon);
                viewReplay.findViewById(R.id.menu_proceed).setVisibility(View.GONE);
                viewReplay.findViewById(R.id.menu_cancel).setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.ic__replay_restore);
                builder1.setPositiveButton(R.string.alert_recovery_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // The drawing is saved to the live table with its original bitmap string
                        // and timestamps before its trash row and list entry are removed.
                        new SQLitePaint(DeleteActivity.this).savePaint(listPaint.get(position).bitmap,listPaint.get(position).dateTime,listPaint.get(position).dateTimeRedact,listPaint.get(position).name,listPaint.get(position).importance);
                        recovery ="one";
                        new SQLitePaintDelete(DeleteActivity.this).deletePaint(listPaint.get(position).dateTime);
                        listPaint.remove(position);
                        adapterPaintDelete.notifyItemRemoved(position);
                        alertDialog.dismiss();
                        toastDeleteAct(getString(R.string.paint_ok_rest),"recovery");

                        if (listPaint.size()==0){
                            linearDeleteNote.setVisibility(View.VISIBLE);
                            animation.animationsView(DeleteActivity.this,linearDeleteNote, "opens", 450);
                            recyclerDrawing.setVisibility(View.INVISIBLE);}
                    }
                });
                builder1.setNegativeButton(R.string.alert_remove_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }});

                AlertDialog alertDialog1=builder1.create();
                alertDialog1.show();
                Button nbutton = alertDialog1.getButton(DialogInterface.BUTTON_NEGATIVE);
                nbutton.setTextColor(Color.parseColor("#626e76"));
                Button pbutton = alertDialog1.getButton(DialogInterface.BUTTON_POSITIVE);
                pbutton.setTextColor(Color.parseColor("#626e76"));
            }
        });

    }
}
