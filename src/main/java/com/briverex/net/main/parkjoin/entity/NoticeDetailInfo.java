/*
 * Plain record of Long ids and times plus title, content and userName strings, with Lombok
 * accessors and both constructors but no builder.
 */
package com.briverex.net.main.parkjoin.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class NoticeDetailInfo {
    private Long noticeID;
    private Long createTime;
    private String title;
    private String content;
    private Long isDel;
    private Long parkID;
    private Long userID;
    private String userName;
}
