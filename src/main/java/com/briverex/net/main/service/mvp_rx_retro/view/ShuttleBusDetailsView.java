package com.briverex.net.main.service.mvp_rx_retro.view;

import com.briverex.net.main.RxRetroUtils;
import com.briverex.net.main.service.mvp_rx_retro.entity.BusDetail;

/**
 * 班车详细数据: what BusDetailsPresenter delivers, on the main thread.
 */
public interface ShuttleBusDetailsView extends RxRetroUtils.View {
    /**
     * Called with the detail data of one request.
     */
    void onSuccess(BusDetail result);

    /**
     * Called instead of onSuccess when the request fails.
     */
    void onError(String result);
}
