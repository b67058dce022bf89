/*
 * Full-screen activity that shows one promoted app's image and, on tap, opens that app's store
 * listing. With local_intertial set, it loads the first interstitial entry's app_icon string
 * through Picasso; otherwise it only shows a toast. The close button and the back key both start
 * AdActivityClose rather than finishing this screen.
 */
package quavonex.livechatwithgirl.livechat.ehfile;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Local_Interstitial extends AppCompatActivity {

    private ImageView mClose;
    private ImageView mAdimg;
    private ArrayList<Ads_MoreApps> intertialData;
    private String app_name, package_name, app_icon;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_interstitial);

        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mAdimg = findViewById(R.id.imgad);
        if (EHFileManager_Constant.local_intertial){
            // Only index 0 is used, so the list must be non-empty here or get(0) throws
            // IndexOutOfBoundsException.
            intertialData = Ads_MoreApps.getArrAdDataInterstitial();
            Picasso.with(this)
                    .load(intertialData.get(0).getApp_icon())
                    .into(mAdimg);
            mAdimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap reads get(0) again from the held list, so a change to that list
                    // after onCreate redirects the tap.
                    gotoAppStore(Local_Interstitial.this, intertialData.get(0).getApp_name(),intertialData.get(0).getPackage_name());
                }
            });
        }
        else {
            Toast.makeText(this,"Ads is loading",Toast.LENGTH_SHORT).show();
        }
        mClose = findViewById(R.id.close);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Local_Interstitial.this, AdActivityClose.class);
                // If an AdActivityClose is already in the task, the activities above it, this one
                // included, are cleared. Otherwise a new one is pushed over this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }
    static void gotoAppStore(Context context, String appname, String packagename) {
        try {
            // The market: scheme resolves only when a store app handles it; if none does, the
            // catch opens the web listing instead. For example, package "a.b" becomes
            // details?id=a.b.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
        }
    }
    @Override
    public void onBackPressed( ) {
        Intent intent = new Intent(Local_Interstitial.this,AdActivityClose.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
