package com.alnonia.masterzuo.viewmodel.base.radioLayout;

import android.databinding.BindingAdapter;

import com.alnonia.masterzuo.widget.radioLayout.RadioLayout;
import com.kelin.mvvmlight.command.ReplyCommand;

public final class ViewBindingAdapter {

    /**
     * Checks the item at index, as if it had been tapped.
     */
    @BindingAdapter("autoCheck")
    public static void autoCheck(RadioLayout radioLayout, int index) {
        radioLayout.check(index);
    }

    /**
     * Runs the command with the index of each newly checked item.
     */
    @BindingAdapter("onCheckedChangeCommand")
    public static void onCheckedChange(RadioLayout radioLayout, final ReplyCommand<Integer> command) {
        radioLayout.setOnCheckedChangeListener((layout, index) -> {
            if (command != null) {
                command.execute(index);
            }
        });
    }
}
