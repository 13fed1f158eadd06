/*
 * Activity form of the paginated list. AbsUI.onCreate calls bindUIValue once the content layout is
 * in place; bindUIValue builds the AblCore from the two ids and requests page 1. Network replies
 * from the Callback are passed to the core, and its adapter stops listening in onDestroy.
 */
package abs.ui;

import abs.Callback;
import abs.Ibs;
import abs.ui.adapter.AbrAdapter;
import abs.view.RMRecyclerView;
import abs.view.rm.RMLayout;

import android.os.Bundle;

import java.util.List;

/**
 * 分页列表界面：T 为行类型（最好是生成的表类，数据先存表再显示），R 为一页的返回体。
 * 子类在 onRemoteDataAccess(page, pageSize) 中请求并 enqueue(this)。默认布局只有
 * RMLayout(abs_rm_layout) 与其中的 RMRecyclerView(abs_rm_recycler)；换布局时须保留这两个 id。
 * 逻辑见 AblCore。
 */
public abstract class AblUI<T, R extends Ibs<List<T>>> extends AbsUI
        implements Callback<R>, AbrAdapter.ItemClickCallback<T>, AblCore.Host<T> {

    private AblCore<T> core;

    @Override
    public int bindUILayout() {
        return abs.ui.R.layout.abs_ui_list;
    }

    /**
     * 建好列表并 refresh()。子类重写时须调用 super。
     */
    @Override
    public void bindUIValue(Bundle savedInstanceState) {
        // The row class is the first type argument declared against AblUI in this class's
        // superclass chain.
        core = new AblCore<>(this, AblCore.<T>itemClass(getClass(), AblUI.class),
                (RMLayout) findViewById(abs.ui.R.id.abs_rm_layout),
                (RMRecyclerView) findViewById(abs.ui.R.id.abs_rm_recycler));
        refresh();
    }

    @Override
    public AblCore<T> core() {
        return core;
    }

    @Override
    public void success(R response) {
        core.success(response);
    }

    @Override
    public void failure(int code, String message) {
        // Only the message is used; the error code is dropped.
        core.failure(message);
    }

    @Override
    protected void onDestroy() {
        // core is null when bindUIValue never built it.
        if (core != null) {
            core.destroy();
        }
        super.onDestroy();
    }
}
