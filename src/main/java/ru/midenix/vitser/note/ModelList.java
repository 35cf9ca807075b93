/*
 * Holds one list-style record as plain strings plus its entries as ModelElementList objects; the
 * constructor fills every field once and other classes in the package read them directly.
 */
package ru.midenix.vitser.note;

import java.util.List;

public class ModelList {
    String name;
    String color;
    String notification;
    String importance;
    String dateTime;
    String dateTimeRedact;
    List<ModelElementList> list;

    public ModelList(String name, String color, String notification, String importance, String dateTime, String dateTimeRedact, List<ModelElementList> list) {
        this.name = name;
        this.color = color;
        this.notification = notification;
        this.importance = importance;
        this.dateTime = dateTime;
        this.dateTimeRedact = dateTimeRedact;
        this.list = list;
    }
}
