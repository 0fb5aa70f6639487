package com.jalrilio.duanju.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrilio.duanju.R;
import com.hjq.base.BaseDialog;

/**
 *    desc   : 消息对话框
 *
 * Written in Java so that listeners may take the dialog as BaseDialog or BaseDialog? (both kinds of
 * override are in use).
 */
public final class MessageDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final TextView messageView;

        private OnListener listener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.message_dialog);
            messageView = findViewById(R.id.tv_message_message);
        }

        public Builder setMessage(CharSequence text) {
            messageView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        /** Either button closes the dialog first, then tells the listener. */
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_ui_confirm) {
                autoDismiss();
                if (listener != null) {
                    listener.onConfirm(getDialog());
                }
            } else if (id == R.id.tv_ui_cancel) {
                autoDismiss();
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
