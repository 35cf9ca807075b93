/*
 * Groups a drawing record's fields as strings (bitmap, name, importance, dateTime,
 * dateTimeRedact), set once by the constructor and read directly within the package.
 */
package ru.midenix.vitser.note;

public class ModelPaint {
    String bitmap;
    String dateTime;
    String dateTimeRedact;
    String name;
    String importance;

    public ModelPaint(String bitmap, String dateTime, String dateTimeRedact, String name, String importance) {
        this.bitmap = bitmap;
        this.dateTime = dateTime;
        this.dateTimeRedact = dateTimeRedact;
        this.name = name;
        this.importance = importance;
    }
}
