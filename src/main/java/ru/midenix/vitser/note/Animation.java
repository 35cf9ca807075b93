/*
 * Plays one of a fixed set of XML view animations on a widget, chosen by a string key, with the
 * caller's duration in milliseconds. Seven animationsView overloads hold the same eighteen-key
 * dispatch and differ only in the widget type they accept, so the compiler picks one by the static
 * type of the view argument. Each matching call inflates a fresh android.view.animation.Animation
 * from R.anim through the given Context, overrides its duration and starts it on the view. Nothing
 * is returned and no state is kept between calls. A key that matches none of the names does
 * nothing, and a null key throws NullPointerException.
 */
package ru.midenix.vitser.note;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds only the animationsView overloads and reads no member inherited from MainActivity. The
 * methods are instance methods, so a caller needs an Animation object to reach them. Inside this
 * class the simple name Animation means this class itself, which is why every local below spells
 * out android.view.animation.Animation in full.
 */
public class Animation extends MainActivity {

    /**
     * Handles ImageView and, by subtype, ImageButton. The ifs form a plain chain, not an else-if
     * ladder, so every remaining test is still evaluated after a match; because all eighteen keys
     * differ, at most one branch runs. Example: "rotate" with 500 fails the first thirteen tests,
     * matches the fourteenth, plays R.anim.rotate for 500 ms, then fails the last four.
     */
    public void animationsView(Context context, ImageView viewElement, String animationName, int duration) {

        // equals is called on animationName, so a null name throws NullPointerException here
        // before anything is loaded. Matching is exact and case-sensitive, so "Move_Left" or "
        // move_left" falls through every test and the call has no visible effect.
        if (animationName.equals("move_left")) {
            // loadAnimation inflates a new Animation object on every call, so two views animated
            // with the same key never share an instance. The Context is used only to resolve the
            // R.anim id, and an id with no matching resource makes it throw
            // Resources.NotFoundException.
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_left);
            // setDuration replaces whatever duration the XML resource declares, so the caller's
            // value always wins. The int is widened to long milliseconds, a negative value is
            // rejected with IllegalArgumentException, and 0 makes the animation jump straight to
            // its final frame.
            animation.setDuration(duration);
            // startAnimation schedules the animation to begin on the view's next drawn frame. A
            // view animation changes only how the view is drawn, not its layout bounds or touch
            // area, so a view translated this way still responds at its original place.
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_left);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("opens")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // Keys are tested in the listed order. Reordering the branches changes only how many
        // equals calls run before a match, not which resource is chosen, because no two keys are
        // equal.
        if (animationName.equals("closed")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.closed);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_top")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_top);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_bottom")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_bottom);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_top")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_top);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_bottom")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_bottom);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("alpha_closed")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_closed);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("alpha_open")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_open);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // "opens", "opens_rotate" and "opens_rotate_180" are separate keys because equals needs
        // the whole string to match. A prefix such as "opens" never triggers the longer-named
        // resources, and each longer name never triggers "opens".
        if (animationName.equals("opens_rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens_rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("rotate_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_left);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_left_rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_left_rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // Example: "opens_rotate_180" with 400 fails sixteen tests, matches here as the
        // seventeenth, plays R.anim.opens_rotate_180 for 400 ms, then fails the final test.
        if (animationName.equals("opens_rotate_180")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens_rotate_180);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // Last test. A key not matched by now leaves the image untouched, and the method returns
        // normally with no log or error.
        if (animationName.equals("rotate_180_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_180_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
    }

    /**
     * Same eighteen keys and resources as the ImageView overload, applied to a LinearLayout. The
     * animation is drawn on the whole layout, so every child is transformed with it as one unit.
     */
    public void animationsView(Context context, LinearLayout viewElement, String animationName, int duration) {


        // A key added to one overload has to be added to all seven with the same resource.
        // Otherwise the same string animates some widget types and silently does nothing on
        // others.
        if (animationName.equals("move_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_left);
            // With duration 250, R.anim.move_left runs for 250 ms regardless of the length written
            // in its XML file.
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_left);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("opens")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // When the same view gets two calls in quick succession, for example "opens" then
        // "closed", the second startAnimation replaces the first. The view then continues from the
        // start of the second animation rather than from where the first had reached.
        if (animationName.equals("closed")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.closed);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_top")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_top);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_bottom")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_bottom);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_top")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_top);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_bottom")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_bottom);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // Resource ids are compile-time constants generated from the res/anim files. Renaming or
        // deleting one of those files breaks the build at this line rather than failing at run
        // time.
        if (animationName.equals("alpha_closed")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_closed);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("alpha_open")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_open);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("opens_rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens_rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("rotate_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_left);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_left_rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_left_rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // Nothing here attaches a listener or keeps the Animation, so the method cannot report
        // when the animation ends. It returns as soon as the animation has been started.
        if (animationName.equals("opens_rotate_180")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens_rotate_180);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // After this final test the method returns void either way, so callers cannot tell whether
        // the key was recognised.
        if (animationName.equals("rotate_180_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_180_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
    }

    /**
     * Dispatch for RelativeLayout. Overload resolution uses the declared type of the argument, so
     * a RelativeLayout held in a variable typed as View or ViewGroup cannot be passed to any
     * overload here without a cast.
     */
    public void animationsView(Context context, RelativeLayout viewElement, String animationName, int duration) {

        // Starting a new animation on a view that is still running one replaces the running one on
        // that view. Callers chaining effects have to wait for the first to finish themselves.
        if (animationName.equals("move_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_left);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_left);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // Example: "opens" with 300 on a RelativeLayout fails the four tests above, matches here,
        // and plays R.anim.opens over 300 ms on the layout and every child it draws.
        if (animationName.equals("opens")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("closed")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.closed);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_top")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_top);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_bottom")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_bottom);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_top")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_top);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_bottom")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_bottom);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("alpha_closed")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_closed);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("alpha_open")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_open);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("opens_rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens_rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // Whatever pivot, interpolator or repeat settings the R.anim.rotate file declares are
        // kept. Only the duration is overridden by this code.
        if (animationName.equals("rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("rotate_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_left);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_left_rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_left_rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // Whether the view stays in its end state after the animation depends on the fill settings
        // in the resource, which this code leaves unchanged.
        if (animationName.equals("opens_rotate_180")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens_rotate_180);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("rotate_180_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_180_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
    }

    /**
     * Dispatch for ScrollView, which is also chosen for subclasses of ScrollView.
     * HorizontalScrollView does not extend ScrollView and matches no overload.
     */
    public void animationsView(Context context, ScrollView viewElement, String animationName, int duration) {

        // Any Context that can reach the app's resources works here, such as an Activity or the
        // application context. It is used only for this lookup and is not stored after the call.
        if (animationName.equals("move_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_left);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_left);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("opens")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("closed")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.closed);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // Keys name the resource to play, not the view. The same key works on any of the seven
        // view types and loads the same R.anim resource for each.
        if (animationName.equals("come_from_the_top")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_top);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_bottom")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_bottom);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_top")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_top);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_bottom")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_bottom);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("alpha_closed")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_closed);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // Example: "alpha_open" with 200 fails eleven tests, matches the twelfth, and runs
        // R.anim.alpha_open for 200 ms on the scroll container.
        if (animationName.equals("alpha_open")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_open);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("opens_rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens_rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("rotate_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_left);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_left_rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_left_rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("opens_rotate_180")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens_rotate_180);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("rotate_180_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_180_right);
            animation.setDuration(duration);
            // The ScrollView's scroll offset is left as it is. Only the drawing of the container
            // and its content is transformed while the animation runs.
            viewElement.startAnimation(animation);
        }
    }

    /**
     * Dispatch for TextView, which by subtype also covers Button and EditText, since those extend
     * TextView. The text itself is not changed, only how the view is drawn while the animation
     * runs.
     */
    public void animationsView(Context context, TextView viewElement, String animationName, int duration) {

        // A null viewElement does not fail on its own. With an unknown key the call returns
        // quietly, and with a known key it throws NullPointerException only at startAnimation,
        // after the Animation has already been loaded.
        if (animationName.equals("move_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_left);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_left);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // Keys have to stay unique across the chain. A key listed twice with different resources
        // would start two animations in one call, and the later start would replace the earlier.
        if (animationName.equals("come_from_the_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("opens")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("closed")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.closed);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_top")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_top);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_bottom")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_bottom);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // Example with a Button: the TextView overload is chosen, "move_top" fails eight tests and
        // matches the ninth, and R.anim.move_top runs for the given number of milliseconds.
        if (animationName.equals("move_top")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_top);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_bottom")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_bottom);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("alpha_closed")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_closed);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("alpha_open")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_open);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("opens_rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens_rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("rotate_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_left);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_left_rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_left_rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("opens_rotate_180")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens_rotate_180);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("rotate_180_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_180_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
    }

    /**
     * Dispatch for RecyclerView. The animation covers the list as one drawn unit and does not go
     * through the RecyclerView's ItemAnimator, which handles changes to individual items.
     */
    public void animationsView(Context context, RecyclerView viewElement, String animationName, int duration) {

        // Up to eighteen string comparisons run on every call, whichever key matches, because no
        // branch returns early. The resource is also reloaded on each call rather than reused.
        if (animationName.equals("move_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_left);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_left);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // Calling this repeatedly, for example from a scroll callback, reloads the resource and
        // restarts the animation each time, so the list goes back to the animation's first frame
        // on every call.
        if (animationName.equals("opens")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("closed")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.closed);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_top")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_top);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_bottom")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_bottom);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_top")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_top);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_bottom")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_bottom);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("alpha_closed")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_closed);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("alpha_open")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_open);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("opens_rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens_rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // Example: "rotate_left" does not match here, because equals compares whole strings. It
        // fails this test and matches the next one instead.
        if (animationName.equals("rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("rotate_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_left);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_left_rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_left_rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("opens_rotate_180")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens_rotate_180);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // Example: "rotate_180_right" with 1000 fails seventeen tests and matches this last one,
        // running R.anim.rotate_180_right for one second on the list.
        if (animationName.equals("rotate_180_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_180_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
    }

    /**
     * Dispatch for the Material library's BottomNavigationView, with the same keys and resources
     * as the other six overloads.
     */
    public void animationsView(Context context, BottomNavigationView viewElement, String animationName, int duration) {

        // The Context used is always the argument, never this object, even though the class
        // extends MainActivity.
        if (animationName.equals("move_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_left);
            // The duration applies to this run only, since a new Animation is inflated per call. A
            // later call with the same key and a different value is not affected by this one.
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_left);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("opens")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // "closed" and "alpha_closed" are separate keys. Passing one never plays the other's
        // resource.
        if (animationName.equals("closed")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.closed);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_top")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_top);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("come_from_the_bottom")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_bottom);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_top")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_top);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("move_bottom")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.move_bottom);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("alpha_closed")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_closed);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("alpha_open")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_open);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("opens_rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens_rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("rotate_left")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_left);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // Example: "come_from_the_left_rotate" with 600 does not match the earlier
        // "come_from_the_left" test, since that test needs the whole string. It plays this
        // resource for 600 ms.
        if (animationName.equals("come_from_the_left_rotate")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.come_from_the_left_rotate);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        if (animationName.equals("opens_rotate_180")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.opens_rotate_180);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
        // If no test has matched by here, the navigation bar is left as it is and no error is
        // raised.
        if (animationName.equals("rotate_180_right")) {
            android.view.animation.Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_180_right);
            animation.setDuration(duration);
            viewElement.startAnimation(animation);
        }
    }
}
