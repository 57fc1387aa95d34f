/*
 * Gson body whose five nullable string fields each serialise under a key equal to the property
 * name.
 */
package request

import com.google.gson.annotations.SerializedName

data class VisualConditionsRequest(
    @SerializedName("category")
    val category: String?,
    @SerializedName("conditionCode")
    val conditionCode: String?,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("observations")
    val observations: String?,
    @SerializedName("notes")
    val notes: String?
)
