/*
 * Checks connectivity once, when the object is built, and sends a request to the game's server
 * from a background thread. getInstance builds a new object on each call, so HasInternet reflects
 * the network only at that moment. RequestServer reads the URL from the Agent on the calling
 * thread. A new thread then opens the connection, reads the whole body as UTF-8 text, and logs
 * either the answer or the failure; nothing goes back to the caller.
 */
package com.EvmeNex.Pay;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.EvmeNex.Utils.EvmeNexUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Talks to the game's server.
 */
public class ConnToServer {

    private static final String TAG = "ConnToServer";

    /**
     * Whether the device had a connected network when this was made.
     */
    public boolean HasInternet;

    private final Agent agent;

    private ConnToServer(Agent agent) {
        this.agent = agent;
        // getActiveNetworkInfo answers null when no network is active, and the check on the next
        // line turns that into false.
        NetworkInfo network = ((ConnectivityManager) agent.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        HasInternet = network != null && network.isConnected();
    }

    public static ConnToServer getInstance(Agent agent) {
        return new ConnToServer(agent);
    }

    /**
     * Asks the server at the game's URL for its version information on a background thread and
     * logs the answer.
     */
    public void RequestServer() {
        final String url = agent.GetURL(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    StringBuilder answer = new StringBuilder();
                    // Lines are joined without separators, so a multi-line answer is logged as one
                    // line. disconnect runs in finally even when reading throws, and any
                    // exception, a timeout among them, is only logged by the outer catch.
                    try (BufferedReader reader = new BufferedReader(
                            new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            answer.append(line);
                        }
                    } finally {
                        connection.disconnect();
                    }
                    EvmeNexUtils.Debug_e(TAG, "RequestServer: " + answer);
                } catch (Exception e) {
                    EvmeNexUtils.Debug_e(TAG, "RequestServer failed: " + e);
                }
            }
        }).start();
    }
}
