/*
 * Full-screen welcome screen. onClick sends an "install" event to both analytics services, sets
 * is_first to true and moves on: to LoginActivity when the stored show_login value is 1, otherwise
 * to MainActivity, finishing itself either way.
 */
package com.ralvonia.blackfishloans.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.ralvonia.blackfishloans.R;
import com.ralvonia.blackfishloans.utils.SharedUtil;

public class WelcomeActivity extends AppCompatActivity {
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        sharedPreferences = getSharedPreferences("heyudaikuan", MODE_PRIVATE);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void onClick(View v) {
        MobclickAgent.onEvent(this, "install");
        StatService.onEvent(this, "install", "安装");

        // Defaults to 0 when never stored, so the main screen is the default destination.
        int showLogin = SharedUtil.getInt(this, "show_login", 0);
        SharedUtil.setBoolean(getApplicationContext(),
                "is_first", true);
        if (showLogin == 1) {
            Intent intent = new Intent(this, LoginActivity.class);
            Bundle bundle = new Bundle();
            // KEY_FROM "advertising" and KEY_TO "main_activity" tell the login screen which flow
            // it was reached from and where to continue.
            bundle.putString("KEY_FROM", "advertising");
            bundle.putString("KEY_TO", "main_activity");
            intent.putExtras(bundle);
            startActivity(intent, bundle);
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

    }
}
