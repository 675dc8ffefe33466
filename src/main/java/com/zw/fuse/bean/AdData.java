/*
 * Mutable holder for five string properties of an ad entry, each exposed through a plain getter
 * and setter with no validation, so any field may be null until set.
 */
package com.zw.fuse.bean;

public class AdData {
    private String souceAdsId;// 媒体id

    public String getSouceAdsId() {
        return souceAdsId;
    }

    public void setSouceAdsId(String souceAdsId) {
        this.souceAdsId = souceAdsId;
    }

    /**
     * Java does not depend on field declaration order, so these accessors can come before the
     * thirdUnique field they read and write.
     */
    public String getThirdUnique() {
        return thirdUnique;
    }

    public void setThirdUnique(String thirdUnique) {
        this.thirdUnique = thirdUnique;
    }

    private String thirdUnique;// 广告code

    private String third_id;// 平台

    public String getThird_id() {
        return third_id;
    }

    public void setThird_id(String third_id) {
        this.third_id = third_id;
    }

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String url;// 跳转链接

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
