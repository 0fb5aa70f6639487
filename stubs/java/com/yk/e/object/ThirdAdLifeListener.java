// Stand-in for com.yk.e.object.ThirdAdLifeListener (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.object;

import android.os.Bundle;

/**
 * A LifeListener for a third-party ad; a subclass overrides only the events it needs.
 */
public abstract class ThirdAdLifeListener implements LifeListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
