/*
 * Builds the UserDataManager binding by passing the current WebApiService and ConfigurationManager
 * from their providers to DataModule's provide method.
 */
package lv.lmt.viva.entapp.data_managers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideUserDataManagerFactory implements Factory<UserDataManager> {
  private final DataModule module;

  private final Provider<WebApiService> webApiServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public DataModule_ProvideUserDataManagerFactory(DataModule module, Provider<WebApiService> webApiServiceProvider, Provider<ConfigurationManager> configurationManagerProvider) {  
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // provider is kept and fails when get() calls it.
    assert module != null;
    this.module = module;
    assert webApiServiceProvider != null;
    this.webApiServiceProvider = webApiServiceProvider;
    assert configurationManagerProvider != null;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  /**
   * Both providers are asked anew and the module builds a new manager on every call; a null return
   * throws NullPointerException with the message.
   */
  @Override
  public UserDataManager get() {  
    return Preconditions.checkNotNull(
        module.provideUserDataManager(webApiServiceProvider.get(), configurationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDataManager> create(DataModule module, Provider<WebApiService> webApiServiceProvider, Provider<ConfigurationManager> configurationManagerProvider) {  
    return new DataModule_ProvideUserDataManagerFactory(module, webApiServiceProvider, configurationManagerProvider);
  }
}
