// Stand-in for the ad network's SDK: global settings; test devices are ignored here.
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceHash) {
        // No ad service is contacted, so there is nothing to register.
    }
}
