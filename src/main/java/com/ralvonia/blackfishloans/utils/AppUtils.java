/*
 * Static helpers used across the app. They read package and device data, check text against
 * regular expressions, convert between dp, sp and px, and format prices and counts. They also set
 * login cookies and name the current network type. The helpers without a Context argument go
 * through getAppContext, which needs the App singleton to exist first. Each method works on its
 * own; the only state kept between calls is the device UUID saved through SharedUtil.
 */
package com.ralvonia.blackfishloans.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Base64;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.EditText;

import com.ralvonia.blackfishloans.App;

import java.text.DecimalFormat;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 验证类 对邮箱 QQ号 手机号 等信息做验证
 */
public class AppUtils {

  /**
   * Word characters, optionally split by '-', '+' or '.', then '@' and a domain with at least one
   * dot-separated part.
   */
  public static final String REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
  /**
   * A three-digit prefix from the listed groups followed by exactly eight digits, so a match is
   * always 11 digits long.
   */
  public static final String REGEX_MOBILE_EXACT =
      "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,1,3,4,5-8])|(18[0-9])|(166)|(199))\\d{8}$";
  /**
   * One or more characters from U+4E00 to U+9FA5; through isMatch the whole input must be in that
   * range.
   */
  public static final String REGEX_CHINESE_EXACT = "[\u4e00-\u9fa5]+";

  /**
   * Gives the dp/px, sp/px and screen-size helpers a Context without a parameter.
   */
  public static Context getAppContext(){
    return App.getInstance();
  }
  /**
   * 获取app版本
   */
  public static String getAPPVersion(@NonNull Context context) {
    PackageInfo p = null;
    try {
      p = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      // Returns versionName from the manifest; if the package cannot be found, the empty string
      // below is returned.
      return p.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Returns null for a null context or an empty key. It also returns null when the package has no
   * meta-data or the key has no string value.
   */
  public static String getPackageChannelFromMetaData(Context context, String metaName) {
    String pkgChannelStr = null;
    if (context != null && !TextUtils.isEmpty(metaName)) {
      try {
        PackageManager manager = context.getPackageManager();
        if (manager != null) {
          ApplicationInfo appInfo =
              manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
          if (appInfo != null && appInfo.metaData != null) {
            pkgChannelStr = appInfo.metaData.getString(metaName);
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
    } else {
      return null;
    }
    return pkgChannelStr;
  }


  public static String generateUniqueDeviceId() {
    App application = App.getInstance();
    Context context = application.getApplicationContext();
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    if (tm != null) {
      // READ_PHONE_STATE must be checked before getDeviceId, which needs it. Without the
      // permission, or without a TelephonyManager, the result is an empty string.
      if(ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
          != PackageManager.PERMISSION_GRANTED){
        return "";
      }
      return tm.getDeviceId();
    }
    return "";
  }


  public static String getUUIDString(Context context) {
    String uuid = "";
    uuid = SharedUtil.getString(context, "key_uuid", "");
    // A missing or blank stored value leads to a new id, so the id is created once and then reused
    // from SharedUtil.
    if (uuid == null || uuid.trim().length() == 0) {
      uuid = UUID.randomUUID().toString();
      // The random UUID is stored Base64-encoded; Base64.DEFAULT ends the encoded text with a line
      // break.
      uuid = Base64.encodeToString(uuid.getBytes(), Base64.DEFAULT);
      SharedUtil.setString(context, "key_uuid", uuid);
    }
    return uuid;
  }

  /**
   * value 为空全部为false
   * 把正则表达式编译成正则表达式对象
   *
   * @param regex regex 正则表达式字符串
   * @param input input 要被匹配的字符串
   * @return true or false
   */
  public static boolean isMatch(String regex, CharSequence input) {
    // Null or empty input is false. Pattern.matches compiles the regex on each call and needs the
    // whole input to match.
    return input != null && input.length() > 0 && Pattern.matches(regex, input);
  }

  /**
   * 验证Email 全部为false
   *
   * @param email 邮箱字符穿
   * @return true:是  false:否
   */
  public static boolean isEmail(CharSequence email) {
    return isMatch(REGEX_EMAIL, email);
  }

  /**
   * 验证手机号 全部为false
   *
   * @param mobile 手机号字符串
   * @return true:是  false:否
   */
  public static boolean isMobileExact(CharSequence mobile) {
    return isMatch(REGEX_MOBILE_EXACT, mobile);
  }

  /**
   * 验证QQ
   *
   * @param qq qq 输入的qq号码验证
   * @return true or false
   */
  public static boolean isQQ(String qq) {
    // A digit 1-9 followed by 5 to 11 digits, so 6 to 12 digits in all. matches() rejects any
    // other characters.
    Pattern p = Pattern.compile("[1-9][0-9]{5,11}");
    Matcher m = p.matcher(qq);
    return m.matches();
  }

  /**
   * 验证中文
   *
   * @param chinese 中文字符串
   * @return true:是  false:否
   */
  public static boolean isChinese(CharSequence chinese) {
    return isMatch(REGEX_CHINESE_EXACT, chinese);
  }

  /**
   * 将dp转化为像素px
   */
  public static int dip2px(float dp) {
    final float scale = getAppContext().getResources().getDisplayMetrics().density;
    // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at density
    // 2.75 gives 27.5 + 0.5 = 28.
    return (int) (dp * scale + 0.5f);
  }


  /**
   * 将像素px转化为dp
   */
  public static int px2dip(float px) {
    final float scale = getAppContext().getResources().getDisplayMetrics().density;
    // Same rounding in reverse: 100px at density 3 gives 33.33 + 0.5, which is cast to 33.
    return (int) (px / scale + 0.5f);
  }


  /**
   * 将sp转化为px
   */
  public static int sp2px(float spValue) {
    // scaledDensity includes the user's font-size setting, so the result changes with that
    // setting, unlike dip2px.
    final float fontScale = getAppContext().getResources().getDisplayMetrics().scaledDensity;
    return (int) (spValue * fontScale + 0.5f);
  }

  /**
   * 将px转化为sp
   */
  public static int px2sp(float pxValue) {
    final float fontScale = getAppContext().getResources().getDisplayMetrics().scaledDensity;
    return (int) (pxValue / fontScale + 0.5f);
  }


  public static int getScreenWidth() {
    final WindowManager wm = (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
    // Width and height come from the default display in pixels.
    return wm.getDefaultDisplay().getWidth();
  }

  public static int getScreenHeight() {
    final WindowManager wm = (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
    return wm.getDefaultDisplay().getHeight();
  }



  /**
   *  Activity背景虚化效果设置
   * @param mActivity
   * @param value 透明度
   */
  public static void backgroundAlpha(Activity mActivity, float value) {
    // Alpha applies to the whole window, with 1 opaque and 0 transparent. The change shows only
    // once the params are set back on the window.
    WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
    lp.alpha = value;
    mActivity.getWindow().setAttributes(lp);
  }

  /**
   * 格式化价格
   *
   * @param price
   * @return
   */
  public static String changePrice(String price) {
    // price must parse as a double, or parseDouble throws. 20000 gives "2万" and 15000 gives
    // "1.5万". Below 10000 the original string is returned unchanged. Non-round values are not
    // rounded: 12345 gives "1.2345万".
    Double v = Double.parseDouble(price);
    if (v >= 10000) {
      if (v % 10000 == 0) {
        return v.intValue() / 10000 + "万";
      }
      return (v / 10000) + "万";
    }
    return price;
  }


  /**
   * 登录时候将zqxquserid保存到cookie当中
   */
  public static void onLoginSetCookie(String urlString, String userId, String phone) {
    CookieManager cookieManager = CookieManager.getInstance();
    // Each value is written as a separate name=value cookie for the given URL in the WebView
    // cookie store.
    cookieManager.setCookie(urlString, "zqxquserid=" + userId);
    cookieManager.setCookie(urlString, "zqxquserphone=" + phone);
  }


  /**
   * 判断当前的连接类型
   */
  public static String getConnectedType(Context context) {
    NetworkInfo info;
    // A null context returns this default text. A network that is neither Wi-Fi nor cellular also
    // keeps it.
    String networkType = "无数据连接";
    if (context == null) {
      return networkType;
    }
    ConnectivityManager connectivity = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    info = connectivity.getActiveNetworkInfo();
    if (info == null) {
      // No active network returns an empty string, not the default text.
      return "";
    } else {
      int netType = info.getType();
      if (netType == ConnectivityManager.TYPE_WIFI) {
        networkType = "WIFI";
      } else if (netType == ConnectivityManager.TYPE_MOBILE) {
        int nSubType = info.getSubtype();
        final TelephonyManager telephonyManager = (TelephonyManager) context
            .getSystemService(Context.TELEPHONY_SERVICE);
        boolean isNetworkRoaming = telephonyManager.isNetworkRoaming();
        // LTE counts as 4G only when not roaming; LTE while roaming falls to the last branch and
        // reports 2G.
        if (nSubType == TelephonyManager.NETWORK_TYPE_LTE && !isNetworkRoaming) {
          networkType = "4G";
        } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
            || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
            || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 &&
            !isNetworkRoaming) {
          networkType = "3G";
        } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
            || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
            || nSubType == TelephonyManager.NETWORK_TYPE_CDMA &&
            !isNetworkRoaming) {
          networkType = "2G";
        } else {
          // Any cellular subtype not listed above is reported as 2G.
          networkType = "2G";
        }
      }
    }
    return networkType;
  }

  /**
   * EditText获取焦点并且光标移动到文字末尾
   * @param editText
   */
  public static void cursorToEnd(EditText editText){
    Editable etable = editText.getText();
    if (etable != null) {
      // Puts the cursor after the last character; a null Editable leaves the selection unchanged.
      Selection.setSelection(etable, etable.length());
    }
    editText.postInvalidate();
  }

  /**
   * 格式化Int类型的数值
   *
   * @param value
   * @return
   */
  public static String simgleIntFormat(int value) {
    String demicalValue;
    // All three patterns group by thousands, so 1234567 becomes "1,234,567". The test is strict,
    // so 1000 prints as "1000" and 1001 as "1,001". Zero and negatives return "0".
    if (value > 100000) {
      demicalValue = "###,###";
    } else if (value > 10000) {
      demicalValue = "##,###";
    } else if (value > 1000) {
      demicalValue = "#,###";
    } else if (value > 0) {
      return String.valueOf(value);
    } else {
      return "0";
    }
    DecimalFormat df = new DecimalFormat(demicalValue);
    return df.format(value);
  }

  /**
   * 格式化Double类型的数值
   *
   * @param value
   * @return
   */
  public static String simgleDoubleFormat(double value) {
    String demicalValue;
    // Values in (0, 1000] keep their decimals via String.valueOf, so 12.5 gives "12.5". Above 1000
    // the pattern has no fraction digits, so 1234.56 becomes "1,235".
    if (value > 100000) {
      demicalValue = "###,###";
    } else if (value > 10000) {
      demicalValue = "##,###";
    } else if (value > 1000) {
      demicalValue = "#,###";
    } else if (value > 0) {
      return String.valueOf(value);
    }else {
      return "0";
    }
    DecimalFormat df = new DecimalFormat(demicalValue);
    return df.format(value);
  }

}
