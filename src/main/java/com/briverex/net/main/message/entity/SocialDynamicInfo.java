package com.briverex.net.main.message.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 *
 "title":"", 标题
 "action":0, 操作类型 0 点赞 1 关注 2 评论(无) 3 转发(无)
 "businessID":0, 相关业务ID
 "commentID":0, 评论id (无)
 "content":"", 内容(动作)
 "createTime":"", 创建时间
 "dynamicImgs":"", 动态图片数组http路径,逗号分割
 "dynamicTitle":"", 动态标题 (无)
 "isRead":0, 是否已读
 "senderID":0, 发送人id
 "senderName":"", 发送人姓名
 "userID":0, 接收人id
 "userName":"" 接收人姓名
 * */

@AllArgsConstructor
@Builder
@NoArgsConstructor
@Getter
@Setter
public class SocialDynamicInfo {
    /**
     * Package-private unlike the other fields, but Lombok still generates a getter and setter for
     * it.
     */
    String title;

    /**
     * Per the class notes, 0 is like and 1 is follow. Comment 2 and repost 3 are listed as unused.
     */
    private int action;

    private Long businessID;

    private Long commentID;

    private String content;

    private Long createTime;

    /**
     * Holds several image URLs joined by commas, so callers must split it before display.
     */
    private String dynamicImgs;

    private String dynamicTitle;

    private int isRead;

    private Long senderID;

    private String senderName;

    private Long userID;

    private String userName;

    private String senderImg;

    /**
     * Unlike the other IDs this is a primitive int, so an absent value reads as 0 rather than
     * null.
     */
    private int dynamicUserID;

    private String dynamicUserName;




}
