/*
 * On startup, plants a Timber tree that forwards Debug and higher log levels to Crashlytics and
 * starts Fabric with Crashlytics enabled. It then sets up Joda time with a fixed default zone,
 * builds the dependency component and forces the Latvian locale. getActivityComponent returns null
 * until onCreate has run.
 */
package lv.lmt.viva.entapp;

import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

import lv.lmt.viva.entapp.web_api.WebApiModule;

import net.danlew.android.joda.JodaTimeAndroid;
import net.ypresto.timbertreeutils.CrashlyticsLogTree;

import org.joda.time.DateTimeZone;

import timber.log.Timber;

public class EntrepreneurApplication extends Application {

    /**
     * The server base can be overridden through the "entapp.server" system property. The tenant
     * and API addresses are derived by appending path segments to it.
     */
    private static final String SERVER_ADDRESS = System.getProperty("entapp.server", "https://cityportal.example");
    private static final String TENANT_ADDRESS = SERVER_ADDRESS + "/tenant";
    public static final String API_V1_ADDRESS = TENANT_ADDRESS + "/api";

    private ActivityComponent activityComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        Timber.plant(new CrashlyticsLogTree(Log.DEBUG)); // Only send logs of level Debug and above to Crashlytics

        CrashlyticsCore crashlyticsCore = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();

        Fabric.with(this, new Crashlytics.Builder().core(crashlyticsCore).build());

        JodaTimeAndroid.init(this);
        // Setting the zone comes after JodaTimeAndroid.init, which prepares the zone data that
        // forID looks up.
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Riga"));

        initComponents();

        Locale localeLV = new Locale("lv");
        Locale.setDefault(localeLV);

        Configuration configuration = getBaseContext().getResources().getConfiguration();
        configuration.setLocale(localeLV);
        // Updating the base context resources makes later resource lookups use the Latvian
        // configuration.
        getBaseContext().getResources().updateConfiguration(configuration,
                getBaseContext().getResources().getDisplayMetrics());
    }

    public ActivityComponent getActivityComponent() {
        return activityComponent;
    }

    private void initComponents() {
        // Only the context and web API modules are passed, because the builder creates the core
        // and data modules itself.
        WebApiModule webApiModule = new WebApiModule(TENANT_ADDRESS, API_V1_ADDRESS);

        this.activityComponent = DaggerActivityComponent.builder()
                .contextModule(new ContextModule(getApplicationContext()))
                .webApiModule(webApiModule)
                .build();
    }
}
