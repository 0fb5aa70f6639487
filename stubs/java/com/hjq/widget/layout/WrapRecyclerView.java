// Stand-in for com.hjq.widget.layout.WrapRecyclerView (hjq "widget" module, not served by any registry): a RecyclerView that shows footer views after the adapter's items.
package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Only footer views can be added here, and none can be removed; the library's WrapRecyclerView
 * also takes header views and has calls to remove headers and footers.
 */
public class WrapRecyclerView extends RecyclerView {

    private final List<View> footerViews = new ArrayList<>();

    private FooterAdapter footerAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The adapter is shown with the footer views after its items. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void setAdapter(Adapter adapter) {
        if (footerAdapter != null) {
            footerAdapter.detach();
            footerAdapter = null;
        }
        if (adapter != null) {
            footerAdapter = new FooterAdapter(adapter, footerViews);
        }
        super.setAdapter(footerAdapter);
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        if (footerAdapter != null) {
            footerAdapter.notifyItemInserted(footerAdapter.getItemCount() - 1);
        }
    }

    private static final class FooterAdapter extends Adapter<ViewHolder> {

        /** View types of footers count down from here; the wrapped adapter's types stay as they are. */
        private static final int FOOTER_TYPE = Integer.MIN_VALUE / 2;

        private final Adapter<ViewHolder> adapter;

        private final List<View> footers;

        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start, count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        };

        FooterAdapter(Adapter<ViewHolder> adapter, List<View> footers) {
            this.adapter = adapter;
            this.footers = footers;
            adapter.registerAdapterDataObserver(observer);
        }

        void detach() {
            adapter.unregisterAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            int count = adapter.getItemCount();
            return position < count ? adapter.getItemViewType(position) : FOOTER_TYPE - (position - count);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int index = FOOTER_TYPE - viewType;
            if (index >= 0 && index < footers.size()) {
                View footer = footers.get(index);
                if (footer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                if (footer.getLayoutParams() == null) {
                    footer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new ViewHolder(footer) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, position);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (position < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
