/*
 * Stand-in for the StartApp ad SDK: there is no ad network here, so it shows no ad and only logs
 * what it was asked.
 */
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    static final String TAG = "StartAppStandIn";

    /**
     * Only logs, unlike StartApp, which sets up its SDK for this app ID.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        Log.i(TAG, "init " + appId + " returnAds=" + returnAds);
    }
}
