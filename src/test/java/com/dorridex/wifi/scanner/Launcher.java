package com.dorridex.wifi.scanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belrivan.wifi.adapter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start. Robolectric is the host here, and this class does the host's part and no more: it
 * launches MainActivity as the launcher would, with Wi-Fi on and the networks that the radio
 * reports, and prints what the screen shows. The networks come from the system property
 * "networks": entries "SSID,level in dBm,capabilities" split by ';'. The default test run
 * doesn't run it; the README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        String networks = System.getProperty("networks",
                "HomeNet,-45,[WPA2-PSK-CCMP][ESS];Corner Cafe,-82,[ESS];Office,-60,[WPA-PSK-TKIP][ESS]");
        List<ScanResult> results = new ArrayList<>();
        for (String entry : networks.split(";")) {
            String[] fields = entry.split(",", 3);
            ScanResult result = new ScanResult();
            result.SSID = fields[0].trim();
            result.level = Integer.parseInt(fields[1].trim());
            result.capabilities = fields.length > 2 ? fields[2].trim() : "";
            results.add(result);
        }
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setScanResults(results);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.tool_bar)).getTitle());
        System.out.println("Button: " + ((Button) activity.findViewById(R.id.btn_wifi)).getText());
        ListView list = activity.findViewById(R.id.list_view_wifi);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            System.out.println("Row " + (i + 1) + ": " + ((TextView) row.findViewById(R.id.txt_wifi_provider)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.type)).getText());
        }
    }
}
