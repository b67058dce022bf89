/*
 * Shows the exit placement's apps through the shared list adapter, as soon as the screen is
 * created.
 */
package quavonex.livechatwithgirl.livechat.ehfile;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The exit placement's apps, each leading to its store page.
 */
public class AdActivityClose extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showList sets the content view itself, so no setContentView call comes before it. The
        // exit list is read once here, when the screen is created.
        Ads_MoreApps_Adapter.showList(this, Ads_MoreApps.getArrAdDataExit());
    }
}
