/*
 * Handles the welcome screen's three server calls: the splash advertisement, the review-state
 * switch and an app-open statistics record. Each call creates a ModelAndView from the
 * WelcomeContract.View and the shared ModelHelper. It then passes a MainService request with a
 * success callback and, for the first two, an error callback. The advertisement and switch results
 * go back to the view through onSuccess, onCheck, showToastMsg or onFailed. The statistics call
 * discards its reply.
 */
package com.ralvonia.blackfishloans.ui.presenter;

import android.content.Context;

import com.kbryant.quickcore.event.ViewEvent;
import com.kbryant.quickcore.execute.impl.ModelAndView;
import com.kbryant.quickcore.mvp.model.ModelHelper;
import com.kbryant.quickcore.mvp.presenter.QuickPresenter;
import com.kbryant.quickcore.util.ApiException;
import com.ralvonia.blackfishloans.bean.SwitchBean;
import com.ralvonia.blackfishloans.bean.WelcomeBean;
import com.ralvonia.blackfishloans.net.MainService;
import com.ralvonia.blackfishloans.ui.contract.WelcomeContract;

import java.util.List;

import javax.inject.Inject;

public class WelcomePresenter extends QuickPresenter implements WelcomeContract.Presenter {

    /**
     * Package-private, so it can only be constructed from this package, such as by
     * WelcomePresenter_Factory.
     */
    @Inject
    WelcomePresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }

    /**
     * 开屏广告
     *
     * @param clientModel
     */
    @Override
    public void getAdvertisement(String clientModel) {
        // clientModel is the only value sent. The whole list of WelcomeBean is passed to
        // view.onSuccess without filtering, even when it is empty.
        ModelAndView.create(view(WelcomeContract.View.class), modelHelper()).request(service(MainService.class).findNowFirstActiveUrl(clientModel),
                new ViewEvent<WelcomeContract.View, List<WelcomeBean>>() {
                    @Override
                    public void call(final WelcomeContract.View view, List<WelcomeBean> welcomeBeen) {
                        view.onSuccess(welcomeBeen);
                    }
                }, new ViewEvent<WelcomeContract.View, ApiException>() {
                    @Override
                    public void call(final WelcomeContract.View view, ApiException out) {
                        // On failure only the message text is shown to the user as a toast.
                        view.showToastMsg(out.getMessage());
                    }
                });
    }

    /**
     * 审核状态
     *
     * @param mContext
     * @param packageName
     * @param version
     */
    @Override
    public void findIosPutaway(final Context mContext, String packageName, String version) {
        // The package name and version are sent to the server; the returned SwitchBean decides the
        // review-state behaviour in the view.
        ModelAndView.create(view(WelcomeContract.View.class), modelHelper()).request(service(MainService.class).findIosPutaway(packageName, version),
                new ViewEvent<WelcomeContract.View, SwitchBean>() {
                    @Override
                    public void call(final WelcomeContract.View view, SwitchBean iOSCheckBean) {
                        // The switch result is delivered only when a view is present; with no view
                        // the reply is dropped.
                        if (view != null) {
                            view.onCheck(iOSCheckBean);
                        }
                    }
                }, new ViewEvent<WelcomeContract.View, ApiException>() {
                    @Override
                    public void call(final WelcomeContract.View view, ApiException out) {
                        // Unlike the advertisement call, the full ApiException is handed to the
                        // view, so the view decides how to react.
                        view.onFailed(out);
                    }
                });
    }

    /**
     * 统计参数
     *
     * @param clientModel
     * @param clientOs
     * @param network
     * @param location
     * @param userId
     */
    @Override
    public void postAppOpenRecord(String clientModel, String clientOs, String network, String location, String userId) {
        // All five values are sent as given and the reply string is ignored; request gets only a
        // success callback here.
        ModelAndView.create(view(WelcomeContract.View.class), modelHelper()).request(service(MainService.class).postAppOpenRecord(clientModel, clientOs, network
                , location, userId), new ViewEvent<WelcomeContract.View, String>() {
            @Override
            public void call(WelcomeContract.View view, String s) {

            }
        });

    }
}
