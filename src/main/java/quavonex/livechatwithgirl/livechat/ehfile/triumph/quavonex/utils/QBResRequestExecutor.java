/*
 * Sends the QuickBlox sign-up and sign-in requests the screens make. Both run asynchronously and
 * report to the caller's callback.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.utils;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;

/**
 * The QuickBlox user requests the screens make.
 */
public class QBResRequestExecutor {
    public void signUpNewUser(QBUser newUser, QBEntityCallback<QBUser> callback) {
        // performAsync returns at once and calls the callback later. The tests show that a sign-up
        // for a login that already exists fails with 422 and the screens then sign in.
        QBUsers.signUp(newUser).performAsync(callback);
    }

    public void signInUser(QBUser user, QBEntityCallback<QBUser> callback) {
        QBUsers.signIn(user).performAsync(callback);
    }
}
