/*
 * Stores two strings, a number and a time, set once in the constructor.
 */
package ru.midenix.vitser.note;

public class ModelAdsTime {
    String number;
    String time;

    public ModelAdsTime(String number, String time) {
        this.number = number;
        this.time = time;
    }
}
