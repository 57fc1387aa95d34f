package com.daltetra.mcmsdk.interfaces;

/**
 * Told when the remote configuration has finished and no version alert takes over.
 */
public interface IConfigurationWSFinish {

    /**
     * Also called when the config file could not be read, as long as a listener is set.
     */
    void onConfigurationWSFinish();
}
