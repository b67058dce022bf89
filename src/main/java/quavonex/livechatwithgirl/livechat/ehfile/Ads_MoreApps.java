/*
 * Models one promoted app (name, package name, icon string and icon Uri) and keeps four
 * process-wide static lists of such entries for the start, interstitial, exit and top-app
 * placements. Local_Interstitial reads the first entry of the interstitial list to show its icon
 * and open its store page, so that list must be filled before that screen opens with
 * local_intertial set.
 */
package quavonex.livechatwithgirl.livechat.ehfile;

import android.net.Uri;

import java.util.ArrayList;

public class Ads_MoreApps {
    /**
     * The lists start empty and are shared by all code in the process. The getters return the live
     * list, so entries added through one are seen by every reader.
     */
    public static ArrayList<Ads_MoreApps> arrAdDataStart =new ArrayList<>();
    public static ArrayList<Ads_MoreApps> arrAdDataInterstitial =new ArrayList<>();
    public static ArrayList<Ads_MoreApps> arrAdDataExit =new ArrayList<>();
    public static ArrayList<Ads_MoreApps> Topapps =new ArrayList<>();
    Uri icon_uri;

    public Uri getIcon_uri() {
        return icon_uri;
    }

    public void setIcon_uri(Uri icon_uri) {
        this.icon_uri = icon_uri;
    }

    public static ArrayList<Ads_MoreApps> getArrAdDataInterstitial() {
        return arrAdDataInterstitial;
    }

    public static void setArrAdDataInterstitial(ArrayList<Ads_MoreApps> arrAdDataInterstitial) {
        // Replaces the reference, not the contents: a caller still holding the old list keeps
        // seeing the old entries.
        Ads_MoreApps.arrAdDataInterstitial = arrAdDataInterstitial;
    }

    public static ArrayList<Ads_MoreApps> getArrAdDataStart() {
        return arrAdDataStart;
    }

    public static void setArrAdDataStart(ArrayList<Ads_MoreApps> arrAdDataStart) {
        Ads_MoreApps.arrAdDataStart = arrAdDataStart;
    }

    /**
     * These start as empty strings rather than null, so the getters return non-null until a setter
     * stores null.
     */
    String app_name = "";
    String package_name = "";
    String app_icon = "";

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public static ArrayList<Ads_MoreApps> getArrAdDataExit() {
        return arrAdDataExit;
    }

    public static void setArrAdDataExit(ArrayList<Ads_MoreApps> arrAdDataExit) {
        Ads_MoreApps.arrAdDataExit = arrAdDataExit;
    }
    public static ArrayList<Ads_MoreApps> getTopapps() {
        return Topapps;
    }

    public static void setTopapps(ArrayList<Ads_MoreApps> arrAdDataExit) {
        Ads_MoreApps.Topapps = arrAdDataExit;
    }
}
