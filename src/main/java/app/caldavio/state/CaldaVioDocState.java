/*
 * Holds an immutable set of seven nullable values about a list of file items: a continue flag,
 * whether to show the list, the items and a total size, two size-limit error flags and an optional
 * feedback target. The no-argument constructor goes through the masked constructor with every bit
 * set, so each field starts as null. Equality, hashing and the text form all cover the same seven
 * fields in constructor order.
 */
package app.caldavio.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.model.FileItemModel;

import java.util.List;

import app.models.RequestBenefitsIDModel;

public final class CaldaVioDocState {
    private final Boolean buttonContinueEnabled;
    private final List<FileItemModel> files;
    private final Double filesSize;
    private final RequestBenefitsIDModel goToFeedback;
    private final Boolean showErrorMaximumSizeFile;
    private final Boolean showErrorMaximumSizeFiles;
    private final Boolean showListFiles;

    public CaldaVioDocState() {
        // 127 is binary 1111111, one bit for each of the seven parameters, so every field becomes
        // null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    public CaldaVioDocState(Boolean buttonContinueEnabled, Boolean showListFiles, List<FileItemModel> files, Double filesSize, Boolean showErrorMaximumSizeFile, Boolean showErrorMaximumSizeFiles, RequestBenefitsIDModel goToFeedback) {
        this.buttonContinueEnabled = buttonContinueEnabled;
        this.showListFiles = showListFiles;
        this.files = files;
        this.filesSize = filesSize;
        this.showErrorMaximumSizeFile = showErrorMaximumSizeFile;
        this.showErrorMaximumSizeFiles = showErrorMaximumSizeFiles;
        this.goToFeedback = goToFeedback;
    }

    /**
     * Parameter order differs from field declaration order: showListFiles comes second and
     * goToFeedback comes last. The raw List parameter is passed on with an unchecked conversion.
     */
    public CaldaVioDocState(Boolean buttonContinueEnabled, Boolean showListFiles, List files, Double filesSize, Boolean showErrorMaximumSizeFile, Boolean showErrorMaximumSizeFiles, RequestBenefitsIDModel goToFeedback, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit values follow parameter position: 1, 2, 4, 8, 16, 32 and 64. For example, mask 12 (4
        // + 8) nulls files and filesSize and keeps the other five arguments.
        this((mask & 1) != 0 ? null : buttonContinueEnabled, (mask & 2) != 0 ? null : showListFiles, (mask & 4) != 0 ? null : files, (mask & 8) != 0 ? null : filesSize, (mask & 16) != 0 ? null : showErrorMaximumSizeFile, (mask & 32) != 0 ? null : showErrorMaximumSizeFiles, (mask & 64) != 0 ? null : goToFeedback);
    }

    public final Boolean getButtonContinueEnabled() {
        return this.buttonContinueEnabled;
    }

    /**
     * The list is stored and returned by reference, so later changes the caller makes to it also
     * change what equals and hashCode see.
     */
    public final List<FileItemModel> getFiles() {
        return this.files;
    }

    public final Double getFilesSize() {
        return this.filesSize;
    }

    public final RequestBenefitsIDModel getGoToFeedback() {
        return this.goToFeedback;
    }

    public final Boolean getShowErrorMaximumSizeFile() {
        return this.showErrorMaximumSizeFile;
    }

    public final Boolean getShowErrorMaximumSizeFiles() {
        return this.showErrorMaximumSizeFiles;
    }

    public final Boolean getShowListFiles() {
        return this.showListFiles;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaldaVioDocState)) {
            return false;
        }
        CaldaVioDocState other = (CaldaVioDocState) obj;
        // The Double field is compared through Double.equals, so NaN equals NaN and 0.0 differs
        // from -0.0.
        return Intrinsics.areEqual(this.buttonContinueEnabled, other.buttonContinueEnabled) && Intrinsics.areEqual(this.showListFiles, other.showListFiles) && Intrinsics.areEqual(this.files, other.files) && Intrinsics.areEqual(this.filesSize, other.filesSize) && Intrinsics.areEqual(this.showErrorMaximumSizeFile, other.showErrorMaximumSizeFile) && Intrinsics.areEqual(this.showErrorMaximumSizeFiles, other.showErrorMaximumSizeFiles) && Intrinsics.areEqual(this.goToFeedback, other.goToFeedback);
    }

    public int hashCode() {
        Boolean buttonContinueEnabled = this.buttonContinueEnabled;
        int i = 0;
        // Runs the usual 31-multiplier chain over the fields in constructor order, with null
        // counted as 0. For example, with only buttonContinueEnabled = true, the result is 1231 ×
        // 31^6, which wraps in int arithmetic.
        int hashCode = (buttonContinueEnabled == null ? 0 : buttonContinueEnabled.hashCode()) * 31;
        Boolean showListFiles = this.showListFiles;
        int hashCode2 = (hashCode + (showListFiles == null ? 0 : showListFiles.hashCode())) * 31;
        List<FileItemModel> files = this.files;
        int hashCode3 = (hashCode2 + (files == null ? 0 : files.hashCode())) * 31;
        Double filesSize = this.filesSize;
        int hashCode4 = (hashCode3 + (filesSize == null ? 0 : filesSize.hashCode())) * 31;
        Boolean showErrorMaximumSizeFile = this.showErrorMaximumSizeFile;
        int hashCode5 = (hashCode4 + (showErrorMaximumSizeFile == null ? 0 : showErrorMaximumSizeFile.hashCode())) * 31;
        Boolean showErrorMaximumSizeFiles = this.showErrorMaximumSizeFiles;
        int hashCode6 = (hashCode5 + (showErrorMaximumSizeFiles == null ? 0 : showErrorMaximumSizeFiles.hashCode())) * 31;
        RequestBenefitsIDModel goToFeedback = this.goToFeedback;
        // The last field is added without a further multiply, so it has weight 1 in the sum.
        if (goToFeedback != null) {
            i = goToFeedback.hashCode();
        }
        return hashCode6 + i;
    }

    public String toString() {
        return "BRDocState(buttonContinueEnabled=" + this.buttonContinueEnabled + ", showListFiles=" + this.showListFiles + ", files=" + this.files + ", filesSize=" + this.filesSize + ", showErrorMaximumSizeFile=" + this.showErrorMaximumSizeFile + ", showErrorMaximumSizeFiles=" + this.showErrorMaximumSizeFiles + ", goToFeedback=" + this.goToFeedback + ')';
    }
}
