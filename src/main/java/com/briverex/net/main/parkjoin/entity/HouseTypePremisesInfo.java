/*
 * Wraps one package-private picture string, reachable outside the package only through Lombok
 * accessors and builder.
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
public class HouseTypePremisesInfo {
    String pic;
}
