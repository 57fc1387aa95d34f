package com.daltetra.mcmsdk.interfaces;

import com.daltetra.mcmsdk.datamodel.ConfigData;

/**
 * Tracker.startConfig's listener receives null configData too, and then skips the alert.
 */
public interface IConfigFileFinish {

    /** Called with the parsed "app" node, or null when the config file could not be read. */
    void onFinishConfigFile(ConfigData configData);
}
