// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.Ad): an ad the listeners are told about.
package com.facebook.ads;

public interface Ad {
}
