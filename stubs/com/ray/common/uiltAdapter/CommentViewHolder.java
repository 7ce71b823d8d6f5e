// Stand-in for the recycler view holder of the maker's common library (com.ray.common): holds the
// data binding of one row.
package com.ray.common.uiltAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    public CommentViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
