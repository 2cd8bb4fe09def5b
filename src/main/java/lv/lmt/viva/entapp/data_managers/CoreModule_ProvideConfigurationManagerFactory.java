/*
 * Builds a ConfigurationManager by handing the module the context that contextProvider returns.
 * Every get() asks both again, so any reuse of one manager comes from whatever wraps this factory,
 * not from here. A null from the module ends in a NullPointerException instead of reaching the
 * caller.
 */
package lv.lmt.viva.entapp.data_managers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideConfigurationManagerFactory implements Factory<ConfigurationManager> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideConfigurationManagerFactory(CoreModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigurationManager get() {
    return Preconditions.checkNotNull(
        module.provideConfigurationManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigurationManager> create(CoreModule module, Provider<Context> contextProvider) {
    return new CoreModule_ProvideConfigurationManagerFactory(module, contextProvider);
  }
}
