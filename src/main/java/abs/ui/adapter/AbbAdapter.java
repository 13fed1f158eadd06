/*
 * Base adapter for ListView and GridView. It keeps a list of rows, and in getView it reuses or
 * inflates an AbbItem for the row's layout before handing it to bindItemValue.
 */
package abs.ui.adapter;

import abs.ui.AbsUI;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView 的适配器：子类给出 item 布局与绑定。
 */
public abstract class AbbAdapter<T> extends BaseAdapter {

    protected final AbsUI ui;
    /**
     * Never null: the list starts empty, and data(List) turns null into an empty list.
     */
    private List<T> data = new ArrayList<>();

    public AbbAdapter(AbsUI ui) {
        this.ui = ui;
    }

    /**
     * item 布局。
     */
    public abstract int newItemView(int viewType);

    public abstract void bindItemValue(AbbItem item, T value);

    /**
     * 换掉数据并刷新，null 视为空。
     */
    public void data(List<T> data) {
        // The list is kept as given, not copied, so later changes to it show only after the next
        // notifyDataSetChanged.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout comes from newItemView for the row's view type. AbbItem.get reuses
        // convertView only when it was built for that same layout.
        AbbItem item = AbbItem.get(ui, convertView, parent, newItemView(getItemViewType(position)), position);
        item.setPosition(position);
        bindItemValue(item, getItem(position));
        return item.getContentView();
    }
}
