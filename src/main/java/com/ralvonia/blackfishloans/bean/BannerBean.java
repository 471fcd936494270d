package com.ralvonia.blackfishloans.bean;

/**
 * One home banner: its image, its link and the product it is for (0 for none).
 */
public class BannerBean {

    private String banner_url;
    private String banner_link;
    private long product_id;

    public String getBanner_url() {
        return banner_url;
    }

    public String getBanner_link() {
        return banner_link;
    }

    public long getProduct_id() {
        return product_id;
    }
}
