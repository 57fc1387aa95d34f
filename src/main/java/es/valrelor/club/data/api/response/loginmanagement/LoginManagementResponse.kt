/*
 * Gson reads a login management reply into this class: code, msg, and the user object nested as
 * UserManagementResponse.
 */
package es.valrelor.club.data.api.response.loginmanagement

import com.google.gson.annotations.SerializedName

data class LoginManagementResponse(
    @SerializedName("code") val code: String,
    @SerializedName("msg") val msg: String,
    @SerializedName("user") val user: UserManagementResponse
)
