/*
 * Builds the EntrepreneurDataManager binding by passing the current WebApiService and
 * ConfigurationManager from their providers to DataModule's provide method.
 */
package lv.lmt.viva.entapp.data_managers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideEntrepreneurDataManagerFactory implements Factory<EntrepreneurDataManager> {
  private final DataModule module;

  private final Provider<WebApiService> webApiServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public DataModule_ProvideEntrepreneurDataManagerFactory(DataModule module, Provider<WebApiService> webApiServiceProvider, Provider<ConfigurationManager> configurationManagerProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored and fail later, in get().
    assert module != null;
    this.module = module;
    assert webApiServiceProvider != null;
    this.webApiServiceProvider = webApiServiceProvider;
    assert configurationManagerProvider != null;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  /**
   * Each call asks both providers and then the module, so each call of get() builds a new manager.
   * A null from the module throws NullPointerException with the given message.
   */
  @Override
  public EntrepreneurDataManager get() {  
    return Preconditions.checkNotNull(
        module.provideEntrepreneurDataManager(webApiServiceProvider.get(), configurationManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntrepreneurDataManager> create(DataModule module, Provider<WebApiService> webApiServiceProvider, Provider<ConfigurationManager> configurationManagerProvider) {  
    return new DataModule_ProvideEntrepreneurDataManagerFactory(module, webApiServiceProvider, configurationManagerProvider);
  }
}
