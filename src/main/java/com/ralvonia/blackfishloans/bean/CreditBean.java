package com.ralvonia.blackfishloans.bean;

/**
 * One credit card product; it reads the same fields as ProductBean.
 */
public class CreditBean extends ProductBean {
}
