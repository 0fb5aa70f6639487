/*
 * Facebook deferred app-link completion handler that passes the fetched AppLinkData unchanged to
 * SplashActivity.handleDeferredAppLink and holds no state.
 */
package com.jalrilio.duanju.ui.activity;

import com.facebook.applinks.AppLinkData;

public final class SplashAppLinkHandler implements AppLinkData.CompletionHandler {

    public SplashAppLinkHandler() {
    }

    @Override
    public final void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        SplashActivity.handleDeferredAppLink(appLinkData);
    }

    public SplashAppLinkHandler(int i) {
    }
}
