package app.ui;

import com.jalrilio.duanju.app.AppActivity;
import com.jalrilio.duanju.http.api.CloudMessageBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Captures one activity and message at construction, so every invoke opens the same pair. It
 * returns Unit once startVodCacheDetail has run.
 */
public final class CloudMessageCallback implements Function0 {
    public final AppActivity activity;
    public final CloudMessageBean message;

    public CloudMessageCallback(AppActivity activity, CloudMessageBean message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        AppActivity.startVodCacheDetail(this.activity, this.message);
        return Unit.INSTANCE;
    }
}
