/*
 * End-to-end tests of the two login screens against a local test server that is started before
 * each test and stopped after it. A login sends name and gender to the server, then goes through
 * QuickBlox sign-up or sign-in, CallService's chat login and an update call, and ends on the
 * searching screen. The tests drive each hop and assert what the server stored, what the
 * preferences hold and which screen or alert follows. Robolectric only records started services,
 * so the helpers catch the CallService intent, run it, and hand its answer to the activity's
 * onActivityResult. Each error test breaks one hop and checks that the form comes back.
 */
package quavonex.livechatwithgirl.livechat.ehfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quickblox.users.model.QBUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import backend.BackendServer;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.Screen.EHFile_MainLoginNewActivity;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.activities.EHFile_LoginActivity;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.activities.EHFile_SearchingActivity;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.services.CallService;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new server per test, so users stored by one test never reach another.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = Host.startBackend();
        // Cleared so alertTitle cannot read a dialog left over from an earlier test.
        ShadowDialog.reset();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void genderAndNameLeadToTheSearchingScreen() {
        // The server keys users by ANDROID_ID, so each test uses its own id and reads its user
        // back with backend.user.
        deviceId("gender-device");
        EHFile_MainLoginNewActivity activity = genderScreen();
        activity.findViewById(R.id.female).performClick();
        ((EditText) activity.findViewById(R.id.user_name)).setText("Mia");
        activity.findViewById(R.id.btn_login).performClick();

        // The counter in searchtxt keeps rising while the login runs, so two reads 300 ms apart
        // must go up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        int counted = Integer.parseInt(((TextView) activity.findViewById(R.id.searchtxt)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        int countedLater = Integer.parseInt(((TextView) activity.findViewById(R.id.searchtxt)).getText().toString());
        assertTrue(countedLater > counted);

        logInToChat(activity);
        awaitSearchingScreen(activity);
        BackendServer.User user = backend.user("gender-device");
        assertEquals("Mia", user.name);
        // Female is stored as gender 0; the second run below shows male as 1.
        assertEquals(0, user.gender);
        SharedPreferences saved = app.getSharedPreferences("qb", Context.MODE_PRIVATE);
        assertEquals(user.quickbloxId, saved.getInt("qb_user_id", 0));
        // The QuickBlox login is derived from the server's user id, so id 7 would give UserName7.
        assertEquals("UserName" + user.id, saved.getString("qb_user_login", null));
        assertEquals("DemoChat", saved.getString("current_room_name", null));

        // The same device again: its QuickBlox user exists (422), so it is signed in instead.
        EHFile_MainLoginNewActivity again = genderScreen();
        again.findViewById(R.id.male).performClick();
        ((EditText) again.findViewById(R.id.user_name)).setText("Mia");
        again.findViewById(R.id.btn_login).performClick();
        logInToChat(again);
        awaitSearchingScreen(again);
        // The update changed the gender but kept the QuickBlox id from the first run.
        assertEquals(1, backend.user("gender-device").gender);
        assertEquals(user.quickbloxId, backend.user("gender-device").quickbloxId);
    }

    @Test
    public void aNameOnTheLoginScreenLeadsToTheSearchingScreen() {
        deviceId("login-device");
        EHFile_LoginActivity activity = Robolectric.buildActivity(EHFile_LoginActivity.class,
                new Intent(app, EHFile_LoginActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.user_name)).setText("Noah");
        activity.findViewById(R.id.ivLetsGO).performClick();
        // The progress view shows as soon as Let's Go is tapped, before any answer arrives.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stylishProgress).getVisibility());

        logInToChat(activity);
        awaitSearchingScreen(activity);
        BackendServer.User user = backend.user("login-device");
        assertEquals("Noah", user.name);
        // The login screen offers no gender choice, yet the server records 1.
        assertEquals(1, user.gender);
        assertNotEquals(0, user.quickbloxId);
    }

    @Test
    public void theGenderScreenRefusesWhatItCannotSend() {
        deviceId("error-device");
        EHFile_MainLoginNewActivity activity = genderScreen();
        // btn_unpress is the button shown before a gender is picked; tapping it only toasts.
        activity.findViewById(R.id.btn_unpress).performClick();
        assertEquals("Please select Male Or Female First..", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.male).performClick();
        activity.findViewById(R.id.btn_login).performClick();
        // A gender with no name stops at the name check, before any network check.
        assertEquals("Username Requires", Host.alertTitle());

        ((EditText) activity.findViewById(R.id.user_name)).setText("Ava");
        // A null active network makes App.isNetworkAvailable return false.
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("Internet Requires!", Host.alertTitle());
    }

    @Test
    public void aServerThatIsDownBringsTheFormBackOnBothScreens() {
        deviceId("down-device");
        // Stopped before any screen exists, so the first server call cannot connect.
        backend.stop();
        EHFile_MainLoginNewActivity gender = genderScreen();
        gender.findViewById(R.id.male).performClick();
        ((EditText) gender.findViewById(R.id.user_name)).setText("Ava");
        gender.findViewById(R.id.btn_login).performClick();
        // The form hides as soon as the tap happens, while the call is still running.
        assertEquals(View.GONE, gender.findViewById(R.id.userContainer).getVisibility());
        assertEquals("Something went wrong!", Host.await(Host::alertTitle));
        assertGenderFormIsBack(gender);

        // Cleared so the second await cannot match the gender screen's alert.
        ShadowDialog.reset();
        EHFile_LoginActivity login = Robolectric.buildActivity(EHFile_LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("Ava");
        login.findViewById(R.id.ivLetsGO).performClick();
        assertEquals("Something went wrong!", Host.await(Host::alertTitle));
        assertLoginFormIsBack(login);
    }

    @Test
    public void anUpdateTheServerRefusesBringsTheFormBackOnBothScreens() throws Exception {
        deviceId("update-device");
        // A second server with an empty store, so it knows no device.
        BackendServer stranger = new BackendServer(0);
        stranger.start();
        try {
            // An error code with no body, then a server that knows no such device: status false.
            for (String refusing : new String[]{backend.url() + "missing/", stranger.url()}) {
                EHFile_MainLoginNewActivity gender = genderScreen();
                gender.findViewById(R.id.female).performClick();
                ((EditText) gender.findViewById(R.id.user_name)).setText("Eve");
                gender.findViewById(R.id.btn_login).performClick();
                updateOn(refusing, gender);
                assertGenderFormIsBack(gender);

                EHFile_LoginActivity login = Robolectric.buildActivity(EHFile_LoginActivity.class).setup().get();
                ((EditText) login.findViewById(R.id.user_name)).setText("Eve");
                login.findViewById(R.id.ivLetsGO).performClick();
                updateOn(refusing, login);
                assertLoginFormIsBack(login);
            }
        } finally {
            stranger.stop();
        }
    }

    @Test
    public void leavingTheGenderScreenStopsItsScrollTimersAndItsCounter() throws Exception {
        deviceId("leaving-device");
        // Timer threads already running are recorded first, so only the ones this screen starts
        // are counted.
        Set<Thread> before = scrollTimers();
        ActivityController<EHFile_MainLoginNewActivity> screen = Robolectric.buildActivity(EHFile_MainLoginNewActivity.class).setup();
        Set<Thread> timers = scrollTimers();
        timers.removeAll(before);
        // Setting up the gender screen starts exactly three horizontalScrollViewTimer threads.
        assertEquals(3, timers.size());
        EHFile_MainLoginNewActivity activity = screen.get();
        activity.findViewById(R.id.female).performClick();
        ((EditText) activity.findViewById(R.id.user_name)).setText("Zoe");
        activity.findViewById(R.id.btn_login).performClick();
        // Idling and waiting for the chat service means the counter and timers are running when
        // the screen is torn down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        awaitChatLoginService();

        screen.pause().stop().destroy();
        TextView counter = activity.findViewById(R.id.searchtxt);
        String counted = counter.getText().toString();
        // A full second of idling after destroy must leave the count unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(counted, counter.getText().toString());
        for (Thread timer : timers) {
            // Each timer gets up to two seconds to end before the check.
            timer.join(2000);
            assertFalse(timer.isAlive());
        }
    }

    @Test
    public void aRefusedChatLoginBringsTheFormBack() {
        deviceId("refused-device");
        EHFile_LoginActivity activity = Robolectric.buildActivity(EHFile_LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.user_name)).setText("Liam");
        activity.findViewById(R.id.ivLetsGO).performClick();

        Intent service = awaitChatLoginService();
        QBUser user = (QBUser) service.getSerializableExtra("qb_user");
        // A changed password makes the chat login fail, so CallService answers with login_result
        // false.
        user.setPassword("not " + user.getPassword());
        service.putExtra("qb_user", user);
        answerFromChatService(activity, service);

        assertEquals("Something went wrong!", Host.await(Host::alertTitle));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.userContainer).getVisibility());
    }

    private void deviceId(String androidId) {
        // Writes the device id the app reads as ANDROID_ID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    private static EHFile_MainLoginNewActivity genderScreen() {
        return Robolectric.buildActivity(EHFile_MainLoginNewActivity.class).setup().get();
    }

    /** Waits for the chat-login service the activity starts, and runs it as the host would. */
    private void logInToChat(Activity activity) {
        answerFromChatService(activity, awaitChatLoginService());
    }

    private Intent awaitChatLoginService() {
        return Host.await(() -> {
            Intent service = shadowOf(app).getNextStartedService();
            boolean chatLogin = service != null && service.getComponent() != null
                    && service.getComponent().getClassName().equals(CallService.class.getName());
            return chatLogin ? service : null;
        });
    }

    /**
     * Under Robolectric createPendingResult gives null: the service answers through a
     * PendingIntent of the test's, and the test hands that answer to the activity.
     */
    private void answerFromChatService(Activity activity, Intent service) {
        // Clears older records so the activity awaited next can only be the PendingIntent's
        // answer.
        shadowOf(app).clearNextStartedActivities();
        // Mutable, so the extras passed to send are merged into this intent; an immutable
        // PendingIntent would drop them.
        service.putExtra("pending_intent", PendingIntent.getActivity(app, 0,
                new Intent("login answer"), PendingIntent.FLAG_MUTABLE));
        // Runs the service by hand, with flags 0 and start id 1.
        Robolectric.buildService(CallService.class, service).create().startCommand(0, 1);
        // The answer arrives as a started activity because the PendingIntent comes from
        // getActivity.
        Intent answer = Host.await(() -> shadowOf(app).getNextStartedActivity());
        // Request code and result code are both 1002, CallService's LOGIN_RESULT_CODE.
        shadowOf(activity).callOnActivityResult(1002, 1002, answer);
    }

    /** Logs in to chat, with the app's server switched to the given one for the update that follows. */
    private void updateOn(String server, Activity activity) {
        // The app's server is switched after the chat-login service starts, so only the update
        // that follows goes to the refusing server.
        Intent service = awaitChatLoginService();
        ShadowDialog.reset();
        EHFileManager_Constant.HOST_URL = server;
        answerFromChatService(activity, service);
        assertEquals("Something went wrong!", Host.await(Host::alertTitle));
        // Restored so the next screen's login reaches the real test server again.
        EHFileManager_Constant.HOST_URL = backend.url();
    }

    private static void assertGenderFormIsBack(EHFile_MainLoginNewActivity gender) {
        for (int id : new int[]{R.id.userContainer, R.id.user_name, R.id.btn_login}) {
            assertEquals(View.VISIBLE, gender.findViewById(id).getVisibility());
        }
    }

    private static void assertLoginFormIsBack(EHFile_LoginActivity login) {
        for (int id : new int[]{R.id.userContainer, R.id.user_name, R.id.ivLetsGO}) {
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
        }
        // The login screen also has a progress view, and it must be hidden again.
        assertEquals(View.GONE, login.findViewById(R.id.stylishProgress).getVisibility());
    }

    private static Set<Thread> scrollTimers() {
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Timer threads are recognised only by this exact name.
            if (thread.getName().equals("horizontalScrollViewTimer")) {
                timers.add(thread);
            }
        }
        return timers;
    }

    private void awaitSearchingScreen(Activity activity) {
        Intent next = Host.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(EHFile_SearchingActivity.class.getName(), next.getComponent().getClassName());
        // The login screen must finish itself when it opens the searching screen.
        assertTrue(activity.isFinishing());
        // Builds the searching screen from the intent to check that it starts.
        Robolectric.buildActivity(EHFile_SearchingActivity.class, next).setup();
    }
}
