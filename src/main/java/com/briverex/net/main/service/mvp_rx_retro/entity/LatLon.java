package com.briverex.net.main.service.mvp_rx_retro.entity;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One point on the map: a route point or the bus's position.
 */
@Getter
@Setter
@NoArgsConstructor
public class LatLon {
    /**
     * Degrees as the reply gives them. A field missing from the reply stays 0.
     */
    private double latitude;
    private double longitude;
}
