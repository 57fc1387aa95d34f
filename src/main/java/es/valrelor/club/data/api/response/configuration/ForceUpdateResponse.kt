/*
 * Carries the forced update data that Gson reads from the configuration reply.
 */
package es.valrelor.club.data.api.response.configuration

import com.google.gson.annotations.SerializedName

/**
 * buildNumber is an Int while version is a String, and each platform has its own URL.
 */
data class ForceUpdateResponse(
    @SerializedName("buildNumber")
    val buildNumber: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("urlAndroid")
    val urlAndroid: String,
    @SerializedName("urlIOS")
    val urlIOS: String,
    @SerializedName("version")
    val version: String
)
