/*
 * Implements the app's WebApiService on top of the Retrofit interface. Login posts the email and
 * password and turns the answer into a token or an error. Every other call builds an
 * "Authorization" header from the token source at call time and forwards it with its arguments.
 * Completing a purchase wraps the offer id and customer code in a request body and reduces the
 * server's answer to a success flag. All results are RxJava Singles or a Completable, so nothing
 * is sent until a caller subscribes.
 */
package lv.lmt.viva.entapp.web_api;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import lv.lmt.viva.common.models.Entrepreneur;
import lv.lmt.viva.common.models.Offer;
import lv.lmt.viva.common.models.OfferStats;
import lv.lmt.viva.common.models.TermsAndConditionsAccept;
import lv.lmt.viva.common.models.User;
import lv.lmt.viva.entapp.data_managers.WebApiService;
import lv.lmt.viva.entapp.web_api.retrofit.CompletePurchaseResponse;
import lv.lmt.viva.entapp.web_api.retrofit.RetrofitWebApiService;

import org.apache.commons.lang3.StringUtils;

class WebApiServiceImpl implements WebApiService {

    /**
     * Source of the current token, asked on every authorized call rather than stored once.
     */
    interface WebApiServiceAuthProvider {
        String getAuthToken();
    }

    private final RetrofitWebApiService retrofitWebApiService;
    private final WebApiServiceAuthProvider authProvider;

    WebApiServiceImpl(RetrofitWebApiService retrofitWebApiService, WebApiServiceAuthProvider authProvider) {
        this.retrofitWebApiService = retrofitWebApiService;
        this.authProvider = authProvider;
    }

    /**
     * For a stored token "abc" this yields "Token abc".
     */
    private String getAuthHeaderValue() {
        return "Token " + authProvider.getAuthToken();
    }

    @Override
    public Single<String> getAuthorizationToken(String email, String password) {
        // The request runs on the io scheduler, and the answer is checked on the computation
        // scheduler before the token reaches the caller.
        return retrofitWebApiService.getAccessToken(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<AuthTokenRequestResponse, String>() {
                    @Override
                    public String apply(AuthTokenRequestResponse authTokenRequestResponse) throws Exception {
                        // An answer with errors fails the login with the server's message.
                        if (StringUtils.isNotEmpty(authTokenRequestResponse.errors)) {
                            throw new IllegalStateException(authTokenRequestResponse.errors);
                        }
                        // Reached only when errors is null or empty.
                        return authTokenRequestResponse.token;
                    }
                });
    }

    @Override
    public Single<User> getCurrentUser() {
        // No explicit scheduler here: the Retrofit call adapter subscribes these calls on the io
        // scheduler.
        return retrofitWebApiService.getCurrentUser(getAuthHeaderValue());
    }

    @Override
    public Single<List<Offer>> getOffers() {
        return retrofitWebApiService.getOffers(getAuthHeaderValue());
    }

    @Override
    public Single<OfferStats> getOfferStats(long offerId) {
        return retrofitWebApiService.getOfferStats(offerId, getAuthHeaderValue());
    }

    @Override
    public Single<Offer> getOffer(long remoteId) {
        return retrofitWebApiService.getOffer(remoteId, getAuthHeaderValue());
    }

    @Override
    public Single<Boolean> completePurchase(long offerId, String customerCode) {
        CompletePurchaseBody completePurchaseBody = new CompletePurchaseBody(offerId, customerCode);
        // Only the returned id matters. For example, id 17 maps to true, while 0, which Gson
        // leaves when the field is absent, maps to false.
        return retrofitWebApiService.completePurchase(completePurchaseBody, getAuthHeaderValue())
                .map(new Function<CompletePurchaseResponse, Boolean>() {
                    @Override
                    public Boolean apply(CompletePurchaseResponse completePurchaseResponse) throws Exception {
                        return completePurchaseResponse.id > 0L;
                    }
                });
    }

    @Override
    public Single<User> getCustomerByCode(String customerCode) {
        return retrofitWebApiService.getCustomerByCode(customerCode, getAuthHeaderValue());
    }

    @Override
    public Single<List<Entrepreneur>> getEntrepreneurs() {
        return retrofitWebApiService.getEntrepreneurs(getAuthHeaderValue());
    }

    @Override
    public Single<String> getTermsAndConditionsHtml() {
        return retrofitWebApiService.getTermsAndConditionsHtml(getAuthHeaderValue());
    }

    @Override
    public Completable acceptTermsAndConditions() {
        // The "entrepreneur" role matches the role in the path from which
        // getTermsAndConditionsHtml reads the text.
        return retrofitWebApiService.acceptTermsAndConditions(new TermsAndConditionsAccept("entrepreneur"), getAuthHeaderValue());
    }
}
