package com.dormevo.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import androidx.appcompat.app.AlertDialog;

import com.dormevo.R;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public final class NetworkUtil {

    /**
     * Interface names are compared with equalsIgnoreCase, so "WLAN0" also matches.
     */
    private static final String WIFI_INTERFACE = "wlan0";

    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and that case counts as offline.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // An active network that is still connecting is not counted as available.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The same dialog as BaseActivity.showNoInternetDialog, for any activity.
     */
    public static void showNoInterNetDialog(Activity activity) {
        // The OK button's listener is empty, because the dialog closes itself when a button is
        // tapped.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.error_no_internet_access_title))
                .setMessage(activity.getString(R.string.error_no_internet_access))
                .setPositiveButton(activity.getString(R.string.general_ok), (dialog, which) -> {
                })
                .create()
                .show();
    }

    /**
     * The Wi-Fi interface's hardware address as "AA:BB:CC:DD:EE:FF", or "" when there is none.
     */
    public static String getDeviceMacAddress() {
        try {
            // NetworkInterface.getNetworkInterfaces() can return null when there are no
            // interfaces, and Collections.list then throws the NullPointerException caught below.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!WIFI_INTERFACE.equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                // The search stops at the first matching interface, even when it has no hardware
                // address.
                if (address == null) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                for (byte part : address) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // A negative byte is formatted as its unsigned value, so the byte -85 gives
                    // "AB".
                    builder.append(String.format("%02X", part));
                }
                return builder.toString();
            }
        } catch (SocketException | NullPointerException e) {
            return "";
        }
        // Reached when no interface has the Wi-Fi name.
        return "";
    }

    /**
     * The dotted IPv4 address this device holds on the connected Wi-Fi, "0.0.0.0" when none.
     */
    public static String getLocalIPFromWifiConnected(Context context) {
        WifiInfo wifiInfo = getWifiInfo(context);
        int ipAddress = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
        return Formatter.formatIpAddress(ipAddress);
    }

    /**
     * The connected Wi-Fi's SSID as Android reports it (it may be in quotes), or "".
     */
    public static String getConnectFreeWifiIPC(Context context) {
        WifiInfo wifiInfo = getWifiInfo(context);
        String ssid = wifiInfo == null ? null : wifiInfo.getSSID();
        return ssid == null ? "" : ssid;
    }

    private static WifiInfo getWifiInfo(Context context) {
        WifiManager wifiManager =
                (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }
}
