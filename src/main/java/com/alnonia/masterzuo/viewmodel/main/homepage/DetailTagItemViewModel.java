/*
 * Represents one spec tag on a goods detail page, and each tag points to another goods id. Its
 * checked state starts from comparing that id with the page's current goods id. After that it
 * changes only through checked_specs_by_id broadcasts. Tapping an unchecked tag sends its spec
 * bean on refresh_goods_detail_by_id for a receiver to act on.
 */
package com.alnonia.masterzuo.viewmodel.main.homepage;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.model.homepage.GoodsDetail;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

import java.util.List;

public class DetailTagItemViewModel extends ViewModel {
    public final ObservableField<String> tag = new ObservableField<>();
    public final ObservableBoolean checked = new ObservableBoolean(false);
    private GoodsDetail.DataBean.GOODSGOODSSPECSBean bean;

    public DetailTagItemViewModel(Activity activity, GoodsDetail.DataBean.GOODSGOODSSPECSBean bean, String id, List<GoodsDetail.DataBean.GOODSGOODSSPECSBean> specs) {
        super(activity);
        if (bean == null) return;
        this.bean = bean;
        tag.set(bean.getGOODS_SPEC_NAME());

        // id must be non-null because equals is called on it. The tag starts checked only when id
        // equals this spec's other-goods id.
        checked.set(id.equals(bean.getOTHER_GOODS_ID()));
        // Each later "checked_specs_by_id" broadcast for one of this page's specs re-evaluates the
        // match, so only tags whose id equals the payload stay checked. Another detail page's
        // specs are ignored.
        Messenger.getDefault().register(activity, "checked_specs_by_id", String.class, s -> {
            for (GoodsDetail.DataBean.GOODSGOODSSPECSBean spec : specs) {
                if (s.equals(spec.getOTHER_GOODS_ID())) {
                    // For example, payload "A" found among this page's specs checks the tag whose
                    // id is "A" and unchecks every other tag on the page.
                    checked.set(s.equals(bean.getOTHER_GOODS_ID()));
                    return;
                }
            }
        });
    }

    /**
     * Tapping a tag that is already checked sends nothing, and the tap itself never sets checked;
     * the flag changes only when a broadcast arrives.
     */
    public ReplyCommand onClick = new ReplyCommand(() -> {
        if (!checked.get()) {
            Messenger.getDefault().send(bean, "refresh_goods_detail_by_id");
        }
    });
}
