/*
 * Shows the Wi-Fi name passed in the "name" extra beside a "password" that is random and not
 * derived from the network in any way: 40 bits from SecureRandom printed in base 32. Activity
 * pause and resume are forwarded to the StartApp ad object.
 */
package com.dorridex.wifi.scanner;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.belrivan.wifi.adapter.R;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.video.VideoListener;

import java.math.BigInteger;
import java.security.SecureRandom;

public class ResultScreen extends AppCompatActivity {
    String userName, password;
    SecureRandom random;
    TextView pass_txt, name_txt;
    Toolbar toolbar;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
        startAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {

            }
        });
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("Wifi Hacker");
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        setSupportActionBar(toolbar);

        name_txt = (TextView) findViewById(R.id.name_txt);
        pass_txt = (TextView) findViewById(R.id.pass_txt);
        random = new SecureRandom();
        // BigInteger(40, random) is uniform over 0 to 2^40−1. Base 32 packs 5 bits per digit, so
        // the text has at most 8 digits, and fewer when the top bits are zero; for example, the
        // value 31 prints as "v".
        password = new BigInteger(40, random).toString(32);
        // If the extra is absent this is null, and the string concatenation below prints "Wifi :
        // null".
        userName = getIntent().getStringExtra("name");
        pass_txt.setText("Password : " + password);
        name_txt.setText("Wifi : " + userName);
    }

    @Override
    protected void onPause() {
        startAppAd.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        startAppAd.onResume();
        super.onResume();
    }

    public void onShowButtonPressed() {
        startAppAd.showAd();
    }
}
