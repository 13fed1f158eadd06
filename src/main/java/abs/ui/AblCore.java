/*
 * Drives one paginated list for an activity or fragment. It wires the RecyclerView, adapter and
 * refresh layout from the host's hooks, sends page requests through host.onRemoteDataAccess, and
 * routes each reply through success or failure into host.dealData. The refresh and load-more paths
 * share the fields page, loadingPage, pending and refreshQueued. Because of them, a load-more
 * never starts while a request is unanswered, and a refresh asked for during a load-more is held
 * until that reply. When the row class has an insert method, rows go to the local table and the
 * adapter shows them through its own query; otherwise the rows are kept in the adapter.
 */
package abs.ui;

import abs.Ibs;
import abs.kit.KitCheck;
import abs.kit.KitLog;
import abs.sqlite.query.From;
import abs.ui.adapter.AbrAdapter;
import abs.ui.adapter.AbrItem;
import abs.view.RMRecyclerView;
import abs.view.Toast;
import abs.view.rm.RMLayout;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * AblUI 与 AblFM 共用的分页列表逻辑。
 * <p>
 * 先显示本地表中 bindLocalQueryFrom() 的行，refresh() 请求第 1 页；每页结果经 dealData 写进表
 * （第 1 页先删掉 bindLocalQueryFrom() 所选的旧行，以后各页追加），表变化后适配器重新查询。
 * T 不是表类时数据只放在适配器里。一页满 PAGE_SIZE 行且 hasRMMore() 时，滑到底加载下一页。
 */
final class AblCore<T> {

    /**
     * Rows asked for per page. A reply with at least this many rows keeps load-more on.
     */
    static final int PAGE_SIZE = 10;

    /**
     * AblUI/AblFM 的钩子。
     */
    interface Host<T> extends AbrAdapter.ItemClickCallback<T> {

        AbsUI getUI();

        /**
         * bindUIValue/bindFMValue 建好的列表。
         */
        AblCore<T> core();

        int bindItemLayout(int viewType);

        void bindItemValue(AbrItem item, T value);

        /**
         * 本地表的查询条件，null 为整张表。
         */
        default From bindLocalQueryFrom() {
            return null;
        }

        default RecyclerView.ItemDecoration bindItemDecoration() {
            return null;
        }

        default View bindHeadView() {
            return null;
        }

        default boolean hasItemClick() {
            return true;
        }

        default boolean hasRMRefresh() {
            return true;
        }

        default boolean hasRMMore() {
            return true;
        }

        /**
         * 请求第 page 页（从 1 开始），结果交给 this。
         */
        void onRemoteDataAccess(int page, int pageSize);

        /**
         * 一页数据：写进本地表（第 1 页替换 bindLocalQueryFrom() 所选的行），并显示列表或空状态。
         */
        default void dealData(List<T> list) {
            core().dealData(list);
        }

        /**
         * 列表数据每次换过之后调用。视图销毁后不再调用。
         */
        default void onNotifyChanged(boolean isEmpty) {
        }

        /**
         * 重新加载第 1 页。
         */
        default void refresh() {
            core().refresh();
        }

        default RMLayout rmLayout() {
            return core().rmLayout();
        }

        default AbrAdapter<T> rmAdapter() {
            return core().rmAdapter();
        }
    }

    private final Host<T> host;
    private final RMLayout rmLayout;
    private final RMRecyclerView rmRecycler;
    private final AbrAdapter<T> adapter;
    /**
     * The public insert(List, String, String[]) of the row class, found by reflection and invoked
     * with a null receiver. It is null when the class lacks it, which switches dealData to
     * adapter-only mode.
     */
    private Method insert;
    /** 已显示到第几页 */
    private int page;
    /** 正在请求的页 */
    private int loadingPage = 1;
    /** 还没回复的请求数 */
    private int pending;
    /** 下一页请求回复后再重新加载第 1 页 */
    private boolean refreshQueued;

    /**
     * The adapter is built with host.bindLocalQueryFrom(), so that query is read here and again in
     * dealData for page 1.
     */
    AblCore(final Host<T> host, Class<T> clazz, RMLayout rmLayout, RMRecyclerView rmRecycler) {
        this.host = host;
        this.rmLayout = rmLayout;
        this.rmRecycler = rmRecycler;
        try {
            insert = clazz.getMethod("insert", List.class, String.class, String[].class);
        } catch (NoSuchMethodException e) {
            insert = null;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(host.getUI());
        rmRecycler.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration decoration = host.bindItemDecoration();
        if (decoration != null) {
            rmRecycler.addItemDecoration(decoration);
        }
        // This anonymous adapter forwards layout and binding to the host. It reports every data
        // change to host.onNotifyChanged after its own notifyChanged.
        adapter = new AbrAdapter<T>(host.getUI(), layoutManager, clazz, host.bindLocalQueryFrom()) {
            @Override
            public int bindItemLayout(int viewType) {
                return host.bindItemLayout(viewType);
            }

            @Override
            public void bindItemValue(AbrItem item, T value) {
                host.bindItemValue(item, value);
            }

            @Override
            public void notifyChanged(boolean isEmpty) {
                super.notifyChanged(isEmpty);
                host.onNotifyChanged(isEmpty);
            }
        };
        View headView = host.bindHeadView();
        if (headView != null) {
            adapter.addHeadView(headView);
        }
        if (host.hasItemClick()) {
            adapter.bindItemClick(host);
        }
        rmRecycler.setAdapter(adapter);
        rmLayout.setRefreshEnabled(host.hasRMRefresh());
        // Pull-to-refresh goes through host.refresh(), so a host override of refresh is used.
        rmLayout.setOnRefreshListener(new RMLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                host.refresh();
            }
        });
        rmRecycler.setMoreEnabled(host.hasRMMore());
        rmRecycler.setOnMoreListener(new RMRecyclerView.OnMoreListener() {
            @Override
            public void onMore() {
                // No load-more starts while any request, for the first page or the next one, is
                // unanswered. The next page is one past the last page shown, for example page 2
                // after page 1 succeeded.
                if (pending > 0) {
                    return;
                }
                pending++;
                loadingPage = page + 1;
                host.onRemoteDataAccess(loadingPage, PAGE_SIZE);
            }
        });
    }

    /**
     * clazz 的父类链中 base&lt;X, ...&gt; 的 X。
     */
    @SuppressWarnings("unchecked")
    static <T> Class<T> itemClass(Class<?> clazz, Class<?> base) {
        // Walks up until the direct superclass is base, then takes the first type argument of that
        // generic superclass. For class BrandUI extends AblUI<Brand, BrandResp> it returns Brand,
        // and for a subclass of BrandUI it first climbs to BrandUI.
        while (clazz.getSuperclass() != null && clazz.getSuperclass() != base) {
            clazz = clazz.getSuperclass();
        }
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            // A parameterized argument such as List<X> yields its raw class. A type variable, or a
            // chain that never reaches base, falls through to Object.class, which has no insert,
            // so the list then stays adapter-only.
            Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (item instanceof ParameterizedType) {
                item = ((ParameterizedType) item).getRawType();
            }
            if (item instanceof Class) {
                return (Class<T>) item;
            }
        }
        return (Class<T>) Object.class;
    }

    RMLayout rmLayout() {
        return rmLayout;
    }

    AbrAdapter<T> rmAdapter() {
        return adapter;
    }

    void refresh() {
        // An empty list gets the full loading state; a list with rows keeps them and shows
        // refreshing.
        if (adapter.data().isEmpty()) {
            rmLayout.loading();
        } else {
            rmLayout.refreshing();
        }
        // A page-1 request already in flight does not block another one. Only a pending next-page
        // request makes the refresh wait in refreshQueued until replied() handles that reply.
        if (pending > 0 && loadingPage != 1) {
            refreshQueued = true;
            return;
        }
        // pending counts each request sent, here and in onMore, and replied() takes one off for
        // each answer.
        pending++;
        loadingPage = 1;
        host.onRemoteDataAccess(1, PAGE_SIZE);
    }

    /**
     * 记下一次回复；若有排队的第 1 页请求，丢弃这次回复并发出请求，返回 true。
     */
    private boolean replied() {
        // The guard keeps an extra reply from driving pending below zero.
        if (pending > 0) {
            pending--;
        }
        // When a refresh was queued, the reply that just arrived is dropped and page 1 is
        // requested instead, so a refresh asked for during a load-more is not lost.
        if (refreshQueued) {
            refreshQueued = false;
            refresh();
            return true;
        }
        return false;
    }

    void success(Ibs<List<T>> response) {
        if (replied()) {
            return;
        }
        List<T> list = null;
        try {
            // A null response and a data() that throws NullPointerException both count as no rows,
            // which dealData turns into an empty list.
            list = response == null ? null : response.data();
        } catch (NullPointerException e) {
            // 没有 data
        }
        // page moves to the page just answered before dealData runs, because dealData reads it to
        // choose between replacing and appending.
        page = loadingPage;
        // Load-more stays on only after a full page: 10 rows keep it, while 7 rows or none end it.
        rmRecycler.moreDone(list != null && list.size() >= PAGE_SIZE);
        rmLayout.success();
        // This goes through the host so that a subclass override of dealData sees the rows first.
        host.dealData(list);
    }

    void failure(String message) {
        if (replied()) {
            return;
        }
        // page is left unchanged on failure, so the next load-more asks for the same page again.
        rmRecycler.moreFailure();
        // Rows already shown stay on screen. The failure state is only for an empty list, while
        // the toast always shows.
        if (adapter.data().isEmpty()) {
            rmLayout.failure(message);
        } else {
            rmLayout.success();
        }
        Toast.error(message);
    }

    /**
     * 写进表（或适配器），再按是否有数据显示列表或空状态。
     */
    void dealData(List<T> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (insert != null) {
            String where = null;
            String[] args = null;
            // Only page 1 passes insert the where and args of bindLocalQueryFrom(), with "" when
            // there is none; later pages pass null for both.
            if (page <= 1) {
                From from = host.bindLocalQueryFrom();
                where = from == null || KitCheck.isEmpty(from.where()) ? "" : from.where();
                args = from == null ? null : from.buildArgs();
            }
            try {
                // Any reflection or insert failure is only logged. The empty-or-success choice
                // below still follows the adapter's current rows.
                insert.invoke(null, list, where, args);
            } catch (Exception e) {
                KitLog.e("AblCore insert: " + e);
            }
        } else if (page <= 1) {
            adapter.data(list);
        } else {
            // Later pages append to a copy of the current rows, because data(List) replaces the
            // whole list.
            List<T> all = new ArrayList<>(adapter.data());
            all.addAll(list);
            adapter.data(all);
        }
        if (adapter.data().isEmpty()) {
            rmLayout.empty();
        } else {
            rmLayout.success();
        }
    }

    /**
     * Stops the adapter from listening for table changes.
     */
    void destroy() {
        adapter.unregister();
    }
}
