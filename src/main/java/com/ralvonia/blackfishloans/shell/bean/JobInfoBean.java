/*
 * Empty type with no fields or methods, so instances carry no data.
 */
package com.ralvonia.blackfishloans.shell.bean;

public class JobInfoBean {
}
