package abs.ui;

import abs.Callback;
import abs.Ibs;
import abs.ui.adapter.AbrAdapter;
import abs.ui.adapter.AbrItem;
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
        core = new AblCore<>(this, AblCore.<T>itemClass(getClass(), AblUI.class),
                (RMLayout) findViewById(abs.ui.R.id.abs_rm_layout),
                (RMRecyclerView) findViewById(abs.ui.R.id.abs_rm_recycler));
        refresh();
    }

    /**
     * 请求第 page 页（从 1 开始），结果交给 this。
     */
    public abstract void onRemoteDataAccess(int page, int pageSize);

    @Override
    public abstract int bindItemLayout(int viewType);

    @Override
    public abstract void bindItemValue(AbrItem item, T value);

    /**
     * 重新加载第 1 页。
     */
    @Override
    public void refresh() {
        core.refresh();
    }

    @Override
    public void success(R response) {
        core.success(response);
    }

    @Override
    public void failure(int code, String message) {
        core.failure(message);
    }

    /**
     * 一页数据：写进本地表（第 1 页替换 bindLocalQueryFrom() 所选的行），并显示列表或空状态。
     */
    @Override
    public void dealData(List<T> list) {
        core.dealData(list);
    }

    public RMLayout rmLayout() {
        return core.rmLayout();
    }

    public AbrAdapter<T> rmAdapter() {
        return core.rmAdapter();
    }

    @Override
    protected void onDestroy() {
        if (core != null) {
            core.destroy();
        }
        super.onDestroy();
    }
}
