// Stand-in for com.hjq.base.BaseDialog and its Builder (hjq "base" module, not served by any registry): a dialog built from a layout, with show/dismiss listeners.
package com.hjq.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.hjq.base.action.ActivityAction;
import com.hjq.base.action.ClickAction;
import com.hjq.base.action.HandlerAction;
import com.hjq.base.action.KeyboardAction;

import java.util.ArrayList;
import java.util.List;

public class BaseDialog extends AppCompatDialog {

    private final List<OnShowListener> showListeners = new ArrayList<>();

    private final List<OnDismissListener> dismissListeners = new ArrayList<>();

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        if (window != null) {
            // the layout draws its own background
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        super.setOnShowListener(dialog -> {
            for (OnShowListener listener : new ArrayList<>(showListeners)) {
                listener.onShow(this);
            }
        });
        super.setOnDismissListener(dialog -> {
            for (OnDismissListener listener : new ArrayList<>(dismissListeners)) {
                listener.onDismiss(this);
            }
        });
    }

    public void addOnShowListener(OnShowListener listener) {
        showListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        dismissListeners.add(listener);
    }

    /** Told when the dialog shows. */
    public interface OnShowListener {

        default void onShow(BaseDialog dialog) {
        }
    }

    /** Told when the dialog is dismissed. */
    public interface OnDismissListener {

        default void onDismiss(BaseDialog dialog) {
        }
    }

    /**
     * Collects the layout and window settings; the dialog is made on the first show. The setters are @NonNull
     * so that chains stay non-null also for builders declared as Builder<X?>.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ActivityAction, ClickAction, HandlerAction, KeyboardAction {

        private final Context context;

        private BaseDialog dialog;

        private View contentView;

        private int themeId;

        private int animStyle;

        private int gravity = Gravity.NO_GRAVITY;

        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;

        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        private boolean cancelable = true;

        private boolean canceledOnTouchOutside = true;

        private final List<OnShowListener> showListeners = new ArrayList<>();

        private final List<OnDismissListener> dismissListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        @NonNull
        public B setContentView(int layoutId) {
            return setContentView(LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false));
        }

        /** The layout's own width and height are kept unless setWidth/setHeight are called. */
        @NonNull
        public B setContentView(View view) {
            contentView = view;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                width = params.width;
                height = params.height;
            }
            if (dialog != null) {
                dialog.setContentView(view);
            }
            return (B) this;
        }

        @NonNull
        public B setGravity(int gravity) {
            this.gravity = gravity;
            applyWindow();
            return (B) this;
        }

        @NonNull
        public B setWidth(int width) {
            this.width = width;
            applyWindow();
            return (B) this;
        }

        @NonNull
        public B setHeight(int height) {
            this.height = height;
            applyWindow();
            return (B) this;
        }

        @NonNull
        public B setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            applyWindow();
            return (B) this;
        }

        @NonNull
        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        @NonNull
        public B setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        @NonNull
        public B setOnShowListener(OnShowListener listener) {
            showListeners.add(listener);
            if (dialog != null) {
                dialog.addOnShowListener(listener);
            }
            return (B) this;
        }

        @NonNull
        public B setOnDismissListener(OnDismissListener listener) {
            dismissListeners.add(listener);
            if (dialog != null) {
                dialog.addOnDismissListener(listener);
            }
            return (B) this;
        }

        /** Makes the dialog; subclasses may return another kind of BaseDialog. */
        protected BaseDialog createDialog(Context context, int themeResId) {
            return new BaseDialog(context, themeResId);
        }

        public BaseDialog build() {
            if (contentView == null) {
                throw new IllegalStateException("setContentView must be called before the dialog is built");
            }
            if (dialog != null) {
                return dialog;
            }
            dialog = createDialog(context, themeId);
            dialog.setContentView(contentView);
            // outside touches only where the dialog can be cancelled: setCanceledOnTouchOutside(true) would make a
            // dialog that must stay cancellable again
            dialog.setCancelable(cancelable);
            if (cancelable) {
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }
            for (OnShowListener listener : showListeners) {
                dialog.addOnShowListener(listener);
            }
            for (OnDismissListener listener : dismissListeners) {
                dialog.addOnDismissListener(listener);
            }
            applyWindow();
            return dialog;
        }

        private void applyWindow() {
            Window window = dialog == null ? null : dialog.getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            if (gravity != Gravity.NO_GRAVITY) {
                params.gravity = gravity;
            }
            if (animStyle != 0) {
                params.windowAnimations = animStyle;
            }
            window.setAttributes(params);
        }

        /** Shows the dialog, building it first; nothing happens once the host activity is finishing. */
        public BaseDialog show() {
            if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                return dialog;
            }
            BaseDialog shown = build();
            if (!shown.isShowing()) {
                shown.show();
            }
            return shown;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        /** The dialog once built, else null. */
        public BaseDialog getDialog() {
            return dialog;
        }

        @Override
        public Context getContext() {
            return context;
        }

        public String getString(int id) {
            return context.getString(id);
        }

        public View getContentView() {
            return contentView;
        }

        @Override
        public <V extends View> V findViewById(int id) {
            return contentView == null ? null : contentView.findViewById(id);
        }
    }
}
