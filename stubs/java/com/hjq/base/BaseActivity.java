// Stand-in for com.hjq.base.BaseActivity (hjq "base" module, not served by any registry): sets the layout, then initView and initData.
package com.hjq.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.base.action.ActivityAction;
import com.hjq.base.action.BundleAction;
import com.hjq.base.action.ClickAction;
import com.hjq.base.action.HandlerAction;
import com.hjq.base.action.KeyboardAction;

public abstract class BaseActivity extends AppCompatActivity
        implements ActivityAction, ClickAction, HandlerAction, BundleAction, KeyboardAction {

    /** Callbacks of startActivityForResult(Intent, OnActivityCallback), by request code. */
    private final SparseArray<OnActivityCallback> activityCallbacks = new SparseArray<>(1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    /** Sets up the screen: layout, views, data. */
    protected void initActivity() {
        initLayout();
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /** Sets the layout named by getLayoutId (none when it is 0 or less). */
    protected void initLayout() {
        int layoutId = getLayoutId();
        if (layoutId > 0) {
            setContentView(layoutId);
        }
    }

    /** The window's content frame, which holds the layout. */
    public ViewGroup getContentView() {
        return findViewById(Window.ID_ANDROID_CONTENT);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    /** A new intent (singleTask, singleTop) becomes the activity's intent, so getBundle() reads it. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void finish() {
        View focus = getCurrentFocus();
        if (focus != null) {
            hideKeyboard(focus);
        }
        super.finish();
    }

    /** Starts an activity and hands its result to the callback. */
    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        // a request code that is free among the waiting callbacks (16 bits, as startActivityForResult allows)
        int requestCode;
        do {
            requestCode = new Random().nextInt(1 << 16);
        } while (activityCallbacks.get(requestCode) != null);
        activityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OnActivityCallback callback = activityCallbacks.get(requestCode);
        if (callback != null) {
            activityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** The result of an activity started with startActivityForResult(Intent, OnActivityCallback). */
    public interface OnActivityCallback {
        void onActivityResult(int resultCode, Intent data);
    }

    @Override
    protected void onDestroy() {
        removeCallbacks();
        super.onDestroy();
    }
}
