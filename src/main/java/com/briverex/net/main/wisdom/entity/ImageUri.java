/*
 * Carries one image for display or upload: its location string, an optional decoded Bitmap, a flag
 * telling whether it came from the network, and a second location string, uriAfter, set only
 * through the four-argument constructor or its setter.
 */
package com.briverex.net.main.wisdom.entity;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ImageUri implements Serializable {
    private String uri;
    /**
     * bitmap and fromNet are package-private, so classes in this package can also read and write
     * them directly, bypassing the accessors.
     */
    Bitmap bitmap;
    boolean fromNet;

    public boolean isFromNet() {
        return fromNet;
    }

    public void setFromNet(boolean fromNet) {
        this.fromNet = fromNet;
    }

    public String getUriAfter() {
        return uriAfter;
    }

    public void setUriAfter(String uriAfter) {
        this.uriAfter = uriAfter;
    }

    private String uriAfter;

    public ImageUri(){}
    /**
     * Leaves fromNet false and uriAfter null.
     */
    public ImageUri(String uri, Bitmap bitmap){
        this.uri = uri;
        this.bitmap = bitmap;
    }

    public ImageUri(String uri, Bitmap bitmap, boolean isNet){
        this.uri = uri;
        this.bitmap = bitmap;
        this.fromNet = isNet;
    }
    public ImageUri(String uri,String uriAfter, Bitmap bitmap, boolean isNet){
        this.uri = uri;
        this.uriAfter = uriAfter;
        this.bitmap = bitmap;
        this.fromNet = isNet;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
