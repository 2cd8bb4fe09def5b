package lv.lmt.viva.entapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cityportal.PortalTestRunner;
import lv.lmt.viva.entapp.ui.activities.HomeActivity;
import lv.lmt.viva.entapp.ui.activities.TermsAndConditionsActivity;
import lv.lmt.viva.entapp.ui.fragments.ChooseOfferFragment;
import lv.lmt.viva.entapp.ui.fragments.CompletePurchaseFragment;
import lv.lmt.viva.entapp.ui.fragments.EnterCodeFragment;
import lv.lmt.viva.entapp.ui.fragments.ScanQrCodeFragment;

/** The rules, branches and error paths that the app's screens rest on. */
public class AppRulesTest extends AppTestBase {

    @Test
    public void loginFailuresToastByTheirCause() throws Exception {
        submitLogin(ANNA, "wrong");
        waitForToast(R.string.wrong_username_or_password);

        PortalTestRunner.whilePortalIsDown(() -> {
            submitLogin(ANNA, ANNA_PASSWORD);
            waitForToast(R.string.login_error);
        });
    }

    @Test
    public void malformedCodesAreRejected() {
        HomeActivity home = home(ANNA, ANNA_PASSWORD);
        click(home.findViewById(R.id.ivEnterCode));

        for (String malformed : new String[]{";", "1;RES123;2"}) {
            ShadowToast.reset();
            submitCode(home, malformed);
            waitForToast(R.string.invalid_customer_code);
        }
    }

    @Test
    public void navigatorKeepsTheDockInStepAndRewindsToScanning() {
        HomeActivity home = home(ANNA, ANNA_PASSWORD);
        View dock = home.findViewById(R.id.dock);
        click(home.findViewById(R.id.ivEnterCode));
        submitCode(home, "RES123");
        waitUntil(() -> current(home) instanceof ChooseOfferFragment);
        assertEquals(View.GONE, dock.getVisibility());

        home.getNavigator().toDealConfirmation("RES123", true, 1);
        shadowOf(getMainLooper()).idle();
        assertTrue(current(home) instanceof CompletePurchaseFragment);
        home.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(current(home) instanceof ChooseOfferFragment);

        home.getNavigator().rewindToScanning();
        shadowOf(getMainLooper()).idle();
        assertTrue(current(home) instanceof ScanQrCodeFragment);
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(View.VISIBLE, dock.getVisibility());
        assertTrue(home.findViewById(R.id.ivScan).isActivated());
        assertTrue(!home.findViewById(R.id.ivEnterCode).isActivated());
    }

    @Test
    public void refusedRequestsToastOnEachScreen() throws Exception {
        HomeActivity home = home(ANNA, ANNA_PASSWORD);

        expectToast(R.string.data_load_failed, () -> scan(home, "99;RES123"));
        expectToast(R.string.complete_purchase_failed, () -> {
            home.getNavigator().toDealConfirmation("NOPE", true, 1);
            waitUntil(() -> text(home, R.id.tvOffer).equals("Kafija ar atlaidi"));
            click(home.findViewById(R.id.btnConfirm));
        });
        assertTrue(current(home) instanceof CompletePurchaseFragment);

        // The portal forgets every session: each screen's own request is now refused.
        PortalTestRunner.portal().reset();
        expectToast(R.string.data_load_failed, () -> home.getNavigator().toDealConfirmation("RES123", true, 1));
        expectToast(R.string.data_load_failed, () -> home.getNavigator().toOfferPicking("RES123", true));
        expectToast(R.string.data_load_failed, () -> home.getNavigator().toMore());
        expectToast(R.string.data_load_failed, () -> Robolectric.buildActivity(TermsAndConditionsActivity.class).setup());
        expectToast(R.string.invalid_customer_code, () -> {
            home.getNavigator().toCodeInput();
            submitCode(home, "RES123");
        });
        assertTrue(current(home) instanceof EnterCodeFragment);
        ShadowToast.reset();
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitUntil(() -> "Error while downloading data".equals(ShadowToast.getTextOfLatestToast()));
    }

    interface Action {
        void run() throws Exception;
    }

    static void expectToast(int stringId, Action action) throws Exception {
        ShadowToast.reset();
        action.run();
        waitForToast(stringId);
    }
}
