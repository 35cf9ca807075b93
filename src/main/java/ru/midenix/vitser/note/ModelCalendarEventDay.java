/*
 * Stores two strings, a time and a type, set once in the constructor.
 */
package ru.midenix.vitser.note;

public class ModelCalendarEventDay {
    String time;
    String type;

    public ModelCalendarEventDay(String time, String type) {
        this.time = time;
        this.type = type;
    }
}
