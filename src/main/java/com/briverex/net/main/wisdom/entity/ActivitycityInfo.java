/*
 * Pairs a cityName with a nullable Long cityID; Lombok generates its constructors, getters and
 * setters.
 */
package com.briverex.net.main.wisdom.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class ActivitycityInfo {
    String cityName;
    Long cityID;
}
