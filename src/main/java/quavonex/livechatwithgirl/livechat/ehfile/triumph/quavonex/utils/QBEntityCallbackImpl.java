/*
 * QBEntityCallback whose methods do nothing. A subclass overrides only the answer it cares about,
 * and the other is dropped without notice.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.utils;

import android.os.Bundle;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;

/**
 * A callback that ignores both answers; subclasses override what they need.
 */
public class QBEntityCallbackImpl<T> implements QBEntityCallback<T> {
    /**
     * Success is ignored unless a subclass overrides this.
     */
    @Override
    public void onSuccess(T result, Bundle params) {
    }

    @Override
    public void onError(QBResponseException responseException) {
    }
}
