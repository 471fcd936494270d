package com.ralvonia.blackfishloans.bean;

/**
 * The server's switches, stored by the splash under MParameter's KEY_SHOW_* keys, and the putaway
 * value that list requests send.
 */
public class SwitchBean {

    private int show_page;
    private int show_geet;
    private int show_fragment;
    private int show_login;
    private String putaway;

    public int getShow_page() {
        return show_page;
    }

    public int getShow_geet() {
        return show_geet;
    }

    public int getShow_fragment() {
        return show_fragment;
    }

    public int getShow_login() {
        return show_login;
    }

    public String getPutaway() {
        return putaway;
    }
}
