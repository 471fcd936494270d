package com.ralvonia.blackfishloans.utils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * 快捷方便的使用BigDecimal进行运算的工具类
 */
public class DoubleUtil implements Serializable {

  private static final long serialVersionUID = -3345205828566485102L;

  //默认除法运算精度
  private static final Integer DEF_DIV_SCALE = 2;


  /**
   *
   * @param v
   *            需要四舍五入的数字
   * @param scale
   *            小数点后保留几位
   * @param roundingMode
   *             舍入模式
   * @return 四舍五入后的结果
   */
  public static double round(double v, int scale, int roundingMode) {
    BigDecimal b = BigDecimal.valueOf(v);
    return b.setScale(scale, roundingMode).doubleValue();
  }

  /***
   * 通过BigDecimal类型  四舍五入 为int;
   * @return
   */
  public static int rounds(double v, int scale, int roundingMode){
    BigDecimal b = BigDecimal.valueOf(v);
    // intValue drops any fraction left after setScale, so the scale only affects the rounding
    // step.
    return b.setScale(scale, roundingMode).intValue();
  }


  /**
   * 提供精确的加法运算。
   *
   * @param v1
   *            被加数
   * @param v2
   *            加数
   * @return 两个参数的和
   */
  public static double sum(double v1, double v2) {
    // Going through Double.toString keeps the short decimal form: sum(0.1, 0.2) gives 0.3, not
    // 0.30000000000000004.
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.add(b2).doubleValue();
  }

  /**
   * 提供精确的减法运算
   *
   * @param v1
   *            被减数
   * @param v2
   *            减数
   * @return 两个参数的差
   */
  public static double sub(double v1, double v2) {
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.subtract(b2).doubleValue();
  }

  /**
   * 提供精确的乘法运算
   *
   * @param v1
   *            乘数
   * @param v2
   *            被乘数
   * @return 两个参数的积
   */
  public static double mul(double v1, double v2) {
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.multiply(b2).doubleValue();
  }

  /**
   * 提供精确的除法运算，舍入模式为BigDecimal.ROUND_HALF_UP
   *
   * @param v1
   *            被除数
   * @param v2
   *            除数
   * @param scale
   *            精确下标
   * @return 两个参数的商
   */
  public static int div(double v1, double v2, int scale) {
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    // The quotient is rounded to scale and then truncated to int. Example: div(7, 2, 2) gives
    // 3.50, which becomes 3. A divisor of 0 throws ArithmeticException.
    return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).intValue();
  }

  /**
   * 通过BigDecimal进行除法运算，scale同时作为舍入模式
   * @param v1
   *            被除数
   * @param v2
   *            除数
   * @param scale
   *            精确下标
   * @return 两个参数的商
   */
  public static int divs(double v1, double v2, int scale) {
    BigDecimal b1 = new BigDecimal(Double.toString(v1));
    BigDecimal b2 = new BigDecimal(Double.toString(v2));
    return b1.divide(b2, scale, scale).intValue();
  }

  public static String  numberFormat(double value){
    NumberFormat  nf = NumberFormat.getNumberInstance();
    // At most two fraction digits, with default-locale grouping. In an English locale, 1234.567
    // gives "1,234.57".
    nf.setMaximumFractionDigits(2);
    return nf.format(value);
  }

}
