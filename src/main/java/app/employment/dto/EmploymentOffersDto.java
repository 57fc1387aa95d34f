/*
 * Carries a list of OfferItem and a message string, both nullable and read through getters.
 * Equality and hashing cover both fields.
 */
package app.employment.dto;

import app.employment.OfferItem;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EmploymentOffersDto {
    private final String msg;
    private final List<OfferItem> offers;

    /**
     * Offers come first here although msg is declared first, so callers must pass the list before
     * the message.
     */
    public EmploymentOffersDto(List<OfferItem> offers, String msg) {
        // The list reference is stored as given, so later changes made through it show up in
        // getOffers, equals and hashCode.
        this.offers = offers;
        this.msg = msg;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final List<OfferItem> getOffers() {
        return this.offers;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmploymentOffersDto)) {
            return false;
        }
        EmploymentOffersDto employmentOffersDto = (EmploymentOffersDto) other;
        // Intrinsics.areEqual treats two nulls as equal; otherwise List.equals compares the
        // elements in order.
        return Intrinsics.areEqual(this.offers, employmentOffersDto.offers) && Intrinsics.areEqual(this.msg, employmentOffersDto.msg);
    }

    @Override
    public int hashCode() {
        List<OfferItem> offers = this.offers;
        int result = (offers == null ? 0 : offers.hashCode()) * 31;
        String msg = this.msg;
        return result + (msg != null ? msg.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EmploymentOffersDto(offers=" + this.offers + ", msg=" + this.msg + ')';
    }
}
