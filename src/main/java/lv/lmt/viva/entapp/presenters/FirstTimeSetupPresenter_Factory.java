/*
 * Creates FirstTimeSetupPresenter objects. The ConfigurationManager provider is kept from
 * construction, and each get() builds a new presenter with the manager it returns, then hands that
 * presenter to the members injector.
 */
package lv.lmt.viva.entapp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import lv.lmt.viva.entapp.data_managers.ConfigurationManager;

public final class FirstTimeSetupPresenter_Factory implements Factory<FirstTimeSetupPresenter> {
  private final MembersInjector<FirstTimeSetupPresenter> firstTimeSetupPresenterMembersInjector;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public FirstTimeSetupPresenter_Factory(
      MembersInjector<FirstTimeSetupPresenter> firstTimeSetupPresenterMembersInjector,
      Provider<ConfigurationManager> configurationManagerProvider) {
    // Assertion checks that catch a null argument only when assertions are enabled.
    assert firstTimeSetupPresenterMembersInjector != null;
    this.firstTimeSetupPresenterMembersInjector = firstTimeSetupPresenterMembersInjector;
    assert configurationManagerProvider != null;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public FirstTimeSetupPresenter get() {
    // Constructing before injecting means the constructor dependency is already set when the
    // injector runs. A new presenter is returned each time.
    return MembersInjectors.injectMembers(
        firstTimeSetupPresenterMembersInjector,
        new FirstTimeSetupPresenter(configurationManagerProvider.get()));
  }

  /**
   * Static counterpart of the constructor that returns the Factory type.
   */
  public static Factory<FirstTimeSetupPresenter> create(
      MembersInjector<FirstTimeSetupPresenter> firstTimeSetupPresenterMembersInjector,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new FirstTimeSetupPresenter_Factory(
        firstTimeSetupPresenterMembersInjector, configurationManagerProvider);
  }
}
