/*
 * Holds one community post as received for a list: its author, text, a comma-separated image
 * string, like and comment counts and flags, and the comments other users left on it. The post and
 * each nested comment both implement MultiItemEntity, so a multi-type list adapter calls
 * getItemType to choose a layout: the post by how many images it has, a comment by its
 * commentType. Lombok generates the accessors and both constructors, plus a builder for the outer
 * class only.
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
public class CommunityInfoVo implements MultiItemEntity, Serializable {

    /**
     * 动态ID
     */
    private Long dynamicID;

    /**
     * 动态发布用户ID
     */
    private Long userID;

    /**
     * 动态内容
     */
    private String title;

    /**
     * 动态图
     */
    private String images;

    /**
     * 发布人昵称
     */
    private String userName;

    /**
     * 自定义昵称
     */
    private String nickName;

    /**
     * 头像
     */
    private String headImg;

    /**
     * 创建时间
     */

    private Long createTime;

    /**
     * 动态状态 动态状态0已删除 1新发布2二审通过3被打回
     */
    private Integer status;

    /**
     * 评论开放状态 0关闭 1公开
     */
    private Integer openStatus;

    /**
     * 点赞数
     */
    private Long likeNum;

    /**
     * 评论数
     */
    private Long commentNum;

    /**
     * 是否点赞
     */
    private Integer haveLike;

    /**
     * 是否评论
     */
    private Integer haveComment;

    /**
     * 其它用户的评论
     */
    private List<TdynamicCommentsBean> tdynamicComments;



    /**
     * Layout type values returned by getItemType below.
     */
    public static final int SINGLE_IMG = 0;
    public static final int MULTI_IMG = 1;

    /**
     * 显示图片数量小于2时，显示单张图样式，不少于2时，显示多张图片样式
     */
    @Override
    public int getItemType() {
        // A null or empty images string counts as a single-image post.
        if(TextUtils.isEmpty(images)){
            return SINGLE_IMG;
        }
       // Example: "a.jpg,b.jpg" splits into 2 parts and gives MULTI_IMG, while "a.jpg" gives
       // SINGLE_IMG; split drops trailing empty strings, so "a.jpg," also yields one part, but
       // ",a.jpg" yields two.
       String[] imgArray = images.split(",");
        return imgArray.length>=2?MULTI_IMG:SINGLE_IMG;
    }


    /**
     * One comment under the post; arguedUserID and arguedNikeName identify the user being replied
     * to, and unlike the outer class it has no builder.
     */
    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class TdynamicCommentsBean implements MultiItemEntity, Serializable {
        /**
         * 评论id
         */
        private Long commentID;

        /**
         * 用户id
         */
        private Long userID;

        /**
         * 用户名
         */
        private String nickName;

        /**
         * 被评论人
         */
        private Long arguedUserID;

        /**
         * 被评论人昵称
         */
        private String arguedNikeName;

        /**
         * 动态id
         */
        private Long dynamicID;

        /**
         * 内容
         */
        private String content;

        /**
         * 0 已删除 1新发布2二审通过3被打回
         */
        private Integer status;

        /**
         * 创建时间
         */
        private Long createTime;

        /**
         * 1 回复动态 2 回复点评
         */
        private Integer commentType;

        /**
         * 判断是否被删除
         */
        private int isDel;


        /**
         * Row types returned by getItemType below.
         */
        public static final int SINGLE_NAME = 0;
        public static final int MULTI_NAME = 1;



        /*回复动态时只显示单个人名字*/
        @Override
        public int getItemType() {
            // commentType 1, or none, gives SINGLE_NAME; 2 and any other value go to MULTI_NAME.
            return commentType==null||commentType==1?SINGLE_NAME:MULTI_NAME;
        }
    }
}
