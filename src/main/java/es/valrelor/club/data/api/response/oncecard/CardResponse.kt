package es.valrelor.club.data.api.response.oncecard

import com.google.gson.annotations.SerializedName

/** *
 * Data class del response Card
 * @property hexCode campo compartido con el back para identificar codigo en formato hexadecimal
 * @property decCode campo compartido con el back para identificar codigo en formato decimal
  */
data class CardResponse (
    @SerializedName("Cod_HEX") val hexCode: String,
    @SerializedName("Cod_DEC") val decCode: String
)
