/*
 * Gives WorkManager a default configuration through Configuration.Provider, which
 * WorkManager.getInstance(context) asks for when it initializes on demand.
 */
package com.galnonia.dailyinspiration;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

/**
 * Starts WorkManager on first use: library manifests are not merged into this app's, so
 * WorkManager's own start-up provider is not there.
 */
public class DailyInspirationApp extends Application implements Configuration.Provider {

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
