package com.ralvonia.blackfishloans.bean;

/**
 * One item of the home trumpet list; nothing reads its fields yet.
 */
public class FindTrmpBean {
}
