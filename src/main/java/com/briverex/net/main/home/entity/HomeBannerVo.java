/*
 * Banner record that extends ADInfo and adds image, park, jump and creation fields. Lombok
 * supplies the getters and both constructors, while every setter is written by hand, so there is
 * no builder.
 */
package com.briverex.net.main.home.entity;

import com.android.base.lhr.base.widget.cycleview.ADInfo;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * The generated all-args constructor calls ADInfo's no-argument constructor and sets only this
 * class's seven fields, in declaration order.
 */
@AllArgsConstructor
@NoArgsConstructor
@Getter
public class HomeBannerVo extends ADInfo {

    private Long imageID;
    private Long parkID;
    private String image;
    private Integer jumpType;
    private String jumpParams;
    private Long createTime;
    private int isDel;

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageID(Long imageID) {
        this.imageID = imageID;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setJumpParams(String jumpParams) {
        this.jumpParams = jumpParams;
    }

    public void setJumpType(Integer jumpType) {
        this.jumpType = jumpType;
    }

    public void setParkID(Long parkID) {
        this.parkID = parkID;
    }
}
