/*
 * Produces EnterCodePresenter instances. Each get() builds a new presenter around the user data
 * manager that the provider returns, then runs the members injector on it.
 */
package lv.lmt.viva.entapp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import lv.lmt.viva.entapp.data_managers.UserDataManager;

public final class EnterCodePresenter_Factory implements Factory<EnterCodePresenter> {
  private final MembersInjector<EnterCodePresenter> enterCodePresenterMembersInjector;

  private final Provider<UserDataManager> userDataManagerProvider;

  public EnterCodePresenter_Factory(
      MembersInjector<EnterCodePresenter> enterCodePresenterMembersInjector,
      Provider<UserDataManager> userDataManagerProvider) {
    // These asserts guard against null only when assertions are enabled.
    assert enterCodePresenterMembersInjector != null;
    this.enterCodePresenterMembersInjector = enterCodePresenterMembersInjector;
    assert userDataManagerProvider != null;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public EnterCodePresenter get() {
    // The injector runs after construction, so the constructor argument is already set when
    // members are injected.
    return MembersInjectors.injectMembers(
        enterCodePresenterMembersInjector, new EnterCodePresenter(userDataManagerProvider.get()));
  }

  /**
   * Static alternative to the constructor.
   */
  public static Factory<EnterCodePresenter> create(
      MembersInjector<EnterCodePresenter> enterCodePresenterMembersInjector,
      Provider<UserDataManager> userDataManagerProvider) {
    return new EnterCodePresenter_Factory(
        enterCodePresenterMembersInjector, userDataManagerProvider);
  }
}
