/*
 * The presenter fetches by position, checks status for a package name and posts an app-open
 * record. The view receives a list of WelcomeBean in onSuccess and a SwitchBean in onCheck.
 */
package com.ralvonia.blackfishloans.shell.contract;

import android.content.Context;

import com.ralvonia.blackfishloans.bean.SwitchBean;
import com.ralvonia.blackfishloans.bean.WelcomeBean;

import java.util.List;

public interface WelcomeContract {

    interface Presenter {

        void getAdvertisement(String position);

        /**
         * 发送请求检查是否上架
         *
         * @param packageName   包名
         * @param shelvesStatus 上架状态
         */
        void findIosPutaway(Context context, String packageName, String shelvesStatus);

        void postAppOpenRecord(String userId, String imei, String adCode, String phoneModel, String versionCode);
    }

    interface View {
        void onSuccess(List<WelcomeBean> bean);

        void onCheck(SwitchBean bean);
    }

}
