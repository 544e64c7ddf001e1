package com.android.base.lhr.base.widget.cycleview;

/**
 * One banner entry: the URL of its picture.
 */
public class ADInfo {
    private String imgUrl;

    /**
     * imgUrl stays null with this constructor.
     */
    public ADInfo() {
    }

    public ADInfo(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
