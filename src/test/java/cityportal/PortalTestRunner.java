package cityportal;

import java.io.IOException;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner with the portal stand-in started once for the whole run, on a free port,
 * and the app's server setting pointed at it before the app's classes load. The sandboxes leave
 * this package to the JVM's class loader, so every test talks to that one server.
 */
public class PortalTestRunner extends RobolectricTestRunner {
    private static PortalServer portal;

    public PortalTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        portal();
    }

    public static synchronized PortalServer portal() {
        if (portal == null) {
            try {
                portal = PortalServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("entapp.server", "http://127.0.0.1:" + portal.port());
        }
        return portal;
    }

    /** Stops the portal, runs the action while it is unreachable, then starts it on its port again. */
    public static synchronized void whilePortalIsDown(Runnable action) throws IOException {
        int port = portal.port();
        portal.stop();
        try {
            action.run();
        } finally {
            portal = PortalServer.start(port);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("cityportal")
                .build();
    }
}
