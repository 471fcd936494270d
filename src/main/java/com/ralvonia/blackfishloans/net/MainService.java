/*
 * Declares the app's HTTP calls for Retrofit. Each method POSTs to a path constant from Api and
 * returns a Flowable that yields the reply parsed into RespBase with a typed payload. A presenter
 * obtains an implementation through service(MainService.class) and passes the Flowable to
 * ModelAndView.request, as MarketPresenter does with getMarket. The request is sent only when that
 * Flowable is subscribed.
 */
package com.ralvonia.blackfishloans.net;

import com.kbryant.quickcore.util.RespBase;
import com.ralvonia.blackfishloans.bean.ActivityBean;
import com.ralvonia.blackfishloans.bean.BannerBean;
import com.ralvonia.blackfishloans.bean.CreditBean;
import com.ralvonia.blackfishloans.bean.FindTrmpBean;
import com.ralvonia.blackfishloans.bean.LoginBean;
import com.ralvonia.blackfishloans.bean.MainInfoBean;
import com.ralvonia.blackfishloans.bean.MarketBean;
import com.ralvonia.blackfishloans.bean.MarketListBean;
import com.ralvonia.blackfishloans.bean.MarketPopupBean;
import com.ralvonia.blackfishloans.bean.MarketTagBean;
import com.ralvonia.blackfishloans.bean.ProductBean;
import com.ralvonia.blackfishloans.bean.StartCaptchaBean;
import com.ralvonia.blackfishloans.bean.SwitchBean;
import com.ralvonia.blackfishloans.bean.WelcomeBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MainService {

    /**
     * 上报应用打开记录
     */
    @FormUrlEncoded
    @POST(Api.postAppOpenRecord)
    Flowable<RespBase<String>> postAppOpenRecord(@Field("client_model")String client_model,@Field("client_os")String client_os,
                                                 @Field("network")String network,@Field("location")String location,
                                                 @Field("user_id")String user_id);

    //发送验证码  登录
    @FormUrlEncoded
    @POST(Api.sendSmsCodeForJSD)
    Flowable<RespBase<String>> sendSmsCodeForJSD(@Field("phone")String phone, @Field("code_type")String code_type);

    //登录接口
    @FormUrlEncoded
    @POST(Api.loginByVerificationCode)
    Flowable<RespBase<LoginBean>> login(@Field("phone")String phone,@Field("verifyCode")String code);

    /**
     * 获取启动安全验证码
     */
     @POST(Api.startCaptcha)
     Flowable<RespBase<StartCaptchaBean>> startCaptcha();

     /**
     * 安全验证检测
     */
    @FormUrlEncoded
    @POST(Api.verifyLogin)
    Flowable<RespBase<String>> verifyLogin(@Field("phone")String phone,
                                           @Field("codeType")String codeType,
                                           @Field("geetest_challenge")String geetest_challenge,
                                           @Field("geetest_validate")String geetest_validate,
                                           @Field("geetest_seccode")String geetest_seccode);

    /**
     * 查找首页跳转链接
     */
    @FormUrlEncoded
    @POST(Api.findHomeFirstActiveUrl)
    Flowable<RespBase<ActivityBean>> findHomeActiveUrl(@Field("client_model")String client_model);

    /**
     * 查找首页消息喇叭广播信息
     */
    @POST(Api.findTrumpetList)
    Flowable<RespBase<List<FindTrmpBean>>> findTrumpetList();

    /**
     * Posts id and version to system/findIosPutaway and parses a SwitchBean. Further down,
     * getMarket and getHotMarket post the same four fields to the same getProuctSercConditionPage
     * path. One reads the reply as MarketListBean and the other as MarketBean, so a change to that
     * endpoint's fields has to be made in both. The limit, deadline, condition and cityCode
     * filters exist only on findProductByLimitDeadlineOrderCondition, which targets
     * productNew/pageProductListByVid.
     */
    @FormUrlEncoded
    @POST(Api.findIosPutaway)
    Flowable<RespBase<SwitchBean>> findIosPutaway(@Field("id") String id,@Field("version") String version);

    /**
     * 查找首页导航栏的按钮标题链接信息
     */
    @POST(Api.findHomeAvigation)
    Flowable<RespBase<MainInfoBean>> findHomeAvigation();

    /**
     * 获取首次登录轮播海报
     */
    @FormUrlEncoded
    @POST(Api.findNowFirstActiveUrl)
    Flowable<RespBase<List<WelcomeBean>>> findNowFirstActiveUrl(@Field("client_model")String client_model);

    /**
     * 查找职业信息
     */
    @POST(Api.findOccupationList)
    Flowable<RespBase<List<MarketTagBean>>> findOccupationList();

    /**
     * 获取首页轮播图片列表
     * 获取首页显示页面轮播的banner信息
     */
    @POST(Api.findBannerInfoList)
    Flowable<RespBase<List<BannerBean>>> getBanner();

    /**
     * 查找推荐信息
     */

    @FormUrlEncoded
    @POST(Api.findProductByLimitDeadlineOrderCondition)
    Flowable<RespBase<MarketListBean>> findProductByLimitDeadlineOrderCondition(@Field("putaway")String putaway, @Field("condition")String condition,@Field("occupation_id")String occupation_id,
                                                                                @Field("limit")String limit, @Field("deadline")String deadline,@Field("pageSize")int pageSize,@Field("pageNo")int pageNo, @Field("cityCode")String cityCode);

    /**
     * 查找产品
     */
    @FormUrlEncoded
    @POST(Api.findProductInfoDetailsById)
    Flowable<RespBase<ProductBean>> findProductInfoDetailsById(@Field("id")long ID,@Field("serchType")int type,@Field("userId")String userId);

    /**
     * 查找产品筛选列表信息
     */
    @FormUrlEncoded
    @POST(Api.findScreeningList)
    Flowable<RespBase<List<MarketPopupBean>>> findScreeningList(@Field("screen_type")int screen_type);

    /**
     * 查找信用卡信息
     */
    @FormUrlEncoded
    @POST(Api.findProductCreditCardAll)
    Flowable<RespBase<List<CreditBean>>> findProductCreditCardAll(@Field("putaway")String putaway);

    /**
     * 录入浏览记录
     */
    @FormUrlEncoded
    @POST(Api.insertBrowsingHistory)
    Flowable<RespBase<String>> insertBrowsingHistory(@Field("user_id")String user_id, @Field("product_id")long productId, @Field("is_arrive")int type);

    /**
     * 查找推荐信息
     */
    @FormUrlEncoded
    @POST(Api.getProuctSercConditionPage)
    Flowable<RespBase<MarketListBean>> getMarket(@Field("putaway")String putaway, @Field("serchType")String serchType, @Field("pageNo")int pageNo,@Field("pageSize")int pageSize);

    /**
     * 查找推荐信息 (新口子、排行榜)
     */
    @FormUrlEncoded
    @POST(Api.getProuctSercConditionPage)
    Flowable<RespBase<MarketBean>> getHotMarket(@Field("putaway")String putaway, @Field("serchType")String serchType, @Field("pageNo")int pageNo,@Field("pageSize")int pageSize);

}
