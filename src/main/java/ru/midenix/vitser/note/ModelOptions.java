/*
 * Carries the user's global settings as strings, one value per option, read directly by package
 * classes; MyReceiver reads notification as a boolean to decide whether reminders are muted.
 */
package ru.midenix.vitser.note;

public class ModelOptions {
    String   email;
    String saveRedactNote;
    String descriptionNote;
    String colorNote;
    String reportProgram;
    String deleteNote;
    String notification;
    String enterAccount;
    String exitProgram;

    /**
     * Parameter order differs from field order: deleteNote is third and exitProgram sixth, so
     * callers must pass values by this signature, not by the field list.
     */
    public ModelOptions(String email, String saveRedactNote, String deleteNote, String descriptionNote, String colorNote, String exitProgram, String reportProgram, String enterAccount, String notification) {
        this.email = email;
        this.saveRedactNote = saveRedactNote;
        this.deleteNote = deleteNote;
        this.descriptionNote = descriptionNote;
        this.colorNote = colorNote;
        this.exitProgram = exitProgram;
        this.reportProgram = reportProgram;
        this.enterAccount = enterAccount;
        this.notification = notification;
    }
}
