/*
 * Fragment form of the paginated list. It inflates bindFMLayout() in onCreateView, then builds an
 * AblCore from the created view in onViewCreated through bindFMValue, and forwards each network
 * reply to that core as the Callback. The row class comes from the first type argument declared
 * against AblFM. A new core is built for each created view, and its adapter stops listening when
 * that view is destroyed.
 */
package abs.ui;

import abs.Callback;
import abs.Ibs;
import abs.ui.adapter.AbrAdapter;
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
        // Both ids are looked up in the fragment's own view, and refresh() requests page 1 at
        // once.
        core = new AblCore<>(this, AblCore.<T>itemClass(getClass(), AblFM.class),
                (RMLayout) view.findViewById(abs.ui.R.id.abs_rm_layout),
                (RMRecyclerView) view.findViewById(abs.ui.R.id.abs_rm_recycler));
        refresh();
    }

    @Override
    public AbsUI getUI() {
        // The cast assumes the hosting activity is an AbsUI and throws ClassCastException
        // otherwise.
        return (AbsUI) getActivity();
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
        // The error code is not passed on; only the message reaches the core.
        core.failure(message);
    }

    @Override
    public void onDestroyView() {
        // core is still null when the view is destroyed before bindFMValue has run.
        if (core != null) {
            core.destroy();
        }
        super.onDestroyView();
    }
}
