/*
 * Base for splash screens. It titles the window with the subclass's app name and offers a config
 * check that reports a missing server address. It also offers a delayed call into the subclass's
 * next-screen step. Subclasses decide when to check and when to proceed.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.core.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import quavonex.livechatwithgirl.livechat.ehfile.EHFileManager_Constant;
import quavonex.livechatwithgirl.livechat.ehfile.R;

public abstract class CoreSplashActivity extends AppCompatActivity {
    /**
     * Milliseconds, so the next screen follows about 1.5 s after
     * proceedToTheNextActivityWithDelay.
     */
    private static final int SPLASH_DELAY = 1500;

    protected abstract String getAppName();

    protected abstract void proceedToTheNextActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getAppName());
    }

    /**
     * The next screens talk to the server at HOST_URL: without it, this shows the error and
     * returns false.
     */
    protected boolean checkConfigsWithSnackebarError() {
        // TextUtils.isEmpty is true for both null and "", so either counts as missing.
        if (TextUtils.isEmpty(EHFileManager_Constant.HOST_URL)) {
            // LENGTH_INDEFINITE keeps the error on screen until it is dismissed or replaced.
            Snackbar.make(findViewById(android.R.id.content), R.string.error_host_url_missing,
                    Snackbar.LENGTH_INDEFINITE).show();
            return false;
        }
        return true;
    }

    protected void proceedToTheNextActivityWithDelay() {
        // Posting to the main looper runs proceedToTheNextActivity on the UI thread, 1500 ms after
        // this call.
        new Handler(Looper.getMainLooper()).postDelayed(this::proceedToTheNextActivity, SPLASH_DELAY);
    }
}
