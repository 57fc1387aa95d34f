/*
 * Parcelable toggle option with an id, a description, a label for each switch state and a checked
 * flag. The flag and both labels can be changed after construction. The parcel form is four
 * strings followed by the flag as an int. SectionBenefitRequestDto writes and reads lists of these
 * options through writeToParcel and CREATOR.
 */
package es.valrelor.club.domain.dto.caldavio;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchOptionBenefitRequestDto implements Parcelable {
    public static final Parcelable.Creator<SwitchOptionBenefitRequestDto> CREATOR = new Parcelable.Creator<SwitchOptionBenefitRequestDto>() {
        @Override
        public SwitchOptionBenefitRequestDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the strings are read in their written
            // order: id, description, checked text, then not-checked text. Any non-zero int means
            // checked.
            return new SwitchOptionBenefitRequestDto(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        public SwitchOptionBenefitRequestDto[] newArray(int i) {
            return new SwitchOptionBenefitRequestDto[i];
        }
    };
    /**
     * The flag and both label texts are mutable, and all of them take part in equals and hashCode.
     * An option changed while it sits in a hash-based collection may no longer be found there.
     */
    private boolean checked;
    private String id;
    private String textChecked;
    private String textDescription;
    private String textNotChecked;

    public SwitchOptionBenefitRequestDto(String str, String str2, String str3, String str4, boolean z) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "textDescription");
        Intrinsics.checkNotNullParameter(str3, "textChecked");
        Intrinsics.checkNotNullParameter(str4, "textNotChecked");
        this.id = str;
        this.textDescription = str2;
        this.textChecked = str3;
        this.textNotChecked = str4;
        this.checked = z;
    }

    // Default-argument constructor: mask bits select "" for the texts and false for checked
    public SwitchOptionBenefitRequestDto(String str, String str2, String str3, String str4, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // With the mask 20 (4 | 16), textChecked becomes "" and checked becomes false, while
        // textNotChecked keeps str4. Bits 1 and 2 are not tested, so id and description always
        // come from the arguments.
        this(str, str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? "" : str4, (i & 16) != 0 ? false : z);
    }

    public final String getId() {
        return this.id;
    }

    public final String getTextChecked() {
        return this.textChecked;
    }

    public final String getTextDescription() {
        return this.textDescription;
    }

    public int describeContents() {
        return 0;
    }


    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchOptionBenefitRequestDto)) {
            return false;
        }
        SwitchOptionBenefitRequestDto dto = (SwitchOptionBenefitRequestDto) obj;
        if (!Intrinsics.areEqual(this.id, dto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textDescription, dto.textDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textChecked, dto.textChecked)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textNotChecked, dto.textNotChecked)) {
            return false;
        }
        if (this.checked == dto.checked) {
            return true;
        }
        return false;
    }

    public final String getTextNotChecked() {
        return this.textNotChecked;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void setChecked(boolean z) {
        this.checked = z;
    }

    public int hashCode() {
        // The four strings are folded with the multiplier 31. The last step multiplies by 31 once
        // more so the flag can be added as 1 or 0.
        int hashCode = ((((((this.id.hashCode() * 31) + this.textDescription.hashCode()) * 31) + this.textChecked.hashCode()) * 31) + this.textNotChecked.hashCode()) * 31;
        boolean z = this.checked;
        int i = z ? 1 : 0;
        return hashCode + i;
    }

    public final void setTextChecked(String str) {
        // Rejects null so the constructor's guarantee of non-null texts still holds after an
        // update.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.textChecked = str;
    }

    public final void setTextNotChecked(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.textNotChecked = str;
    }

    @Override
    public String toString() {
        return "SwitchOptionBenefitRequestDto(id=" + this.id + ", textDescription=" + this.textDescription + ", textChecked=" + this.textChecked + ", textNotChecked=" + this.textNotChecked + ", isChecked=" + this.checked + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.textDescription);
        parcel.writeString(this.textChecked);
        parcel.writeString(this.textNotChecked);
        // Writes the flag as 1 or 0; createFromParcel turns it back with != 0.
        parcel.writeInt(this.checked ? 1 : 0);
    }
}
