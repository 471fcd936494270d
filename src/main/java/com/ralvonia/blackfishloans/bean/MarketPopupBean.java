/*
 * Plain mutable record of six fields, each with a getter and a setter that only assign, with no
 * validation. Unset fields keep Java defaults: 0 for id, screen_type and create_time, and null for
 * the three Strings.
 */
package com.ralvonia.blackfishloans.bean;

public class MarketPopupBean {

    private long id;
    private String screen_name;
    private String product_field;
    private String field_name;
    /**
     * An int code with no range check; any value is stored as given, and an unset one reads as 0,
     * the same as an explicit 0.
     */
    private int screen_type;
    private long create_time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public String getProduct_field() {
        return product_field;
    }

    public void setProduct_field(String product_field) {
        this.product_field = product_field;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public int getScreen_type() {
        return screen_type;
    }

    public void setScreen_type(int screen_type) {
        this.screen_type = screen_type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
