/*
 * Creates CompletePurchasePresenter instances from a provider of the offer data manager. Each
 * get() makes one new presenter, after which the members injector fills any injected members.
 */
package lv.lmt.viva.entapp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import lv.lmt.viva.entapp.data_managers.OfferDataManager;

public final class CompletePurchasePresenter_Factory implements Factory<CompletePurchasePresenter> {
  private final MembersInjector<CompletePurchasePresenter> completePurchasePresenterMembersInjector;

  private final Provider<OfferDataManager> dataManagerProvider;

  public CompletePurchasePresenter_Factory(
      MembersInjector<CompletePurchasePresenter> completePurchasePresenterMembersInjector,
      Provider<OfferDataManager> dataManagerProvider) {
    // These null checks are asserts, so they do nothing unless the JVM runs with assertions on.
    assert completePurchasePresenterMembersInjector != null;
    this.completePurchasePresenterMembersInjector = completePurchasePresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CompletePurchasePresenter get() {
    // Builds the presenter with the data manager the provider returns, passes it to the members
    // injector, and returns what the injector returns.
    return MembersInjectors.injectMembers(
        completePurchasePresenterMembersInjector, new CompletePurchasePresenter(dataManagerProvider.get()));
  }

  /**
   * Static factory method that does the same as the constructor.
   */
  public static Factory<CompletePurchasePresenter> create(
      MembersInjector<CompletePurchasePresenter> completePurchasePresenterMembersInjector,
      Provider<OfferDataManager> dataManagerProvider) {
    return new CompletePurchasePresenter_Factory(
        completePurchasePresenterMembersInjector, dataManagerProvider);
  }
}
