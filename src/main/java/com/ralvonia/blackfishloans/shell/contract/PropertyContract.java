package com.ralvonia.blackfishloans.shell.contract;

import android.content.Context;

import com.ralvonia.blackfishloans.shell.bean.UserInfoBen;

/**
 * property契约类
 */

public interface PropertyContract {

    /**
     * Four posts: car, house, neither, and both. Only doPostProperty takes houseId and carId
     * together.
     */
    interface IPropertyPresenter {

        /**
         * 添加个人资料 -- 车产
         */
        void doPostCarProperty(Context context, String carType, int carRemark, int carOrigin, int carPrice, int pingCount, int createTime, int carStatus, String carPrivilege, int carNO, int brandName);

        /**
         * 添加个人资料 -- 房产
         */
        void doPostHosueProperty(Context context, String houseType, int houseArea, int houseYear, int houseOrigin, int houseLoan, int houseStatus, String houseAddress, int houseCount, int housePrice, int hosuePrivilege);

        /**
         * 添加个人资料 -- 农保
         * 无房无车
         */
        void doPostNoProperty(Context context, String createTime, int haveAgri, int haveAgriOrigin, int haveAgriAcount, int dateStart, int dateEnd, int type);

        /**
         * 添加个人资料 -- 农保
         * 有房有车
         */
        void doPostProperty(Context context, String createTime, int haveAgri, int haveAgriOrigin, int haveAgriAcount, int dateStart, int dateEnd, String houseRemark, int type, int houseId, int carId, String carRemark, int brandName, int modelName);
    }


    interface IPropertyView {
        int getDebt();

        void onSuccess(UserInfoBen info);
    }

}
