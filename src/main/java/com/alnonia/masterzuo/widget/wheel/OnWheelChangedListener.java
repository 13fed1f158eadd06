package com.alnonia.masterzuo.widget.wheel;

/**
 * Wheel changed listener interface.
 * <p>The onChanged() method is called whenever current wheel positions is changed:
 * <li> New Wheel position is set 
 * <li> Wheel view is scrolled
 */
public interface OnWheelChangedListener {
    
    /**
     * Callback method to be invoked when current item changed
     * @param parent the changed wheel parent
     * @param oldvalue the old value of current item
     * @param newvalue the new value of current item
     */
    void onChanged(WheelView parent, int oldvalue, int newvalue);
}
