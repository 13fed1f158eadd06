/*
 * RecyclerView holder that caches child views by id, so each id that is found is looked up once
 * per holder.
 */
package abs.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * RecyclerView 的 item：缓存 findViewById。getPosition() 为列表中的位置（含头部）。
 */
public class AbrItem extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public AbrItem(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            // Null results are stored too but read back as absent, so a missing id is searched for
            // again on the next call.
            view = itemView.findViewById(id);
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
