// Stand-in for the Crashlytics crash reporting kit, which no registry here serves: it reports
// nowhere, and log() only writes to the device log.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag == null ? "Crashlytics" : tag, message);
    }

    public static class Builder {
        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
