package com.alnonia.masterzuo.viewmodel.base.recyclerview;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public final class ViewBindingAdapter {

    /**
     * Fixed height in pixels for a list nested in another list; -1 is match_parent, -2
     * wrap_content.
     */
    @BindingAdapter("height")
    public static void height(RecyclerView recyclerView, int height) {
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        recyclerView.setLayoutParams(params);
    }
}
