/*
 * Each public get method builds the logged-in parameter map, adds its own keys and passes an
 * endpoint path to request. request calls the single generic BusApi GET on an IO thread and maps
 * the JSON onto the reply class. onCreate must run before any get method, because it builds api
 * and disposables. The view for each call must be attached first, because taking a method
 * reference on a null view throws NullPointerException. onStop drops pending calls but leaves the
 * presenter usable.
 */
package com.briverex.net.main.service.mvp_rx_retro.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.briverex.net.R;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.RxRetroUtils;
import com.briverex.net.main.service.mvp_rx_retro.entity.BusArrive;
import com.briverex.net.main.service.mvp_rx_retro.entity.BusDetail;
import com.briverex.net.main.service.mvp_rx_retro.entity.BusRealPosition;
import com.briverex.net.main.service.mvp_rx_retro.view.ShuttleBusArriveView;
import com.briverex.net.main.service.mvp_rx_retro.view.ShuttleBusDetailsView;
import com.briverex.net.main.service.mvp_rx_retro.view.ShuttleBusRealPositionView;
import com.briverex.net.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Loads a bus's detail, its arrival at a station and its live position, and hands each reply to the
 * attached view on the main thread: onSuccess for status 200, else onError with the reply's
 * message (or the network error text).
 */
public class BusDetailsPresenter {

    /**
     * One Retrofit endpoint serves every call: the path segment is filled from the first argument,
     * the map becomes query parameters, and every reply arrives as raw JSON.
     */
    interface BusApi {
        @GET("{path}")
        Observable<JSONObject> get(@Path("path") String path, @QueryMap Map<String, String> params);
    }

    private Context context;
    private BusApi api;
    private CompositeDisposable disposables;
    /**
     * Kept apart from disposables, so a new arrival query can cancel just the previous one.
     */
    private Disposable arrive;
    private ShuttleBusDetailsView detailsView;
    private ShuttleBusArriveView arriveView;
    private ShuttleBusRealPositionView realPositionView;

    public BusDetailsPresenter(Context context) {
        this.context = context;
    }

    public void onCreate() {
        api = RxRetroUtils.create(context, BusApi.class);
        disposables = new CompositeDisposable();
    }

    /**
     * A view implementing several of these interfaces fills every matching slot. A later attach
     * replaces the earlier view of the same kind.
     */
    public void attachView(RxRetroUtils.View view) {
        if (view instanceof ShuttleBusDetailsView)
            detailsView = (ShuttleBusDetailsView) view;
        if (view instanceof ShuttleBusArriveView)
            arriveView = (ShuttleBusArriveView) view;
        if (view instanceof ShuttleBusRealPositionView)
            realPositionView = (ShuttleBusRealPositionView) view;
    }

    public void attachListView(ArrayList<RxRetroUtils.View> views) {
        for (RxRetroUtils.View view : views)
            attachView(view);
    }

    public void getBusLocation(String busTime, String busID) {
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        map.put("busTime", busTime);
        map.put("busID", busID);
        request(Constant.busLocation, map, BusDetail.class, detailsView::onSuccess, detailsView::onError);
    }

    public void getBusArrive(String busTime, String busID, String stationID) {
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        map.put("busTime", busTime);
        map.put("busID", busID);
        map.put("stationID", stationID);
        // The reply for a station chosen before is dropped: only the last station's arrival shows.
        if (arrive != null)
            arrive.dispose();
        // The new call is also held in disposables, so onStop cancels it too. Disposing it here
        // after it has finished does nothing.
        arrive = request(Constant.busArrive, map, BusArrive.class, arriveView::onSuccess, arriveView::onError);
    }

    public void getBusRealPosition(String busID) {
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        map.put("busID", busID);
        request(Constant.busRealPosition, map, BusRealPosition.class, realPositionView::onSuccess, realPositionView::onError);
    }

    /**
     * Ends the calls still pending: their replies are dropped.
     */
    public void onStop() {
        // clear, unlike dispose, leaves the CompositeDisposable open, so calls made after onStop
        // are still tracked.
        disposables.clear();
    }

    private <T> Disposable request(String path, Map<String, String> params, final Class<T> type,
                                   final Consumer<T> success, final Consumer<String> error) {
        // Runs the request on the IO scheduler and delivers on the main thread, so both consumers
        // may touch views.
        Disposable call = api.get(path, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    // The whole reply, not just infobean, is mapped onto type, which is why the
                    // reply classes declare infobean. A missing status reads as 0 and goes to
                    // error. For example, status 500 with message "busy" calls error("busy").
                    if (reply.getIntValue("status") == 200)
                        success.accept(reply.toJavaObject(type));
                    else
                        error.accept(reply.getString("message"));
                }, e -> error.accept(context.getString(R.string.netError)));
        // Every call is tracked for onStop and also returned, so getBusArrive can cancel one call
        // alone.
        disposables.add(call);
        return call;
    }
}
