// Stand-in for me.tatarka:bindingcollectionadapter 1.x (with its recyclerview part), which is not
// served by Maven Central. Written from the app's callers (view models and generated *Binding
// classes): it binds lists of item view models to item layouts through data binding.
// ItemView names the layout an item is shown with and the binding variable the item goes into.
package me.tatarka.bindingcollectionadapter;

public final class ItemView {

    /**
     * A binding variable of 0 (BR._all) means the item is not put into the layout's binding.
     */
    public static final int BINDING_VARIABLE_NONE = 0;

    private int bindingVariable;
    private int layoutRes;

    public static ItemView of(int bindingVariable, int layoutRes) {
        return new ItemView().set(bindingVariable, layoutRes);
    }

    public ItemView set(int bindingVariable, int layoutRes) {
        this.bindingVariable = bindingVariable;
        this.layoutRes = layoutRes;
        return this;
    }

    public int bindingVariable() {
        return bindingVariable;
    }

    public int layoutRes() {
        return layoutRes;
    }
}
