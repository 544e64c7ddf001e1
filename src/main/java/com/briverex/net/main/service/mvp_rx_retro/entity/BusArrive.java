package com.briverex.net.main.service.mvp_rx_retro.entity;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Reply of the arrival call: the arrival text for one station.
 */
@Getter
@Setter
@NoArgsConstructor
public class BusArrive {
    /**
     * Filled from the reply by toJavaObject in BusDetailsPresenter.
     */
    private String infobean;
}
