package com.briverex.net.main.service.mvp_rx_retro.view;

import com.briverex.net.main.RxRetroUtils;
import com.briverex.net.main.service.mvp_rx_retro.entity.BusArrive;

/**
 * 班车到达时间: what BusDetailsPresenter delivers, on the main thread.
 */
public interface ShuttleBusArriveView extends RxRetroUtils.View {
    /**
     * Called with the arrival data of one request.
     */
    void onSuccess(BusArrive result);

    /**
     * Called instead of onSuccess when the request fails.
     */
    void onError(String result);
}
