/*
 * Common base for screens that make QuickBlox user requests and show a snackbar anchored on a view
 * each subclass chooses.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.activities;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.utils.QBResRequestExecutor;

public abstract class EHFile_BaseActivity extends AppCompatActivity {
    /**
     * Each activity instance gets its own executor.
     */
    protected QBResRequestExecutor requestExecutor = new QBResRequestExecutor();

    protected abstract View getSnackbarAnchorView();
}
