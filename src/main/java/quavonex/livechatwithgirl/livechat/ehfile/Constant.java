/*
 * Stores two integer flags in separate private SharedPreferences files, each under the key
 * "value". It also picks one of two configured ad unit ids at random for four ad kinds, reading
 * them from EHFileManager_Constant. The getters fall back to 0 when nothing was saved or the read
 * fails, so a caller cannot tell an unsaved flag from a saved 0.
 */
package quavonex.livechatwithgirl.livechat.ehfile;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Constant {
    /**
     * Both strings name preference files, not keys. Keeping the files apart is what lets both
     * flags use the same key "value" without overwriting each other.
     */
    private static final String PRIVACYPOLOCY = "setapi_key";
    private static final String PERMISSION = "permission_key";

    public static void setprivacypolocy(Context context, int Privacy_Policy) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(PRIVACYPOLOCY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("value", Privacy_Policy);
        // apply() writes to disk in the background, but the new value is visible at once to a
        // following get in the same process.
        editor.apply();
    }

    public static int getprivacypolocy(Context context) {
        int Privacy_Policy = 0;
        // Any exception, such as one from a null context, is swallowed and leaves the 0 default as
        // the result.
        try {
            SharedPreferences sharedpreferences = context.getSharedPreferences(PRIVACYPOLOCY, Context.MODE_PRIVATE);
            Privacy_Policy = sharedpreferences.getInt("value", 0);
        } catch (Exception e) {

        }
        return Privacy_Policy;
    }
    public static void setPermission(Context context, int permission) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(PERMISSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("value", permission);
        editor.apply();
    }

    public static int getPermission(Context context) {
        int permission = 0;
        try {
            SharedPreferences sharedpreferences = context.getSharedPreferences(PERMISSION, Context.MODE_PRIVATE);
            permission = sharedpreferences.getInt("value", 0);
        } catch (Exception e) {

        }
        return permission;
    }
    public static String Fb_INTRESTITIAL(){
        List<String> list = new ArrayList<>();
        list.add(EHFileManager_Constant.FB_INTRESTITIAL_AD_PUB_ID1);
        list.add(EHFileManager_Constant.FB_INTRESTITIAL_AD_PUB_ID2);
        // A new Random is made on each call. nextInt(2) yields 0 or 1, so each of the two ids is
        // returned about half the time. When both constants hold the same string, the result is
        // the same either way.
        Random rand = new Random();
        String random_FB_INTRESTITIAL = list.get(rand.nextInt(list.size()));
        return random_FB_INTRESTITIAL;
    }
    public static String Admob_INTRESTITIAL(){
        List<String> list1 = new ArrayList<>();
        list1.add(EHFileManager_Constant.ADMOB_INTRESTITIAL_AD_PUB_ID1);
        list1.add(EHFileManager_Constant.ADMOB_INTRESTITIAL_AD_PUB_ID2);
        Random rand1 = new Random();
        String random_ADMOB_INTRESTITIAL = list1.get(rand1.nextInt(list1.size()));
        return random_ADMOB_INTRESTITIAL;
    }
    public static String Native_Fb(){
        List<String> list2 = new ArrayList<>();
        list2.add(EHFileManager_Constant.FB_NATIVE_PUB_ID1);
        list2.add(EHFileManager_Constant.FB_NATIVE_PUB_ID2);
        Random rand = new Random();
        String random_FB_Native = list2.get(rand.nextInt(list2.size()));
        return random_FB_Native;
    }
    public static String Native_Admob(){
        List<String> list3 = new ArrayList<>();
        list3.add(EHFileManager_Constant.ADMOB_NATIVE_PUB_ID1);
        list3.add(EHFileManager_Constant.ADMOB_NATIVE_PUB_ID2);
        Random rand1 = new Random();
        String random_ADMOB_Native = list3.get(rand1.nextInt(list3.size()));
        return random_ADMOB_Native;
    }

}
