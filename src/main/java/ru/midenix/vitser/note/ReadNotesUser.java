/*
 * Plain holder for one note record in which every field is a String, filled either field by field
 * after the empty constructor or all at once through the thirteen-argument constructor.
 */
package ru.midenix.vitser.note;

public class ReadNotesUser {
    public String id;
    public String email;
    public String header;
    public String description;
    public String importance;
    public String dateTime;

    public String dateTimeRedact;

    public String colorNote;
    public String themeNote;
    public String sizeTextNote;
    public String category;
    public String notification;
    public String photo;

    public ReadNotesUser(){}

    /**
     * Arguments are stored by position, not by name: the seventh (dimere) goes to dateTimeRedact
     * and the last (ph) to photo, so callers must pass values in exactly this order.
     */
    public ReadNotesUser(String id, String e, String t,
                         String d, String i, String dime,
                         String dimere, String cn, String tn,
                         String stn, String ct, String noti, String ph) {
        this.id = id;
        this.email = e;
        this.header = t;
        this.description = d;
        this.importance = i;
        this.dateTime = dime;
        this.dateTimeRedact = dimere;
        this.colorNote = cn;
        this.themeNote = tn;
        this.sizeTextNote = stn;
        this.category = ct;
        this.notification = noti;
        this.photo = ph;
    }
}
