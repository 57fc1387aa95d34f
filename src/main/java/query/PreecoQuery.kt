package query

import com.google.gson.annotations.SerializedName

/**
 * A benefit request's choices: each section id with the ids of its checked options, and the
 * observations text.
 */
data class PreecoQuery(
    @SerializedName("selectedValue")
    val selectedValue: Map<String, List<String>>,
    @SerializedName("legalInterestId")
    val legalInterestId: String
)
