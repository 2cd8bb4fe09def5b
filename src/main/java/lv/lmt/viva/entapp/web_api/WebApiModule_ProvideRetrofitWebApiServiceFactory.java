/*
 * Dagger factory for the singleton-scoped Retrofit service. Each get() takes a Context from its
 * provider and passes it to the module's provider method. If that method returns null,
 * Preconditions.checkNotNull throws a NullPointerException with the given message.
 */
package lv.lmt.viva.entapp.web_api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lv.lmt.viva.entapp.web_api.retrofit.RetrofitWebApiService;

public final class WebApiModule_ProvideRetrofitWebApiServiceFactory implements Factory<RetrofitWebApiService> {
  private final WebApiModule module;

  private final Provider<Context> contextProvider;

  public WebApiModule_ProvideRetrofitWebApiServiceFactory(
      WebApiModule module, Provider<Context> contextProvider) {
    // These checks run only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RetrofitWebApiService get() {
    return Preconditions.checkNotNull(
        module.provideRetrofitWebApiService(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the generated component uses to create this factory.
   */
  public static Factory<RetrofitWebApiService> create(
      WebApiModule module, Provider<Context> contextProvider) {
    return new WebApiModule_ProvideRetrofitWebApiServiceFactory(module, contextProvider);
  }
}
