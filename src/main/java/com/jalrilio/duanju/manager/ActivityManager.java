/*
 * Tracks live activities through the application's lifecycle callbacks so other code can find the
 * current top activity or finish them all. init registers the single instance with an Application.
 * After that, onActivityCreated and onActivityResumed move an activity to the end of mActivities,
 * and onActivityPaused and onActivityDestroyed clear or drop it. getTopActivity reads that state,
 * and nothing is tracked until init has been called.
 */
package com.jalrilio.duanju.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : Activity 管理类，记录存活的 Activity 与栈顶 Activity
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();

    /** 存活的 Activity，按创建顺序 */
    private final List<Activity> mActivities = new ArrayList<>();
    /** 当前处于前台（最后一个 resumed）的 Activity */
    private Activity mResumedActivity;
    private Application mApplication;

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    private ActivityManager() {}

    /**
     * Calling again with the same Application does nothing. A different one unregisters the old
     * callbacks and drops the state gathered under it.
     */
    public void init(Application application) {
        if (mApplication == application) {
            return;
        }
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
        mActivities.clear();
        mResumedActivity = null;
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 获取栈顶的 Activity：前台的那个，否则最后创建的那个
     */
    @Nullable
    public Activity getTopActivity() {
        if (mResumedActivity != null) {
            return mResumedActivity;
        }
        // With no resumed activity, such as between one activity pausing and the next resuming,
        // the most recently created or resumed activity is returned.
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * 销毁所有的 Activity
     */
    public void finishAllActivities() {
        // Loops over a copy, so removals made by the lifecycle callbacks cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Removing first keeps each instance listed once and moves it to the end.
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {}

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        mResumedActivity = activity;
        // 回到前台的 Activity 也是最新的
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Clears only when the paused activity is the current one, so a later-resumed activity
        // keeps its place if an older pause arrives after it.
        if (mResumedActivity == activity) {
            mResumedActivity = null;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        mActivities.remove(activity);
        if (mResumedActivity == activity) {
            mResumedActivity = null;
        }
    }
}
