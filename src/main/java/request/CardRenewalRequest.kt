/*
 * Gson body for a card renewal. Every field is nullable, and Gson by default leaves null fields
 * out of the JSON it writes.
 */
package request

import com.google.gson.annotations.SerializedName

data class CardRenewalRequest(
    @SerializedName("affiliationNumber")
    val affiliationNumber: String?,
    @SerializedName("photoName")
    val photoName: String?,
    @SerializedName("reasonCode")
    val reasonCode: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("observation")
    val observation: String?,
    @SerializedName("reasonDetail")
    val reasonDetail: String?,
    @SerializedName("extra")
    val extra: String?
)
