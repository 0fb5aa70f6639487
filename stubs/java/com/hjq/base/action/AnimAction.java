// Stand-in for com.hjq.base.action.AnimAction (hjq "base" module, not served by any registry): window animation styles for dialogs.
package com.hjq.base.action;

public interface AnimAction {

    /** The platform's dialog animation. */
    int DEFAULT = android.R.style.Animation_Dialog;

    /** Slides in from the bottom edge and out again. */
    int ANIM_BOTTOM = android.R.style.Animation_InputMethod;
}
