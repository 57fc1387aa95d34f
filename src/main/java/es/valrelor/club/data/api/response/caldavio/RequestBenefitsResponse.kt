/*
 * Gson maps a benefits request reply into this class, using the JSON keys Data, Error and msg.
 */
package es.valrelor.club.data.api.response.caldavio

import com.google.gson.annotations.SerializedName
import es.valrelor.club.data.api.response.DefaultResponseMinus

/**
 * Only msg is nullable, while data and error are typed non-null.
 */
data class RequestBenefitsResponse(
    @SerializedName("Data")
    val data: DataRequestBenefitsResponse,
    @SerializedName("Error")
    val error: DefaultResponseMinus,
    @SerializedName("msg")
    val msg: String?
)
