/*
 * Settings screen. Its privacy-policy row hands EHFileManager_Constant.PRIVACY_POLICY to whatever
 * app views that URI.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import quavonex.livechatwithgirl.livechat.ehfile.EHFileManager_Constant;
import quavonex.livechatwithgirl.livechat.ehfile.R;

public class EHFile_SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // ACTION_VIEW with the parsed URI leaves the choice of app to the system; the settings
        // test checks both the action and the data.
        findViewById(R.id.privacy_policy).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(EHFileManager_Constant.PRIVACY_POLICY))));
    }
}
