/*
 * Wraps an AlertDialog builder tied to an activity so a caller can pop up a titled message showing
 * the detail text given at construction. Each showDialog call sets the title and message, then
 * builds and shows a new dialog.
 */
package com.dorridex.wifi.model;

import android.app.Activity;
import android.app.AlertDialog;

public class ImportDialog {
    Activity activity;
    String detailProvider;
    AlertDialog dialog;
    AlertDialog.Builder builder;
    final CharSequence[] items = {"Take Photo From Gallery", "Take Photo From Camera"};

    public ImportDialog(Activity activity, String detailProvider) {
        this.activity = activity;
        this.detailProvider = detailProvider;
        // The builder is created once here, so every showDialog call reuses it and gets a fresh
        // dialog with the same title and message.
        builder = new AlertDialog.Builder(activity);
    }

    public void showDialog() {
        builder.setTitle("wifi Provider Details");
        builder.setMessage(detailProvider);
        AlertDialog alert = builder.create();
        alert.show();

    }
}
