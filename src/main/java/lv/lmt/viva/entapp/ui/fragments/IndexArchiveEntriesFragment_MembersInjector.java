/*
 * Assigns IndexArchiveEntriesFragment's two data managers from their providers. injectMembers
 * throws NullPointerException for a null fragment, then sets offerDataManager before
 * entrepreneurDataManager, taking one get() from each provider per call. The static
 * injectOfferDataManager and injectEntrepreneurDataManager each set one field without the null
 * check. create builds an injector from the two providers, and the constructor's asserts that each
 * is non-null only take effect when assertions are enabled.
 */
package lv.lmt.viva.entapp.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import lv.lmt.viva.entapp.data_managers.EntrepreneurDataManager;
import lv.lmt.viva.entapp.data_managers.OfferDataManager;

public final class IndexArchiveEntriesFragment_MembersInjector implements MembersInjector<IndexArchiveEntriesFragment> {
  private final Provider<OfferDataManager> offerDataManagerProvider;

  private final Provider<EntrepreneurDataManager> entrepreneurDataManagerProvider;

  public IndexArchiveEntriesFragment_MembersInjector(Provider<OfferDataManager> offerDataManagerProvider, Provider<EntrepreneurDataManager> entrepreneurDataManagerProvider) {  
    assert offerDataManagerProvider != null;
    this.offerDataManagerProvider = offerDataManagerProvider;
    assert entrepreneurDataManagerProvider != null;
    this.entrepreneurDataManagerProvider = entrepreneurDataManagerProvider;
  }

  public static MembersInjector<IndexArchiveEntriesFragment> create(Provider<OfferDataManager> offerDataManagerProvider, Provider<EntrepreneurDataManager> entrepreneurDataManagerProvider) {  
      return new IndexArchiveEntriesFragment_MembersInjector(offerDataManagerProvider, entrepreneurDataManagerProvider);
  }

  @Override
  public void injectMembers(IndexArchiveEntriesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether two injected fragments share a manager
    // depends on how the providers are scoped, not on this class.
    instance.offerDataManager = offerDataManagerProvider.get();
    instance.entrepreneurDataManager = entrepreneurDataManagerProvider.get();
  }

  public static void injectOfferDataManager(IndexArchiveEntriesFragment instance, Provider<OfferDataManager> offerDataManagerProvider) {
    instance.offerDataManager = offerDataManagerProvider.get();
  }

  public static void injectEntrepreneurDataManager(IndexArchiveEntriesFragment instance, Provider<EntrepreneurDataManager> entrepreneurDataManagerProvider) {
    instance.entrepreneurDataManager = entrepreneurDataManagerProvider.get();
  }
}
