// Stand-in for the ad network's SDK: any ad the SDK reports to a listener.
package com.facebook.ads;

public interface Ad {
}
