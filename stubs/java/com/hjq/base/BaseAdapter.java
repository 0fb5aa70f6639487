// Stand-in for com.hjq.base.BaseAdapter and its BaseViewHolder (hjq "base" module, not served by any registry): a RecyclerView adapter with item click listeners.
package com.hjq.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<VH extends BaseAdapter<?>.BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context context;

    private RecyclerView recyclerView;

    private OnItemClickListener itemClickListener;

    private OnItemLongClickListener itemLongClickListener;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bindListeners();
        holder.onBind(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * There is no check that the adapter is not yet on a RecyclerView. The library throws
     * IllegalStateException when a listener is set after that. Here listeners are hooked to a row
     * only when it is bound, so a listener set late reaches the rows bound afterwards.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        /** Inflates the layout into the adapter's RecyclerView. */
        public BaseViewHolder(int layoutId) {
            this(LayoutInflater.from(context).inflate(layoutId, recyclerView, false));
        }

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /** Binds the row; holders override this or onBindView. */
        public void onBind(int position) {
            onBindView(position);
        }

        public void onBindView(int position) {
        }

        public View getItemView() {
            return itemView;
        }

        public <V extends View> V findViewById(int id) {
            return itemView.findViewById(id);
        }

        void bindListeners() {
            if (itemClickListener != null) {
                itemView.setOnClickListener(this);
            }
            if (itemLongClickListener != null) {
                itemView.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            int position = getLayoutPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(recyclerView, view, position);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            int position = getLayoutPosition();
            return itemLongClickListener != null && position != RecyclerView.NO_POSITION
                    && itemLongClickListener.onItemLongClick(recyclerView, view, position);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    public interface OnItemLongClickListener {

        boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position);
    }
}
