/*
 * Helpers that let a test act in the host's place. startBackend starts the local test server and
 * points the app at it; await pumps the main looper while polling for a result; alertTitle reads
 * the newest alert. Robolectric runs main-looper tasks only when told to, so await must idle the
 * looper each turn or callbacks posted there would never run.
 */
package quavonex.livechatwithgirl.livechat.ehfile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.function.Supplier;

import backend.BackendServer;

/**
 * What the tests do in the host's place: run the main looper while the app waits on its
 * server or its chat service, and read what it shows.
 */
final class Host {

    /** Starts the server stand-in on 127.0.0.1 and points the app's HOST_URL at it. */
    static BackendServer startBackend() throws IOException {
        // Port 0 lets the system pick any free port, read back through url().
        BackendServer backend = new BackendServer(0);
        backend.start();
        // ApiClient reads HOST_URL on each call, so the app's next request goes to this server.
        EHFileManager_Constant.HOST_URL = backend.url();
        return backend;
    }

    /** Runs the main looper until the probe answers non-null, for up to ten seconds. */
    static <T> T await(Supplier<T> probe) {
        // 1000 turns with a 10 ms sleep each come to about ten seconds, plus the time spent
        // idling.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) {
                return value;
            }
            try {
                // The sleep gives background threads, such as network calls, time to finish and
                // post their results between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // fail throws, so the return below is never reached.
        fail("the app did not get there");
        return null;
    }

    /** The title of the alert last shown, or null. */
    static String alertTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so await keeps polling until a new alert shows.
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        // Uses appcompat's title id because App.showAlert builds a support AlertDialog.
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        return title.getText().toString();
    }
}
