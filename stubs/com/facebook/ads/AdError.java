// Stand-in for the ad network's SDK: the error passed to a listener when an ad fails to load.
package com.facebook.ads;

public class AdError {
}
