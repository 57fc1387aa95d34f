/*
 * Carries an id, an EmailUpdateResult and a message, all required non-null, as one immutable
 * value; getters expose the id and message only.
 */
package app.models;

import result.EmailUpdateResult;
import kotlin.jvm.internal.Intrinsics;

public final class RequestBenefitsIDModel {
    private final String benefitsId;
    private final EmailUpdateResult error;
    private final String message;

    /**
     * Parameters id and msg land in fields benefitsId and message; toString keeps the short
     * parameter names as labels.
     */
    public RequestBenefitsIDModel(String id, EmailUpdateResult error, String msg) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.benefitsId = id;
        this.error = error;
        this.message = msg;
    }

    public final String getBenefitsId() {
        return this.benefitsId;
    }

    public final String getMessage() {
        return this.message;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestBenefitsIDModel)) {
            return false;
        }
        RequestBenefitsIDModel requestBenefitsIDModel = (RequestBenefitsIDModel) obj;
        // Equality of the error field rests on EmailUpdateResult's own equals, so two models with
        // equal strings still differ if that type compares by identity.
        return Intrinsics.areEqual(this.benefitsId, requestBenefitsIDModel.benefitsId) && Intrinsics.areEqual(this.error, requestBenefitsIDModel.error) && Intrinsics.areEqual(this.message, requestBenefitsIDModel.message);
    }

    /**
     * The fold is (id * 31 + error) * 31 + message, with error contributing its own hashCode.
     */
    public int hashCode() {
        return (((this.benefitsId.hashCode() * 31) + this.error.hashCode()) * 31) + this.message.hashCode();
    }

    public String toString() {
        return "RequestBenefitsIDModel(id=" + this.benefitsId + ", error=" + this.error + ", msg=" + this.message + ')';
    }
}
