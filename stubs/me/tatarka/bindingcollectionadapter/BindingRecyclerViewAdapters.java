// Stand-in for me.tatarka:bindingcollectionadapter 1.x (with its recyclerview part), which is not
// served by Maven Central. Written from the app's callers (view models and generated *Binding
// classes): it binds lists of item view models to item layouts through data binding.
// BindingRecyclerViewAdapters holds what the generated bindings call for RecyclerViews.
package me.tatarka.bindingcollectionadapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public final class BindingRecyclerViewAdapters {

    private BindingRecyclerViewAdapters() {
    }

    /**
     * Shows items in recyclerView. The adapter is made by factory (the default one when it is null)
     * and takes itemIds and viewHolderFactory when given. Unless newAdapter is set, an adapter the
     * RecyclerView already has from an earlier call is kept and given the new item view and items.
     * With no item view (no view model yet) the RecyclerView is left as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(RecyclerView recyclerView, ItemViewArg<T> arg, List<? extends T> items,
                                      BindingRecyclerViewAdapterFactory factory,
                                      BindingRecyclerViewAdapter.ItemIds<T> itemIds,
                                      BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory,
                                      boolean newAdapter) {
        if (arg == null) {
            return;
        }
        if (factory == null) {
            factory = BindingRecyclerViewAdapterFactory.DEFAULT;
        }
        RecyclerView.Adapter current = recyclerView.getAdapter();
        if (!newAdapter && current instanceof BindingRecyclerViewAdapter) {
            BindingRecyclerViewAdapter<T> adapter = (BindingRecyclerViewAdapter<T>) current;
            adapter.setItemView(arg);
            adapter.setItems((List<T>) items);
            return;
        }
        BindingRecyclerViewAdapter<T> adapter = factory.create(recyclerView, arg);
        adapter.setItemIds(itemIds);
        adapter.setViewHolderFactory(viewHolderFactory);
        adapter.setItems((List<T>) items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Gives recyclerView the layout manager that factory makes for it.
     */
    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory factory) {
        if (factory != null) {
            recyclerView.setLayoutManager(factory.create(recyclerView));
        }
    }

    /**
     * As setLayoutManager(recyclerView, factory); hasFixedSize goes to RecyclerView.setHasFixedSize
     * (true when the list's own size does not depend on its items).
     */
    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory factory,
                                        boolean hasFixedSize) {
        setLayoutManager(recyclerView, factory);
        recyclerView.setHasFixedSize(hasFixedSize);
    }
}
