/*
 * Reads and writes strings, ints and booleans under a key in one private preferences file. Each
 * call fetches the SharedPreferences again from the given context, so any Context of the app will
 * do.
 */
package com.ralvonia.blackfishloans.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file; every key of the app goes through here.
 */
public class SharedUtil {

  /**
   * Renaming this leaves values saved under the old name unread.
   */
  private static final String FILE_NAME = "app_prefs";

  private static SharedPreferences sp(Context context) {
    return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
  }

  public static String getString(Context context, String key, String def) {
    return sp(context).getString(key, def);
  }

  public static void setString(Context context, String key, String value) {
    // apply writes to disk in the background and returns at once; a get right after still sees the
    // new value from memory.
    sp(context).edit().putString(key, value).apply();
  }

  public static int getInt(Context context, String key, int def) {
    // getInt throws ClassCastException if the key holds another type, such as a value stored by
    // setString.
    return sp(context).getInt(key, def);
  }

  public static void setInt(Context context, String key, int value) {
    sp(context).edit().putInt(key, value).apply();
  }

  public static boolean getBoolean(Context context, String key, boolean def) {
    return sp(context).getBoolean(key, def);
  }

  public static void setBoolean(Context context, String key, boolean value) {
    sp(context).edit().putBoolean(key, value).apply();
  }

  /**
   * Removes every stored value, the server's switches included.
   */
  public static void clear(Context context) {
    sp(context).edit().clear().apply();
  }
}
