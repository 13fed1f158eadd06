/*
 * Binding adapters that check a RadioGroup button by child position and report checks to a
 * ReplyCommand as positions, plus one that builds a CcTagLayout's tags from a list of view models.
 */
package com.alnonia.masterzuo.viewmodel.base.radiogroup;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.widget.taglayout.CcTagLayout;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public final class ViewBindingAdapter {

    /**
     * Checks the button at index (the index-th child of the group).
     */
    @BindingAdapter("autoCheck")
    public static void autoCheck(RadioGroup radioGroup, int index) {
        // An index out of range, including -1, changes nothing.
        if (index < 0 || index >= radioGroup.getChildCount()) {
            return;
        }
        View child = radioGroup.getChildAt(index);
        if (child instanceof CompoundButton) {
            ((CompoundButton) child).setChecked(true);
        }
    }

    /**
     * Runs the command with the index of the newly checked button.
     */
    @BindingAdapter("onCheckedChangeCommand")
    public static void onCheckedChange(RadioGroup radioGroup, final ReplyCommand<Integer> command) {
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The listener receives a view id, but the command receives a position, so the third
            // button gives 2; when the group is cleared no view is found and the command does not
            // run.
            View checked = group.findViewById(checkedId);
            // The command runs only for a button that is now checked.
            if (command != null && checked != null && ((CompoundButton) checked).isChecked()) {
                command.execute(group.indexOfChild(checked));
            }
        });
    }

    /**
     * One tag per view model, each inflated from the item view's layout with the view model bound
     * to its variable.
     */
    @BindingAdapter({"itemView", "items"})
    public static void initTagLayout(CcTagLayout tagLayout, ItemView itemView, List<? extends ViewModel> items) {
        // Old tags go first. The list is not observed, so later changes to it appear only when the
        // binding runs again.
        tagLayout.removeAllViews();
        if (itemView == null || items == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(tagLayout.getContext());
        for (ViewModel item : items) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, itemView.layoutRes(), tagLayout, false);
            if (itemView.bindingVariable() != ItemView.BINDING_VARIABLE_NONE) {
                binding.setVariable(itemView.bindingVariable(), item);
            }
            tagLayout.addView(binding.getRoot());
        }
    }
}
