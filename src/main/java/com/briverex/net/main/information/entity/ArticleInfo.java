/*
 * Holds one article record as plain mutable state: id, title, summary, file and share paths, image
 * string, view/like/comment counts, a comment flag and the user's liked/collected markers. Data
 * enters through the twelve-argument constructor or the setters, and leaves only through the
 * getters, with no logic in between.
 */
package com.briverex.net.main.information.entity;

/**
 * The no-argument constructor and per-field setters let the object be filled in field by field.
 */
public class ArticleInfo {

    private Long articleID;
    private String title;
    private String summary;
    private String filePath;
    /**
     * The counts are boxed Long values, so they stay null until set. Unboxing an unset count into
     * a long throws NullPointerException.
     */
    private Long viewNum;
    private Long likeNum;
    private Long commentNum;
    private String imgs;
    private String sharePath;
    /**
     * allowComment is a Long, not a boolean. The values it takes are decided outside this class.
     */
    private Long allowComment;
    /**
     * liked and collected are primitive ints, so they read 0 when never set, unlike the Long and
     * String fields, which stay null.
     */
    private int liked;
    private int collected;

    public void setAllowComment(Long allowComment) {
        this.allowComment = allowComment;
    }

    public void setArticleID(Long articleID) {
        this.articleID = articleID;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public void setCommentNum(Long commentNum) {
        this.commentNum = commentNum;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setLikeNum(Long likeNum) {
        this.likeNum = likeNum;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewNum(Long viewNum) {
        this.viewNum = viewNum;
    }

    /**
     * Leaves every reference field null and both int fields at 0.
     */
    public ArticleInfo() {
    }

    /**
     * Parameters follow field declaration order. Several adjacent ones share a type (viewNum,
     * likeNum, commentNum; filePath, imgs, sharePath), so swapping two of them compiles without
     * complaint.
     */
    public ArticleInfo(Long articleID, String title, String summary, String filePath, Long viewNum, Long likeNum, Long commentNum, String imgs, String sharePath, Long allowComment, int liked, int collected) {
        this.articleID = articleID;
        this.title = title;
        this.summary = summary;
        this.filePath = filePath;
        this.viewNum = viewNum;
        this.likeNum = likeNum;
        this.commentNum = commentNum;
        this.imgs = imgs;
        this.sharePath = sharePath;
        this.allowComment = allowComment;
        this.liked = liked;
        this.collected = collected;
    }

    public Long getArticleID() {
        return articleID;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getFilePath() {
        return filePath;
    }

    public Long getViewNum() {
        return viewNum;
    }

    public Long getLikeNum() {
        return likeNum;
    }

    public Long getCommentNum() {
        return commentNum;
    }

    public String getImgs() {
        return imgs;
    }

    public String getSharePath() {
        return sharePath;
    }

    public Long getAllowComment() {
        return allowComment;
    }

    public int getLiked() {
        return liked;
    }

    public int getCollected() {
        return collected;
    }
}
