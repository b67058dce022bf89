/*
 * Application subclass that keeps itself in a static field so code without a Context can reach it.
 * It also holds state shared across screens and two helpers: a connectivity check and a plain
 * OK-only alert.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;

import java.util.List;

public class App extends Application {
    /**
     * Set in onCreate. getInstance returns null before the system has created the application.
     */
    private static App instance;
    public boolean isAppInited;
    /**
     * The bot videos of the last getBotVideo answer whose status was 1.
     */
    public List<Object> mainBoatVideoses;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity is created, so screens and SharedPrefsHelper can rely on
        // getInstance.
        instance = this;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // When there is no active network, getActiveNetworkInfo gives null and the check returns
        // false.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void showAlert(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
