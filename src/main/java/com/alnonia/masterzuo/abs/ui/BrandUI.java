/*
 * Shows brands in a four-column grid with a header that holds a second grid of brands whose
 * recommend flag is "1". bindRecycler builds both grids the same way and registers this activity
 * as the click handler for each. A tap in either grid therefore opens the goods list for that
 * brand. Only the header grid's adapter is given its RecyclerView, which it then sizes to fit all
 * rows.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.Api;
import abs.kit.KitSystem;
import abs.sqlite.query.From;
import abs.ui.AbsUI;
import abs.ui.adapter.AbrAdapter;
import abs.ui.adapter.AbrItem;
import abs.ui.decoration.RecyclerDivider;
import abs.view.Toolbar;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.GlideApp;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Brand;
import com.alnonia.masterzuo.app.main.homepage.GoodsListActivity_;

/**
 * 品牌列表
 */
public class BrandUI extends AbsUI implements AbrAdapter.ItemClickCallback<Brand> {

    @Bind(R.id.brand_recycler)
    RecyclerView brandRecycler;

    private View headView;

    @Override
    public int bindUILayout() {
        return R.layout.ui_brand;
    }

    @Override
    public Toolbar.Builder bindUIToolbar(Toolbar.TitleBuilder builder) {
        return builder.title("品牌列表").build();
    }


    @Override
    public void bindUIValue(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The main grid gets a null From and no RecyclerView, so its height is never adjusted.
        BrandAdapter brandAdapter = bindRecycler(brandRecycler, null, false);
        headView = getLayoutInflater().inflate(R.layout.list_header_brand, null);
        // The header grid is looked up by the same id, but inside headView, not in the activity
        // layout.
        bindRecycler((RecyclerView) headView.findViewById(R.id.brand_recycler), From.where(Brand.RECOMMEND + "=?", From.args("1")), true);

        brandAdapter.addHeadView(headView);

        Api.self(OSAsk.class).brands(null);
    }

    /**
     * isLarge only decides whether the adapter keeps the RecyclerView for height sizing.
     */
    public BrandAdapter bindRecycler(RecyclerView recyclerView, From from, boolean isLarge) {
        GridLayoutManager layoutManager = new GridLayoutManager(BrandUI.this, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(RecyclerDivider.with(this).color(Color.parseColor("#E7E7E7")).size(1).build());

        BrandAdapter brandAdapter = new BrandAdapter(this, layoutManager, Brand.class, from, isLarge ? recyclerView : null);
        recyclerView.setAdapter(brandAdapter);
        brandAdapter.bindItemClick(this);
        return brandAdapter;
    }

    @Override
    public void onItemClick(View view, Brand bean, int position, boolean isLeft) {
        // Both grids route taps here; the brand's id and name are passed to the goods list.
        GoodsListActivity_.intent(this).brandId(bean.id).brandName(bean.name).start();
    }

    public class BrandAdapter extends AbrAdapter<Brand> {

        private RecyclerView recyclerView;

        public BrandAdapter(AbsUI ui, RecyclerView.LayoutManager layoutManager, Class<Brand> clazz, From from, RecyclerView recyclerView) {
            super(ui, layoutManager, clazz, from);
            this.recyclerView = recyclerView;
        }

        @Override
        public int bindItemLayout(int viewType) {
            return R.layout.grid_item_brand;
        }

        @Override
        public void bindItemValue(AbrItem item, Brand bean) {
            // A failed image load shows the no-image drawable.
            GlideApp.with(BrandUI.this).load(bean.thumb).error(R.drawable.goods_detail_no_img).into((ImageView) item.getView(R.id.item_thumb));
        }

        @Override
        public void notifyChanged(boolean isEmpty) {
            // Base handling runs first; after that, only adapters that hold a RecyclerView resize
            // it.
            super.notifyChanged(isEmpty);
            // 按4列行数撑开嵌套列表的高度
            if (recyclerView != null) {
                // The height is 66dp per row of four. For example, 9 brands need ceil(2.25) = 3
                // rows, giving 198dp; an empty list gets height 0.
                recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KitSystem.dip2px(66) * (int) Math.ceil(getItemCount() / 4.0)));
            }
        }
    }
}
