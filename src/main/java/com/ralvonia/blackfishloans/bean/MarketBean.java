/*
 * Plain holder with getters only, and no setters or constructor. Each field keeps its Java default
 * (a null list, 0) unless it is filled from outside. The same object carries both page data
 * (records, current, pages) and a section kind (itemType). A list adapter can therefore mix
 * product lists and banner strips in one list. The nested types hold the rows and the banners of a
 * section.
 */
package com.ralvonia.blackfishloans.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of products, which also serves as a section of HotAdapter: itemType 0 and 2 are product
 * lists, 1 is a banner strip.
 */
public class MarketBean implements MultiItemEntity {

    /**
     * Unlike MarketListBean, this list is not preset, so it is null when absent and callers must
     * check it.
     */
    private List<RecordsBean> records;
    /**
     * The nested MarketBean.BannerBean shadows the same-package bean.BannerBean here, so these
     * items expose banner_logo, not banner_url.
     */
    private List<BannerBean> bannerBeans;
    /**
     * Current page and total page count. Both are 0 when the data did not carry them.
     */
    private int current;
    private int pages;
    /**
     * Defaults to 0, so a bean whose type was never set is treated as a product list section.
     */
    private int itemType;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public List<BannerBean> getBannerBeans() {
        return bannerBeans;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Unlike MarketListBean.RecordsBean, product_applications is a number here.
     */
    public static class RecordsBean {
        private long id;
        private String product_name;
        private String product_logo;
        private String product_url;
        private String product_feature;
        private String quick_loan;
        /**
         * Limits, terms and rates are kept as strings, so any arithmetic on them needs parsing
         * first.
         */
        private String min_limit;
        private String max_limit;
        private String normal_term_unit;
        private String normal_term_min;
        private String normal_term_max;
        private String product_rate_units;
        private String product_new_rate;
        /**
         * Kept as a number here. The same field in ProductBean is a String, so the two row types
         * cannot be swapped.
         */
        private long product_applications;
        private int is_hot;
        private int is_interest;

        public long getId() {
            return id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_logo() {
            return product_logo;
        }

        public String getProduct_url() {
            return product_url;
        }

        public String getProduct_feature() {
            return product_feature;
        }

        public String getQuick_loan() {
            return quick_loan;
        }

        public String getMin_limit() {
            return min_limit;
        }

        public String getMax_limit() {
            return max_limit;
        }

        public String getNormal_term_unit() {
            return normal_term_unit;
        }

        public String getNormal_term_min() {
            return normal_term_min;
        }

        public String getNormal_term_max() {
            return normal_term_max;
        }

        public String getProduct_rate_units() {
            return product_rate_units;
        }

        public String getProduct_new_rate() {
            return product_new_rate;
        }

        public long getProduct_applications() {
            return product_applications;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public int getIs_interest() {
            return is_interest;
        }
    }

    /**
     * Shares only banner_link with the top-level BannerBean. There is no product id, so a banner
     * of this kind can only carry a link.
     */
    public static class BannerBean {
        private String banner_logo;
        private String banner_link;

        public String getBanner_logo() {
            return banner_logo;
        }

        public String getBanner_link() {
            return banner_link;
        }
    }
}
