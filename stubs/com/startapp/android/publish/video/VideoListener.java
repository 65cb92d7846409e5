/*
 * Stand-in for the StartApp ad SDK's video listener; the stand-in never plays a video, so it never
 * calls it.
 */
package com.startapp.android.publish.video;

public interface VideoListener {
    void onVideoCompleted();
}
