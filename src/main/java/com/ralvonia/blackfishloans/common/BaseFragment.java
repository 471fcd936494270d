/*
 * Supplies the shared skeleton for the app's fragments. onCreateView asks the subclass for its
 * view, and onViewCreated records the activity and the root view, binds ButterKnife, then calls
 * initData and setListener. Visibility changes from show/hide transactions and from pager
 * visibility hints both end in onVisible or onInVisible. onVisible runs lazyLoad only on the first
 * visible transition. A lazily built loading dialog and RecyclerView setup helpers mirror the
 * activity base; the helpers find the view with id recyclerView inside rootView.
 */
package com.ralvonia.blackfishloans.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kbryant.quickcore.core.HasDaggerInject;
import com.kbryant.quickcore.mvp.BaseView;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.utils.StringUtil;
import com.ralvonia.blackfishloans.utils.ToastUtils;
import com.ralvonia.blackfishloans.widget.LoadingDialog;

public abstract class BaseFragment extends Fragment implements BaseView,HasDaggerInject<ActivityComponent> {
    /**
     * Both onHiddenChanged and setUserVisibleHint update this flag, so it reflects whichever of
     * the two fired last.
     */
    protected boolean isVisible;
    protected View rootView;
    private LoadingDialog loadingDialog;
    /**
     * Cleared after the first lazyLoad. A subclass can set it back to true so that the next
     * onVisible loads again.
     */
    protected boolean isFirst=true;
    /**
     * Null until onViewCreated runs.
     */
    protected Activity mContext;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The returned view is what onViewCreated receives and stores as rootView.
        return initView(inflater,container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext=getActivity();
        rootView=view;
        init(view);
    }

    private void init(View view) {
        // Binding comes first so initData and setListener can use the bound views.
        ButterKnife.bind(this,view);
        initData();
        setListener();
    }

    protected void setListener() {

    }
//    完成组件的初始化和各种数据加载的地方
    protected abstract void initData();

//    填充布局
    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    public void doIntent(Class clazz) {
        doIntent(clazz, null);
    }

    public void doIntent(Class clazz, Bundle b) {
        Intent intent = new Intent(getActivity(), clazz);
        if (b != null) {
            intent.putExtras(b);
        }
        startActivity(intent);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can call this before the view exists, so lazyLoad overrides cannot rely on
        // rootView or on bound views being set.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInVisible();
        }
    }
    protected void onVisible() {
        // For example, the sequence shown, hidden, shown calls lazyLoad once, on the first show.
        if(isFirst){
            lazyLoad();
            isFirst =false;
        }
    }

    protected void lazyLoad() {
    }

    protected void onInVisible(){

    }
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing would outlive the activity's window.
        dismissLoading();
    }
    @Override
    public void showToastMsg(String msg) {
        dismissLoading();
        if (!StringUtil.isEmpty(msg)) {
            ToastUtils.shortToast(getActivity(),msg);
        }
    }

    public RecyclerView initCommonRecyclerView(BaseQuickAdapter adapter,RecyclerView.ItemDecoration itemDecoration) {
        // rootView is set in onViewCreated, so calling this earlier throws NullPointerException.
        RecyclerView recyclerView=(RecyclerView)rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if(itemDecoration!=null){
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public RecyclerView initHorizontalRecyclerView(BaseQuickAdapter adapter,RecyclerView.ItemDecoration itemDecoration){
        return initHorizontalRecyclerView(null,adapter,itemDecoration);
    }

    public RecyclerView initHorizontalRecyclerView(RecyclerView recyclerView,BaseQuickAdapter adapter,RecyclerView.ItemDecoration itemDecoration) {
        return initHorizontalRecyclerView(recyclerView,adapter,itemDecoration,false);
    }

    public RecyclerView initHorizontalRecyclerView(RecyclerView recyclerView,BaseQuickAdapter adapter,RecyclerView.ItemDecoration itemDecoration,boolean isReverseLayout) {
        // A null argument falls back to the view with id recyclerView. Passing true for
        // isReverseLayout starts the items from the far end.
        if(recyclerView==null){
            recyclerView=(RecyclerView)rootView.findViewById(R.id.recyclerView);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,isReverseLayout));
        if(itemDecoration!=null){
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public RecyclerView initGridRecyclerView(BaseQuickAdapter adapter,RecyclerView.ItemDecoration itemDecoration,int spanCount) {
        RecyclerView recyclerView=(RecyclerView)rootView.findViewById(R.id.recyclerView);
        return initGridRecyclerView(recyclerView,adapter,itemDecoration,spanCount);
    }

    public RecyclerView initGridRecyclerView(RecyclerView recyclerView,BaseQuickAdapter adapter,RecyclerView.ItemDecoration itemDecoration,int spanCount) {
        // spanCount sets the number of columns, e.g. 3 puts three items per row, and it must be at
        // least 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),spanCount));
        if(itemDecoration!=null){
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
