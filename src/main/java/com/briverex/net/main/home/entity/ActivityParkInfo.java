/*
 * Lombok data holder for one city's codes and name plus its parks, with each nested bean holding a
 * park name and ID.
 */
package com.briverex.net.main.home.entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Builder
@Setter
public class ActivityParkInfo {

    private Long cityID;
    private String adcode;
    private String cityCode;
    private String cityName;
    /**
     * This string is kept beside parkList, and nothing here keeps the two consistent.
     */
    private String parkArray;
    private List<ParkListBean> parkList;

    @AllArgsConstructor
    @NoArgsConstructor
    @Getter
    @Builder
    @Setter
    public static class ParkListBean {

        private String parkName;
        private Long parkID;


    }
}
