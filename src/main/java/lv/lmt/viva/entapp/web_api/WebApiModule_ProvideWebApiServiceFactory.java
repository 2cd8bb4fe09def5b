/*
 * Dagger factory for the WebApiService binding. Each get() pulls a ConfigurationManager and a
 * RetrofitWebApiService from their providers, in that order, and hands both to the module's
 * provideWebApiService. The Retrofit service therefore comes from the other factory's binding, so
 * the two share one client setup. A null result from the module method is rejected with a
 * NullPointerException by Preconditions.checkNotNull. Constructor null checks are plain asserts
 * and run only when assertions are enabled.
 */
package lv.lmt.viva.entapp.web_api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lv.lmt.viva.entapp.data_managers.ConfigurationManager;
import lv.lmt.viva.entapp.data_managers.WebApiService;
import lv.lmt.viva.entapp.web_api.retrofit.RetrofitWebApiService;

public final class WebApiModule_ProvideWebApiServiceFactory implements Factory<WebApiService> {
  private final WebApiModule module;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<RetrofitWebApiService> retrofitWebApiServiceProvider;

  public WebApiModule_ProvideWebApiServiceFactory(
      WebApiModule module,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<RetrofitWebApiService> retrofitWebApiServiceProvider) {
    assert module != null;
    this.module = module;
    assert configurationManagerProvider != null;
    this.configurationManagerProvider = configurationManagerProvider;
    assert retrofitWebApiServiceProvider != null;
    this.retrofitWebApiServiceProvider = retrofitWebApiServiceProvider;
  }

  @Override
  public WebApiService get() {
    return Preconditions.checkNotNull(
        module.provideWebApiService(
            configurationManagerProvider.get(), retrofitWebApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the generated component uses; it does nothing beyond calling the
   * constructor.
   */
  public static Factory<WebApiService> create(
      WebApiModule module,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<RetrofitWebApiService> retrofitWebApiServiceProvider) {
    return new WebApiModule_ProvideWebApiServiceFactory(
        module, configurationManagerProvider, retrofitWebApiServiceProvider);
  }
}
