/*
 * Holds one email and password pair, as built by the account table loader.
 */
package ru.midenix.vitser.note;

public class ReadAccount{
    public String email;
    public String password;

    public ReadAccount(){}

    public ReadAccount(String e, String p) {
        this.email = e;
        this.password = p;
    }

}
