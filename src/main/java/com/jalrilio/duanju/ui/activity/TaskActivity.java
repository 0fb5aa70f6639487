/*
 * Screen that inflates activity_task and styles its title bar with the task title, a
 * translate_white background and no bottom line. It then places a fresh TaskFragment into
 * fl_task_container, replacing any fragment already there. Each null check lets the layout omit
 * title_bar without a crash. initData does nothing.
 */
package com.jalrilio.duanju.ui.activity;

import androidx.fragment.app.FragmentTransaction;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.app.AppActivity;
import com.jalrilio.duanju.ui.fragment.TaskFragment;
import com.hjq.bar.TitleBar;

public final class TaskActivity extends AppActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    public void initView() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.setTitle(getString(R.string.title_task));
        }

        if (titleBar != null) {
            titleBar.setBackgroundColor(getResources().getColor(R.color.translate_white));
        }

        if (titleBar != null) {
            titleBar.setLineVisible(false);
        }

        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.fl_task_container, new TaskFragment()).commit();
    }

    @Override
    public void initData() {

    }
}
