/*
 * Carries two independent lists for an information page: named groups and advert entries. Each
 * list element is one of the two nested static holder classes. The lists are stored and returned
 * as the same object references, with no copying or checks, so the list instance a caller passes
 * in is the one later callers read.
 */
package com.briverex.net.main.information.entity;

import java.util.List;

public class InformationGroupVo {
    /**
     * Null until set through the constructor or setter. An empty list and a null list stay
     * distinct.
     */
    private List<GroupNamesBean> groupNames;
    private List<InformationAdvertListBean> informationAdvertList;

    /**
     * Stores the caller's list itself, so later changes to that list show through getGroupNames.
     */
    public void setGroupNames(List<GroupNamesBean> groupNames) {
        this.groupNames = groupNames;
    }

    public void setInformationAdvertList(List<InformationAdvertListBean> informationAdvertList) {
        this.informationAdvertList = informationAdvertList;
    }

    public InformationGroupVo() {
    }

    public InformationGroupVo(List<GroupNamesBean> groupNames, List<InformationAdvertListBean> informationAdvertList) {
        this.groupNames = groupNames;
        this.informationAdvertList = informationAdvertList;
    }

    /**
     * Returns the stored list object, not a copy. Adding to or removing from it changes this
     * object's contents.
     */
    public List<GroupNamesBean> getGroupNames() {
        return groupNames;
    }

    public List<InformationAdvertListBean> getInformationAdvertList() {
        return informationAdvertList;
    }

    /**
     * Static, so it can be created without an enclosing InformationGroupVo instance.
     */
    public static class GroupNamesBean {

        /**
         * createTime and groupID are boxed and may be null. isDel is a primitive int and defaults
         * to 0 when never assigned.
         */
        private Long createTime;
        private Long groupID;
        private String groupName;
        private int isDel;

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setGroupID(Long groupID) {
            this.groupID = groupID;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public GroupNamesBean() {
        }

        /**
         * The argument order matches the fields: createTime, groupID, groupName, isDel. The first
         * two are both Long, so swapping them compiles silently.
         */
        public GroupNamesBean(Long createTime, Long groupID, String groupName, int isDel) {
            this.createTime = createTime;
            this.groupID = groupID;
            this.groupName = groupName;
            this.isDel = isDel;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public Long getGroupID() {
            return groupID;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getIsDel() {
            return isDel;
        }
    }

    /**
     * Static holder for one advert entry, with no validation or derived values. Every field is set
     * and read independently.
     */
    public static class InformationAdvertListBean {

        /**
         * The Integer and Long fields are boxed and can be null. Calling code that unboxes them
         * (for example comparing openType with ==) must expect null for fields never set.
         */
        private Integer adPosition;
        private Long advertID;
        private Integer city;
        private String content;
        private Long createTime;
        private Long endTime;
        private String img;
        /**
         * isDel and viewOrder are primitive ints, so they default to 0 rather than null.
         */
        private int isDel;
        private Integer needLogin;
        /**
         * openParam is a plain string that sits beside the numeric openType. How the two are
         * combined is not decided in this class.
         */
        private String openParam;
        private Integer openType;
        private Integer showType;
        /**
         * startTime and endTime are stored as raw Long values. Nothing here checks that startTime
         * comes before endTime.
         */
        private Long startTime;
        private int viewOrder;

        public void setAdPosition(Integer adPosition) {
            this.adPosition = adPosition;
        }

        public void setAdvertID(Long advertID) {
            this.advertID = advertID;
        }

        public void setCity(Integer city) {
            this.city = city;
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

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setNeedLogin(Integer needLogin) {
            this.needLogin = needLogin;
        }

        public void setOpenParam(String openParam) {
            this.openParam = openParam;
        }

        public void setOpenType(Integer openType) {
            this.openType = openType;
        }

        public void setShowType(Integer showType) {
            this.showType = showType;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public void setViewOrder(int viewOrder) {
            this.viewOrder = viewOrder;
        }

        public InformationAdvertListBean() {
        }

        /**
         * Fourteen parameters in field declaration order. createTime and endTime are adjacent
         * Longs, and openType and showType are adjacent Integers, so a transposed call still
         * compiles.
         */
        public InformationAdvertListBean(Integer adPosition, Long advertID, Integer city, String content, Long createTime, Long endTime, String img, int isDel, Integer needLogin, String openParam, Integer openType, Integer showType, Long startTime, int viewOrder) {
            this.adPosition = adPosition;
            this.advertID = advertID;
            this.city = city;
            this.content = content;
            this.createTime = createTime;
            this.endTime = endTime;
            this.img = img;
            this.isDel = isDel;
            this.needLogin = needLogin;
            this.openParam = openParam;
            this.openType = openType;
            this.showType = showType;
            this.startTime = startTime;
            this.viewOrder = viewOrder;
        }

        /**
         * Like the other boxed getters, this may return null if the value was never set.
         */
        public Integer getAdPosition() {
            return adPosition;
        }

        public Long getAdvertID() {
            return advertID;
        }

        public Integer getCity() {
            return city;
        }

        public String getContent() {
            return content;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public Long getEndTime() {
            return endTime;
        }

        public String getImg() {
            return img;
        }

        public int getIsDel() {
            return isDel;
        }

        public Integer getNeedLogin() {
            return needLogin;
        }

        public String getOpenParam() {
            return openParam;
        }

        public Integer getOpenType() {
            return openType;
        }

        public Integer getShowType() {
            return showType;
        }

        public Long getStartTime() {
            return startTime;
        }

        public int getViewOrder() {
            return viewOrder;
        }
    }
}
