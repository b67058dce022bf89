/*
 * Shows the start placement's apps through the shared list adapter, as soon as the screen is
 * created.
 */
package quavonex.livechatwithgirl.livechat.ehfile;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The start placement's apps, each leading to its store page.
 */
public class AdActivityFirst extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showList sets the content view itself. The start list is read once here, when the screen
        // is created.
        Ads_MoreApps_Adapter.showList(this, Ads_MoreApps.getArrAdDataStart());
    }
}
