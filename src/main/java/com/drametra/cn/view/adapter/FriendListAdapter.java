/*
 * Binds each friend JSONObject into an item_friend_list row. The row shows the "username" value
 * with the "手机用户-" prefix removed. Taps on the delete, check and edit controls go to one listener,
 * along with the row's position and its object. setOnItemClickListener has to be called before any
 * row is tapped, because the click handlers call the listener directly.
 */
package com.drametra.cn.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alibaba.fastjson.JSONObject;
import com.ray.common.uiltAdapter.CommentAdapter;
import com.ray.common.uiltAdapter.CommentViewHolder;
import com.drametra.cn.R;

public class FriendListAdapter extends CommentAdapter<JSONObject> {
    /**
     * Callbacks for the three row actions. Each receives the position bound at convert time and
     * the same JSONObject instance the row displays.
     */
    public interface OnItemClickListener{
        void delete(int position, JSONObject bean);
        void check(int position, JSONObject bean);
        void edit(int position, JSONObject bean);
    }

    private OnItemClickListener onItemClickListener;
    private Context context;


    public FriendListAdapter(Context context) {
        super(context, R.layout.item_friend_list);
        this.context = context;
    }

    @Override
    public void convert(CommentViewHolder holder, JSONObject jsonObject, int position) {
        ViewDataBinding binding = holder.getBinding();
        // Views are found by id on the binding root, so only the generic ViewDataBinding type is
        // needed here.
        TextView txtDelete = binding.getRoot().findViewById(R.id.txtDelete);
        TextView txtCheck = binding.getRoot().findViewById(R.id.txtCheck);
        ImageView imgEdit = binding.getRoot().findViewById(R.id.tv_edit);
        TextView txtName = binding.getRoot().findViewById(R.id.txtName);

        // Only the prefix is stripped, so "手机用户-abc" displays as "abc". Each row needs a
        // "username" key, since getString returns null when the key is absent.
        txtName.setText(jsonObject.getString("username").replace("手机用户-",""));

        txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured here is the one from the last bind of this holder.
                onItemClickListener.delete(position,jsonObject);
            }
        });

        txtCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.check(position,jsonObject);
            }
        });

        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.edit(position,jsonObject);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
