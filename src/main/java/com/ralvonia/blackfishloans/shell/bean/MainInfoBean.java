/*
 * Mutable record of two parallel ranges, term and limit, each with min, max, default, scale and
 * unit, plus a rate and its unit. Every field has a plain getter and setter. Nothing checks that
 * min ≤ default ≤ max or that scale is positive, so a consumer must validate before stepping
 * through a range.
 */
package com.ralvonia.blackfishloans.shell.bean;

public class MainInfoBean {

    /**
     * Unset fields read as 0, so a max of 0 left below a nonzero min gives an empty range.
     */
    private int term_max;
    private int limit_min;
    private int term_scale;
    private int limit_default;
    /**
     * The only floating-point field; a rate such as 0.05 keeps its fraction, which an int field
     * would drop.
     */
    private double rate;
    private String term_unit;
    /**
     * An int, unlike the String term_unit and rate_unit, so an unset value reads as 0 rather than
     * null.
     */
    private int limit_unit;
    private int term_default;
    private String rate_unit;
    private int term_min;
    private int limit_max;
    private int limit_scale;

    public int getTerm_max() {
        return term_max;
    }

    public void setTerm_max(int term_max) {
        this.term_max = term_max;
    }

    public int getLimit_min() {
        return limit_min;
    }

    public void setLimit_min(int limit_min) {
        this.limit_min = limit_min;
    }

    public int getTerm_scale() {
        return term_scale;
    }

    public void setTerm_scale(int term_scale) {
        this.term_scale = term_scale;
    }

    public int getLimit_default() {
        return limit_default;
    }

    public void setLimit_default(int limit_default) {
        this.limit_default = limit_default;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getTerm_unit() {
        return term_unit;
    }

    public void setTerm_unit(String term_unit) {
        this.term_unit = term_unit;
    }

    public int getLimit_unit() {
        return limit_unit;
    }

    public void setLimit_unit(int limit_unit) {
        this.limit_unit = limit_unit;
    }

    public int getTerm_default() {
        return term_default;
    }

    public void setTerm_default(int term_default) {
        this.term_default = term_default;
    }

    public String getRate_unit() {
        return rate_unit;
    }

    public void setRate_unit(String rate_unit) {
        this.rate_unit = rate_unit;
    }

    public int getTerm_min() {
        return term_min;
    }

    public void setTerm_min(int term_min) {
        this.term_min = term_min;
    }

    public int getLimit_max() {
        return limit_max;
    }

    public void setLimit_max(int limit_max) {
        this.limit_max = limit_max;
    }

    public int getLimit_scale() {
        return limit_scale;
    }

    public void setLimit_scale(int limit_scale) {
        this.limit_scale = limit_scale;
    }
}
