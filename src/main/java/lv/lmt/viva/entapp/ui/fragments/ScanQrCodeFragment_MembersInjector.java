/*
 * Fills the two injected fields of ScanQrCodeFragment, presenter and offerDataManager, from Dagger
 * providers. An instance built through create or the constructor sets both fields in
 * injectMembers, while the static inject methods each set one field. Every set calls the
 * provider's get once, so whether the fragment receives a shared or a fresh object is up to the
 * provider.
 */
package lv.lmt.viva.entapp.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import lv.lmt.viva.entapp.data_managers.OfferDataManager;
import lv.lmt.viva.entapp.presenters.EnterCodePresenter;

public final class ScanQrCodeFragment_MembersInjector
        implements MembersInjector<ScanQrCodeFragment> {
  private final Provider<EnterCodePresenter> presenterProvider;

  private final Provider<OfferDataManager> offerDataManagerProvider;

  public ScanQrCodeFragment_MembersInjector(
      Provider<EnterCodePresenter> presenterProvider,
      Provider<OfferDataManager> offerDataManagerProvider) {
    // The assert checks run only when assertions are enabled; otherwise a null provider is stored
    // and fails later, at the first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert offerDataManagerProvider != null;
    this.offerDataManagerProvider = offerDataManagerProvider;
  }

  public static MembersInjector<ScanQrCodeFragment> create(
      Provider<EnterCodePresenter> presenterProvider,
      Provider<OfferDataManager> offerDataManagerProvider) {
    return new ScanQrCodeFragment_MembersInjector(presenterProvider, offerDataManagerProvider);
  }

  @Override
  public void injectMembers(ScanQrCodeFragment instance) {
    // A null fragment is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.offerDataManager = offerDataManagerProvider.get();
  }

  public static void injectPresenter(
      ScanQrCodeFragment instance, Provider<EnterCodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectOfferDataManager(
      ScanQrCodeFragment instance, Provider<OfferDataManager> offerDataManagerProvider) {
    instance.offerDataManager = offerDataManagerProvider.get();
  }
}
