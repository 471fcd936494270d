package com.ralvonia.blackfishloans.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the product list. records is never null, since callers read it without a check.
 */
public class MarketListBean {

    private List<RecordsBean> records = new ArrayList<>();
    private int current;
    private int pages;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    /**
     * One product row; the fields are ProductBean's, so product_applications stays a String.
     */
    public static class RecordsBean extends ProductBean {
    }
}
