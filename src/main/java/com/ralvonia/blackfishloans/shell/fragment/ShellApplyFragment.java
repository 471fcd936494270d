/*
 * Shows the loan application status page. initData picks an icon and message from the saved
 * KEY_USER_STATE, and only state 4 counts as submitted. onVisible reloads the user id, phone,
 * amount and term from shared preferences each time the page is shown. onSubOrder switches only
 * the icon to success. Tapping tv2market asks the host ShellMainActivity to show page 2.
 */
package com.ralvonia.blackfishloans.shell.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseFragment;
import com.ralvonia.blackfishloans.shell.activity.ShellMainActivity;
import com.ralvonia.blackfishloans.shell.bean.UserInfoBen;
import com.ralvonia.blackfishloans.shell.contract.InfoContract;
import com.ralvonia.blackfishloans.shell.contract.OrderContract;
import com.ralvonia.blackfishloans.utils.SharedUtil;

public class ShellApplyFragment extends BaseFragment implements InfoContract.IView, OrderContract.IView {

    String userId = "";//用户ID
    String phone = "";
    /**
     * Counted in the same units that ShellHomeFragment saves under loan_amount, where 5 is shown
     * as 50,000元. It is replaced in onVisible.
     */
    int amount = 5;//借款金额
    int term = 6;//借款期限

    @BindView(R.id.imApplyState)
    ImageView imApplyState;
    @BindView(R.id.tvApplyState)
    TextView tvApplyState;
    @BindView(R.id.tv2market)
    TextView tv2market;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.shell_fragment_repay,container,false);
    }

    @Override
    protected void initData() {

        // State 4 is the first value that ShellHomeFragment.go2Authentication does not send to an
        // info screen. States 0 to 3, or a missing key (default 0), show the not-yet-applied view.
        if(SharedUtil.getInt(mContext,"KEY_USER_STATE",0) == 4 ){
            imApplyState.setImageResource(R.mipmap.shell_icon_apply_success);
            tvApplyState.setText("我们已经收到您的申请材料，信贷经理会联系您，请保持电话畅通");
        } else {
            imApplyState.setImageResource(R.mipmap.shell_icon_apply_before);
            tvApplyState.setText("您还未申请借款");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // These are read again on every visibility change because the home page may have saved a
        // new amount and term since. The defaults 5 and 6 match the fields' initial values.
        userId = SharedUtil.getString(mContext, "user_id", "");
        phone = SharedUtil.getString(mContext, "phone", "");
        amount = SharedUtil.getInt(mContext, "loan_amount", 5);
        term = SharedUtil.getInt(mContext, "loan_term", 6);
    }

    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @Override
    public void onGetInfoSuccess(UserInfoBen userInfoBen) {

    }

    @Override
    public void onSubOrder(UserInfoBen userInfoBen) {

        // The status text keeps whatever initData set, so after this call the icon and the message
        // can disagree until initData runs again.
        imApplyState.setImageResource(R.mipmap.shell_icon_apply_success);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv2market})
    public void onClick(View v){
        switch (v.getId()){
            // The cast assumes the host is ShellMainActivity. Any other host throws
            // ClassCastException.
            case  R.id.tv2market:
                ((ShellMainActivity)getActivity()).in2Fragment(2);
                break;
        }
    }
}
