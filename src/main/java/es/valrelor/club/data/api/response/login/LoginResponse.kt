package es.valrelor.club.data.api.response.login

import com.google.gson.annotations.SerializedName

/***** 
 * Data class del response login
 * @property affiliateCode campo compartido con el back para identificar codigo del afiliado
 * @property uniqueCode campo compartido con el back para identificar codigo unico cliente
 * @property fullName campo compartido con el back para identificar nombre y apellidos
 * @property dni campo compartido con el back para identificar dni de cliente
 * @property leftTries campo compartido con el back para identificar intentos de usuario
  */
data class LoginResponse(
    @SerializedName("affiliateCode") val affiliateCode: String,
    @SerializedName("uniqueCode") val uniqueCode: String,
    @SerializedName("fullName") val fullName: String,
    @SerializedName("dni") val dni: String,
    @SerializedName("leftTries") val leftTries: String,
)
