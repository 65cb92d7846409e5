package com.dorridex.wifi.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.dorridex.wifi.scanner.Launcher.network;
import static com.dorridex.wifi.scanner.Launcher.row;
import static com.dorridex.wifi.scanner.Launcher.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.belrivan.wifi.adapter.R;
import com.dorridex.wifi.model.ImportDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    WifiManager wifi;

    static List<ScanResult> networks(ScanResult... results) {
        List<ScanResult> list = new ArrayList<>();
        for (ScanResult result : results) list.add(result);
        return list;
    }

    @Before
    public void radio() {
        wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The results are given out of signal order: Cafe at -80, Home at -40 and Office at -60.
        // The list must show them by level from strongest, so Home, Office, Cafe, because -40 >
        // -60 > -80. Only the two WPA entries count as "Secured"; Cafe's "[ESS]" gives an empty
        // type.
        shadowOf(wifi).setScanResults(networks(network("Cafe", -80, "[ESS]"),
                network("Home", -40, "[WPA2-PSK-CCMP][ESS]"), network("Office", -60, "[WPA-PSK-TKIP][ESS]")));
    }

    MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails early if the manifest's launcher entry no longer points at MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs what setup posted, such as the scan results delivery, before any test reads the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static List<String> adCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartAppStandIn")) calls.add(item.msg);
        return calls;
    }

    @Test
    public void startListsNetworksStrongestFirstWithSecuredTypeAndSignalImage() {
        MainActivity activity = start();
        assertEquals("Wifi Hacker", ((Toolbar) activity.findViewById(R.id.tool_bar)).getTitle());
        assertEquals("ON", ((Button) activity.findViewById(R.id.btn_wifi)).getText().toString());
        assertTrue(adCalls().contains("loadAd REWARDED_VIDEO"));
        // The last logged ad call after this press must be a showAd.
        activity.onShowButtonPressed();
        assertTrue(adCalls().get(adCalls().size() - 1).startsWith("showAd"));

        String[] names = {"Home", "Office", "Cafe"};
        String[] types = {"Secured", "Secured", ""};
        assertEquals(3, ((ListView) activity.findViewById(R.id.list_view_wifi)).getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], text(row(activity, i), R.id.txt_wifi_provider));
            assertEquals(types[i], text(row(activity, i), R.id.type));
        }
        int[] images = {R.drawable.wifi_one, R.drawable.wifi_two, R.drawable.wifi_three,
                R.drawable.wifi_four, R.drawable.wifi_five};
        // Sets 0, 0.25, 0.5, 0.75 and 1.0 in turn; for example level 2 gives 0.5 and must show
        // wifi_three. Each new scan followed by idle renders the rows again before the image of
        // row 0 is read.
        for (int level = 0; level < 5; level++) {
            ShadowWifiManager.setSignalLevelInPercent(level / 4f);
            wifi.startScan();
            shadowOf(Looper.getMainLooper()).idle();
            ImageView image = row(activity, 0).findViewById(R.id.images);
            assertEquals(images[level], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void buttonTurnsWifiOffAndOnAgainWithANewScan() {
        MainActivity activity = start();
        Button button = activity.findViewById(R.id.btn_wifi);
        ListView list = activity.findViewById(R.id.list_view_wifi);
        button.performClick();
        assertFalse(wifi.isWifiEnabled());
        assertEquals("OFF", button.getText().toString());
        assertEquals(View.GONE, list.getVisibility());

        // New results are set while Wi-Fi is off, so seeing "Library" after the second click
        // proves a fresh scan ran.
        shadowOf(wifi).setScanResults(networks(network("Library", -50, "[ESS]")));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wifi.isWifiEnabled());
        assertEquals("ON", button.getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("Library", text(row(activity, 0), R.id.txt_wifi_provider));
        // The receiver that the first scan registered is gone; only the new one stays.
        for (BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))) {
            // Any receiver left registered from the first scan would be a different object and
            // fail assertSame.
            assertSame(activity.receiverWifi, receiver);
        }
    }

    @Test
    public void tapOnRowOpensSecondActivityWithItsName() {
        MainActivity activity = start();
        ListView list = activity.findViewById(R.id.list_view_wifi);
        // Position 1 is Office once the rows are sorted by signal.
        list.performItemClick(row(activity, 1), 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Office", started.getStringExtra("name"));
    }

    @Test
    public void backOpensExitDialogWhosePanelsOpenListingsAndCloseFinishes() {
        MainActivity activity = start();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Panels and packages are paired by index; each click must start a market view intent for
        // its package and leave the dialog open.
        int[] panels = {R.id.pnr_layout, R.id.stictkr_layout, R.id.sexPositionLayout, R.id.suhagRat_layout,
                R.id.bhabhi_layout, R.id.lieLayout};
        String[] packages = {"com.joapps.yogasanapp", "com.joa.emoji", "com.joapps.sex.positions",
                "com.dorridex.kamasutraapp", "com.joapps.bhabhi", "com.dorridex.adultemoji"};
        for (int i = 0; i < panels.length; i++) {
            dialog.findViewById(panels[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("market://details?id=" + packages[i], started.getDataString());
            assertTrue(dialog.isShowing());
        }
        // The panels never finish the activity; only the close button does.
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.close_btn).performClick();
        assertEquals("onBackPressed", adCalls().get(adCalls().size() - 1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchonPlayFallsBackToTheWebPageWithoutAStoreApp() {
        MainActivity activity = start();
        String page = "https://play.google.com/store/apps/details?id=com.example.app";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the web page has a handler; with checkActivities on, the next intent that was
        // actually started must be that page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.searchonPlay("com.example.app");
        assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void ratePopupRateOpensListingAndLaterFinishes() {
        MainActivity activity = start();
        activity.showRatePopup();
        Dialog popup = ShadowDialog.getLatestDialog();
        // Rate opens this app's listing and dismisses the popup but keeps the activity alive.
        popup.findViewById(R.id.rateBtn).performClick();
        assertEquals("market://details?id=com.joapps.wifi.scanner",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(popup.isShowing());
        assertFalse(activity.isFinishing());

        activity.showRatePopup();
        // Each showRatePopup call builds a new dialog, so the latest one is fetched again.
        popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.laterBtn).performClick();
        assertFalse(popup.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void importDialogShowsProviderDetails() {
        Activity activity = start();
        // The alert takes a fixed title and uses the given text as its message.
        new ImportDialog(activity, "Home: WPA2, channel 6").showDialog();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("wifi Provider Details", shadowOf(alert).getTitle());
        assertEquals("Home: WPA2, channel 6", shadowOf(alert).getMessage());
    }
}
