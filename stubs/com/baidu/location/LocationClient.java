// Stand-in for the Baidu Location SDK (not served; positioning is a host service): reports what
// Android's LocationManager knows. start() reports the most recent last-known position of the
// platform providers (or, with none, a TypeCriteriaException report) to the registered
// listeners on the main thread; with setLocationNotify(true) each new platform position is
// reported too, until stop(). The city comes from the platform Geocoder when an address is asked for.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (started) {
                reportAsync(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        reportAsync(lastKnownLocation());
        if (option.locationNotify) {
            LocationManager manager = locationManager();
            if (manager != null) {
                for (String provider : providers()) {
                    try {
                        if (manager.getProvider(provider) != null) {
                            manager.requestLocationUpdates(provider, 1000L, 0f, platformListener, Looper.getMainLooper());
                        }
                    } catch (SecurityException | IllegalArgumentException e) {
                        // no permission or no such provider: only the first report is made
                    }
                }
            }
        }
    }

    public void stop() {
        started = false;
        LocationManager manager = locationManager();
        if (manager != null) {
            try {
                manager.removeUpdates(platformListener);
            } catch (SecurityException | IllegalArgumentException e) {
                // nothing was requested
            }
        }
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private String[] providers() {
        return option.openGps
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER};
    }

    private Location lastKnownLocation() {
        LocationManager manager = locationManager();
        if (manager == null) {
            return null;
        }
        Location best = null;
        String[] wanted = providers();
        String[] all = new String[wanted.length + 1];
        System.arraycopy(wanted, 0, all, 0, wanted.length);
        all[wanted.length] = LocationManager.PASSIVE_PROVIDER;
        for (String provider : all) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider
            }
        }
        return best;
    }

    /** Builds the report off the main thread (the Geocoder may block) and delivers it on the main thread. */
    private void reportAsync(final Location location) {
        final boolean needAddress = option.isNeedAddress;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation report = toReport(location, needAddress);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!started) {
                            return;
                        }
                        for (BDAbstractLocationListener listener : listeners) {
                            listener.onReceiveLocation(report);
                        }
                    }
                });
            }
        }, "bd-location").start();
    }

    private BDLocation toReport(Location location, boolean needAddress) {
        if (location == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, 0f, 0f, null);
        }
        int type = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        String city = null;
        if (needAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    city = addresses.get(0).getLocality();
                }
            } catch (IOException | IllegalArgumentException e) {
                // no address service: the report has no city
            }
        }
        return new BDLocation(type, location.getLatitude(), location.getLongitude(),
                location.hasAccuracy() ? location.getAccuracy() : 0f,
                location.hasBearing() ? location.getBearing() : 0f, city);
    }
}
