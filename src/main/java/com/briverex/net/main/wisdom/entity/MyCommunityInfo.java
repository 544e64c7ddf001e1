/*
 * Holds one community post with its author, counters and embedded comment and like lists, and
 * picks a plain-text or image row layout for a multi-type list adapter. The nested comment type
 * picks its own row layout from commentType, while the like type only carries data. All three
 * classes are Serializable, so a post can be passed whole with its nested lists.
 */
package com.briverex.net.main.wisdom.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MyCommunityInfo implements Serializable, MultiItemEntity {


    /**
     * 纯文本
     */
    public static final int TEXT = 0;
    /**
     * 图文
     */
    public static final int IMG = 1;

    private Integer commentNum;
    private Long createTime;
    private Long dynamicID;
    private Integer haveLike;
    private String headImg;
    private String images;
    private int isDel;
    private Integer likeNum;
    private String nickName;
    private int openStatus;
    private int status;
    private String title;
    private Long userID;
    private String userName;
    private Long haveComment;
    /**
     * Both nested element types also implement Serializable, which serializing a post together
     * with these lists requires.
     */
    private List<TdynamicCommentsBean> tdynamicComments;
    private List<TdynamicLikesBean> tdynamicLikes;

    /**
     * A null or empty images gives TEXT. Otherwise, splitting on commas removes trailing empty
     * parts, so "a.jpg" gives one part and IMG, while ",," gives zero parts and falls back to
     * TEXT.
     */
    @Override
    public int getItemType() {
        if (!TextUtils.isEmpty(images)) {
            String[] strs = images.split(",");
            if (strs.length == 0) {
                return TEXT;
            } else {
                return IMG;
            }
        }
        else {
            return TEXT;
        }
    }

    @Getter
    @Setter
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class TdynamicLikesBean implements Serializable {
        private Long createTime;
        private Long dynamicID;
        private Long dynamicUserID;
        private Long likeID;
        private String nickName;
        private Long userID;


    }

    @Getter
    @Setter
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class TdynamicCommentsBean implements Serializable, MultiItemEntity {

        /**
         * 单字段文字显示
         */
        public static final int SINGLE_NAME = 0;
        /**
         * 双字段文字显示
         */
        public static final int MULTI_NAME = 1;

        private String arguedNikeName;
        private Long arguedUserID;
        private Long commentID;
        private Integer commentType;
        private String content;
        private Long createTime;
        private Long dynamicID;
        private int isDel;
        private String nickName;
        private int status;
        private Long userID;

        /**
         * A commentType of 1, or none, uses the single-name layout. Any other value shows two
         * names, presumably with arguedNikeName as the second.
         */
        @Override
        public int getItemType() {
            // The null test must come first: commentType is an Integer, and comparing it with 1
            // unboxes it, which would throw on null.
            return commentType == null || commentType == 1 ? SINGLE_NAME : MULTI_NAME;
        }
    }

}
