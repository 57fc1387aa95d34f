/*
 * Pairs the Error block with one offer's detail, which is read from either the Data or the data
 * key.
 */
package es.valrelor.club.data.api.response.employmentEx

import com.google.gson.annotations.SerializedName
import es.valrelor.club.data.api.response.ErrorResponse

data class EmploymentOffersDetailResponse(
    @SerializedName("Error") var error: ErrorResponse,
    @SerializedName("Data", alternate = ["data"]) var data: EmploymentOffersDetailDataResponse
)
