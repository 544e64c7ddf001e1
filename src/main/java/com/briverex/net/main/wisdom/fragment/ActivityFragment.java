/*
 * Shows a filterable list of activities, with a header holding two drop-down menus, status and
 * area, that share one popup window. The header is built first, then the popup, whose area list
 * stays empty until the city-list request (action 12) comes back through Success. The chosen
 * filters live in public maps that getRequestMap turns into request parameters. Every response
 * also resets the header labels from the stored names. Tapping an item opens the detail screen
 * with that activity's ID.
 */
package com.briverex.net.main.wisdom.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briverex.net.R;
import com.briverex.net.base.fragment.RefreshListFragment;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.activity.activity.ActivityDetailActivity;
import com.briverex.net.main.wisdom.adapter.ActivityListParkAdapter;
import com.briverex.net.main.wisdom.adapter.ActivityListStatusAdapter;
import com.briverex.net.main.wisdom.adapter.WisdomActivityAdapter;
import com.briverex.net.main.wisdom.entity.ActivityStatusVo;
import com.briverex.net.main.wisdom.entity.ActivityVo;
import com.briverex.net.main.wisdom.entity.ActivitycityInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityFragment extends RefreshListFragment<ActivityVo> {

    public PopupWindow mPopupWindow;

    private ImageView ivActivityStatus, ivPark;
    private TextView activityStatus, activityArea;
    private RecyclerView rvStatus, rvArea;

    /**
     * These two maps are read by getRequestMap, but nothing in this class writes to them. Both
     * popup adapters are given this fragment, so the values come from outside this class.
     */
    public HashMap<String, Long> statusKeys = new HashMap<>();
    public HashMap<String, Long> parkKeys = new HashMap<>();
    /**
     * These are display names for the header labels, read in Success. When a name is missing, the
     * label falls back to its default text.
     */
    public HashMap<String,String> CityName=new HashMap<>();
    public HashMap<String,String> ActivitStatus=new HashMap<>();
    /**
     * Each action-12 response adds to this list, and it is never cleared here. getParkDatas turns
     * it into the area menu rows.
     */
    ArrayList<ActivitycityInfo> parkInfos = new ArrayList<>();
    ActivityListStatusAdapter statusAdapter;
    ActivityListParkAdapter parkAdapter;
    public static final String ACTIVITY_STATUS="activityStatus";
    public static final String ACTIVITY_STATUS_NAME="activityStatusName";
    public static final String _CITY_ID="cityID";
    public static final String _CITY_NAME="cityName";

    @Override
    protected HashMap<String, String> getRequestMap() {
        // Each filter is added only when its key exists. Key -1 (all statuses) sends no status, so
        // with no status chosen the request carries only the login fields.
        HashMap<String, String> map = LUtils.getLoginRequestMap(false);
        if(statusKeys.get(ACTIVITY_STATUS)!=null){
            Log.d("tagdd",statusKeys.get(ACTIVITY_STATUS)+"");
            if(statusKeys.get(ACTIVITY_STATUS)!=-1){
                map.put("status",String.valueOf(statusKeys.get(ACTIVITY_STATUS))+"");
            }

        }
        if((parkKeys.get(_CITY_ID)!=null)){
            // -200 stands for "all areas" and is not sent as a filter
            if((parkKeys.get(_CITY_ID)==-200))
            {

            }else {
                map.put("cityID",String.valueOf(parkKeys.get(_CITY_ID))+"");
            }
        }
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new WisdomActivityAdapter(getActivity());
        // The header views are created before the popup. Success sets label text on those views,
        // so the header must exist before any response arrives.
        initAdapter(0, 7);
        initHead();
        initPopup();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ActivityDetailActivity.class);
                // The ID is sent as a string extra under "activityID", which the detail screen
                // reads.
                ActivityVo activityVo = (ActivityVo) adapter.getItem( position );
                intent.putExtra( "activityID", activityVo.getActivityID() + "" );
                startActivity( intent );
            }
        } );
        initData();
    }


    /**
     * One popup holds both lists, and the header click handlers pick which one is visible. It uses
     * okHttpActionHelper, so beforeCreate must have set that field first.
     */
    private void initPopup() {
        View view = LayoutInflater.from(getActivity()).inflate( R.layout.popup_activity_list, null );
        LinearLayout layout = (LinearLayout) view.findViewById( R.id.layout );
        // Tapping the popup's outer layout closes it, which lets the user dismiss the menu by
        // tapping outside the lists.
        layout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        } );
        rvStatus = (RecyclerView) view.findViewById( R.id.rv_status );
        rvArea = (RecyclerView) view.findViewById( R.id.rv_area );
        //初始化状态
        rvStatus.setLayoutManager( new LinearLayoutManager( getActivity(), LinearLayoutManager.VERTICAL, false ) );
        statusAdapter = new ActivityListStatusAdapter( this );
        rvStatus.setAdapter( statusAdapter );
        statusAdapter.setNewData( getStatusDatas() );
        //初始化地区
        HashMap<String, String> param = LUtils.getLoginRequestMap( false );
        // Action ID 12 sends this response to the case-12 branch of Success, which fills
        // parkAdapter.
        okHttpActionHelper.get( 12, ParamUtil.activity_city_list, param, this );

        rvArea.setLayoutManager( new LinearLayoutManager( getActivity(), LinearLayoutManager.VERTICAL, false ) );
        parkAdapter = new ActivityListParkAdapter( this );
        rvArea.setAdapter( parkAdapter );

        mPopupWindow = LUtils.getPopupWindow(view, null, null);
        mPopupWindow.setOnDismissListener( new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Passing 0 matches neither case in initMenu, so both arrows go back to pointing
                // down when the popup closes.
                initMenu( 0 );
            }
        } );


    }


    /**
     * The keys match the values getRequestMap sends as "status". The first entry, -1, means no
     * status filter.
     */
    private List<ActivityStatusVo> getStatusDatas() {

        List<ActivityStatusVo> datas = new ArrayList<>();

        ActivityStatusVo pfVo = new ActivityStatusVo(Long.valueOf(-1),"全部状态");
        datas.add( pfVo );

        pfVo = new ActivityStatusVo(Long.valueOf(0),"未开始");
        datas.add( pfVo );

        pfVo = new ActivityStatusVo(Long.valueOf(1),"进行中");
        datas.add( pfVo );

        pfVo = new ActivityStatusVo(Long.valueOf(2),"已结束");
        datas.add( pfVo );
        return datas;
    }

    /**
     * The first row is always the -200 all-areas entry, followed by one row per city loaded so
     * far. For example, two cities give three rows.
     */
    private List<ActivityStatusVo> getParkDatas() {

        List<ActivityStatusVo> datas = new ArrayList<>();

        ActivityStatusVo pfVo = new ActivityStatusVo(Long.valueOf(-200),"全部地区");
        datas.add( pfVo );
        for (int j = 0; j < parkInfos.size(); j++) {

            pfVo = new ActivityStatusVo( Long.valueOf( parkInfos.get( j ).getCityID() ), parkInfos.get( j ).getCityName() );
            datas.add( pfVo );
        }

        return datas;
    }

    /**
     * Both arrows are reset to down first, and then the one for the opened menu (1 for status, 2
     * for area) points up.
     */
    private void initMenu(int i) {
        ivActivityStatus.setImageResource( R.mipmap.enjoy_intellectual_circle_activity_arrow_down );
        ivPark.setImageResource( R.mipmap.enjoy_intellectual_circle_activity_arrow_down );
        switch (i) {
            case 1:
                ivActivityStatus.setImageResource( R.mipmap.enjoy_intellectual_circle_activity_arrow_up );
                break;
            case 2:
                ivPark.setImageResource( R.mipmap.enjoy_intellectual_circle_activity_arrow_up );
                break;
        }
    }

    private void initHead() {
        header.setVisibility( View.VISIBLE );
        // Any existing header content is removed first, so calling this again does not stack a
        // second menu bar.
        header.removeAllViews();
        View view = LayoutInflater.from(getActivity()).inflate( R.layout.header_wisdom_activity_menu, null );
        activityStatus = (TextView) view.findViewById( R.id.tv_activity_status );
        activityStatus.setText( "活动状态" );
        activityArea = (TextView) view.findViewById( R.id.tv_area );
        activityArea.setText( "地区" );

        header.addView( view );
        view.findViewById( R.id.ll_activity_status ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status list is shown and the area list hidden before the popup opens below
                // the tapped row. The adapter is refreshed so its rows are redrawn each time the
                // menu opens.
                rvArea.setVisibility( View.GONE );
                rvStatus.setVisibility( View.VISIBLE );
                mPopupWindow.showAsDropDown( v );
                statusAdapter.notifyDataSetChanged();
                initMenu( 1 );
            }
        } );
        view.findViewById( R.id.ll_area ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the status handler. The area list is shown instead, and arrow 2 is
                // flipped.
                rvArea.setVisibility( View.VISIBLE );
                rvStatus.setVisibility( View.GONE );
                mPopupWindow.showAsDropDown( v );
                parkAdapter.notifyDataSetChanged();
                initMenu( 2 );
            }
        } );
        // The arrow views are looked up after the listeners are attached. This is fine because
        // initMenu only runs once a click or dismiss happens, after this method has returned.
        ivActivityStatus = (ImageView) view.findViewById( R.id.iv_activity_status );
        ivPark = (ImageView) view.findViewById( R.id.iv_area );
    }

    private int id;

    @Override
    public void beforeCreate() {
        // This sets the helper, the list endpoint, and the empty-state image and text. The base
        // list fragment uses them when it loads and shows data.
        okHttpActionHelper = MainHttpHelper.getInstance();
        servlet = ParamUtil.activityList;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void Success(int actionId, JSONObject jsonObject) {
        // The base class handles the response first. This method then adds the city-list case and
        // refreshes the labels.
        super.Success( actionId, jsonObject );
        switch (actionId) {
            case 12:
                // The city array is read from the "infobean" field and added to parkInfos. The
                // area menu is then rebuilt with the all-areas row first.
                List<ActivitycityInfo> infos = JSON.parseArray( jsonObject.getString( "infobean" ), ActivitycityInfo.class );
                for (int j = 0; j < infos.size(); j++) {
                    parkInfos.add( infos.get( j ) );
                }
                parkAdapter.setNewData( getParkDatas());
                break;
        }
        // This runs after every response, not only action 12, so the labels always show the last
        // stored filter names.
        if (ActivitStatus.get(ACTIVITY_STATUS_NAME)==null){
            activityStatus.setText( "活动状态" );
        }else{
            activityStatus.setText( ActivitStatus.get(ACTIVITY_STATUS_NAME) );
        }
        if(CityName.get(_CITY_NAME)==null){
            activityArea.setText( "地区" );
        }else {
            activityArea.setText( CityName.get(_CITY_NAME));
        }

    }
}
