/*
 * Launch screen that clears stored user data, plays a logo animation and gates entry on two
 * runtime permissions before handing off to login. On API 23 and up it checks READ_PHONE_STATE and
 * CAMERA. If either is missing it requests both and continues from onRequestPermissionsResult;
 * otherwise, and on older versions, it calls goForIt directly. goForIt marks the app inited and,
 * if the inherited config check passes, calls proceedToTheNextActivityWithDelay, whose override
 * here starts EHFile_LoginActivity and finishes the splash. onCreate returns without waiting, so
 * the animation keeps running while the permission prompt is shown.
 */
package quavonex.livechatwithgirl.livechat.ehfile;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.animation.Animation;
import android.widget.ImageView;

import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.App;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.activities.EHFile_LoginActivity;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.core.ui.activity.CoreSplashActivity;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.core.utils.SharedPrefsHelper;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.util.SecurePreferences;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.utils.UsersUtils;

@SuppressLint({"WrongConstant", "ResourceType", "NewApi", "StaticFieldLeak"})
public class SplashActivity extends CoreSplashActivity {
    private SharedPrefsHelper sharedPrefsHelper;
    // Passed with each request and matched in onRequestPermissionsResult; any other code is
    // forwarded to the superclass.
    private static final int REQUEST_PERMISSIONS = 1;
    ImageView logo;
    Animation zoomin, zoomout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Both branches run the same steps, so a change meant for either value of is_Ads_Active
        // has to be made in both places.
        if (EHFileManager_Constant.is_Ads_Active) {
            UsersUtils.removeUserData(getApplicationContext());
            logo = findViewById(R.id.logo);
            // Given a single value, ObjectAnimator takes the view's current scaleX as the start.
            // The logo shrinks to half over 3333 ms, and with REVERSE and one repeat it grows
            // back, for 6666 ms in all.
            ObjectAnimator scaleXAnimator =
                    ObjectAnimator.ofFloat(logo, "scaleX", 0.5f);
            scaleXAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            scaleXAnimator.setRepeatCount(1);
            scaleXAnimator.setDuration(3333);

            ObjectAnimator scaleYAnimator =
                    ObjectAnimator.ofFloat(logo, "scaleY", 0.5f);
            scaleYAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            scaleYAnimator.setRepeatCount(1);
            scaleYAnimator.setDuration(3333);

            // With RESTART and one repeat, the logo makes two full turns of 3333 ms each, 6666 ms
            // in all.
            ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(logo, "rotation", 0, 360);
            rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
            rotationAnimator.setRepeatCount(1);
            rotationAnimator.setDuration(3333);

            // not do animation at the same time
            AnimatorSet animatorSet = new AnimatorSet();
            // The X and Y scales run together, and the rotation starts once scaleX has ended,
            // about 6.7 s in, so the whole set lasts about 13.3 s.
            animatorSet.play(scaleXAnimator).with(scaleYAnimator);
            animatorSet.play(scaleXAnimator).before(rotationAnimator);
            animatorSet.start();
            // Resets the BUSY preference to false on every launch.
            SecurePreferences.setPreferenceBoolean(SecurePreferences.BUSY, false, this);
        } else {
            UsersUtils.removeUserData(getApplicationContext());
            logo = findViewById(R.id.logo);
            ObjectAnimator scaleXAnimator =
                    ObjectAnimator.ofFloat(logo, "scaleX", 0.5f);
            scaleXAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            scaleXAnimator.setRepeatCount(1);
            scaleXAnimator.setDuration(3333);

            ObjectAnimator scaleYAnimator =
                    ObjectAnimator.ofFloat(logo, "scaleY", 0.5f);
            scaleYAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            scaleYAnimator.setRepeatCount(1);
            scaleYAnimator.setDuration(3333);

            ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(logo, "rotation", 0, 360);
            rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
            rotationAnimator.setRepeatCount(1);
            rotationAnimator.setDuration(3333);

            // not do animation at the same time
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(scaleXAnimator).with(scaleYAnimator);
            animatorSet.play(scaleXAnimator).before(rotationAnimator);
            animatorSet.start();
            SecurePreferences.setPreferenceBoolean(SecurePreferences.BUSY, false, this);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readphonestate = checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE);
            int camPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
            // Both permissions must be held before goForIt runs.
            if (readphonestate != PackageManager.PERMISSION_GRANTED || camPermission != PackageManager.PERMISSION_GRANTED) {
                // Both are requested even when one is already held; the system returns an already
                // held permission as granted without prompting again.
                requestPermissions(new String[]{android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA},
                        REQUEST_PERMISSIONS);
            } else {
                goForIt();
            }
        } else {
            // Below API 23 permissions are granted at install time, so there is nothing to ask
            // for.
            goForIt();
        }


    }

    private void goForIt() {
        sharedPrefsHelper = SharedPrefsHelper.getInstance();
        // Also set in onResume, so the flag is true both before the config check and after any
        // return to this screen.
        App.getInstance().isAppInited = true;
        // Moves on only when the inherited check returns true; otherwise nothing here leaves the
        // splash.
        if (checkConfigsWithSnackebarError()) {
            proceedToTheNextActivityWithDelay();
        }
    }


    @Override
    protected String getAppName() {
        // Supplies the title string that the base splash class asks for.
        return getString(R.string.splash_app_title);
    }

    @Override
    protected void proceedToTheNextActivity() {
        // finish() drops the splash from the back stack, so back from login does not return here.
        EHFile_LoginActivity.start(this);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.getInstance().isAppInited = true;
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                // The length check also rejects an empty result array, which arrives when the
                // request is interrupted. Anything short of both grants asks again, unless the
                // system would deny again without asking: then the splash closes.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    goForIt();
                } else if (grantResults.length == 2 && !shouldShowRequestPermissionRationale(android.Manifest.permission.READ_PHONE_STATE)
                        && !shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                    finish();
                } else {
                    // Requesting again from inside this callback prompts at once. The cycle ends
                    // only when both permissions are granted or both rationale checks return
                    // false.
                    requestPermissions(new String[]{android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA},
                            REQUEST_PERMISSIONS);
                }
                break;
            default:
                // Results for other request codes are passed to the superclass unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

}
