/*
 * One checklist item: its text and a stage string that ListDeleteAdapter treats as done when it
 * parses as true.
 */
package ru.midenix.vitser.note;

import java.io.Serializable;

public class ModelElementList implements Serializable {
    String text;
    String stage;

    public ModelElementList(String text, String stage) {
        this.text = text;
        this.stage = stage;
    }
}
