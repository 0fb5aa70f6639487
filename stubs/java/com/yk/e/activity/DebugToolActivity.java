// Stand-in for com.yk.e.activity.DebugToolActivity (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import app.listener.TextPair;

/**
 * The SDK's debug screen: it lists, per ad type, the placement id and the third-party placement id
 * the server sends, and opens the networks' debuggers.
 */
public class DebugToolActivity extends Activity {
    /** The last error code of the ad-parameter request (0 = none). */
    public static int errorCode;

    public Context context;
    public final HashMap<String, TextPair> adDataMap = new HashMap<>();
    private TextView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        listView = new TextView(this);
        setContentView(listView);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the ad parameters now in adDataMap, one line per ad type. */
    public static void refreshAdData(DebugToolActivity activity) {
        StringBuilder lines = new StringBuilder();
        for (Map.Entry<String, TextPair> entry : activity.adDataMap.entrySet()) {
            lines.append(entry.getKey()).append(": ").append(entry.getValue().text)
                    .append(" (").append(entry.getValue().label).append(")\n");
        }
        if (activity.listView != null) {
            activity.listView.setText(lines);
        }
    }
}
