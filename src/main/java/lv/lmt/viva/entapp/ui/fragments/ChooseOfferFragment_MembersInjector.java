/*
 * Fills ChooseOfferFragment's injected presenter field from a Dagger provider. injectMembers
 * rejects a null fragment and then asks the provider for a presenter on each call. The static
 * injectPresenter does the same assignment without the null check. The field is assigned directly,
 * so it cannot be private in the fragment.
 */
package lv.lmt.viva.entapp.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import lv.lmt.viva.entapp.presenters.ChooseOfferPresenter;

public final class ChooseOfferFragment_MembersInjector implements MembersInjector<ChooseOfferFragment> {
  private final Provider<ChooseOfferPresenter> presenterProvider;

  public ChooseOfferFragment_MembersInjector(Provider<ChooseOfferPresenter> presenterProvider) {
    // The assert runs only when the VM has assertions enabled. Otherwise a null provider is stored
    // and fails at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseOfferFragment> create(
      Provider<ChooseOfferPresenter> presenterProvider) {
    return new ChooseOfferFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseOfferFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ChooseOfferFragment instance, Provider<ChooseOfferPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
