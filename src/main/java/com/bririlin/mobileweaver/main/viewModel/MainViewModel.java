/*
 * Holds the observable state the main layout binds to and the click listeners it attaches. The
 * port, server flag and shown address are static, so every instance and binding shares them, while
 * mode, recorder flag and connection count belong to one instance. Picking a mode or pressing
 * refresh re-reads the address for the current mode into localIpText.
 */
package com.bririlin.mobileweaver.main.viewModel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.view.View;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class MainViewModel {
    public static final int MODE_WIFI = 0;
    public static final int MODE_HOTSPOT = 1;

    /**
     * MainActivity reads this when starting the server; being static, it outlives any activity,
     * which is why the tests reset it before each run.
     */
    public static final ObservableInt webServerPort = new ObservableInt(8080);
    public static final ObservableBoolean isServerRunning = new ObservableBoolean(false);
    public static final ObservableField<String> localIpText = new ObservableField<>("");

    public final ObservableInt mode = new ObservableInt(MODE_WIFI);
    public final ObservableBoolean isRecorderRunning = new ObservableBoolean(false);
    public final ObservableInt serverConnCount = new ObservableInt(0);

    private final Context context;

    public MainViewModel(Context context) {
        // Keeps the application context rather than the one given, so holding the view model does
        // not keep an activity alive.
        this.context = context.getApplicationContext();
        refreshIp();
    }

    /**
     * Returns a listener instead of handling the click itself, so the caller attaches it; each
     * call makes a new one.
     */
    public View.OnClickListener onWifiModeViewClick() {
        return v -> {
            // Set before refreshIp, which reads mode to choose the address source.
            mode.set(MODE_WIFI);
            refreshIp();
        };
    }

    public View.OnClickListener onHotspotModeViewClick() {
        return v -> {
            mode.set(MODE_HOTSPOT);
            refreshIp();
        };
    }

    public View.OnClickListener onImgRefreshIpClick() {
        return v -> refreshIp();
    }

    private void refreshIp() {
        // Any mode other than MODE_WIFI takes the interface scan.
        localIpText.set(mode.get() == MODE_WIFI ? wifiIp() : hotspotIp());
    }

    private String wifiIp() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
    }

    /** The phone's own IPv4 address on its network interfaces, which the hotspot's clients reach. */
    private static String hotspotIp() {
        try {
            // Returns the first non-loopback IPv4 address in enumeration order, from whichever
            // interface lists it first.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        // Shown when no such address exists or the enumeration fails.
        return "0.0.0.0";
    }
}
