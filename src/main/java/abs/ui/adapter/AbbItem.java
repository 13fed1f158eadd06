/*
 * View holder for ListView and GridView rows. get() takes the holder stored in a recycled view's
 * tag or inflates a new view. getView caches child lookups by id, so each id that is found is
 * searched only once per holder.
 */
package abs.ui.adapter;

import abs.ui.R;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ListView/GridView 的 item：复用 convertView，缓存 findViewById。
 */
public class AbbItem {

    private final View contentView;
    private final int layout;
    /**
     * Child views by id, filled lazily by getView.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private int position;

    private AbbItem(View contentView, int layout) {
        this.contentView = contentView;
        this.layout = layout;
        // The holder is stored under the abs_adapter_item tag key, which is how get() finds it on
        // a recycled view.
        contentView.setTag(R.id.abs_adapter_item, this);
    }

    /**
     * convertView 是同一布局的 item 时复用，否则新建。
     */
    public static AbbItem get(Context context, View convertView, ViewGroup parent, int layout, int position) {
        AbbItem item = null;
        // A recycled view without this tag, or one built from another layout, is not reused and a
        // new view is inflated. This happens, for example, when two row types with different
        // layouts share one list.
        if (convertView != null && convertView.getTag(R.id.abs_adapter_item) instanceof AbbItem) {
            item = (AbbItem) convertView.getTag(R.id.abs_adapter_item);
            if (item.layout != layout) {
                item = null;
            }
        }
        if (item == null) {
            item = new AbbItem(LayoutInflater.from(context).inflate(layout, parent, false), layout);
        }
        item.position = position;
        return item;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public View getContentView() {
        return contentView;
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            // A missing id stores null, which SparseArray.get cannot tell from absent, so that id
            // is searched again on the next call.
            view = contentView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
    }
}
