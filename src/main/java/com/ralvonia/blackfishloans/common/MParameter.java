/*
 * Holds shared string keys and integer codes that other classes refer to by field name. The field
 * names do not always match the string values, for example FROM is "KEY_FROM" and LOAN_TYPE_RATE
 * is "top". PAGE_SIZE is the one field that is not final, so any code can reassign it and later
 * readers see the new value.
 */
package com.ralvonia.blackfishloans.common;

/**
 * 参数
 */

public class MParameter {

    public static final String PRODUCT_ID = "product_id";
    /**
     * PageSize
     */
    public static int PAGE_SIZE = 20;
    //欢迎页
    public static final String WELCOME = "welcome";
    //主页面
    public static final String MAIN_ACTIVITY = "main_activity";
    //shell
    public static final String SHELL = "shell";
    public static final String ADVERTISING = "advertising";
    /**
     * The KEY_SHOW_ keys each have a lowercase string value of their own.
     */
    public static final String KEY_SHOW_PAGE = "show_page";
    public static final String KEY_SHOW_GEET = "show_geet";
    public static final String KEY_SHOW_FRAGMENT = "show_fragment";
    public static final String KEY_SHOW_LOGIN = "show_login";
    public static final String KEY_DATA_TYPE = "data_type";
    public static final String KEY_DATA_PRICR = "data_price";
    public static final String TOKEN = "token";
    public static final String PHONE = "phone";
    public static final String KEY_TITLE = "title";
    /**
     * 从哪里获取
     */
    public static final String FROM = "KEY_FROM";
    /**
     * 去哪里
     */
    public static final String TO = "KEY_TO";
    /**
     * 登录状态
     */
    public static final String USER_STATE = "KEY_USER_STATE";
    /**
     * 登录
     */
    public static final String IS_LOGIN = "login";

    public static final String IS_FIRST = "is_first";

    /**
     * Product detail
     */
    public static final String LOAN_AMOUNT = "loan_amount";
    public static final String LOAN_TERM = "loan_term";
    /**
     * WEB URL
     */
    public static final String WEB = "WEB";
    /**
     * Separate key from WEB, with the value "url".
     */
    public static final String WEB_URL = "url";

    /**
     * 市场
     */
    public static final int MARKET_LIST = 0;
    /**
     * The market codes 0 to 3 are distinct, consecutive values; a new code needs a value not yet
     * taken.
     */
    public static final int MARKET_PRICE = 1;
    public static final int MARKET_TAG = 2;
    public static final int MARKET_SORT = 3;

    /**
     * Match these by their string values, which differ from the field suffixes: MONEY is
     * "market_index", SPEED is "quick_sort".
     */
    public static final String LOAN_TYPE_MONEY = "market_index";
    public static final String LOAN_TYPE_SPEED = "quick_sort";
    public static final String LOAN_TYPE_SUCCESS = "success_rate_sort";
    public static final String LOAN_TYPE_RATE = "top";
    public static final String LOAN_TYPE_CREDIT = "credit";
    /**
     * detail
     */
    public static final String DETAILS = "details";

    public static final String KEY_INFO = "key_info";

    /**
     * Key name only, distinct from the PAGE_SIZE count above.
     */
    public static final String KEY_PAGE_SIZE = "page_size";
    public static final String KEY_TIME = "key_time";
}
