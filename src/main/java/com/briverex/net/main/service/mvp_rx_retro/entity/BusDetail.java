package com.briverex.net.main.service.mvp_rx_retro.entity;

import com.alibaba.fastjson.JSONObject;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Reply of the bus detail call: infobean holds bus, busStartStationID, routes and stations.
 */
@Getter
@Setter
@NoArgsConstructor
public class BusDetail {
    /**
     * The presenter only builds this object from replies whose status is 200.
     */
    private int status;
    private JSONObject infobean;
}
