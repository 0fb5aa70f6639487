/*
 * Click listener whose onClick does nothing; the int constructor ignores its argument.
 */
package io.bidmachine.rendering.internal.view.privacy;

import android.view.View;

public final class rJ8cV2hG implements View.OnClickListener {
    public rJ8cV2hG() {
    }

    @Override
    public final void onClick(View v) {
    }

    public rJ8cV2hG(int i) {
    }
}
