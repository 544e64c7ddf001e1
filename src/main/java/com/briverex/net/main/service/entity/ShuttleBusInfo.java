/*
 * Data for one shuttle run: route stations, start time, travel time (which ShuttleBusAdapter shows
 * as minutes), bus number and plate, with Lombok-generated accessors and builder.
 */
package com.briverex.net.main.service.entity;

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
public class ShuttleBusInfo {
    private int busID;
    private String startStation;
    private String endStation;
    private String startTime;
    private int travelTime;
    private int busNo;
    private String plateNo;

}
