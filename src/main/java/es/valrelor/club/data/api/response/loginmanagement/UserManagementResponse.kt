package es.valrelor.club.data.api.response.loginmanagement

import com.google.gson.annotations.SerializedName

/*****
 * Data class del response management login
 * @property codeUser campo compartido con el back para identificar codigo del afiliado
 * @property uniqueCode campo compartido con el back para identificar codigo unico cliente
 * @property fullname campo compartido con el back para identificar nombre y apellidos
 * @property lefttries campo compartido con el back para identificar intentos de usuario
 */
data class UserManagementResponse(
    @SerializedName("codigo_afiliado") val codeUser: String,
    @SerializedName("codigo_unico") val uniqueCode: String,
    @SerializedName("fullname") val fullname: String,
    @SerializedName("lefttries") val lefttries: String
)
