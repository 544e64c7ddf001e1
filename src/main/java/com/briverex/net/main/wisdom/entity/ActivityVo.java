/*
 * Holds one activity's record as a mutable bean with more fields than ActivityInfo, including
 * activityType, cityID, cityName, coordinates, priority, content and isDel, but no nested lists.
 * Values enter through the no-argument constructor plus setters, or through the 24-argument
 * constructor, and leave through getters with no validation or conversion in between.
 */
package com.briverex.net.main.wisdom.entity;

public class ActivityVo {
    /**
     * Several fields differ in type from their ActivityInfo counterparts: activityID is Long
     * rather than int, status is Integer rather than int, and price is Double rather than int.
     * These may be null here and need explicit conversion when copied across.
     */
    private Long activityID;
    private String activityName;
    private String image;
    private Integer status;
    private Long createTime;
    private Long signUpStartTime;
    private Long signUpEndTime;
    private Long startTime;
    private Long endTime;
    private Integer activityType;
    private Long cityID;
    private String hold;
    private Double price;
    private String activityAddress;
    private String phone;
    /**
     * latitude and longitude are primitive doubles that default to 0.0, so an unset position
     * cannot be told apart from one at 0.0, 0.0. The boxed fields around them default to null
     * instead.
     */
    private double latitude;
    private double longitude;
    private String signUpTel;
    private String signUpWeixin;
    /**
     * A primitive int here, defaulting to 0, whereas WordInfo in ActivityInfo keeps its isDel as
     * an Object.
     */
    private int isDel;
    /**
     * Integer priority may be null. Comparing or sorting on it after unboxing throws
     * NullPointerException for records where it was never set.
     */
    private Integer priority;
    private String content;
    private String typeName;
    private String cityName;






    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public void setActivityID(Long activityID) {
        this.activityID = activityID;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public void setCityID(Long cityID) {
        this.cityID = cityID;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setHold(String hold) {
        this.hold = hold;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setSignUpEndTime(Long signUpEndTime) {
        this.signUpEndTime = signUpEndTime;
    }

    public void setSignUpStartTime(Long signUpStartTime) {
        this.signUpStartTime = signUpStartTime;
    }

    public void setSignUpTel(String signUpTel) {
        this.signUpTel = signUpTel;
    }

    public void setSignUpWeixin(String signUpWeixin) {
        this.signUpWeixin = signUpWeixin;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public ActivityVo() {
    }

    /**
     * Assigns all 24 fields positionally. latitude and longitude are adjacent double parameters,
     * and the runs of Long times and of String contact fields are likewise same-typed, so an
     * argument swap compiles without warning.
     */
    public ActivityVo(Long activityID, String activityName, String image, Integer status, Long createTime, Long signUpStartTime, Long signUpEndTime, Long startTime, Long endTime, Integer activityType, Long cityID, String hold, Double price, String activityAddress, String phone, double latitude, double longitude, String signUpTel, String signUpWeixin, int isDel, Integer priority, String content, String typeName, String cityName) {
        this.activityID = activityID;
        this.activityName = activityName;
        this.image = image;
        this.status = status;
        this.createTime = createTime;
        this.signUpStartTime = signUpStartTime;
        this.signUpEndTime = signUpEndTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.activityType = activityType;
        this.cityID = cityID;
        this.hold = hold;
        this.price = price;
        this.activityAddress = activityAddress;
        this.phone = phone;
        this.latitude = latitude;
        this.longitude = longitude;
        this.signUpTel = signUpTel;
        this.signUpWeixin = signUpWeixin;
        this.isDel = isDel;
        this.priority = priority;
        this.content = content;
        this.typeName = typeName;
        this.cityName = cityName;
    }

    public Long getActivityID() {
        return activityID;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getImage() {
        return image;
    }

    /**
     * May return null, unlike ActivityInfo.getStatus, which returns 0 for an unset status.
     */
    public Integer getStatus() {
        return status;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getSignUpStartTime() {
        return signUpStartTime;
    }

    public Long getSignUpEndTime() {
        return signUpEndTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public Long getCityID() {
        return cityID;
    }

    public String getHold() {
        return hold;
    }

    /**
     * Returns the boxed Double, which is null when no price was set. Assigning it to a double
     * unboxes it and throws NullPointerException in that case.
     */
    public Double getPrice() {
        return price;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Never null: returns 0.0 when setLatitude was not called.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getSignUpTel() {
        return signUpTel;
    }

    public String getSignUpWeixin() {
        return signUpWeixin;
    }

    public int getIsDel() {
        return isDel;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getContent() {
        return content;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getCityName() {
        return cityName;
    }
}
