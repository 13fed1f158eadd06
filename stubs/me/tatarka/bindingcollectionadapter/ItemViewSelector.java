// Stand-in for me.tatarka:bindingcollectionadapter 1.x (with its recyclerview part), which is not
// served by Maven Central. Written from the app's callers (view models and generated *Binding
// classes): it binds lists of item view models to item layouts through data binding.
// ItemViewSelector picks the ItemView per item, for lists that mix layouts.
package me.tatarka.bindingcollectionadapter;

public interface ItemViewSelector<T> {

    /**
     * Sets on itemView (with itemView.set(variable, layout)) how the item at position is shown.
     */
    void select(ItemView itemView, int position, T item);

    /**
     * How many different layouts select() can choose.
     */
    int viewTypeCount();
}
