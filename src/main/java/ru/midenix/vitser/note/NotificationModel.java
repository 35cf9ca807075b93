/*
 * Holds the fields of one reminder record as strings. The adapter reads state, comparing it with
 * "performed" and "waiting", and date, which it parses as "dd.MM.yyyy, HH:mm:ss".
 */
package ru.midenix.vitser.note;

public class NotificationModel

{

    String header;
    String description;
    String date;
    String repeat;
    String state;
    String email;
    String number;
    String counter;

    public NotificationModel(String header , String description , String date , String repeat , String state , String email , String number, String counter)

    {

        this.header=header;
        this.description=description;
        this.date=date;
        this.repeat=repeat;
        this.state=state;
        this.email=email;
        this.number=number;
        this.counter=counter;

    }

}
