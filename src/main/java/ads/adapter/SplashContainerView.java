/*
 * LinearLayout that inflates the splash layout into itself, keeping a reference to the adapter
 * that created it.
 */
package ads.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.yk.e.util.IDUtil;

public final class SplashContainerView extends LinearLayout {

    public final PlayerHostAdapter loader;

    public SplashContainerView(PlayerHostAdapter mediaPlayerUt, Activity activity) {
        super(activity);
        this.loader = mediaPlayerUt;
        // The layout ID is looked up by name at runtime and inflated with this view as root. The
        // inflater uses the adapter's activity rather than the constructor argument.
        LayoutInflater.from(mediaPlayerUt.activity).inflate(IDUtil.getLayoutID(mediaPlayerUt.activity, "main_layout_okt_splash"), this);
    }

    @Override
    public void onWindowVisibilityChanged(int i2) {
        super.onWindowVisibilityChanged(i2);
    }
}
