/*
 * Groups a park's notices into an unread list and a read list, built through the constructors or
 * the Lombok builder. The two bean types have identical fields but are distinct classes, so moving
 * a notice between the lists means copying its fields into the other type.
 */
package com.briverex.net.main.parkjoin.entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ParkNoticeInfo {

    /**
     * 未读已读公告列表对象
     */
    private List<NewNoticeBean> newNotice;
    private List<OldNoticeBean> oldNotice;
    /**
     * 未读公告实体对象
     */
    @NoArgsConstructor
    @AllArgsConstructor
    @Getter
    @Setter
    public static class NewNoticeBean {
        /**
         * The IDs are primitive ints, so unset values read as 0 rather than null.
         */
        private int noticeID;
        private Long createTime;
        private String title;
        private String content;
        private String contentX;
        private int isDel;
        private int parkID;
        private int userID;
        private String userName;
    }
    /**
     * 已读公告实体对象
     */
    @NoArgsConstructor
    @AllArgsConstructor
    @Getter
    @Setter
    public static class OldNoticeBean {
        private int noticeID;
        private Long createTime;
        private String title;
        private String content;
        private String contentX;
        private int isDel;
        private int parkID;
        private int userID;
        private String userName;
    }
}
