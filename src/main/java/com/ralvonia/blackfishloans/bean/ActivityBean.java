package com.ralvonia.blackfishloans.bean;

/**
 * The home pop-up: its image, its link and the product it is for (0 for none).
 */
public class ActivityBean {

    private String popover_url;
    private String popover_link;
    private long product_id;

    public String getPopover_url() {
        return popover_url;
    }

    public String getPopover_link() {
        return popover_link;
    }

    public long getProduct_id() {
        return product_id;
    }
}
