/*
 * The screen shown after the splash; its only action is the Start button, which opens the first
 * option screen.
 */
package quavonex.livechatwithgirl.livechat.ehfile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import quavonex.livechatwithgirl.livechat.ehfile.triumph.Screen.EHFile_FirstScreenActivity;

/**
 * The screen after the splash: Start leads into the option screens.
 */
public class Main2Activity_Mimicly extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2_mimicly);
        // Each tap starts a new first screen. This screen is not finished, so back returns here.
        findViewById(R.id.btn_start).setOnClickListener(v ->
                startActivity(new Intent(this, EHFile_FirstScreenActivity.class)));
    }
}
