/*
 * Retrofit description of the app's server API. Each method becomes an HTTP call relative to
 * HOST_URL and returns a Call that is not sent until executed or enqueued.
 */
package quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.retrofit;

import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.pojo.login.MainLogin;
import quavonex.livechatwithgirl.livechat.ehfile.triumph.quavonex.pojo.login.video.MainBoatVideos;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {
    @FormUrlEncoded
    @POST("login")
    Call<MainLogin> login(@Field("android_id") String androidId, @Field("name") String name, @Field("gender") int gender);

    /**
     * Sends the QuickBlox id for the device identified by android_id, together with its name.
     */
    @FormUrlEncoded
    @POST("update")
    Call<MainLogin> update(@Field("android_id") String androidId, @Field("quickblox_id") int quickbloxId, @Field("name") String name);

    /**
     * GET with no parameters.
     */
    @GET("getBotVideo")
    Call<MainBoatVideos> getBotVideo();

    @GET("getUsercount")
    Call<MainLogin> getUsercount();
}
