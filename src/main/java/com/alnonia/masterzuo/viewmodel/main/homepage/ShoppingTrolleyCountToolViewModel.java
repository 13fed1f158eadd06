/*
 * Holds the quantity stepper used on goods rows. countNum is the working number, count is its text
 * for the bound field, and canDown says whether minus is allowed. Minus, plus and typed edits each
 * update these and publish the new number under tag, through the messenger given to the
 * constructor or the default one. A typed value below minCount is not accepted at once: after five
 * seconds the field text is reset to minCount. When cartId is set, typed values at or above
 * minCount are also sent to the server with setCartNum.
 */
package com.alnonia.masterzuo.viewmodel.main.homepage;

import abs.Api;
import abs.ask.Askback;
import abs.kit.KitCheck;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;
import android.support.v4.app.FragmentManager;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;

/**
 * Description: 采购数量工具条
 */

public class ShoppingTrolleyCountToolViewModel extends ViewModel{

    public static final String SELECTED_GOODS_COUNT = "selected_goods_count";

    private String tag = "";
    /**
     * The minus button and minCount() keep this at or above minCount, but typed input can leave it
     * below.
     */
    private int countNum = 1;
    private int minCount = 1;
    private String cartId; // 购物车的id
    private Messenger messenger;

    public final ObservableField<String> count = new ObservableField<>("1");
    public final ObservableBoolean canDown = new ObservableBoolean(false);
    public final ObservableBoolean canAdd = new ObservableBoolean(true);

    /**
     * Bound to the looper of the thread that builds the view model; it runs the delayed reset.
     */
    private Handler handler = new Handler();

    private Runnable runnable = new Runnable() {

        @Override
        public void run() {

            // Checks countNum when it runs, so only a value still below the minimum is replaced,
            // and only in the text field.
            if (countNum < minCount) {

                try {

                    count.set(minCount + "");

                } catch (Exception e) {
                }

            }



        }
    };


    public final ReplyCommand<String> onCountChange = new ReplyCommand<>(countStr -> {

        try {
            // Math.abs turns "-3" into 3; text that is not a number sets countNum to 0 and leaves
            // any pending reset in place.
            countNum = Math.abs(Integer.valueOf(countStr));
            count.set(String.valueOf(countNum));
            handler.removeCallbacks(runnable);

        } catch (Exception e) {

            countNum = 0;

        }

        if (countNum < minCount) {

            // Returns before the server call and the publish, so below-minimum values reach
            // neither the cart nor the listeners.
            handler.postDelayed(runnable, 5000);
            return;
        }

        if (!KitCheck.isEmpty(cartId)) {
            // The server reply is ignored; count and listeners update whether or not it succeeds.
            Api.ask(OSAsk.class).setCartNum(cartId, countNum + "").enqueue(new Askback<Abs>() {
                @Override
                public void success(Abs result) {

                }
            });
        }

        canDown.set(countNum > minCount);

        // messenger is null only after clear(), when the default Messenger is used instead.
        if (null != messenger) {

            messenger.send(countNum, tag);

        }
        else {
            Messenger.getDefault().send(countNum, tag);
        }

    });

    public final ReplyCommand countDown = new ReplyCommand<>(() -> {

        // Minus does nothing at the minimum, so the count never drops below minCount this way.
        if (minCount < countNum) {

            countNum--;
            count.set(String.valueOf(countNum));
            canDown.set(countNum > minCount);

            if(null != messenger) {

                messenger.send(countNum, tag);

            } else {

                Messenger.getDefault().send(countNum, tag);
            }
        }
    });

    public final ReplyCommand countAdd = new ReplyCommand<>(() -> {

        // Plus has no upper bound, and canAdd is never changed here.
        countNum++;
        count.set(String.valueOf(countNum));
        canDown.set(countNum > minCount);

        if(null != messenger) {

            messenger.send(countNum, tag);

        } else {

            Messenger.getDefault().send(countNum, tag);

        }

    });

    public ShoppingTrolleyCountToolViewModel(Context context, Activity activity, FragmentManager fragmentManager, String tag) {

        this(context, activity, fragmentManager, tag, 1);

    }

    public ShoppingTrolleyCountToolViewModel(Context context, Activity activity, FragmentManager fragmentManager, String tag, int countInitialValue) {

        this(context, activity, fragmentManager, tag, countInitialValue, null);

    }

    public ShoppingTrolleyCountToolViewModel(Context context, Activity activity, FragmentManager fragmentManager, String tag, int countInitialValue, Messenger messenger) {

        super(context, activity, fragmentManager);

        if(null == messenger) {

            this.messenger = Messenger.getDefault();

        } else {

            this.messenger = messenger;
        }

        this.tag = tag;

        // A false "edit_regular_goods" message puts the count back to minCount; it is registered
        // on the default Messenger whatever messenger was passed.
        Messenger.getDefault().register(activity, "edit_regular_goods", Boolean.class, (haveEdit) -> {

            if(!haveEdit) {

                countNum = minCount;
                count.set(String.valueOf(countNum));
            }
        });

        // The initial value is not checked against minCount, and canDown stays false until a
        // change or a minCount() call.
        countNum = countInitialValue;
        count.set(String.valueOf(countNum));
    }

    /**
     * Raising the minimum lifts the count with it; min 5 with count 2 gives 5 and canDown false.
     */
    public void minCount(int min) {

        minCount = min;
        if (countNum < minCount) {
            countNum = minCount;
            count.set(minCount + "");
        }
        canDown.set(countNum > minCount);
    }

    /** 设置该商品的购物车id */
    public void shoppingCart (String cartId) {

        this.cartId = cartId;

    }

    /** 重置计数状态 */
    public void reset () {

        // Reset updates only the number and its text; canDown is left as it was and nothing is
        // published.
        countNum = minCount;
        count.set(String.valueOf(countNum));
    }

    /** 清理引用 */
    public void clear () {
        // Afterwards the stepper publishes through Messenger.getDefault().
        if (null != messenger) messenger = null;
    }

}
