/*
 * Third option screen. It inherits the second screen's layout and choices by extending it, and
 * replaces only the continue target and back behaviour.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.Screen;

import android.content.Intent;
import android.os.Bundle;

import quavonex.livechatwithgirl.livechat.ehfile.R;

/**
 * Third option screen: the second screen's three choices, then continue to
 * EHFile_FourthScreenActivity. No ads here.
 */
public class EHFile_ThirdScreenActivity extends EHFile_SecondScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so this listener replaces whatever the parent put on
        // btn_press.
        findViewById(R.id.btn_press).setOnClickListener(v ->
                startActivity(new Intent(this, EHFile_FourthScreenActivity.class)));
    }

    @Override
    public void onBackPressed() {
        // Back starts a fresh second screen instead of finishing this one, so this activity stays
        // on the stack under it.
        startActivity(new Intent(this, EHFile_SecondScreenActivity.class));
    }
}
