/*
 * Shows a full-screen popup that describes one `Promotion`. A promotion of type 2 is shown as a
 * text list of price-reduction rules with its date range; every other type is shown as a
 * `ListView` of gift rules whose rows open a gift-goods screen. The constructor dims the host
 * window to half alpha, and the dismiss listener restores full alpha, so the dimming lasts from
 * construction until dismissal. `show` anchors the popup at the bottom of the content view that
 * the constructor resolved.
 */
package com.alnonia.masterzuo.abs.tools;

import abs.kit.KitCheck;
import abs.kit.KitIntent;
import abs.ui.adapter.AbbItem;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.data.Promotion;
import com.alnonia.masterzuo.abs.ui.PromotionGiftGoodsUI;

import java.util.ArrayList;
import java.util.List;

/**
 * 促销信息弹框
 */

public class PopPromotion extends PopupWindow {

    /**
     * Host activity. It is used for inflation, window dimming, row views and launching the gift
     * screen.
     */
    private Activity activity;
    /**
     * Promotion shown by the popup. `RuleAdapter` also reads its `ruleType` and times.
     */
    private Promotion promotion;
    /**
     * Anchor for `show`, resolved once in the constructor.
     */
    private View rootView;

    public PopPromotion(final Activity activity, Promotion promotion) {
        super(activity);
        this.activity = activity;
        this.promotion = promotion;

        // Prefers the activity's content view and falls back to looking it up through the decor
        // view.
        rootView = activity.findViewById(android.R.id.content);
        if (null == rootView)
            rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);

        // The content view needs focus to receive key events, so the back-key listener below can
        // fire.
        View base = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_promotion, null);
        base.setFocusable(true);
        base.setFocusableInTouchMode(true);
        base.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        setContentView(base);

        ((TextView) base.findViewById(R.id.pop_des)).setText(promotion.remark);

        // Type 2 gets the reduction layout; any other type falls through to the gift list.
        if (promotion.type == 2) {
            ((TextView) base.findViewById(R.id.pop_title)).setText("满减信息");
            ((TextView) base.findViewById(R.id.pop_hint)).setText("满减规则");
            base.findViewById(R.id.pop_reduction_layout).setVisibility(View.VISIBLE);

            TextView popReductionView = (TextView) base.findViewById(R.id.pop_reduction);
            popReductionView.setVisibility(View.VISIBLE);
            TextView popDatetimeView = (TextView) base.findViewById(R.id.pop_datetime);
            popDatetimeView.setVisibility(View.VISIBLE);
            popDatetimeView.setText("活动时间：" + promotion.startTime + " - " + promotion.endTime);

            // The prefix and suffix depend on `ruleType`: 0 gives "总价满"/"单价减", 1 gives
            // "数量满"/"总价减", and any other value keeps the plain "满"/"减".
            StringBuilder build = new StringBuilder();
            String full = "满";
            String reduce = "减";
            if (promotion.ruleType == 0) {
                full = "总价满";
            } else if (promotion.ruleType == 1) {
                full = "数量满";
            }
            if (promotion.ruleType == 0) {
                reduce = "单价减";
            } else if (promotion.ruleType == 1) {
                reduce = "总价减";
            }
            // Each rule adds one line. For example, with ruleType 0, reductionAmount 100 and
            // amount 10, the line is "总价满100单价减10;" followed by a newline.
            for (int i = 0; i < promotion.rules.size(); i++)
                build.append(full + promotion.rules.get(i).reductionAmount + reduce + promotion.rules.get(i).amount + ";\n");
            // Drops only the final newline, so the last line keeps its ";". With no rules the text
            // stays empty.
            if (build.length() > 0)
                build.deleteCharAt(build.length() - 1);
            popReductionView.setText(build.toString());
        } else {
            ((TextView) base.findViewById(R.id.pop_title)).setText("满赠信息");
            ((TextView) base.findViewById(R.id.pop_hint)).setText("满赠规则");
            // The gift rules are listed through `RuleAdapter`, which also reads this popup's
            // promotion.
            ListView list = (ListView) base.findViewById(R.id.pop_gift);
            list.setVisibility(View.VISIBLE);
            list.setAdapter(new RuleAdapter(promotion.rules));
        }

//点击之后关闭
        base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 点击标题关闭
        base
                .findViewById(R.id.pop_title)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

        // Full-screen size lets the transparent area catch taps for dismissal.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        update();
        /**设置PopupWindow可获得焦点*/
        setFocusable(true);
        /**设置PopupWindow可触摸到外部*/
        setOutsideTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        /**设置样式图片(共同作用时会出现背景效果)*/
        setBackgroundDrawable(new BitmapDrawable());
        // Dimming is applied as soon as the popup is built, before `show` is called.
        backgroundAlpha(0.5f);
        // Restores the window's alpha once the popup closes, however it was closed.
        setOnDismissListener(dismissCallback);
    }

    /**
     * Builds one row per rule. Its text depends on the promotion's `ruleType`, and its jump button
     * opens the rule's gifts.
     */
    public class RuleAdapter extends BaseAdapter {

        private List<Promotion.Rule> rules;

        public RuleAdapter(List<Promotion.Rule> rules) {
            this.rules = rules;
        }

        @Override
        public int getCount() {
            return rules.size();
        }

        @Override
        public Promotion.Rule getItem(int position) {
            return rules.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses `convertView` through `AbbItem` when possible and binds the rule for this
            // position.
            AbbItem item = getViewHolder(position, convertView, parent);
            item.setPosition(position);
            bindItemValue(item, getItem(position));
            return item.getContentView();
        }

        protected AbbItem getViewHolder(int position, View convertView, ViewGroup parent) {
            return AbbItem.get(activity, convertView, parent, newItemView(position), position);
        }

        public int newItemView(int position) {
            return R.layout.list_item_promotion_rule_pop;
        }

        /**
         * ruleType 0 shows the threshold as a purchase amount in yuan; any other value shows it as
         * a purchase quantity.
         */
        public void bindItemValue(AbbItem item, final Promotion.Rule rule) {
            if (promotion.ruleType == 0) {
                item.setText(R.id.item_rule, "规则：采购金额满" + rule.reductionAmount + "元");
            } else {
                item.setText(R.id.item_rule, "规则：采购数量满" + rule.reductionAmount);
            }
            item.setText(R.id.item_type, "赠送类型：商品");
            item.setText(R.id.item_datetime, promotion.startTime + " - " + promotion.endTime);
            item.getView(R.id.item_jump).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The gift screen opens only when the rule has gifts; it receives them as the
                    // "extra:list" extra.
                    if (!KitCheck.isEmpty(rule.gifts))
                        KitIntent.get(activity).put("extra:list", (ArrayList) rule.gifts).activity(PromotionGiftGoodsUI.class);
                }
            });
        }
    }


    //监听类
    private OnDismissListener dismissCallback = new OnDismissListener() {
        @Override
        public void onDismiss() {
            //设置背景颜色变化
            backgroundAlpha(1f);
        }
    };

    /**
     * 设置背景颜色变化
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.5 makes it half transparent behind the
        // popup, and 1 makes it fully opaque again.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 设置全屏显示
     */
    public void show() {
        // Uses the content view resolved in the constructor as the anchor.
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

}
