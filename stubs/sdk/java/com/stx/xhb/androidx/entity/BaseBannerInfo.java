// Stand-in for the XBanner androidx 1.1 API: a banner model given to XBanner.setBannerData. XBanner
// hands each model back to the app's loader (XBanner.loadImage), which reads its image from it.
package com.stx.xhb.androidx.entity;

/**
 * Only the image is declared in this stub; the library's interface also has getXBannerTitle.
 */
public interface BaseBannerInfo {

    /** The image of this banner page (a URL, file or resource the loader understands). */
    Object getXBannerUrl();
}
