/*
 * Tab host for the shell. All three fragments are added to R.id.layFrame once and hidden, and only
 * the selected one is shown. After that, switching tabs hides the current fragment and shows the
 * new one, so each fragment keeps its state. currentTabIndex is the single record of the visible
 * tab.
 */
package com.ralvonia.blackfishloans.shell.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.BaseActivity;
import com.ralvonia.blackfishloans.shell.fragment.ShellApplyFragment;
import com.ralvonia.blackfishloans.shell.fragment.ShellHomeFragment;
import com.ralvonia.blackfishloans.shell.fragment.ShellMyFragment;

/**
 * The shell's tab host: 0 calculator, 1 apply status, 2 mine, in one container switched by hide
 * and show. The "index" extra picks the first tab.
 */
public class ShellMainActivity extends BaseActivity {
    /**
     * The array order must match the order of the RadioGroup's children, because tabs are matched
     * by child position.
     */
    private Fragment[] fragments = {new ShellHomeFragment(), new ShellApplyFragment(), new ShellMyFragment()};
    private int currentTabIndex;
    private RadioGroup radioGroup;

    @Override
    protected int setContentViewId() {
        return R.layout.shell_activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        radioGroup = (RadioGroup) findViewById(R.id.bottom_radioGroup);
        // Used directly as an array index, so the extra must be 0, 1 or 2.
        currentTabIndex = getIntent().getIntExtra("index", 0);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.layFrame, fragment).hide(fragment);
        }
        // One transaction adds and hides every fragment, then shows the chosen one, so no other
        // tab is ever shown first.
        transaction.show(fragments[currentTabIndex]).commit();
        checkBar(currentTabIndex);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tab index is the checked button's position among the group's children, for
                // example the second button gives 1.
                showFragment(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
    }

    /**
     * Casts the child, so every child of the group must be a RadioButton. If the change listener
     * is already set, checking the button also calls showFragment through it.
     */
    private void checkBar(int i) {
        ((RadioButton) radioGroup.getChildAt(i)).setChecked(true);
    }

    private void showFragment(int i) {
        // Choosing the tab that is already shown makes no transaction.
        if (currentTabIndex != i) {
            getSupportFragmentManager().beginTransaction().hide(fragments[currentTabIndex]).show(fragments[i]).commit();
        }
        currentTabIndex = i;
    }

    /**
     * When checkBar has already switched the tab through the listener, the showFragment call that
     * follows finds the index unchanged and does nothing more.
     */
    public void in2Fragment(int index) {
        checkBar(index);
        showFragment(index);
    }
}
