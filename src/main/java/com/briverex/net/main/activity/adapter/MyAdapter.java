/*
 * Lists HoldInfoVosBean entries in an AdapterView, one item_activity row each, with the entry's
 * name in tvNamekey and its text in tvNameValue. setData replaces the list and calls
 * notifyDataSetChanged, so the view asks getCount and getView again.
 */
package com.briverex.net.main.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briverex.net.R;
import com.briverex.net.main.wisdom.entity.ActivityInfo;

import java.util.List;

public class MyAdapter extends BaseAdapter {

    private Context cxt;
    private List<ActivityInfo.HoldInfoVosBean> holdInfoVos;

    public MyAdapter(Context cxt) {
        this.cxt = cxt;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both count as 0 rows, so getView is not asked for a row
        // before setData supplies one.
        return holdInfoVos ==null||holdInfoVos.size()<=0?0:holdInfoVos.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       // Inflates a new row for every position, with no parent attached.
       View view = View.inflate(cxt, R.layout.item_activity,null);
        TextView textView = (TextView)view.findViewById(R.id.tvNamekey);
        textView.setText(holdInfoVos.get(position).getName());
        TextView tvNameValue = (TextView) view.findViewById(R.id.tvNameValue);
        tvNameValue.setText(holdInfoVos.get(position).getText());

        return view;
    }

    public void setData(List<ActivityInfo.HoldInfoVosBean> holdInfoVos) {
            // Stores the caller's list itself, not a copy. Later changes to that list appear only
            // after the adapter is notified again.
            this.holdInfoVos = holdInfoVos;
        /**
         * 当数据改变时，刷新界面
         */
        notifyDataSetChanged();
    }
}
