package lv.lmt.viva.entapp;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the application context that EntrepreneurApplication builds this module with.
 */
@Module
public class ContextModule {

    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides @Singleton Context provideContext() {
        return context;
    }
}
