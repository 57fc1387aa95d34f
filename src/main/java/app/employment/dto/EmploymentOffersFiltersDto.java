/*
 * Groups the state of an offer subscription screen: whether a subscription is active, the chosen
 * values as an EmploymentOffersSuscriptedDto, five lists of EmploymentOfferFilter, an
 * EmailUpdateResult, a message, and an initData flag. Every reference argument is checked for null
 * in the main constructor, so getters and hashCode never meet a null field. initData is the only
 * field that can change after construction, through setInitData. errorModel and msg have no
 * getters and are reached only through equals, hashCode and toString.
 */
package app.employment.dto;

import result.EmailUpdateResult;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmploymentOffersFiltersDto {
    private final boolean activeSuscription;
    private final EmailUpdateResult errorModel;
    private final EmploymentOffersSuscriptedDto employmentOffersSuscriptedDto;
    private final List<EmploymentOfferFilter> filterCompany;
    private final List<EmploymentOfferFilter> filterJob;
    private final List<EmploymentOfferFilter> filterProvince;
    private final List<EmploymentOfferFilter> filterStudies;
    private final List<EmploymentOfferFilter> filterVisualRest;
    /**
     * Not final because setInitData changes it. It is part of equals and hashCode, so changing it
     * on an object stored in a HashSet or used as a HashMap key leaves that object under the wrong
     * hash.
     */
    private boolean initData;
    private final String msg;

    /**
     * The lists arrive in the order company, province, job, studies, visual rest, not in field
     * declaration order. All five have the same type, so swapping two of them still compiles and
     * silently stores the wrong list.
     */
    public EmploymentOffersFiltersDto(boolean activeSuscription, EmploymentOffersSuscriptedDto employmentOffersSuscriptedDto, List<EmploymentOfferFilter> filterCompany, List<EmploymentOfferFilter> filterProvince, List<EmploymentOfferFilter> filterJob, List<EmploymentOfferFilter> filterStudies, List<EmploymentOfferFilter> filterVisualRest, EmailUpdateResult errorModel, String msg, boolean initData) {
        // Each check throws before any field is assigned and names the offending parameter. The
        // filter lists may be empty but must not be null.
        Intrinsics.checkNotNullParameter(employmentOffersSuscriptedDto, "employmentOffersSuscriptedDto");
        Intrinsics.checkNotNullParameter(filterCompany, "filterCompany");
        Intrinsics.checkNotNullParameter(filterProvince, "filterProvince");
        Intrinsics.checkNotNullParameter(filterJob, "filterJob");
        Intrinsics.checkNotNullParameter(filterStudies, "filterStudies");
        Intrinsics.checkNotNullParameter(filterVisualRest, "filterVisualRest");
        Intrinsics.checkNotNullParameter(errorModel, "errorModel");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.activeSuscription = activeSuscription;
        this.employmentOffersSuscriptedDto = employmentOffersSuscriptedDto;
        this.filterCompany = filterCompany;
        this.filterProvince = filterProvince;
        this.filterJob = filterJob;
        this.filterStudies = filterStudies;
        this.filterVisualRest = filterVisualRest;
        this.errorModel = errorModel;
        this.msg = msg;
        this.initData = initData;
    }

    // Default-arguments constructor: bit 0x200 in mask makes initData default to true.
    public EmploymentOffersFiltersDto(boolean activeSuscription, EmploymentOffersSuscriptedDto employmentOffersSuscriptedDto, List<EmploymentOfferFilter> filterCompany, List<EmploymentOfferFilter> filterProvince, List<EmploymentOfferFilter> filterJob, List<EmploymentOfferFilter> filterStudies, List<EmploymentOfferFilter> filterVisualRest, EmailUpdateResult errorModel, String msg, boolean initData, int mask, DefaultConstructorMarker marker) {
        // 0x200 is bit 9, which belongs to the tenth parameter, so any mask with that bit set
        // stores initData as true whatever value is passed. Example: mask 0x200 with initData
        // false yields true. No other bit has an effect, since the other parameters have no
        // defaults.
        this(activeSuscription, employmentOffersSuscriptedDto, filterCompany, filterProvince, filterJob, filterStudies, filterVisualRest, errorModel, msg, (mask & 0x200) != 0 ? true : initData);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmploymentOffersFiltersDto)) {
            return false;
        }
        EmploymentOffersFiltersDto employmentOffersFiltersDto = (EmploymentOffersFiltersDto) other;
        return this.activeSuscription == employmentOffersFiltersDto.activeSuscription && Intrinsics.areEqual(this.employmentOffersSuscriptedDto, employmentOffersFiltersDto.employmentOffersSuscriptedDto) && Intrinsics.areEqual(this.filterCompany, employmentOffersFiltersDto.filterCompany) && Intrinsics.areEqual(this.filterProvince, employmentOffersFiltersDto.filterProvince) && Intrinsics.areEqual(this.filterJob, employmentOffersFiltersDto.filterJob) && Intrinsics.areEqual(this.filterStudies, employmentOffersFiltersDto.filterStudies) && Intrinsics.areEqual(this.filterVisualRest, employmentOffersFiltersDto.filterVisualRest) && Intrinsics.areEqual(this.errorModel, employmentOffersFiltersDto.errorModel) && Intrinsics.areEqual(this.msg, employmentOffersFiltersDto.msg) && this.initData == employmentOffersFiltersDto.initData;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1 or 0 for activeSuscription, then multiplies by 31 and adds each
        // field's hash in the same order equals compares them. Integer overflow wraps around,
        // which is harmless for a hash.
        int result = this.activeSuscription ? 1 : 0;
        int result2 = ((((((((((((((((result * 31) + this.employmentOffersSuscriptedDto.hashCode()) * 31) + this.filterCompany.hashCode()) * 31) + this.filterProvince.hashCode()) * 31) + this.filterJob.hashCode()) * 31) + this.filterStudies.hashCode()) * 31) + this.filterVisualRest.hashCode()) * 31) + this.errorModel.hashCode()) * 31) + this.msg.hashCode()) * 31;
        // initData adds 1 or 0 last, so two instances that differ only in that flag hash exactly
        // one apart.
        return result2 + (this.initData ? 1 : 0);
    }

    @Override
    public String toString() {
        return "EmploymentOffersFiltersDto(activeSuscription=" + this.activeSuscription + ", employmentOffersSuscriptedDto=" + this.employmentOffersSuscriptedDto + ", filterCompany=" + this.filterCompany + ", filterProvince=" + this.filterProvince + ", filterJob=" + this.filterJob + ", filterStudies=" + this.filterStudies + ", filterVisualRest=" + this.filterVisualRest + ", errorModel=" + this.errorModel + ", msg=" + this.msg + ", initData=" + this.initData + ')';
    }

    public final boolean getActiveSuscription() {
        return this.activeSuscription;
    }

    public final EmploymentOffersSuscriptedDto getEmploymentOffersSuscriptedDto() {
        return this.employmentOffersSuscriptedDto;
    }

    public final List<EmploymentOfferFilter> getFilterCompany() {
        return this.filterCompany;
    }

    public final List<EmploymentOfferFilter> getFilterProvince() {
        return this.filterProvince;
    }

    public final List<EmploymentOfferFilter> getFilterJob() {
        return this.filterJob;
    }

    public final List<EmploymentOfferFilter> getFilterStudies() {
        return this.filterStudies;
    }

    public final List<EmploymentOfferFilter> getFilterVisualRest() {
        return this.filterVisualRest;
    }

    public final boolean getInitData() {
        return this.initData;
    }

    /**
     * Flipping this changes the result of equals and hashCode for the same instance.
     */
    public final void setInitData(boolean initData) {
        this.initData = initData;
    }
}
