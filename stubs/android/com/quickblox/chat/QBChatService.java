// Stand-in for the QuickBlox SDK, which no registry here serves: the chat login checks the
// user's login and password against the users' register, and answers 401 otherwise.
package com.quickblox.chat;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;

import android.os.Bundle;

public class QBChatService {
    private static final QBChatService INSTANCE = new QBChatService();

    public static QBChatService getInstance() {
        return INSTANCE;
    }

    public void login(QBUser user, QBEntityCallback<Void> callback) {
        QBUsers.signIn(user).performAsync(new QBEntityCallback<QBUser>() {
            @Override
            public void onSuccess(QBUser result, Bundle params) {
                callback.onSuccess(null, params);
            }

            @Override
            public void onError(QBResponseException e) {
                callback.onError(e);
            }
        });
    }
}
