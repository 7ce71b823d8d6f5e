/*
 * Full-screen friend list backed by FriendViewModel and a paging refresh layout. The constructor
 * gets the view model from the Context, builds the list and its callbacks, wires the buttons, and
 * observes the list and delete responses. No data is fetched until initData or a pull to refresh.
 * pageNum is shared between requests and the list observer: page 1 replaces the adapter contents,
 * later pages append, and each successfully converted data array advances pageNum. Deletions,
 * friend checks, edits and the add button reach the OnClick set with setOnClick.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.drametra.cn.R;
import com.drametra.cn.databinding.DialogFriendListBinding;
import com.drametra.cn.utils.SystemUtils;
import com.drametra.cn.view.adapter.FriendListAdapter;
import com.drametra.cn.viewmodel.FriendViewModel;

import java.util.List;

public class FriendListDialog extends Dialog {
    private DialogFriendListBinding binding;
    private FriendListAdapter mAdapter;
    private OnClick onClick;
    private Context mContext;
    private FriendViewModel friendViewModel;
    private int pageNum = 1;

    public FriendListDialog(Context context) {
        super(context);
        mContext = context;
        // The Context must be a ViewModelStoreOwner, and later a LifecycleOwner, or these casts
        // throw. The view model comes from that owner's store, so other code asking the same owner
        // for FriendViewModel gets this instance.
        friendViewModel = new ViewModelProvider((ViewModelStoreOwner) mContext).get(FriendViewModel.class);
        initView();
        onClick();
        vm();
    }

    private void initView() {
        getWindow().setGravity(Gravity.CENTER);
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_friend_list, null, false);
        getWindow().setBackgroundDrawableResource(R.color.color_80000000);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext), SystemUtils.getScreenHeight(mContext));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot(), layoutParams);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new FriendListAdapter(mContext);
        mAdapter.setOnItemClickListener(new FriendListAdapter.OnItemClickListener() {
            @Override
            public void delete(int position, JSONObject jsonData) {
                // The row is removed locally before the server call, and the empty view is toggled
                // straight away rather than on the delete response.
                mAdapter.remove(position);
                if (mAdapter.getmTList().size() > 0) {
                    binding.layoutNone.setVisibility(View.GONE);
                    binding.smart.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutNone.setVisibility(View.VISIBLE);
                    binding.smart.setVisibility(View.GONE);
                }
                friendViewModel.friendDelete(jsonData.getIntValue("friendId"));
            }

            @Override
            public void check(int position, JSONObject jsonData) {
                if (onClick != null)
                    onClick.onCheckFriend(jsonData.getString("locationEntity"), jsonData.getString("username"));
            }

            @Override
            public void edit(int position, JSONObject jsonData) {
                if (onClick != null)
                    onClick.edit(jsonData.getIntValue("friendId"));
            }
        });

        binding.recyclerView.setAdapter(mAdapter);
        binding.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages are requested only once the adapter holds at least 20 rows. Example:
                // page 1 returns 20 rows, pageNum becomes 2 and load more asks for page 2; had
                // page 1 returned 12 rows, load more would just stop the spinner.
                if (mAdapter.getmTList().size() >= 20)
                    friendViewModel.friendList(pageNum);
                else binding.smart.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the observer replace the list instead of appending to it.
                pageNum = 1;
                friendViewModel.friendList(pageNum);
            }
        });
    }

    private void onClick() {
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.txtAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) onClick.onAdd();
                dismiss();
            }
        });
    }

    private void vm() {
        // Observers are bound to the Context's lifecycle, not the dialog's, so they stay
        // registered after dismiss until that owner is destroyed.
        friendViewModel.friendDeleteData().observe((LifecycleOwner) mContext, jsonObject -> {
            if (jsonObject.getLong("code") == 0) {
                // onDel fires only on a code of 0; the local row was already removed in the delete
                // callback.
                if (onClick != null) onClick.onDel();
            }
        });

        friendViewModel.friendListData().observe((LifecycleOwner) mContext, jsonObject -> {
            if (jsonObject.getLong("code") == 0) {
                try {
                    JSONArray jsonArray =
                            jsonObject.getJSONArray("data");
                    if (jsonArray != null) {
                        List<JSONObject> jsonObjects = jsonArray.toJavaList(JSONObject.class);
                        if (pageNum == 1) {
                            mAdapter.setListAll(jsonObjects);
                        } else
                            mAdapter.onLoadMoreData(jsonObjects);
                        // Advances only after a data array was converted and stored, so a response
                        // without one leaves the next request on the same page.
                        pageNum++;
                    }
                } catch (Exception e) {

                }

                // Runs even if conversion above failed, so the empty view reflects whatever the
                // adapter currently holds.
                if (mAdapter.getmTList().size() > 0) {
                    binding.layoutNone.setVisibility(View.GONE);
                    binding.smart.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutNone.setVisibility(View.VISIBLE);
                    binding.smart.setVisibility(View.GONE);
                }
            }
            // Both are finished, whatever the code, because the same response serves refresh and
            // load-more.
            binding.smart.finishRefresh();
            binding.smart.finishLoadMore();
        });

    }

    /**
     * Callers use this to fetch the first page, since the constructor sends no request.
     */
    public void initData() {
        pageNum = 1;
        friendViewModel.friendList(pageNum);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnClick(FriendListDialog.OnClick onClick) {
        this.onClick = onClick;
    }

    // 添加监听
    public interface OnClick {
        void onAdd();

        void onDel();

        void onCheckFriend(String locationEntity, String username);

        void edit(int friendId);
    }
}
