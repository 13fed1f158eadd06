/*
 * Fills a LinearLayoutToListView with one data-bound child per item, so a list can be shown
 * without a real list view. When the items are an ObservableList, a ListCallback kept in the
 * view's tag rebuilds every child on any change. Each new binding first detaches the callback left
 * in the tag, so a replaced list no longer redraws this view.
 */
package com.alnonia.masterzuo.viewmodel.base.LinearLayout;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.widget.speciallinearlayout.LinearLayoutToListView;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

public final class ViewBindingAdapter {

    /**
     * Fills the list with one child per item, inflated from the layout the item view chooses and
     * bound to the item. An observable list rebuilds the children whenever it changes.
     */
    @SuppressWarnings("unchecked")
    @BindingAdapter({"itemView", "items"})
    public static <T> void setBindingAdapterListView(final LinearLayoutToListView listView, final ItemViewArg<T> arg, final List<? extends T> items) {
        // The tag holds the callback of the list bound last time; without detaching it, the old
        // list would keep refilling this view after a rebind.
        Object previous = listView.getTag(R.id.linear_layout_list_callback);
        if (previous instanceof ListCallback) {
            ((ListCallback) previous).detach();
        }
        fill(listView, arg, (List<T>) items);
        // A plain list is drawn once, while an observable list gets a callback that stays
        // registered until the next binding detaches it.
        if (items instanceof ObservableList) {
            ListCallback<T> callback = new ListCallback<>(listView, arg, (ObservableList<T>) items);
            listView.setTag(R.id.linear_layout_list_callback, callback);
        } else {
            // The old callback is already detached, so the tag is emptied to keep it from being
            // detached twice.
            listView.setTag(R.id.linear_layout_list_callback, null);
        }
    }

    private static <T> void fill(LinearLayoutToListView listView, ItemViewArg<T> arg, List<T> items) {
        // Old children go first, so a null arg or null items leaves the view empty.
        listView.removeAllViews();
        if (arg == null || items == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(listView.getContext());
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            // select must run before layoutRes and bindingVariable, which read the choice made for
            // this position, so item 0 and item 2 may use different layouts.
            arg.select(i, item);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, arg.layoutRes(), listView, false);
            if (arg.bindingVariable() != ItemView.BINDING_VARIABLE_NONE) {
                binding.setVariable(arg.bindingVariable(), item);
            }
            // The child gets its data now, before it is added, rather than on a later frame.
            binding.executePendingBindings();
            listView.addView(binding.getRoot());
        }
    }

    /**
     * Registers itself in its constructor, and only detach removes it.
     */
    private static final class ListCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        private final LinearLayoutToListView listView;
        private final ItemViewArg<T> arg;
        private final ObservableList<T> items;

        ListCallback(LinearLayoutToListView listView, ItemViewArg<T> arg, ObservableList<T> items) {
            this.listView = listView;
            this.arg = arg;
            this.items = items;
            items.addOnListChangedCallback(this);
        }

        void detach() {
            items.removeOnListChangedCallback(this);
        }

        @Override
        public void onChanged(ObservableList<T> sender) {
            // Every kind of change rebuilds all children, so inserting one item into a list of 10
            // inflates 11 children.
            fill(listView, arg, sender);
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            fill(listView, arg, sender);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            fill(listView, arg, sender);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            fill(listView, arg, sender);
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            fill(listView, arg, sender);
        }
    }
}
