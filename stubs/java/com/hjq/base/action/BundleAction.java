// Stand-in for com.hjq.base.action.BundleAction (hjq "base" module, not served by any registry): reads the extras of the holder.
package com.hjq.base.action;

import android.os.Bundle;

import java.io.Serializable;

public interface BundleAction {

    Bundle getBundle();

    default Serializable getSerializable(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getSerializable(name);
    }
}
