/*
 * Sets the data manager field of TermsAndConditionsFragment from a Dagger provider, either through
 * injectMembers on an instance built with create or through the static injectDataManager.
 */
package lv.lmt.viva.entapp.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import lv.lmt.viva.entapp.data_managers.TermsAndConditionsDataManager;

public final class TermsAndConditionsFragment_MembersInjector
        implements MembersInjector<TermsAndConditionsFragment> {
    private final Provider<TermsAndConditionsDataManager> dataManagerProvider;

    public TermsAndConditionsFragment_MembersInjector(
            Provider<TermsAndConditionsDataManager> dataManagerProvider) {
        // This check runs only with assertions enabled, so in other builds a null provider
        // surfaces later, at get.
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<TermsAndConditionsFragment> create(
            Provider<TermsAndConditionsDataManager> dataManagerProvider) {
        return new TermsAndConditionsFragment_MembersInjector(dataManagerProvider);
    }

    @Override
    public void injectMembers(TermsAndConditionsFragment instance) {
        // A null fragment is rejected before the provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataManager = dataManagerProvider.get();
    }

    public static void injectDataManager(
            TermsAndConditionsFragment instance, Provider<TermsAndConditionsDataManager> dataManagerProvider) {
        instance.dataManager = dataManagerProvider.get();
    }
}
