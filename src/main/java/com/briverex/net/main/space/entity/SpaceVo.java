/*
 * Carries one space in summary form, which SpaceShowListAdapter renders from its main image, name
 * and address. It mirrors SpaceDetailInfo field for field but has no facilitiesVos list and uses
 * object types: IDs, isDel and createTime as Long, isTop and topOrder as String. Because the
 * numeric fields are objects, each may be null, and unboxing a getter result into a primitive then
 * throws NullPointerException.
 */
package com.briverex.net.main.space.entity;

public class SpaceVo {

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

    private Long parkSupportingID;
    private String parkSupportingName;
    private String mainImage;
    private String rollImage;
    private String phone;
    /**
     * Facilities stay a single string here; the structured list exists only on SpaceDetailInfo.
     */
    private String facilities;
    private String supportingAddress;
    private String content;
    private Long parkID;
    private Long isDel;
    /**
     * isTop and topOrder are strings, so comparing topOrder values directly is textual: "10" sorts
     * before "9" unless both are parsed first.
     */
    private String isTop;
    private String topOrder;
    /**
     * Long allows values beyond the int range used for createTime in SpaceDetailInfo, so
     * converting between the two can lose data.
     */
    private Long createTime;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setFacilities(String facilities) {
        this.facilities = facilities;
    }

    public void setIsDel(Long isDel) {
        this.isDel = isDel;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setParkID(Long parkID) {
        this.parkID = parkID;
    }

    public void setParkSupportingID(Long parkSupportingID) {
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

    public void setTopOrder(String topOrder) {
        this.topOrder = topOrder;
    }

    public SpaceVo() {
    }

    /**
     * Parameter order differs from SpaceDetailInfo's constructor because facilitiesVos is absent,
     * so positional argument lists cannot be copied across unchanged.
     */
    public SpaceVo(Long parkSupportingID, String parkSupportingName, String mainImage, String rollImage, String phone, String facilities, String supportingAddress, String content, Long parkID, Long isDel, String isTop, String topOrder, Long createTime) {
        this.parkSupportingID = parkSupportingID;
        this.parkSupportingName = parkSupportingName;
        this.mainImage = mainImage;
        this.rollImage = rollImage;
        this.phone = phone;
        this.facilities = facilities;
        this.supportingAddress = supportingAddress;
        this.content = content;
        this.parkID = parkID;
        this.isDel = isDel;
        this.isTop = isTop;
        this.topOrder = topOrder;
        this.createTime = createTime;
    }

    /**
     * Returns the boxed value, null when unset.
     */
    public Long getParkSupportingID() {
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

    public String getSupportingAddress() {
        return supportingAddress;
    }

    public String getContent() {
        return content;
    }

    public Long getParkID() {
        return parkID;
    }

    public Long getIsDel() {
        return isDel;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getTopOrder() {
        return topOrder;
    }

    public Long getCreateTime() {
        return createTime;
    }
}
