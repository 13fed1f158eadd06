package abs.ui;

import abs.Callback;
import abs.Ibs;
import abs.ui.adapter.AbrAdapter;
import abs.ui.adapter.AbrItem;
import abs.view.RMRecyclerView;
import abs.view.rm.RMLayout;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 分页列表 Fragment，宿主须是 AbsUI。与 AblUI 相同（见 AblCore），布局用 bindFMLayout()，
 * 初始化在 bindFMValue(view, savedInstanceState)。
 */
public abstract class AblFM<T, R extends Ibs<List<T>>> extends Fragment
        implements Callback<R>, AbrAdapter.ItemClickCallback<T>, AblCore.Host<T> {

    private AblCore<T> core;

    /**
     * 布局，须含 RMLayout(abs_rm_layout) 与其中的 RMRecyclerView(abs_rm_recycler)。
     */
    public int bindFMLayout() {
        return abs.ui.R.layout.abs_fm_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(bindFMLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindFMValue(view, savedInstanceState);
    }

    /**
     * 建好列表并 refresh()。子类重写时须调用 super。
     */
    public void bindFMValue(View view, Bundle savedInstanceState) {
        core = new AblCore<>(this, AblCore.<T>itemClass(getClass(), AblFM.class),
                (RMLayout) view.findViewById(abs.ui.R.id.abs_rm_layout),
                (RMRecyclerView) view.findViewById(abs.ui.R.id.abs_rm_recycler));
        refresh();
    }

    @Override
    public AbsUI getUI() {
        return (AbsUI) getActivity();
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
    public void onDestroyView() {
        if (core != null) {
            core.destroy();
        }
        super.onDestroyView();
    }
}
