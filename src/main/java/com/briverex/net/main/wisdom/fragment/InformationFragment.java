/*
 * Shows a pull-to-refresh list of information items, requested through the main HTTP helper from
 * the article list servlet, and handles the follow-up results for collecting, un-collecting and
 * sharing a row. beforeCreate picks the helper, servlet and empty placeholder; afterCreate builds
 * the adapter, calls initData and registers this fragment as the adapter's listener. Results
 * arrive in Success, where the base class handles them first and action ids 3, 4 and 5 are then
 * handled here.
 */
package com.briverex.net.main.wisdom.fragment;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.briverex.net.R;
import com.briverex.net.base.entity.ShareContentVo;
import com.briverex.net.base.fragment.RefreshListMultiFragment;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.information.entity.ArticleInfo;
import com.briverex.net.main.wisdom.adapter.WisdomInformationAdapter;
import com.briverex.net.main.wisdom.entity.InformationVo;

import java.util.ArrayList;
import java.util.HashMap;

public class InformationFragment extends RefreshListMultiFragment<InformationVo> implements WisdomInformationAdapter.InformationListener {
    public static final String GROUP_ID = "groupId";

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        if (getArguments() != null) {
            map.put("groupID", "" + getArguments().getLong(GROUP_ID));
        }
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new WisdomInformationAdapter(getActivity());
        initAdapter(1, 7);
        initData();
        ((WisdomInformationAdapter) adapter).setInformationListener(this);
    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        servlet = ParamUtil.articleList;

        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

    /**
     * groupId must be non-null, since putLong unboxes it.
     */
    public static InformationFragment getInstance(Long groupId) {
        InformationFragment informationFragment = new InformationFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(InformationFragment.GROUP_ID, groupId);
        informationFragment.setArguments(bundle);
        return informationFragment;
    }

    @Override
    public void reloadData() {

    }

    /**
     * Row index that a collect or cancel result applies to; -1 marks that no row is pending, and
     * it is restored after each such result.
     */
    private int doPosition = -1;

    @Override
    public void Success(int actionId, JSONObject object) {
        super.Success(actionId, object);
        switch (actionId) {
            // collect
            case 3: {
                InformationVo informationVo = ((WisdomInformationAdapter) adapter).getItem(doPosition);
                // Updates the cached item and redraws only that row instead of reloading the list.
                informationVo.setIsCollect(1L);
                adapter.notifyItemChanged(doPosition);
                doPosition = -1;
            }
            break;
            // cancel collect
            case 4: {
                InformationVo informationVo = ((WisdomInformationAdapter) adapter).getItem(doPosition);
                informationVo.setIsCollect(0L);
                adapter.notifyItemChanged(doPosition);
                doPosition = -1;
            }
            break;
            // article detail for sharing
            case 5: {
                ArticleInfo infobean = object.getObject("infobean", ArticleInfo.class);
                shareContent = ShareContentVo.builder()
                        .title(infobean.getTitle())
                        .content(infobean.getSummary())
                        .img(infobean.getImgs())
                        .url(infobean.getSharePath()).build();
                share();
            }
            break;
        }
    }
}
