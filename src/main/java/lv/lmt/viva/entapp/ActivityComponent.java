/*
 * Dagger component built from PresentersModule that fills the injected members of the listed
 * activities and fragments. Each inject overload takes one concrete screen type, and a screen is
 * injected by passing itself to the matching method. A supertype reference would inject only that
 * supertype's members. Singleton scope means bindings marked singleton are shared for the life of
 * one component instance.
 */
package lv.lmt.viva.entapp;

import dagger.Component;

import javax.inject.Singleton;

import lv.lmt.viva.entapp.presenters.PresentersModule;
import lv.lmt.viva.entapp.ui.activities.FirstTimeSetupActivity;
import lv.lmt.viva.entapp.ui.activities.HomeActivity;
import lv.lmt.viva.entapp.ui.activities.LoginActivity;
import lv.lmt.viva.entapp.ui.activities.TermsAndConditionsActivity;
import lv.lmt.viva.entapp.ui.fragments.AboutFragment;
import lv.lmt.viva.entapp.ui.fragments.ChooseOfferFragment;
import lv.lmt.viva.entapp.ui.fragments.CompletePurchaseFragment;
import lv.lmt.viva.entapp.ui.fragments.EnterCodeFragment;
import lv.lmt.viva.entapp.ui.fragments.FirstTimeSetupMainFragment;
import lv.lmt.viva.entapp.ui.fragments.IndexArchiveEntriesFragment;
import lv.lmt.viva.entapp.ui.fragments.ScanQrCodeFragment;
import lv.lmt.viva.entapp.ui.fragments.TermsAndConditionsFragment;

@Singleton
@Component(modules = {PresentersModule.class})
public interface ActivityComponent {

    void inject(LoginActivity activity);
    void inject(HomeActivity activity);
    void inject(FirstTimeSetupActivity activity);
    void inject(TermsAndConditionsActivity activity);

    void inject(ScanQrCodeFragment fragment);
    void inject(ChooseOfferFragment fragment);
    void inject(CompletePurchaseFragment fragment);
    void inject(EnterCodeFragment fragment);
    void inject(FirstTimeSetupMainFragment fragment);
    void inject(TermsAndConditionsFragment fragment);
    void inject(IndexArchiveEntriesFragment fragment);
    void inject(AboutFragment fragment);
}
