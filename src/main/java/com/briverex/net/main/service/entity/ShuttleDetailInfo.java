/*
 * One stop of a shuttle route with its position, name and times. Objects built without setting
 * status or arriveTimeInstant get 108 and "unable", which ShuttleDetailAdapter reads as no arrival
 * estimate.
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
public class ShuttleDetailInfo {
    @Builder.Default
    Integer status=108;
    @Builder.Default
    String arriveTimeInstant="unable";
    private int stationID;
    private String stationName;
    private String arrivalTime;
    private double longitude;
    private double latitude;

}
