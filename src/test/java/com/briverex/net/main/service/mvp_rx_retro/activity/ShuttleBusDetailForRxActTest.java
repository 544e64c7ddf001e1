/*
 * Drives the shuttle-bus detail screen and its presenter against the shared test server. Each test
 * logs in first. The screen is opened through an intent carrying busID, busTime and busNo.
 * clickStation then lays out the station list so that its rows have holders that can be tapped.
 * The tests check the title, stations and arrival text, the live marker's position, and the thread
 * and wording of presenter replies. The last test swaps the session token for a stale one to draw
 * the server's re-login error.
 */
package com.briverex.net.main.service.mvp_rx_retro.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briverex.net.R;
import com.briverex.net.ServerTest;
import com.briverex.net.base.MyApplication;
import com.briverex.net.main.RxRetroUtils;
import com.briverex.net.main.service.mvp_rx_retro.entity.BusDetail;
import com.briverex.net.main.service.mvp_rx_retro.presenter.BusDetailsPresenter;
import com.briverex.net.main.service.mvp_rx_retro.view.ShuttleBusDetailsView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShuttleBusDetailForRxActTest extends ServerTest {

    /** Opens the detail of a bus as the bus list does. */
    static ShuttleBusDetailForRxAct open(String busID, int busNo) throws Exception {
        // Logging in and waiting for the success toast before the activity is built means the
        // screen's first request is made with a session.
        login("13800000000", "123456");
        awaitToast("登录成功");
        // Only busID and busNo vary between callers; busTime is always "0".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShuttleBusDetailForRxAct.class)
                .putExtra("busID", busID).putExtra("busTime", "0").putExtra("busNo", busNo);
        // setup() takes the activity through create, start and resume, so its detail loading
        // begins here.
        ShuttleBusDetailForRxAct act = Robolectric.buildActivity(ShuttleBusDetailForRxAct.class, intent).setup().get();
        // Returns only once the adapter exists and holds at least one station, so callers can read
        // stations at once.
        await(() -> act.adapter != null && act.adapter.getData().size() > 0);
        return act;
    }

    static void clickStation(ShuttleBusDetailForRxAct act, int position) {
        RecyclerView rv = act.rvDetail;
        // A RecyclerView that was never laid out has no view holders, so
        // findViewHolderForAdapterPosition would return null. Measuring at exactly 2000 wide and
        // at most 400 tall, then laying out at that size, binds the rows that fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 2000, rv.getMeasuredHeight());
        // performClick runs the row's click listener directly, without touch events.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void showsTheBusItsStationsAndTheArrivalAtATappedStation() throws Exception {
        ShuttleBusDetailForRxAct act = open("1", 1);
        assertEquals("一号班车", act.toolBar.getTvTitle().getText().toString());
        assertEquals("深大地铁站", act.tvStartStation.getText().toString());
        assertEquals("智慧园区一期", act.tvEndStation.getText().toString());
        assertEquals("粤B·A1001", act.tvBusId.getText().toString());
        // Four station rows but seven line points: busLinePoint holds more points than the adapter
        // has stations.
        assertEquals(4, act.adapter.getData().size());
        assertEquals(7, act.busLinePoint.size());
        // The bus reported its position just past 深大北门: the arrival mark is there.
        clickStation(act, 3);
        // Station 3 reads "unable" until its tap brings an estimate, so the condition waits for
        // that text to change.
        await(() -> !"unable".equals(act.shuttleDetailInfos.get(3).getArriveTimeInstant()));
        // The estimate must be 约, digits, then 分钟 (for example 约5分钟), while untapped station 1
        // keeps "unable".
        assertTrue(act.shuttleDetailInfos.get(3).getArriveTimeInstant().matches("约\\d+分钟"));
        assertEquals("unable", act.shuttleDetailInfos.get(1).getArriveTimeInstant());
        assertEquals(99, (int) act.shuttleDetailInfos.get(3).getStatus());
        clickStation(act, 0);
        // The first station is expected to read 已过站 rather than a minute estimate.
        await(() -> "已过站".equals(act.shuttleDetailInfos.get(0).getArriveTimeInstant()));
        // The data item changing is not enough: the bound row's tv_arrive_time must show the same
        // text, which needs the row to be rebound.
        TextView shown = (TextView) act.rvDetail.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_arrive_time);
        await(() -> "已过站".equals(shown.getText().toString()));
    }

    @Test
    public void theLiveBusMarkerFollowsTheBusEveryThirtySeconds() throws Exception {
        ShuttleBusDetailForRxAct act = open("4", 3);
        // The marker stays null until the first position has been drawn.
        await(() -> act.realPositionMarker != null);
        assertEquals(22.5480, act.realPositionMarker.getPosition().latitude, 1e-6);
        JSONObject moved = new JSONObject();
        moved.put("busID", 4);
        // The new position carries the current clock reading and lies about 0.005 degrees north of
        // the first.
        moved.put("time", System.currentTimeMillis());
        moved.put("latitude", 22.5530);
        moved.put("longitude", 113.9450);
        server.table("busPosition").add(moved);
        // Advancing the main looper's clock by thirty seconds runs any refresh scheduled within
        // that span. The marker is then expected past 22.552, which is between the old 22.5480 and
        // the new 22.5530.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        await(() -> act.realPositionMarker.getPosition().latitude > 22.552);
    }

    @Test
    public void thePresenterDeliversRepliesAndErrorsOnTheMainThread() throws Exception {
        login("13800000000", "123456");
        awaitToast("登录成功");
        // The presenter is built straight from the application, and onCreate is called before any
        // request.
        BusDetailsPresenter presenter = new BusDetailsPresenter(RuntimeEnvironment.getApplication());
        presenter.onCreate();
        ArrayList<String> got = new ArrayList<>();
        ArrayList<RxRetroUtils.View> views = new ArrayList<>();
        views.add(new ShuttleBusDetailsView() {
            @Override
            public void onSuccess(BusDetail result) {
                // Each entry is whether the callback ran on the main looper, then the success
                // status or the error text.
                got.add((Looper.myLooper() == Looper.getMainLooper()) + " " + result.getStatus());
            }

            @Override
            public void onError(String result) {
                got.add((Looper.myLooper() == Looper.getMainLooper()) + " " + result);
            }
        });
        presenter.attachListView(views);
        // Each request is awaited before the next, so the list's order is fixed: first a known
        // bus, then bus "99", then bus "1" again with a stale token.
        presenter.getBusLocation("0", "1");
        await(() -> got.size() == 1);
        presenter.getBusLocation("0", "99");
        await(() -> got.size() == 2);
        MyApplication.getInstance().userInfo.setSessionToken("stale");
        presenter.getBusLocation("0", "1");
        await(() -> got.size() == 3);
        // All three callbacks must run on the main thread. The first is a 200 success, followed by
        // the server's messages for a missing bus and for a session that must log in again.
        assertEquals("[true 200, true 班车不存在, true 请重新登录]", got.toString());
    }
}
