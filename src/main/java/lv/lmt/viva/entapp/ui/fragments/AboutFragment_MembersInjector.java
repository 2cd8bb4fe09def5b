/*
 * Puts an AboutPresenter from the provider into AboutFragment's presenter field. The provider is
 * asked once per injectMembers call, so that provider decides whether fragments share a presenter;
 * a null fragment throws a NullPointerException and no presenter is requested.
 */
package lv.lmt.viva.entapp.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import lv.lmt.viva.entapp.presenters.AboutPresenter;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AboutPresenter> presenterProvider;

  public AboutFragment_MembersInjector(Provider<AboutPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutFragment> create(Provider<AboutPresenter> presenterProvider) {
    return new AboutFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
