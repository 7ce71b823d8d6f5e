// Stand-in for the recycler adapter of the maker's common library (com.ray.common): a list of items,
// each row inflated from one layout through data binding and filled by convert().
package com.ray.common.uiltAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommentAdapter<T> extends RecyclerView.Adapter<CommentViewHolder> {

    protected Context context;
    private final int layoutId;
    private final List<T> mTList = new ArrayList<>();

    public CommentAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract void convert(CommentViewHolder holder, T t, int position);

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        return new CommentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        convert(holder, mTList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mTList.size();
    }

    public List<T> getmTList() {
        return mTList;
    }

    /** Replaces the items. */
    public void setListAll(List<T> list) {
        mTList.clear();
        if (list != null) {
            mTList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Appends a page of items. */
    public void onLoadMoreData(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = mTList.size();
        mTList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void remove(int position) {
        mTList.remove(position);
        // Every row again, since the rows bind their position.
        notifyDataSetChanged();
    }

    public void clearAll() {
        mTList.clear();
        notifyDataSetChanged();
    }
}
