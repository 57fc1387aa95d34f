/*
 * Wraps a single province code as the JSON body under "codProvincia" for Gson. The code is
 * required and is the object's whole identity.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GetPopulationRequest {

    @SerializedName("codProvincia")
    private final String provinceCode;

    public GetPopulationRequest(String provinceCode) {
        Intrinsics.checkNotNullParameter(provinceCode, "provinceCode");
        this.provinceCode = provinceCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GetPopulationRequest)) return false;
        GetPopulationRequest that = (GetPopulationRequest) other;
        if (!Intrinsics.areEqual(provinceCode, that.provinceCode)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is simply the code's own string hash. For example, "28" gives 50 * 31 + 56 =
        // 1606.
        return provinceCode.hashCode();
    }

    @Override
    public String toString() {
        return "GetPopulationRequest(provinceCode=" + provinceCode + ")";
    }

}
