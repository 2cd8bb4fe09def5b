/*
 * Shared harness for the app tests. Each test runs under PortalTestRunner and starts from a reset
 * portal with the camera permission granted and a back camera registered. It fails afterwards if
 * any exception reached the main thread's uncaught handler. The helpers drive the real UI the way
 * a user would: the login form, started activities, fragments in R.id.fragmentContainer, typed
 * codes and QR frames fed to the scanner. They keep in step with the app by idling the main looper
 * in a polling loop until a condition holds. homeController chains them: the login, then the
 * FirstTimeSetupActivity it starts, then the HomeActivity that activity starts.
 */
package lv.lmt.viva.entapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import cityportal.PortalTestRunner;
import lv.lmt.viva.entapp.ui.activities.FirstTimeSetupActivity;
import lv.lmt.viva.entapp.ui.activities.HomeActivity;
import lv.lmt.viva.entapp.ui.activities.LoginActivity;
import lv.lmt.viva.entapp.ui.fragments.EnterCodeFragment;
import lv.lmt.viva.entapp.ui.fragments.ScanQrCodeFragment;
import timber.log.Timber;

/**
 * The app as it joins itself: Robolectric creates the application and activities from the
 * manifest, and the portal stand-in answers (PortalTestRunner), reset before each test.
 */
@RunWith(PortalTestRunner.class)
public abstract class AppTestBase {
    /**
     * Accounts the portal knows. Each email must be used with its matching password for home() to
     * reach the home screen.
     */
    static final String ANNA = "anna@kafejnica.example";
    static final String ANNA_PASSWORD = "anna-parole";
    static final String JANIS = "janis@kafejnica.example";
    static final String JANIS_PASSWORD = "janis-parole";

    /**
     * Runs before each test so no sessions carry over. The camera info registered under id 0 is
     * what Camera.open(0) in scan() opens.
     */
    @Before
    public void resetPortal() {
        PortalTestRunner.portal().reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    /** Exceptions that reached the main thread's handler: each would crash the app on a device. */
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void catchCrashes() {
        // Under Robolectric the test runs on the main looper's thread, so exceptions from posted
        // callbacks land here and are recorded instead of lost.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
    }

    @After
    public void uprootLogTrees() {
        // Removes every Timber tree planted during the test, so trees do not pile up from one test
        // to the next.
        Timber.uprootAll();
    }

    @After
    public void failOnCrashes() {
        // Comparing with an empty list puts the recorded exceptions into the failure message.
        assertEquals(Collections.emptyList(), crashes);
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    static void waitUntil(BooleanSupplier condition) {
        // Real time, not looper time, bounds the wait, because the awaited answer may be produced
        // off the main looper and only then posted to it.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            // The condition is checked after each idle, so a condition that is already true
            // returns after one idle. The deadline is checked only after a failed check.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the app");
            }
            try {
                // The short sleep gives other threads time to post their results before the next
                // idle.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Idles the main looper for a second of real time, so that answers still on their way arrive. */
    static void settle() {
        // Unlike waitUntil, this always runs the full second. Tests use it to show that something
        // does not happen.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static void waitForToast(int stringId) {
        String text = RuntimeEnvironment.getApplication().getString(stringId);
        // Compares the shown text, because ShadowToast reports the latest toast's text and not its
        // resource id.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void click(View view) {
        view.performClick();
        // Idling right after the click runs whatever the click posted, such as fragment
        // transactions.
        shadowOf(getMainLooper()).idle();
    }

    static void type(Activity activity, int editTextId, String text) {
        ((EditText) activity.findViewById(editTextId)).setText(text);
    }

    /** Waits for the app to start an activity, checks its class and creates it. */
    static <T extends Activity> T next(Class<T> expected) {
        return started(expected).get();
    }

    /** As next(), with the controller that drives the activity's lifecycle as the system would. */
    static <T extends Activity> ActivityController<T> started(Class<T> expected) {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // consumes each intent, so the first non-null read must be kept.
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Started activities are consumed in order, so a wrong class here means the app started
        // something unexpected first.
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        // setup() takes the activity through create, start, postCreate, resume and visible, as a
        // system launch would.
        return Robolectric.buildActivity(expected, started[0]).setup();
    }

    static LoginActivity submitLogin(String email, String password) {
        // A fresh LoginActivity on each call, built with no intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etUsername, email);
        type(login, R.id.etPassword, password);
        click(login.findViewById(R.id.btnSubmit));
        return login;
    }

    /** Logs in through the login form and follows the app to the home screen. */
    static HomeActivity home(String email, String password) {
        return homeController(email, password).get();
    }

    static ActivityController<HomeActivity> homeController(String email, String password) {
        submitLogin(email, password);
        // The order matters: login starts FirstTimeSetupActivity, which starts HomeActivity, and
        // next() consumes the started intents one at a time.
        next(FirstTimeSetupActivity.class);
        ActivityController<HomeActivity> home = started(HomeActivity.class);
        // Waits until the home screen has put its first fragment into the container.
        waitUntil(() -> current(home.get()) != null);
        return home;
    }

    static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    static String text(Activity activity, int textViewId) {
        TextView view = (TextView) activity.findViewById(textViewId);
        // Returns an empty string when the view is absent, so a wait on it stays false instead of
        // throwing.
        return view == null ? "" : view.getText().toString();
    }

    static void submitCode(HomeActivity home, String code) {
        // Also waits for the fragment's view, because etCustomerCode exists only once that view is
        // created.
        waitUntil(() -> current(home) instanceof EnterCodeFragment && current(home).getView() != null);
        type(home, R.id.etCustomerCode, code);
        click(home.findViewById(R.id.btnSubmit));
    }

    /** Shows the scanner a camera preview frame with the text as a QR code, as the camera would. */
    static void scan(HomeActivity home, String text) throws Exception {
        // Waits for the scanner fragment to be resumed and for the scanner view to get its preview
        // child, then idles 100 ms more so posted camera setup runs.
        waitUntil(() -> current(home) instanceof ScanQrCodeFragment && current(home).isResumed());
        ZXingScannerView scanner = (ZXingScannerView) home.findViewById(R.id.vwCamera);
        waitUntil(() -> scanner.getChildCount() > 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));

        // The preview size is fixed at 480 x 480 so the frame built below has the dimensions set
        // in the camera parameters.
        int size = 480;
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(size, size);
        camera.setParameters(parameters);

        // The QR code is drawn to exactly the size of the scanner's framing rectangle in preview
        // coordinates.
        Rect finder = scanner.getFramingRectInPreview(size, size);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, finder.width(), finder.height());
        // The buffer has the NV21 layout: size*size luminance bytes, then half as many chroma
        // bytes, 480*480*3/2 = 345600 in all. Only the luminance part is filled white.
        byte[] frame = new byte[size * size * 3 / 2];
        Arrays.fill(frame, 0, size * size, (byte) 0xff);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // A dark module sets luminance to 0 at row finder.top+y and column
                    // finder.left+x, stored row-major with stride size.
                    frame[(finder.top + y) * size + finder.left + x] = 0;
                }
            }
        }
        // Hands the frame to the scanner as the camera's preview callback would.
        scanner.onPreviewFrame(frame, camera);
    }
}
