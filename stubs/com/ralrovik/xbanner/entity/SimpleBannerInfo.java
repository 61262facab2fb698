/* Stand-in for the com.ralrovik.xbanner banner library (not served by any registry): base of a banner item. */
package com.ralrovik.xbanner.entity;

public abstract class SimpleBannerInfo {
    /** What the banner shows for this item (an image address). */
    public abstract Object getXBannerUrl();
}
