/*
 * Drives the app through its screens under Robolectric, one test per job: start, login and stored
 * login, the home dock, the terms wizard and terms page, scanning and typing codes, choosing
 * offers, confirming deals, statistics, the More screen and logout. Tests use the server the app
 * is pointed at. The static helpers at the end post to that server directly and read lists, counts
 * and pulls off the laid-out views. Waits go through waitUntil because screen content appears only
 * after server answers.
 */
package lv.lmt.viva.entapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Locale;
import java.util.Scanner;


import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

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
import timber.log.Timber;

/** One short test for each of the app's jobs, driven through its screens. */
public class AppJobsTest extends AppTestBase {

    @Test
    public void startSetsUpTheAppAndShowsTheLoginForm() {
        EntrepreneurApplication app = (EntrepreneurApplication) RuntimeEnvironment.getApplication();
        // Start leaves an activity component, exactly one Timber tree, Europe/Riga as Joda's
        // default zone and lv as the default language.
        assertNotNull(app.getActivityComponent());
        assertEquals(1, Timber.treeCount());
        assertEquals("Europe/Riga", DateTimeZone.getDefault().getID());
        assertEquals("lv", Locale.getDefault().getLanguage());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.etUsername).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.etPassword).getVisibility());
        // The login form starts with its blocking overlay hidden, so it takes input at once.
        assertEquals(View.GONE, login.findViewById(R.id.vwBlockScreen).getVisibility());
    }

    @Test
    public void logInStoresTheSessionAndOpensHome() {
        HomeActivity home = home(ANNA, ANNA_PASSWORD);

        // Login state lives in the preferences file named citizen, under the Token and email keys.
        SharedPreferences prefs = home.getSharedPreferences("citizen", Context.MODE_PRIVATE);
        String token = prefs.getString("Token", null);
        assertNotNull(token);
        assertEquals(ANNA, prefs.getString("email", null));
        assertTrue(current(home) instanceof ScanQrCodeFragment);
        // No log line may hold the session token or the password; this covers everything logged
        // during login.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(token) || item.msg.contains(ANNA_PASSWORD));
        }
    }

    @Test
    public void aStoredUserIsLoggedInAfterTwoSeconds() {
        home(ANNA, ANNA_PASSWORD);

        Robolectric.buildActivity(LoginActivity.class).setup();
        // At 1.9 seconds nothing has started, and 0.1 seconds more brings HomeActivity, so the
        // automatic login fires between 1.9 and 2 seconds after the screen is set up.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        next(HomeActivity.class);
    }

    @Test
    public void homeDockSwitchesScreensFollowsBackAndToolbarShowsCompanyAndEmployee() {
        HomeActivity home = home(ANNA, ANNA_PASSWORD);
        // Toolbar texts come from the server, so the test waits for the company before reading the
        // employee.
        waitUntil(() -> text(home, R.id.tvToolbarCompany).equals("Kafejnīca Ogre"));
        assertEquals("Anna Bērziņa", text(home, R.id.tvToolbarEmployee));
        // The scan icon is highlighted on arrival, matching the ScanQrCodeFragment opened first.
        assertTrue(home.findViewById(R.id.ivScan).isActivated());

        click(home.findViewById(R.id.ivEnterCode));
        assertTrue(current(home) instanceof EnterCodeFragment);
        click(home.findViewById(R.id.ivArchive));
        assertTrue(current(home) instanceof IndexArchiveEntriesFragment);
        click(home.findViewById(R.id.ivMore));
        assertTrue(current(home) instanceof AboutFragment);
        click(home.findViewById(R.id.ivScan));
        assertTrue(current(home) instanceof ScanQrCodeFragment);

        // Back returns to the previous dock screen, not to the first one, and moves the highlight
        // with it.
        home.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(current(home) instanceof AboutFragment);
        assertTrue(home.findViewById(R.id.ivMore).isActivated());
        assertFalse(home.findViewById(R.id.ivScan).isActivated());
    }

    @Test
    public void termsWizardAcceptsTheTermsAndLinksToThem() {
        HomeActivity home = home(JANIS, JANIS_PASSWORD);
        // For this user the wizard appears as a dialog fragment tagged dialog.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        FirstTimeSetupMainFragment wizard =
                (FirstTimeSetupMainFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
        View dialog = wizard.getView();
        View btnContinue = dialog.findViewById(R.id.btnContinue);
        // Continue stays disabled until the terms box is ticked.
        assertFalse(btnContinue.isEnabled());
        // A touch outside the dialog does not close it; the wizard is still added and showing
        // afterwards.
        wizard.getDialog().getWindow().getDecorView()
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        shadowOf(getMainLooper()).idle();
        assertTrue(wizard.isAdded() && wizard.getDialog().isShowing());

        TextView text = (TextView) dialog.findViewById(R.id.tvAcceptTermsAndConditions);
        Spanned spanned = (Spanned) text.getText();
        // The first clickable span in the acceptance text opens TermsAndConditionsActivity.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        next(TermsAndConditionsActivity.class);

        // Ticking enables Continue, and pressing it in the end closes the dialog.
        click(dialog.findViewById(R.id.cbAcceptTermsAndConditions));
        assertTrue(btnContinue.isEnabled());
        click(btnContinue);
        waitUntil(() -> wizard.getDialog() == null);

        // A fresh HomeActivity for the same user shows no wizard, so the acceptance outlives the
        // activity that recorded it.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> text(again, R.id.tvToolbarEmployee).equals("Jānis Ozols"));
        assertNull(again.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void termsScreenShowsTheServersHtml() {
        home(ANNA, ANNA_PASSWORD);
        TermsAndConditionsActivity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        // The overlay going away marks the end of the load; the WebView's shadow then holds the
        // HTML it last received.
        waitUntil(() -> terms.findViewById(R.id.blockScreen).getVisibility() == View.GONE);
        WebView webView = (WebView) terms.findViewById(R.id.terms_and_conditions);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Uzņēmēju lietošanas noteikumi"));
    }

    @Test
    public void scanningACodeChecksTheCustomerAndTheOffer() throws Exception {
        HomeActivity home = home(ANNA, ANNA_PASSWORD);

        // A number, a semicolon and a customer code open deal confirmation for that customer.
        scan(home, "1;RES123");
        waitUntil(() -> current(home) instanceof CompletePurchaseFragment);
        waitUntil(() -> text(home, R.id.tvCustomer).equals("RES123"));

        click(home.findViewById(R.id.ivScan));
        // A different number with the same customer ends in the toast for an offer that is no
        // longer active.
        scan(home, "3;RES123");
        waitForToast(R.string.offer_no_longer_active);

        // An unknown customer code gives the invalid-code toast and leaves the scanner open.
        scan(home, "1;NOPE");
        waitForToast(R.string.invalid_customer_code);
        assertTrue(current(home) instanceof ScanQrCodeFragment);

        // A bare customer code, with no number, leads to offer picking instead.
        scan(home, "RES123");
        waitUntil(() -> current(home) instanceof ChooseOfferFragment);
    }

    @Test
    public void enterCodeLeadsToOfferPickingOrDealConfirmation() {
        HomeActivity home = home(ANNA, ANNA_PASSWORD);
        click(home.findViewById(R.id.ivEnterCode));

        // Typed codes follow the same two paths as scanned ones, and the lower-case form is
        // accepted as well.
        submitCode(home, "res123");
        waitUntil(() -> current(home) instanceof ChooseOfferFragment);

        home.onBackPressed();
        submitCode(home, "1;RES123");
        waitUntil(() -> current(home) instanceof CompletePurchaseFragment);

        home.onBackPressed();
        submitCode(home, "NOPE");
        waitForToast(R.string.invalid_customer_code);
        assertTrue(current(home) instanceof EnterCodeFragment);
    }

    @Test
    public void chooseOfferListsTheCompanysOffersWithTheResidentText() {
        HomeActivity home = home(ANNA, ANNA_PASSWORD);
        // With false as the second argument the adapter gets a non-resident status, so the text
        // column shows each offer's guests' text.
        home.getNavigator().toOfferPicking("GST456", false);
        RecyclerView offers = waitForRows(home, R.id.rvOffers, 3);
        assertEquals("Kafija ar atlaidi", rowText(offers, 0, R.id.tvOfferName));
        assertEquals("Viesiem 10% atlaide", rowText(offers, 0, R.id.tvOfferText));

        // Tapping the second row takes that offer to deal confirmation.
        click(offers.getChildAt(1));
        waitUntil(() -> current(home) instanceof CompletePurchaseFragment);
        waitUntil(() -> text(home, R.id.tvOffer).equals("Pusdienas par fiksētu cenu"));
        // Amounts use a decimal comma, as the lv default locale set at start gives.
        assertEquals("6,00", text(home, R.id.tvDiscountValue));
    }

    @Test
    public void confirmingADealRecordsItAndRewindsToScanning() {
        ActivityController<HomeActivity> controller = homeController(ANNA, ANNA_PASSWORD);
        HomeActivity home = controller.get();
        click(home.findViewById(R.id.ivEnterCode));
        submitCode(home, "1;RES123");
        waitUntil(() -> text(home, R.id.tvOffer).equals("Kafija ar atlaidi"));
        assertEquals("Anna Bērziņa", text(home, R.id.tvEmployee));
        assertEquals("RES123", text(home, R.id.tvCustomer));
        assertEquals(home.getString(R.string.offer_type_discount), text(home, R.id.tvDiscountType));
        // A percentage keeps one decimal place, again with a comma.
        assertEquals("20,0%", text(home, R.id.tvDiscountValue));

        // The system restores the screen from its saved state, in a new process.
        Bundle saved = new Bundle();
        controller.pause().saveInstanceState(saved).stop();
        // The new activity gets only the bundle, so the offer and customer on the restored screen
        // must come from saved state or be fetched again.
        HomeActivity restored = Robolectric.buildActivity(HomeActivity.class).setup(saved).get();
        waitUntil(() -> text(restored, R.id.tvOffer).equals("Kafija ar atlaidi"));
        assertEquals("RES123", text(restored, R.id.tvCustomer));

        // Confirming returns to scanning with the scan icon highlighted again.
        click(restored.findViewById(R.id.btnConfirm));
        waitUntil(() -> current(restored) instanceof ScanQrCodeFragment);
        assertTrue(restored.findViewById(R.id.ivScan).isActivated());

        click(restored.findViewById(R.id.ivArchive));
        RecyclerView stats = waitForRows(restored, R.id.rvArchiveEntries, 3);
        // The confirmed deal shows in today's count for its offer.
        assertEquals("1", dailyCountOf(stats, "Kafija ar atlaidi"));
    }

    @Test
    public void statisticsShowEachOffersCountsAndRefreshOnPull() throws Exception {
        HomeActivity home = home(ANNA, ANNA_PASSWORD);
        click(home.findViewById(R.id.ivArchive));
        RecyclerView stats = waitForRows(home, R.id.rvArchiveEntries, 3);
        assertEquals("0", dailyCountOf(stats, "Pusdienas par fiksētu cenu"));

        // A deal recorded straight through the API leaves the shown count unchanged until the list
        // is pulled.
        dealFromAnotherDevice(2, "GST456");
        assertEquals("0", dailyCountOf(stats, "Pusdienas par fiksētu cenu"));
        pull((SwipeRefreshLayout) home.findViewById(R.id.archive_refresh_layout));
        // Rows are looked up again after the pull, since the refresh may replace the views; the
        // new deal then counts for the week as well as the day.
        waitUntil(() -> "1".equals(dailyCountOf(waitForRows(home, R.id.rvArchiveEntries, 3), "Pusdienas par fiksētu cenu")));
        assertEquals("1", weeklyCountOf(stats, "Pusdienas par fiksētu cenu"));
    }

    @Test
    public void moreShowsTheEmployeeAndStoresTheChosenCompany() {
        // A company left stored by an earlier session gives way to the one that More shows.
        RuntimeEnvironment.getApplication().getSharedPreferences("citizen", Context.MODE_PRIVATE)
                .edit().putLong("entrepreneur_id", 11).commit();
        ActivityController<HomeActivity> controller = homeController(ANNA, ANNA_PASSWORD);
        HomeActivity home = controller.get();
        // The toolbar first shows the stored company; after More loads the two companies, it
        // switches to the one selected there.
        waitUntil(() -> text(home, R.id.tvToolbarCompany).equals("Sporta nams"));
        click(home.findViewById(R.id.ivMore));
        Spinner companies = (Spinner) home.findViewById(R.id.spThisCompany);
        waitUntil(() -> companies.getCount() == 2);
        waitUntil(() -> text(home, R.id.tvToolbarCompany).equals("Kafejnīca Ogre"));
        assertEquals("Anna Bērziņa", text(home, R.id.tvEmployee));
        assertEquals("+371 67000000", text(home, R.id.tvHelpline));
        assertEquals("v1.1 (14)", text(home, R.id.tvVersion));

        // The selection comes after a pause and resume, so it must still reach the spinner's
        // listener once the screen is back in front.
        controller.pause().resume();
        companies.setSelection(1);
        shadowOf(getMainLooper()).idle();
        // Choosing the second company updates the toolbar after only the main looper idles.
        assertEquals("Sporta nams", text(home, R.id.tvToolbarCompany));

        home.getNavigator().toOfferPicking("RES123", true);
        // Offer picking now lists the new company's single offer.
        RecyclerView offers = waitForRows(home, R.id.rvOffers, 1);
        assertEquals("Trenažieru zāle", rowText(offers, 0, R.id.tvOfferName));

        home.onBackPressed();
        // The terms line on More opens the terms as a fragment inside home, not as a separate
        // activity.
        click(home.findViewById(R.id.lineOpenTermsAndConditions));
        waitUntil(() -> current(home) instanceof TermsAndConditionsFragment);
    }

    @Test
    public void logOutClearsTheSessionAndShowsTheLoginForm() {
        HomeActivity home = home(ANNA, ANNA_PASSWORD);
        click(home.findViewById(R.id.ivMore));
        click(home.findViewById(R.id.btnLogout));
        next(LoginActivity.class);

        SharedPreferences prefs = home.getSharedPreferences("citizen", Context.MODE_PRIVATE);
        // Logout removes both the token and the email.
        assertNull(prefs.getString("Token", null));
        assertNull(prefs.getString("email", null));
        Robolectric.buildActivity(LoginActivity.class).setup();
        // With nothing stored, a fresh login screen starts no activity even after three seconds,
        // longer than the stored-user delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** Records a deal as another staff member's device would, straight through the portal's API. */
    static void dealFromAnotherDevice(long offerId, String customer) throws IOException {
        // Uses the server address that the app reads from the entapp.server property, with the API
        // under /tenant/api/v1/.
        String api = System.getProperty("entapp.server") + "/tenant/api/v1/";
        String login = post(api + "users/access_token_by_email_and_password", null,
                "application/x-www-form-urlencoded", "email=" + ANNA + "&password=" + ANNA_PASSWORD);
        // Pulls the token out of the login JSON with a regex. When nothing matches, replaceAll
        // returns the whole body, and a body spanning several lines never matches because . skips
        // line breaks.
        String token = login.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        post(api + "offer_transactions", token, "application/json",
                "{\"offer_transaction\":{\"offer_id\":" + offerId + ",\"identifier\":\"" + customer + "\"}}");
    }

    static String post(String url, String token, String type, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        if (token != null) {
            // The API takes the token in an Authorization header, with the word Token before it.
            connection.setRequestProperty("Authorization", "Token " + token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException for an error status, so a failed call ends the
        // test. The \A delimiter reads the whole body as one token, and an empty body makes next()
        // throw.
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    static RecyclerView waitForRows(HomeActivity home, int listId, int rows) {
        waitUntil(() -> {
            RecyclerView list = (RecyclerView) home.findViewById(listId);
            // Passes only once the adapter holds exactly rows items and layout has produced that
            // many child views; more or fewer keeps it waiting.
            if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() != rows) {
                return false;
            }
            // Lays the list out at its size on screen, as the next frame would.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            return list.getChildCount() == rows;
        });
        // Looked up again in case the screen replaced the list while waiting.
        return (RecyclerView) home.findViewById(listId);
    }

    static String rowText(RecyclerView list, int row, int textViewId) {
        return ((TextView) list.getChildAt(row).findViewById(textViewId)).getText().toString();
    }

    static String countOf(RecyclerView stats, String offer, int valueId) {
        // Only laid-out children are searched; an offer without a row on screen, or a title with
        // no match, gives null.
        for (int i = 0; i < stats.getChildCount(); i++) {
            if (offer.equals(rowText(stats, i, R.id.tvIndexArchiveTitle))) {
                return rowText(stats, i, valueId);
            }
        }
        return null;
    }

    static String dailyCountOf(RecyclerView stats, String offer) {
        return countOf(stats, offer, R.id.tvIndexArchiveDailyValue);
    }

    static String weeklyCountOf(RecyclerView stats, String offer) {
        return countOf(stats, offer, R.id.tvIndexArchiveWeeklyValue);
    }

    /**
     * Drags down across the list, as a finger pulling to refresh. The spinner's animation, whose end
     * hands the pull to the screen's refresh listener, does not run on this host, so that last step
     * is taken here.
     */
    static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        long t = android.os.SystemClock.uptimeMillis();
        // One gesture with one down time: down at y 10, a move every 40 pixels from 20 to 900 (23
        // moves), then up at 900. isRefreshing then confirms the drag was long enough to start a
        // refresh.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 900; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
        assertTrue(layout.isRefreshing());
        // The private field name mListener is read by reflection, so a support library that
        // renames it makes getDeclaredField throw NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
