/*
 * Turns one search-result row into bindable fields for a list item: name, code, image, price and
 * unit, stock text, merchant label and a quantity counter. A click opens the goods detail screen.
 * Add-to-trolley passes the row's counter value to GoodsListItemViewModel.addGoodsToMyCar,
 * together with whether the price allows adding. An AddGoodsToMyCar event delivered to
 * addGoodsToMyCarResponse resets the counter and asks the trolley to refresh. A null row leaves
 * every field at its default and rowsBean null.
 */
package com.alnonia.masterzuo.viewmodel.main.homepage;

import abs.kit.KitCheck;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.main.homepage.GoodsDetailActivity_;
import com.alnonia.masterzuo.model.homepage.GoodsList;
import com.alnonia.masterzuo.model.shoppingtrolley.AddGoodsToMyCar;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action0;

/**
 * Description: RecyclerView表格item对应的ViewModel
 */

public class SearchGoodsItemViewModel extends ViewModel{
    public final ObservableField<String> brandDetailName = new ObservableField<>("商品名称");
    public final ObservableField<String> merchantName = new ObservableField<>("");
    public final ObservableField<String> isInStock = new ObservableField<>("有货");
    public final ObservableField<String> stock = new ObservableField<>("库存：？");
    public final ObservableField<String> stockState = new ObservableField<>("库存充足");
    public final ObservableField<String> goodsCode = new ObservableField<>();
    public final ObservableField<Uri> goodsImage = new ObservableField<>();

    public final ObservableBoolean ziyingShow = new ObservableBoolean(false);
    public final ObservableField<GoodsPriceUnitViewModel> priceAndUnit = new ObservableField<>();
    public final ObservableField<ShoppingTrolleyCountToolViewModel> shoppingCount = new ObservableField<>();
    public final ObservableBoolean canOrder = new ObservableBoolean(false);
    public final ObservableBoolean showGoodsCode = new ObservableBoolean(false);

    public final ObservableBoolean hasActivity = new ObservableBoolean(false);


    public final ReplyCommand onItemClick = new ReplyCommand(new Action0() {
        @Override public void call () {

            // rowsBean is null only when the constructor received a null row.
            if (null != rowsBean) {

                GoodsDetailActivity_.intent(activity.get())
                        .goodsID(rowsBean.getGOODS_ID())
                        .cusID(UserManager.getInstance().getLocalUer().getCustomerID())
                        .start();
            }

        }
    });

    public final ReplyCommand onAddToTrolley = new ReplyCommand(new Action0() {
        @Override public void call () {

            // As the other goods rows, with the quantity of the row's own counter.
            GoodsListItemViewModel.addGoodsToMyCar(context, activity.get(), SearchGoodsItemViewModel.this, canAddToCar, rowsBean.getGOODS_ID(), shoppingCount.get().count.get());

        }
    });

    /**
     * Starts true; the constructor recomputes it from the price for every non-null row.
     */
    private boolean canAddToCar = true;

    private GoodsList.DataBean.RowsBean rowsBean;

    public SearchGoodsItemViewModel (Context context, Activity activity, FragmentManager fragmentManager, GoodsList.DataBean.RowsBean rowsBean) {

        super(context, activity, fragmentManager);

        if (null == rowsBean) {

            return;
        }

        this.rowsBean = rowsBean;

        brandDetailName.set(rowsBean.getGOODS_NAME());

        goodsCode.set(rowsBean.getGOODS_CODE());

        // Hides the code line when the row has no code.
        showGoodsCode.set(TextUtils.isEmpty(rowsBean.getGOODS_CODE()) ? false : true);

        if (!TextUtils.isEmpty(rowsBean.getGOODS_PIC())) {

            goodsImage.set(Uri.parse(rowsBean.getGOODS_PIC()));

        }

        // Ordering is allowed only when OPER_TYPE is exactly "1".
        canOrder.set("1".equals(rowsBean.getOPER_TYPE()));

        // Only a price above zero may go into the trolley; "?" (no price shown) or "0" may not.
        try {

            // For example, "12.5" allows adding, "0" does not, and any text Double.valueOf rejects
            // lands in the catch below.
            canAddToCar = null != rowsBean.getGOODS_PRICE() && Double.valueOf(rowsBean.getGOODS_PRICE()) > 0;

        } catch (NumberFormatException e) {

            canAddToCar = false;
        }

        priceAndUnit.set(new GoodsPriceUnitViewModel(context, activity, fragmentManager, rowsBean.getGOODS_PRICE(), rowsBean.getGOODS_UNIT()));

        // The counter starts at 1 and publishes changes under the tag
        // "NewGoodsRecommendItemViewModel", so receivers of that tag hear this row's count.
        shoppingCount.set(new ShoppingTrolleyCountToolViewModel(context, activity, fragmentManager, "NewGoodsRecommendItemViewModel"));

        // Empty or null stock is shown as "库存：0".
        stock.set("库存：" + (TextUtils.isEmpty(rowsBean.getGOODS_STOCK()) ? "0" : rowsBean.getGOODS_STOCK()));

        hasActivity.set(rowsBean.getHAVE_ACTIVITY() == 1 ? true : false);

        // Bus type 1 shows the self-operated badge and leaves merchantName empty; any other type
        // shows the merchant name, falling back to "品牌自营".
        if(rowsBean.getFD_ORDER_BUS_TYPE() == 1) {
            ziyingShow.set(true);
        } else {
            ziyingShow.set(false);
            if(KitCheck.isEmpty(rowsBean.merchantName)) {
                merchantName.set("品牌自营");
            } else {
                merchantName.set(rowsBean.merchantName);
            }

        }
        try {
            // "5" gives 库存充足 and "0" gives 库存不足; null, empty or decimal text such as "2.5" throws
            // NumberFormatException and shows 库存异常.
            stockState.set(Integer.valueOf(rowsBean.getGOODS_STOCK()) > 0 ? "库存充足" : "库存不足");
        } catch (NumberFormatException e) {
            stockState.set("库存异常");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addGoodsToMyCarResponse (AddGoodsToMyCar addGoodsToMyCar) {

        // A null event is ignored.
        if (addGoodsToMyCar != null) {

            // As the other goods rows: the counter starts over and the trolley is told.
            shoppingCount.get().reset();
            Messenger.getDefault().sendNoMsg("refresh_shopping_trolley");
        }
    }

}
