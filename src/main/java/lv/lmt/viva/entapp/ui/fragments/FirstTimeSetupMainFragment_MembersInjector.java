package lv.lmt.viva.entapp.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import lv.lmt.viva.entapp.data_managers.GeneralDataManager;

public final class FirstTimeSetupMainFragment_MembersInjector implements MembersInjector<FirstTimeSetupMainFragment> {
  private final Provider<GeneralDataManager> dataManagerProvider;

  public FirstTimeSetupMainFragment_MembersInjector(Provider<GeneralDataManager> dataManagerProvider) {  
    // Only enforced when assertions are enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FirstTimeSetupMainFragment> create(Provider<GeneralDataManager> dataManagerProvider) {  
      return new FirstTimeSetupMainFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FirstTimeSetupMainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Skips the null check done by injectMembers.
   */
  public static void injectDataManager(FirstTimeSetupMainFragment instance, Provider<GeneralDataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
