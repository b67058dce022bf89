/*
 * Screen shown while a chat partner is searched for. Callers reach it through start, which carries
 * a call flag as an extra.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import quavonex.livechatwithgirl.livechat.ehfile.R;

/**
 * Shows that a chat partner is being searched for.
 */
public class EHFile_SearchingActivity extends AppCompatActivity {
    /**
     * Intent extra key for the boolean that start passes.
     */
    private static final String EXTRA_IS_STARTED_FOR_CALL = "is_started_for_call";

    /**
     * Starts the screen from any Context, putting isStartedForCall into the intent.
     */
    public static void start(Context context, boolean isStartedForCall) {
        Intent intent = new Intent(context, EHFile_SearchingActivity.class);
        intent.putExtra(EXTRA_IS_STARTED_FOR_CALL, isStartedForCall);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searching);
    }
}
