/*
 * Mutable notice record whose getters and setters Lombok generates.
 */
package com.briverex.net.main.home.entity;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class NoticeVo {

    private Long noticeID;

    private Long createTime;

    private String content;

    /**
     * Primitive, so it reads 0 until set and can never be null.
     */
    private int isDel;

    private Long parkID;

    private Long userID;

}
