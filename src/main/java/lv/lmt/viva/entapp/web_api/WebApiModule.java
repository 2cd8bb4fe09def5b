/*
 * Dagger module that builds the client for the web API and the service the rest of the app calls.
 * The module carries the tenant and API addresses. provideRetrofitWebApiService combines an HTTP
 * client with a disk cache and logging, a Gson instance with the app's model converters, and an
 * RxJava call adapter into a Retrofit interface. provideWebApiService wraps that interface in
 * WebApiServiceImpl, with a token source backed by ConfigurationManager. Both are singletons, so
 * the address fix-up and the cache setup happen once per component.
 */
package lv.lmt.viva.entapp.web_api;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Singleton;

import lv.lmt.viva.common.DateTimeConverter;
import lv.lmt.viva.common.IndustryConverter;
import lv.lmt.viva.common.VivaAssetConverter;
import lv.lmt.viva.common.models.Industry;
import lv.lmt.viva.common.models.VivaAsset;
import lv.lmt.viva.common.utils.NetworkLoggingInterceptor;
import lv.lmt.viva.entapp.data_managers.ConfigurationManager;
import lv.lmt.viva.entapp.data_managers.CoreModule;
import lv.lmt.viva.entapp.data_managers.WebApiService;
import lv.lmt.viva.entapp.web_api.retrofit.RetrofitWebApiService;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@dagger.Module(
        includes = {
                CoreModule.class
        }
)
public class WebApiModule {

    // 50 * 1024 * 1024 = 52,428,800 bytes, the most the response cache may hold on disk.
    private final static long CACHE_SIZE = 50 * 1024 * 1024; //50 MB

    private final String tenantAddress;
    // Not final because provideRetrofitWebApiService appends a trailing slash to it before
    // building Retrofit.
    private String apiAddress;

    public WebApiModule(String tenantAddress, String apiAddress) {
        this.tenantAddress = tenantAddress;
        this.apiAddress = apiAddress;
    }

    @Provides
    @Singleton
    RetrofitWebApiService provideRetrofitWebApiService(Context context) {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Bodies carry passwords, tokens and personal data, so only a debuggable build logs them.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // getDir returns an app-private directory named "app_viva_okhttp_cache" and creates it if
        // it does not exist yet.
        File cacheDirectory = context.getDir("viva_okhttp_cache", Context.MODE_PRIVATE);
        Cache cache = new Cache(cacheDirectory, CACHE_SIZE);

        // Interceptors run in the order added, so NetworkLoggingInterceptor sees each call before
        // the HTTP body logger does.
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(new NetworkLoggingInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();

        // VivaAssetConverter receives tenantAddress, so asset values are read with the tenant's
        // address as context.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new DateTimeConverter())
                .registerTypeAdapter(VivaAsset.class, new VivaAssetConverter(tenantAddress))
                .registerTypeAdapter(Industry.class, new IndustryConverter())
                .create();


        // Retrofit rejects a base URL that does not end in "/". It also needs the slash so that
        // relative paths such as "v1/offers/" resolve under the full API path; for example
        // ".../api" becomes ".../api/".
        if (!apiAddress.endsWith("/")) {
            apiAddress += "/";
        }
        // The scalars converter comes first so that Single<String> endpoints, such as the terms
        // HTML, get the raw body and Gson handles every other type. The call adapter subscribes
        // each call on the io scheduler.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .baseUrl(apiAddress)
                .build();
        return retrofit.create(RetrofitWebApiService.class);
    }

    @Provides
    @Singleton
    WebApiService provideWebApiService(final ConfigurationManager configurationManager, RetrofitWebApiService retrofitWebApiService) {

        // The token is read from ConfigurationManager each time a request is built, so a token
        // stored after login is used without rebuilding this service.
        WebApiServiceImpl.WebApiServiceAuthProvider authProvider = new WebApiServiceImpl.WebApiServiceAuthProvider() {
            @Override
            public String getAuthToken() {
                return configurationManager.getAuthToken();
            }
        };
        return new WebApiServiceImpl(retrofitWebApiService, authProvider);
    }
}
