// Stand-in for the Facebook Audience Network SDK: only the members that the BraroTra SDK calls; it serves no real ads.
package com.facebook.ads;

public interface Ad {
}
