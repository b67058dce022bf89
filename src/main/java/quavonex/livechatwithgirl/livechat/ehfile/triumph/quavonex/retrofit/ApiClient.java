/*
 * Builds Retrofit clients with Gson conversion for the app's server.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.retrofit;

import quavonex.livechatwithgirl.livechat.ehfile.EHFileManager_Constant;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * A client for the server at HOST_URL, read at each call.
     */
    public static Retrofit getClient() {
        // A new Retrofit is built on every call, so a change to HOST_URL takes effect on the next
        // request; the tests depend on this. Retrofit's baseUrl must end in "/" or building
        // throws.
        return new Retrofit.Builder()
                .baseUrl(EHFileManager_Constant.HOST_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Returns exactly what getClient returns.
     */
    public static Retrofit getClientG() {
        return getClient();
    }
}
