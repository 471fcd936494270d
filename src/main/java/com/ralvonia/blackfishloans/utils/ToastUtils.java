/*
 * Shows a short toast, either from literal text or from a string resource id.
 */
package com.ralvonia.blackfishloans.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class ToastUtils {

  public static void shortToast(Context context, String msg) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
  }

  /**
   * Toast.makeText resolves the id to text, and an unknown id throws Resources.NotFoundException.
   */
  public static void shortToast(Context context, @StringRes int resId) {
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
  }
}
