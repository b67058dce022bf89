/*
 * Clears the signed-in QuickBlox user and chat room from SharedPrefsHelper.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.utils;

import android.content.Context;

import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.core.utils.SharedPrefsHelper;

public class UsersUtils {

    /**
     * Forgets the saved QuickBlox user and its chat room.
     */
    public static void removeUserData(Context context) {
        SharedPrefsHelper sharedPrefsHelper = SharedPrefsHelper.getInstance();
        sharedPrefsHelper.removeQbUser();
        // The room key is deleted separately because removeQbUser covers only the five user keys.
        sharedPrefsHelper.delete("current_room_name");
    }
}
