/*
 * Bundles a record of ids, texts, int flags, a collect boolean and a tel string with a list of
 * name-and-image beans; Lombok generates accessors, builders and both constructors.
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
@AllArgsConstructor
@NoArgsConstructor
public class HouseTypeDetailInfo {
    private int roomID;
    private String roomName;
    private String image;
    private int area;
    private String content;
    private int parkID;
    /**
     * Kept as one plain string beside the facilitiesVos list; nothing here keeps the two in step.
     */
    private String facilities;
    private int isDel;
    private int isTop;
    private int createTime;
    private boolean collect;
    private String tel;
    private List<FacilitiesVosBean> facilitiesVos;

    @Getter
    @Setter
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class FacilitiesVosBean {
        private String name;
        private String image;
    }
}
