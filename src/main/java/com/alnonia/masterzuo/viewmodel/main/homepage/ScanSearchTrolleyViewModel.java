/*
 * Backs the search bar shared by several screens: the text box, the scan and trolley buttons and
 * the trolley badge. It does no searching itself. Submitting text, tapping scan and tapping the
 * trolley each publish a message through the default Messenger, under SEARCH_SOME_THING,
 * "barcode_scanner" or "scroll_to_shopping_trolley", for whichever screen registered that tag.
 * Built with focusableInTouchMode false, the bar acts as a button and passes goodsTypeID to the
 * listener instead of taking input. The shorter constructors fill in defaults and chain down to
 * the nine-argument one.
 */
package com.alnonia.masterzuo.viewmodel.main.homepage;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

/**
 * Description: 搜索条 ViewModel
 */

public class ScanSearchTrolleyViewModel extends ViewModel {

    /**
     * Receivers registered under this tag get the submitted search text as a String.
     */
    public static final String SEARCH_SOME_THING = "search_some_thing";

    public static final String NO_SEARCH_BUT_CLICK = "no_search_but_click";

    public interface OnClickListener { void onClick (String goodsTypeID); }

    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<String> hintContent = new ObservableField<>("商品名称、编号、条形码");
    public final ObservableBoolean hasScan = new ObservableBoolean(false);
    public final ObservableBoolean hasTrolley = new ObservableBoolean(false);

    public final ObservableBoolean showTrolley = new ObservableBoolean();


    public final ObservableBoolean focusableInTouchMode = new ObservableBoolean(true);

    public final ObservableField<String> trolleyCount = new ObservableField<>("0");


    /**
     * The box is cleared first, but s was captured beforehand, so the submitted text is still what
     * is sent.
     */
    public final ReplyCommand<String> onSearch = new ReplyCommand<>(s -> {

        content.set("");
        Messenger.getDefault().send(s, SEARCH_SOME_THING);

    });

    public final ReplyCommand onScan = new ReplyCommand<String>(() -> {

        Messenger.getDefault().sendNoMsg("barcode_scanner");

    });

    private OnClickListener listener;

    private String goodsTypeID;

    /**
     * Fires only for a non-editable bar that has a listener; an editable bar leaves taps to the
     * text field.
     */
    public final ReplyCommand onClick = new ReplyCommand(() -> {

        if (!focusableInTouchMode.get() && null != listener) {

            listener.onClick(goodsTypeID);

        }
    });

    public final ReplyCommand onToShoppingTrolley = new ReplyCommand(() -> {

        Messenger.getDefault().sendNoMsg("scroll_to_shopping_trolley");

    });


    /**
     * For example, 3 shows "3" with the badge visible, while 0 sets "0" and hides the badge;
     * negative counts hide it too.
     */
    public void setTrolleyCount (int shoppingCount) {

        this.trolleyCount.set(String.valueOf(shoppingCount));

        showTrolley.set(shoppingCount > 0 ? true : false);

    }

    public ScanSearchTrolleyViewModel (Context context, Activity activity, FragmentManager fragmentManager) {

        this(context, activity, fragmentManager, true, true);

    }

    public ScanSearchTrolleyViewModel (Context context, Activity activity, FragmentManager fragmentManager, boolean hasScan, boolean hasTrolley) {

        this(context, activity, fragmentManager, hasScan, hasTrolley, "");

    }

    /**
     * Defaults to an editable bar with no goods type and no listener.
     */
    public ScanSearchTrolleyViewModel (Context context, Activity activity, FragmentManager fragmentManager, boolean hasScan, boolean hasTrolley, String hintString) {

        this(context, activity, fragmentManager, hasScan, hasTrolley, hintString, true, "", null);

    }

    public ScanSearchTrolleyViewModel(Context context, Activity activity, FragmentManager fragmentManager, boolean hasScan, boolean hasTrolley, String hintString, boolean focusableInTouchMode, String goodsTypeID, OnClickListener l) {

        super(context, activity, fragmentManager);

        if (null != l) {

            listener = l;

        }

        // An empty hint keeps the default field text.
        if (!TextUtils.isEmpty(hintString)) {

            hintContent.set(hintString);
        }

        // An empty id leaves goodsTypeID null, so the listener receives null.
        if (!TextUtils.isEmpty(goodsTypeID)) {

            this.goodsTypeID = goodsTypeID;
        }

        this.hasScan.set(hasScan);
        this.hasTrolley.set(hasTrolley);
        this.focusableInTouchMode.set(focusableInTouchMode);

    }

    public OnClickListener getListener() {
        return listener;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
