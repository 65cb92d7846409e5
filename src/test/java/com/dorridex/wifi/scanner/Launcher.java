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
import android.view.View;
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
        // Each default entry follows the format: "Corner Cafe,-82,[ESS]" is SSID Corner Cafe at
        // -82 dBm with no security tags.
        String networks = System.getProperty("networks",
                "HomeNet,-45,[WPA2-PSK-CCMP][ESS];Corner Cafe,-82,[ESS];Office,-60,[WPA-PSK-TKIP][ESS]");
        List<ScanResult> results = new ArrayList<>();
        for (String entry : networks.split(";")) {
            // Limit 3 keeps any commas inside the capabilities; a missing level throws, and a
            // missing capabilities field gives "".
            String[] fields = entry.split(",", 3);
            results.add(network(fields[0].trim(), Integer.parseInt(fields[1].trim()),
                    fields.length > 2 ? fields[2].trim() : ""));
        }
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // Set before launch so the screen's first scan already sees these networks.
        shadowOf(wifi).setScanResults(results);

        // Taken from the manifest, so the screen launched is whichever one it marks as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        // Runs the work posted during setup before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.tool_bar)).getTitle());
        System.out.println("Button: " + ((Button) activity.findViewById(R.id.btn_wifi)).getText());
        ListView list = activity.findViewById(R.id.list_view_wifi);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("Row " + (i + 1) + ": " + text(row(activity, i), R.id.txt_wifi_provider)
                    + " | " + text(row(activity, i), R.id.type));
        }
    }

    /** A network as the radio reports it in a scan. */
    static ScanResult network(String ssid, int level, String capabilities) {
        // ScanResult's fields are public; all the others keep their defaults.
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.level = level;
        result.capabilities = capabilities;
        return result;
    }

    /** The row that the main screen's list shows at this position. */
    static View row(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.list_view_wifi);
        // No view is offered for reuse, so a row can be read even when the list has laid none out.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
