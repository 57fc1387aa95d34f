package es.valrelor.club.data.api.response.oncecard

import com.google.gson.annotations.SerializedName

/** *
 * Data class del response tarjeta cliente
 * @property card campo compartido con el back para identificar la tarjeta
  */
data class OnceCardResponse (
    @SerializedName("tarjeta")val card: CardResponse
)
