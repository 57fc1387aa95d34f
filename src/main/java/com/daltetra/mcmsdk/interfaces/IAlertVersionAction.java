package com.daltetra.mcmsdk.interfaces;

/**
 * What the host app hears from the new-version alert.
 */
public interface IAlertVersionAction {

    /**
     * Set through Tracker.setmIAlertVersionAction. The alert is only offered while a screen is
     * current; otherwise IConfigurationWSFinish is told instead.
     */
    void onAlertVersionContinue();

    void onAlertVersionUpdate();

    void onAlertVersionShowed(boolean showed);
}
