/*
 * Holds an immutable pair of nullable values, a continue-button flag and a success message, with
 * equality, hashing and a text form that all use both values. Building it with no arguments leaves
 * both values null.
 */
package app.caldavio.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BenefitsTermsState {
    private final Boolean buttonContinueEnabled;
    private final String sucessMessageSendData;

    public BenefitsTermsState() {
        // Mask 3 sets both low bits, so the masked constructor replaces both arguments with null.
        this(null, null, 3, null);
    }

    public BenefitsTermsState(Boolean buttonContinueEnabled, String sucessMessageSendData) {
        this.buttonContinueEnabled = buttonContinueEnabled;
        this.sucessMessageSendData = sucessMessageSendData;
    }

    public BenefitsTermsState(Boolean buttonContinueEnabled, String sucessMessageSendData, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit in mask swaps the matching argument for null: bit 1 for the flag and bit 2
        // for the message. For example, mask 2 keeps the flag and drops the message. The marker
        // argument is never read.
        this((mask & 1) != 0 ? null : buttonContinueEnabled, (mask & 2) != 0 ? null : sucessMessageSendData);
    }

    public final Boolean getButtonContinueEnabled() {
        return this.buttonContinueEnabled;
    }

    public final String getSucessMessageSendData() {
        return this.sucessMessageSendData;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BenefitsTermsState)) {
            return false;
        }
        BenefitsTermsState other = (BenefitsTermsState) obj;
        return Intrinsics.areEqual(this.buttonContinueEnabled, other.buttonContinueEnabled) && Intrinsics.areEqual(this.sucessMessageSendData, other.sucessMessageSendData);
    }

    public int hashCode() {
        Boolean buttonContinueEnabled = this.buttonContinueEnabled;
        int i = 0;
        // Null fields count as 0, and the flag's hash is multiplied by 31 before the message hash
        // is added. Hashing therefore covers the same two fields that equals compares.
        int hashCode = (buttonContinueEnabled == null ? 0 : buttonContinueEnabled.hashCode()) * 31;
        String sucessMessageSendData = this.sucessMessageSendData;
        if (sucessMessageSendData != null) {
            i = sucessMessageSendData.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "BRTermsState(buttonContinueEnabled=" + this.buttonContinueEnabled + ", sucessMessageSendData=" + this.sucessMessageSendData + ')';
    }
}
