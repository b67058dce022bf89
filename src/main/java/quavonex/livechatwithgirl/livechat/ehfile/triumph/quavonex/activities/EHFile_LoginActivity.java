/*
 * Runs the sign-in screen: the user enters a nickname, picks a gender and taps a button, and an
 * interstitial ad may be shown first. A Retrofit login call sends the device's ANDROID_ID and
 * returns a numeric user id, which is stored in SecurePreferences. A QBUser whose login and
 * password are built from that id is signed up, or signed in if it already exists, then handed to
 * CallService. The service reports back through onActivityResult, which triggers a second sign-in
 * and an update call linking the chat user id to the device before the searching screen opens.
 * Every failure along this asynchronous chain restores the input views and shows an alert.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.activities;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.helper.StringifyArrayList;
import com.quickblox.core.helper.Utils;
import com.quickblox.users.model.QBUser;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.wang.avi.AVLoadingIndicatorView;

import quavonex.livechatwithgirl.livechat.ehfile.Constant;
import quavonex.livechatwithgirl.livechat.ehfile.EHFileManager_Constant;
import quavonex.livechatwithgirl.livechat.ehfile.Main2Activity_Mimicly;
import quavonex.livechatwithgirl.livechat.ehfile.R;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.App;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.core.utils.KeyboardUtils;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.core.utils.SharedPrefsHelper;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.pojo.login.MainLogin;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.pojo.login.video.MainBoatVideos;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.retrofit.ApiClient;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.retrofit.ApiInterface;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.services.CallService;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.util.SecurePreferences;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.utils.QBEntityCallbackImpl;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Activity holding the login views and the state shared by its asynchronous callbacks: userForSave
 * carries the chat user from the service call to its result, and android_id and gender feed the
 * server requests.
 */
@SuppressLint({"WrongConstant", "ResourceType", "NewApi", "StaticFieldLeak"})
public class EHFile_LoginActivity extends EHFile_BaseActivity {
    private EditText userNameEditText;
    RelativeLayout userContainer;
    ImageView ivMore, ivMore1, login_icon;
    ImageView ivLetsGO, logindemoimg, user_icon;
    AVLoadingIndicatorView stylishProgress;
    // Chat user handed to CallService in loginToChat; onActivityResult reads it back, so it must
    // be set before the service reports.
    private QBUser userForSave;
    private String TAG = EHFile_LoginActivity.class.getSimpleName();
    private TextView mTextsearch;
    // Gender sent with the login call. The radio group sets 1 for its first option and 0 for its
    // second, and the initial 1 matches the first option, so an untouched group sends 1.
    int gender = 1;
    // Device ANDROID_ID read in onCreate; it identifies the device in both the login and the
    // update request.
    private String android_id;
    // Full-screen loader shown during the two-second wait before an ad is shown.
    private RelativeLayout loader;
    LinearLayout root_view_login_activity;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAd;
    // Selectors read when an interstitial closes; only 0 continues the login. fbadd_id is set to 0
    // on every tap, and googleadd_id is never assigned in this class, so it keeps its default 0.
    private int fbadd_id, googleadd_id;
    int ad_sr;
    int adcount = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected View getSnackbarAnchorView() {
        // Returns null, so no anchor view is supplied to the base class.
        return null;
    }

    // Launches Main2Activity_Mimicly, not this activity, from any context.
    public static void start(Context context) {
        Intent intent = new Intent(context, Main2Activity_Mimicly.class);
        context.startActivity(intent);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is added before setContentView so the layout is inflated into the
        // full-screen window.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.login_demo);
        loader = findViewById(R.id.rvloader);
        // Both interstitials are created even when ads are off, because the tap handler calls
        // isAdLoaded and isLoaded on them unconditionally. With ads off they never load, so a tap
        // goes straight to login.
        interstitialAd = new InterstitialAd(this, Constant.Fb_INTRESTITIAL());
        if (EHFileManager_Constant.is_Ads_Active) {
            interstitialAd.loadAd();
            try {
                // The listener is attached after loadAd is issued; the ad can only be shown from a
                // tap, which comes later, so the close callback is in place when it matters.
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Closing the ad is where a delayed login resumes. The same nickname and
                        // network checks as the tap handler run here, then the screen switches to
                        // its searching state and login starts.
                        if (fbadd_id == 0) {
                            loader.setVisibility(View.GONE);
                            ad_sr = 0;
                            // An empty nickname stops the flow with an alert. Whitespace-only text
                            // passes, because the text is compared with "" without trimming.
                            if (userNameEditText.getText().toString().equals("")) {
                                App.getInstance().showAlert(EHFile_LoginActivity.this, "Username Requires", "Please enter username or nickname to meet the strangers.");
                            } else if (App.getInstance().isNetworkAvailable()) {
                                // Hides the input views and shows the progress views. Every
                                // failure callback later reverses exactly these eight visibility
                                // changes.
                                userContainer.setVisibility(View.GONE);
                                stylishProgress.setVisibility(View.VISIBLE);
                                mTextsearch.setVisibility(View.VISIBLE);
                                ivLetsGO.setVisibility(View.GONE);
                                logindemoimg.setVisibility(View.VISIBLE);
                                login_icon.setVisibility(View.GONE);
                                userNameEditText.setVisibility(View.GONE);
                                user_icon.setVisibility(View.GONE);
                                ivMore1.setVisibility(View.VISIBLE);
                                hideKeyboard();
                                login();
                            } else {
                                App.getInstance().showAlert(EHFile_LoginActivity.this, "Internet Requires!", "Internet requires to get connected..");
                            }
                        } else if (fbadd_id == 1) {

                        } else if (fbadd_id == 2) {

                        } else if (fbadd_id == 3) {

                        }
                        // Loads the next ad right away so a later tap, for example after a failed
                        // login, can show one again.
                        interstitialAd.loadAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {


                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

            } catch (Exception e) {

            }
        }
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (EHFileManager_Constant.is_Ads_Active) {
            try {
                // The ad unit id must be set before the first loadAd, which is why
                // requestNewInterstitial is called only after it inside this block.
                mInterstitialAd.setAdUnitId(Constant.Admob_INTRESTITIAL());
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onAdClosed() {
                        // Mirrors the other close callback: with googleadd_id still 0, closing the
                        // ad runs the nickname check, the network check and login.
                        if (googleadd_id == 0) {
                            loader.setVisibility(View.GONE);
                            ad_sr = 0;
                            if (userNameEditText.getText().toString().equals("")) {
                                App.getInstance().showAlert(EHFile_LoginActivity.this, "Username Requires", "Please enter username or nickname to meet the strangers.");
                            } else if (App.getInstance().isNetworkAvailable()) {
                                userContainer.setVisibility(View.GONE);
                                stylishProgress.setVisibility(View.VISIBLE);
                                mTextsearch.setVisibility(View.VISIBLE);
                                ivLetsGO.setVisibility(View.GONE);
                                logindemoimg.setVisibility(View.VISIBLE);
                                login_icon.setVisibility(View.GONE);
                                userNameEditText.setVisibility(View.GONE);
                                user_icon.setVisibility(View.GONE);
                                ivMore1.setVisibility(View.VISIBLE);
                                hideKeyboard();
                                login();
                            } else {
                                App.getInstance().showAlert(EHFile_LoginActivity.this, "Internet Requires!", "Internet requires to get connected..");
                            }
                        } else if (googleadd_id == 1) {

                        } else if (googleadd_id == 2) {

                        } else if (googleadd_id == 3) {

                        }


                        // Reloading after each close keeps a fresh ad ready for the next tap.
                        requestNewInterstitial();
                    }

                    @Override
                    public void onAdLoaded() {

                    }
                });
                // The first request is made only after the listener is attached, so onAdClosed is
                // in place for the first ad shown.
                requestNewInterstitial();
            } catch (Exception e) {

            }
        }

        // Read once per onCreate and persisted under SecurePreferences.ANDROID_ID before the views
        // are looked up.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        SecurePreferences.setPreference(SecurePreferences.ANDROID_ID, android_id, EHFile_LoginActivity.this);
        stylishProgress = findViewById(R.id.stylishProgress);
        mTextsearch = findViewById(R.id.searchtxt);
        userContainer = findViewById(R.id.userContainer);
        ivMore = findViewById(R.id.ivMore);
        ivMore1 = findViewById(R.id.ivMore1);
        login_icon = findViewById(R.id.login_icon);
        ivLetsGO = findViewById(R.id.ivLetsGO);
        logindemoimg = findViewById(R.id.logindemoimg);
        // Both "more" buttons share one listener, which opens EHFile_MoreActivity with a slide
        // animation.
        ivLetsGO.setOnClickListener(new LetsGoClickListener());
        ivMore.setOnClickListener(new MoreClickListener());
        ivMore1.setOnClickListener(new MoreClickListener());
        RadioGroup radio = findViewById(R.id.radioGroup1);
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Maps by child position rather than view id. checkedId is turned into its index
                // in the group, so index 0 gives 1 and index 1 gives 0; any other index leaves
                // gender unchanged.
                switch (radio.indexOfChild(radio.findViewById(checkedId))) {
                    case 0:
                        gender = 1;
                        break;
                    case 1:
                        gender = 0;
                        break;
                    default:
                        break;
                }
            }
        });
        // Binds the name field and user icon last. The listeners above use userNameEditText only
        // when they fire after a tap, so they never see it unbound.
        initUI();

    }

    // Builds a new AdRequest with a test-device entry and loads it into the Google interstitial;
    // it is called at start-up and after each close.
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


    // Handles the main button. If neither interstitial is loaded, it checks the nickname and
    // network and starts login at once. Otherwise it shows the loader and, after 2000 ms, shows
    // the first loaded ad, preferring the com.facebook.ads one, and leaves the login to that ad's
    // close callback.
    class LetsGoClickListener implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onClick(View v) {
            // Marks this as a login request so the close callbacks take their login branch.
            fbadd_id = 0;
            if (!interstitialAd.isAdLoaded() && !mInterstitialAd.isLoaded()) {
                ad_sr = 0;
                if (userNameEditText.getText().toString().equals("")) {
                    App.getInstance().showAlert(EHFile_LoginActivity.this, "Username Requires", "Please enter username or nickname to meet the strangers.");
                } else if (App.getInstance().isNetworkAvailable()) {
                    userContainer.setVisibility(View.GONE);
                    stylishProgress.setVisibility(View.VISIBLE);
                    mTextsearch.setVisibility(View.VISIBLE);
                    ivLetsGO.setVisibility(View.GONE);
                    logindemoimg.setVisibility(View.VISIBLE);
                    login_icon.setVisibility(View.GONE);
                    userNameEditText.setVisibility(View.GONE);
                    user_icon.setVisibility(View.GONE);
                    ivMore1.setVisibility(View.VISIBLE);
                    hideKeyboard();
                    login();
                } else {
                    App.getInstance().showAlert(EHFile_LoginActivity.this, "Internet Requires!", "Internet requires to get connected..");
                }
            } else {
                // The loader covers the screen during the delay so the button cannot be used again
                // before the ad appears.
                loader.setVisibility(View.VISIBLE);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Loaded state is checked again after the delay. If neither ad is still
                        // ready, the else branch runs the login itself, so the tap is never lost.
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            // The loader is hidden right after show; the login then waits for
                            // onInterstitialDismissed.
                            interstitialAd.show();
                            loader.setVisibility(View.GONE);
                        } else if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            loader.setVisibility(View.GONE);
                        } else {
                            loader.setVisibility(View.GONE);
                            ad_sr = 0;
                            if (userNameEditText.getText().toString().equals("")) {
                                App.getInstance().showAlert(EHFile_LoginActivity.this, "Username Requires", "Please enter username or nickname to meet the strangers.");
                            } else if (App.getInstance().isNetworkAvailable()) {
                                userContainer.setVisibility(View.GONE);
                                stylishProgress.setVisibility(View.VISIBLE);
                                mTextsearch.setVisibility(View.VISIBLE);
                                ivLetsGO.setVisibility(View.GONE);
                                logindemoimg.setVisibility(View.VISIBLE);
                                login_icon.setVisibility(View.GONE);
                                userNameEditText.setVisibility(View.GONE);
                                user_icon.setVisibility(View.GONE);
                                ivMore1.setVisibility(View.VISIBLE);
                                hideKeyboard();
                                login();
                            } else {
                                App.getInstance().showAlert(EHFile_LoginActivity.this, "Internet Requires!", "Internet requires to get connected..");
                            }
                            // In this fallback a StartAppAd is shown only when START_APP_ID is
                            // non-empty, and only after login has already been started.
                            if (!EHFileManager_Constant.START_APP_ID.equalsIgnoreCase("")) {

                                StartAppAd.showAd(EHFile_LoginActivity.this);
                            }
                        }
                    }
                }, 2000);
            }

        }
    }

    class MoreClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The pending-transition override must follow startActivity to apply to that launch.
            startActivity(new Intent(EHFile_LoginActivity.this, EHFile_MoreActivity.class));
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        }
    }

    // Fetches bot videos using the client from ApiClient.getClientG() behind a non-cancellable
    // progress dialog. Only a status of 1 stores the list in App's mainBoatVideoses; both outcomes
    // dismiss the dialog.
    void initVideos() {
        ApiInterface apiService = ApiClient.getClientG().create(ApiInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Init..");
        progressDialog.show();
        progressDialog.setCancelable(false);
        apiService.getBotVideo().enqueue(new retrofit2.Callback<MainBoatVideos>() {
            @Override
            public void onResponse(Call<MainBoatVideos> call, Response<MainBoatVideos> response) {
                progressDialog.dismiss();
                if (response.body().getStatus() == 1) {
                    App.getInstance().mainBoatVideoses = response.body().getData();
                }
            }

            @Override
            public void onFailure(Call<MainBoatVideos> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    private void initUI() {
        userNameEditText = findViewById(R.id.user_name);
        user_icon = findViewById(R.id.user_icon);
        // Clears any error on the name field as soon as its text changes.
        userNameEditText.addTextChangedListener(new LoginEditTextWatcher(userNameEditText));

    }

    private void hideKeyboard() {
        // Closes the soft keyboard tied to the name field once the search state is shown.
        KeyboardUtils.hideKeyboard(userNameEditText);
    }

    // Creates the chat account. On success it goes to loginToChat with the created user. On the
    // handled 422 it signs in with the same credentials, passing true, which also leads back to
    // loginToChat. Any other error restores the input views.
    private void startSignUpNewUser(final QBUser newUser) {
        requestExecutor.signUpNewUser(newUser,
                new QBEntityCallback<QBUser>() {
                    @Override
                    public void onSuccess(QBUser result, Bundle params) {
                        loginToChat(result);
                    }

                    @SuppressLint("WrongConstant")
                    @Override
                    public void onError(QBResponseException e) {
                        // 422: the user already exists, so sign in instead
                        if (e.getHttpStatusCode() == 422) {
                            signInCreatedUser(newUser, true);
                        } else {
                            // Restores the input state so the user can tap again.
                            userContainer.setVisibility(View.VISIBLE);
                            stylishProgress.setVisibility(View.GONE);
                            ivLetsGO.setVisibility(View.VISIBLE);
                            logindemoimg.setVisibility(View.GONE);
                            login_icon.setVisibility(View.VISIBLE);
                            userNameEditText.setVisibility(View.VISIBLE);
                            user_icon.setVisibility(View.VISIBLE);
                            ivMore1.setVisibility(View.GONE);
                            App.getInstance().showAlert(EHFile_LoginActivity.this, "Something went wrong!", "Please try again to get connected");
                        }
                    }
                });
    }

    // Resets the password on the user being handed on from the stored USER_ID, using the
    // "UserPass" prefix from createQBUserWithCurrentData; for USER_ID 57 that gives UserPass57. It
    // then keeps the user in userForSave and starts the login service.
    private void loginToChat(final QBUser qbUser) {
        // Logs the stored USER_ID, which reads as 0 when none has been saved.
        Log.v("Userid:=====", String.valueOf(SecurePreferences.getPreferenceInt(SecurePreferences.USER_ID, 0, EHFile_LoginActivity.this)));
        qbUser.setPassword("UserPass" + SecurePreferences.getPreferenceInt(SecurePreferences.USER_ID, 0, EHFile_LoginActivity.this));
        userForSave = qbUser;
        startLoginService(qbUser);
    }

    // Opens the searching screen and finishes this activity, so pressing back does not return to
    // the login screen.
    private void startOpponentsActivity() {
        EHFile_SearchingActivity.start(this, false);
        finish();
    }

    // Stores the user's first tag as current_room_name and the user itself through
    // SharedPrefsHelper. The user must carry at least one tag, or get(0) throws.
    private void saveUserData(QBUser qbUser) {
        SharedPrefsHelper sharedPrefsHelper = SharedPrefsHelper.getInstance();
        sharedPrefsHelper.save("current_room_name", qbUser.getTags().get(0));
        sharedPrefsHelper.saveQbUser(qbUser);
    }

    // Builds the chat user from the USER_ID that LoginCallback saved; a missing id reads as 0 and
    // gives UserName0.
    private QBUser createUserWithEnteredData() {
        return createQBUserWithCurrentData(String.valueOf(SecurePreferences.getPreferenceInt(SecurePreferences.USER_ID, 0, EHFile_LoginActivity.this)));
    }


    // Returns null only for an empty name. Otherwise login and full name are "UserName" plus the
    // id, the password is "UserPass" plus the id, and the single tag is DemoChat. For "57" that is
    // login UserName57 and password UserPass57.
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

    // Receives the CallService outcome through the PendingIntent built in startLoginService, and
    // acts only when resultCode equals CallService.LOGIN_RESULT_CODE. The login_result extra,
    // defaulting to false, chooses between continuing and restoring the screen.
    @SuppressLint("WrongConstant")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == CallService.LOGIN_RESULT_CODE) {
            boolean isLoginSuccess = data.getBooleanExtra("login_result", false);
            data.getStringExtra("login_error_message");

            if (isLoginSuccess) {
                // On success the user is saved first, then signed in again with false, which leads
                // to the server update rather than another service login.
                saveUserData(userForSave);
                signInCreatedUser(userForSave, false);
            } else {
                userContainer.setVisibility(View.VISIBLE);
                stylishProgress.setVisibility(View.GONE);
                ivLetsGO.setVisibility(View.VISIBLE);
                logindemoimg.setVisibility(View.GONE);
                login_icon.setVisibility(View.VISIBLE);
                userNameEditText.setVisibility(View.VISIBLE);
                user_icon.setVisibility(View.VISIBLE);
                ivMore1.setVisibility(View.GONE);
                App.getInstance().showAlert(EHFile_LoginActivity.this, "Something went wrong!", "Please try again to get connected");
            }
        }
    }

    // Signs in the given user. The flag only chooses the follow-up: true, used after a 422 on
    // sign-up, continues to loginToChat and the login service; false, used after the service
    // succeeded, sends the chat id to the server through updateQuickblox if the network is up.
    private void signInCreatedUser(final QBUser user, final boolean deleteCurrentUser) {
        requestExecutor.signInUser(user, new QBEntityCallbackImpl<QBUser>() {
            @Override
            public void onSuccess(QBUser result, Bundle params) {
                if (deleteCurrentUser) {
                    loginToChat(result);
                } else {
                    if (App.getInstance().isNetworkAvailable()) {
                        // Passes the chat user id from the sign-in result, not from userForSave.
                        updateQuickblox(result.getId());
                    } else {
                        App.getInstance().showAlert(EHFile_LoginActivity.this, "Internet Requires!", "Internet requires to get connected..");
                    }
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onError(QBResponseException responseException) {
                // Any sign-in error, on either path, resets the screen to its input state.
                userContainer.setVisibility(View.VISIBLE);
                stylishProgress.setVisibility(View.GONE);
                ivLetsGO.setVisibility(View.VISIBLE);
                logindemoimg.setVisibility(View.GONE);
                login_icon.setVisibility(View.VISIBLE);
                userNameEditText.setVisibility(View.VISIBLE);
                user_icon.setVisibility(View.VISIBLE);
                ivMore1.setVisibility(View.GONE);
                App.getInstance().showAlert(EHFile_LoginActivity.this, "Something went wrong!", "Please try again to get connected");
            }
        });
    }

    // Creates a result PendingIntent for this activity with request code LOGIN_RESULT_CODE and
    // passes it to CallService; this is how the outcome reaches onActivityResult.
    private void startLoginService(QBUser qbUser) {
        Intent tempIntent = new Intent(this, CallService.class);
        PendingIntent pendingIntent = createPendingResult(CallService.LOGIN_RESULT_CODE, tempIntent, 0);
        CallService.start(this, qbUser, pendingIntent);
    }


    private String getCurrentDeviceId() {
        return Utils.generateDeviceId(this);
    }

    // Keeps the watched field only to clear its error; the before and after hooks do nothing.
    private class LoginEditTextWatcher implements TextWatcher {
        private EditText editText;

        private LoginEditTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            editText.setError(null);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    // Starts the server login with ANDROID_ID, the untrimmed nickname and gender; the result
    // arrives on LoginCallback. It runs only after the nickname and network checks pass.
    void login() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<MainLogin> call = apiService.login(android_id, userNameEditText.getText().toString(), gender);
        call.enqueue(new LoginCallback());
    }

    // A true status stores the returned userId as USER_ID, sets IS_LOGIN and creates the chat user
    // from that id. A false status restores the screen. Any exception while reading the body, such
    // as a null body, is routed to onFailure, so the screen still resets.
    class LoginCallback implements retrofit2.Callback<MainLogin> {

        @SuppressLint("WrongConstant")
        @Override
        public void onResponse(Call<MainLogin> call, Response<MainLogin> response) {
            try {
                if (response.body().getStatus()) {
                    // USER_ID must be saved before createUserWithEnteredData runs, because that
                    // method and loginToChat both read it back.
                    SecurePreferences.setPreferenceInt(SecurePreferences.USER_ID, response.body().getOutput().getUserId(), EHFile_LoginActivity.this);
                    SecurePreferences.setPreferenceBoolean(SecurePreferences.IS_LOGIN, true, EHFile_LoginActivity.this);
                    startSignUpNewUser(createUserWithEnteredData());
                } else {
                    userContainer.setVisibility(View.VISIBLE);
                    stylishProgress.setVisibility(View.GONE);
                    ivLetsGO.setVisibility(View.VISIBLE);
                    logindemoimg.setVisibility(View.GONE);
                    login_icon.setVisibility(View.VISIBLE);
                    userNameEditText.setVisibility(View.VISIBLE);
                    user_icon.setVisibility(View.VISIBLE);
                    ivMore1.setVisibility(View.GONE);
                    App.getInstance().showAlert(EHFile_LoginActivity.this, "Something went wrong!", "Please try again to get connected");
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(call, null);
            }
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onFailure(Call<MainLogin> call, Throwable t) {
            // Returns the screen to its input state and shows a retry alert. t is null when this
            // is called from onResponse.
            userContainer.setVisibility(View.VISIBLE);
            stylishProgress.setVisibility(View.GONE);
            ivLetsGO.setVisibility(View.VISIBLE);
            logindemoimg.setVisibility(View.GONE);
            login_icon.setVisibility(View.VISIBLE);
            userNameEditText.setVisibility(View.VISIBLE);
            user_icon.setVisibility(View.VISIBLE);
            ivMore1.setVisibility(View.GONE);
            App.getInstance().showAlert(EHFile_LoginActivity.this, "Something went wrong!", "Please try again to get connected");
        }
    }

    // Sends ANDROID_ID, the chat user id from sign-in and the current nickname to the server. Only
    // a true status leads to the searching screen.
    void updateQuickblox(int q_id) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<MainLogin> call = apiService.update(android_id, q_id, userNameEditText.getText().toString());
        call.enqueue(new UpdateQuickbloxCallback());
    }

    class UpdateQuickbloxCallback implements retrofit2.Callback<MainLogin> {

        @Override
        public void onResponse(Call<MainLogin> call, Response<MainLogin> response) {
            try {
                // A false status or an exception is routed to onFailure with a null Throwable, so
                // every outcome except success resets the screen.
                if (response.body().getStatus()) {
                    startOpponentsActivity();
                } else {
                    onFailure(call, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(call, null);
            }

        }

        @SuppressLint("WrongConstant")
        @Override
        public void onFailure(Call<MainLogin> call, Throwable t) {
            userContainer.setVisibility(View.VISIBLE);
            stylishProgress.setVisibility(View.GONE);
            ivLetsGO.setVisibility(View.VISIBLE);
            logindemoimg.setVisibility(View.GONE);
            login_icon.setVisibility(View.VISIBLE);
            userNameEditText.setVisibility(View.VISIBLE);
            user_icon.setVisibility(View.VISIBLE);
            ivMore1.setVisibility(View.GONE);
            App.getInstance().showAlert(EHFile_LoginActivity.this, "Something went wrong!", "Please try again to get connected");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets App's isAppInited flag each time this screen resumes.
        App.getInstance().isAppInited = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    // Requests the online user count; its callback ignores failures.
    void getUsercount() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<MainLogin> call = apiService.getUsercount();
        call.enqueue(new UserCountCallback());
    }

    class UserCountCallback implements retrofit2.Callback<MainLogin> {

        @Override
        public void onResponse(Call<MainLogin> call, Response<MainLogin> response) {
            // The count is read only when the status is true. It arrives as text and is parsed
            // with Integer.parseInt before being compared with 100.
            if (response.body().getStatus()) {
                if (Integer.parseInt(response.body().getOutput().getOnline_users()) < 100) {

                }
            }
        }

        @Override
        public void onFailure(Call<MainLogin> call, Throwable t) {
        }
    }


}
