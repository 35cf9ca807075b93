/*
 * Value holder for a calendar entry: text, colour, date, importance and notification, all as
 * strings.
 */
package ru.midenix.vitser.note;

public class ModelCalendar {
    String text;
    String color;
    String date;
    String importance;
    String notification;

    public ModelCalendar(String text, String color, String date, String importance, String notification) {
        this.text = text;
        this.color = color;
        this.date = date;
        this.importance = importance;
        this.notification = notification;
    }
}
