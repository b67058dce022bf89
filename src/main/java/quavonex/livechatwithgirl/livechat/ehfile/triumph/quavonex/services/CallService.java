/*
 * Started service that logs a QuickBlox user into chat and reports the outcome to its caller.
 * start packs the user and a PendingIntent into the intent. onStartCommand unpacks them and begins
 * an asynchronous chat login. Whichever callback fires calls sendResult, which sends the answer
 * through the PendingIntent and then stops the service. The caller gets no binding: all of its
 * contact goes through that one PendingIntent send.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.services;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.quickblox.chat.QBChatService;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.model.QBUser;

/**
 * Logs a user into chat and answers through the caller's PendingIntent with result code 1002,
 * "login_result" and "login_error_message".
 */
public class CallService extends Service {
    private static final String TAG = CallService.class.getSimpleName();
    private static final String EXTRA_QB_USER = "qb_user";
    private static final String EXTRA_PENDING_INTENT = "pending_intent";
    /**
     * Result code passed to PendingIntent.send. The tests deliver the answer to onActivityResult
     * with 1002 as both the request code and the result code.
     */
    public static final int LOGIN_RESULT_CODE = 1002;

    /**
     * QBUser travels as a Serializable extra and the PendingIntent as a Parcelable; onStartCommand
     * reads them back under the same keys.
     */
    public static void start(Context context, QBUser qbUser, PendingIntent pendingIntent) {
        Intent intent = new Intent(context, CallService.class);
        intent.putExtra(EXTRA_QB_USER, qbUser);
        intent.putExtra(EXTRA_PENDING_INTENT, pendingIntent);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reads back the extras that start put in.
        QBUser qbUser = (QBUser) intent.getSerializableExtra(EXTRA_QB_USER);
        PendingIntent pendingIntent = intent.getParcelableExtra(EXTRA_PENDING_INTENT);
        // login returns at once. The callback runs later, and only then is the service stopped.
        QBChatService.getInstance().login(qbUser, new QBEntityCallback<Void>() {
            @Override
            public void onSuccess(Void result, Bundle params) {
                sendResult(pendingIntent, true, null);
            }

            @Override
            public void onError(QBResponseException e) {
                sendResult(pendingIntent, false, e.getMessage());
            }
        });
        // START_NOT_STICKY: if the process is killed, the system does not restart the service with
        // a null intent.
        return START_NOT_STICKY;
    }

    /**
     * Builds the answer extras: login_result is true or false, and login_error_message is null on
     * success and the exception's message on failure.
     */
    private void sendResult(PendingIntent pendingIntent, boolean isLoginSuccess, String errorMessage) {
        Intent result = new Intent()
                .putExtra("login_result", isLoginSuccess)
                .putExtra("login_error_message", errorMessage);
        try {
            // The caller's PendingIntent merges these extras into its own intent.
            pendingIntent.send(this, LOGIN_RESULT_CODE, result);
        } catch (PendingIntent.CanceledException e) {
            // A cancelled PendingIntent is only logged; the service still stops below.
            Log.w(TAG, "The login's caller is gone", e);
        }
        // Stops the service once per answer, whether or not the caller was reached.
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means the service cannot be bound; clients use start.
        return null;
    }
}
