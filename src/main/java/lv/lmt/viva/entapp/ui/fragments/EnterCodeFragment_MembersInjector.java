/*
 * Fills EnterCodeFragment's injected presenter field from a provider. injectMembers throws
 * NullPointerException for a null fragment and then assigns presenterProvider.get(). The static
 * injectPresenter does the same assignment without the null check. create builds a new injector,
 * and the constructor's assert on the provider only takes effect when assertions are enabled.
 */
package lv.lmt.viva.entapp.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import lv.lmt.viva.entapp.presenters.EnterCodePresenter;

public final class EnterCodeFragment_MembersInjector implements MembersInjector<EnterCodeFragment> {
  private final Provider<EnterCodePresenter> presenterProvider;

  public EnterCodeFragment_MembersInjector(Provider<EnterCodePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnterCodeFragment> create(Provider<EnterCodePresenter> presenterProvider) {  
      return new EnterCodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EnterCodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(EnterCodeFragment instance, Provider<EnterCodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
