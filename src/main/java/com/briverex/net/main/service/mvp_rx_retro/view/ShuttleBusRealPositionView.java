package com.briverex.net.main.service.mvp_rx_retro.view;

import com.briverex.net.main.RxRetroUtils;
import com.briverex.net.main.service.mvp_rx_retro.entity.BusRealPosition;

/**
 * 班车实时位置: what BusDetailsPresenter delivers, on the main thread.
 */
public interface ShuttleBusRealPositionView extends RxRetroUtils.View {
    /**
     * Called with the position data of one request.
     */
    void onSuccess(BusRealPosition result);

    /**
     * Called instead of onSuccess when the request fails.
     */
    void onError(String result);
}
