// Stand-in for the QuickBlox SDK, which no registry here serves: the users' sign-up and sign-in,
// over a register kept in memory for as long as the process lives.
package com.quickblox.users;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.helper.StringifyArrayList;
import com.quickblox.core.server.Performer;
import com.quickblox.users.model.QBUser;

import java.util.HashMap;
import java.util.Map;

public class QBUsers {
    private static final Map<String, QBUser> USERS_BY_LOGIN = new HashMap<>();
    private static int lastId;

    /**
     * Registers a new login with a new id; a login already held is refused with 422.
     */
    public static Performer<QBUser> signUp(QBUser user) {
        return callback -> {
            QBUser registered = null;
            synchronized (USERS_BY_LOGIN) {
                if (!USERS_BY_LOGIN.containsKey(user.getLogin())) {
                    registered = copy(user);
                    registered.setId(++lastId);
                    USERS_BY_LOGIN.put(user.getLogin(), registered);
                }
            }
            answer(callback, registered == null ? null : copy(registered),
                    new QBResponseException(422, "login has already been taken"));
        };
    }

    /**
     * Answers the registered user whose login and password these are, or 401.
     */
    public static Performer<QBUser> signIn(QBUser user) {
        return callback -> {
            QBUser registered;
            synchronized (USERS_BY_LOGIN) {
                registered = USERS_BY_LOGIN.get(user.getLogin());
            }
            boolean valid = registered != null && registered.getPassword().equals(user.getPassword());
            answer(callback, valid ? copy(registered) : null,
                    new QBResponseException(401, "Unauthorized"));
        };
    }

    private static void answer(QBEntityCallback<QBUser> callback, QBUser result, QBResponseException error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result != null) {
                callback.onSuccess(result, new Bundle());
            } else {
                callback.onError(error);
            }
        });
    }

    private static QBUser copy(QBUser user) {
        QBUser copy = new QBUser();
        copy.setId(user.getId());
        copy.setLogin(user.getLogin());
        copy.setPassword(user.getPassword());
        copy.setFullName(user.getFullName());
        StringifyArrayList<String> tags = new StringifyArrayList<>();
        if (user.getTags() != null) {
            tags.addAll(user.getTags());
        }
        copy.setTags(tags);
        return copy;
    }
}
