/*
 * The screen collects four inputs: two typed fields, and marital status and work city, which are
 * chosen in pop-up pickers and held in fields until "Next". On "Next" it passes the login user id,
 * fixed amount and term, and the form values to RealInfoPresenter. The presenter reports back
 * through the IView getters and onSuccess. onSuccess routes to the next form step and finishes
 * this screen.
 */
package com.ralvonia.blackfishloans.shell.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.citypicker.CityPicker;
import com.newzqxq.mypicker.DataPickerDialog;
import com.ralvonia.blackfishloans.App;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseActivity;
import com.ralvonia.blackfishloans.shell.bean.UserInfoBen;
import com.ralvonia.blackfishloans.shell.contract.RealInfoContract;
import com.ralvonia.blackfishloans.shell.presenter.RealInfoPresenter;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Identity step: name, ID number, marital status and work city. "Next" hands them to the
 * presenter, which checks them; on success the screen moves on and finishes.
 */
public class RealInfoActivity extends BaseActivity implements RealInfoContract.IView, View.OnClickListener {
    /**
     * Filled by ActivityComponent through inject(), which App's callbacks call during
     * super.onCreate, before initView uses it.
     */
    @Inject
    RealInfoPresenter presenter;
    private EditText etName;
    private EditText etIdCard;
    private TextView tvMarriage;
    private TextView tvWorkCity;
    /**
     * -1 until picked, then the row of R.array.marriage.
     */
    private int maritalStatus = -1;
    /**
     * Empty until a city is picked.
     */
    private String province = "";
    /**
     * city and adCode are set together with province by the same picker callback. Until then all
     * three stay empty.
     */
    private String city = "";
    private String adCode = "";

    @Override
    protected int setContentViewId() {
        return R.layout.shell_activity_real_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("身份信息");
        // Attached before any click can reach the presenter, so its callbacks always find a view.
        presenter.attachView(this);
        etName = (EditText) findViewById(R.id.etName);
        etIdCard = (EditText) findViewById(R.id.etIdCard);
        tvMarriage = (TextView) findViewById(R.id.tvMarriage);
        tvWorkCity = (TextView) findViewById(R.id.tvWorkCity);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_title_return).setOnClickListener(this);
        findViewById(R.id.btnRealNext).setOnClickListener(this);
        tvMarriage.setOnClickListener(this);
        tvWorkCity.setOnClickListener(this);
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.tvMarriage:
                choiceMarriage();
                break;
            case R.id.tvWorkCity:
                choiceCity();
                break;
            // Unpicked values go out as they are: marital status -1 and empty province, city and
            // code. Rejecting them is left to the presenter. The amount 10000 and term 6 are fixed
            // values, not user input.
            case R.id.btnRealNext:
                // The presenter's order: user id, module, amount, term, then the form.
                presenter.postRealInfo(this, mContext, App.getInstance().getLoginUserId(), "", 10000, 6,
                        getName(), getIDCard(), getMaritalStatus(), province, city, adCode());
                break;
        }
    }

    private void choiceMarriage() {
        // The selection passed in is Math.max(maritalStatus, 0), so with nothing picked yet (-1)
        // the first row is preselected.
        new DataPickerDialog.Builder(mContext)
                .setData(Arrays.asList(getResources().getStringArray(R.array.marriage)))
                .setSelection(Math.max(maritalStatus, 0))
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        tvMarriage.setText(data);
                        // The row index is stored, not the text, so getMaritalStatus reports the
                        // position within R.array.marriage.
                        maritalStatus = position;
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create().show();
    }

    private void choiceCity() {
        // The province passed in falls back to "北京市" only to place the wheel. The field itself
        // stays empty until the user confirms a choice.
        CityPicker cityPicker = new CityPicker.Builder(this)
                .onlyShowProvinceAndCity(true)
                .textSize(16)
                .province(TextUtils.isEmpty(province) ? "北京市" : province)
                .city(city)
                .provinceCyclic(false)
                .cityCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .build();
        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // The picker hands back province, city and area code in positions 0, 1 and 2. All
                // three are read, so a shorter array would throw.
                province = citySelected[0];
                city = citySelected[1];
                adCode = citySelected[2];
                // The label shows "province-city", while the code is only kept for the request.
                tvWorkCity.setText(String.format("%s-%s", province, city));
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public String getName() {
        // Trimmed, so input made only of spaces is sent as an empty name.
        return etName.getText().toString().trim();
    }

    @Override
    public String getIDCard() {
        return etIdCard.getText().toString().trim();
    }

    @Override
    public String adCode() {
        return adCode;
    }

    @Override
    public int getMaritalStatus() {
        return maritalStatus;
    }

    @Override
    public void onSuccess(UserInfoBen bean) {
        // A null bean sends the user to the job step, JobInfoActivity. Otherwise the step is
        // chosen from the bean's infoStatus.
        if (bean != null)
            go2Authentication(bean.getInfoStatus());
        else
            doIntent(JobInfoActivity.class);
        // Runs on both branches, so going back never returns to the filled form.
        finish();
    }
}
