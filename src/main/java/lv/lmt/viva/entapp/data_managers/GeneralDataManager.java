/*
 * Passes terms-and-conditions acceptance straight to the API provider, whose interface
 * WebApiService implements, and returns its Completable unchanged.
 */
package lv.lmt.viva.entapp.data_managers;

import io.reactivex.Completable;

public class GeneralDataManager {

    private final ApiGeneralDataManagerProvider provider;

    public GeneralDataManager(ApiGeneralDataManagerProvider provider) {
        this.provider = provider;
    }

    public Completable acceptTermsAndConditions() {
        return provider.acceptTermsAndConditions();
    }

    interface ApiGeneralDataManagerProvider {
        Completable acceptTermsAndConditions();
    }
}
