package ru.midenix.vitser.note;

import android.graphics.Path;

/**
 * Один мазок кисти: цвет, толщина и путь
 */
public class FingerPath {
    public int color;
    public int strokeWidth;
    public Path path;

    public FingerPath(int color, int strokeWidth, Path path) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.path = path;
    }
}
