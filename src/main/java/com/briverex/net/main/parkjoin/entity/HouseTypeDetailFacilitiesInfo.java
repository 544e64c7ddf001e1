/*
 * Carries one picture string, reachable as a public field or through Lombok accessors and builder.
 */
package com.briverex.net.main.parkjoin.entity;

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
public class HouseTypeDetailFacilitiesInfo {
    public String pic;
}
