/*
 * Exercises the app's error paths and navigation rules end to end through AppTestBase. Each test
 * logs in through the real login form, drives HomeActivity and its fragments with clicks, typed
 * text and scanned frames, then idles the main looper until a toast, fragment or dock state
 * appears. Portal answers come from PortalTestRunner, which a test can take down or whose sessions
 * it can reset partway through to force refusals. ShadowToast is reset before each expectation, so
 * a toast left over from an earlier step cannot satisfy the wait.
 */
package lv.lmt.viva.entapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cityportal.PortalTestRunner;
import lv.lmt.viva.entapp.ui.activities.HomeActivity;
import lv.lmt.viva.entapp.ui.activities.TermsAndConditionsActivity;
import lv.lmt.viva.entapp.ui.fragments.ChooseOfferFragment;
import lv.lmt.viva.entapp.ui.fragments.CompletePurchaseFragment;
import lv.lmt.viva.entapp.ui.fragments.EnterCodeFragment;
import lv.lmt.viva.entapp.ui.fragments.FirstTimeSetupMainFragment;
import lv.lmt.viva.entapp.ui.fragments.IndexArchiveEntriesFragment;
import lv.lmt.viva.entapp.ui.fragments.ScanQrCodeFragment;
import lv.lmt.viva.entapp.ui.widgets.Dock;

/** The rules, branches and error paths that the app's screens rest on. */
public class AppRulesTest extends AppTestBase {

    @Test
    public void loginFailuresToastByTheirCause() throws Exception {
        // A wrong password leads to the credentials toast. The correct password while the portal
        // is down leads to the generic login error, so the test shows the app tells the two causes
        // apart.
        submitLogin(ANNA, "wrong");
        waitForToast(R.string.wrong_username_or_password);

        // The wait stays inside the block, so the toast is awaited while the portal is still
        // unreachable.
        PortalTestRunner.whilePortalIsDown(() -> {
            submitLogin(ANNA, ANNA_PASSWORD);
            waitForToast(R.string.login_error);
        });
    }

    @Test
    public void malformedCodesAreRejected() {
        HomeActivity home = home(ANNA, ANNA_PASSWORD);
        // Opens the code entry screen from the dock. submitCode then waits for EnterCodeFragment
        // and its view before typing.
        click(home.findViewById(R.id.ivEnterCode));

        // Each string differs from the accepted "RES123" and "1;RES123" shapes: one is only a
        // separator, one has an extra field and one has a non-digit first field.
        for (String malformed : new String[]{";", "1;RES123;2", "x;RES123"}) {
            // Reset on every pass, because the previous code's identical toast would otherwise
            // satisfy the wait before the new code is checked.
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
        // Entering a valid code moves to offer picking, and the dock must be hidden there.
        waitUntil(() -> current(home) instanceof ChooseOfferFragment);
        assertEquals(View.GONE, dock.getVisibility());

        // toDealConfirmation pushes the purchase screen onto the back stack, so back returns to
        // ChooseOfferFragment instead of leaving the activity.
        home.getNavigator().toDealConfirmation("RES123", true, 1);
        // Fragment transactions are posted to the main looper, and idling commits them before
        // current() reads the container.
        shadowOf(getMainLooper()).idle();
        assertTrue(current(home) instanceof CompletePurchaseFragment);
        home.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(current(home) instanceof ChooseOfferFragment);

        // Rewinding must empty the back stack, show the dock again and mark the scan icon, not the
        // code icon, as active.
        home.getNavigator().rewindToScanning();
        shadowOf(getMainLooper()).idle();
        assertTrue(current(home) instanceof ScanQrCodeFragment);
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(View.VISIBLE, dock.getVisibility());
        assertTrue(home.findViewById(R.id.ivScan).isActivated());
        assertTrue(!home.findViewById(R.id.ivEnterCode).isActivated());

        // Outside the home layout the parent's height is not exact, and the dock takes its own.
        Dock loose = new Dock(home);
        // The width is exactly 480 and the height is UNSPECIFIED. A positive measured height shows
        // the dock picks its own height instead of taking 0 from the spec.
        loose.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(loose.getMeasuredHeight() > 0);
    }

    @Test
    public void answersForAScreenThatIsLeftOrStoppedDoNotBreakIt() throws Exception {
        // The scanner left while the scanned code is checked: the answer opens nothing.
        HomeActivity home = home(ANNA, ANNA_PASSWORD);
        // Scanning starts a code check, and the switch to the archive happens before its answer is
        // idled through.
        scan(home, "1;RES123");
        shadowOf(getMainLooper()).idle();
        click(home.findViewById(R.id.ivArchive));
        // settle gives the late answer a full second to arrive. The screen must still be the
        // archive, and failOnCrashes catches anything the answer threw.
        settle();
        assertTrue(current(home) instanceof IndexArchiveEntriesFragment);

        // The user is downloaded on each start: stopped before it comes, the wizard waits for the next.
        home(JANIS, JANIS_PASSWORD);
        // Created and started, then stopped before the looper runs, so the downloaded user reaches
        // a stopped activity.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create().start();
        controller.stop();
        settle();
        assertNull(wizard(controller.get()));
        // Restarting starts another download, after which the wizard dialog must appear.
        controller.restart().resume();
        waitUntil(() -> wizard(controller.get()) != null);

        // Continue tapped as the app goes to the background: the acceptance still closes the wizard.
        View dialog = wizard(controller.get()).getView();
        click(dialog.findViewById(R.id.cbAcceptTermsAndConditions));
        dialog.findViewById(R.id.btnContinue).performClick();
        // The activity is paused and stopped right after the click, before the looper runs the
        // answer to the acceptance.
        controller.pause().stop();
        waitUntil(() -> wizard(controller.get()) == null);
    }

    /**
     * Finds the first-time wizard by the "dialog" tag it is shown under. Returns null when it is
     * not showing.
     */
    static FirstTimeSetupMainFragment wizard(HomeActivity home) {
        return (FirstTimeSetupMainFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    @Test
    public void refusedRequestsToastOnEachScreen() throws Exception {
        HomeActivity home = home(ANNA, ANNA_PASSWORD);

        // The scan of "99;RES123" is refused, and the scanner shows the load-failure toast.
        expectToast(R.string.data_load_failed, () -> scan(home, "99;RES123"));
        // With code NOPE, the offer text loads first, then the purchase request is refused, and
        // the screen stays on CompletePurchaseFragment.
        expectToast(R.string.complete_purchase_failed, () -> {
            home.getNavigator().toDealConfirmation("NOPE", true, 1);
            waitUntil(() -> text(home, R.id.tvOffer).equals("Kafija ar atlaidi"));
            click(home.findViewById(R.id.btnConfirm));
        });
        assertTrue(current(home) instanceof CompletePurchaseFragment);

        // The portal forgets every session: each screen's own request is now refused.
        PortalTestRunner.portal().reset();
        // Each navigator destination issues its own load request, and after the reset each one
        // must report it with the same toast.
        expectToast(R.string.data_load_failed, () -> home.getNavigator().toDealConfirmation("RES123", true, 1));
        expectToast(R.string.data_load_failed, () -> home.getNavigator().toOfferPicking("RES123", true));
        expectToast(R.string.data_load_failed, () -> home.getNavigator().toMore());
        expectToast(R.string.data_load_failed, () -> Robolectric.buildActivity(TermsAndConditionsActivity.class).setup());
        // On the code screen a refused lookup is reported as an invalid code, not a load failure,
        // and the screen stays on EnterCodeFragment.
        expectToast(R.string.invalid_customer_code, () -> {
            home.getNavigator().toCodeInput();
            submitCode(home, "RES123");
        });
        assertTrue(current(home) instanceof EnterCodeFragment);
        ShadowToast.reset();
        // The start-up download of a fresh HomeActivity fails. Its toast is matched by literal
        // English text, not a resource id.
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitUntil(() -> "Error while downloading data".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Unlike Runnable, this lets the action throw checked exceptions, such as the one scan()
     * declares.
     */
    interface Action {
        void run() throws Exception;
    }

    /**
     * Because the reset comes before the action, only a toast raised during or after the action
     * can match. waitForToast then polls for up to ten seconds.
     */
    static void expectToast(int stringId, Action action) throws Exception {
        ShadowToast.reset();
        action.run();
        waitForToast(stringId);
    }
}
