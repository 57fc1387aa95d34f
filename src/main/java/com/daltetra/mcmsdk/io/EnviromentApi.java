/*
 * Retrofit interface for the config request: a GET on "config", relative to the base URL, with app
 * id, language and platform as query parameters. It returns the raw JSON for the caller to parse.
 */
package com.daltetra.mcmsdk.io;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The SDK server's config file.
 */
public interface EnviromentApi {

    @GET("config")
    Call<JsonElement> getConfigFile(@Query("appId") String appId,
                                    @Query("languageCode") String languageCode,
                                    @Query("platform") String platform);
}
