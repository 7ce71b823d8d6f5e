/*
 * Fills item_stay_list rows with each JSONObject's "time" and "address" strings, shown exactly as
 * received with no formatting. A missing key gives null from getString, which the TextView shows
 * as empty text.
 */
package com.drametra.cn.view.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alibaba.fastjson.JSONObject;
import com.ray.common.uiltAdapter.CommentAdapter;
import com.ray.common.uiltAdapter.CommentViewHolder;
import com.drametra.cn.R;

public class StayListAdapter extends CommentAdapter<JSONObject> {

    public StayListAdapter(Context context) {
        super(context, R.layout.item_stay_list);
        this.context = context;
    }

    @Override
    public void convert(CommentViewHolder holder, JSONObject jsonObject, int i) {
        ViewDataBinding binding = holder.getBinding();
        TextView tv_time = binding.getRoot().findViewById(R.id.tv_time);
        TextView tv_address = binding.getRoot().findViewById(R.id.tv_address);
        tv_time.setText(jsonObject.getString("time"));
        tv_address.setText(jsonObject.getString("address"));

    }
}
