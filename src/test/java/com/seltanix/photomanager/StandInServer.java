package com.seltanix.photomanager;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

/**
 * Tests' access to the stand-in server (appserver.AppServer) on the port that serverbaseurl names.
 */
public final class StandInServer {
    private static long seen;

    private StandInServer() {
    }

    /** Starts the server once per JVM and puts its store back to the seed; call it in @Before. */
    public static void startFresh() {
        Uri base = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.serverbaseurl));
        AppServer.start(base.getPort());
        AppServer.reset();
        seen = AppServer.requests();
    }

    /**
     * After the app has sent a server call: runs the main looper until the server got a call since
     * the last settle, has been quiet for a while and nothing is left to run. The app's calls, their
     * callbacks and the calls those make are then done.
     */
    public static void settle() {
        long giveUp = System.currentTimeMillis() + 20_000;
        long lastWork = System.currentTimeMillis();
        while (System.currentTimeMillis() < giveUp) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                lastWork = System.currentTimeMillis();
            }
            if (AppServer.requests() > seen && AppServer.quietFor(500) && System.currentTimeMillis() - lastWork > 500) {
                seen = AppServer.requests();
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("the app's server calls did not settle");
    }
}
