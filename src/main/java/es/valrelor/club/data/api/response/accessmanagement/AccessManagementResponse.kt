/*
 * Gson model of an access check reply, holding a granted flag and a message text.
 */
package es.valrelor.club.data.api.response.accessmanagement

import com.google.gson.annotations.SerializedName

data class AccessManagementResponse(
    @SerializedName("granted") val granted: Boolean,
    @SerializedName("msg") val msg: String
)
