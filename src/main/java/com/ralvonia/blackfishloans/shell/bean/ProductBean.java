/*
 * Record of product attributes: identity, display text, limits and terms, rates, sort and status
 * flags, and progress counters. Each field has a getter. Only want_material and avoid_close_login
 * have setters, and there is no constructor, so every other field keeps its Java default (0, 0.0
 * or null) unless written by reflection. The only getter with logic is getProType, which turns an
 * empty string into null.
 */
package com.ralvonia.blackfishloans.shell.bean;

import android.text.TextUtils;

public class ProductBean {

    /**
     * A primitive long, so a product with no id reads as 0 rather than null, and a caller cannot
     * tell missing from zero.
     */
    private long id;
    private String quick_loan;
    private String one_word;
    private String product_name;
    private String product_phone;
    private String payment_method;
    private String loan_time;
    private String product_feature;
    private String product_logo;
    private String success_rate;

    /**
     * The getter sits before its field; Java resolves fields regardless of declaration order, so
     * this placement has no effect.
     */
    public String getApplication_requirement() {
        return application_requirement;
    }

    private String application_requirement;
    /**
     * 申请指南
     */
    private String application_guidelines;

    public String getApplication_guidelines() {
        return application_guidelines;
    }

    private int product_stars;
    private String product_applications;
    /**
     * Limits and deadlines are Strings, so comparing or summing them needs parsing first, and an
     * empty or non-numeric value must be handled at that point.
     */
    private String max_limit;
    private String min_limit;
    private String max_deadline;
    private String min_deadline;
    private String product_rate;
    private String product_url;
    private String advance_repay;
    private String face_crowd;
    private String approval_manner;
    private String account_manner;
    private String payment_way;
    private long create_time;
    private long update_time;
    /**
     * Each is_ int here has a matching _sort int beside it. Nothing in this class ties the two, so
     * a sort value is kept even when its flag is 0.
     */
    private int is_interest;
    private int interst_sort;
    private int is_hot;
    private int hot_sort;
    private int is_recommend;
    private int recommend_sort;

    /**
     * Unlike max_limit and min_limit, these two limits are doubles, so they default to 0.0 and
     * need no parsing.
     */
    private double zm_min_limit;
    /**
     * 芝麻分最高额度
     */
    private double zm_max_limit;


    /**
     * 实际到账信息
     */
    private String actual_amount;
    /**
     * 逾期算法
     */
    private String overdue_algorithm;
    private String product_explain;
    /**
     * 携带额度
     */
    private String is_carry_amount;

    /**
     * 征信查询说明
     */
    private String is_credit;

    public String getProduct_activity_banner() {
        return product_activity_banner;
    }

    /**
     * 产品banner
     */
    private String product_activity_banner;

    /**
     * 是否芝麻分
     */
    private int is_zmf;

    /**
     * 是否需要实名认证
     */
    private int is_real_name;

    /**
     * 产品链接
     */
    private String product_activity_link;

    /**
     * 成功率排序
     */
    private int success_rate_sort;

    /**
     * 上下架状态
     */
    private int upStatus;

    /**
     * Like upStatus, an int with no getter logic; an unset value reads as 0, the same as an
     * explicit 0.
     */
    private int deleted;

    /**
     * 满标状态
     */
    private int is_full;

    /**
     * 所属商户
     */
    private String merchant_id;

    /**
     * 认证信息进度
     */
    private int info_progress;

    /**
     * The accessor is spelled getuInfoProgress, following the field's lowercase u; code that calls
     * it by name must match that spelling.
     */
    public int getuInfoProgress() {
        return uInfoProgress;
    }

    public int getAppInfoProgress() {
        return appInfoProgress;
    }

    /**
     * 用户信息进度
     */
    private int uInfoProgress;
    /**
     * 个人信息进度
     */
    private int appInfoProgress;

    /**
     * 借款期限单位
     */
    private String loan_term_unit;

    /**
     * 借款期限
     */
    private String loan_term;

    /**
     * Held as a String, unlike payment_ant and payment_percent below, which are doubles.
     */
    private String loan_rate;

    /**
     * Both payment values are doubles, so a percent such as 12.5 keeps its fraction.
     */
    private double payment_ant;

    private double payment_percent;

    /**
     * One of several rate fields (product_rate, loan_rate, product_new_rate), all Strings; this
     * class does not reconcile them.
     */
    private String rate_of_year;
    /**
     * 需要材料
     */
    private String want_material;

    /**
     * Read through getProType, which maps an empty value to null.
     */
    private String proType;

    private String avoid_close_login;

    public int getRegion_category() {
        return region_category;
    }

    /**
     * 地区
     */
    private int region_category;

    public String getProduct_rate_units() {
        return product_rate_units;
    }

    /**
     * 利率 单位（年/月/日）
     */
    private String product_rate_units;

    public String getProduct_new_rate() {
        return product_new_rate;
    }

    /**
     * 利率
     */
    private String product_new_rate;


    /**
     * 标准期限单位（年/月/日）
     */
    private String normal_term_unit;
    /**
     * 标准期限(年/月/日)
     */
    private String normal_term_max;
    /**
     * Term bounds are Strings, so min and max compare as text unless parsed: "9" sorts after "12"
     * because '9' is greater than '1'.
     */
    private String normal_term_min;
    /**
     * 天标期限(天)
     */
    private String day_term_max;
    /**
     * Kept separately from the normal_term fields; neither pair is derived from the other here.
     */
    private String day_term_min;

    public String getNormal_term_unit() {
        return normal_term_unit;
    }

    public String getNormal_term_max() {
        return normal_term_max;
    }

    public String getNormal_term_min() {
        return normal_term_min;
    }

    public String getDay_term_max() {
        return day_term_max;
    }

    public String getDay_term_min() {
        return day_term_min;
    }

    public String getRate_of_year() {
        return rate_of_year;
    }

    public long getId() {
        return id;
    }

    public String getQuick_loan() {
        return quick_loan;
    }

    public String getOne_word() {
        return one_word;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_phone() {
        return product_phone;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getLoan_time() {
        return loan_time;
    }

    public String getProduct_feature() {
        return product_feature;
    }

    public String getProduct_logo() {
        return product_logo;
    }

    public String getSuccess_rate() {
        return success_rate;
    }


    public int getProduct_stars() {
        return product_stars;
    }

    public String getProduct_applications() {
        return product_applications;
    }

    public String getMax_limit() {
        return max_limit;
    }

    public String getMin_limit() {
        return min_limit;
    }

    public String getMax_deadline() {
        return max_deadline;
    }

    public String getMin_deadline() {
        return min_deadline;
    }

    public String getProduct_rate() {
        return product_rate;
    }

    public String getProduct_url() {
        return product_url;
    }

    public String getAdvance_repay() {
        return advance_repay;
    }

    public String getFace_crowd() {
        return face_crowd;
    }

    public String getApproval_manner() {
        return approval_manner;
    }

    public String getAccount_manner() {
        return account_manner;
    }

    public String getPayment_way() {
        return payment_way;
    }

    /**
     * A long like update_time, reading as 0 when unset.
     */
    public long getCreate_time() {
        return create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public int getIs_interest() {
        return is_interest;
    }

    public int getInterst_sort() {
        return interst_sort;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getHot_sort() {
        return hot_sort;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public int getRecommend_sort() {
        return recommend_sort;
    }

    public String getActual_amount() {
        return actual_amount;
    }

    public String getOverdue_algorithm() {
        return overdue_algorithm;
    }

    public String getProduct_explain() {
        return product_explain;
    }

    public String getIs_carry_amount() {
        return is_carry_amount;
    }

    public String getIs_credit() {
        return is_credit;
    }

    /**
     * is_zmf and is_real_name are int flags with no boolean conversion, so a caller compares them
     * against a number.
     */
    public int getIs_zmf() {
        return is_zmf;
    }

    public int getIs_real_name() {
        return is_real_name;
    }

    public double getZm_min_limit() {
        return zm_min_limit;
    }

    public double getZm_max_limit() {
        return zm_max_limit;
    }

    public String getProduct_activity_link() {
        return product_activity_link;
    }

    public int getSuccess_rate_sort() {
        return success_rate_sort;
    }

    public int getUpStatus() {
        return upStatus;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getIs_full() {
        return is_full;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public int getInfo_progress() {
        return info_progress;
    }

    public String getLoan_term_unit() {
        return loan_term_unit;
    }

    public String getLoan_term() {
        return loan_term;
    }

    public String getLoan_rate() {
        return loan_rate;
    }

    public double getPayment_ant() {
        return payment_ant;
    }

    public double getPayment_percent() {
        return payment_percent;
    }

    public String getWant_material() {
        return want_material;
    }

    /**
     * One of the two setters; a caller can replace this text after the object is built, including
     * with null.
     */
    public void setWant_material(String want_material) {
        this.want_material = want_material;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both "" and null give
     * null, while " " is returned as is because whitespace is not empty.
     */
    public String getProType() {
        return TextUtils.isEmpty(proType) ? null : proType;
    }

    public String getAvoid_close_login() {
        return avoid_close_login;
    }

    public void setAvoid_close_login(String avoid_close_login) {
        this.avoid_close_login = avoid_close_login;
    }
}
