package com.ralvonia.blackfishloans.bean;

/**
 * The activity tab: home_url is its image, home_link the page it opens.
 */
public class MainInfoBean {

    private String home_url;
    private String home_link;

    public String getHome_url() {
        return home_url;
    }

    public String getHome_link() {
        return home_link;
    }
}
