/*
 * Holds a record of ids, name, image, area, text and int flags plus a list of building name-and-id
 * beans, with Lombok accessors, builders and constructors.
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
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class HouseTypeInfo {
    private int roomID;
    private String roomName;
    private String image;
    private int area;
    private String content;
    /**
     * Boxed Long, unlike the int fields, so it stays null when left unset.
     */
    private Long parkID;
    private int isDel;
    private int isTop;
    private Long createTime;
    private List<BuildingListBean> buildingList;

    @Getter
    @Setter
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class BuildingListBean {
        private String buildingName;
        private int buildingID;
    }
}
