/*
 * Gson body for a request search; typeCode serialises under the key "type".
 */
package params

import com.google.gson.annotations.SerializedName

data class QueryRequest(
    @SerializedName("fromDate")
    val fromDate: String,
    @SerializedName("toDate")
    val toDate: String,
    @SerializedName("type")
    val typeCode: String
)
