/*
 * Lists the top apps through the shared adapter. Tapping a row opens that app's store page.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import quavonex.livechatwithgirl.livechat.ehfile.Ads_MoreApps;
import quavonex.livechatwithgirl.livechat.ehfile.Ads_MoreApps_Adapter;

/**
 * The top apps, each leading to its store page.
 */
public class EHFile_MoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The top-apps list is read once, when the screen is created.
        Ads_MoreApps_Adapter.showList(this, Ads_MoreApps.getTopapps());
    }
}
