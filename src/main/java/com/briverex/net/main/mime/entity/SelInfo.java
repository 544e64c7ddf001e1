/*
 * Builds option entries through three constructors and flattens them with writeToParcel. CREATOR
 * rebuilds them and must read the same fields in the same order.
 */
package com.briverex.net.main.mime.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Option entry for selection lists; index, key, value, clickRetValue and img travel through a
 * Parcel.
 */
public class SelInfo implements Parcelable {

    public int key = 0;
    public int index = 0;
    public String value = "";
    public int img;//加了个图片
    public String clickRetValue = "";  //点击后确定时的返回值

    /**
     * Kept empty so that CREATOR can create an instance and then fill its fields from the Parcel.
     */
    public SelInfo() {
    }

    //可以选择各种参数的构造方法。
    public SelInfo(int index, int key, String value) {
        this.index = index;
        this.key = key;
        this.value = value;
        // Without an explicit return value, it copies the displayed text; for example, value "A"
        // gives clickRetValue "A".
        clickRetValue = value;
    }

    public SelInfo(int index, int key, String value, int img) {
        this.index = index;
        this.key = key;
        this.value = value;
        clickRetValue = value;
        // The other constructors leave img at 0.
        this.img = img;
    }

    public SelInfo(int index, int key, String value, String clickRetValue) {
        this.index = index;
        this.key = key;
        this.value = value;
        this.clickRetValue = clickRetValue;
    }


    @Override
    public int describeContents() {
        // Zero means no special contents, such as file descriptors, are flattened.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is index, key, value, clickRetValue, img. Changing it here without changing
        // createFromParcel misreads the fields.
        dest.writeInt(index);
        dest.writeInt(key);
        dest.writeString(value);
        dest.writeString(clickRetValue);
        dest.writeInt(img);

    }

    public static final Parcelable.Creator<SelInfo> CREATOR = new Parcelable.Creator<SelInfo>() {
        public SelInfo createFromParcel(Parcel source) {
            SelInfo data = new SelInfo();
            data.index = source.readInt();
            data.key = source.readInt();
            // A null written for value or clickRetValue comes back as null, not as the
            // empty-string default.
            data.value = source.readString();
            data.clickRetValue = source.readString();
            data.img = source.readInt();
            return data;
        }

        public SelInfo[] newArray(int size) {
            return new SelInfo[size];
        }
    };
}
