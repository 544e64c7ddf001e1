/*
 * Holds one park tab reply as two lists: the cities to choose from and, for each city, its parks.
 * Each entry of the second list carries its own cityName. Lombok generates the getters, setters
 * and no-argument constructors.
 */
package com.briverex.net.main.parkjoin.entity;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A park tab: its cities (one of them selected) and the parks of each city.
 */
@Getter
@Setter
@NoArgsConstructor
public class ParkTabInfo {
    private List<ParkCityListVosBean> parkCityListVos;
    private List<TparkListVosBean> tparkListVos;

    @Getter
    @Setter
    @NoArgsConstructor
    public static class ParkCityListVosBean {
        private String cityName;
        /**
         * The selection flag is public, unlike the other fields. Lombok names its accessors
         * isSelect and setSelect.
         */
        public boolean isSelect;
    }

    @Getter
    @Setter
    @NoArgsConstructor
    public static class TparkListVosBean {
        private String cityName;
        private List<ParkListBean> parkList;

        @Getter
        @Setter
        @NoArgsConstructor
        public static class ParkListBean {
            private Long parkID;
            private String parkName;
            private String detailImage;
        }
    }
}
