/*
 * Fragment base that, once its host activity is created, asks a BaseActivity host to resume its
 * presenter, and leaves fetching and handling the configuration to subclasses.
 */
package es.valrelor.club.presentation.common;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import es.valrelor.club.domain.model.ConfigurationModel;

public abstract class BaseFragmentManagement extends BaseFragment {

    public abstract void fetchConfiguration();

    public abstract void onConfigurationReady(ConfigurationModel configuration);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        // A null host or one that is not a BaseActivity becomes null here, so the resume is simply
        // skipped.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.resumePresenter();
        }
    }
}
