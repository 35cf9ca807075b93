/*
 * Pairs a time string with a View, holding a reference to that view and its Context.
 */
package ru.midenix.vitser.note;

import android.view.View;

public class ModelEventDayCalendar {
    String time;
    View view;

    public ModelEventDayCalendar(String time, View view) {
        this.time = time;
        this.view = view;
    }
}
