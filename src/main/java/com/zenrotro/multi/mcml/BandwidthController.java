/*
 * Singleton that sends an empty SpeechTranslationData request to the control-server URL derived
 * from the active routing server's current URL. If no URL is known it asks the routing manager to
 * update first, and it returns false when a URL still cannot be found. The method is synchronized,
 * so concurrent refreshes run one after another.
 */
package com.zenrotro.multi.mcml;

import android.location.Location;

import com.zenrotro.multi.ActiveRoutingServerManager;

public class BandwidthController extends McmlOperation {

    private static final BandwidthController INSTANCE = new BandwidthController();
    private static final String TAG = "voicetra4u.bwc";

    public static BandwidthController getInstance() {
        return INSTANCE;
    }

    private BandwidthController() {
    }

    public synchronized boolean refresh(String deviceName, Location location) {
        boolean result = false;

        ActiveRoutingServerManager routingManager = ActiveRoutingServerManager.getInstance();
        String currentUrl = routingManager.getCurrentUrl();
        if (currentUrl == null) {
            routingManager.update(deviceName, location);
            currentUrl = routingManager.getCurrentUrl();
            if (currentUrl == null) {
                return result;
            }
        }

        SpeechTranslationData req = new SpeechTranslationData();
        try {
            // The response is discarded, so true means only that the request call returned without
            // throwing.
            mClientComCtrl.request(toControlServerUrl(currentUrl), req.generate());
            result = true;
        } catch (Exception ignored) {
        }

        return result;
    }
}
