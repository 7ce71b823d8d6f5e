/*
 * Renders each product JSON object as a fixed-size card about a third of the screen wide, and
 * highlights the card whose productId matches the stored selection. A tap reports the item's
 * vipLevel, position and object to the listener. It then records that product as selected and
 * redraws the whole list. setProductId lets a caller preselect a product the same way, and
 * getSelectPosition reads back the last tapped position.
 */
package com.drametra.cn.page.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alibaba.fastjson.JSONObject;
import com.ray.common.uiltAdapter.CommentAdapter;
import com.ray.common.uiltAdapter.CommentViewHolder;
import com.ray.common.util.NumberUtils;
import com.drametra.cn.R;
import com.drametra.cn.utils.SystemUtils;

public class ProductAdapter extends CommentAdapter<JSONObject> {

    public interface OnItemClickListener{
        public void vipLevel(int vipLevel, int position, JSONObject jsonObject);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Set only by a tap; setProductId leaves it unchanged.
     */
    private int selectPosition = 0;

    /**
     * Starting at 0 means no card is highlighted until a tap or setProductId, unless some product
     * actually has id 0.
     */
    private long productId = 0;

    private Context context;

    public ProductAdapter(Context context) {
        super(context, R.layout.item_order_product);
        this.context = context;
    }


    @Override
    public void convert(CommentViewHolder holder, final JSONObject jsonObject, final int position) {
        ViewDataBinding binding = holder.getBinding();

        ConstraintLayout rootView = binding.getRoot().findViewById(R.id.rootView);
        ConstraintLayout layout = binding.getRoot().findViewById(R.id.layout);

        // Three cards share the screen width, minus a 6dp margin each, e.g. a 1080 px screen where
        // 6dp converts to 18 px gives 360 - 18 = 342 px.
        int w = (SystemUtils.getScreenWidth(context)/3) - (SystemUtils.dp2px(context, 6f));
        int h = SystemUtils.dp2px(context ,140f);

        rootView.setLayoutParams(new ConstraintLayout.LayoutParams(w, h));

        TextView txtTitle = binding.getRoot().findViewById(R.id.txtTitle);
        TextView txtPrice = binding.getRoot().findViewById(R.id.txtPrice);
        TextView txtDetail = binding.getRoot().findViewById(R.id.txtDetail);

        // The Long from getLong is unboxed for this comparison, so every item needs a productId
        // value.
        if(productId == jsonObject.getLong("productId")) {
            layout.setBackgroundResource(R.drawable.bg_item_vip_s);
            txtTitle.setTextColor(Color.parseColor("#237EFF"));
        } else {
            layout.setBackgroundResource(R.drawable.bg_item_vip_n);
            txtTitle.setTextColor(Color.parseColor("#000000"));
        }

        txtTitle.setText(jsonObject.getString("productName"));
        // payPrice and pricePerDay arrive in fen and are shown in yuan, e.g. 1990 fen becomes
        // 19.90.
        txtPrice.setText("￥" + NumberUtils.fenToYuan(jsonObject.getLong("payPrice")));
        txtDetail.setText(NumberUtils.fenToYuanDecimal2(jsonObject.getLong("pricePerDay")) + "/天");

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the selection fields change, so getSelectPosition
                // called inside it still returns the previous tap's position.
                if(onItemClickListener != null) {
                    onItemClickListener.vipLevel(jsonObject.getIntValue("vipLevel"), position, jsonObject);
                }
                productId = jsonObject.getLong("productId");
                selectPosition = position;
                // A full refresh is needed so the previously selected card also loses its
                // highlight, not only the tapped one.
                ProductAdapter.this.notifyDataSetChanged();
            }
        });

    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setProductId(long productId) {
        this.productId = productId;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
