package com.ralvonia.blackfishloans.shell.bean;

/**
 * One option of the multi-choice pop-up; checked is 1 when chosen, 0 when not.
 */
public class SearchPopBean {

    private int id;
    private String name;
    private int checked;

    public SearchPopBean(int id, String name, int checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public int isChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }
}
