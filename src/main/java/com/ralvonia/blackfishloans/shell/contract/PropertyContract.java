/*
 * Declares a presenter that posts a user's loan and asset details and a view that supplies a debt
 * value and gets a UserInfoBen on success. Every post takes context, userId, amount, term,
 * hasProperty, hasVehicle, totalLiabilities and warranty; they differ only in which condition,
 * valuation and location fields they add. Valuations are ints, so a fractional valuation cannot be
 * passed.
 */
package com.ralvonia.blackfishloans.shell.contract;

import android.content.Context;

import com.ralvonia.blackfishloans.shell.bean.UserInfoBen;

/**
 * property契约类
 */

public interface PropertyContract {

    /**
     * Four posts: car, house, neither, and both. Only doPostProperty takes house and
     * vehicle details together.
     */
    interface IPropertyPresenter {

        /**
         * 添加个人资料 -- 车产
         */
        void doPostCarProperty(Context context, String userId, int amount, int term, int hasProperty, int hasVehicle, int vehicleCondition, int vehicleValuation, String vehicleLocation, int totalLiabilities, int warranty);

        /**
         * 添加个人资料 -- 房产
         */
        void doPostHosueProperty(Context context, String userId, int amount, int term, int hasProperty, int propertyCondition, int propertyValuation, String propertyLocation, int hasVehicle, int totalLiabilities, int warranty);

        /**
         * 添加个人资料 -- 农保
         * 无房无车
         */
        void doPostNoProperty(Context context, String userId, int amount, int term, int hasProperty, int hasVehicle, int totalLiabilities, int warranty);

        /**
         * 添加个人资料 -- 农保
         * 有房有车
         */
        void doPostProperty(Context context, String userId, int amount, int term, int hasProperty, int propertyCondition, int propertyValuation, String propertyLocation, int hasVehicle, int vehicleCondition, int vehicleValuation, String vehicleLocation, int totalLiabilities, int warranty);
    }


    interface IPropertyView {
        /**
         * Returned as an int, the same type as the totalLiabilities parameter that every post
         * takes.
         */
        int getDebt();

        void onSuccess(UserInfoBen info);
    }

}
