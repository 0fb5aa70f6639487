/*
 * Shows a list of child views one at a time, flipping between them every flipInterval milliseconds
 * with the anim_in and anim_out animations. The constructor wires up the animations through init.
 * setViews then replaces the children and starts flipping only when there is more than one.
 */
package com.jalrilio.duanju.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.jalrilio.duanju.R;

import java.util.List;

public class UpView extends ViewFlipper {
    public Context context;
    public boolean customDuration = false;
    public int flipInterval = 5000;//切换时间间隔
    public int animDuration = 500;//执行动画所需时间

    public UpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public final void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        setFlipInterval(flipInterval);//设置view切换时间间隔
        Animation animIn = AnimationUtils.loadAnimation(this.context, R.anim.anim_in);
        if (customDuration) {
            animIn.setDuration(animDuration);//强行控制动画完整执行所需时间的长短
        }
        setInAnimation(animIn);//进入动画

        Animation animOut = AnimationUtils.loadAnimation(this.context, R.anim.anim_out);
        if (customDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);//退出动画
    }

    @Override
    public View getCurrentView() {
        return super.getCurrentView();
    }

    /**
     * Stops flipping at the start of every call, so the old children are never flipped while they
     * are being replaced. Null or empty input leaves the flipper empty and stopped, and a single
     * view stays shown without flipping.
     */
    public synchronized void setViews(List<View> views) {
        stopFlipping();//停止View切换
        removeAllViews();
        if (views == null || views.size() == 0) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            addView(views.get(i));
        }
        if (views.size() > 1) {
            startFlipping();//开始View切换
        }
    }
}
