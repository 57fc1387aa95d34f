/*
 * Holds one email entry parsed by Gson; Email and Actions may be null, TipoCorreo may not.
 */
package es.valrelor.club.data.api.response.email

import com.google.gson.annotations.SerializedName

data class EmailDataResponse (
    @SerializedName("TipoCorreo")
    val typeEmail: String,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("Actions")
    val actions: List<String>?
)
