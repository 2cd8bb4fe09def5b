/*
 * Supplies ChooseOfferPresenter objects to the dependency graph. The providers for the offer and
 * entrepreneur data managers are stored at construction. Every get() asks them for instances,
 * builds a new presenter with those instances, and passes it through the members injector before
 * returning it.
 */
package lv.lmt.viva.entapp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import lv.lmt.viva.entapp.data_managers.EntrepreneurDataManager;
import lv.lmt.viva.entapp.data_managers.OfferDataManager;

public final class ChooseOfferPresenter_Factory implements Factory<ChooseOfferPresenter> {
  private final MembersInjector<ChooseOfferPresenter> chooseOfferPresenterMembersInjector;

  private final Provider<OfferDataManager> dataManagerProvider;

  private final Provider<EntrepreneurDataManager> entrepreneurDataManagerProvider;

  public ChooseOfferPresenter_Factory(
      MembersInjector<ChooseOfferPresenter> chooseOfferPresenterMembersInjector,
      Provider<OfferDataManager> dataManagerProvider,
      Provider<EntrepreneurDataManager> entrepreneurDataManagerProvider) {
    // Checked only when assertions are enabled. In a normal run these lines just store the
    // arguments.
    assert chooseOfferPresenterMembersInjector != null;
    this.chooseOfferPresenterMembersInjector = chooseOfferPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert entrepreneurDataManagerProvider != null;
    this.entrepreneurDataManagerProvider = entrepreneurDataManagerProvider;
  }

  @Override
  public ChooseOfferPresenter get() {
    // Provider order matches the constructor: the offer data manager comes first and the
    // entrepreneur data manager second.
    return MembersInjectors.injectMembers(
        chooseOfferPresenterMembersInjector,
        new ChooseOfferPresenter(dataManagerProvider.get(), entrepreneurDataManagerProvider.get()));
  }

  /**
   * Returns the same kind of object as the constructor, typed as Factory for callers that wire the
   * graph.
   */
  public static Factory<ChooseOfferPresenter> create(
      MembersInjector<ChooseOfferPresenter> chooseOfferPresenterMembersInjector,
      Provider<OfferDataManager> dataManagerProvider,
      Provider<EntrepreneurDataManager> entrepreneurDataManagerProvider) {
    return new ChooseOfferPresenter_Factory(
        chooseOfferPresenterMembersInjector, dataManagerProvider, entrepreneurDataManagerProvider);
  }
}
