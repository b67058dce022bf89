package quavonex.livechatwithgirl.livechat.ehfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quickblox.core.helper.StringifyArrayList;
import com.quickblox.users.model.QBUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import backend.BackendServer;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.Screen.EHFile_FirstScreenActivity;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.Screen.EHFile_FourthScreenActivity;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.Screen.EHFile_MainLoginNewActivity;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.Screen.EHFile_SecondScreenActivity;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.Screen.EHFile_ThirdScreenActivity;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.core.utils.SharedPrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA};
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = Host.startBackend();
        EHFileManager_Constant.AD_SCREEN_VISIBLE = "";
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The app's start in this host: the launcher activity, all permissions granted. */
    @Test
    public void launchClearsTheUserAndOpensTheStartScreen() {
        QBUser saved = new QBUser();
        saved.setId(7);
        saved.setLogin("UserName7");
        saved.setPassword("UserPass7");
        saved.setFullName("UserName7");
        saved.setTags(new StringifyArrayList<>());
        SharedPrefsHelper.getInstance().saveQbUser(saved);
        SharedPrefsHelper.getInstance().save("current_room_name", "DemoChat");
        shadowOf(app).grantPermissions(PERMISSIONS);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        assertTrue(app.getSharedPreferences("qb", Context.MODE_PRIVATE).getAll().isEmpty());
        assertFalse(app.getSharedPreferences("secure_preferences", Context.MODE_PRIVATE).getBoolean("busy", true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertStarted(Main2Activity_Mimicly.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void permissionsAreAskedUntilBothAreGranted() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, first.requestedPermissions);

        // Denied once, the system will show the dialog again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        answerPermissions(splash, first.requestCode, 0, -1);
        ShadowActivity.PermissionsRequest second = shadowOf(splash).getLastRequestedPermission();
        assertNotSame(first, second);
        assertArrayEquals(PERMISSIONS, second.requestedPermissions);

        shadowOf(app).grantPermissions(PERMISSIONS);
        answerPermissions(splash, second.requestCode, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertStarted(Main2Activity_Mimicly.class);
    }

    @Test
    public void aPermissionDeniedForGoodClosesTheSplashInsteadOfAskingAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();

        // Denied for good, the system answers any new request at once, without a dialog.
        answerPermissions(splash, asked.requestCode, 0, -1);
        assertSame(asked, shadowOf(splash).getLastRequestedPermission());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutTheServerAddressTheSplashShowsTheErrorAndStays() {
        EHFileManager_Constant.HOST_URL = "";
        shadowOf(app).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        TextView snackbarText = splash.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(splash.getString(R.string.error_host_url_missing), snackbarText.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void startOpensTheFirstOptionScreen() {
        Main2Activity_Mimicly main = Robolectric.buildActivity(Main2Activity_Mimicly.class).setup().get();
        main.findViewById(R.id.btn_start).performClick();
        assertStarted(EHFile_FirstScreenActivity.class);
    }

    @Test
    public void eachOptionScreenWantsAChoiceThenLeadsOnAndBack() {
        checkOptionScreen(EHFile_FirstScreenActivity.class, 3, EHFile_SecondScreenActivity.class, null);
        checkOptionScreen(EHFile_SecondScreenActivity.class, 3, EHFile_ThirdScreenActivity.class, EHFile_FirstScreenActivity.class);
        checkOptionScreen(EHFile_ThirdScreenActivity.class, 3, EHFile_FourthScreenActivity.class, EHFile_SecondScreenActivity.class);
        checkOptionScreen(EHFile_FourthScreenActivity.class, 2, EHFile_MainLoginNewActivity.class, EHFile_ThirdScreenActivity.class);
    }

    @Test
    public void backOnTheFirstScreenGoesHomeUnlessTheAdScreenIsOn() {
        EHFile_FirstScreenActivity home = Robolectric.buildActivity(EHFile_FirstScreenActivity.class).setup().get();
        home.onBackPressed();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());

        EHFileManager_Constant.AD_SCREEN_VISIBLE = "YES";
        EHFile_FirstScreenActivity ad = Robolectric.buildActivity(EHFile_FirstScreenActivity.class).setup().get();
        ad.onBackPressed();
        assertStarted(AdActivityFirst.class);
        assertTrue(ad.isFinishing());
    }

    /** The system's answer to a permission request, delivered as the system delivers it. */
    private static void answerPermissions(Activity activity, int requestCode, int... results) {
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                ReflectionHelpers.ClassParameter.from(Intent.class, answer));
    }

    private void checkOptionScreen(Class<? extends Activity> screen, int options,
                                   Class<? extends Activity> next, Class<? extends Activity> back) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ShadowToast.reset();
        activity.findViewById(R.id.btn_unpress).performClick();
        assertEquals("Please select one of The Option...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        int[] images = {R.id.mainimg1, R.id.mainimg2, R.id.mainimg3};
        int[] overlays = {R.id.mainimg1_trans, R.id.mainimg2_trans, R.id.mainimg3_trans};
        int[] markers = {R.id.mainimg1_select, R.id.mainimg2_select, R.id.mainimg3_select};
        for (int chosen = options - 1; chosen >= 0; chosen--) {
            activity.findViewById(images[chosen]).performClick();
            for (int i = 0; i < options; i++) {
                int expected = i == chosen ? View.VISIBLE : View.GONE;
                assertEquals(screen.getSimpleName() + " option " + i, expected, activity.findViewById(overlays[i]).getVisibility());
                assertEquals(screen.getSimpleName() + " option " + i, expected, activity.findViewById(markers[i]).getVisibility());
            }
        }
        View goOn = activity.findViewById(R.id.btn_press);
        assertEquals(View.VISIBLE, goOn.getVisibility());
        goOn.performClick();
        assertStarted(next);
        if (back != null) {
            activity.onBackPressed();
            assertStarted(back);
        }
    }

    private void assertStarted(Class<? extends Activity> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }
}
