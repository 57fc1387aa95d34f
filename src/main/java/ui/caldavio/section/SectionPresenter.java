/*
 * Presents a section list: attaching the view records a tracking event if a tracker is available,
 * and selecting a section opens its activity through SectionView.showSection. backEnabled is the
 * state behind isGestionaEnabled and setGestionaEnabled and starts true.
 */
package ui.caldavio.section;

import kotlin.jvm.internal.Intrinsics;

import es.valrelor.club.domain.model.SectionManagementModel;
import es.valrelor.club.domain.model.SectionModel;
import es.valrelor.club.presentation.common.BasePresenter;

import app.tracking.Tracker;

public final class SectionPresenter extends BasePresenter<SectionView> {
    private boolean backEnabled = true;

    @Override
    public void onViewAttached() {
        Tracker gestionaTracker = getTracking();
        if (gestionaTracker != null) {
            gestionaTracker.trackScreenPersonalDataList();
        }
    }

    @Override
    public void onCleared() {
    }

    @Override
    public boolean isGestionaEnabled() {
        return this.backEnabled;
    }

    @Override
    public void setGestionaEnabled(boolean m) {
        this.backEnabled = m;
    }

    public final void onRetry2() {
    }

    public final void onSectionSelected(SectionModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The cast throws ClassCastException for a SectionModel that is not a
        // SectionManagementModel; a null activity class is ignored without notice.
        Class<?> activityClass = ((SectionManagementModel) item).getActivityClass();
        if (activityClass != null) {
            getView().showSection(activityClass);
        }
    }
}
