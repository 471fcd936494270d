/*
 * Declares the welcome screen's MVP pair: the presenter checks a switch by package name and
 * version, loads advertisements for a client model and records an app open, while the view
 * receives a SwitchBean, a welcome list or an ApiException.
 */
package com.ralvonia.blackfishloans.ui.contract;

import android.content.Context;

import com.kbryant.quickcore.mvp.BaseView;
import com.kbryant.quickcore.util.ApiException;
import com.ralvonia.blackfishloans.bean.SwitchBean;
import com.ralvonia.blackfishloans.bean.WelcomeBean;

import java.util.List;

public interface WelcomeContract {
    interface View extends BaseView {
        void onCheck(SwitchBean switchBean);
        void onSuccess(List<WelcomeBean> welcomeList);
        void onFailed(ApiException e);

    }

    interface Presenter {
        void findIosPutaway(Context context, String packageName, String version);
        void getAdvertisement(String clientModel);
        void postAppOpenRecord(String clientModel, String clientOs, String network, String location, String userId);
    }
}
