// Stand-in for android.support.v7.widget.AppCompatAutoCompleteTextView (com.android.support:appcompat-v7, not served),
// the base class of MaterialEditText 2.1.4: a thin subclass of the androidx widget.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatAutoCompleteTextView extends androidx.appcompat.widget.AppCompatAutoCompleteTextView {

    public AppCompatAutoCompleteTextView(Context context) {
        super(context);
    }

    public AppCompatAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
