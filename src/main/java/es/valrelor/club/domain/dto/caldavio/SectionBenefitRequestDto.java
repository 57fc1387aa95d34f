/*
 * Parcelable section of switch options with an id and a title. The parcel form is id, title,
 * option count, then each option written by SwitchOptionBenefitRequestDto. CREATOR reads these
 * back in that same order. hasCheckedOption reports whether the user has switched on any option in
 * the section.
 */
package es.valrelor.club.domain.dto.caldavio;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SectionBenefitRequestDto implements Parcelable {
    public static final Parcelable.Creator<SectionBenefitRequestDto> CREATOR = new Parcelable.Creator<SectionBenefitRequestDto>() {
        @Override
        public SectionBenefitRequestDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the fields in the order writeToParcel writes them: id, then title, then the
            // count. A null string read here fails the constructor's null check.
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            int readInt = parcel.readInt();
            // The count read from the parcel sets the capacity and the number of loop passes; a
            // count of 0 gives an empty option list.
            ArrayList arrayList = new ArrayList(readInt);
            int i = 0;
            // Each pass lets the option's own CREATOR consume exactly the fields that option's
            // writeToParcel wrote, so the parcel position stays aligned for the next option.
            while (i != readInt) {
                arrayList.add(SwitchOptionBenefitRequestDto.CREATOR.createFromParcel(parcel));
                i++;
            }
            ArrayList arrayList2 = arrayList;
            return new SectionBenefitRequestDto(readString, readString2, arrayList2);
        }

        public SectionBenefitRequestDto[] newArray(int i) {
            return new SectionBenefitRequestDto[i];
        }
    };
    private String id;
    private List<SwitchOptionBenefitRequestDto> options;
    private final String title;

    public SectionBenefitRequestDto(String str, String str2, List<SwitchOptionBenefitRequestDto> list) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "title");
        Intrinsics.checkNotNullParameter(list, "options");
        this.id = str;
        this.title = str2;
        this.options = list;
    }

    public final String getId() {
        return this.id;
    }

    public final List<SwitchOptionBenefitRequestDto> getOptions() {
        return this.options;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Returns 0, which declares that the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }


    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionBenefitRequestDto)) {
            return false;
        }
        SectionBenefitRequestDto dto = (SectionBenefitRequestDto) obj;
        if (!Intrinsics.areEqual(this.id, dto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, dto.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.options, dto.options)) {
            return false;
        }
        return true;
    }

    /**
     * Returns true as soon as any option is checked. An empty list returns false. For example,
     * options that are unchecked, checked and unchecked stop at the second option and return true.
     */
    public final boolean hasCheckedOption() {
        Iterable iterable = this.options;
        // Takes the shortcut for an empty collection without creating an iterator; the loop below
        // would also return false.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return false;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (((SwitchOptionBenefitRequestDto) it.next()).isChecked()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds id, title and options with the multiplier 31 over the same fields as equals. The
        // options list hashes its elements, so toggling an option changes this hash.
        return (((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + this.options.hashCode();
    }

    @Override
    public String toString() {
        return "SectionBenefitRequestDto(id=" + this.id + ", title=" + this.title + ", options=" + this.options + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        List<SwitchOptionBenefitRequestDto> list = this.options;
        // The size is written before the options because createFromParcel needs the count to know
        // how many options to read.
        parcel.writeInt(list.size());
        for (SwitchOptionBenefitRequestDto switchOptionBenefitRequestDto : list) {
            switchOptionBenefitRequestDto.writeToParcel(parcel, i);
        }
    }
}
