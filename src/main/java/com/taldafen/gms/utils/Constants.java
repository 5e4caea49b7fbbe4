/*
 * Holds a shared string key naming the no-ads flag.
 */
package com.taldafen.gms.utils;

public interface Constants {
    public final static String IS_NO_ADS_ENABLED = "IS_NO_ADS_ENABLED";
}
