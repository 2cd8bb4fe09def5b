/*
 * Joins all five provider interfaces into one, so a single API implementation can back every data
 * manager in DataModule.
 */
package lv.lmt.viva.entapp.data_managers;

public interface WebApiService extends OfferDataManager.ApiOfferProvider,
        EntrepreneurDataManager.ApiEntrepreneurProvider,
        GeneralDataManager.ApiGeneralDataManagerProvider,
        TermsAndConditionsDataManager.ApiTermsAndConditionsProvider,
        UserDataManager.ApiUserProvider {
}
