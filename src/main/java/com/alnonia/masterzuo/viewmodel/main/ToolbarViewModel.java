/*
 * Holds the toolbar state that the layout binds to: a title, flags for the back arrow and the
 * menu, and an optional text menu label. The back command finishes the hosting activity. The menu
 * command broadcasts the ON_MENU token with no payload, so any screen registered for that token
 * can react to a menu tap.
 */
package com.alnonia.masterzuo.viewmodel.main;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

public class ToolbarViewModel extends ViewModel {

    /**
     * Token that onMenu sends with no payload; a receiver must register for this exact string to
     * get menu taps.
     */
    public static final String ON_MENU = "on_menu";

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> menuTitle = new ObservableField<>();
    public final ObservableBoolean hasBack = new ObservableBoolean(false);
    public final ObservableBoolean hasMenu = new ObservableBoolean(false);
    public final ObservableBoolean showMenuTitle = new ObservableBoolean(false);

    public ToolbarViewModel(Context context, Activity activity, FragmentManager manager, String title, boolean hasBack,
            boolean hasMenu) {
        super(context, activity, manager);
        this.title.set(title);
        this.hasBack.set(hasBack);
        this.hasMenu.set(hasMenu);
    }

    /**
     * Text-menu variant: it forces hasMenu to false and shows menuTitle instead, so the icon menu
     * and the text label are never both flagged on.
     */
    public ToolbarViewModel(Context context, Activity activity, FragmentManager manager, String title, boolean hasBack,
            String menuTitle) {
        this(context, activity, manager, title, hasBack, false);
        this.menuTitle.set(menuTitle);
        showMenuTitle.set(true);
    }

    /**
     * activity.get() can be null, so a back tap after the activity is gone does nothing.
     */
    public final ReplyCommand onBack = new ReplyCommand(() -> {
        if (activity.get() != null) {
            activity.get().finish();
        }
    });

    public final ReplyCommand onMenu = new ReplyCommand(() -> Messenger.getDefault().sendNoMsg(ON_MENU));
}
