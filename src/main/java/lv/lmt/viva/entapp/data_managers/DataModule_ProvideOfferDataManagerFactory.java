/*
 * Builds the OfferDataManager binding: the module's provide method receives the WebApiService
 * taken from the injected provider.
 */
package lv.lmt.viva.entapp.data_managers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideOfferDataManagerFactory implements Factory<OfferDataManager> {
  private final DataModule module;

  private final Provider<WebApiService> webApiServiceProvider;

  public DataModule_ProvideOfferDataManagerFactory(DataModule module, Provider<WebApiService> webApiServiceProvider) {  
    assert module != null;
    this.module = module;
    assert webApiServiceProvider != null;
    this.webApiServiceProvider = webApiServiceProvider;
  }

  /**
   * Every call builds a new manager from the current service; a null from the module throws
   * NullPointerException carrying the message.
   */
  @Override
  public OfferDataManager get() {  
    return Preconditions.checkNotNull(
        module.provideOfferDataManager(webApiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfferDataManager> create(DataModule module, Provider<WebApiService> webApiServiceProvider) {  
    return new DataModule_ProvideOfferDataManagerFactory(module, webApiServiceProvider);
  }
}
