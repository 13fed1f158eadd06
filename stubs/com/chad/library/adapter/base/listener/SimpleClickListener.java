// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad), which is not served by Maven
// Central. The app uses only its log tag, SimpleClickListener.TAG; the item-click listener itself
// is not used, so this stand-in is just the RecyclerView touch listener type with that tag.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    public static String TAG = "SimpleClickListener";
}
