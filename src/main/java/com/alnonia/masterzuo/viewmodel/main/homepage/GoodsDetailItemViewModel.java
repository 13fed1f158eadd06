/*
 * Holds the image URI for one picture of a goods detail, and on click broadcasts
 * "show_photo_detail" with no payload so a listener elsewhere can open the photo view.
 */
package com.alnonia.masterzuo.viewmodel.main.homepage;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

public class GoodsDetailItemViewModel extends ViewModel {
    public final ObservableField<Uri> image = new ObservableField<>();
    public final ReplyCommand onItemClick = new ReplyCommand(() -> {
        Messenger.getDefault().sendNoMsg("show_photo_detail");
    });

    public GoodsDetailItemViewModel(Context context, Activity activity, FragmentManager fragmentManager, String s) {
        super(context, activity, fragmentManager);
        if (!TextUtils.isEmpty(s)) {
            if ("empty".equals(s)) {
                image.set(Uri.parse("res:///" + R.drawable.goods_detail_no_img));
            } else {
                image.set(Uri.parse(s));
            }

        }
    }
}
