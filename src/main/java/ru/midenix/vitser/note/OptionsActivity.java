/*
 * Settings screen that mirrors one options row onto six switches and manages a four-digit PIN.
 * onCreate reads the first row from loadOptions and sets each switch from its "true"/"false"
 * string. Only then does it attach one shared listener, so those initial setChecked calls do not
 * trigger a save. After that, every toggle rewrites the whole row through saveOptions. The PIN
 * buttons empty the password table before storing a new PIN or after a delete request. Back
 * navigation restarts NoteActivity with the email and password extras this screen was given.
 */
package ru.midenix.vitser.note;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

//
// экран настроек: переключатели SQLIteOptions и пин-код SQlitePassword
//
public class OptionsActivity extends AppCompatActivity {

    /**
     * Both helpers are created in onCreate and used by the listeners, so they must exist before
     * any switch or button can fire.
     */
    SQLIteOptions sqlIteOptions;
    SQlitePassword sQlitePassword;
    Switch switchSaveRedact, switchDelete, switchDescription, switchColor, switchExit, switchNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);

        sqlIteOptions = new SQLIteOptions(this);
        sQlitePassword = new SQlitePassword(this);

        switchSaveRedact = findViewById(R.id.switchSaveRedactNote);
        switchDelete = findViewById(R.id.switchDeleteNote);
        switchDescription = findViewById(R.id.switchDescriptionNote);
        switchColor = findViewById(R.id.switchColorNote);
        switchExit = findViewById(R.id.switchExitProgram);
        switchNotification = findViewById(R.id.switchNotification);

        // Requires the options table to hold at least one row; on an empty list get(0) throws and
        // the screen cannot open.
        ModelOptions options = sqlIteOptions.loadOptions().get(0);
        // parseBoolean is true only for "true" in any case, so null or any other stored text
        // leaves the switch off.
        switchSaveRedact.setChecked(Boolean.parseBoolean(options.saveRedactNote));
        switchDelete.setChecked(Boolean.parseBoolean(options.deleteNote));
        switchDescription.setChecked(Boolean.parseBoolean(options.descriptionNote));
        switchColor.setChecked(Boolean.parseBoolean(options.colorNote));
        switchExit.setChecked(Boolean.parseBoolean(options.exitProgram));
        switchNotification.setChecked(Boolean.parseBoolean(options.notification));

        // One listener serves all six switches, and any single change saves the current state of
        // every switch, not just the one toggled.
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveOptions();
            }
        };
        switchSaveRedact.setOnCheckedChangeListener(listener);
        switchDelete.setOnCheckedChangeListener(listener);
        switchDescription.setOnCheckedChangeListener(listener);
        switchColor.setOnCheckedChangeListener(listener);
        switchExit.setOnCheckedChangeListener(listener);
        switchNotification.setOnCheckedChangeListener(listener);

        final EditText editPassword = findViewById(R.id.editPassword);
        findViewById(R.id.savePassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = editPassword.getText().toString();
                // Exactly four digits: "0421" passes, while "421" or "04a1" shows the error toast
                // and leaves the stored PIN untouched.
                if (!password.matches("\\d{4}")) {
                    toast(getString(R.string.options_password_wrong), "block");
                    return;
                }
                // старый пин-код уступает место новому
                while (sQlitePassword.loadPassword() != null) {
                    // Deleting is repeated until loadPassword returns null, so at most one PIN
                    // remains once the new one is saved.
                    sQlitePassword.deletePassword();
                }
                sQlitePassword.savePassword(password);
                // Clears the field after saving so the entered digits do not stay on screen.
                editPassword.setText("");
                toast(getString(R.string.options_password_saved), "ok");
            }
        });
        findViewById(R.id.deletePassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same emptying loop as the save button, but without a replacement; on an empty
                // table the loop does nothing, yet the deleted toast still shows.
                while (sQlitePassword.loadPassword() != null) {
                    sQlitePassword.deletePassword();
                }
                toast(getString(R.string.options_password_deleted), "ok");
            }
        });
    }

    // Сообщения
    public void toast(String text, String mode) {
        View view = getLayoutInflater().inflate(R.layout.toast_delete_model, null);
        TextView textView = view.findViewById(R.id.customToastDeleteText);
        textView.setText(text);
        ImageView imageView = view.findViewById(R.id.customToastDeleteImage);
        // Any mode other than "block", such as "ok", gets the check icon; the layout is inflated
        // without a parent because it becomes the toast's own view.
        if (mode.equals("block")) {
            imageView.setImageResource(R.drawable.ic_baseline_error_outline_24);
        } else {
            imageView.setImageResource(R.drawable.ic_baseline_check_24);
        }
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    //Сохранение переключателей с прежней почтой и остальными столбцами
    public void saveOptions() {
        // The current row is read before it is deleted so that email, reportProgram and
        // enterAccount, which no switch controls, are written back unchanged.
        List<ModelOptions> list = sqlIteOptions.loadOptions();
        ModelOptions old = list.get(0);
        // The row is replaced by delete then insert rather than updated, and the argument
        // positions must follow saveOptions' parameter order exactly.
        sqlIteOptions.deleteOptions();
        sqlIteOptions.saveOptions(old.email,
                Boolean.toString(switchSaveRedact.isChecked()), Boolean.toString(switchDelete.isChecked()),
                Boolean.toString(switchDescription.isChecked()), Boolean.toString(switchColor.isChecked()),
                Boolean.toString(switchExit.isChecked()), old.reportProgram, old.enterAccount,
                Boolean.toString(switchNotification.isChecked()));
    }

    @Override
    public void onBackPressed() {
        // A new NoteActivity gets the same email and password extras this screen received, and
        // this screen then finishes with the alpha_open and alpha_closed animations.
        Intent intent = new Intent(OptionsActivity.this, NoteActivity.class);
        intent.putExtra("email", getIntent().getStringExtra("email"));
        intent.putExtra("password", getIntent().getStringExtra("password"));
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.alpha_open, R.anim.alpha_closed);
        super.onBackPressed();
    }
}
