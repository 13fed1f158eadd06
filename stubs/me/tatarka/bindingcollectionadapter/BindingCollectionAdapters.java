// Stand-in for me.tatarka:bindingcollectionadapter 1.x (with its recyclerview part), which is not
// served by Maven Central. Written from the app's callers (view models and generated *Binding
// classes): it binds lists of item view models to item layouts through data binding.
// BindingCollectionAdapters holds what the generated bindings call for item views and ViewPagers.
package me.tatarka.bindingcollectionadapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

import me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory;

public final class BindingCollectionAdapters {

    private BindingCollectionAdapters() {
    }

    public static <T> ItemViewArg<T> toItemViewArg(ItemView itemView) {
        return ItemViewArg.of(itemView);
    }

    public static <T> ItemViewArg<T> toItemViewArg(ItemViewSelector<T> selector) {
        return ItemViewArg.of(selector);
    }

    /**
     * Shows items as the pages of viewPager. The pager's adapter is made once (by factory, or the
     * default one when it is null) and then given the new item view, items and titles on each call.
     * With no item view (no view model yet) the pager is left as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(ViewPager viewPager, ItemViewArg<T> arg, List<? extends T> items,
                                      BindingViewPagerAdapterFactory factory,
                                      BindingViewPagerAdapter.PageTitles<T> pageTitles) {
        if (arg == null) {
            return;
        }
        if (factory == null) {
            factory = BindingViewPagerAdapterFactory.DEFAULT;
        }
        PagerAdapter current = viewPager.getAdapter();
        BindingViewPagerAdapter<T> adapter;
        boolean isNew = !(current instanceof BindingViewPagerAdapter);
        if (isNew) {
            adapter = factory.create(viewPager, arg);
        } else {
            adapter = (BindingViewPagerAdapter<T>) current;
            adapter.setItemView(arg);
        }
        adapter.setPageTitles(pageTitles);
        adapter.setItems((List<T>) items);
        if (isNew) {
            viewPager.setAdapter(adapter);
        }
    }
}
