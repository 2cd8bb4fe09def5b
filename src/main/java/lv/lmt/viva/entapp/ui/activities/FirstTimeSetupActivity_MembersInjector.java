/*
 * Dagger members injector for FirstTimeSetupActivity. It fills the activity's presenter field from
 * the provider, either through injectMembers on a whole instance or through the static
 * injectPresenter helper. The field must be non-private and non-final for these writes to compile.
 */
package lv.lmt.viva.entapp.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import lv.lmt.viva.entapp.presenters.FirstTimeSetupPresenter;

public final class FirstTimeSetupActivity_MembersInjector implements MembersInjector<FirstTimeSetupActivity> {
  private final Provider<FirstTimeSetupPresenter> presenterProvider;

  public FirstTimeSetupActivity_MembersInjector(Provider<FirstTimeSetupPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FirstTimeSetupActivity> create(Provider<FirstTimeSetupPresenter> presenterProvider) {
    return new FirstTimeSetupActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FirstTimeSetupActivity instance) {
    // A null instance fails here with a clear message rather than on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(FirstTimeSetupActivity instance, Provider<FirstTimeSetupPresenter> presenterProvider) {
    // Unlike injectMembers, this helper does no null check on instance.
    instance.presenter = presenterProvider.get();
  }
}
