/*
 * Holds the flat list-row form of one park, with Lombok accessors and both constructors. Unlike
 * the detail view, peripheryFacilities here is a raw String and cityID is a Long.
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
public class ParkListVo {

    private Long parkID;
    private String parkName;
    private double longitude;
    private double latitude;
    private String detailImage;
    private String parkContent;
    private String parkAddress;
    private String information;
    private String phone;
    private String supporting;
    private String peripheryFacilities;
    private String panorama;
    private int isDel;
    private Long createTime;
    private String shareUrl;
    private Long cityID;
    private Double distance;
}
