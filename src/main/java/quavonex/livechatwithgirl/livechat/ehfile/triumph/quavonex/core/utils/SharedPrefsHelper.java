/*
 * Keeps the signed-in QuickBlox user and related chat keys in the private "qb" preferences file.
 * It works through a lazily created singleton. Every read and write reopens the file through
 * App.getInstance, so App.onCreate must have run first. save accepts only Integer and String
 * values, and saveQbUser and removeQbUser walk the same five keys.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quickblox.users.model.QBUser;

import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.App;

/**
 * The signed-in QuickBlox user and the chat settings, in the app's preferences.
 */
public class SharedPrefsHelper {
    private static final String SHARED_PREFS_NAME = "qb";
    private static final String QB_USER_ID = "qb_user_id";
    private static final String QB_USER_LOGIN = "qb_user_login";
    private static final String QB_USER_PASSWORD = "qb_user_password";
    private static final String QB_USER_FULL_NAME = "qb_user_full_name";
    private static final String QB_USER_TAGS = "qb_user_tags";

    private static SharedPrefsHelper instance;

    /**
     * synchronized, so two threads calling at once still get one instance.
     */
    public static synchronized SharedPrefsHelper getInstance() {
        if (instance == null) {
            instance = new SharedPrefsHelper();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        // Looked up on each call, not cached; Android returns the same SharedPreferences object
        // for the same name.
        return App.getInstance().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Writes one key. The editor is committed with apply, so the write is asynchronous and does
     * not block.
     */
    public void save(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            // Anything other than Integer or String throws, and so does null, because instanceof
            // is false for null.
            throw new IllegalArgumentException("Unsupported value for " + key + ": " + value);
        }
        editor.apply();
    }

    public void delete(String key) {
        preferences().edit().remove(key).apply();
    }

    public void saveQbUser(QBUser qbUser) {
        // getId is an Integer, so it is stored with putInt; the other four are Strings.
        save(QB_USER_ID, qbUser.getId());
        save(QB_USER_LOGIN, qbUser.getLogin());
        save(QB_USER_PASSWORD, qbUser.getPassword());
        save(QB_USER_FULL_NAME, qbUser.getFullName());
        // Tags are stored as one comma-joined String; tags "a" and "b" become "a,b".
        save(QB_USER_TAGS, TextUtils.join(",", qbUser.getTags()));
    }

    public void removeQbUser() {
        // Only these five keys are removed. Other keys in the file, such as the chat room name,
        // stay.
        delete(QB_USER_ID);
        delete(QB_USER_LOGIN);
        delete(QB_USER_PASSWORD);
        delete(QB_USER_FULL_NAME);
        delete(QB_USER_TAGS);
    }
}
