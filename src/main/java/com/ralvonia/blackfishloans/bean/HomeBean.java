package com.ralvonia.blackfishloans.bean;

/**
 * The home data of HomeContract; nothing reads its fields yet.
 */
public class HomeBean {
}
