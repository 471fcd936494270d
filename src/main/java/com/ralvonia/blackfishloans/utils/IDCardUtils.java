/*
 * Checks an ID number's format, its birth date and, for the 18-character form, its check
 * character. isValidatedAllIdcard picks the form by a regex and reads the date fields by position.
 * It passes them to isDate, and only the 18-character form goes on to the weighted sum.
 */
package com.ralvonia.blackfishloans.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Mainland ID numbers: 15 digits with a yyMMdd birth date (19xx), or 17 digits with a yyyyMMdd
 * birth date and an ISO 7064 MOD 11-2 check digit (0-9 or X).
 */
public class IDCardUtils {

  /**
   * One weight per leading digit; sum % 11 indexes CHECK_CODES, so a remainder of 2 expects X.
   */
  private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
  private static final String CHECK_CODES = "10X98765432";

  public boolean isValidatedAllIdcard(String idcard) {
    if (idcard == null) {
      return false;
    }
    // A 15-digit number has no check character, and its two-digit year always reads as 19xx, so
    // "05" gives 1905.
    if (idcard.matches("\\d{15}")) {
      return isDate(1900 + Integer.parseInt(idcard.substring(6, 8)),
          Integer.parseInt(idcard.substring(8, 10)), Integer.parseInt(idcard.substring(10, 12)));
    }
    if (!idcard.matches("\\d{17}[0-9Xx]")) {
      return false;
    }
    if (!isDate(Integer.parseInt(idcard.substring(6, 10)),
        Integer.parseInt(idcard.substring(10, 12)), Integer.parseInt(idcard.substring(12, 14)))) {
      return false;
    }
    int sum = 0;
    for (int i = 0; i < 17; i++) {
      sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
    }
    // toUpperCase lets a lowercase x match the X in CHECK_CODES.
    return Character.toUpperCase(idcard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
  }

  private boolean isDate(int year, int month, int day) {
    if (year < 1900 || month < 1 || month > 12 || day < 1) {
      return false;
    }
    // Day 1 keeps the calendar from rolling over while the month's length is read; with day 31 in
    // February it would move into March.
    Calendar date = new GregorianCalendar(year, month - 1, 1);
    if (day > date.getActualMaximum(Calendar.DAY_OF_MONTH)) {
      return false;
    }
    date.set(Calendar.DAY_OF_MONTH, day);
    // A birth date after now fails; today passes, since its midnight is not after the current
    // time.
    return !date.after(Calendar.getInstance());
  }
}
