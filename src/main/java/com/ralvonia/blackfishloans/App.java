/*
 * Builds the app-wide objects once, when the process starts. onCreate stores the static instance,
 * wraps a single RepositoryStore in an AppComponent and registers InjectCallbacks. From then on
 * each new activity, and each fragment attached to a FragmentActivity, passes through inject(),
 * which gives HasDaggerInject targets their own ActivityComponent built on the shared
 * AppComponent. The remaining getters read per-user values from SharedUtil on each call.
 */
package com.ralvonia.blackfishloans;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.kbryant.quickcore.core.HasDaggerInject;
import com.kbryant.quickcore.di.component.AppComponent;
import com.kbryant.quickcore.repository.impl.RepositoryStore;
import com.ralvonia.blackfishloans.common.ActivityComponent;
import com.ralvonia.blackfishloans.common.DaggerActivityComponent;
import com.ralvonia.blackfishloans.net.Api;
import com.ralvonia.blackfishloans.utils.AppUtils;
import com.ralvonia.blackfishloans.utils.SharedUtil;

/**
 * Holds the app-wide objects: the AppComponent for the API host (system property "api.host",
 * else Api.HOST), and injects every HasDaggerInject activity inside its super.onCreate and every
 * HasDaggerInject fragment when it is attached.
 */
public class App extends Application {
    /**
     * Null until onCreate runs, so getInstance() is only usable after the Application has been
     * created.
     */
    private static App instance;
    private AppComponent appComponent;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so code run from the callbacks below can already call
        // getInstance().
        instance = this;
        // The host is read once per process, so changing the property later has no effect on this
        // store.
        final RepositoryStore repositoryStore = new RepositoryStore(System.getProperty("api.host", Api.HOST));
        // The anonymous component returns the same store on every call, so every ActivityComponent
        // built in inject() shares one RepositoryStore.
        appComponent = new AppComponent() {
            @Override
            public RepositoryStore repositoryStore() {
                return repositoryStore;
            }
        };
        // Registered at the end of onCreate, which runs before any activity of the process is
        // created, so the first activity is also seen.
        registerActivityLifecycleCallbacks(new InjectCallbacks());
    }

    @SuppressWarnings("unchecked")
    private void inject(Object target) {
        // Targets that do not implement HasDaggerInject are skipped. Each injected target gets a
        // newly built ActivityComponent, so the component is not shared between targets.
        if (target instanceof HasDaggerInject) {
            ((HasDaggerInject<ActivityComponent>) target).inject(DaggerActivityComponent.builder().appComponent(appComponent).build());
        }
    }

    /**
     * Read on every call, so a login or a logout (which clears the preferences) shows at once.
     */
    public String getLoginUserId() {
        // Returns an empty string, not null, when no user is stored, so callers can test it with
        // TextUtils.isEmpty.
        return SharedUtil.getString(this, "user_id", "");
    }

    /**
     * Stored by AdActivity from the server's switches; "1" until then.
     */
    public String getPutaway() {
        return SharedUtil.getString(this, "putaway", "1");
    }

    public String getVersion() {
        return AppUtils.getAPPVersion(this);
    }

    /**
     * One object serves as both the activity and the fragment callbacks, so inject() is reached
     * from both paths.
     */
    private class InjectCallbacks extends FragmentManager.FragmentLifecycleCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            inject(activity);
            // The true flag also covers nested child fragments. Each created FragmentActivity gets
            // its own registration on its own fragment manager.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(this, true);
            }
        }

        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            // Attach comes before the fragment's own onCreate, so injected fields are set before
            // the fragment can use them.
            inject(f);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
