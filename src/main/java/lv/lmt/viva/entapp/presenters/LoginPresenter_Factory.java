/*
 * Builds LoginPresenter instances for Dagger. get() constructs a presenter from the
 * ConfigurationManager and UserDataManager that the providers return, then passes it through the
 * members injector so field injection runs after construction. create() is the static way to wrap
 * the three dependencies in a factory.
 */
package lv.lmt.viva.entapp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import lv.lmt.viva.entapp.data_managers.ConfigurationManager;
import lv.lmt.viva.entapp.data_managers.UserDataManager;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, when get() uses it.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert configurationManagerProvider != null;
    this.configurationManagerProvider = configurationManagerProvider;
    assert userDataManagerProvider != null;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call asks both providers again, so whether instances are shared depends on the
    // providers' scope; injectMembers returns the same presenter once it is injected.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(
            configurationManagerProvider.get(), userDataManagerProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, configurationManagerProvider, userDataManagerProvider);
  }
}
