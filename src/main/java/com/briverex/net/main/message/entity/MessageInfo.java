/*
 * Summary row for one message category (image, business type, latest content, creation time and
 * unread count), with Lombok-generated accessors, builder and constructors.
 */
package com.briverex.net.main.message.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class MessageInfo {

    String img;
    /**
     业务类型 0 点赞信息, 1评论消息,2,动态信息, 3一级菜单收到的点赞和关注,
     4.待核验信息 5.待领取房屋信息
     */
    private int businessType;
    private String content;
    private Long createTime;
    private int unReadNum = 0;
}
