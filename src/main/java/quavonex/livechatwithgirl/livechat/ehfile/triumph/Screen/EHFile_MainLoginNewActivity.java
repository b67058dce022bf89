/*
 * Runs the login screen. The user picks a gender in a radio group, types a nickname and taps the
 * login image, which posts the device's Android ID, the nickname and the gender to the app's REST
 * API through Retrofit. A successful reply stores the returned user id, which is used to build a
 * QuickBlox user. That user is signed up (or signed in when sign-up fails with 422) and then
 * handed to CallService, whose result comes back through onActivityResult and leads to a second
 * sign-in, an update call and finally the searching screen. Meanwhile a counter climbs toward a
 * random target and three timers scroll three strips back and forth. The settings and more buttons
 * try to show an interstitial first, with googleadd_id remembering which screen to open when it
 * closes.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.Screen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.helper.StringifyArrayList;
import com.quickblox.users.model.QBUser;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import quavonex.livechatwithgirl.livechat.ehfile.Constant;
import quavonex.livechatwithgirl.livechat.ehfile.EHFileManager_Constant;
import quavonex.livechatwithgirl.livechat.ehfile.R;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.App;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.activities.EHFile_BaseActivity;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.activities.EHFile_MoreActivity;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.activities.EHFile_SearchingActivity;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.activities.EHFile_SettingsActivity;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.core.utils.KeyboardUtils;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.core.utils.SharedPrefsHelper;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.pojo.login.MainLogin;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.retrofit.ApiClient;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.retrofit.ApiInterface;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.services.CallService;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.util.EditTextOpenSans;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.util.SecurePreferences;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.utils.QBEntityCallbackImpl;

import retrofit2.Call;
import retrofit2.Response;

@SuppressLint({"WrongConstant"})
public class EHFile_MainLoginNewActivity extends EHFile_BaseActivity {
    int ad_sr;
    private String android_id;
    private ImageView btn_login;
    private ImageView btn_unpress;
    // Which screen to open once an interstitial closes: 0 means settings and 1 means more. The two
    // button handlers set it, and both ad listeners read it, so it must be assigned before an ad
    // is shown.
    private int googleadd_id;
    private HorizontalScrollView horizontalScrollView;
    private HorizontalScrollView horizontalScrollView2;
    private HorizontalScrollView horizontalScrollView3;
    // Audience Network interstitial. It is built in every case, so the isAdLoaded checks in the
    // click handlers never see null. It loads only when ads are active and is reloaded after each
    // dismissal.
    private InterstitialAd interstitialAd;
    ImageView ivLetsGO;
    ImageView ivMore;
    ImageView ivsetting;
    private RelativeLayout loader;
    // AdMob interstitial. Like the other one, it is always constructed and is refilled through
    // requestNewInterstitial after every close.
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    // Shows the climbing number produced by increment while the login requests run.
    private TextView mTextsearch;
    private RelativeLayout mainline;
    private Animation startAnimation;
    private TextView txt;
    private EditTextOpenSans user_name;
    // Holds the QuickBlox user from loginToChat until onActivityResult saves it and signs it in
    // again. It stays null until loginToChat has run.
    private QBUser userForSave;
    private EditTextOpenSans userNameEditText;
    // Gender sent with the login request: 1 for the first radio child (the default) and 0 for the
    // second.
    int gender = 1;
    int adcount = 0;
    // Created on the UI thread with the activity, so every RptUpdater it runs touches views
    // safely. onDestroy empties its queue.
    private Handler repeatUpdateHandler = new Handler();
    // While true, each RptUpdater reschedules itself. The login click sets it, and the chain then
    // runs until onDestroy clears the handler.
    private boolean mAutoIncrement = false;
    private boolean mAutoDecrement = false;
    // Direction flag shared by all three scroll timers. When any one strip reaches an edge and
    // flips it, the direction of the other two changes as well.
    private boolean scrollingLeft = false;
    private boolean scrollingright = true;
    // Current counter value. It starts at 0 and only grows, by random1 per step, until it reaches
    // or passes random.
    private int mValue;
    // Counter target, chosen per login tap in the range 3467 to 3929.
    private int random;
    // Counter step, chosen per login tap in the range 12 to 30.
    private int random1;
    // One timer per scrolling strip. They are kept here so onDestroy can cancel all three.
    private final Timer[] scrollTimers = new Timer[3];
    // Delay in milliseconds between counter steps. increment changes it depending on how far the
    // counter has got. Because the field is static, a value set on one visit carries over to the
    // next instance of this screen.
    private static long REP_DELAY = 100;
    ImageView logindemoimg;
    LinearLayout userContainer;

    // Requests a fresh AdMob interstitial. It is called once during setup and again after each
    // close, so a later tap can find an ad ready.
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    protected View getSnackbarAnchorView() {
        return null;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_login_new);
        // Hides the status bar so the layout fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Placeholder login button shown until a gender is picked. Tapping it only shows a toast;
        // the radio listener hides it and reveals the real button.
        this.btn_unpress = findViewById(R.id.btn_unpress);
        this.btn_unpress.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(EHFile_MainLoginNewActivity.this, "Please select Male Or Female First..", Toast.LENGTH_SHORT).show();
            }
        });
        this.mTextsearch = findViewById(R.id.searchtxt);
        this.mainline = findViewById(R.id.mainline);
        this.txt = findViewById(R.id.txt);
        // initUI assigns userNameEditText. The radio listener, login, updateQuickblox and every
        // failure handler depend on it, so it has to run during creation.
        initUI();
        this.userContainer = findViewById(R.id.userContainer);
        this.ivLetsGO = findViewById(R.id.btn_login);
        this.ivLetsGO.setOnClickListener(new LoginClickListener());
        this.logindemoimg = findViewById(R.id.logindemoimg);
        // The Android ID identifies this device in both the login and update requests. It is also
        // stored in SecurePreferences.
        this.android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        SecurePreferences.setPreference(SecurePreferences.ANDROID_ID, this.android_id, this);
        this.ivMore = findViewById(R.id.ivMore);
        this.ivsetting = findViewById(R.id.ivsetting);
        // Settings tap. If neither interstitial is loaded, settings open at once. Otherwise the
        // loader shows for 2 seconds, then AdMob is tried first, then Audience Network, and as a
        // last resort settings open directly. A shown ad leaves the navigation to its close
        // listener, which reads googleadd_id 0.
        this.ivsetting.setOnClickListener(v -> {
            EHFile_MainLoginNewActivity.this.googleadd_id = 0;
            // Both ad objects are created further down in onCreate, before any tap can arrive, so
            // neither is null here.
            if (!EHFile_MainLoginNewActivity.this.interstitialAd.isAdLoaded() && !EHFile_MainLoginNewActivity.this.mInterstitialAd.isLoaded()) {
                EHFile_MainLoginNewActivity.this.startActivity(new Intent(EHFile_MainLoginNewActivity.this, EHFile_SettingsActivity.class));
                EHFile_MainLoginNewActivity.this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                return;
            }
            EHFile_MainLoginNewActivity.this.loader.setVisibility(View.VISIBLE);
            // The ad state is checked again after the wait, because an ad may have finished
            // loading or been used up meanwhile.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (EHFile_MainLoginNewActivity.this.mInterstitialAd == null || !EHFile_MainLoginNewActivity.this.mInterstitialAd.isLoaded()) {
                        if (EHFile_MainLoginNewActivity.this.interstitialAd == null || !EHFile_MainLoginNewActivity.this.interstitialAd.isAdLoaded()) {
                            EHFile_MainLoginNewActivity.this.loader.setVisibility(View.GONE);
                            EHFile_MainLoginNewActivity.this.startActivity(new Intent(EHFile_MainLoginNewActivity.this, EHFile_SettingsActivity.class));
                            EHFile_MainLoginNewActivity.this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                            // The StartApp ad is shown over the opened screen only when a StartApp
                            // id is configured.
                            if (!EHFileManager_Constant.START_APP_ID.equalsIgnoreCase("")) {
                                StartAppAd.showAd(EHFile_MainLoginNewActivity.this);
                                return;
                            }
                            return;
                        }
                        // Settings are not opened here; onInterstitialDismissed does that when the
                        // user closes the ad.
                        EHFile_MainLoginNewActivity.this.interstitialAd.show();
                        EHFile_MainLoginNewActivity.this.loader.setVisibility(View.GONE);
                        return;
                    }
                    EHFile_MainLoginNewActivity.this.mInterstitialAd.show();
                    EHFile_MainLoginNewActivity.this.loader.setVisibility(View.GONE);
                }
            }, 2000);
        });
        this.ivMore.setOnClickListener(new MoreClickListener());
        // The rotate animation is stretched to five seconds and runs on the settings icon.
        Animation anti = AnimationUtils.loadAnimation(this, R.anim.rotate);
        anti.setDuration(5000);
        this.ivsetting.startAnimation(anti);
        // The position of the checked child decides the gender. Either choice reveals the name
        // field and the real login button and hides the placeholder. When the check is cleared,
        // findViewById returns nothing, indexOfChild gives -1 and the default branch changes
        // nothing.
        final RadioGroup radio = findViewById(R.id.radioGroup1);
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (radio.indexOfChild(radio.findViewById(checkedId))) {
                    case 0:
                        EHFile_MainLoginNewActivity.this.gender = 1;
                        EHFile_MainLoginNewActivity.this.userNameEditText.setVisibility(View.VISIBLE);
                        EHFile_MainLoginNewActivity.this.ivLetsGO.setVisibility(View.VISIBLE);
                        EHFile_MainLoginNewActivity.this.btn_unpress.setVisibility(View.GONE);
                        return;
                    case 1:
                        EHFile_MainLoginNewActivity.this.gender = 0;
                        EHFile_MainLoginNewActivity.this.userNameEditText.setVisibility(View.VISIBLE);
                        EHFile_MainLoginNewActivity.this.ivLetsGO.setVisibility(View.VISIBLE);
                        EHFile_MainLoginNewActivity.this.btn_unpress.setVisibility(View.GONE);
                        return;
                    default:
                        return;
                }
            }
        });
        this.horizontalScrollView = findViewById(R.id.horizontalScrollView);
        this.horizontalScrollView2 = findViewById(R.id.horizontalScrollView2);
        this.horizontalScrollView3 = findViewById(R.id.horizontalScrollView3);
        (this.scrollTimers[0] = new Timer("horizontalScrollViewTimer")).scheduleAtFixedRate(new TimerTask() {
            public void run() {
                EHFile_MainLoginNewActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (EHFile_MainLoginNewActivity.this.scrollingLeft) {
                            // At the left edge the strip is nudged right once and the shared flag
                            // flips back to rightward.
                            if (EHFile_MainLoginNewActivity.this.horizontalScrollView.getScrollX() == 0) {
                                EHFile_MainLoginNewActivity.this.horizontalScrollView.smoothScrollBy(5, 0);
                                EHFile_MainLoginNewActivity.this.scrollingLeft = false;
                            } else {
                                EHFile_MainLoginNewActivity.this.horizontalScrollView.smoothScrollBy(-5, 0);
                            }
                        } else if (EHFile_MainLoginNewActivity.this.horizontalScrollView.canScrollHorizontally(View.FOCUS_RIGHT)) {
                            EHFile_MainLoginNewActivity.this.horizontalScrollView.smoothScrollBy(5, 0);
                        } else {
                            // At the right edge the strip starts moving left and the shared flag
                            // is set.
                            EHFile_MainLoginNewActivity.this.horizontalScrollView.smoothScrollBy(-5, 0);
                            EHFile_MainLoginNewActivity.this.scrollingLeft = true;
                        }
                    }
                });
            }
        }, 2000, 60);
        (this.scrollTimers[1] = new Timer("horizontalScrollViewTimer")).scheduleAtFixedRate(new TimerTask() {
            public void run() {
                EHFile_MainLoginNewActivity.this.runOnUiThread(() -> {
                    if (EHFile_MainLoginNewActivity.this.scrollingLeft) {
                        if (EHFile_MainLoginNewActivity.this.horizontalScrollView2.getScrollX() == 0) {
                            EHFile_MainLoginNewActivity.this.horizontalScrollView2.smoothScrollBy(5, 0);
                            EHFile_MainLoginNewActivity.this.scrollingLeft = false;
                            return;
                        }
                        EHFile_MainLoginNewActivity.this.horizontalScrollView2.smoothScrollBy(-5, 0);
                    } else if (EHFile_MainLoginNewActivity.this.horizontalScrollView2.canScrollHorizontally(View.FOCUS_RIGHT)) {
                        EHFile_MainLoginNewActivity.this.horizontalScrollView2.smoothScrollBy(5, 0);
                    } else {
                        EHFile_MainLoginNewActivity.this.horizontalScrollView2.smoothScrollBy(-5, 0);
                        EHFile_MainLoginNewActivity.this.scrollingLeft = true;
                    }
                });
            }
        }, 2000, 40);
        (this.scrollTimers[2] = new Timer("horizontalScrollViewTimer")).scheduleAtFixedRate(new TimerTask() {
            public void run() {
                EHFile_MainLoginNewActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (EHFile_MainLoginNewActivity.this.scrollingLeft) {
                            if (EHFile_MainLoginNewActivity.this.horizontalScrollView3.getScrollX() == 0) {
                                EHFile_MainLoginNewActivity.this.horizontalScrollView3.smoothScrollBy(5, 0);
                                EHFile_MainLoginNewActivity.this.scrollingLeft = false;
                            } else {
                                EHFile_MainLoginNewActivity.this.horizontalScrollView3.smoothScrollBy(-5, 0);
                            }
                        } else if (EHFile_MainLoginNewActivity.this.horizontalScrollView3.canScrollHorizontally(View.FOCUS_RIGHT)) {
                            EHFile_MainLoginNewActivity.this.horizontalScrollView3.smoothScrollBy(5, 0);
                        } else {
                            EHFile_MainLoginNewActivity.this.horizontalScrollView3.smoothScrollBy(-5, 0);
                            EHFile_MainLoginNewActivity.this.scrollingLeft = true;
                        }
                    }
                });
            }
        }, 2000, 60);
        // Overlay shown during the 2 second wait before an interstitial is offered.
        this.loader = findViewById(R.id.rvloader);
        // Constructed whether or not ads are active, so the click handlers can always query it.
        // With ads off it simply never loads.
        this.interstitialAd = new InterstitialAd(this, Constant.Fb_INTRESTITIAL());
        if (EHFileManager_Constant.is_Ads_Active) {
            this.interstitialAd.loadAd();
            try {
                this.interstitialAd.setAdListener(new InterstitialAdListener() {
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    // Routes by googleadd_id: 0 opens settings and 1 opens more. Other values open
                    // nothing. The next ad then starts loading, so a later tap can show one.
                    public void onInterstitialDismissed(Ad ad) {
                        if (EHFile_MainLoginNewActivity.this.googleadd_id == 0) {
                            EHFile_MainLoginNewActivity.this.loader.setVisibility(View.GONE);
                            EHFile_MainLoginNewActivity.this.startActivity(new Intent(EHFile_MainLoginNewActivity.this, EHFile_SettingsActivity.class));
                            EHFile_MainLoginNewActivity.this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        } else if (EHFile_MainLoginNewActivity.this.googleadd_id == 1) {
                            EHFile_MainLoginNewActivity.this.loader.setVisibility(View.GONE);
                            EHFile_MainLoginNewActivity.this.startActivity(new Intent(EHFile_MainLoginNewActivity.this, EHFile_MoreActivity.class));
                            EHFile_MainLoginNewActivity.this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        } else if (EHFile_MainLoginNewActivity.this.googleadd_id != 2 && EHFile_MainLoginNewActivity.this.googleadd_id == 3) {
                        }
                        EHFile_MainLoginNewActivity.this.interstitialAd.loadAd();
                    }

                    public void onError(Ad ad, AdError adError) {
                    }

                    public void onAdLoaded(Ad ad) {
                    }

                    public void onAdClicked(Ad ad) {
                    }

                    public void onLoggingImpression(Ad ad) {
                    }
                });
            } catch (Exception e) {
            }
        }
        // Built unconditionally for the same reason as the Audience Network ad. The unit id and
        // listener are set only when ads are active.
        this.mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (EHFileManager_Constant.is_Ads_Active) {
            try {
                this.mInterstitialAd.setAdUnitId(Constant.Admob_INTRESTITIAL());
                this.mInterstitialAd.setAdListener(new AdListener() {
                    @SuppressLint({"NewApi"})
                    public void onAdClosed() {
                        if (EHFile_MainLoginNewActivity.this.googleadd_id == 0) {
                            EHFile_MainLoginNewActivity.this.loader.setVisibility(View.GONE);
                            EHFile_MainLoginNewActivity.this.startActivity(new Intent(EHFile_MainLoginNewActivity.this, EHFile_SettingsActivity.class));
                            EHFile_MainLoginNewActivity.this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        } else if (EHFile_MainLoginNewActivity.this.googleadd_id == 1) {
                            EHFile_MainLoginNewActivity.this.loader.setVisibility(View.GONE);
                            EHFile_MainLoginNewActivity.this.startActivity(new Intent(EHFile_MainLoginNewActivity.this, EHFile_MoreActivity.class));
                            EHFile_MainLoginNewActivity.this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        } else if (EHFile_MainLoginNewActivity.this.googleadd_id != 2 && EHFile_MainLoginNewActivity.this.googleadd_id == 3) {
                        }
                        EHFile_MainLoginNewActivity.this.requestNewInterstitial();
                    }

                    public void onAdLoaded() {
                    }
                });
                // Sent only after the unit id and listener are in place, so the first load already
                // has both.
                requestNewInterstitial();
            } catch (Exception e) {
            }
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    // Sets REP_DELAY from the current value, then takes one step. From 3000 to 3400 inclusive the
    // delay becomes 300 ms, so the count slows down. Above 3400 it becomes 50 ms. Below 3000 it
    // keeps its value, initially 100 ms. A step is taken only while mValue is below random, so the
    // counter stops at the first value at or past the target. With step 20 and target 3505, for
    // example, it goes 3500 then 3520 and stays there.
    public void increment() {
        if (this.mValue < 3000 || this.mValue > 3400) {
            if (this.mValue >= 3400) {
                REP_DELAY = 50;
            }
        } else {
            REP_DELAY = 300;
        }
        if (this.mValue == this.random) {
            this.mTextsearch.setText("" + this.mValue);
        } else if (this.mValue < this.random) {
            this.mValue += this.random1;
            this.mTextsearch.setText("" + this.mValue);
        } else {
            this.mTextsearch.setText("" + this.mValue);
        }
    }

    // Each run calls increment, then posts a new RptUpdater after REP_DELAY. That forms a chain on
    // repeatUpdateHandler. Because the delay is read at posting time, a change made by increment
    // takes effect on the very next step.
    class RptUpdater implements Runnable {
        RptUpdater() {
        }

        public void run() {
            if (EHFile_MainLoginNewActivity.this.mAutoIncrement) {
                EHFile_MainLoginNewActivity.this.increment();
                EHFile_MainLoginNewActivity.this.repeatUpdateHandler.postDelayed(new EHFile_MainLoginNewActivity.RptUpdater(), EHFile_MainLoginNewActivity.REP_DELAY);
            } else if (EHFile_MainLoginNewActivity.this.mAutoDecrement) {
                EHFile_MainLoginNewActivity.this.increment();
                EHFile_MainLoginNewActivity.this.repeatUpdateHandler.postDelayed(new EHFile_MainLoginNewActivity.RptUpdater(), EHFile_MainLoginNewActivity.REP_DELAY);
            }
        }
    }

    // Sends the Android ID, the QuickBlox user id and the typed nickname to the update endpoint.
    // UpdateUserCallback then decides between the searching screen and the error state.
    void updateQuickblox(int q_id) {
        Call<MainLogin> call = ApiClient.getClient().create(ApiInterface.class).update(this.android_id, q_id, this.userNameEditText.getText().toString());
        UpdateUserCallback updateUserCallback = new UpdateUserCallback();
        call.enqueue(updateUserCallback);
    }

    // Handles the final update call. A true status opens the searching screen; anything else puts
    // the login form back.
    class UpdateUserCallback implements retrofit2.Callback<MainLogin> {
        UpdateUserCallback() {
        }

        public void onResponse(Call<MainLogin> call, Response<MainLogin> response) {
            try {
                // A missing body makes this line throw, and the catch below then routes to
                // onFailure, as does a false status. In both cases the Throwable passed on is
                // null.
                if (response.body().getStatus()) {
                    EHFile_MainLoginNewActivity.this.startOpponentsActivity();
                } else {
                    onFailure(call, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(call, null);
            }
        }

        @SuppressLint({"WrongConstant"})
        public void onFailure(Call<MainLogin> call, Throwable t) {
            EHFile_MainLoginNewActivity.this.userContainer.setVisibility(View.VISIBLE);
            EHFile_MainLoginNewActivity.this.ivLetsGO.setVisibility(View.VISIBLE);
            EHFile_MainLoginNewActivity.this.logindemoimg.setVisibility(View.GONE);
            EHFile_MainLoginNewActivity.this.mTextsearch.setVisibility(View.GONE);
            EHFile_MainLoginNewActivity.this.txt.setVisibility(View.GONE);
            EHFile_MainLoginNewActivity.this.mainline.setVisibility(View.GONE);
            EHFile_MainLoginNewActivity.this.userNameEditText.setVisibility(View.VISIBLE);
            App.getInstance().showAlert(EHFile_MainLoginNewActivity.this, "Something went wrong!", "Please try again to get connected");
        }
    }

    // Opens the searching screen with false and finishes this activity, so going back does not
    // return to login.
    private void startOpponentsActivity() {
        EHFile_SearchingActivity.start(this, false);
        finish();
    }

    // Posts the Android ID, nickname and gender. On a true status it stores the returned user id
    // and the login flag, then signs up a QuickBlox user built from that id. USER_ID has to be
    // saved before createUserWithEnteredData runs, because that method reads it back from
    // SecurePreferences.
    void login() {
        Call<MainLogin> call = ApiClient.getClient().create(ApiInterface.class).login(this.android_id, this.userNameEditText.getText().toString(), this.gender);
        call.enqueue(new retrofit2.Callback<MainLogin>() {
            public void onResponse(Call<MainLogin> call, Response<MainLogin> response) {
                try {
                    if (response.body().getStatus()) {
                        SecurePreferences.setPreferenceInt(SecurePreferences.USER_ID, response.body().getOutput().getUserId(), EHFile_MainLoginNewActivity.this);
                        SecurePreferences.setPreferenceBoolean(SecurePreferences.IS_LOGIN, true, EHFile_MainLoginNewActivity.this);
                        EHFile_MainLoginNewActivity.this.startSignUpNewUser(EHFile_MainLoginNewActivity.this.createUserWithEnteredData());
                        return;
                    }
                    // A reply with a false status gets the same input-mode reset and alert as a
                    // network failure.
                    EHFile_MainLoginNewActivity.this.userContainer.setVisibility(View.VISIBLE);
                    EHFile_MainLoginNewActivity.this.ivLetsGO.setVisibility(View.VISIBLE);
                    EHFile_MainLoginNewActivity.this.logindemoimg.setVisibility(View.GONE);
                    EHFile_MainLoginNewActivity.this.mTextsearch.setVisibility(View.GONE);
                    EHFile_MainLoginNewActivity.this.txt.setVisibility(View.GONE);
                    EHFile_MainLoginNewActivity.this.mainline.setVisibility(View.GONE);
                    EHFile_MainLoginNewActivity.this.userNameEditText.setVisibility(View.VISIBLE);
                    App.getInstance().showAlert(EHFile_MainLoginNewActivity.this, "Something went wrong!", "Please try again to get connected");
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(call, null);
                }
            }

            public void onFailure(Call<MainLogin> call, Throwable t) {
                EHFile_MainLoginNewActivity.this.userContainer.setVisibility(View.VISIBLE);
                EHFile_MainLoginNewActivity.this.ivLetsGO.setVisibility(View.VISIBLE);
                EHFile_MainLoginNewActivity.this.logindemoimg.setVisibility(View.GONE);
                EHFile_MainLoginNewActivity.this.mTextsearch.setVisibility(View.GONE);
                EHFile_MainLoginNewActivity.this.txt.setVisibility(View.GONE);
                EHFile_MainLoginNewActivity.this.mainline.setVisibility(View.GONE);
                EHFile_MainLoginNewActivity.this.userNameEditText.setVisibility(View.VISIBLE);
                App.getInstance().showAlert(EHFile_MainLoginNewActivity.this, "Something went wrong!", "Please try again to get connected");
            }
        });
    }

    // Builds the QuickBlox user from the stored server user id (0 if none was stored), not from
    // the typed nickname.
    private QBUser createUserWithEnteredData() {
        return createQBUserWithCurrentData(String.valueOf(SecurePreferences.getPreferenceInt(SecurePreferences.USER_ID, 0, this)));
    }

    // Returns null only for an empty name. String.valueOf of an int is never empty, so calls from
    // createUserWithEnteredData always get a user. For id 57: login and full name "UserName57",
    // password "UserPass57", and the single tag "DemoChat", which saveUserData later stores as the
    // room name.
    private QBUser createQBUserWithCurrentData(String userName) {
        QBUser qbUser = null;
        if (!TextUtils.isEmpty(userName)) {
            StringifyArrayList<String> userTags = new StringifyArrayList<>();
            userTags.add("DemoChat");
            qbUser = new QBUser();
            qbUser.setFullName("UserName" + userName);
            qbUser.setLogin("UserName" + userName);
            qbUser.setPassword("UserPass" + userName);
            qbUser.setTags(userTags);
        }
        return qbUser;
    }

    // A successful sign-up goes straight to loginToChat. HTTP 422 (Unprocessable Entity) falls
    // back to signing in with the same credentials, with deletePrevious true, which also ends in
    // loginToChat. Any other error resets the form.
    private void startSignUpNewUser(final QBUser newUser) {
        this.requestExecutor.signUpNewUser(newUser, new QBEntityCallback<QBUser>() {
            public void onSuccess(QBUser result, Bundle params) {
                EHFile_MainLoginNewActivity.this.loginToChat(result);
            }

            @SuppressLint({"WrongConstant"})
            public void onError(QBResponseException responseException) {
                if (responseException.getHttpStatusCode() == 422) {
                    EHFile_MainLoginNewActivity.this.signInCreatedUser(newUser, true);
                    return;
                }
                EHFile_MainLoginNewActivity.this.userContainer.setVisibility(View.VISIBLE);
                EHFile_MainLoginNewActivity.this.ivLetsGO.setVisibility(View.VISIBLE);
                EHFile_MainLoginNewActivity.this.logindemoimg.setVisibility(View.GONE);
                EHFile_MainLoginNewActivity.this.mTextsearch.setVisibility(View.GONE);
                EHFile_MainLoginNewActivity.this.txt.setVisibility(View.GONE);
                EHFile_MainLoginNewActivity.this.mainline.setVisibility(View.GONE);
                EHFile_MainLoginNewActivity.this.userNameEditText.setVisibility(View.VISIBLE);
                App.getInstance().showAlert(EHFile_MainLoginNewActivity.this, "Something went wrong!", "Please try again to get connected");
            }
        });
    }

    // deletePrevious picks the next step. True, from the sign-up fallback, continues to
    // loginToChat. False, from onActivityResult after CallService reported success, sends the
    // QuickBlox id to updateQuickblox when the network is up, and otherwise only shows an alert.
    private void signInCreatedUser(QBUser user, final boolean deletePrevious) {
        this.requestExecutor.signInUser(user, new QBEntityCallbackImpl<QBUser>() {
            public void onSuccess(QBUser result, Bundle params) {
                if (deletePrevious) {
                    EHFile_MainLoginNewActivity.this.loginToChat(result);
                } else if (App.getInstance().isNetworkAvailable()) {
                    EHFile_MainLoginNewActivity.this.updateQuickblox(result.getId());
                } else {
                    App.getInstance().showAlert(EHFile_MainLoginNewActivity.this, "Internet Requires!", "Internet requires to get connected..");
                }
            }

            @SuppressLint({"WrongConstant"})
            public void onError(QBResponseException responseException) {
                EHFile_MainLoginNewActivity.this.userContainer.setVisibility(View.VISIBLE);
                EHFile_MainLoginNewActivity.this.ivLetsGO.setVisibility(View.VISIBLE);
                EHFile_MainLoginNewActivity.this.logindemoimg.setVisibility(View.GONE);
                EHFile_MainLoginNewActivity.this.mTextsearch.setVisibility(View.GONE);
                EHFile_MainLoginNewActivity.this.txt.setVisibility(View.GONE);
                EHFile_MainLoginNewActivity.this.mainline.setVisibility(View.GONE);
                EHFile_MainLoginNewActivity.this.userNameEditText.setVisibility(View.VISIBLE);
                App.getInstance().showAlert(EHFile_MainLoginNewActivity.this, "Something went wrong!", "Please try again to get connected");
            }
        });
    }

    @SuppressLint({"WrongConstant"})
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == CallService.LOGIN_RESULT_CODE) {
            boolean requestSuccess = data.getBooleanExtra("login_result", false);
            String errorMessage = data.getStringExtra("login_error_message");
            if (requestSuccess) {
                saveUserData(this.userForSave);
                signInCreatedUser(this.userForSave, false);
                return;
            }
            this.userContainer.setVisibility(View.VISIBLE);
            this.ivLetsGO.setVisibility(View.VISIBLE);
            this.logindemoimg.setVisibility(View.GONE);
            this.mTextsearch.setVisibility(View.GONE);
            this.txt.setVisibility(View.GONE);
            this.mainline.setVisibility(View.GONE);
            this.userNameEditText.setVisibility(View.VISIBLE);
            App.getInstance().showAlert(this, "Something went wrong!", "Please try again to get connected");
        }
    }

    // Stores the user's first tag as current_room_name and then the user itself. The user must
    // carry at least one tag, or get(0) throws; users built in createQBUserWithCurrentData always
    // carry "DemoChat".
    private void saveUserData(QBUser qbUser) {
        SharedPrefsHelper sharedPrefsHelper = SharedPrefsHelper.getInstance();
        sharedPrefsHelper.save("current_room_name", qbUser.getTags().get(0));
        sharedPrefsHelper.saveQbUser(qbUser);
    }

    // Rebuilds the password from the stored USER_ID so it matches the one used at sign-up, e.g.
    // "UserPass57". The user is kept in userForSave for onActivityResult and then passed to
    // CallService.
    private void loginToChat(QBUser qbUser) {
        qbUser.setPassword("UserPass" + SecurePreferences.getPreferenceInt(SecurePreferences.USER_ID, 0, this));
        this.userForSave = qbUser;
        startLoginService(qbUser);
    }

    // Hides the soft keyboard opened for the name field.
    private void hideKeyboard() {
        KeyboardUtils.hideKeyboard(this.userNameEditText);
    }

    // The pending result carries LOGIN_RESULT_CODE back to this activity, so CallService's answer
    // arrives in onActivityResult.
    private void startLoginService(QBUser qbUser) {
        CallService.start(this, qbUser, createPendingResult(CallService.LOGIN_RESULT_CODE, new Intent(this, CallService.class), 0));
    }

    // Finds the name field, starts its blinking animation and attaches a watcher that clears its
    // error marker.
    private void initUI() {
        this.userNameEditText = findViewById(R.id.user_name);
        this.startAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinking);
        this.userNameEditText.startAnimation(this.startAnimation);
        this.userNameEditText.addTextChangedListener(new LoginEditTextWatcher(this.userNameEditText));
    }

    private class LoginEditTextWatcher implements TextWatcher {
        private EditText editText;

        private LoginEditTextWatcher(EditText editText) {
            this.editText = editText;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Removes any error shown on the field as soon as its text changes.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.editText.setError(null);
        }

        public void afterTextChanged(Editable editable) {
        }
    }

    protected void onResume() {
        super.onResume();
        // Sets the App singleton's isAppInited flag on every resume of this screen.
        App.getInstance().isAppInited = true;
    }

    protected void onPause() {
        super.onPause();
    }

    // Cancelling the timers stops their threads, so no more scroll ticks are posted to this
    // activity's views. Clearing the handler ends the RptUpdater chain.
    public void onDestroy() {
        super.onDestroy();
        for (Timer timer : this.scrollTimers) {
            timer.cancel();
        }
        this.repeatUpdateHandler.removeCallbacksAndMessages(null);
    }

    // An empty nickname or a missing network shows an alert and stops. Only whitespace still
    // passes the check. Otherwise the form switches to progress mode, the keyboard closes and
    // login starts. Both early returns sit before the 20 ms post, so the counter starts only when
    // a login request was really sent.
    class LoginClickListener implements View.OnClickListener {
        @SuppressLint({"WrongConstant"})
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void onClick(View v) {
            EHFile_MainLoginNewActivity.this.ad_sr = 0;
            if (EHFile_MainLoginNewActivity.this.userNameEditText.getText().toString().equals("")) {
                App.getInstance().showAlert(EHFile_MainLoginNewActivity.this, "Username Requires", "Please enter username or nickname to meet the strangers.");
                return;
            } else if (App.getInstance().isNetworkAvailable()) {
                EHFile_MainLoginNewActivity.this.userContainer.setVisibility(View.GONE);
                EHFile_MainLoginNewActivity.this.mTextsearch.setVisibility(View.VISIBLE);
                EHFile_MainLoginNewActivity.this.mainline.setVisibility(View.VISIBLE);
                EHFile_MainLoginNewActivity.this.txt.setVisibility(View.VISIBLE);
                EHFile_MainLoginNewActivity.this.ivLetsGO.setVisibility(View.GONE);
                EHFile_MainLoginNewActivity.this.logindemoimg.setVisibility(View.VISIBLE);
                EHFile_MainLoginNewActivity.this.userNameEditText.setVisibility(View.GONE);
                EHFile_MainLoginNewActivity.this.hideKeyboard();
                EHFile_MainLoginNewActivity.this.login();
            } else {
                App.getInstance().showAlert(EHFile_MainLoginNewActivity.this, "Internet Requires!", "Internet requires to get connected..");
                return;
            }
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // nextInt(463) + 3467 gives a target from 3467 to 3929. nextInt(19) + 12 gives
                    // a step from 12 to 30. With step 20 and target 3600, the counter lands
                    // exactly on 3600 after 180 steps.
                    EHFile_MainLoginNewActivity.this.random = new Random().nextInt(463) + 3467;
                    EHFile_MainLoginNewActivity.this.random1 = new Random().nextInt(19) + 12;
                    EHFile_MainLoginNewActivity.this.mAutoIncrement = true;
                    EHFile_MainLoginNewActivity.this.repeatUpdateHandler.post(new EHFile_MainLoginNewActivity.RptUpdater());
                }
            }, 20);
        }
    }

    // More tap. Sets googleadd_id to 1 and follows the same flow as the settings button. After the
    // wait, though, it tries the Audience Network ad before AdMob, the reverse of the settings
    // order.
    class MoreClickListener implements View.OnClickListener {
        MoreClickListener() {
        }

        public void onClick(View v) {
            EHFile_MainLoginNewActivity.this.googleadd_id = 1;
            if (!EHFile_MainLoginNewActivity.this.interstitialAd.isAdLoaded() && !EHFile_MainLoginNewActivity.this.mInterstitialAd.isLoaded()) {
                EHFile_MainLoginNewActivity.this.startActivity(new Intent(EHFile_MainLoginNewActivity.this, EHFile_MoreActivity.class));
                EHFile_MainLoginNewActivity.this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                return;
            }
            EHFile_MainLoginNewActivity.this.loader.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (EHFile_MainLoginNewActivity.this.interstitialAd == null || !EHFile_MainLoginNewActivity.this.interstitialAd.isAdLoaded()) {
                        if (EHFile_MainLoginNewActivity.this.mInterstitialAd == null || !EHFile_MainLoginNewActivity.this.mInterstitialAd.isLoaded()) {
                            EHFile_MainLoginNewActivity.this.loader.setVisibility(View.GONE);
                            EHFile_MainLoginNewActivity.this.startActivity(new Intent(EHFile_MainLoginNewActivity.this, EHFile_MoreActivity.class));
                            EHFile_MainLoginNewActivity.this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                            if (!EHFileManager_Constant.START_APP_ID.equalsIgnoreCase("")) {
                                StartAppAd.showAd(EHFile_MainLoginNewActivity.this);
                                return;
                            }
                            return;
                        }
                        EHFile_MainLoginNewActivity.this.mInterstitialAd.show();
                        EHFile_MainLoginNewActivity.this.loader.setVisibility(View.GONE);
                        return;
                    }
                    EHFile_MainLoginNewActivity.this.interstitialAd.show();
                    EHFile_MainLoginNewActivity.this.loader.setVisibility(View.GONE);
                }
            }, 2000);
        }
    }
}
