/*
 * Backs one recommended-goods tile: it holds the tile's image and, on click, reads the route
 * string to choose where to go. The route "ralbenor_loan_cash" opens the loan SDK's cash web page
 * for the current user. The prefixes "native_goods_detail:" and "native_activity_goods:" open
 * in-app goods screens, using the rest of the string as ids. Any route starting with "http" opens
 * the web view. An empty or unmatched route makes the click do nothing, and only the five-argument
 * constructor sets a route.
 */
package com.alnonia.masterzuo.viewmodel.main.homepage;

import abs.kit.KitCheck;
import abs.kit.KitIntent;
import abs.kit.KitSystem;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.ralbenor.loan.LoanSdk;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.abs.tools.Tools;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.WebUI;
import com.alnonia.masterzuo.app.main.homepage.GoodsDetailActivity_;
import com.alnonia.masterzuo.app.main.homepage.GoodsListActivity_;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

/**
 * Description:推荐商品 ViewModel
 */

public class RecommendGoodsItemViewModel extends ViewModel{

    public final ObservableField<Uri> image = new ObservableField<>();

    /**
     * Stays null when the four-argument constructor is used, so the click handler skips every
     * branch.
     */
    private String url; //跳转路由


    /**
     * 点击事件 onItemClick
     * + 判断 url 决定跳转页面
     */
    public final ReplyCommand onItemClick = new ReplyCommand(() -> {

        if(!KitCheck.isEmpty(url)) {

            // The exact loan route is checked before the prefix routes.
            if("ralbenor_loan_cash".equals(url)) {

                LocalUser localUser = UserManager.getInstance().getLocalUer();
                String customerId = localUser.getSYSUSER_ID();
                // A user with no SYSUSER_ID is identified to the loan page by the device IMEI
                // instead.
                if(KitCheck.isEmpty(customerId)) {
                    customerId = KitSystem.imei();
                }

                LoanSdk.openCashWebUI(activity.get(), "YOUR_LOAN_APP_ID", customerId);
            }
            else if(url.startsWith("native_goods_detail:")) { //跳转到商品详情

                // replace removes every occurrence of the prefix, not only the leading one;
                // "native_goods_detail:123" gives goods id "123".
                GoodsDetailActivity_.intent(activity.get())
                        .goodsID(url.replace("native_goods_detail:", ""))
                        .cusID(UserManager.getInstance().getLocalUer().getCustomerID())
                        .start();
            }
            else if(url.startsWith("native_activity_goods:")) { //跳转到活动商品列表页

                try {

                    // The route must be "id&type". For example, "native_activity_goods:88&2" opens
                    // activity "88" with type "2", and any segments after the second are ignored.
                    // Without an "&", parts[1] throws and the catch below leaves the click doing
                    // nothing.
                    String route = url.replace("native_activity_goods:", "");
                    String[] parts = route.split("&");

                    GoodsListActivity_.intent(activity.get())
                            .activityId(parts[0]).activityType(parts[1])
                            .start();
                }
                catch (Exception e) {

                }

            }
            else if(url.startsWith("http")) { //跳转到网页

                // startsWith("http") also matches "https" routes; the URL first passes through
                // Tools.addSystemId and reaches WebUI under the key "in:url".
                KitIntent.get(activity.get())
                        .put("in:url", Tools.addSystemId(url))
                        .activity(WebUI.class);

            }
        }

    });

    public RecommendGoodsItemViewModel(Context context, Activity activity, FragmentManager manager, String imageUrl) {
        super(context, activity, manager);

        // An empty imageUrl leaves image null rather than holding an empty Uri.
        if (!TextUtils.isEmpty(imageUrl)) {
            image.set(Uri.parse(imageUrl));
        }
    }

    /**
     * Delegates to the four-argument constructor for the image, then stores the route.
     */
    public RecommendGoodsItemViewModel(Context context, Activity activity, FragmentManager manager, String imageUrl, String url) {
        this(context, activity, manager, imageUrl);
        this.url = url;
    }


}
