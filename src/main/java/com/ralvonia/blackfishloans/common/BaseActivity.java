/*
 * Supplies the shared skeleton for the app's activities. onCreate locks portrait, inflates and
 * binds the subclass's layout, then calls the subclass hooks in a fixed order. It keeps one lazily
 * created loading dialog, which toasts and onDestroy dismiss. It also offers navigation helpers
 * and setup for a view with id recyclerView. A runtime-permission flow holds its request code and
 * listener in fields between doRequestPermissions and onRequestPermissionsResult.
 * go2Authentication saves a user state, then opens the screen for that state.
 */
package com.ralvonia.blackfishloans.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kbryant.quickcore.core.HasDaggerInject;
import com.kbryant.quickcore.mvp.BaseView;
import com.umeng.analytics.MobclickAgent;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.shell.activity.CreditActivity;
import com.ralvonia.blackfishloans.shell.activity.JobInfoActivity;
import com.ralvonia.blackfishloans.shell.activity.PropertyActivity;
import com.ralvonia.blackfishloans.shell.activity.RealInfoActivity;
import com.ralvonia.blackfishloans.shell.activity.ShellMainActivity;
import com.ralvonia.blackfishloans.utils.SharedUtil;
import com.ralvonia.blackfishloans.utils.StringUtil;
import com.ralvonia.blackfishloans.utils.ToastUtils;
import com.ralvonia.blackfishloans.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import quickcore.webview.PermissionsContract;

public abstract class BaseActivity extends AppCompatActivity implements BaseView, HasDaggerInject<ActivityComponent>,PermissionsContract {
    /**
     * Set to this in onCreate, so it is null only before onCreate runs.
     */
    protected Context mContext;
    private LoadingDialog loadingDialog;
    /**
     * Holds the request code of the latest permission request, and results with any other code are
     * ignored. A second request overwrites both this and the listener, so an earlier caller never
     * hears back.
     */
    private int permissionRequestCode=1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Zero means the subclass sets up its view itself. ButterKnife.bind has to follow
        // setContentView because it looks the views up in the inflated layout. setContentViewId is
        // called twice, so it must return the same id each time.
        if(setContentViewId()!=0){
            setContentView(setContentViewId());
            ButterKnife.bind(BaseActivity.this);
        }
        // In this order initView can use bound views, initData runs after initView, and
        // initListener is called last.
        initView(savedInstanceState);
        initData();
        setStatusBar();
        initListener();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The analytics agent's onResume and onPause calls come in pairs to time each page visit,
        // so an override that skips super breaks the pairing.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a still-showing dialog from outliving the activity's window.
        dismissLoading();
    }

    public void showLoading() {
        // The dialog is built once and reused, and the isShowing check makes repeated calls show
        // it only once.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void setTitleText(@StringRes int resId) {
        // Layouts without a view with id tv_title_text simply ignore the call.
        TextView titleText= (TextView) findViewById(R.id.tv_title_text);
        if(titleText!=null){
            titleText.setText(resId);
        }
    }

    public void setTitleText(String text) {
        TextView titleText= (TextView) findViewById(R.id.tv_title_text);
        if(titleText!=null){
            titleText.setText(text);
        }
    }


    private void setReturnListener(){
        View view=findViewById(R.id.iv_title_return);
        if(view!=null){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReturn();
                }
            });
        }
    }
    public void onReturn() {
        finish();
    }


    public void doIntent(Class clazz) {
        doIntent(clazz, null);
    }

    public void doIntent(Class clazz, Bundle b) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the activity with no extras.
        if (b != null) {
            intent.putExtras(b);
        }
        startActivity(intent);
    }


    @Override
    public void showToastMsg(String msg) {
        // The loading dialog is dismissed first, so an error toast also ends any spinner. An empty
        // message only dismisses.
        dismissLoading();
        if (!StringUtil.isEmpty(msg)) {
            ToastUtils.shortToast(this,msg);
        }
    }


    // 获取布局id
    protected abstract int setContentViewId();

    // 初始View
    protected abstract void initView(Bundle savedInstanceState);

    // 获取数据
    protected abstract void initData();

    protected abstract void initListener();

    public void onShowLoading(boolean isCancel) {
        onShowLoading(isCancel, true);
    }

    public void onShowLoading(boolean isCancel, boolean isTouchToCancel) {
    }


    public RecyclerView initCommonRecyclerView(BaseQuickAdapter adapter, RecyclerView.ItemDecoration itemDecoration) {
        // The layout must contain a view with id recyclerView, or the next line throws
        // NullPointerException. Each call adds the decoration again, so two calls on one view
        // stack two decorations.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public RecyclerView initGridRecyclerView(BaseQuickAdapter adapter, RecyclerView.ItemDecoration itemDecoration,int spanCount) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // spanCount sets the number of columns, e.g. 2 lays items out two per row.
        // GridLayoutManager rejects values below 1.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,spanCount));
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    protected void setStatusBar() {
    }

    @Override
    public void doRequestPermissions(@NonNull String[] permissions, int requestCode, @Nullable PermissionListener listener) {
        // Both are stored before any callback, so onRequestPermissionsResult can match the
        // system's answer to this call.
        permissionRequestCode=requestCode;
        this.listener=listener;

        // An empty permissions array passes this check and is reported granted at once, as is any
        // request below Android 6.0.
        if(myCheckPermissions(permissions)){ //已授权
            if(listener!=null){
                listener.onPermissionsGranted(requestCode);
            }
        }else{
            // Only permissions still denied, or ones the system would explain, are requested. If
            // none remain, the request is reported denied without showing a dialog.
            List<String> needPermissions= getDeniedPermissions(permissions);
            if(needPermissions.size()<1){ //没有可申请的权限，直接回调拒绝
                if(listener!=null){
                    listener.onPermissionsDenied(requestCode);
                }
                return;
            }
            // The system dialog answers asynchronously through onRequestPermissionsResult, using
            // the stored code.
            ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), permissionRequestCode);
        }
    }

    private PermissionListener listener;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result with a different code, or one that arrives with no listener set, goes only to
        // super.
        if(listener!=null && permissionRequestCode==requestCode){
            // An empty grantResults array (the dialog was cancelled) is reported as denied.
            if(grantResults.length > 0 && isVerifyPermissions(grantResults)){
                listener.onPermissionsGranted(requestCode);
            }else{
                listener.onPermissionsDenied(requestCode);
            }
        }
    }


    /**
     * 判断权限集合
     * permissions 权限数组
     * return false-表示没有改权限或权限被禁止，true-表示已经允许该权限
     */
    private boolean myCheckPermissions(String[] permissions) {
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){  //6.0以下版本默认开启权限
            return true;
        }
        for (String permission : permissions) {
            if(ContextCompat.checkSelfPermission(this,permission)!= PackageManager.PERMISSION_GRANTED){
                return false; //没有改权限或权限被禁止
            }
        }
        return true;//已经允许该权限
    }

    /**
     * 获取禁止的权限集合
     * @param permissions
     * @return
     */
    private List<String> getDeniedPermissions(String[] permissions) {
        // A permission is listed if it is denied now, or if shouldShowRequestPermissionRationale
        // is true. The system returns true for the latter after an earlier refusal made without
        // choosing not to be asked again.
        List<String> needRequestPermissionList=new ArrayList<>();
        for(String permission:permissions){
            if(PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(this,permission)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this,permission)){
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }

    /**
     * exp:跳转系统设置页面，比如蓝牙等...
     */
    private void toSettings(){
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        startActivity(intent);
    }

    /**
     * 判断授权回传的结果
     * @param grantResults
     * @return
     */
    private boolean isVerifyPermissions(int[] grantResults) {
        // An empty array runs the loop zero times and returns true, which is why the caller checks
        // grantResults.length first.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false; //被禁止权限则返回false
            }
        }
        return true; //没有权限被禁止，则返回true;
    }

    public void go2Authentication(int userState){
        // The state is saved under KEY_USER_STATE before navigating, so the opened screen can read
        // it back.
        SharedUtil.setInt(mContext, "KEY_USER_STATE",userState);
        // States 0 to 3 each open one step screen. Any other value, e.g. 4 or -1, opens
        // ShellMainActivity with index 1 in its extras.
        if(userState==0){
            doIntent(RealInfoActivity.class);
        }else if(userState==1){
            doIntent(JobInfoActivity.class);
        }else if(userState==2){
            doIntent(PropertyActivity.class);
        }else if(userState==3){
            doIntent(CreditActivity.class);
        }else{
            Bundle bundle=new Bundle();
            bundle.putInt("index",1);
            doIntent(ShellMainActivity.class,bundle);
        }
    }
}
