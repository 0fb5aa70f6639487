package com.jalrilio.duanju.support;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.jalrilio.duanju.http.model.RequestServer;
import com.jalrilio.duanju.manager.PromotionManager;
import com.jalrilio.duanju.other.ButtonClickUtils;
import com.jalrilio.duanju.other.FunUtil;
import com.jalrilio.duanju.widget.TaskFloatView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

/**
 * Robolectric gives each test a new Application, but the statics of the app and its libraries
 * live on in this JVM (and the clock starts afresh). This puts the process-wide state that the
 * app keeps across screens back to how a new process starts: the utility library's application
 * (still the last test's), its count of started activities (the last test's never stopped, so the
 * app would never go to the background) and its cached preference stores (their data would carry
 * the last test's token and dates), the default event bus (with the last test's
 * screens still subscribed), the chosen request host, the fast-click guard, the init request
 * flag, the promotion state and the float ball's shared progress.
 */
final class FreshProcess {

    private FreshProcess() {
    }

    static void reset() throws ReflectiveOperationException {
        Utils.init(RuntimeEnvironment.getApplication());
        Class<?> lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        Object activities = field(lifecycle, "INSTANCE").get(null);
        ((Collection<?>) field(lifecycle, "mActivityList").get(activities)).clear();
        ((Collection<?>) field(lifecycle, "mStatusListeners").get(activities)).clear();
        ((Map<?, ?>) field(lifecycle, "mActivityLifecycleCallbacksMap").get(activities)).clear();
        field(lifecycle, "mForegroundCount").setInt(activities, 0);
        field(lifecycle, "mConfigCount").setInt(activities, 0);
        field(lifecycle, "mIsBackground").setBoolean(activities, false);
        ((Map<?, ?>) field(SPUtils.class, "SP_UTILS_MAP").get(null)).clear();
        field(EventBus.class, "defaultInstance").set(null, null);

        RequestServer server = RequestServer.Companion.getInstance();
        server.setHostUrl("");
        server.getBackupHosts().clear();
        server.getFailedHosts().clear();
        field(ButtonClickUtils.class, "lastClickTime").setLong(null, -500L);
        field(ButtonClickUtils.class, "lastIdClickTime").setLong(null, -500L);

        FunUtil.INSTANCE.setInitRequested(false);
        FunUtil.INSTANCE.getInitCallbacks().clear();

        PromotionManager promotion = PromotionManager.INSTANCE;
        promotion.setBackTriggerPending(false);
        promotion.setFloatDismissed(false);
        field(PromotionManager.class, "watching").setBoolean(promotion, false);
        field(PromotionManager.class, "activityBean").set(promotion, null);
        field(PromotionManager.class, "endTimeMillis").setLong(promotion, 0L);
        field(PromotionManager.class, "dialog").set(promotion, null);
        ((Collection<?>) field(PromotionManager.class, "firedSources").get(promotion)).clear();

        TaskFloatView.Companion.setProgress(0f);
        TaskFloatView.Companion.setDisplayedCoins(-1);
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
