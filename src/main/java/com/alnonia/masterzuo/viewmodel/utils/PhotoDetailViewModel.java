/*
 * Turns a list of image addresses into page view models for a photo viewer and keeps a "current /
 * total" label in step with the selected page. The constructor first sends LOAD_DATA_FINISH, then,
 * for a non-empty list, creates one PhotoDetailItemViewModel per address, picks the start page and
 * fills the label. Afterwards, onPageSelected refreshes the label whenever the view reports a page
 * change. A null or empty list leaves the pages and the label empty.
 */
package com.alnonia.masterzuo.viewmodel.utils;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.BR;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

public class PhotoDetailViewModel extends ViewModel {

    private ArrayList<String> urls = new ArrayList<>();

    private int position = -1;

    public final ObservableInt page = new ObservableInt();

    public final ObservableField<String> pageInfo = new ObservableField<>();

    public final ObservableBoolean showPageInfo = new ObservableBoolean();

    private int pageIndex = -1;

    public final ReplyCommand<Integer> onPageSelected = new ReplyCommand<>(this::updatePageInfo);

    public final ObservableArrayList<ViewModel> viewModels = new ObservableArrayList<>();

    /**
     * Every item binds to BR.viewModel with the same layout, so there is a single view type.
     */
    public final ItemViewSelector<ViewModel> itemView = new ItemViewSelector<ViewModel>() {
        @Override
        public void select(ItemView itemView, int position, ViewModel item) {
            itemView.set(BR.viewModel, R.layout.item_photo_detail);
        }

        @Override
        public int viewTypeCount() {
            return 1; //这里必须和上面的 select 方法中用到的 viewType 的个数个数一致。
        }
    };

    public PhotoDetailViewModel(Context context, Activity activity, FragmentManager fragmentManager, ArrayList<String> urls, int position) {
        super(context, activity, fragmentManager);
        Messenger.getDefault().sendNoMsg(LOAD_DATA_FINISH);

        if (urls == null || urls.isEmpty())
            return;
        this.urls = urls;
        this.position = position;
        updateUI();
    }

    private void updateUI() {
        for (String url : urls) {
            viewModels.add(new PhotoDetailItemViewModel(context, activity.get(), fragmentManager.get(), url));
        }
        // A start position outside the list falls back to page 0. For example, 3 urls with
        // position 5 give page 0 and the label "1 / 3", while position 2 gives "3 / 3".
        if (position < viewModels.size() && position >= 0)
            page.set(position);
        else
            page.set(0);
        pageIndex = page.get() + 1;
        pageInfo.set(pageIndex + " / " + urls.size());
        // The label is shown only when there is more than one page.
        showPageInfo.set(viewModels.size()>1);
    }


    /**
     * The page index from the view is zero-based and the label is one-based, so page 1 of 4 urls
     * reads "2 / 4".
     */
    private void updatePageInfo(int page) {
        pageIndex = page + 1;
        pageInfo.set(pageIndex + " / " + urls.size());
    }
}
