/*
 * Dagger module that binds each data manager to the one WebApiService, which implements every
 * provider interface the managers take. It also hands the ConfigurationManager from CoreModule to
 * the user and entrepreneur managers. Every binding is @Singleton, so one instance of each manager
 * lives per component.
 */
package lv.lmt.viva.entapp.data_managers;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import lv.lmt.viva.entapp.web_api.WebApiModule;

@Module(
        includes = {
                CoreModule.class,
                WebApiModule.class
        }
)
public class DataModule {

    @Provides @Singleton
    TermsAndConditionsDataManager provideTermsAndConditionsDataManager(WebApiService provider) {
        return new TermsAndConditionsDataManager(provider);
    }

    @Provides @Singleton
    GeneralDataManager provideGeneralDataManager(WebApiService provider) {
        return new GeneralDataManager(provider);
    }

    // The user and entrepreneur managers also take ConfigurationManager because they read or store
    // session values.
    @Provides @Singleton
    UserDataManager provideUserDataManager(WebApiService provider,ConfigurationManager configurationManager) {
        return new UserDataManager(provider,configurationManager);
    }

    @Provides @Singleton
    OfferDataManager provideOfferDataManager(WebApiService provider) {
        return new OfferDataManager(provider);
    }

    @Provides @Singleton
    EntrepreneurDataManager provideEntrepreneurDataManager(WebApiService provider,ConfigurationManager configurationManager) {
        return new EntrepreneurDataManager(provider, configurationManager);
    }
}
