/*
 * Shows a fullscreen screen where the user picks one of three image options before moving on to
 * the second screen, with an interstitial ad from one of two networks shown on the way when one is
 * ready. onCreate wires the option images to a single-choice highlight. When ads are active, it
 * then creates and starts loading a Facebook and an AdMob interstitial. The continue button checks
 * both ads, and the ad's close callback is what actually opens the second screen while fbadd_id is
 * 0, then starts loading the next ad. Back goes to an ad activity or to the home screen, depending
 * on a constant.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.Screen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;

import quavonex.livechatwithgirl.livechat.ehfile.AdActivityFirst;
import quavonex.livechatwithgirl.livechat.ehfile.Constant;
import quavonex.livechatwithgirl.livechat.ehfile.EHFileManager_Constant;
import quavonex.livechatwithgirl.livechat.ehfile.R;

public class EHFile_FirstScreenActivity extends AppCompatActivity {

    /**
     * Facebook interstitial, created in onCreate whatever the ads flag says; a load is requested
     * only when ads are active.
     */
    private InterstitialAd interstitialAd;
    /**
     * AdMob interstitial, also always created in onCreate; its ad unit id is set and a load
     * requested only when ads are active.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Reset to 0 on every continue press. Both ad close callbacks open the second screen only when
     * it is 0, and nothing in this class sets it to 1.
     */
    private int fbadd_id;

    private ImageView mainimg1;
    private ImageView mainimg2;
    private ImageView mainimg3;

    /**
     * The trans and select views are the overlays that mark the picked option; only the chosen
     * option's pair is made visible.
     */
    private ImageView mainimg1_trans;
    private ImageView mainimg2_trans;
    private ImageView mainimg3_trans;

    private ImageView mainimg1_select;
    private ImageView mainimg2_select;
    private ImageView mainimg3_select;

    /**
     * btn_press is hidden until an option is picked, since only the option listeners make it
     * visible; btn_unpress only shows a reminder toast.
     */
    private ImageView btn_press;
    private ImageView btn_unpress;

    /**
     * Shown while the two-second wait before an ad runs, then hidden when an ad is shown or when
     * falling back to direct navigation.
     */
    private RelativeLayout loader;


    /**
     * Starts an AdMob load with a test-device entry. It is called once at setup and again after
     * each close, so a fresh ad can be ready for the next press.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen);

        // Hides the status bar so the option images use the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams. FLAG_FULLSCREEN);

        mainimg1 = findViewById(R.id.mainimg1);
        mainimg2 = findViewById(R.id.mainimg2);
        mainimg3 = findViewById(R.id.mainimg3);
        btn_unpress = findViewById(R.id.btn_unpress);
        btn_press = findViewById(R.id.btn_press);

        mainimg1_trans = findViewById(R.id.mainimg1_trans);
        mainimg2_trans = findViewById(R.id.mainimg2_trans);
        mainimg3_trans = findViewById(R.id.mainimg3_trans);

        mainimg1_select = findViewById(R.id.mainimg1_select);
        mainimg2_select = findViewById(R.id.mainimg2_select);
        mainimg3_select = findViewById(R.id.mainimg3_select);

        // Each option listener shows its own overlays, hides the other two pairs and reveals
        // btn_press, so at most one option looks selected. Nothing here hides btn_press again once
        // it is shown.
        mainimg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mainimg1_trans.setVisibility(View.VISIBLE);
                mainimg1_select.setVisibility(View.VISIBLE);
                mainimg2_trans.setVisibility(View.GONE);
                mainimg2_select.setVisibility(View.GONE);
                mainimg3_trans.setVisibility(View.GONE);
                mainimg3_select.setVisibility(View.GONE);
                btn_press.setVisibility(View.VISIBLE);
                 }
        });

        mainimg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainimg2_trans.setVisibility(View.VISIBLE);
                mainimg2_select.setVisibility(View.VISIBLE);
                mainimg1_trans.setVisibility(View.GONE);
                mainimg1_select.setVisibility(View.GONE);
                mainimg3_trans.setVisibility(View.GONE);
                mainimg3_select.setVisibility(View.GONE);
                btn_press.setVisibility(View.VISIBLE);

             }
        });

        mainimg3.setOnClickListener(v -> {
            mainimg3_trans.setVisibility(View.VISIBLE);
            mainimg3_select.setVisibility(View.VISIBLE);
            mainimg2_trans.setVisibility(View.GONE);
            mainimg2_select.setVisibility(View.GONE);
            mainimg1_trans.setVisibility(View.GONE);
            mainimg1_select.setVisibility(View.GONE);
            btn_press.setVisibility(View.VISIBLE);

         });



        loader = findViewById(R.id.rvloader);

        btn_press.setOnClickListener(v -> {

            // Puts the close callbacks on the path that navigates to the second screen.
            fbadd_id = 0;

            // If neither ad is loaded, the second screen opens at once with no loader and no
            // delay.
            if (interstitialAd.isAdLoaded() || mInterstitialAd.isLoaded())
            {
                loader.setVisibility(View.VISIBLE);
                Handler handler = new Handler();
                // After the 2000 ms delay both ads are checked again, Facebook first. Showing an
                // ad does not navigate here; the move to the second screen happens in that ad's
                // dismiss or close callback.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                            loader.setVisibility(View.GONE);
                        }
                        else if (mInterstitialAd != null && mInterstitialAd.isLoaded())
                        {
                            mInterstitialAd.show();
                            loader.setVisibility(View.GONE);
                        }
                        else
                        {
                            // Neither ad is ready after the wait, so the screen navigates directly
                            // and also shows a StartApp ad when its id is a non-empty string.
                            loader.setVisibility(View.GONE);
                            startActivity(new Intent(EHFile_FirstScreenActivity.this, EHFile_SecondScreenActivity.class));
                            if (!EHFileManager_Constant.START_APP_ID.equalsIgnoreCase(""))
                                StartAppAd.showAd(EHFile_FirstScreenActivity.this);

                        }

                    }
                }, 2000);
            }
            else
            {
                startActivity(new Intent(EHFile_FirstScreenActivity.this, EHFile_SecondScreenActivity.class));

            }


        });

        btn_unpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(EHFile_FirstScreenActivity.this, "Please select one of The Option...", Toast.LENGTH_SHORT).show();
            }
        });




        // Created before the ads check, so the press handler can query it even when ads are off;
        // in that case no load is ever requested here.
        interstitialAd = new InterstitialAd(this, Constant.Fb_INTRESTITIAL());
        if (EHFileManager_Constant.is_Ads_Active)
        {
            // The load is requested before the listener is attached, and any exception from
            // attaching the listener is caught and ignored.
            interstitialAd.loadAd();
            try {
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // With fbadd_id 0, dismissing the ad hides the loader and opens the second
                        // screen; the branch for 1 does nothing.
                        if (fbadd_id == 0) {

                            loader.setVisibility(View.GONE);
                            startActivity(new Intent(EHFile_FirstScreenActivity.this, EHFile_SecondScreenActivity.class));

                        } else if (fbadd_id == 1) {


                        }
                        // Requests a new Facebook ad after each dismissal, so one may be ready
                        // when the user comes back to this screen.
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
            }
            catch (Exception e)
            {}
        }

        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (EHFileManager_Constant.is_Ads_Active)
        {
            try {
                // The ad unit id is set before the listener and before the first request.
                mInterstitialAd.setAdUnitId(Constant.Admob_INTRESTITIAL());
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onAdClosed() {
                        if (fbadd_id == 0) {

                            loader.setVisibility(View.GONE);
                            startActivity(new Intent(EHFile_FirstScreenActivity.this, EHFile_SecondScreenActivity.class));

                        } else if (fbadd_id == 1) {


                        }

                        // Loads the next AdMob ad after each close, matching the reload in the
                        // Facebook dismiss callback.
                        requestNewInterstitial();
                    }

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                    }
                });
                requestNewInterstitial();
            } catch (Exception e)
            {}
        }



    }

    @Override
    public void onBackPressed() {
        // When the constant is exactly "YES", back opens the ad activity and finishes this screen.
        if (EHFileManager_Constant.AD_SCREEN_VISIBLE.equals("YES")) {
            Intent i = new Intent(this, AdActivityFirst.class);
            startActivity(i);
            finish();
        } else {
            // Otherwise back sends a home intent and finishAffinity closes the activities of this
            // task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            finishAffinity();
        }
    }

}
