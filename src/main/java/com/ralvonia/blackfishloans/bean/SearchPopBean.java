package com.ralvonia.blackfishloans.bean;

/**
 * One screening option of the search pop-up and whether it is chosen.
 */
public class SearchPopBean {

    private String screen_name;
    private boolean checked;

    public String getScreen_name() {
        return screen_name;
    }

    public boolean isChecked() {
        return checked;
    }
}
