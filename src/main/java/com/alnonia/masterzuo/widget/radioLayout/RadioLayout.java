package com.alnonia.masterzuo.widget.radioLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A row of items of which exactly one is checked, like a RadioGroup for any kind of child view. A
 * tap checks the tapped item. The checked item is selected (setSelected, and setChecked for a
 * Checkable) so that state drawables and colours follow it.
 */
public class RadioLayout extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioLayout radioLayout, int index);
    }

    private int checkedIndex = -1;
    private OnCheckedChangeListener onCheckedChangeListener;

    public RadioLayout(Context context) {
        this(context, null);
    }

    public RadioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setClickable(true);
        child.setOnClickListener(v -> check(indexOfChild(v)));
        refreshItems();
    }

    @Override
    public void removeView(View view) {
        int removedIndex = indexOfChild(view);
        super.removeView(view);
        if (removedIndex >= 0 && removedIndex < checkedIndex) {
            checkedIndex--;
        } else if (removedIndex >= 0 && removedIndex == checkedIndex) {
            checkedIndex = -1;
        }
        refreshItems();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    /**
     * Checks the item at index. An index past the items added so far is kept and takes effect when
     * that item arrives. Checking the checked item again does nothing.
     */
    public void check(int index) {
        if (index < 0 || index == checkedIndex) {
            return;
        }
        checkedIndex = index;
        refreshItems();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, index);
        }
    }

    private void refreshItems() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean checked = i == checkedIndex;
            child.setSelected(checked);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            }
        }
    }
}
