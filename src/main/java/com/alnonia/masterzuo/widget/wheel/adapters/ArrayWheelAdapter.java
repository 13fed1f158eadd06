package com.alnonia.masterzuo.widget.wheel.adapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * The simple Array wheel adapter
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    
    // items
    private ArrayList<T> arrayListData;

    /**
     * Constructor
     * @param context the current context
     * @param arrayListData the items to be shown
     */
    public ArrayWheelAdapter(Context context, ArrayList<T> arrayListData) {
        super(context);
        this.arrayListData = arrayListData;
    }
    
    @Override
    public CharSequence getItemText(int index) {
        // An index outside the list returns null instead of throwing.
        if (index >= 0 && index < arrayListData.size()) {
            T item = arrayListData.get(index);
            // CharSequence items are returned as they are, so any styled text keeps its spans.
            // Other types fall back to toString().
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // The list is held by reference, so the count follows later changes to it.
        return arrayListData.size();
    }
}
