/*
 * Retrofit description of the web API endpoints, with paths relative to the base URL set in
 * WebApiModule. Every call except login takes the full "Authorization" header value as an
 * argument, and WebApiServiceImpl supplies it. Responses are decoded by the converters registered
 * there: plain strings as raw text and all other types through Gson.
 */
package lv.lmt.viva.entapp.web_api.retrofit;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import lv.lmt.viva.common.models.Entrepreneur;
import lv.lmt.viva.common.models.Offer;
import lv.lmt.viva.common.models.OfferStats;
import lv.lmt.viva.common.models.TermsAndConditionsAccept;
import lv.lmt.viva.common.models.User;
import lv.lmt.viva.entapp.web_api.AuthTokenRequestResponse;
import lv.lmt.viva.entapp.web_api.CompletePurchaseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RetrofitWebApiService {

    /**
     * Sent as a form-encoded POST with no Authorization header, since this call obtains the token.
     */
    @FormUrlEncoded
    @POST("v1/users/access_token_by_email_and_password")
    Single<AuthTokenRequestResponse> getAccessToken(@Field("email") String email,
                                                    @Field("password") String password);

    @GET("v1/users/current")
    Single<User> getCurrentUser(@Header("Authorization") String authorization);

    @GET("v1/offers/")
    Single<List<Offer>> getOffers(@Header("Authorization") String authorization);

    @GET("v1/offers/{id}")
    Single<Offer> getOffer(@Path("id") long remoteId, @Header("Authorization") String authorization);

    @GET("v1/offers/{id}/offer_transactions_statistics")
    Single<OfferStats> getOfferStats(@Path("id") long remoteId, @Header("Authorization") String authorization);

    /**
     * The body is serialized by Gson as {"offer_transaction": {"offer_id": ..., "identifier":
     * ...}}.
     */
    @POST("v1/offer_transactions")
    Single<CompletePurchaseResponse> completePurchase(@Body CompletePurchaseBody completePurchaseBody,
                                                      @Header("Authorization") String authorization);

    /**
     * Retrofit URL-encodes the customer code before putting it into the path.
     */
    @GET("v1/users/{code}")
    Single<User> getCustomerByCode(@Path("code") String customerCode, @Header("Authorization") String authorization);

    @GET("v1/entrepreneurs")
    Single<List<Entrepreneur>> getEntrepreneurs(@Header("Authorization") String authorization);


    /**
     * Returns the raw response body, read by the scalars converter and not parsed as JSON.
     */
    @GET("v1/terms_and_conditions_texts/entrepreneur")
    Single<String> getTermsAndConditionsHtml(@Header("Authorization") String authorization);

    /**
     * Completable discards any response body and only signals success or failure.
     */
    @POST("v1/terms_and_conditions_accepts")
    Completable acceptTermsAndConditions(@Body TermsAndConditionsAccept body,
                                         @Header("Authorization") String authorization);
}
