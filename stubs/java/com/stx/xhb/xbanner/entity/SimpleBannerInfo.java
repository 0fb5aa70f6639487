// Stand-in for com.stx.xhb.xbanner.entity.SimpleBannerInfo (XBanner, served only by JitPack), not served by any registry.
package com.stx.xhb.xbanner.entity;

/**
 * A slide of an XBanner; getXBannerUrl gives the picture the slide shows.
 */
public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();
}
