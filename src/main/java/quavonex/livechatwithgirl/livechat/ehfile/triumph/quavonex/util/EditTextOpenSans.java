/*
 * EditText that sets the OpenSans Regular font on itself, so layouts using it need no font
 * attribute.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.util;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * An EditText in OpenSans, from assets/fonts.
 */
public class EditTextOpenSans extends AppCompatEditText {

    public EditTextOpenSans(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each instance reads the font asset again. The path is relative to the app's assets
        // folder, so the file must be at assets/fonts.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Regular.ttf"));
    }
}
