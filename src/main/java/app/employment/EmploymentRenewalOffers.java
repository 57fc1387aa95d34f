/*
 * Holds one renewal offer as an immutable value: an id, name, limit date, type and a required
 * EmailUpdateResult. Equality and hashing cover all five fields, and the limit date is passed to
 * convertDateFormat with the patterns yyyyMMdd and dd/MM/yyyy for display.
 */
package app.employment;

import kotlin.jvm.internal.Intrinsics;

import result.EmailUpdateResult;
import app.util.DateConvertKt;

public final class EmploymentRenewalOffers {
	private final String idOffer;
	private final String name;
	private final String limitDate;
	private final String type;
	private final EmailUpdateResult error;

	public EmploymentRenewalOffers(String idOffer, String name, String limitDate, String type, EmailUpdateResult error) {
		// Only error is checked here; the four strings may be null, and equals and hashCode treat
		// two null strings as equal and a null string as hashing to 0.
		Intrinsics.checkNotNullParameter(error, "error");
		this.idOffer = idOffer;
		this.name = name;
		this.limitDate = limitDate;
		this.type = type;
		this.error = error;
	}

	public final String getFormattedLimitDate() {
		// Unlike OfferItem's date getters, there is no blank check here, so whatever limitDate
		// holds, including null, goes straight to convertDateFormat.
		return DateConvertKt.convertDateFormat(this.limitDate, "yyyyMMdd", "dd/MM/yyyy");
	}

	public final String getIdOffer() {
		return this.idOffer;
	}

	public final String getLimitDate() {
		return this.limitDate;
	}

	public final String getName() {
		return this.name;
	}

	public final String getType() {
		return this.type;
	}

	public String toString() {
		return "EmploymentExRenewalOfferModel(idOffer=" + this.idOffer + ", name=" + this.name + ", limitDate=" +
				this.limitDate + ", type=" + this.type + ", error=" + this.error + ')';
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof EmploymentRenewalOffers)) {
			return false;
		}
		EmploymentRenewalOffers exRenewalOfferModel = (EmploymentRenewalOffers) obj;
		if (!Intrinsics.areEqual(this.idOffer, exRenewalOfferModel.idOffer)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.name, exRenewalOfferModel.name)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.limitDate, exRenewalOfferModel.limitDate)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.type, exRenewalOfferModel.type)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.error, exRenewalOfferModel.error)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		String offerId = this.idOffer;
		// Each step adds the next field's hash and multiplies by 31, so with all four strings null
		// the result is just error.hashCode(); error needs no null test because the constructor
		// rejects null.
		int idHash = ((offerId == null ? 0 : offerId.hashCode()) * 31);
		String offerName = this.name;
		int nameHash = ((idHash + (offerName == null ? 0 : offerName.hashCode())) * 31);
		String offerLimitDate = this.limitDate;
		int limitDateHash = ((nameHash + (offerLimitDate == null ? 0 : offerLimitDate.hashCode())) * 31);
		String offerType = this.type;
		return ((limitDateHash + (offerType != null ? offerType.hashCode() : 0)) * 31) + this.error.hashCode();
	}
}
