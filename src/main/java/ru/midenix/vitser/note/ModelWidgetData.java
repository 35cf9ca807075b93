/*
 * Holds one widget's settings as strings keyed by id, covering type, time, text size, text color
 * and transparency, set together by the constructor.
 */
package ru.midenix.vitser.note;

public class ModelWidgetData{
    String id;
    String type;
    String time;
    String text_size;
    String text_color;
    String transparency;
    public ModelWidgetData(String id,String type, String time, String text_size, String text_color, String transparency) {
        this.id = id;
        this.type = type;
        this.time = time;
        this.text_size = text_size;
        this.text_color = text_color;
        this.transparency = transparency;
    }
}
