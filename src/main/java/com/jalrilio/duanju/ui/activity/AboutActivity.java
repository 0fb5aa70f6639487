/*
 * Screen that inflates about_activity and, in initView, shows the string stored under the
 * "website" key of the default SPUtils store in the tv_protocol view. The view is looked up lazily
 * on first access, so that access must come after the layout is set. When no website is stored,
 * the text becomes empty. initData does nothing.
 */
package com.jalrilio.duanju.ui.activity;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SPUtils;
import com.jalrilio.duanju.R;
import com.jalrilio.duanju.app.AppActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

/**
 *    desc   : 关于界面
 */
public final class AboutActivity extends AppActivity {

    @NotNull
    private final Lazy tvProtocolLazy = LazyKt.lazy(() -> (AppCompatTextView) this.findViewById(R.id.tv_protocol));

    private AppCompatTextView getTvProtocol() {
        return (AppCompatTextView) tvProtocolLazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.about_activity;
    }

    @Override
    public void initView() {
        TextView tvProtocol = getTvProtocol();
        if (tvProtocol != null) {
            tvProtocol.setText(SPUtils.getInstance().getString("website"));
        }
    }

    @Override
    public void initData() {

    }
}
