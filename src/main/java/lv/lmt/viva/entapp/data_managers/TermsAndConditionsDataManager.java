/*
 * Reads the terms as an HTML string and sends acceptance through the API provider, adding no logic
 * of its own; GeneralDataManager exposes the same acceptance call.
 */
package lv.lmt.viva.entapp.data_managers;

import io.reactivex.Completable;
import io.reactivex.Single;

public class TermsAndConditionsDataManager {

    private final ApiTermsAndConditionsProvider provider;

    public TermsAndConditionsDataManager(ApiTermsAndConditionsProvider provider) {
        this.provider = provider;
    }

    public Single<String> getTermsAndConditionsHtml() {
        return provider.getTermsAndConditionsHtml();
    }

    public Completable acceptTermsAndConditions() {
        return provider.acceptTermsAndConditions();
    }

    interface ApiTermsAndConditionsProvider {
        Single<String> getTermsAndConditionsHtml();

        Completable acceptTermsAndConditions();
    }
}
