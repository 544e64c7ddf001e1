/*
 * Holds the full detail record of one space entry as plain fields with setters, getters, an empty
 * constructor and an all-fields constructor. The nested FacilitiesInfo pairs a facility name with
 * an image and is the row type DeviceListAdapter displays, taken from the facilitiesVos list.
 * Facilities appear twice, as one string in facilities and as that list of entries, and nothing in
 * the class keeps the two in step. Every field starts at null or zero until a setter or the full
 * constructor fills it.
 */
package com.briverex.net.main.space.entity;

import java.util.List;

public class SpaceDetailInfo {


    /**
     * A facility as a name and an image reference; both stay null when built with the empty
     * constructor.
     */
    public static class FacilitiesInfo {
        private String name;
        private String image;

        public void setImage(String image) {

            this.image = image;
        }

        public void setName(String name) {

            this.name = name;
        }

        public FacilitiesInfo() {
        }

        public FacilitiesInfo(String name, String image) {
            this.name = name;
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * parkSupportingName : 商家名称
     * phone : 电话
     * facilities : 设施
     * supportingAddress : 商家地址
     * content : 商家简介
     * parkID : 园区
     * isTop : 是否置顶
     * topOrder : 置顶顺序
     * createTime : 创建时间
     */

    private int parkSupportingID;
    /**
     * Numeric fields here are int, whereas SpaceVo holds the same keys as Long, and isTop and
     * topOrder there as String, so values cannot pass between the two classes without conversion.
     */
    private String parkSupportingName;
    private String mainImage;
    private String rollImage;
    private String phone;
    private String facilities;
    /**
     * Structured counterpart of facilities; it stays null unless set, so check it before
     * iterating.
     */
    private List<FacilitiesInfo> facilitiesVos;
    private String supportingAddress;
    private String content;
    private int parkID;
    /**
     * isDel, isTop and topOrder are plain ints; the class gives them no meaning and checks no
     * range.
     */
    private int isDel;
    private int isTop;
    private int topOrder;
    /**
     * Being int, it holds values only up to 2147483647; a larger number cannot be stored here.
     */
    private int createTime;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setFacilities(String facilities) {
        this.facilities = facilities;
    }

    public void setFacilitiesVos(List<FacilitiesInfo> facilitiesVos) {
        this.facilitiesVos = facilitiesVos;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setParkID(int parkID) {
        this.parkID = parkID;
    }

    public void setParkSupportingID(int parkSupportingID) {
        this.parkSupportingID = parkSupportingID;
    }

    public void setParkSupportingName(String parkSupportingName) {
        this.parkSupportingName = parkSupportingName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRollImage(String rollImage) {
        this.rollImage = rollImage;
    }

    public void setSupportingAddress(String supportingAddress) {
        this.supportingAddress = supportingAddress;
    }

    public void setTopOrder(int topOrder) {
        this.topOrder = topOrder;
    }

    public SpaceDetailInfo() {
    }

    /**
     * Assigns every field in declaration order; the list is stored as given, so later changes to
     * the caller's list show through getFacilitiesVos.
     */
    public SpaceDetailInfo(int parkSupportingID, String parkSupportingName, String mainImage, String rollImage, String phone, String facilities, List<FacilitiesInfo> facilitiesVos, String supportingAddress, String content, int parkID, int isDel, int isTop, int topOrder, int createTime) {
        this.parkSupportingID = parkSupportingID;
        this.parkSupportingName = parkSupportingName;
        this.mainImage = mainImage;
        this.rollImage = rollImage;
        this.phone = phone;
        this.facilities = facilities;
        this.facilitiesVos = facilitiesVos;
        this.supportingAddress = supportingAddress;
        this.content = content;
        this.parkID = parkID;
        this.isDel = isDel;
        this.isTop = isTop;
        this.topOrder = topOrder;
        this.createTime = createTime;
    }

    public int getParkSupportingID() {
        return parkSupportingID;
    }

    public String getParkSupportingName() {
        return parkSupportingName;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getRollImage() {
        return rollImage;
    }

    public String getPhone() {
        return phone;
    }

    public String getFacilities() {
        return facilities;
    }

    /**
     * Returns the stored list itself, not a copy, and null if none was set.
     */
    public List<FacilitiesInfo> getFacilitiesVos() {
        return facilitiesVos;
    }

    public String getSupportingAddress() {
        return supportingAddress;
    }

    public String getContent() {
        return content;
    }

    public int getParkID() {
        return parkID;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getIsTop() {
        return isTop;
    }

    public int getTopOrder() {
        return topOrder;
    }

    public int getCreateTime() {
        return createTime;
    }
}
