/*
 * Stand-in for Huawei's ads SDK (an ad service not served by any registry): the placeholder native
 * ad, a big image (creative type 3) whose picture is the host app's icon.
 */
package com.huawei.openalliance.ad.inter.data;

import java.util.Collections;
import java.util.List;

public class NativeAd implements INativeAd {

    private final String imageUrl;
    private boolean clicked = false;

    public NativeAd(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int getCreativeType() {
        return 3;
    }

    @Override
    public String getTitle() {
        return "AD";
    }

    @Override
    public List<ImageInfo> getImageInfos() {
        return Collections.singletonList(new ImageInfo(imageUrl));
    }

    @Override
    public boolean isClicked() {
        return clicked;
    }

    /** Called by the native view that shows this ad when it is clicked. */
    public void recordClick() {
        clicked = true;
    }
}
