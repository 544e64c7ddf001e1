/*
 * Pairs a city name with a fastjson array of its parks.
 */
package com.briverex.net.main.home.entity;

import com.alibaba.fastjson.JSONArray;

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
public class CityParkInfo {
        String cityName;
        JSONArray parkList;

        @Override
        public String toString() {
                // The two parts are joined with no separator, so "A" with an empty array gives
                // "A[]", and a null parkList throws NullPointerException.
                return cityName + parkList.toString();
        }
}
