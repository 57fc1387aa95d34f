/*
 * Holds a required id and title for one filter choice and turns them into a Category with
 * toOfferItem. Both values are rejected when null at construction, so every later method can use
 * them without null checks.
 */
package app.employment.dto;

import app.models.Category;
import kotlin.jvm.internal.Intrinsics;

public final class EmploymentOfferFilter {
    private final String offerId;
    private final String offerTitle;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmploymentOfferFilter)) {
            return false;
        }
        EmploymentOfferFilter employmentOfferFilter = (EmploymentOfferFilter) other;
        return Intrinsics.areEqual(this.offerId, employmentOfferFilter.offerId) && Intrinsics.areEqual(this.offerTitle, employmentOfferFilter.offerTitle);
    }

    @Override
    public int hashCode() {
        // No null guard is needed here because the constructor has already refused null id and
        // title.
        return (this.offerId.hashCode() * 31) + this.offerTitle.hashCode();
    }

    @Override
    public String toString() {
        return "EmploymentOfferFilter(id=" + this.offerId + ", title=" + this.offerTitle + ')';
    }

    public EmploymentOfferFilter(String id, String title) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.offerId = id;
        this.offerTitle = title;
    }

    public final Category toOfferItem() {
        // Mask 12 sets the bits for the third and fourth arguments, so under the default-argument
        // convention those two take Category's defaults rather than the null and false written
        // here.
        return new Category(this.offerId, this.offerTitle, null, false, 12, null);
    }
}
