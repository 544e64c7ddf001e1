/*
 * Holds one user's display fields (userID, userName, nickName, headImg, dynamicImg and an int
 * isConcern) as a mutable bean. It is filled by setters or the six-argument constructor and read
 * through getters.
 */
package com.briverex.net.main.wisdom.entity;

public class CommunityHeadVo {
    private Long userID;
    private String userName;
    private String nickName;
    private String headImg;
    private String dynamicImg;
    /**
     * Primitive int, so it reads 0 when never set, while the Long userID reads null.
     */
    private int isConcern;

    public void setDynamicImg(String dynamicImg) {
        this.dynamicImg = dynamicImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public CommunityHeadVo() {
    }

    /**
     * Parameters follow field order. The four consecutive String parameters userName, nickName,
     * headImg and dynamicImg compile in any order, so a swap silently mislabels values.
     */
    public CommunityHeadVo(Long userID, String userName, String nickName, String headImg, String dynamicImg, int isConcern) {
        this.userID = userID;
        this.userName = userName;
        this.nickName = nickName;
        this.headImg = headImg;
        this.dynamicImg = dynamicImg;
        this.isConcern = isConcern;
    }

    public Long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getDynamicImg() {
        return dynamicImg;
    }

    public int getIsConcern() {
        return isConcern;
    }
}
