/*
 * Holds mutable static configuration read across the app: ad unit and app ids per placement, a
 * global ads switch, and the switch that lets Local_Interstitial show an entry from the
 * interstitial list. Because the fields are not final, a runtime assignment is seen by every later
 * reader.
 */
package quavonex.livechatwithgirl.livechat.ehfile;

public class EHFileManager_Constant {
    public static String START_APP_ID = "";


    public static String FB_BANNER_PUB_ID = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";

    /**
     * Each ID1/ID2 pair feeds one random picker in Constant, so both members must be set for every
     * pick to return a usable id.
     */
    public static String FB_INTRESTITIAL_AD_PUB_ID1 = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String FB_INTRESTITIAL_AD_PUB_ID2 = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String FB_NATIVE_PUB_ID1 = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String FB_NATIVE_PUB_ID2 = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";

    public static String ADMOB_BANNER_PUB_ID = "ca-app-pub-3940256099942544/6300978111";
    public static String ADMOB_NATIVE_PUB_ID1 = "ca-app-pub-3940256099942544/2247696110";
    public static String ADMOB_NATIVE_PUB_ID2 = "ca-app-pub-3940256099942544/2247696110";
    public static String ADMOB_INTRESTITIAL_AD_PUB_ID1 = "ca-app-pub-3940256099942544/1033173712";
    public static String ADMOB_INTRESTITIAL_AD_PUB_ID2 = "ca-app-pub-3940256099942544/1033173712";
    public static String ADMOB_APP_ID = "ca-app-pub-3940256099942544~3347511713";

    public static boolean is_Ads_Active = true;
    /**
     * When false, Local_Interstitial only shows a toast. When true, Ads_MoreApps' interstitial
     * list must already hold at least one entry.
     */
    public static boolean local_intertial = false;

    public static String AD_SCREEN_VISIBLE = "";

    public static String PRIVACY_POLICY = "https://privacy.example/2019/05/privacy-policy.html";
    public static String HOST_URL = "http://adservice.example/prank_adservice/";
    public static String REWARD_VIDEO = "";
}
