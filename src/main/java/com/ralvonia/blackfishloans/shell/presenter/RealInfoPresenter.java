/*
 * Validates the identity form (name, ID card number, marital status and work location). On success
 * it calls onSuccess on the view passed in, rather than a looked-up one, with a UserInfoBen whose
 * infoStatus is 1. Checks stop at the first failure, each showing a short Toasty warning.
 */
package com.ralvonia.blackfishloans.shell.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.kbryant.quickcore.mvp.model.ModelHelper;
import com.kbryant.quickcore.mvp.presenter.QuickPresenter;
import com.ralvonia.blackfishloans.shell.bean.UserInfoBen;
import com.ralvonia.blackfishloans.shell.contract.RealInfoContract;
import com.ralvonia.blackfishloans.utils.AppUtils;
import com.ralvonia.blackfishloans.utils.EmojiUtils;
import com.ralvonia.blackfishloans.utils.IDCardUtils;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

public class RealInfoPresenter extends QuickPresenter implements RealInfoContract.IPresenter {

    @Inject
    public RealInfoPresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }

    @Override
    public void postRealInfo(RealInfoContract.IView view, Context context, String userId, String module, int amount,
                             int term, String name, String idcard, int maritalStatus,
                             String province, String city, String adCode) {
        // The empty check comes first, so the later calls on name, such as length(), never see
        // null.
        if (TextUtils.isEmpty(name)) {
            Toasty.warning(context, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!AppUtils.isChinese(name)) {
            Toasty.warning(context, "请输入中文名字", Toast.LENGTH_SHORT).show();
            return;
        }
        // Length counts chars, so names of 2 to 4 characters inclusive pass, while a one-character
        // or five-character name is rejected.
        if (name.length() > 4 || name.length() < 2) {
            Toasty.warning(context, "请输入正确的名字", Toast.LENGTH_SHORT).show();
            return;
        }
        String emojiName = EmojiUtils.filterEmoji(name);
        // A '*' in the filtered name is taken to mean an emoji was present.
        if (emojiName.contains("*")) {
            Toasty.warning(context, "姓名不能包含表情", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            Toasty.warning(context, "身份证号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Runs only after the empty check, using a new IDCardUtils on each call.
        if (!new IDCardUtils().isValidatedAllIdcard(idcard)) {
            Toasty.warning(context, "身份证号码有误", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only -1 means nothing was chosen, so 0 is a valid status here.
        if (maritalStatus == -1) {
            Toasty.warning(context, "请选择婚姻状态", Toast.LENGTH_SHORT).show();
            return;
        }
        // province and adCode must both be non-empty. An empty value in either shows the
        // same warning.
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(adCode)) {
            Toasty.warning(context, "请选择工作地", Toast.LENGTH_SHORT).show();
            return;
        }
        UserInfoBen userInfoBen = new UserInfoBen();
        userInfoBen.setInfoStatus(1);
        view.onSuccess(userInfoBen);
    }

}
