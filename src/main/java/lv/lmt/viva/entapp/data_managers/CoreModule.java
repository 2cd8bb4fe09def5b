/*
 * Dagger module that turns the Context from ContextModule into one @Singleton ConfigurationManager
 * per component, shared by every manager that asks for it.
 */
package lv.lmt.viva.entapp.data_managers;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import lv.lmt.viva.entapp.ContextModule;

@Module(
        includes = {
                ContextModule.class
        }
)
public class CoreModule {

    @Provides @Singleton ConfigurationManager provideConfigurationManager(Context context) {
        return new ConfigurationManager(context);
    }
}
