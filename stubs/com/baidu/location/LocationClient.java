// Stand-in for the Baidu location SDK's LocationClient: the device is the platform LocationManager.
// start() reports the newest last known fix of the GPS, network and fused providers, then asks those
// providers for updates (at most one per scan span); every fix reaches the listeners on the main thread
// as a BDLocation. Coordinates are passed on unconverted, whatever coordinate type is asked for.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER};

    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    // one platform listener per provider: a listener registered again would replace its former request
    private final LocationListener[] platformListeners = new LocationListener[PROVIDERS.length];
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        for (int i = 0; i < PROVIDERS.length; i++) {
            platformListeners[i] = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    report(location);
                }
            };
        }
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /** May be called from any thread; each start reports the current fix once more. */
    public void start() {
        mainHandler.post(() -> {
            Location newest = null;
            List<String> present = locationManager.getAllProviders();
            for (int i = 0; i < PROVIDERS.length; i++) {
                if (!present.contains(PROVIDERS[i])) {
                    continue;
                }
                Location last = locationManager.getLastKnownLocation(PROVIDERS[i]);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
                locationManager.requestLocationUpdates(PROVIDERS[i], option.scanSpan, 0f, platformListeners[i], Looper.getMainLooper());
            }
            if (newest != null) {
                report(newest);
            }
        });
    }

    public void stop() {
        mainHandler.post(() -> {
            for (LocationListener listener : platformListeners) {
                locationManager.removeUpdates(listener);
            }
        });
    }

    private void report(Location location) {
        BDLocation bdLocation = new BDLocation(location);
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(bdLocation);
        }
    }
}
