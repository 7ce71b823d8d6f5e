/*
 * Binds friend-request notices, each a JSON object, into rows showing the requester's name, the
 * creation time, and either reject/agree buttons or a status label. convert first puts each row
 * back to the button state and then lets the status field pick what to show. The buttons hand the
 * notice's requestId to the listener set through setOnItemClickListener, leaving the caller to act
 * on the request.
 */
package com.drametra.cn.page.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alibaba.fastjson.JSONObject;
import com.ray.common.uiltAdapter.CommentAdapter;
import com.ray.common.uiltAdapter.CommentViewHolder;
import com.ray.common.widget.CornerTransform;
import com.drametra.cn.R;
import com.drametra.cn.utils.SystemUtils;

public class NoticeAdapter extends CommentAdapter<JSONObject> {
    private Context context;
    private NoticeAdapter.OnItemClickListener onItemClickListener;

    public NoticeAdapter(Context context) {
        super(context, R.layout.item_notice);
        this.context = context;
    }

    @Override
    public void convert(CommentViewHolder holder, JSONObject o, int position) {
        ViewDataBinding binding = holder.getBinding();
        LinearLayout layoutBtn = binding.getRoot().findViewById(R.id.layoutBtn);
        TextView txtReject = binding.getRoot().findViewById(R.id.txtReject);
        TextView txtAgree = binding.getRoot().findViewById(R.id.txtAgree);
        TextView txtTime = binding.getRoot().findViewById(R.id.txtTime);
        TextView txtRejectStatus = binding.getRoot().findViewById(R.id.txtRejectStatus);
        TextView txtAgreeStatus = binding.getRoot().findViewById(R.id.txtAgreeStatus);

        TextView txtName = binding.getRoot().findViewById(R.id.txtName);
        // A failure reading the name or time is only printed, so the status views and the click
        // handlers below are still bound for that row.
        try {
            String uname =  o.getString("username");
            if (uname.contains("手机用户-")) {
                txtName.setText(uname.replace("手机用户-",""));
            } else {
                txtName.setText(uname);
            }

            txtTime.setText(o.getString("createTime"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        CornerTransform attachTransformation = new CornerTransform(context, SystemUtils.dp2px(context, 35.0F));
        attachTransformation.setNeedCorner(true, true, true, true);

        // This reset has to come before the switch because rows are reused: without it, a row that
        // last showed a status label would keep it when bound to a pending notice.
        layoutBtn.setVisibility(View.VISIBLE);
        txtRejectStatus.setVisibility(View.GONE);
        txtAgreeStatus.setVisibility(View.GONE);
        // getIntValue gives 0 when status is missing, so such a notice is treated as pending; a
        // value other than 0, 1 or 2 matches no case and keeps the buttons.
        int status = o.getIntValue("status");
            switch (status) {
                case 0://待操作
                    // Only the sender of a pending request sees the waiting label in place of the
                    // buttons; the receiver keeps reject and agree so it can respond.
                    if (o.getBoolean("isInitiator")) {//发送请求方
                        txtAgreeStatus.setVisibility(View.VISIBLE);
                        layoutBtn.setVisibility(View.GONE);
                        txtAgreeStatus.setText("等待同意");
                    }
                    break;
                case 1://同意，已添加好友
                    layoutBtn.setVisibility(View.GONE);
                    txtAgreeStatus.setVisibility(View.VISIBLE);
                    txtAgreeStatus.setText("已通过");
                    break;
                case 2:// 拒绝
                    layoutBtn.setVisibility(View.GONE);
                    // The rejected label's text is not set here, unlike the agree-status label.
                    txtRejectStatus.setVisibility(View.VISIBLE);
                    break;
            }


        // Both handlers are attached on every bind, even when the buttons are hidden, and read
        // requestId from the notice only when tapped.
        txtReject.setOnClickListener(v -> {
            if(onItemClickListener != null) {
                onItemClickListener.reject(o.getString("requestId"));
            }
        });
        txtAgree.setOnClickListener(v -> {
            if(onItemClickListener != null) {
                onItemClickListener.agree(o.getString("requestId"));
            }
        });
    }


    public void setOnItemClickListener(NoticeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void reject(String id);
        void agree(String id);
    }
}
