// Stand-in for me.tatarka:bindingcollectionadapter 1.x (with its recyclerview part), which is not
// served by Maven Central. Written from the app's callers (view models and generated *Binding
// classes): it binds lists of item view models to item layouts through data binding.
// BindingViewPagerAdapter shows a list as the pages of a ViewPager: each page is its item's layout,
// inflated with DataBindingUtil, with the item set as the binding variable. Page titles come from
// PageTitles. When the list is an ObservableList, its changes redo the pages.
package me.tatarka.bindingcollectionadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindingViewPagerAdapter<T> extends PagerAdapter {

    /**
     * The title of the page at position, showing item.
     */
    public interface PageTitles<T> {
        CharSequence getPageTitle(int position, T item);
    }

    private ItemViewArg<T> itemViewArg;
    private List<T> items;
    private PageTitles<T> pageTitles;
    private LayoutInflater inflater;
    private final ListChangedCallback<T> callback = new ListChangedCallback<>(this);
    private final Map<View, T> pageItems = new HashMap<>();

    public BindingViewPagerAdapter(ItemViewArg<T> arg) {
        this.itemViewArg = arg;
    }

    public void setItemView(ItemViewArg<T> arg) {
        this.itemViewArg = arg;
    }

    @SuppressWarnings("unchecked")
    public void setItems(List<T> items) {
        if (this.items == items) {
            return;
        }
        if (this.items instanceof ObservableList) {
            ((ObservableList<T>) this.items).removeOnListChangedCallback(callback);
        }
        this.items = items;
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).addOnListChangedCallback(callback);
        }
        notifyDataSetChanged();
    }

    public void setPageTitles(PageTitles<T> pageTitles) {
        this.pageTitles = pageTitles;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles == null ? null : pageTitles.getPageTitle(position, items.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (inflater == null) {
            inflater = LayoutInflater.from(container.getContext());
        }
        T item = items.get(position);
        itemViewArg.select(position, item);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, itemViewArg.layoutRes(), container, false);
        if (itemViewArg.bindingVariable() != ItemView.BINDING_VARIABLE_NONE) {
            binding.setVariable(itemViewArg.bindingVariable(), item);
        }
        binding.executePendingBindings();
        View view = binding.getRoot();
        // Each page's item is kept, so getItemPosition can find it again after a list change.
        pageItems.put(view, item);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        pageItems.remove(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * A page keeps its place while its item is still in the list and is redone otherwise.
     */
    @Override
    public int getItemPosition(Object object) {
        Object item = pageItems.get(object);
        if (items != null && item != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) == item) {
                    return i;
                }
            }
        }
        return POSITION_NONE;
    }

    private static final class ListChangedCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        private final WeakReference<BindingViewPagerAdapter<T>> adapterRef;

        ListChangedCallback(BindingViewPagerAdapter<T> adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        private void changed(ObservableList<T> sender) {
            BindingViewPagerAdapter<T> adapter = adapterRef.get();
            if (adapter == null) {
                sender.removeOnListChangedCallback(this);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onChanged(ObservableList<T> sender) {
            changed(sender);
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            changed(sender);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            changed(sender);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            changed(sender);
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            changed(sender);
        }
    }
}
