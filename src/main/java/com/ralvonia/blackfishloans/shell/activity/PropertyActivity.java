/*
 * Collects the borrower's house, car, debt and guarantee answers through list and city pickers,
 * then submits them through the injected presenter. Each row click in onClick opens a picker via
 * onChoiceInfo or choiceCity. The picker callbacks write the chosen code and index into the
 * activity's fields and show or hide the house and car detail blocks. The next button reads these
 * shared fields and chooses one of four presenter calls from the house and car codes. onSuccess
 * then logs analytics, routes onward and closes the screen. The presenter must be injected and
 * attached before any click is handled.
 */
package com.ralvonia.blackfishloans.shell.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.github.citypicker.CityPicker;
import com.newzqxq.mypicker.DataPickerDialog;
import com.umeng.analytics.MobclickAgent;
import com.ralvonia.blackfishloans.App;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseActivity;
import com.ralvonia.blackfishloans.shell.bean.UserInfoBen;
import com.ralvonia.blackfishloans.shell.contract.PropertyContract;
import com.ralvonia.blackfishloans.shell.presenter.PropetyPresenter;
import com.ralvonia.blackfishloans.widget.PriceEditText;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PropertyActivity extends BaseActivity implements PropertyContract.IPropertyView {
    @Inject
    PropetyPresenter presenter;
    @BindView(R.id.etPropertyDebt)
    PriceEditText etPropertyDebt;
    @BindView(R.id.tvPropertyWarranty)
    TextView tvPropertyWarranty;
    @BindView(R.id.tvCarCity)
    TextView tvCarCity;
    @BindView(R.id.tvHouseCity)
    TextView tvHouseCity;
    @BindView(R.id.tv_title_text)
    TextView tvTitle;
    @BindView(R.id.tvHasHouse)
    TextView tvHasHouse;
    @BindView(R.id.tvHouseCondition)
    TextView tvHouseCondition;
    @BindView(R.id.tvHouseMoney)
    TextView tvHouseMoney;
    @BindView(R.id.tvHasCar)
    TextView tvHasCar;
    @BindView(R.id.tvCarCondition)
    TextView tvCarCondition;
    @BindView(R.id.tvCarMoney)
    TextView tvCarMoney;
    @BindView(R.id.llHouseState)
    LinearLayout llHouseState;
    @BindView(R.id.llCarState)
    LinearLayout llCarState;
    @BindView(R.id.imFlow)
    ImageView imFlow;

    /**
     * Backing list shared by every list picker; onChoiceInfo clears and refills it on each call,
     * so it only ever holds the options of the picker opened last.
     */
    private List<String> mList = new ArrayList<>();

    @Override
    protected int setContentViewId() {
        return R.layout.shell_activity_property;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("资产信息");
        // Registers this activity as the presenter's view; the view contract is what supplies
        // getDebt and receives onSuccess.
        presenter.attachView(this);
        imFlow.setImageResource(R.mipmap.shell_icon_flow_bg2);
    }

    @Override
    protected void initData() {
        // Both detail blocks start hidden and only appear once a house or car pick in onChoiceInfo
        // yields a code other than 1.
        llCarState.setVisibility(View.GONE);
        llHouseState.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Each Code field holds the value read from the matching code array and is what gets
     * submitted. Each Index field holds the chosen position and is passed back as the picker's
     * initial selection. All start at 0, so untouched house and car answers submit as 0.
     * warrantyCode stays -1 until the guarantee picker is used.
     */
    private int hasHouseCode = 0;
    private int hasHouseIndex = 0;
    private int houseConditionCode = 0;
    private int houseConditionIndex = 0;
    private int houseMoneyCode = 0;
    private int houseMoneyIndex = 0;
    private int hasCarCode = 0;
    private int hasCarIndex = 0;
    private int carConditionCode = 0;
    private int carConditionIndex = 0;
    private int carMoneyCode = 0;
    private int carMoneyIndex = 0;
    private int warrantyCode = -1;
    private int warrantyIndex = 0;

    @OnClick({R.id.iv_title_return, R.id.btnPropertyNext, R.id.llPropertyHouse, R.id.llPropertyCar, R.id.llPropertyWarranty,
            R.id.llHouseCondition, R.id.llHouseMoney, R.id.llCarCondition, R.id.llCarMoney, R.id.llHouseCity, R.id.llCarCity})
    public void onClick(View view) {
        // The number passed to onChoiceInfo (100s for house, 200s for car, 300 for guarantee) is
        // only a tag that tells the selection callback which fields to update.
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.llPropertyCar:
                String[] hasCarArray = getResources().getStringArray(R.array.hasCar);
                onChoiceInfo(tvHasCar, 200, hasCarArray, hasCarIndex);
                break;
            case R.id.llPropertyHouse:
                String[] hasHouseArray = getResources().getStringArray(R.array.hasHouse);
                onChoiceInfo(tvHasHouse, 100, hasHouseArray, hasHouseIndex);
                break;
            case R.id.llPropertyWarranty:
                String[] warrantyArray = getResources().getStringArray(R.array.warranty);
                onChoiceInfo(tvPropertyWarranty, 300, warrantyArray, warrantyIndex);
                break;
            case R.id.llHouseCondition:
                String[] houseConditionArray = getResources().getStringArray(R.array.houseCondition);
                onChoiceInfo(tvHouseCondition, 101, houseConditionArray, houseConditionIndex);
                break;
            case R.id.llHouseMoney:
                String[] houseMoneyArray = getResources().getStringArray(R.array.houseMoney);
                onChoiceInfo(tvHouseMoney, 102, houseMoneyArray, houseMoneyIndex);
                break;
            case R.id.llCarCondition:
                String[] carConditionArray = getResources().getStringArray(R.array.carCondition);
                onChoiceInfo(tvCarCondition, 201, carConditionArray, carConditionIndex);
                break;
            case R.id.llCarMoney:
                String[] carMoneyArray = getResources().getStringArray(R.array.carMoney);
                onChoiceInfo(tvCarMoney, 202, carMoneyArray, carMoneyIndex);
                break;
            case R.id.btnPropertyNext:
                // Branches are chosen by the two codes. Both above 0 sends the full form. Both 0,
                // which is also the state before any pick, sends the no-property form. House 0
                // with car above 0 sends car only, and house above 0 with car 0 sends house only.
                // For example, hasHouseCode 2 and hasCarCode 0 fail the first three tests and
                // reach the house-only call. If either code is negative, no branch matches and
                // nothing is sent.
                if (hasHouseCode > 0 && hasCarCode > 0) {
                    // Condition, value and city fields keep whatever was picked earlier even after
                    // their block is hidden; the branch chosen here decides which of them go out.
                    presenter.doPostProperty(mContext, App.getInstance().getLoginUserId(), 12000,
                            6, hasHouseCode, houseConditionCode, houseMoneyCode, houseCity,
                            hasCarCode, carConditionCode, carMoneyCode, carCity, getDebt(), warrantyCode);
                } else if (hasHouseCode == 0 && hasCarCode == 0) {
                    presenter.doPostNoProperty(mContext, App.getInstance().getLoginUserId(), 12000,
                            6, hasHouseCode, hasCarCode, getDebt(), warrantyCode);
                } else if (hasHouseCode == 0 && hasCarCode >= 0) {
                    presenter.doPostCarProperty(mContext, App.getInstance().getLoginUserId(), 12000,
                            6, hasHouseCode, hasCarCode, carConditionCode, carMoneyCode, carCity, getDebt(), warrantyCode);
                } else if (hasHouseCode >= 0 && hasCarCode == 0) {
                    presenter.doPostHosueProperty(mContext, App.getInstance().getLoginUserId(), 12000,
                            6, hasHouseCode, houseConditionCode, houseMoneyCode,
                            houseCity, hasCarCode, getDebt(), warrantyCode);
                }
                break;
            case R.id.llHouseCity:
                // The stored province and city are passed in so the picker reopens on the last
                // choice; before any pick it opens on the preset province.
                choiceCity(0, houseProvince, houseCity);
                break;
            case R.id.llCarCity:
                choiceCity(1, carProvince, carCity);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void inject(ActivityComponent activityComponent) {
        // Fills the presenter field from the component; this must happen before initView, which
        // calls presenter.attachView.
        activityComponent.inject(this);
    }

    /**
     * Copies array into the shared mList and shows a one-column picker preselected at selection.
     * The callback captures textView and type to know where the result goes. A null or empty array
     * leaves the picker with no options.
     */
    public void onChoiceInfo(TextView textView, int type, String[] array, int selection) {
        if (mList != null) mList.clear();
        if (array != null && array.length > 0) {
            for (String item : array) mList.add(item);
        }
        DataPickerDialog dialog = new DataPickerDialog.Builder(mContext)
                .setData(mList)
                .setSelection(selection)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int index_sub) {
                        // The chosen label is shown first, whatever the type.
                        textView.setText(data);
                        if (type == 100) {//有无房产
                            // The index picked in the label array reads the parallel code array,
                            // so both arrays must share order and length. For example, picking
                            // index 2 in hasHouse stores hasHouseCode[2]. A shorter code array
                            // throws ArrayIndexOutOfBoundsException here.
                            hasHouseCode = getResources().getIntArray(R.array.hasHouseCode)[index_sub];
                            hasHouseIndex = index_sub;
                            // A code of 1 hides the house detail block; any other code shows it.
                            if (hasHouseCode == 1) {
                                llHouseState.setVisibility(View.GONE);
                            } else {
                                llHouseState.setVisibility(View.VISIBLE);
                            }
                        } else if (type == 101) {//房产类型
                            houseConditionIndex = index_sub;
                            houseConditionCode = getResources().getIntArray(R.array.houseConditionCode)[index_sub];
                        } else if (type == 102) {//房先估值
                            houseMoneyIndex = index_sub;
                            houseMoneyCode = getResources().getIntArray(R.array.houseMoneyCode)[index_sub];
                        } else if (type == 200) {//是否有车
                            hasCarCode = getResources().getIntArray(R.array.hasCarCode)[index_sub];
                            hasCarIndex = index_sub;
                            // Same rule as for the house: code 1 hides the car detail block, any
                            // other code shows it.
                            if (hasCarCode == 1) {
                                llCarState.setVisibility(View.GONE);
                            } else {
                                llCarState.setVisibility(View.VISIBLE);
                            }
                        } else if (type == 201) {//车的类型
                            carConditionIndex = index_sub;
                            carConditionCode = getResources().getIntArray(R.array.carConditionCode)[index_sub];
                        } else if (type == 202) {//车先估值
                            carMoneyIndex = index_sub;
                            carMoneyCode = getResources().getIntArray(R.array.carMoneyCode)[index_sub];
                        } else if (type == 300) { //是否有担保
                            warrantyIndex = index_sub;
                            // The guarantee answer stores the picked index itself as its code,
                            // with no code-array lookup, so the first option submits 0.
                            warrantyCode = index_sub;
                        }
                    }

                    @Override
                    public void onCancel() {
                        //取消回调
                    }
                }).create();
        dialog.show();

    }

    private String houseProvince = "北京市";
    private String houseCity = "";
    private String housAdCode = "110101";
    private String carProvince = "北京市";
    private String carCity = "";
    private String carAdCode = "110101";

    /**
     * type 0 sends the result to the house fields and any other value sends it to the car fields.
     * The picker shows only the province and city wheels, neither of which wraps around.
     */
    public void choiceCity(int type, String province, String city) {
        CityPicker cityPicker = new CityPicker.Builder(this)
                .onlyShowProvinceAndCity(true)
                .textSize(16)
                .province(province)
                .city(city)
                .provinceCyclic(false)
                .cityCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .build();
        cityPicker.show();
        // The listener is attached right after show(); the selection only arrives later through
        // this callback.
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // citySelected is read as province, city and area code, so it needs at least three
                // entries. For example, province P and city C give the label "P-C".
                if (type == 0) {
                    houseProvince = citySelected[0];
                    houseCity = citySelected[1];
                    String currentCity = String.format("%s-%s", citySelected[0], citySelected[1]);
                    housAdCode = citySelected[2];
                    tvHouseCity.setText(currentCity);
                } else {
                    carProvince = citySelected[0];
                    carCity = citySelected[1];
                    String currentCity = String.format("%s-%s", citySelected[0], citySelected[1]);
                    carAdCode = citySelected[2];
                    tvCarCity.setText(currentCity);
                }
            }

            @Override
            public void onCancel() {
                //取消回调
            }
        });
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public int getDebt() {
        // Reads the debt entry as an int from the custom field; every submit branch sends this
        // value.
        return etPropertyDebt.getIntPrice();
    }

    @Override
    public void onSuccess(UserInfoBen userInfoBen) {
        // Both analytics services record the same event before navigating.
        MobclickAgent.onEvent(mContext, "doProperty");
        StatService.onEvent(mContext, "doProperty", "资产认证");
        // With user info, go2Authentication picks the next screen from its info status; without
        // it, CreditActivity opens. The form finishes either way, so Back does not return to it.
        if (userInfoBen != null) {
            go2Authentication(userInfoBen.getInfoStatus());
        } else {
            doIntent(CreditActivity.class);
        }
        finish();
    }
}
