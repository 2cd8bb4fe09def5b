/*
 * Builds AboutPresenter instances for dependency injection. Each get() takes a
 * ConfigurationManager and an EntrepreneurDataManager from the providers kept at construction,
 * builds a new presenter with them, then runs the members injector on it. Whether the providers
 * return shared or new managers is decided by whoever supplies them, not here.
 */
package lv.lmt.viva.entapp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import lv.lmt.viva.entapp.data_managers.ConfigurationManager;
import lv.lmt.viva.entapp.data_managers.EntrepreneurDataManager;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final MembersInjector<AboutPresenter> aboutPresenterMembersInjector;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<EntrepreneurDataManager> entrepreneurDataManagerProvider;

  public AboutPresenter_Factory(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EntrepreneurDataManager> entrepreneurDataManagerProvider) {
    // These null checks are Java assert statements, so they run only when assertions are enabled.
    // Otherwise a null argument is stored and fails later in get().
    assert aboutPresenterMembersInjector != null;
    this.aboutPresenterMembersInjector = aboutPresenterMembersInjector;
    assert configurationManagerProvider != null;
    this.configurationManagerProvider = configurationManagerProvider;
    assert entrepreneurDataManagerProvider != null;
    this.entrepreneurDataManagerProvider = entrepreneurDataManagerProvider;
  }

  @Override
  public AboutPresenter get() {
    // Construction comes first and member injection second, so the constructor dependencies are
    // set before any injected members. Every call returns a new presenter.
    return MembersInjectors.injectMembers(
        aboutPresenterMembersInjector,
        new AboutPresenter(
            configurationManagerProvider.get(), entrepreneurDataManagerProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory type.
   */
  public static Factory<AboutPresenter> create(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EntrepreneurDataManager> entrepreneurDataManagerProvider) {
    return new AboutPresenter_Factory(
        aboutPresenterMembersInjector, configurationManagerProvider, entrepreneurDataManagerProvider);
  }
}
