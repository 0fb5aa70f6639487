// Stand-in for com.yk.e.object.LifeListener (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.object;

import android.os.Bundle;

/**
 * The lifecycle of the activity an ad is shown in (see com.yk.e.util.Constant.addFragmentListener).
 */
public interface LifeListener {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
