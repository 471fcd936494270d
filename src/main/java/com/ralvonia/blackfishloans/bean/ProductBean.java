/*
 * Carries one loan product's attributes as private fields read through getters. Only want_material
 * and avoid_close_login have setters. Nothing else in the class assigns a field, so the rest keep
 * Java defaults (null for String, 0 or 0.0 for numbers) until outside code writes the private
 * fields directly, which needs reflection. Most amounts, limits, rates and terms are stored as
 * String, so callers must parse them before doing arithmetic. zm_min_limit, zm_max_limit,
 * payment_ant and payment_percent are already double. getProType is the one getter that changes
 * its value on the way out.
 */
package com.ralvonia.blackfishloans.bean;

import android.text.TextUtils;

public class ProductBean {

    /**
     * id and the two timestamps further down are long, so they can hold values beyond the int
     * range without overflow.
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
    private String application_requirement;
    private String application_guidelines;
    private int product_stars;
    private String product_applications;
    /**
     * These limits are text, not numbers, so comparing them as strings puts "900" after "1000".
     * Parse them, and handle null or non-numeric text, before comparing or adding.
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
    private int is_interest;
    private int interst_sort;
    private int is_hot;
    private int hot_sort;
    private int is_recommend;
    private int recommend_sort;
    private String actual_amount;
    private String overdue_algorithm;
    private String product_explain;
    private String is_carry_amount;
    private String is_credit;
    private String product_activity_banner;
    /**
     * These flags are plain ints with no range check in this class, so whichever values count as
     * set is decided by the caller, not here.
     */
    private int is_zmf;
    private int is_real_name;
    /**
     * Unlike min_limit and max_limit these bounds are double, so a missing value reads as 0.0
     * rather than null.
     */
    private double zm_min_limit;
    private double zm_max_limit;
    private String product_activity_link;
    private int success_rate_sort;
    private int upStatus;
    private int deleted;
    private int is_full;
    private String merchant_id;
    private int info_progress;
    private int uInfoProgress;
    private int appInfoProgress;
    private String loan_term_unit;
    private String loan_term;
    private String loan_rate;
    private double payment_ant;
    private double payment_percent;
    private String rate_of_year;
    private int region_category;
    private String product_new_rate;
    private String product_rate_units;
    private String day_rate_new;
    /**
     * The term bounds are text like the other limits, so a caller needing a number must parse them
     * and cope with null.
     */
    private String day_term_max;//天数
    private String day_term_min;//天数
    private String normal_term_max;
    private String normal_term_min;
    private String normal_term_unit;

    public String getDay_term_max() {
        return day_term_max;
    }

    public String getDay_term_min() {
        return day_term_min;
    }

    public String getNormal_term_unit() {
        return normal_term_unit;
    }

    public String getNormal_term_max() {
        return normal_term_max;
    }

    public String getNormal_term_min() {
        return normal_term_min;
    }

    public String getProduct_new_rate() {
        return product_new_rate;
    }

    public String getProduct_rate_units() {
        return product_rate_units;
    }

    public String getDay_rate_new() {
        return day_rate_new;
    }

    /**
     * These three are ordinary fields despite sitting among the getters. want_material and
     * avoid_close_login are the only fields with setters, so they are the only ones a caller can
     * change through this class.
     */
    private String want_material;
    private String proType;
    private String avoid_close_login;
    public int getRegion_category() {
        return region_category;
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

    public String getApplication_requirement() {
        return application_requirement;
    }

    public String getApplication_guidelines() {
        return application_guidelines;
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

    public String getProduct_activity_banner() {
        return product_activity_banner;
    }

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

    public int getuInfoProgress() {
        return uInfoProgress;
    }

    public int getAppInfoProgress() {
        return appInfoProgress;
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

    public String getRate_of_year() {
        return rate_of_year;
    }

    public String getWant_material() {
        return want_material;
    }

    public void setWant_material(String want_material) {
        this.want_material = want_material;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both come back as null.
     * For example, "" gives null, while " " is returned as is because its length is 1. Callers
     * therefore only need a null check to detect a missing type.
     */
    public String getProType() {
        return TextUtils.isEmpty(proType) ? null:proType;
    }

    public String getAvoid_close_login() {
        return avoid_close_login;
    }

    public void setAvoid_close_login(String avoid_close_login) {
        this.avoid_close_login = avoid_close_login;
    }
}
