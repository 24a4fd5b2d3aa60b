// Stand-in for the Banner library (com.ms:banner, not served): gives the holder for each page.
package com.ms.banner.holder;

public interface HolderCreator<VH extends BannerViewHolder> {
    VH createViewHolder();
}
