// Stand-in for the QuickBlox SDK, which no registry here serves: a request to run.
package com.quickblox.core.server;

import com.quickblox.core.QBEntityCallback;

public interface Performer<T> {

    /**
     * Runs the request and answers the callback later, on the main thread.
     */
    void performAsync(QBEntityCallback<T> callback);
}
