/*
 * Turns menu section taps into tracking events and navigation requests on the attached MenuView.
 * Screen tracking fires when a view attaches; handleSection logs the section, opens its URL if it
 * has one, then dispatches on the section code to launch another app, show FAQ or terms, or close
 * the menu.
 */
package app.section.menu;

import app.tracking.Tracker;

import es.valrelor.club.domain.model.SectionMenuModel;
import es.valrelor.club.domain.model.SectionModel;
import es.valrelor.club.presentation.common.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class MenuPresenter extends BasePresenter<MenuView> {

    @Override
    public void onViewAttached() {
        Tracker creator;
        if ((creator= getTracking())!=null)
            creator.trackScreenMenu();
    }

    @Override
    public void onCleared() {
    }

    public final void handleSection(SectionModel sectionModel) {
        Intrinsics.checkNotNullParameter(sectionModel, "sectionModel");

        // The cast throws ClassCastException for any SectionModel that is not a SectionMenuModel.
        SectionMenuModel sel= (SectionMenuModel) sectionModel;

        // Tracking is skipped silently when no tracker is set.
        Tracker creator;
        if ((creator= getTracking())!=null)
            creator.trackSection(sel.getTextKey());

        // A URL does not end handling: a section with a URL and code 1 opens the web view and then
        // also launches the app.
        if (sectionModel.getUrl() != null) {
            if (sectionModel.getCode() == 3) {
                getView().openBrowser(sectionModel.getTitle(), sectionModel.getUrl());
            } else {
                getView().openWebView(sectionModel.getTitle(), sectionModel.getUrl());
            }
        }
        // Codes not listed here, including 3, end handling with nothing more done.
        switch (sectionModel.getCode()) {
            case 1: {
                getView().openApp("es.valrelor.gold");
                return;
            }
            case 2: {
                getView().openApp("es.valrelor.apolo");
                return;
            }
            case 7: {
                getView().showFaq();
                return;
            }
            case 8: {
                getView().showTerms();
                return;
            }
            case 9: {
                getView().closeMenu();
                return;
            }
        }
    }
}
