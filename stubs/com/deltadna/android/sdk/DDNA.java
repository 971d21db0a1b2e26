// Stand-in for the DeltaDNA analytics SDK's entry point (not served by any registry): keeps the
// started state, the PIPL consent flags and the recorded events in memory, and logs them.
package com.deltadna.android.sdk;

import android.util.Log;

import com.deltadna.android.sdk.consent.ConsentTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DDNA {
    private static final String TAG = "DDNA";
    private static DDNA instance;

    private final Configuration configuration;
    private String environmentKey;
    private boolean started;
    private Boolean piplUseConsent;
    private Boolean piplExportConsent;
    private final List<Event> recordedEvents = new ArrayList<>();

    private DDNA(Configuration configuration) {
        this.configuration = configuration;
    }

    /** Sets up the SDK for the game; a later call starts over with the new configuration. */
    public static synchronized DDNA initialise(Configuration configuration) {
        instance = new DDNA(configuration);
        Log.i(TAG, "initialise");
        return instance;
    }

    public static synchronized DDNA instance() {
        if (instance == null) throw new IllegalStateException("DDNA is not initialised");
        return instance;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized void startSdk(String environmentKey) {
        this.environmentKey = environmentKey;
        started = true;
        Log.i(TAG, "startSdk " + environmentKey);
    }

    public synchronized void stopSdk() {
        started = false;
        Log.i(TAG, "stopSdk");
    }

    public synchronized DDNA recordEvent(Event event) {
        recordedEvents.add(event);
        Log.i(TAG, "recordEvent " + event);
        return this;
    }

    /**
     * PIPL (China's personal information law) consent is required for players in China. The
     * player's country comes from the configuration; without one the question can't be answered.
     */
    public void isPiplConsentRequired(ConsentTracker.Callback callback) {
        String country = configuration.getCountry();
        if (country == null || country.isEmpty()) {
            callback.onFailure(new IllegalStateException("player's country is unknown"));
        } else {
            callback.onSuccess("CN".equalsIgnoreCase(country));
        }
    }

    public synchronized void setPiplConsent(boolean useConsent, boolean exportConsent) {
        piplUseConsent = useConsent;
        piplExportConsent = exportConsent;
        Log.i(TAG, "setPiplConsent use=" + useConsent + " export=" + exportConsent);
    }

    /** null until consent is set. */
    public synchronized Boolean getPiplUseConsent() {
        return piplUseConsent;
    }

    public synchronized Boolean getPiplExportConsent() {
        return piplExportConsent;
    }

    public synchronized String getEnvironmentKey() {
        return environmentKey;
    }

    public synchronized List<Event> getRecordedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(recordedEvents));
    }

    /** What the game tells the SDK at setup: here the player's country (ISO code, may be null). */
    public static final class Configuration {
        private final String country;

        public Configuration(String country) {
            this.country = country;
        }

        public String getCountry() {
            return country;
        }
    }
}
