/*
 * Represents one selectable job offer as nine required strings plus a mutable selection flag. The
 * start and end dates are stored raw and passed to convertDateFormat with the patterns yyyyMMdd
 * and dd/MM/yyyy on demand, and a blank date gives an empty string. A second constructor takes a
 * defaults bit mask and can force the selection flag to false before delegating to the main
 * constructor. Equality and hashing include the selection flag, so toggling it changes both.
 */
package app.employment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.DateConvertKt;
import app.util.TextNormalizeKt;

public final class OfferItem {
	private final String position;
	private final String typeCompany;
	private final String startDate;
	private final String endDate;
	private final String visualRest;
	private final String province;
	private final String numberPosts;
	private final String codePosition;

	private final String codeOffer;
	/**
	 * The only mutable field; setSelectedOffer writes it, and equals, hashCode and toString all
	 * read it.
	 */
	private boolean selectedOffer;

	/**
	 * Constructor.
	 */
	public OfferItem(
			String position,
			String typeCompany,
			String startDate,
			String endDate,
			String visualRest,
			String province,
			String numberPosts,
			String codePosition,
			String codeOffer,
			boolean selectedOffer
	) {
		// Every string argument is rejected if null, which is why equals and hashCode below can
		// call methods on each field without null tests.
		Intrinsics.checkNotNullParameter(position, "position");
		Intrinsics.checkNotNullParameter(typeCompany, "typeCompany");
		Intrinsics.checkNotNullParameter(startDate, "startDate");
		Intrinsics.checkNotNullParameter(endDate, "endDate");
		Intrinsics.checkNotNullParameter(visualRest, "visualRest");
		Intrinsics.checkNotNullParameter(province, "province");
		Intrinsics.checkNotNullParameter(numberPosts, "numberPosts");
		Intrinsics.checkNotNullParameter(codePosition, "codePosition");
		Intrinsics.checkNotNullParameter(codeOffer, "codeOffer");
		this.position = position;
		this.typeCompany = typeCompany;
		this.startDate = startDate;
		this.endDate = endDate;
		this.visualRest = visualRest;
		this.province = province;
		this.numberPosts = numberPosts;
		this.codePosition = codePosition;
		this.codeOffer = codeOffer;
		this.selectedOffer = selectedOffer;
	}

	/**
	 * 默认参数构造函数：掩码第 0x200 位置位时 selectedOffer 取 false。
	 */
	public OfferItem(
			String position,
			String typeCompany,
			String startDate,
			String endDate,
			String visualRest,
			String province,
			String numberPosts,
			String codePosition,
			String codeOffer,
			boolean selectedOffer,
			int defaultsMask,
			DefaultConstructorMarker marker
	) {
		// The marker argument is never read; it only keeps this signature apart from the
		// ten-argument one. Mask value 0x200 is bit 9, the position of selectedOffer as parameter
		// index 9; the other arguments are passed through whatever the mask holds.
		this(position, typeCompany, startDate, endDate, visualRest, province, numberPosts, codePosition, codeOffer,
				(defaultsMask & 0x200) != 0 ? false : selectedOffer);
	}

	public final String getCodeOffer() {
		return codeOffer;
	}

	public final String getCodePosition() {
		return codePosition;
	}

	public final String getFormattedEndDate() {
		// isNotBlankString gates the conversion, so a blank endDate yields an empty string and is
		// not passed to convertDateFormat; getFormattedStartDate applies the same rule to
		// startDate.
		return TextNormalizeKt.isNotBlankString(endDate)
				? DateConvertKt.convertDateFormat(endDate, "yyyyMMdd", "dd/MM/yyyy") : "";
	}

	public final String getNumberPosts() {
		return numberPosts;
	}

	public final String getPosition() {
		return position;
	}

	public final String getProvince() {
		return province;
	}

	public final String getFormattedStartDate() {
		return TextNormalizeKt.isNotBlankString(startDate)
				? DateConvertKt.convertDateFormat(startDate, "yyyyMMdd", "dd/MM/yyyy") : "";
	}

	public final String getTypeCompany() {
		return typeCompany;
	}

	public final String getVisualRest() {
		return visualRest;
	}

	public final boolean isSelectedOffer() {
		return selectedOffer;
	}

	public final void setSelectedOffer(boolean selectedOffer) {
		// Changing the flag changes equals and hashCode results, so an item held in a hash-based
		// collection is no longer found under its old hash after this call.
		this.selectedOffer = selectedOffer;
	}

	@Override
	public String toString() {
		return "EmploymentExOffer(position=" + position + ", typeCompany=" + typeCompany + ", startDate=" + startDate +
				", endDate=" + endDate + ", visualRest=" + visualRest + ", province=" + province + ", numberPosts=" +
				numberPosts + ", codePosition=" + codePosition + ", codeOffer=" + codeOffer + ", selectedOffer=" +
				selectedOffer + ')';
	}

	@Override
	public int hashCode() {
		// A 31-multiplier fold in field order with the boolean contributing 1 or 0; two items
		// differing only in selectedOffer have hashes that differ by exactly 1.
		int result = position.hashCode();
		result = result * 31 + typeCompany.hashCode();
		result = result * 31 + startDate.hashCode();
		result = result * 31 + endDate.hashCode();
		result = result * 31 + visualRest.hashCode();
		result = result * 31 + province.hashCode();
		result = result * 31 + numberPosts.hashCode();
		result = result * 31 + codePosition.hashCode();
		result = result * 31 + codeOffer.hashCode();
		return result * 31 + (selectedOffer ? 1 : 0);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof OfferItem)) {
			return false;
		}
		OfferItem otherExOffer = (OfferItem) other;
		if (!Intrinsics.areEqual(position, otherExOffer.position)) {
			return false;
		}
		if (!Intrinsics.areEqual(typeCompany, otherExOffer.typeCompany)) {
			return false;
		}
		if (!Intrinsics.areEqual(startDate, otherExOffer.startDate)) {
			return false;
		}
		if (!Intrinsics.areEqual(endDate, otherExOffer.endDate)) {
			return false;
		}
		if (!Intrinsics.areEqual(visualRest, otherExOffer.visualRest)) {
			return false;
		}
		if (!Intrinsics.areEqual(province, otherExOffer.province)) {
			return false;
		}
		if (!Intrinsics.areEqual(numberPosts, otherExOffer.numberPosts)) {
			return false;
		}
		if (!Intrinsics.areEqual(codePosition, otherExOffer.codePosition)) {
			return false;
		}
		if (!Intrinsics.areEqual(codeOffer, otherExOffer.codeOffer)) {
			return false;
		}
		return selectedOffer == otherExOffer.selectedOffer;
	}

}
