package app.presentation;

import es.valrelor.club.presentation.common.BasePresenter;

import adapter.base.ListenerCallbacks;

/**
 * Presenter with empty onViewAttached and onCleared, for screens that need a BasePresenter but no
 * behaviour.
 */
public final class NoOpPresenter extends BasePresenter<ListenerCallbacks> {
    @Override
    public void onViewAttached() {

    }

    @Override
    public void onCleared() {

    }
}
