/*
 * One level page of the region picker: it lists the children of the parent region given in its
 * arguments and reports the tapped region, tagged with this page's level, as an event. Rows come
 * from a local query on PARENT_ID or from the OSAsk region call, and remote rows are stamped with
 * the parent id before the base class handles them. RegionUI creates one instance per level
 * through get and reacts to the posted Region.
 */
package com.alnonia.masterzuo.abs.ui;

import abs.Api;
import abs.kit.KitCheck;
import abs.kit.KitEvent;
import abs.sqlite.query.From;
import abs.ui.AblFM;
import abs.ui.adapter.AbrItem;

import android.os.Bundle;
import android.view.View;

import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.Region;

import java.util.List;

public class RegionFM extends AblFM<Region, Abs<List<Region>>> {

  /**
   * Parent and level go into the arguments Bundle so they are restored with the fragment.
   */
  public static final RegionFM get(Region region, int level) {
    RegionFM fm = new RegionFM();
    Bundle bd = new Bundle();
    bd.putParcelable("parent", region);
    bd.putInt("level", level);
    fm.setArguments(bd);
    return fm;
  }

  private Region parent;
  private int level;
  /**
   * Last region tapped on this page; only it gets the check mark.
   */
  private Region current;

  @Override public void bindFMValue(View $, Bundle sis) {
    // Read before delegating to super so parent and level are already set for anything the base
    // class starts from there.
    parent = getArguments().getParcelable("parent");
    level = getArguments().getInt("level");
    super.bindFMValue($, sis);
  }

  @Override public From bindLocalQueryFrom() {
    // A null parent gives no local query; otherwise rows match the parent's id, e.g. parent 3
    // gives PARENT_ID=? with "3".
    return parent == null ? null
        : From.where(Region.PARENT_ID + "=?", From.args("" + parent.id));
  }

  @Override public void onRemoteDataAccess(int page, int limit) {
    // Id 1 is the root made by RegionUI, so the top level is requested with null; other ids are
    // sent as strings.
    Api.ask(OSAsk.class).region(parent.id == 1 ? null : "" + parent.id).enqueue(this);
  }

  @Override public void dealData(List<Region> regions) {
    if (!KitCheck.isEmpty(regions)) {
      for (Region region : regions) {
        // Each fetched row gets the parent id so it matches the PARENT_ID query used for local
        // reads.
        region.parentId = parent.id;
      }
    }
    super.dealData(regions);
  }

  @Override public int bindItemLayout(int dataType) {
    return R.layout.list_item_region;
  }

  @Override public void bindItemValue(AbrItem $, Region value) {
    $.setText(R.id.item_name, value.name);
    // INVISIBLE instead of GONE keeps each row's layout the same whether or not it is checked.
    $.setVisibility(R.id.item_check, current != null && current.id == value.id ? View.VISIBLE : View.INVISIBLE);
  }

  @Override public void onItemClick(View view, Region value, int position, boolean isLong) {
    this.current = value;
    // Tagging the region with this page's level lets RegionUI tell which level the event is for.
    this.current.type = level;
    KitEvent.normal(current);
    // Full redraw so the check mark leaves the previously chosen row.
    rmAdapter().notifyDataSetChanged();
  }

  @Override public boolean hasRMRefresh() {
    return false;
  }

  @Override public boolean hasRMMore() {
    return false;
  }
}
