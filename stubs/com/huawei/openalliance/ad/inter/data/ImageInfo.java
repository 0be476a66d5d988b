/* Stand-in for Huawei's ads SDK (an ad service not served by any registry): where an ad's image is. */
package com.huawei.openalliance.ad.inter.data;

public class ImageInfo {

    private final String url;

    public ImageInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
