/*
 * Dagger members injector for HomeActivity. injectMembers fills all four @Inject fields from their
 * providers in one pass, while each static inject helper sets a single field. create() builds the
 * injector from the four providers; every get() asks a provider again, so whether instances are
 * shared depends on its scope.
 */
package lv.lmt.viva.entapp.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import lv.lmt.viva.entapp.data_managers.ConfigurationManager;
import lv.lmt.viva.entapp.data_managers.EntrepreneurDataManager;
import lv.lmt.viva.entapp.data_managers.UserDataManager;
import lv.lmt.viva.entapp.presenters.HomePresenter;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<EntrepreneurDataManager> entrepreneurDataManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<HomePresenter> presenterProvider;

  public HomeActivity_MembersInjector(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EntrepreneurDataManager> entrepreneurDataManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<HomePresenter> presenterProvider) {
    // These asserts are checked only when assertions are enabled; without them a null provider is
    // stored and fails at injection time.
    assert configurationManagerProvider != null;
    this.configurationManagerProvider = configurationManagerProvider;
    assert entrepreneurDataManagerProvider != null;
    this.entrepreneurDataManagerProvider = entrepreneurDataManagerProvider;
    assert userDataManagerProvider != null;
    this.userDataManagerProvider = userDataManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<EntrepreneurDataManager> entrepreneurDataManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<HomePresenter> presenterProvider) {
    return new HomeActivity_MembersInjector(
        configurationManagerProvider,
        entrepreneurDataManagerProvider,
        userDataManagerProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The null check comes before any field write, so a rejected call leaves no partly filled
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These writes compile only while HomeActivity's fields stay non-private and non-final.
    instance.configurationManager = configurationManagerProvider.get();
    instance.entrepreneurDataManager = entrepreneurDataManagerProvider.get();
    instance.userDataManager = userDataManagerProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * The static helpers do no null check and read from the provider they are given rather than this
   * injector's fields, so they need no injector instance.
   */
  public static void injectConfigurationManager(
      HomeActivity instance, Provider<ConfigurationManager> configurationManagerProvider) {
    instance.configurationManager = configurationManagerProvider.get();
  }

  public static void injectEntrepreneurDataManager(
      HomeActivity instance, Provider<EntrepreneurDataManager> entrepreneurDataManagerProvider) {
    instance.entrepreneurDataManager = entrepreneurDataManagerProvider.get();
  }

  public static void injectUserDataManager(
      HomeActivity instance, Provider<UserDataManager> userDataManagerProvider) {
    instance.userDataManager = userDataManagerProvider.get();
  }

  public static void injectPresenter(
      HomeActivity instance, Provider<HomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
