package com.alnonia.masterzuo.viewmodel.main.homepage;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

import rx.functions.Action0;

/**
 * Description: 首页模块标题 ViewModel
 * The header of one home page section: its title and a "more" link that opens the whole list.
 */
public class ModelHeaderViewModel extends ViewModel {

    public final ObservableField<String> title = new ObservableField<>();

    /**
     * The "more" link shows only when the section has a list to open.
     */
    public final ObservableBoolean showMore = new ObservableBoolean(false);

    private Action0 more;

    public final ReplyCommand onMore = new ReplyCommand(() -> {
        if (more != null) {
            more.call();
        }
    });

    public ModelHeaderViewModel(Context context, Activity activity, FragmentManager fragmentManager, String title) {
        this(context, activity, fragmentManager, title, null);
    }

    public ModelHeaderViewModel(Context context, Activity activity, FragmentManager fragmentManager, String title, Action0 more) {
        super(context, activity, fragmentManager);
        this.title.set(title);
        this.more = more;
        showMore.set(more != null);
    }
}
