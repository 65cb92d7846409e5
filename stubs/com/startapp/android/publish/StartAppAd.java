/*
 * Stand-in for the StartApp ad SDK: there is no ad network here, so it shows no ad and only logs
 * what it was asked.
 */
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.video.VideoListener;

public class StartAppAd {
    public enum AdMode { REWARDED_VIDEO }

    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode mode) {
        Log.i(StartAppSDK.TAG, "loadAd " + mode);
    }

    public void setVideoListener(VideoListener listener) {
        Log.i(StartAppSDK.TAG, "setVideoListener");
    }

    /**
     * Shows nothing and never calls the video listener, unlike StartApp, which displays a loaded
     * ad.
     */
    public void showAd() {
        Log.i(StartAppSDK.TAG, "showAd: no ad network, nothing shown");
    }

    public void onPause() {
        Log.i(StartAppSDK.TAG, "onPause");
    }

    public void onResume() {
        Log.i(StartAppSDK.TAG, "onResume");
    }

    public void onBackPressed() {
        Log.i(StartAppSDK.TAG, "onBackPressed");
    }
}
