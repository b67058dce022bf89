/*
 * Robolectric tests of the ad, more-apps and settings screens. Each test builds real activities,
 * clicks their views and reads the intents the shadow application records instead of launching
 * them. Ad lists and switches are static, so each test sets the ones it needs, and resetAds clears
 * both switches beforehand. The apps helper makes lists whose names and packages are derived from
 * a prefix and an index, and listOf checks them. This lets each assertion name the exact app it
 * expects.
 */
package quavonex.livechatwithgirl.livechat.ehfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import quavonex.livechatwithgirl.livechat.ehfile.triumph.Screen.EHFile_FirstScreenActivity;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.Screen.EHFile_MainLoginNewActivity;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.activities.EHFile_LoginActivity;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.activities.EHFile_MoreActivity;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.activities.EHFile_SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
    /**
     * Its shadow records every started activity; getNextStartedActivity returns and removes them
     * in the order they were started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetAds() {
        // The switches are static and would carry over from a previous test. This reset means no
        // start-ad screen and no loaded interstitial unless a test sets one.
        EHFileManager_Constant.AD_SCREEN_VISIBLE = "";
        EHFileManager_Constant.local_intertial = false;
    }

    @Test
    public void theGearOpensSettingsWhoseRowOpensThePrivacyPolicy() {
        // The gender screen only starts settings. The test then builds settings from that very
        // intent, as the system would.
        Activity gender = Robolectric.buildActivity(EHFile_MainLoginNewActivity.class).setup().get();
        gender.findViewById(R.id.ivsetting).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(EHFile_SettingsActivity.class.getName(), settings.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(EHFile_SettingsActivity.class, settings).setup().get();
        activity.findViewById(R.id.privacy_policy).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The row's target is exactly the parsed PRIVACY_POLICY constant.
        assertEquals(Uri.parse(EHFileManager_Constant.PRIVACY_POLICY), view.getData());
    }

    @Test
    public void moreOnBothLoginScreensListsTheTopAppsWhichOpenTheirStorePage() {
        // apps("Top", 3) gives names Top 0 to Top 2 and packages com.example.top0 to top2, so the
        // row at index 1 must open top1.
        Ads_MoreApps.setTopapps(apps("Top", 3));
        // Both login screens carry the same ivMore id, so one loop covers them.
        for (Class<? extends Activity> screen : new Class[]{EHFile_MainLoginNewActivity.class, EHFile_LoginActivity.class}) {
            Robolectric.buildActivity(screen).setup().get().findViewById(R.id.ivMore).performClick();
            Intent more = shadowOf(app).getNextStartedActivity();
            assertEquals(EHFile_MoreActivity.class.getName(), more.getComponent().getClassName());
            // Checks all three names in order before clicking.
            RecyclerView list = listOf(Robolectric.buildActivity(EHFile_MoreActivity.class, more).setup().get(), "Top", 3);

            list.getChildAt(1).performClick();
            assertEquals(Uri.parse("market://details?id=com.example.top1"), shadowOf(app).getNextStartedActivity().getData());
        }
    }

    @Test
    public void theAdScreensListTheirPlacementsApps() {
        Ads_MoreApps.setArrAdDataStart(apps("Start", 2));
        Ads_MoreApps.setArrAdDataExit(apps("Exit", 3));
        // With this switch set, back on the first option screen starts AdActivityFirst; the test
        // builds it from that intent.
        EHFileManager_Constant.AD_SCREEN_VISIBLE = "YES";
        Robolectric.buildActivity(EHFile_FirstScreenActivity.class).setup().get().onBackPressed();
        Intent first = shadowOf(app).getNextStartedActivity();
        listOf(Robolectric.buildActivity(AdActivityFirst.class, first).setup().get(), "Start", 2);

        // Built with no intent, since it reads only the static exit list.
        listOf(Robolectric.buildActivity(AdActivityClose.class).setup().get(), "Exit", 3);
    }

    @Test
    public void theInterstitialWaitsForItsAdThenOpensTheStoreOrTheWebPage() {
        // Cleared so the latest toast can only come from this activity.
        ShadowToast.reset();
        // local_intertial is still false from resetAds, so no ad is ready and the screen only
        // toasts.
        Robolectric.buildActivity(Local_Interstitial.class).setup();
        assertEquals("Ads is loading", ShadowToast.getTextOfLatestToast());

        EHFileManager_Constant.local_intertial = true;
        // The interstitial shows the first of these apps, so a click on its image opens ad0's
        // store page.
        Ads_MoreApps.setArrAdDataInterstitial(apps("Ad", 2));
        Activity ad = Robolectric.buildActivity(Local_Interstitial.class).setup().get();
        ad.findViewById(R.id.imgad).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.ad0"), shadowOf(app).getNextStartedActivity().getData());

        // Without a store app, market: has no handler and the web page opens instead.
        shadowOf(app).checkActivities(true);
        // checkActivities(true) makes startActivity fail when nothing resolves the intent. The
        // only resolver added here is a browser for http VIEW with the DEFAULT category, so the
        // store intent fails and the web page must open.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        ad.findViewById(R.id.imgad).performClick();
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.example.ad0"),
                shadowOf(app).getNextStartedActivity().getData());
        // Turned off again so the close and back starts below are recorded without needing a
        // resolving activity.
        shadowOf(app).checkActivities(false);

        // Close and back must each start AdActivityClose with CLEAR_TOP.
        ad.findViewById(R.id.close).performClick();
        assertOpensAdActivityClose();
        ad.onBackPressed();
        assertOpensAdActivityClose();
    }

    @Test
    public void storedValuesComeBackAndZeroWhenNoneWasStored() {
        // Nothing stored yet, so both reads give 0.
        assertEquals(0, Constant.getprivacypolocy(app));
        assertEquals(0, Constant.getPermission(app));
        // Different values, 3 and 5, catch the two getters reading the same key.
        Constant.setprivacypolocy(app, 3);
        Constant.setPermission(app, 5);
        assertEquals(3, Constant.getprivacypolocy(app));
        assertEquals(5, Constant.getPermission(app));
    }

    @Test
    public void eachPlacementPickerReturnsOneOfItsTwoIds() {
        // Distinct ids per picker and slot, so the collected set shows exactly which picker
        // returned what.
        EHFileManager_Constant.FB_INTRESTITIAL_AD_PUB_ID1 = "fb-i-1";
        EHFileManager_Constant.FB_INTRESTITIAL_AD_PUB_ID2 = "fb-i-2";
        EHFileManager_Constant.ADMOB_INTRESTITIAL_AD_PUB_ID1 = "am-i-1";
        EHFileManager_Constant.ADMOB_INTRESTITIAL_AD_PUB_ID2 = "am-i-2";
        EHFileManager_Constant.FB_NATIVE_PUB_ID1 = "fb-n-1";
        EHFileManager_Constant.FB_NATIVE_PUB_ID2 = "fb-n-2";
        EHFileManager_Constant.ADMOB_NATIVE_PUB_ID1 = "am-n-1";
        EHFileManager_Constant.ADMOB_NATIVE_PUB_ID2 = "am-n-2";
        Set<String> picked = new HashSet<>();
        // Each picker is called 100 times, so a picker choosing between its two ids has every
        // chance to return both.
        for (int i = 0; i < 100; i++) {
            picked.add(Constant.Fb_INTRESTITIAL());
            picked.add(Constant.Admob_INTRESTITIAL());
            picked.add(Constant.Native_Fb());
            picked.add(Constant.Native_Admob());
        }
        Set<String> expected = new HashSet<>(java.util.Arrays.asList(
                "fb-i-1", "fb-i-2", "am-i-1", "am-i-2", "fb-n-1", "fb-n-2", "am-n-1", "am-n-2"));
        // An exact match means every picker returned both of its ids and never anything else.
        assertEquals(expected, picked);
    }

    private void assertOpensAdActivityClose() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AdActivityClose.class.getName(), intent.getComponent().getClassName());
        // Checks the CLEAR_TOP bit alone; other flags may also be set.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** The activity's list, checked to show each app's name in order. */
    private static RecyclerView listOf(Activity activity, String prefix, int count) {
        RecyclerView list = activity.findViewById(R.id.app_list);
        // Measuring and laying out at 1080x1920 gives the list a size. Idling runs the posted
        // layout work. Without these steps it creates no rows and getChildCount stays 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, list.getChildCount());
        for (int i = 0; i < count; i++) {
            // Row i must show prefix plus " " plus i, the name apps gives the app at index i.
            assertEquals(prefix + " " + i, ((TextView) list.getChildAt(i).findViewById(R.id.appname)).getText().toString());
        }
        return list;
    }

    private static ArrayList<Ads_MoreApps> apps(String prefix, int count) {
        ArrayList<Ads_MoreApps> apps = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Ads_MoreApps app = new Ads_MoreApps();
            app.setApp_name(prefix + " " + i);
            // Lowercases the prefix, so "Top" with index 1 becomes com.example.top1.
            app.setPackage_name("com.example." + prefix.toLowerCase() + i);
            // The icon paths do not exist, so Picasso's loads fail. Rows still show their names,
            // and icons are never checked.
            app.setApp_icon("file:///nonexistent/" + prefix + i + ".png");
            apps.add(app);
        }
        return apps;
    }
}
