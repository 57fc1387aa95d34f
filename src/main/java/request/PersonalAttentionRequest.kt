/*
 * Gson body listing the chosen services. The contract id and contract number are optional and may
 * be null.
 */
package request

import com.google.gson.annotations.SerializedName

data class PersonalAttentionRequest(
    @SerializedName("services")
    val services: List<String>,
    @SerializedName("contractId")
    val contractId: Int?,
    @SerializedName("contractNumber")
    val contractNumber: String?
)
