/*
 * Builds the TermsAndConditionsDataManager binding by giving the WebApiService from its provider
 * to DataModule's provide method.
 */
package lv.lmt.viva.entapp.data_managers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideTermsAndConditionsDataManagerFactory implements Factory<TermsAndConditionsDataManager> {
  private final DataModule module;

  private final Provider<WebApiService> webApiServiceProvider;

  public DataModule_ProvideTermsAndConditionsDataManagerFactory(DataModule module, Provider<WebApiService> webApiServiceProvider) {  
    assert module != null;
    this.module = module;
    assert webApiServiceProvider != null;
    this.webApiServiceProvider = webApiServiceProvider;
  }

  /**
   * The service is fetched and a new manager is built on every call; a null result from the module
   * is turned into a NullPointerException with this message.
   */
  @Override
  public TermsAndConditionsDataManager get() {  
    return Preconditions.checkNotNull(
        module.provideTermsAndConditionsDataManager(webApiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TermsAndConditionsDataManager> create(DataModule module, Provider<WebApiService> webApiServiceProvider) {  
    return new DataModule_ProvideTermsAndConditionsDataManagerFactory(module, webApiServiceProvider);
  }
}
