/*
 * Sets CompletePurchaseFragment's two injected fields, the configuration manager and the
 * presenter, from Dagger providers. The constructor stores both providers. injectMembers rejects a
 * null fragment, then asks each provider once, configuration manager first. The static methods
 * each set a single field without the null check. Because the fields are assigned directly from
 * this class, they cannot be private in the fragment.
 */
package lv.lmt.viva.entapp.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import lv.lmt.viva.entapp.data_managers.ConfigurationManager;
import lv.lmt.viva.entapp.presenters.CompletePurchasePresenter;

public final class CompletePurchaseFragment_MembersInjector implements MembersInjector<CompletePurchaseFragment> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<CompletePurchasePresenter> presenterProvider;

  public CompletePurchaseFragment_MembersInjector(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CompletePurchasePresenter> presenterProvider) {
    // The asserts run only when the VM has assertions enabled. Otherwise a null provider is stored
    // and fails at the first injection.
    assert configurationManagerProvider != null;
    this.configurationManagerProvider = configurationManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompletePurchaseFragment> create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<CompletePurchasePresenter> presenterProvider) {
    return new CompletePurchaseFragment_MembersInjector(
        configurationManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CompletePurchaseFragment instance) {
    // The null check comes first, so a null fragment fails before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.configurationManager = configurationManagerProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectConfigurationManager(
      CompletePurchaseFragment instance,
      Provider<ConfigurationManager> configurationManagerProvider) {
    instance.configurationManager = configurationManagerProvider.get();
  }

  public static void injectPresenter(
      CompletePurchaseFragment instance,
      Provider<CompletePurchasePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
