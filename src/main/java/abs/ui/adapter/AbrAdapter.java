/*
 * RecyclerView adapter that either follows a local table or shows a list handed to it. The
 * constructor looks up a static TABLE name and list(From) on the row class by reflection. When
 * both exist, it registers on the event bus, unregisters at the activity's ON_DESTROY, and loads
 * once. After that, each Sqlite.Event for that table reruns list(from) on the main thread and
 * replaces the data. Every replacement goes through data(List), which copies the list and calls
 * notifyChanged. An optional header sits at adapter position 0 and shifts every row index by one.
 */
package abs.ui.adapter;

import abs.kit.KitEvent;
import abs.kit.KitLog;
import abs.sqlite.Sqlite;
import abs.sqlite.query.From;
import abs.ui.AbsUI;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * RecyclerView 的适配器，绑定一张本地表：clazz 是生成的表类（有静态 TABLE 与 list(From)）时，
 * 显示 list(from) 的结果，并在该表变化（Sqlite.Event）时重新查询；否则只显示 data(List) 给的数据。
 * 可加一个头部（在 GridLayoutManager 中占满一行）。ui 销毁时停止监听。
 */
public abstract class AbrAdapter<T> extends RecyclerView.Adapter<AbrItem> {

    public interface ItemClickCallback<T> {
        /**
         * position 为数据中的下标（不含头部），isLong 表示长按。
         */
        void onItemClick(View view, T item, int position, boolean isLong);
    }

    /**
     * View type of the header. All other rows report type 0, so it cannot collide, and
     * bindItemLayout is always called with 0.
     */
    private static final int TYPE_HEAD = Integer.MIN_VALUE;

    protected final AbsUI ui;
    /**
     * Query passed unchanged to list(From) on every reload.
     */
    private final From from;
    /**
     * table and list stay null when the row class is not a table class, which turns off event
     * handling.
     */
    private String table;
    private Method list;
    private List<T> data = new ArrayList<>();
    private View headView;
    private ItemClickCallback<T> itemClickCallback;

    public AbrAdapter(AbsUI ui, RecyclerView.LayoutManager layoutManager, Class<T> clazz, From from) {
        this.ui = ui;
        this.from = from;
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            // In a grid, the header takes all spans so it fills its own row; every other item
            // takes one span.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHead(position) ? grid.getSpanCount() : 1;
                }
            });
        }
        // Both lookups must succeed. Any exception, such as a missing field or method, leaves the
        // adapter in plain list mode.
        try {
            table = (String) clazz.getField("TABLE").get(null);
            list = clazz.getMethod("list", From.class);
        } catch (Exception e) {
            // 不是表类：只用 data(List)
            table = null;
            list = null;
        }
        if (list != null) {
            KitEvent.register(this);
            // Unregistering is tied to the activity's ON_DESTROY, so events stop even if
            // unregister() is never called directly.
            ui.getLifecycle().addObserver(new GenericLifecycleObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        unregister();
                    }
                }
            });
            // Runs the first query at once instead of waiting for a table event.
            tableChange(new Sqlite.Event(table));
        }
    }

    public abstract int bindItemLayout(int viewType);

    public abstract void bindItemValue(AbrItem item, T value);

    /**
     * 每次数据换过之后调用。
     */
    public void notifyChanged(boolean isEmpty) {
    }

    @SuppressWarnings("unchecked")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tableChange(Sqlite.Event event) {
        // Events for other tables are ignored. A failing query is logged and leaves the current
        // rows in place.
        if (list != null && event.isTable(table)) {
            try {
                data((List<T>) list.invoke(null, from));
            } catch (Exception e) {
                KitLog.e("AbrAdapter " + table + ": " + e);
            }
        }
    }

    /**
     * 停止监听表变化。
     */
    public void unregister() {
        KitEvent.unregister(this);
    }

    public void addHeadView(View headView) {
        this.headView = headView;
        notifyDataSetChanged();
    }

    public void bindItemClick(ItemClickCallback<T> itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
        notifyDataSetChanged();
    }

    /**
     * 换掉数据并刷新，null 视为空。
     */
    public void data(List<T> data) {
        // The given list is copied, so later changes to the caller's list do not reach the adapter
        // until data(List) is called again.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataSetChanged();
        // notifyChanged runs after every replacement, including table reloads, and is told whether
        // the new list is empty.
        notifyChanged(this.data.isEmpty());
    }

    public List<T> data() {
        return data;
    }

    /**
     * Only position 0 can be the header, and only once a header view was added.
     */
    private boolean isHead(int position) {
        return headView != null && position == 0;
    }

    private int headCount() {
        return headView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return data.size() + headCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isHead(position) ? TYPE_HEAD : 0;
    }

    @Override
    public AbrItem onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            // The same header view is returned each time. It gets match-parent width and
            // wrap-content height only when it has no layout params of its own.
            if (headView.getLayoutParams() == null) {
                headView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new AbrItem(headView);
        }
        return new AbrItem(LayoutInflater.from(ui).inflate(bindItemLayout(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(AbrItem item, int position) {
        if (isHead(position)) {
            return;
        }
        // The data index excludes the header: with a header, adapter position 3 binds data index
        // 2.
        final int index = position - headCount();
        final T value = data.get(index);
        // Holders are recycled, so listeners are set anew on every bind; they capture this bind's
        // value and index.
        if (itemClickCallback != null) {
            item.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickCallback.onItemClick(v, value, index, false);
                }
            });
            item.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemClickCallback.onItemClick(v, value, index, true);
                    return true;
                }
            });
        } else {
            // Clearing the listeners and clickable flags keeps a reused view from staying
            // clickable.
            item.itemView.setOnClickListener(null);
            item.itemView.setOnLongClickListener(null);
            item.itemView.setClickable(false);
            item.itemView.setLongClickable(false);
        }
        bindItemValue(item, value);
    }
}
