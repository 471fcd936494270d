package com.ralvonia.blackfishloans.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

  /**
   * Today's date as yyyy-MM-dd, so two calls on the same day give the same text.
   */
  public static String getCurrentDate() {
    return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
  }
}
