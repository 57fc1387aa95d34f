package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;

/**
 * The config file's "splashScreen" node; nothing reads its fields.
 */
public class SplashScreenData implements Serializable
{
}
