/*
 * Renders each friend in a list of JSON objects, with the shared CommentAdapter base calling
 * convert for every row of the item layout. The shown name is the username with a fixed prefix
 * removed. A tap on a row hands its position and JSON object to whatever listener was registered
 * through setOnItemClickListener.
 */
package com.drametra.cn.page.main.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alibaba.fastjson.JSONObject;
import com.ray.common.uiltAdapter.CommentAdapter;
import com.ray.common.uiltAdapter.CommentViewHolder;
import com.drametra.cn.R;

public class FriendListAdapter extends CommentAdapter<JSONObject> {
    private Context context;
    private FriendListAdapter.OnItemClickListener onItemClickListener;

    public FriendListAdapter(Context context) {
        super(context, R.layout.item_home_friend_list);
        this.context = context;
    }

    @Override
    public void convert(CommentViewHolder holder, JSONObject o, int position) {
        ViewDataBinding binding = holder.getBinding();
        TextView txtName = binding.getRoot().findViewById(R.id.txtName);

        String uname =  o.getString("username");
        // replace strips every occurrence of the prefix, not only a leading one, and a name
        // without it is shown unchanged.
        txtName.setText(uname.replace("手机用户-",""));

        binding.getRoot().setOnClickListener(v -> {
            // The listener field is read at tap time, so a listener set after binding still gets
            // clicks; with none set, taps do nothing.
            if(onItemClickListener != null) {
                onItemClickListener.check(position, o);
            }
        });
    }


    public void setOnItemClickListener(FriendListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void check(int i, JSONObject o);
    }
}
