/*
 * Formats loan amounts and page-view counts, writing amounts of ten thousand or more in 万 units.
 */
package com.ralvonia.blackfishloans.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class NumberUtils {

    /**
     * 贷款把价格切换成对应的万元
     * 切换万, 除以10000,保留1位小数
     * @param loanPrice
     *            贷款金额
     * @return
     */
    public static String getLoanPrice(String loanPrice) {
        // Null or empty input returns "", and other text must parse as a number. 30000 gives "3万"
        // and 12345 gives "1.2万".
        if (TextUtils.isEmpty(loanPrice)){
            return "";
        }
        Double v = Double.valueOf(loanPrice);
        if(v >= 10000){
            if (v % 10000 == 0) {
                return new DecimalFormat("0").format(v / 10000) + "万";
            }
            else {
                return new DecimalFormat("0.0").format(v / 10000) + "万";
            }
        }
        return loanPrice;
    }

    /**
     * 运营数据里的pv数值显示格式化
     * 大于10000保留一位小数,否则显示数值，如22.5万
     * @param pv
     * @return
     */
    public static String getPv(long pv){
        // The test is strict, so 10000 prints as "10000" while 225000 becomes "22.5万".
        if(pv > 10000) {
            return new DecimalFormat("0.0").format((double)pv/10000) + "万";
        }
        return String.valueOf(pv);
    }
}
