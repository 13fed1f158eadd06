package com.alnonia.masterzuo.widget.speciallinearlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A list that does not scroll on its own: its items are plain children stacked top to bottom, so
 * it can sit inside a scrolling page. The items come from
 * viewmodel.base.LinearLayout.ViewBindingAdapter.setBindingAdapterListView.
 */
public class LinearLayoutToListView extends LinearLayout {

    public LinearLayoutToListView(Context context) {
        this(context, null);
    }

    public LinearLayoutToListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
