/*
 * Shows a full-screen dialog that lists JSONObject entries in a vertical RecyclerView. The adapter
 * is created once when the view is built and reused every time the dialog is shown. show(List)
 * passes the list to the adapter and then shows the dialog, so the rows are already in place when
 * it appears. The close icon and outside taps both dismiss the dialog.
 */
package com.drametra.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.drametra.cn.R;
import com.drametra.cn.databinding.DialogStayListBinding;
import com.drametra.cn.utils.SystemUtils;
import com.drametra.cn.view.adapter.StayListAdapter;

import java.util.List;

public class StayListDialog extends Dialog {

    private Context mContext;
    private DialogStayListBinding binding;
    private StayListAdapter mAdapter;

    public StayListDialog(Context context) {
        super(context);
        mContext = context;
        initView();
        onClick();
    }

    private void initView() {
        getWindow().setGravity(Gravity.CENTER);
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_stay_list, null, false);
        getWindow().setBackgroundDrawableResource(R.color.color_80000000);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext),
                SystemUtils.getScreenHeight(mContext));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot(), params);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // The layout manager and adapter are attached once here; later calls to show(List) only
        // pass new data to the same adapter.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StayListAdapter(mContext);
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void onClick() {
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The list is handed to the adapter through setListAll before the dialog becomes visible.
     */
    public void show(List<JSONObject> list){
        mAdapter.setListAll(list);
        show();
    }
}
