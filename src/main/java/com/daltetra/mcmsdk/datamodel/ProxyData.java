package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;

/**
 * The config file's "proxy" node; nothing reads its fields.
 */
public class ProxyData implements Serializable
{
}
