/*
 * Lists nearby Wi-Fi access points, strongest signal first, and lets a button switch Wi-Fi on and
 * off. scanning registers a WifiReceiver for scan-result broadcasts and starts a scan. The
 * receiver turns each ScanResult into a ConnectionPojo with a 0–4 bar level and an optional
 * "Secured" tag, then rebinds the list. Tapping a row opens SecondActivity with that network's
 * SSID, read from wifiList, which the receiver fills. Back shows a dialog of store links opened
 * through searchonPlay, and pause, resume and close events are forwarded to the StartApp ad
 * object.
 */
package com.dorridex.wifi.scanner;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorridex.wifi.model.ConnectionPojo;
import com.belrivan.wifi.adapter.ListAdapter;
import com.belrivan.wifi.adapter.R;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.video.VideoListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MainActivity extends AppCompatActivity implements OnClickListener {
    WifiManager wifiManager;
    ListAdapter adapter;
    List<ConnectionPojo> listOfProvider;
    ListView listViewProvider;
    Button btnWifi;
    Toolbar toolbar;
    List<ScanResult> wifiList;
    WifiReceiver receiverWifi;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The ad SDK is initialised before the rewarded-video ad is requested, and both happen
        // ahead of super.onCreate; the completion listener does nothing.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
        startAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {

            }
        });
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("Wifi Hacker");
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        setSupportActionBar(toolbar);

        listOfProvider = new ArrayList<>();
        listViewProvider = (ListView) findViewById(R.id.list_view_wifi);
        btnWifi = (Button) findViewById(R.id.btn_wifi);
        btnWifi.setOnClickListener(this);
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        // A scan starts only if Wi-Fi is already on; otherwise the list stays empty until the
        // button turns it on.
        if (wifiManager.isWifiEnabled()) {
            btnWifi.setText("ON");
            scanning();
        }
        listViewProvider.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent i = new Intent(MainActivity.this, SecondActivity.class);
                // position indexes wifiList directly, which lines up with the rows because the
                // receiver builds listOfProvider from wifiList in the same sorted order.
                i.putExtra("name", wifiList.get(position).SSID);
                startActivity(i);
            }
        });

    }

    /**
     * Each call unregisters the previous receiver, if any, then creates and registers a new one.
     * Results arrive later in WifiReceiver, once the system finishes the scan.
     */
    private void scanning() {
        if (receiverWifi != null) unregisterReceiver(receiverWifi);
        receiverWifi = new WifiReceiver();
        registerReceiver(receiverWifi, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        wifiManager.startScan();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }


    /**
     * The rate button opens a store page and closes the popup; the later button closes the popup
     * and also finishes the activity.
     */
    public void showRatePopup() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_dailog);
        Button laterBtn = (Button) dialog.findViewById(R.id.laterBtn);
        Button yesBtn = (Button) dialog.findViewById(R.id.rateBtn);
        yesBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                searchonPlay("com.joapps.wifi.scanner");
                dialog.dismiss();
            }
        });
        laterBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();

    }

    @Override
    public void onClick(View v) {
        // The button's action depends on the current radio state. Turning Wi-Fi off hides the
        // list. Turning it on shows the list and starts a new scan through scanning.
        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
            btnWifi.setText("OFF");
            listViewProvider.setVisibility(View.GONE);
        } else if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
            btnWifi.setText("ON");
            listViewProvider.setVisibility(View.VISIBLE);
            scanning();
        }
    }

    @Override
    protected void onPause() {
        startAppAd.onPause();
        super.onPause();
        // The receiver is unregistered while paused, so scan broadcasts are not delivered in the
        // background; onResume registers the same instance again.
        if (receiverWifi != null) unregisterReceiver(receiverWifi);
    }

    @Override
    protected void onResume() {
        startAppAd.onResume();
        registerReceiver(receiverWifi, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        super.onResume();
    }

    class WifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Each broadcast replaces wifiList with the system's latest scan list, which the item
            // click handler then reads.
            wifiList = wifiManager.getScanResults();
            // Strongest signal first
            Collections.sort(wifiList, new Comparator<ScanResult>() {
                @Override
                public int compare(ScanResult lhs, ScanResult rhs) {
                    // level is RSSI in dBm, so larger means stronger: for -40 against -70,
                    // lhs.level is greater and the result is -1, placing -40 first.
                    return (lhs.level > rhs.level ? -1 : (lhs.level == rhs.level ? 0 : 1));
                }
            });
            // Clearing first means each broadcast replaces the rows instead of appending
            // duplicates from earlier scans.
            listOfProvider.clear();
            for (int i = 0; i < wifiList.size(); i++) {
                String con = "";
                // Any capabilities string containing "WPA", such as "[WPA2-PSK-CCMP][ESS]", is
                // tagged Secured. "[WEP][ESS]" or an open network gets an empty tag.
                if (wifiList.get(i).capabilities.contains("WPA")) {
                    con = "Secured";
                } else {
                    con = "";
                }
                // calculateSignalLevel maps the dBm value into 5 buckets, 0 to 4, with stronger
                // signals in higher buckets.
                int level = WifiManager.calculateSignalLevel(wifiList.get(i).level, 5);
                ConnectionPojo provider = new ConnectionPojo();
                provider.setName(wifiList.get(i).SSID);
                provider.setLevel(level);
                provider.setType(con);
                listOfProvider.add(provider);
            }
            // A new adapter is built on every broadcast, around the same listOfProvider instance.
            adapter = new ListAdapter(MainActivity.this, listOfProvider);
            listViewProvider.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Shown on Back in place of the default exit. Only the close button ends the activity, after
     * first passing the back event to the ad object. Each link layout opens a store page and
     * leaves the dialog open.
     */
    private void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_layout);

        LinearLayout pnr_layout = (LinearLayout) dialog.findViewById(R.id.pnr_layout);
        LinearLayout stictkr_layout = (LinearLayout) dialog.findViewById(R.id.stictkr_layout);
        LinearLayout sexPositionLayout = (LinearLayout) dialog.findViewById(R.id.sexPositionLayout);
        LinearLayout suhagRat_layout = (LinearLayout) dialog.findViewById(R.id.suhagRat_layout);
        LinearLayout bhabhi_layout = (LinearLayout) dialog.findViewById(R.id.bhabhi_layout);
        LinearLayout lieLayout = (LinearLayout) dialog.findViewById(R.id.lieLayout);
        Button close_btn = (Button) dialog.findViewById(R.id.close_btn);

        close_btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                startAppAd.onBackPressed();
                finish();
            }
        });
        lieLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                searchonPlay("com.dorridex.adultemoji");

            }
        });
        bhabhi_layout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                searchonPlay("com.joapps.bhabhi");

            }
        });
        sexPositionLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                searchonPlay("com.joapps.sex.positions");

            }
        });
        suhagRat_layout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                searchonPlay("com.dorridex.kamasutraapp");
            }
        });
        stictkr_layout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                searchonPlay("com.joa.emoji");

            }
        });
        pnr_layout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                searchonPlay("com.joapps.yogasanapp");
            }
        });
        dialog.show();
    }

    /**
     * Tries the market: scheme first, which needs an installed store app. If startActivity throws,
     * for example because nothing handles that scheme, it falls back to the https store page,
     * which a browser can open.
     */
    public void searchonPlay(String appName) {
        try {
            String url = "market://details?id=" + appName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            String url = "https://play.google.com/store/apps/details?id=" + appName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    /**
     * Shows whatever ad the ad object has loaded.
     */
    public void onShowButtonPressed() {
        startAppAd.showAd();
    }


}
