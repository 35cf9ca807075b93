/*
 * Lets the user adjust an existing home-screen widget's text colour, text size and background
 * transparency, with a live preview of each change. onCreate reads the widget id from the
 * launching intent, finishes at once if the id is missing, and loads the widget's stored settings.
 * initMethods then applies those settings to the preview texts, the colour swatch and the two seek
 * bars, and it wires their listeners. openColorPicker replaces the colour, and on back press the
 * current values are written back through SQLiteWidgetData before the widget is redrawn.
 */
package ru.midenix.vitser.note;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

public class OptionsWidgetActivity extends AppCompatActivity {


    TextView header,description ;
    /**
     * Stays INVALID_APPWIDGET_ID until onCreate finds the extra in the launching intent.
     */
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    Context context;

    SeekBar transparent_bar,text_size_bar;

    int transparent_number;
    float text_size_number;

    List<ModelWidgetData> list;


    TextView textColor;



    /**
     * Colour in "#RRGGBB" form, which is saved on back press. mColor holds the same colour as an
     * int so the picker can open on it.
     */
    String hexColor;

    int mColor;



    /**
     * Only the first loaded record is read, so the list must not be empty. Its text_color must be
     * a string Color.parseColor accepts, its transparency an integer and its text_size a float.
     */
    public void initMethods()

    {

        textColor=findViewById(R.id.text_color_widget);

        textColor.setBackgroundColor(Color.parseColor(list.get(0).text_color));

        hexColor = list.get(0).text_color;

        mColor = Color.parseColor(hexColor);

        header.setTextColor(Color.parseColor(hexColor));

        description.setTextColor(Color.parseColor(hexColor));

        transparent_number=Integer.parseInt(list.get(0).transparency);

        text_size_number=Float.parseFloat(list.get(0).text_size);

        final RelativeLayout fone_widget=findViewById(R.id.fone_widget);

        final TextView descriptionCopy=findViewById(R.id.description_text_copy);

        transparent_bar.setProgress(transparent_number);

        // The cast truncates the size, so a stored 14.5 puts the bar at 14 until the bar is moved.
        text_size_bar.setProgress((int)text_size_number);

        // Transparency is inverted into alpha. A value of 0 keeps the background opaque (alpha
        // 255), and 200 gives alpha 55.
        fone_widget.getBackground().setAlpha(255-transparent_number);

        // Both listeners update the fields on every move, but the values are stored only when back
        // is pressed.
        transparent_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                transparent_number=i;

                fone_widget.getBackground().setAlpha(255-transparent_number);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });

        text_size_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                text_size_number=i;

                // The new size is applied only to the description preview.
                descriptionCopy.setTextSize(text_size_number);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });

        textColor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)

            {
                openColorPicker();
            }

        });


    }

    /**
     * Saves the first record's id, type and time unchanged, together with the current size, colour
     * and transparency. It then redraws widget mAppWidgetId so the home screen shows the new
     * values. The size is stored through Float.toString, so a size of 14 is saved as "14.0".
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

        new SQLiteWidgetData(context).recreateWidgetOptions(list.get(0).id,
                list.get(0).type,
                list.get(0).time,
                Float.toString(text_size_number),
                hexColor,
                Integer.toString(transparent_number)
        );

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        WidgetActivity.updateAppWidget(context, appWidgetManager, mAppWidgetId,false);

        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_options_widget);

        header=findViewById(R.id.header_text_copy);

        description=findViewById(R.id.description_text_copy);

        transparent_bar=findViewById(R.id.seekBar_transparent);

        text_size_bar=findViewById(R.id.seekBar_text_size);

        context=this;

        Bundle extras = getIntent().getExtras();

        if (extras != null)

        {
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        }

        // Returning straight after finish skips loading settings for a widget that cannot be
        // identified.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID)

        {
            finish();
            return;
        }

        list=new SQLiteWidgetData(context).loadWidget(Integer.toString(mAppWidgetId));

        initMethods();

    }

    public void openColorPicker()

    {

        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, mColor, new AmbilWarnaDialog.OnAmbilWarnaListener()

        {

            // Cancelling leaves the colour fields and the preview as they were.
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {}

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // Drops the alpha byte and formats the remaining 24 bits as six uppercase hex
                // digits, so 0xFF33AA00 becomes "#33AA00". Parsing this back always gives an
                // opaque colour.
                hexColor = String.format("#%06X", (0xFFFFFF & color));
                mColor = Color.parseColor(hexColor);
                header.setTextColor(Color.parseColor(hexColor));
                description.setTextColor(Color.parseColor(hexColor));
                findViewById(R.id.text_color_widget).setBackgroundColor(Color.parseColor(hexColor));
            }

        });

        colorPicker.show();

    }

}
