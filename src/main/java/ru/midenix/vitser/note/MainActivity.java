/*
 * Runs the app's launch screen: it paints a stored background theme, plays a short splash sequence
 * unless the launch intent carries the "WIDGET" action, then either shows a four-digit PIN pad or
 * goes straight to account setup. The PIN pad writes digits into four TextViews used as slots,
 * where the text "-" marks an empty slot, and each key press compares the joined slot texts with a
 * password read once from SQlitePassword. A match hides the pad, shows a spinning loader and calls
 * initializateAccount, which reads the first stored account or creates and saves one with random
 * numeric credentials. enterAccount then passes email and password to NoteActivity and finishes
 * this activity. All timing comes from Handler.postDelayed chains on the main thread, so the order
 * of steps depends on cumulative delays, not on animation callbacks.
 */
package ru.midenix.vitser.note;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

import unnamed.CustomizedExceptionHandler;

/**
 * Most of the screen's state lives in its views rather than in fields: the slot TextViews hold the
 * typed digits, and their text is the only record of how far entry has got.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set when the instance is constructed and used by the anonymous listeners and Runnables
     * wherever a Context is needed; calls that reach resources through it only work once the
     * activity is attached, which is true by the time onCreate runs.
     */
    Context context = this;
    /**
     * Created in onCreate before either launch path continues; enterPassword's first two animation
     * calls read this field, so it must be set before enterPassword runs or those calls throw a
     * NullPointerException.
     */
    Animation animation;
    /**
     * Holds the theme name that themeLoad settled on; every branch of its switch assigns it, the
     * default branch included, so after themeLoad it is one of the eight names listed there.
     */
    String themeMenu;

    /**
     * The String parameter is the name of an animation and hides the field of the same name inside
     * this method. It is called just before initializateAccount is scheduled, so the loader turns
     * while the account is read and NoteActivity is started.
     */
    public void animationLoad(String animation){
        // The loader is made visible before it is animated, so the 300 ms animation plays on a
        // view that is already shown and stays shown when it ends.
        findViewById(R.id.clock_load).setVisibility(View.VISIBLE);
        // Uses its own new Animation instance rather than the field, so this method does not
        // depend on onCreate having set the field.
        new Animation().animationsView(context,(RelativeLayout) findViewById(R.id.clock_load), animation, 300);
    }

    /**
     * Opens NoteActivity with the given credentials as extras and finishes this screen. The Intent
     * is built on a background thread, and the actual switch is posted back to the main thread.
     */
    public void enterAccount(String email, String password){
        // These final copies let the anonymous Runnable below capture the parameters.
        final String emailThread = email;
        final String passwordThread = password;

        // The worker thread only builds the Intent and reads the launch intent; startActivity,
        // finish and overridePendingTransition are all handed to runOnUiThread, so the view and
        // activity changes happen on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getAction can return null, for example when no action was set, so it is checked
                // before equals is called on it.
                if ((getIntent().getAction()!=null)&&(getIntent().getAction().equals("WIDGET"))){
                    final Intent note = new Intent(context, NoteActivity.class);
                    note.putExtra("email", emailThread);
                    note.putExtra("password", passwordThread);
                    // The WIDGET action and the widget id go on to NoteActivity; if the launching
                    // intent has no appWidgetId extra, getIntExtra returns its default 0 and 0 is
                    // forwarded.
                    note.setAction("WIDGET");
                    note.putExtra("appWidgetId", getIntent().getIntExtra("appWidgetId", 0));

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(note);
                            // finish removes this screen from the back stack, so going back from
                            // NoteActivity does not return to the PIN pad.
                            finish();
                            // Placed after startActivity and finish so the alpha_open and
                            // alpha_closed pair replaces the default window transition for this
                            // switch.
                            overridePendingTransition(R.anim.alpha_open,R.anim.alpha_closed);
                        }
                    });
                } else {
                    // The non-widget path sends only the two credential extras: no action and no
                    // widget id.
                    final Intent note = new Intent(context, NoteActivity.class);
                    note.putExtra("email", emailThread);
                    note.putExtra("password", passwordThread);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(note);
                            finish();
                            overridePendingTransition(R.anim.alpha_open,R.anim.alpha_closed);
                        }
                    });
                }

            }
        }).start();
    }

    /**
     * Shows the info icon and the PIN box, then wires the info dialog, ten digit keys and a delete
     * key. Each digit listener fills the leftmost empty slot and compares the four slots joined
     * together with the stored password. The onCreate paths call it only after loadPassword has
     * returned a non-null value.
     */
    public void enterPassword(){
        findViewById(R.id.image_info).setVisibility(View.VISIBLE);
        // At this point "animation" is still the field: the local variable of the same name is
        // declared further down and is not yet in scope.
        animation.animationsView(MainActivity.this,(ImageView) findViewById(R.id.image_info), "alpha_open", 350);
        findViewById(R.id.box_password_note).setVisibility(View.VISIBLE);
        animation.animationsView(MainActivity.this,(RelativeLayout) findViewById(R.id.box_password_note), "alpha_open", 350);

        // The info icon opens a dialog built from model_info_password that only explains the PIN;
        // it does not change any slot state.
        findViewById(R.id.image_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final AlertDialog.Builder adb = new AlertDialog.Builder(MainActivity.this);
                LayoutInflater adbInflate = LayoutInflater.from(MainActivity.this);
                // Inflated with a null parent because AlertDialog.Builder.setView attaches it to
                // the dialog itself.
                View dialogView = adbInflate.inflate(R.layout.model_info_password, null);
                adb.setView(dialogView);

                // The single positive button only dismisses the dialog.
                adb.setPositiveButton(R.string.alert_back, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                final AlertDialog alert = adb.create();
                alert.show();
                // getButton is read after show because AlertDialog creates its buttons when it is
                // shown; before that the call returns null.
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#626e76"));
            }
        });


        // This local hides the field for the rest of the method, and every listener below captures
        // it, so all pad animations use this one instance.
        final Animation animation = new Animation();
        // The password is read once here and captured by every listener, so a password stored
        // later is not seen until enterPassword runs again. A null here would make each equals
        // call below throw, which is why callers check loadPassword first.
        final String password = new SQlitePassword(MainActivity.this).loadPassword();
        // The four slots run left to right; "-" means empty. Digits always go into the leftmost
        // empty slot and delete always clears the rightmost filled one, so the filled slots stay
        // contiguous from the left.
        final TextView enter1 = findViewById(R.id.enter_number1);
        final TextView enter2 = findViewById(R.id.enter_number2);
        final TextView enter3 = findViewById(R.id.enter_number3);
        final TextView enter4 = findViewById(R.id.enter_number4);
        // One Handler shared by the success chains; it is created on the main thread, so
        // everything it runs also runs on the main thread.
        final Handler handler = new Handler();

        // Key "1". The if/else-if chain fills the first slot whose text is "-". When all four
        // slots already hold digits no branch matches and the press is ignored, which also stops
        // repeated taps while the success animation is running.
        findViewById(R.id.enter_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The leftmost slot is tested first; the later branches are reached only when
                // every slot before them is filled.
                if (enter1.getText().toString().equals("-")){
                    enter1.setText("1");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));
                    // The joined text still contains dashes for empty slots, so with only slot one
                    // filled it reads like "1---". It equals the stored password only if the
                    // stored value is exactly that string, dashes included.
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        // initializateAccount waits 310 ms so the 250 ms close animations below
                        // can finish before the account is read and NoteActivity starts.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        // The view is set INVISIBLE before its "closed" animation starts, so it
                        // ends hidden whatever the animation does to it.
                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        // The loader is started at the same moment the pad closes and keeps
                        // turning through the 310 ms wait above.
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter2.getText().toString().equals("-")){
                    enter2.setText("1");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter3.getText().toString().equals("-")){
                    enter3.setText("1");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter4.getText().toString().equals("-")){
                    enter4.setText("1");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    // Trace for a stored password of "1231": the slots read "1", "2", "3" and this
                    // press adds "1", so the joined text is "1231", it matches, and the success
                    // chain runs.
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        // Success chain timing, measured from this post: slot one turns style_24
                        // at 0 ms, slot two at 100, slot three at 200, slot four at 300, the digit
                        // row swaps for image_open_note at 500, the pad closes and the loader
                        // starts at 700, and initializateAccount runs at 1010 ms.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // style_24 recolours each accepted slot in turn, one step after
                                // the other; the 100 ms fade on slot one ends just as slot two
                                // begins.
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                animation.animationsView(MainActivity.this,(TextView) enter1, "alpha_open", 100);

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(MainActivity.this,(TextView) enter2, "alpha_open", 300);

                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(MainActivity.this,(TextView) enter3, "alpha_open", 300);

                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(MainActivity.this,(TextView) enter4, "alpha_open", 300);

                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                // At 500 ms the row of slots (enter_maket1) is
                                                                // hidden and the open-note image fades in over the
                                                                // same 200 ms.
                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(MainActivity.this,(LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);

                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(MainActivity.this,(ImageView) findViewById(R.id.image_open_note), "opens", 200);

                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        // The final delay uses a fresh Handler; it is also
                                                                        // created on the main thread, so it runs on the same
                                                                        // queue as the shared one.
                                                                        new Handler().postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                initializateAccount();
                                                                            }
                                                                        }, 310);

                                                                        // The same close-and-load steps as the early-match
                                                                        // branches, here run only after the slot highlight
                                                                        // sequence.
                                                                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                                                                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                                                                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                                                                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                                                                        animationLoad("opens_rotate_180");
                                                                    }
                                                                }, 200);

                                                            }
                                                        }, 200);

                                                    }
                                                }, 100);

                                            }
                                        }, 100);

                                    }
                                }, 100);

                            }
                        }, 0);

                    } else {

                        // On a mismatch the texts go back to "-" at once, so the next digit fills
                        // slot one again; the backgrounds keep style_22 until the delayed reset
                        // below.
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");

                        // Starts a blink of password_warning lasting about 500 ms.
                        runErrorAnimation();
                        // After 150 ms here (the other digit keys use 100 ms) the slot backgrounds
                        // return to style_21 and the warning is hidden; runErrorAnimation's later
                        // steps still show the warning again at 200 and 400 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 150);
                    }
                }
            }
        });


        // Key "2". Same slot logic and success chain as key "1"; only the digit written and the
        // 100 ms reset delay after a mismatch differ.
        findViewById(R.id.enter_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enter1.getText().toString().equals("-")){
                    enter1.setText("2");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));
                    // With one slot filled the joined text is, for example, "2---", so only a
                    // stored value equal to that dashed string matches here.
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter2.getText().toString().equals("-")){
                    enter2.setText("2");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter3.getText().toString().equals("-")){
                    enter3.setText("2");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter4.getText().toString().equals("-")){
                    enter4.setText("2");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    // Final comparison: for a stored "4712", typing 4, 7, 1 and then this key
                    // gives "4712" only if the fourth digit is "2"; otherwise the else branch
                    // resets the pad.
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        // Same cumulative schedule as key "1": highlights at 0, 100, 200 and 300
                        // ms, swap at 500, close at 700, initializateAccount at 1010 ms.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                animation.animationsView(MainActivity.this,(TextView) enter1, "alpha_open", 100);

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(MainActivity.this,(TextView) enter2, "alpha_open", 300);

                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(MainActivity.this,(TextView) enter3, "alpha_open", 300);

                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(MainActivity.this,(TextView) enter4, "alpha_open", 300);

                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(MainActivity.this,(LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);

                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(MainActivity.this,(ImageView) findViewById(R.id.image_open_note), "opens", 200);

                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {

                                                                        new Handler().postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                initializateAccount();
                                                                            }
                                                                        }, 310);

                                                                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                                                                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                                                                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                                                                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                                                                        animationLoad("opens_rotate_180");

                                                                    }
                                                                }, 200);

                                                            }
                                                        }, 200);

                                                    }
                                                }, 100);

                                            }
                                        }, 100);

                                    }
                                }, 100);

                            }
                        }, 0);

                    } else {

                        // Mismatch: the texts are cleared here, while the colours are cleared 100
                        // ms later in the posted Runnable.
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");

                        runErrorAnimation();
                        // Runs 100 ms after the mismatch, at the same moment runErrorAnimation
                        // first hides the warning, so both steps set the same state.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }
            }
        });

        // Key "3", attached to the view with id enter_free. It follows the same fill-leftmost-slot
        // rule as the other digit keys.
        findViewById(R.id.enter_free).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enter1.getText().toString().equals("-")){
                    enter1.setText("3");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));
                    // Early match test on the partially filled slots; the trailing dashes are part
                    // of the compared string.
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter2.getText().toString().equals("-")){
                    enter2.setText("3");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter3.getText().toString().equals("-")){
                    enter3.setText("3");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));
                    // A match at slot three needs the stored value to end in a single dash, such
                    // as "123-" after typing 1, 2, 3.
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter4.getText().toString().equals("-")){
                    enter4.setText("3");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    // Fourth-slot comparison decides between the success chain and the error reset
                    // for key "3".
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        // Posted with 0 ms delay, so slot one turns style_24 on the next pass of
                        // the main loop rather than inside this click.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                animation.animationsView(MainActivity.this,(TextView) enter1, "alpha_open", 100);

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(MainActivity.this,(TextView) enter2, "alpha_open", 300);

                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(MainActivity.this,(TextView) enter3, "alpha_open", 300);

                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(MainActivity.this,(TextView) enter4, "alpha_open", 300);

                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(MainActivity.this,(LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);

                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(MainActivity.this,(ImageView) findViewById(R.id.image_open_note), "opens", 200);

                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {

                                                                        new Handler().postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                initializateAccount();
                                                                            }
                                                                        }, 310);

                                                                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                                                                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                                                                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                                                                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                                                                        animationLoad("opens_rotate_180");

                                                                    }
                                                                }, 200);

                                                            }
                                                        }, 200);

                                                    }
                                                }, 100);

                                            }
                                        }, 100);

                                    }
                                }, 100);

                            }
                        }, 0);

                    } else {

                        // A wrong PIN restores all four slots to empty regardless of how many
                        // digits matched.
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");

                        runErrorAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }
            }
        });

        // Key "4". Same structure as key "1", with "4" written and a 100 ms colour reset after a
        // mismatch.
        findViewById(R.id.enter_four).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enter1.getText().toString().equals("-")){
                    enter1.setText("4");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));
                    // The joined string is built fresh from the four TextViews on every press, so
                    // it always reflects the latest delete or reset.
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter2.getText().toString().equals("-")){
                    enter2.setText("4");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter3.getText().toString().equals("-")){
                    enter3.setText("4");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter4.getText().toString().equals("-")){
                    enter4.setText("4");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    // With the fourth digit in place the joined string has no dashes, for example
                    // "0404", and is compared with the stored password as a whole.
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        // Starts the staggered highlight: each nested post runs only after the
                        // previous step, so the delays add up rather than run in parallel.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                animation.animationsView(MainActivity.this,(TextView) enter1, "alpha_open", 100);

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(MainActivity.this,(TextView) enter2, "alpha_open", 300);

                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(MainActivity.this,(TextView) enter3, "alpha_open", 300);

                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(MainActivity.this,(TextView) enter4, "alpha_open", 300);

                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                // Hiding enter_maket1 at 500 ms clears the slots
                                                                // from view before the pad closes at 700 ms.
                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(MainActivity.this,(LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);

                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(MainActivity.this,(ImageView) findViewById(R.id.image_open_note), "opens", 200);

                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {

                                                                        new Handler().postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                initializateAccount();
                                                                            }
                                                                        }, 310);

                                                                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                                                                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                                                                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                                                                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                                                                        animationLoad("opens_rotate_180");

                                                                    }
                                                                }, 200);

                                                            }
                                                        }, 200);

                                                    }
                                                }, 100);

                                            }
                                        }, 100);

                                    }
                                }, 100);

                            }
                        }, 0);

                    } else {

                        // Error path for key "4": clear the texts, blink the warning, and restore
                        // the slot backgrounds after 100 ms.
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");

                        runErrorAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }
            }
        });


        // Key "5". Same fill, compare and reset logic as the keys above.
        findViewById(R.id.enter_five).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enter1.getText().toString().equals("-")){
                    enter1.setText("5");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));
                    // For a stored "5---" this first-slot branch would match at once; a stored
                    // value of four digits never matches here because the joined text still holds
                    // three dashes.
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter2.getText().toString().equals("-")){
                    enter2.setText("5");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter3.getText().toString().equals("-")){
                    enter3.setText("5");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter4.getText().toString().equals("-")){
                    enter4.setText("5");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    // Completes the four-digit entry with "5" and checks it against the stored
                    // password.
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        // Delays in this chain are 0, 100, 100, 100, 200, 200 and, inside the last
                        // step, 310, giving initializateAccount at 1010 ms after the press.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                animation.animationsView(MainActivity.this,(TextView) enter1, "alpha_open", 100);

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(MainActivity.this,(TextView) enter2, "alpha_open", 300);

                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(MainActivity.this,(TextView) enter3, "alpha_open", 300);

                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(MainActivity.this,(TextView) enter4, "alpha_open", 300);

                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(MainActivity.this,(LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);

                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(MainActivity.this,(ImageView) findViewById(R.id.image_open_note), "opens", 200);

                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {

                                                                        new Handler().postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                initializateAccount();
                                                                            }
                                                                        }, 310);

                                                                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                                                                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                                                                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                                                                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                                                                        animationLoad("opens_rotate_180");

                                                                    }
                                                                }, 200);

                                                            }
                                                        }, 200);

                                                    }
                                                }, 100);

                                            }
                                        }, 100);

                                    }
                                }, 100);

                            }
                        }, 0);

                    } else {

                        // Slots are cleared in order one to four; because all four become "-" the
                        // next digit lands in slot one.
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");

                        runErrorAnimation();
                        // The delayed Runnable restores the empty-slot background style_21 on all
                        // four slots, so no highlight from the wrong attempt remains.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }
            }
        });

        // Key "6". Same logic as key "5" with "6" as the digit.
        findViewById(R.id.enter_six).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enter1.getText().toString().equals("-")){
                    enter1.setText("6");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));
                    // Each early branch compares the whole four-slot string, not only the filled
                    // part.
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter2.getText().toString().equals("-")){
                    enter2.setText("6");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter3.getText().toString().equals("-")){
                    enter3.setText("6");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter4.getText().toString().equals("-")){
                    enter4.setText("6");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    // Fourth-slot test for key "6"; on success the pad stays filled, so further
                    // digit presses fall through every branch until the activity finishes.
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        // Uses the shared handler created in enterPassword, so the highlight steps
                        // and any other posts on it run in the order they were queued.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                animation.animationsView(MainActivity.this,(TextView) enter1, "alpha_open", 100);

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(MainActivity.this,(TextView) enter2, "alpha_open", 300);

                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(MainActivity.this,(TextView) enter3, "alpha_open", 300);

                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(MainActivity.this,(TextView) enter4, "alpha_open", 300);

                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(MainActivity.this,(LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);

                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(MainActivity.this,(ImageView) findViewById(R.id.image_open_note), "opens", 200);

                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {

                                                                        new Handler().postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                initializateAccount();
                                                                            }
                                                                        }, 310);

                                                                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                                                                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                                                                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                                                                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                                                                        animationLoad("opens_rotate_180");

                                                                    }
                                                                }, 200);

                                                            }
                                                        }, 200);

                                                    }
                                                }, 100);

                                            }
                                        }, 100);

                                    }
                                }, 100);

                            }
                        }, 0);

                    } else {

                        // Mismatch reset for key "6".
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");

                        runErrorAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }
            }
        });

        // Key "7". The early branches and the mismatch path match the other keys; the success
        // chain ends differently, see below.
        findViewById(R.id.enter_seven).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enter1.getText().toString().equals("-")){
                    enter1.setText("7");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));
                    // Early match test, as for the other keys: the stored value must equal the
                    // dashed partial string.
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter2.getText().toString().equals("-")){
                    enter2.setText("7");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter3.getText().toString().equals("-")){
                    enter3.setText("7");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter4.getText().toString().equals("-")){
                    enter4.setText("7");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    // Final comparison for key "7".
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        // The highlight and swap steps run at 0, 100, 200, 300 and 500 ms as for
                        // the other keys.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                animation.animationsView(MainActivity.this,(TextView) enter1, "alpha_open", 100);

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(MainActivity.this,(TextView) enter2, "alpha_open", 300);

                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(MainActivity.this,(TextView) enter3, "alpha_open", 300);

                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(MainActivity.this,(TextView) enter4, "alpha_open", 300);

                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(MainActivity.this,(LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);

                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(MainActivity.this,(ImageView) findViewById(R.id.image_open_note), "opens", 200);

                                                                // For this key the last step, at 700 ms, calls
                                                                // initializateAccount directly: there is no extra
                                                                // 310 ms wait, and the info icon and PIN box are not
                                                                // hidden and the loader is not started here.
                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        initializateAccount();
                                                                    }
                                                                }, 200);

                                                            }
                                                        }, 200);

                                                    }
                                                }, 100);

                                            }
                                        }, 100);

                                    }
                                }, 100);

                            }
                        }, 0);

                    } else {

                        // Mismatch reset for key "7", the same as for the other keys.
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");

                        runErrorAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }
            }
        });

        // Key "8". Slot one and slot four behave like the other keys, while the slot two and slot
        // three branches differ below.
        findViewById(R.id.enter_eight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enter1.getText().toString().equals("-")){
                    enter1.setText("8");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));
                    // First-slot match: close the pad, show the loader and call
                    // initializateAccount after 310 ms.
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter2.getText().toString().equals("-")){
                    enter2.setText("8");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));
                    // Slot two match test for key "8".
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){
                        // Here initializateAccount runs at once, inside the click, with no delay
                        // and without hiding the pad or showing the loader.
                        initializateAccount();
                    }
                }else if (enter3.getText().toString().equals("-")){
                    enter3.setText("8");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));
                    // Slot three match test; like slot two, a match calls initializateAccount
                    // immediately.
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){
                        initializateAccount();
                    }
                }else if (enter4.getText().toString().equals("-")){
                    enter4.setText("8");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    // Fourth-slot comparison for key "8", followed by the usual highlight chain or
                    // error reset.
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        // Same 0/100/100/100/200/200 ms steps as the other keys, then the 310 ms
                        // wait before initializateAccount.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                animation.animationsView(MainActivity.this,(TextView) enter1, "alpha_open", 100);

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(MainActivity.this,(TextView) enter2, "alpha_open", 300);

                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(MainActivity.this,(TextView) enter3, "alpha_open", 300);

                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(MainActivity.this,(TextView) enter4, "alpha_open", 300);

                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(MainActivity.this,(LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);

                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(MainActivity.this,(ImageView) findViewById(R.id.image_open_note), "opens", 200);

                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {

                                                                        new Handler().postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                initializateAccount();
                                                                            }
                                                                        }, 310);

                                                                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                                                                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                                                                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                                                                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                                                                        animationLoad("opens_rotate_180");

                                                                    }
                                                                }, 200);

                                                            }
                                                        }, 200);

                                                    }
                                                }, 100);

                                            }
                                        }, 100);

                                    }
                                }, 100);

                            }
                        }, 0);

                    } else {

                        // Mismatch reset for key "8".
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");

                        runErrorAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }
            }
        });

        // Key "9". Slots two to four behave like key "1"; the slot one match path posts an extra
        // delayed copy of the close steps.
        findViewById(R.id.enter_nine).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (enter1.getText().toString().equals("-")){
                    enter1.setText("9");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));
                    // First-slot match test for key "9".
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        // After 310 ms this Runnable repeats the hide-and-animate steps and
                        // schedules initializateAccount another 310 ms later, so for this branch
                        // the account step runs at about 620 ms after the press.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs 310 ms after the outer Runnable, which is itself
                                        // 310 ms after the press.
                                        initializateAccount();
                                    }
                                }, 310);

                                findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                                animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                                findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                                animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                                animationLoad("opens_rotate_180");

                            }
                        }, 310);

                        // These run immediately on the press, so the pad closes and the loader
                        // starts at once; the delayed Runnable above runs the same calls again on
                        // views that are already hidden.
                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter2.getText().toString().equals("-")){
                    enter2.setText("9");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));
                    // Slot two match for key "9": the usual single 310 ms wait before
                    // initializateAccount.
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter3.getText().toString().equals("-")){
                    enter3.setText("9");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter4.getText().toString().equals("-")){
                    enter4.setText("9");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    // Final comparison for key "9".
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        // Standard success chain: initializateAccount runs at 1010 ms after this
                        // press.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                animation.animationsView(MainActivity.this,(TextView) enter1, "alpha_open", 100);

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(MainActivity.this,(TextView) enter2, "alpha_open", 300);

                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(MainActivity.this,(TextView) enter3, "alpha_open", 300);

                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(MainActivity.this,(TextView) enter4, "alpha_open", 300);

                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(MainActivity.this,(LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);

                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(MainActivity.this,(ImageView) findViewById(R.id.image_open_note), "opens", 200);

                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {

                                                                        new Handler().postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                initializateAccount();
                                                                            }
                                                                        }, 310);

                                                                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                                                                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                                                                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                                                                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                                                                        animationLoad("opens_rotate_180");

                                                                    }
                                                                }, 200);

                                                            }
                                                        }, 200);

                                                    }
                                                }, 100);

                                            }
                                        }, 100);

                                    }
                                }, 100);

                            }
                        }, 0);

                    } else {

                        // Mismatch reset for key "9".
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");

                        runErrorAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }

            }
        });

        // Key "0", attached to the view with id enter_nul. It writes the character "0", so a PIN
        // such as "0007" compares as text and its leading zeros are kept.
        findViewById(R.id.enter_nul).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (enter1.getText().toString().equals("-")){
                    enter1.setText("0");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_22));
                    // First-slot match test; the joined text would be "0---" here.
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter2.getText().toString().equals("-")){
                    enter2.setText("0");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_22));
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter3.getText().toString().equals("-")){
                    enter3.setText("0");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_22));
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initializateAccount();
                            }
                        }, 310);

                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                        animationLoad("opens_rotate_180");
                    }
                }else if (enter4.getText().toString().equals("-")){
                    enter4.setText("0");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_22));

                    // Fourth-slot comparison for key "0".
                    if (password.equals(enter1.getText().toString()+enter2.getText().toString()+enter3.getText().toString()+enter4.getText().toString())){

                        // Standard success chain, ending with initializateAccount at 1010 ms.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_24));
                                animation.animationsView(MainActivity.this,(TextView) enter1, "alpha_open", 100);

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        enter2.setBackground(getResources().getDrawable(R.drawable.style_24));
                                        animation.animationsView(MainActivity.this,(TextView) enter2, "alpha_open", 300);

                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                enter3.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                animation.animationsView(MainActivity.this,(TextView) enter3, "alpha_open", 300);

                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        enter4.setBackground(getResources().getDrawable(R.drawable.style_24));
                                                        animation.animationsView(MainActivity.this,(TextView) enter4, "alpha_open", 300);

                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                findViewById(R.id.enter_maket1).setVisibility(View.INVISIBLE);
                                                                animation.animationsView(MainActivity.this,(LinearLayout) findViewById(R.id.enter_maket1), "closed", 200);

                                                                findViewById(R.id.image_open_note).setVisibility(View.VISIBLE);
                                                                animation.animationsView(MainActivity.this,(ImageView) findViewById(R.id.image_open_note), "opens", 200);

                                                                handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {

                                                                        new Handler().postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                initializateAccount();
                                                                            }
                                                                        }, 310);

                                                                        findViewById(R.id.image_info).setVisibility(View.INVISIBLE);
                                                                        animation.animationsView(context,(ImageView) findViewById(R.id.image_info), "closed", 250);
                                                                        findViewById(R.id.box_password_note).setVisibility(View.INVISIBLE);
                                                                        animation.animationsView(context,(RelativeLayout) findViewById(R.id.box_password_note), "closed", 250);
                                                                        animationLoad("opens_rotate_180");

                                                                    }
                                                                }, 200);

                                                            }
                                                        }, 200);

                                                    }
                                                }, 100);

                                            }
                                        }, 100);

                                    }
                                }, 100);

                            }
                        }, 0);

                    } else {

                        // Mismatch reset for key "0".
                        enter1.setText("-");
                        enter2.setText("-");
                        enter3.setText("-");
                        enter4.setText("-");

                        runErrorAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                                enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                            }
                        }, 100);
                    }
                }
            }
        });

        // Delete clears the rightmost filled slot and gives it back the empty style_21 background.
        // Trace: slots "1","2","-","-" → slot four and slot three are already "-", slot two holds
        // "2" and is cleared, leaving "1","-","-","-". With every slot empty no branch runs and
        // the press does nothing. No comparison is made after a delete.
        findViewById(R.id.enter_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks from slot four down to slot one, the reverse of the digit keys, because
                // the filled slots always form a block starting at slot one.
                if (!(enter4.getText().toString().equals("-"))){
                    enter4.setText("-");
                    enter4.setBackground(getResources().getDrawable(R.drawable.style_21));
                }else if (!(enter3.getText().toString().equals("-"))){
                    enter3.setText("-");
                    enter3.setBackground(getResources().getDrawable(R.drawable.style_21));
                }else if (!(enter2.getText().toString().equals("-"))){
                    enter2.setText("-");
                    enter2.setBackground(getResources().getDrawable(R.drawable.style_21));
                }else if (!(enter1.getText().toString().equals("-"))){
                    enter1.setText("-");
                    enter1.setBackground(getResources().getDrawable(R.drawable.style_21));
                }
            }
        });
    }

    /**
     * Finds or creates the account whose credentials are handed to NoteActivity. It reads the
     * account list once; if the list is empty, random numeric credentials are generated and saved
     * first. It runs on whatever thread calls it, here always the main thread through clicks or
     * Handler posts.
     */
    public void initializateAccount(){

        final SQLiteAccount sqLiteAccount = new SQLiteAccount(MainActivity.this);
        // loadAccount returns a List; only its size and its first element are used.
        List<ReadAccount> readAccounts = sqLiteAccount.loadAccount();

        if (readAccounts.size()==0){ //аккаунта нет

            // SecureRandom is used through the Random interface, so nextInt below draws from it.
            Random random = new SecureRandom();
            // nextInt(1000000) gives 0..999999, so the email is a decimal number from 121568 to
            // 1121567: a draw of 0 gives "121568", a draw of 999999 gives "1121567", so it has six
            // or seven digits.
            String email = Integer.toString(random.nextInt(1000000) + 121568);
            // Same scheme with a different offset: values run from 523274 to 1523273, for example
            // a draw of 500 gives "523774".
            String password = Integer.toString(random.nextInt(1000000) + 523274);
            // Saved before enterAccount, so the next launch finds a row and takes the else branch
            // with the same credentials.
            sqLiteAccount.saveAccount(email, password);


            enterAccount(email, password);

        }else { //аккаунт есть

            // Only the first row is used; any further rows in the list are ignored.
            enterAccount(readAccounts.get(0).email, readAccounts.get(0).password);
        }
    }

    /**
     * Sets up crash handling, the layout and the theme, then chooses between the widget path,
     * which decides at once, and the normal path, which plays the splash chain before deciding. In
     * both paths a non-null stored password leads to the PIN pad and a null one leads straight to
     * initializateAccount.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate so any exception that reaches no other handler
        // afterwards, on any thread of the process, is passed to CustomizedExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("StackTraces"));
        super.onCreate(savedInstanceState);
        // The layout must be set before themeLoad and the animations call findViewById, or those
        // lookups return null.
        setContentView(R.layout.activity_main);

        // The field is set here, before either path can reach enterPassword, which reads it.
        animation = new Animation();

        // A widget launch skips the splash so the PIN pad or account step appears without the
        // splash delay.
        if ((getIntent().getAction()!=null)&&(getIntent().getAction().equals("WIDGET"))){

            themeLoad();

            animation = new Animation();
            SQlitePassword sQlitePassword = new SQlitePassword(MainActivity.this);
            // A non-null password means a PIN was set, so the pad is shown; otherwise the account
            // is opened without asking.
            if (sQlitePassword.loadPassword()!=null){

                enterPassword();

            } else {

                initializateAccount();

            }
        } else {

            // The theme is applied before the first splash frame so the background is already
            // right when the images appear.
            themeLoad();

            // Splash timing, cumulative from this post: a111 at 0 ms, a222 at 210, a333 at 380,
            // a444 at 510, a555 at 600, the splash container fades at 1120, and the PIN or account
            // decision comes at 1420 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.a111).setVisibility(View.VISIBLE);
                    // Each splash image is made VISIBLE first and then animated, so it stays shown
                    // after its 200 ms animation ends.
                    new Animation().animationsView(context,(ImageView) findViewById(R.id.a111), "opens", 200);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            findViewById(R.id.a222).setVisibility(View.VISIBLE);
                            new Animation().animationsView(context,(ImageView) findViewById(R.id.a222), "come_from_the_left", 200);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    findViewById(R.id.a333).setVisibility(View.VISIBLE);
                                    new Animation().animationsView(context,(ImageView) findViewById(R.id.a333), "come_from_the_left", 200);

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            findViewById(R.id.a444).setVisibility(View.VISIBLE);
                                            new Animation().animationsView(context,(ImageView) findViewById(R.id.a444), "come_from_the_left", 200);

                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    findViewById(R.id.a555).setVisibility(View.VISIBLE);
                                                    new Animation().animationsView(context,(ImageView) findViewById(R.id.a555), "come_from_the_left", 200);

                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            // neddiNote is set INVISIBLE before its alpha_closed
                                                            // fade, so the splash group ends hidden after the
                                                            // 200 ms animation.
                                                            findViewById(R.id.neddiNote).setVisibility(View.INVISIBLE);
                                                            SQlitePassword sqLiteLoadPassword = new SQlitePassword(context);
                                                            String password = sqLiteLoadPassword.loadPassword();
                                                            // The loader is started early only when no PIN is
                                                            // set, because in that case initializateAccount
                                                            // follows 300 ms later; with a PIN the pad appears
                                                            // instead and the loader waits for a correct entry.
                                                            if (password == null){
                                                                animationLoad("opens_rotate_180");
                                                            }
                                                            new Animation().animationsView(context,(RelativeLayout) findViewById(R.id.neddiNote), "alpha_closed", 200);

                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // The password is read again here instead of reusing
                                                                    // the value above; the two reads are 300 ms apart.
                                                                    SQlitePassword sQlitePassword = new SQlitePassword(MainActivity.this);

                                                                    if (sQlitePassword.loadPassword()!=null){

                                                                        enterPassword();

                                                                    } else {

                                                                        initializateAccount();

                                                                    }
                                                                }
                                                            }, 300);
                                                        }
                                                    }, 520);

                                                }
                                            }, 90);

                                        }
                                    }, 130);

                                }
                            }, 170);

                        }
                    }, 210);

                }
            }, 0);

        }

    }


    /**
     * Blinks password_warning three times. Cumulative timeline: shown at 0 ms, hidden at 100,
     * shown at 200, hidden at 300, shown at 400, hidden at 500. Each 90 ms animation fits inside
     * its 100 ms step, and the last step leaves the warning hidden.
     */
    public void runErrorAnimation(){
        findViewById(R.id.password_warning).setVisibility(View.VISIBLE);
        // The first show happens within the click itself, so the warning appears on the same frame
        // as the slot reset.
        new Animation().animationsView(context,(ImageView) findViewById(R.id.password_warning), "opens", 90);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // At 100 ms the warning is hidden; the digit keys' own delayed reset also hides it
                // at 100 ms (150 ms for key "1").
                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                new Animation().animationsView(context,(ImageView) findViewById(R.id.password_warning), "closed", 90);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Second show at 200 ms; this comes after the digit keys' reset, so the
                        // warning is visible again at this point.
                        findViewById(R.id.password_warning).setVisibility(View.VISIBLE);
                        new Animation().animationsView(context,(ImageView) findViewById(R.id.password_warning), "opens", 90);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                                new Animation().animationsView(context,(ImageView) findViewById(R.id.password_warning), "closed", 90);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Third show at 400 ms.
                                        findViewById(R.id.password_warning).setVisibility(View.VISIBLE);
                                        new Animation().animationsView(context,(ImageView) findViewById(R.id.password_warning), "opens", 90);

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Final hide at 500 ms ends the blink with the
                                                // warning invisible.
                                                findViewById(R.id.password_warning).setVisibility(View.INVISIBLE);
                                                new Animation().animationsView(context,(ImageView) findViewById(R.id.password_warning), "closed", 90);
                                            }
                                        }, 100);

                                    }
                                }, 100);

                            }
                        }, 100);

                    }
                }, 100);

            }
        }, 100);
    }


    /**
     * Reads the stored theme name and sets the main background colour to match, recording the name
     * in themeMenu. Colours use Android's #AARRGGBB form, so each "#30…" colour has alpha 0x30,
     * that is 48/255 or about 19% opacity.
     */
    public void themeLoad(){

        SQLiteThemeProgram sqLiteThemeProgram = new SQLiteThemeProgram(MainActivity.this);
        // A switch on a String compares with equals, so the name must match exactly, including
        // case.
        switch (sqLiteThemeProgram.loadThemeProgram()){
            case "standart":
                // "#FFFFFFFF" is fully opaque, unlike the translucent "#30…" colours of the other
                // themes.
                findViewById(R.id.main_bacground).setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                themeMenu = "standart"; break;
            case "leaves":
                findViewById(R.id.main_bacground).setBackgroundColor(Color.parseColor("#30ffffe8"));
                themeMenu = "leaves"; break;
            case "mexa":
                findViewById(R.id.main_bacground).setBackgroundColor(Color.parseColor("#30ffe1e1"));
                themeMenu = "mexa"; break;
            case "flowers":
                findViewById(R.id.main_bacground).setBackgroundColor(Color.parseColor("#30e1eaff"));
                themeMenu = "flowers"; break;
            case "haki":
                findViewById(R.id.main_bacground).setBackgroundColor(Color.parseColor("#30e1ffe9"));
                themeMenu = "haki"; break;
            case "snowflake":
                findViewById(R.id.main_bacground).setBackgroundColor(Color.parseColor("#30e1ffff"));
                themeMenu = "snowflake"; break;
            case "halloween":
                findViewById(R.id.main_bacground).setBackgroundColor(Color.parseColor("#30fff6e1"));
                themeMenu = "halloween"; break;
            case "steampunk":
                findViewById(R.id.main_bacground).setBackgroundColor(Color.parseColor("#30ebe3fa"));
                themeMenu = "steampunk"; break;

            // Any other name is replaced in storage by "standart", so the next call takes the
            // "standart" case. This call paints "#30EBEBEB", not the opaque white of that case.
            default:
                sqLiteThemeProgram = new SQLiteThemeProgram(MainActivity.this);
                // The old entry is deleted before the new one is saved, so storage keeps a single
                // theme value.
                sqLiteThemeProgram.deleteThemeProgram();
                sqLiteThemeProgram.saveThemeProgram("standart");
                findViewById(R.id.main_bacground).setBackgroundColor(Color.parseColor("#30EBEBEB"));
                themeMenu = "standart";
                break;
        }

    }

}
