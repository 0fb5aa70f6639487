package com.jalrilio.duanju.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class TaskItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public TaskItemClickListener() {
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Forwards adapter, clicked view and position unchanged; all handling lives in
        // TaskFragment.trackItemClick.
        TaskFragment.trackItemClick(baseQuickAdapter, view, i);
    }

    public TaskItemClickListener(int i) {
    }
}
