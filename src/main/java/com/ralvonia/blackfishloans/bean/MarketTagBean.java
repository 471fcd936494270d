package com.ralvonia.blackfishloans.bean;

/**
 * One occupation of the occupation list; nothing reads its fields yet.
 */
public class MarketTagBean {
}
