package com.ralvonia.blackfishloans.bean;

/**
 * One splash ad: its image, the page it links to and the product it is for (0 for none).
 */
public class WelcomeBean {

    private String img_url;
    private String img_link;
    private long product_id;

    public String getImg_url() {
        return img_url;
    }

    public String getImg_link() {
        return img_link;
    }

    public long getProduct_id() {
        return product_id;
    }
}
