/*
 * Retrofit interface for the SDK server, resolved against the base URL from Tracker.getServerUrl.
 * Both notification reads hit the same GET endpoint and differ only by the filter parameter. Read
 * marks and device registration are form-encoded POSTs, metrics go as a JSON list, and crash
 * reports go as a raw XML body. Each method returns a Call, so nothing is sent until the caller
 * executes or enqueues it.
 */
package com.daltetra.mcmsdk.io;

import com.daltetra.mcmsdk.datamodel.InboxNotificationsMo2o;
import com.daltetra.mcmsdk.datamodel.MobileMetricsData;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The SDK server: notifications, read marks, device registration, metrics and crash reports.
 */
public interface Mo2oApi {

    /**
     * limit is a primitive int, so it is always present in the query string.
     */
    @GET("notifications")
    Call<InboxNotificationsMo2o> getAllNotifications(@Query("action") String action,
                                                     @Query("udid") String udid,
                                                     @Query("appId") String appId,
                                                     @Query("languageCode") String languageCode,
                                                     @Query("appVersion") String appVersion,
                                                     @Query("sdkVersion") String sdkVersion,
                                                     @Query("limit") int limit);

    /**
     * filter narrows the same listing, for example to the inbox ("chat") items that IGetInbox
     * describes.
     */
    @GET("notifications")
    Call<InboxNotificationsMo2o> getInboxNotifications(@Query("action") String action,
                                                       @Query("udid") String udid,
                                                       @Query("appId") String appId,
                                                       @Query("languageCode") String languageCode,
                                                       @Query("appVersion") String appVersion,
                                                       @Query("sdkVersion") String sdkVersion,
                                                       @Query("filter") String filter,
                                                       @Query("limit") int limit);

    /**
     * These values travel as form fields in the body, not as query parameters; Retrofit leaves out
     * any field whose value is null.
     */
    @FormUrlEncoded
    @POST("notifications/read")
    Call<Void> setNotificationRead(@Field("action") String action,
                                   @Field("udid") String udid,
                                   @Field("appId") String appId,
                                   @Field("languageCode") String languageCode,
                                   @Field("appVersion") String appVersion,
                                   @Field("sdkVersion") String sdkVersion,
                                   @Field("notificationId") String notificationId);

    /**
     * Carries the push regId together with location, device and app details. Latitude and
     * longitude are strings and isTablet is a boolean; null strings are dropped from the form.
     */
    @FormUrlEncoded
    @POST("devices")
    Call<Void> registerDevice(@Field("udid") String udid,
                              @Field("regId") String regId,
                              @Field("appId") String appId,
                              @Field("languageCode") String languageCode,
                              @Field("brand") String brand,
                              @Field("model") String model,
                              @Field("osPlatform") String osPlatform,
                              @Field("osVersion") String osVersion,
                              @Field("appVersion") String appVersion,
                              @Field("latitude") String latitude,
                              @Field("longitude") String longitude,
                              @Field("countryCode") String countryCode,
                              @Field("isTablet") boolean isTablet,
                              @Field("sdkVersion") String sdkVersion,
                              @Field("gaid") String gaid,
                              @Field("userDoc") String userDoc);

    /**
     * type goes in the query string, while the Gson converter serializes the list as a JSON array
     * body.
     */
    @POST("metrics")
    Call<Void> sendMetrics(@Query("type") int type, @Body List<MobileMetricsData> metrics);

    /**
     * A RequestBody is sent as built, with the caller's media type, and does not pass through the
     * Gson converter.
     */
    @POST("exceptions")
    Call<Void> sendException(@Body RequestBody xml);
}
