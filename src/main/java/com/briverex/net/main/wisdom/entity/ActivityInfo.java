/*
 * Holds one activity's details as a mutable bean, along with two nested lists: holdInfoVos of
 * name/text pairs, and queryParkActivityWordsListVos of WordInfo entries, each of which carries
 * its own list of CommentListVosBean objects. Data goes in through the all-arguments constructor,
 * or through the no-argument constructor followed by setters, and comes out through getters. No
 * method validates, copies or derives anything. The activityID and wordsID values repeated at each
 * nesting level are stored independently, so nothing checks that a nested entry matches its
 * parent.
 */
package com.briverex.net.main.wisdom.entity;

import java.util.List;

/**
 * Defines no equals, hashCode or toString. Two instances holding the same values are therefore
 * unequal under equals and print as the default Object text.
 */
public class ActivityInfo {
    private int activityID;
    private String activityName;
    private String image;
    /**
     * Primitive int fields such as status, price and isCollect default to 0 when never set, so 0
     * cannot be told apart from an absent value. The Long time fields below default to null
     * instead.
     */
    private int status;
    /**
     * Times are boxed Long values and may be null. Unboxing one into a long, as in long t =
     * info.getStartTime(), throws NullPointerException when it was never set.
     */
    private Long createTime;
    private Long signUpStartTime;
    private Long signUpEndTime;
    private Long startTime;
    private Long endTime;
    private String hold;
    /**
     * Whole-number price, whereas ActivityVo keeps price as a nullable Double. Moving a value
     * between the two classes therefore needs an explicit narrowing step and a rule for null.
     */
    private int price;
    private String activityAddress;
    private String phone;
    private String signUpTel;
    private String signUpWeixin;
    private String activityUrl;
    private String shareUrl;
    private String typeName;
    private int isCollect;
    /**
     * Both list fields start as null, not empty, when the no-argument constructor is used, so code
     * iterating them must check for null first.
     */
    private List<HoldInfoVosBean> holdInfoVos;
    private List<WordInfo> queryParkActivityWordsListVos;





    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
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

    /**
     * Stores the caller's list reference as-is. Later changes the caller makes to that list show
     * up through getHoldInfoVos, and changes made through the getter show up in the caller's list.
     */
    public void setHoldInfoVos(List<HoldInfoVosBean> holdInfoVos) {
        this.holdInfoVos = holdInfoVos;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setQueryParkActivityWordsListVos(List<WordInfo> queryParkActivityWordsListVos) {
        this.queryParkActivityWordsListVos = queryParkActivityWordsListVos;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * One entry under an activity, holding wordsID, activityID and userID, content, likeNum and
     * commentNum counts, nickName and headImg, and a nested list of CommentListVosBean. Its
     * activityID is a separate copy that nothing ties to the enclosing ActivityInfo.
     */
    public static class WordInfo{
        private int wordsID;
        private int activityID;
        private int userID;
        /**
         * Unlike the parent's Long times, this createTime (milliseconds) is a primitive long, so it
         * can never be null and defaults to 0 when unset.
         */
        private long createTime;
        private String content;
        private int likeNum;
        private int commentNum;
        /**
         * Declared as Object, so it can hold a value of any type, or null. getIsDel returns it
         * unconverted, and callers must check its runtime type before casting.
         */
        private Object isDel;
        private int status;
        private int isLike;
        private String nickName;
        private String headImg;

        public void setWordsID(int wordsID) {
            this.wordsID = wordsID;
        }

        public void setActivityID(int activityID) {
            this.activityID = activityID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public void setIsDel(Object isDel) {
            this.isDel = isDel;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setQueryParkActivityCommentListVos(List<CommentListVosBean> queryParkActivityCommentListVos) {
            this.queryParkActivityCommentListVos = queryParkActivityCommentListVos;
        }

        /**
         * Unlike the other fields, this list is public, so code can assign or read it directly
         * without the setter or getter. It is null until assigned.
         */
        public List<CommentListVosBean> queryParkActivityCommentListVos;
        public WordInfo() {
        }

        /**
         * Assigns all 13 fields positionally. Neighbouring parameters share types, such as
         * wordsID, activityID and userID (all int), so passing them in the wrong order compiles
         * and silently stores swapped values.
         */
        public WordInfo(int wordsID, int activityID, int userID, long createTime, String content, int likeNum, int commentNum, Object isDel, int status, int isLike, String nickName, String headImg, List<CommentListVosBean> queryParkActivityCommentListVos) {
            this.wordsID = wordsID;
            this.activityID = activityID;
            this.userID = userID;
            this.createTime = createTime;
            this.content = content;
            this.likeNum = likeNum;
            this.commentNum = commentNum;
            this.isDel = isDel;
            this.status = status;
            this.isLike = isLike;
            this.nickName = nickName;
            this.headImg = headImg;
            this.queryParkActivityCommentListVos = queryParkActivityCommentListVos;
        }

        public int getWordsID() {
            return wordsID;
        }

        public int getActivityID() {
            return activityID;
        }

        public int getUserID() {
            return userID;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public Object getIsDel() {
            return isDel;
        }

        public int getStatus() {
            return status;
        }

        public int getIsLike() {
            return isLike;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public List<CommentListVosBean> getQueryParkActivityCommentListVos() {
            return queryParkActivityCommentListVos;
        }

        /**
         * Nested entry under a WordInfo, holding commentID, activityID, wordsID and userID plus
         * content, nickName and headImg. None of these IDs is checked against the enclosing
         * WordInfo or ActivityInfo.
         */
        public static class CommentListVosBean {

            private int commentID;
            private int activityID;
            private int wordsID;
            private int userID;
            private String content;
            private String nickName;
            private String headImg;

            public void setCommentID(int commentID) {
                this.commentID = commentID;
            }

            public void setActivityID(int activityID) {
                this.activityID = activityID;
            }

            public void setWordsID(int wordsID) {
                this.wordsID = wordsID;
            }

            public void setUserID(int userID) {
                this.userID = userID;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public CommentListVosBean() {
            }

            /**
             * The four leading int parameters commentID, activityID, wordsID and userID are
             * interchangeable to the compiler, so argument order must match the declaration
             * exactly.
             */
            public CommentListVosBean(int commentID, int activityID, int wordsID, int userID, String content, String nickName, String headImg) {
                this.commentID = commentID;
                this.activityID = activityID;
                this.wordsID = wordsID;
                this.userID = userID;
                this.content = content;
                this.nickName = nickName;
                this.headImg = headImg;
            }

            public int getCommentID() {
                return commentID;
            }

            public int getActivityID() {
                return activityID;
            }

            public int getWordsID() {
                return wordsID;
            }

            public int getUserID() {
                return userID;
            }

            public String getContent() {
                return content;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadImg() {
                return headImg;
            }
        }
    }

    /**
     * A plain name/text pair held in ActivityInfo's holdInfoVos list; both fields are null unless
     * set.
     */
    public static class HoldInfoVosBean {
        private String name;
        private String text;

        public void setName(String name) {
            this.name = name;
        }

        public void setText(String text) {
            this.text = text;
        }

        public HoldInfoVosBean() {
        }

        public HoldInfoVosBean(String name, String text) {
            this.name = name;
            this.text = text;
        }

        public String getName() {
            return name;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Leaves every field at its default: null for the String, Long and List fields, and 0 for the
     * int fields. Values are then filled in through the setters.
     */
    public ActivityInfo() {
    }

    /**
     * Takes all 21 fields in declaration order. The five Long parameters createTime,
     * signUpStartTime, signUpEndTime, startTime and endTime sit next to each other, so a
     * misordered call compiles and stores times in the wrong fields. Both lists are stored by
     * reference, not copied.
     */
    public ActivityInfo(int activityID, String activityName, String image, int status, Long createTime, Long signUpStartTime, Long signUpEndTime, Long startTime, Long endTime, String hold, int price, String activityAddress, String phone, String signUpTel, String signUpWeixin, String activityUrl, String shareUrl, String typeName, int isCollect, List<HoldInfoVosBean> holdInfoVos, List<WordInfo> queryParkActivityWordsListVos) {
        this.activityID = activityID;
        this.activityName = activityName;
        this.image = image;
        this.status = status;
        this.createTime = createTime;
        this.signUpStartTime = signUpStartTime;
        this.signUpEndTime = signUpEndTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.hold = hold;
        this.price = price;
        this.activityAddress = activityAddress;
        this.phone = phone;
        this.signUpTel = signUpTel;
        this.signUpWeixin = signUpWeixin;
        this.activityUrl = activityUrl;
        this.shareUrl = shareUrl;
        this.typeName = typeName;
        this.isCollect = isCollect;
        this.holdInfoVos = holdInfoVos;
        this.queryParkActivityWordsListVos = queryParkActivityWordsListVos;
    }

    public int getActivityID() {
        return activityID;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getImage() {
        return image;
    }

    public int getStatus() {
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

    public String getHold() {
        return hold;
    }

    public int getPrice() {
        return price;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public String getPhone() {
        return phone;
    }

    public String getSignUpTel() {
        return signUpTel;
    }

    public String getSignUpWeixin() {
        return signUpWeixin;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public List<HoldInfoVosBean> getHoldInfoVos() {
        return holdInfoVos;
    }

    /**
     * Returns the stored list itself, which may be null. Adding to or removing from it changes
     * this object's contents directly.
     */
    public List<WordInfo> getQueryParkActivityWordsListVos() {
        return queryParkActivityWordsListVos;
    }
}
