/*
 * Holds the server addresses and endpoint paths as string constants. HOST is the base address, and
 * the relative paths below have no leading slash. MainService names these paths in its @POST
 * annotations, which only accept compile-time constants. The captcha pair is also joined with HOST
 * to give full addresses.
 */
package com.ralvonia.blackfishloans.net;

public class Api {

    public static final String HOST = "http://api.loans.example/";
    public static final String HelpCenter = "http://help.loans.example/dkw/help/index.html";
    public static final String Authorization = "http://www.loans.example/dljt/registrationAgreement/new_qsl_authorization.html?tdsourcetag=s_pctim_aiomsg";
    public static final String service = "http://q.url.cn/abn7Fo?_type=wpa&qidian=true";
    public static final String warning = "http://www.loans.example/dljt/registrationAgreement/new_qsl_risk_warning.html?tdsourcetag=s_pctim_aiomsg";
    public static final String ships = "http://support.qq.com/product/18032";

    public final static String startCaptcha = "geetest/startCaptcha";
    public static final String verifyLogin = "geetest/verifyLogin";

    /**
     * HOST ends in a slash and startCaptcha does not start with one, so plain concatenation puts
     * exactly one slash between them. A path given a leading slash would produce a double slash
     * here.
     */
    public final static String captchaURL = HOST+startCaptcha;//验证前台进度条
    public final static String validateURL = HOST+verifyLogin;//验证后台

    public static final String postAppOpenRecord = "account/postAppOpenRecord";
    public static final String sendSmsCodeForJSD = "account/sendSmsCodeForJSD";
    public static final String loginByVerificationCode = "account/loginByVerificationCode";
    /**
     * Points to account/findNowFirstActiveUrl. The separate constant named findNowFirstActiveUrl
     * points to a product path instead.
     */
    public static final String findHomeFirstActiveUrl = "account/findNowFirstActiveUrl";
    public static final String findTrumpetList = "account/findTrumpetList";
    public static final String findIosPutaway = "system/findIosPutaway";
    public static final String findHomeAvigation = "system/findHomeAvigation";
    public static final String findBannerInfoList = "system/findBannerInfoList";
    public static final String findNowFirstActiveUrl = "product/getAdvertisementImgs";
    public static final String findOccupationList = "product/findOccupationList";
    public static final String insertBrowsingHistory = "product/insertBrowsingHistory";
    public static final String findScreeningList = "product/findScreeningList";


    //筛选条件的接口及最新的产品列表的接口
    public static final String findProductByLimitDeadlineOrderCondition = "productNew/pageProductListByVid";
    public static final String findProductInfoDetailsById = "product/findProductInfoDetailsByIdNew";
    public static final String findProductCreditCardAll = "bank/findProductCreditCardAll";
    //筛选条件的接口加分页
    public static final String getProuctSercConditionPage = "productNew/getProuctSercConditionPage";
}
