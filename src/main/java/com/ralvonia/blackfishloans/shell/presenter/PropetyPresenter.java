/*
 * Validates asset-information forms in four variants that differ in whether house and vehicle
 * details are collected. On success each gives the attached view a UserInfoBen with infoStatus 3.
 * For hasProperty and hasVehicle, a value below 1 counts as unanswered and is rejected, exactly 1
 * passes without further checks, and a value above 1 requires condition, valuation and location.
 * Every variant then requires totalLiabilities from 0 to 1000 and a non-negative warranty, and the
 * first failing check shows a Toasty warning and returns.
 */
package com.ralvonia.blackfishloans.shell.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.kbryant.quickcore.mvp.model.ModelHelper;
import com.kbryant.quickcore.mvp.presenter.QuickPresenter;
import com.ralvonia.blackfishloans.shell.bean.UserInfoBen;
import com.ralvonia.blackfishloans.shell.contract.PropertyContract;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

public class PropetyPresenter extends QuickPresenter implements PropertyContract.IPropertyPresenter {

    @Inject
    public PropetyPresenter(ModelHelper modelHelper) {
        super(modelHelper);
    }

    /**
     * This is the full form: house and vehicle details are both checked whenever their flag
     * exceeds 1.
     */
    @Override
    public void doPostProperty(Context context, String userId, int amount, int term, int hasProperty,
                               int propertyCondition, int propertyValuation, String propertyLocation,
                               int hasVehicle, int vehicleCondition, int vehicleValuation,
                               String vehicleLocation, int totalLiabilities, int warranty) {
        // 房产
        if(hasProperty > 1) {
            if(propertyCondition == 0) {
                Toasty.warning(context, "请选择房产情况").show();
                return;
            }
            if(propertyValuation == 0) {
                Toasty.warning(context, "请选择房产估值").show();
                return;
            }
            // TextUtils.isEmpty is true for both null and an empty string, so either counts as no
            // location.
            if(TextUtils.isEmpty(propertyLocation)) {
                Toasty.warning(context, "请选择房产所在地").show();
                return;
            }
        } else if(hasProperty < 1) {
            Toasty.warning(context, "名下是否有房产").show();
            return;
        }
        // 车产
        if(hasVehicle > 1) {
            if(vehicleCondition == 0) {
                Toasty.warning(context, "请选择车产情况").show();
                return;
            }
            if(vehicleValuation == 0) {
                Toasty.warning(context, "请选择车产估值").show();
                return;
            }
            if(TextUtils.isEmpty(vehicleLocation)) {
                Toasty.warning(context, "请选择车产所在地").show();
                return;
            }
        } else if(hasVehicle < 1) {
            Toasty.warning(context, "名下是否有车产").show();
            return;
        }
        // 总负债
        if(totalLiabilities < 0 || totalLiabilities > 1000) {
            Toasty.warning(context, "总负债不符合").show();
            return;
        }
        // 保单
        if(warranty < 0) {
            Toasty.warning(context, "是否有保单").show();
            return;
        }

        // Every variant ends the same way, sending infoStatus 3 through the view obtained from
        // QuickPresenter's view(...).
        UserInfoBen userInfoBen = new UserInfoBen();
        userInfoBen.setInfoStatus(3);
        view(PropertyContract.IPropertyView.class).onSuccess(userInfoBen);
    }

    /**
     * House-only variant: house details follow the three-way rule, but no vehicle details are
     * taken, so any hasVehicle of 1 or more passes.
     */
    @Override
    public void doPostHosueProperty(Context context, String userId, int amount, int term, int hasProperty,
                                    int propertyCondition, int propertyValuation, String propertyLocation,
                                    int hasVehicle, int totalLiabilities, int warranty) {
        // 房产
        if(hasProperty > 1) {
            if(propertyCondition == 0) {
                Toasty.warning(context, "请选择房产情况").show();
                return;
            }
            if(propertyValuation == 0) {
                Toasty.warning(context, "请选择房产估值").show();
                return;
            }
            if(TextUtils.isEmpty(propertyLocation)) {
                Toasty.warning(context, "请选择房产所在地").show();
                return;
            }
        } else if(hasProperty < 1) {
            Toasty.warning(context, "名下是否有房产").show();
            return;
        }
        // 车产
        if(hasVehicle < 1) {
            Toasty.warning(context, "名下是否有车产").show();
            return;
        }
        // 总负债
        if(totalLiabilities < 0 || totalLiabilities > 1000) {
            Toasty.warning(context, "总负债不符合").show();
            return;
        }
        // 保单
        if(warranty < 0) {
            Toasty.warning(context, "是否有保单").show();
            return;
        }

        UserInfoBen userInfoBen = new UserInfoBen();
        userInfoBen.setInfoStatus(3);
        view(PropertyContract.IPropertyView.class).onSuccess(userInfoBen);
    }

    /**
     * Vehicle-only variant: hasProperty is only checked for being at least 1, while vehicle
     * details follow the three-way rule.
     */
    @Override
    public void doPostCarProperty(Context context, String userId, int amount, int term, int hasProperty,
                                  int hasVehicle, int vehicleCondition, int vehicleValuation,
                                  String vehicleLocation, int totalLiabilities, int warranty) {
        // 房产
        if(hasProperty < 1) {
            Toasty.warning(context, "名下是否有房产").show();
            return;
        }
        // 车产
        if(hasVehicle > 1) {
            if(vehicleCondition == 0) {
                Toasty.warning(context, "请选择车产情况").show();
                return;
            }
            if(vehicleValuation == 0) {
                Toasty.warning(context, "请选择车产估值").show();
                return;
            }
            if(TextUtils.isEmpty(vehicleLocation)) {
                Toasty.warning(context, "请选择车产所在地").show();
                return;
            }
        } else if(hasVehicle < 1) {
            Toasty.warning(context, "名下是否有车产").show();
            return;
        }
        // 总负债
        if(totalLiabilities < 0 || totalLiabilities > 1000) {
            Toasty.warning(context, "总负债不符合").show();
            return;
        }
        // 保单
        if(warranty < 0) {
            Toasty.warning(context, "是否有保单").show();
            return;
        }

        UserInfoBen userInfoBen = new UserInfoBen();
        userInfoBen.setInfoStatus(3);
        view(PropertyContract.IPropertyView.class).onSuccess(userInfoBen);
    }

    /**
     * Neither detail set is taken, so both flags need only be at least 1 before the shared
     * liabilities and warranty checks.
     */
    @Override
    public void doPostNoProperty(Context context, String userId, int amount, int term, int hasProperty,
                                 int hasVehicle, int totalLiabilities, int warranty) {
        // 房产
        if(hasProperty < 1) {
            Toasty.warning(context, "名下是否有房产").show();
            return;
        }
        // 车产
        if(hasVehicle < 1) {
            Toasty.warning(context, "名下是否有车产").show();
            return;
        }
        // 总负债
        if(totalLiabilities < 0 || totalLiabilities > 1000) {
            Toasty.warning(context, "总负债不符合").show();
            return;
        }
        // 保单
        if(warranty < 0) {
            Toasty.warning(context, "是否有保单").show();
            return;
        }

        UserInfoBen userInfoBen = new UserInfoBen();
        userInfoBen.setInfoStatus(3);
        view(PropertyContract.IPropertyView.class).onSuccess(userInfoBen);
    }

}
