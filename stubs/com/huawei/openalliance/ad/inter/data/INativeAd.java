/* Stand-in for Huawei's ads SDK (an ad service not served by any registry). */
package com.huawei.openalliance.ad.inter.data;

import java.util.List;

public interface INativeAd {
    int getCreativeType();

    String getTitle();

    List<ImageInfo> getImageInfos();

    boolean isClicked();
}
