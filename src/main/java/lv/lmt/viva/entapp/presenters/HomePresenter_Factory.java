/*
 * Supplies HomePresenter instances, each built from the ConfigurationManager the provider returns
 * and then passed through the members injector.
 */
package lv.lmt.viva.entapp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import lv.lmt.viva.entapp.data_managers.ConfigurationManager;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<ConfigurationManager> configurationManagerProvider) {
    // Null checks done with assert, so they are active only when assertions are enabled.
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert configurationManagerProvider != null;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public HomePresenter get() {
    // Every call builds a new presenter. Whether the configuration manager is shared depends on
    // its provider.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new HomePresenter(configurationManagerProvider.get()));
  }

  /**
   * Static method that returns a new factory.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new HomePresenter_Factory(homePresenterMembersInjector, configurationManagerProvider);
  }
}
