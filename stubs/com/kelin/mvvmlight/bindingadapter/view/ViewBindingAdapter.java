// Stand-in for com.kelin.mvvmlight:library (MVVMLight for Android), which is not served by Maven
// Central. Written from the app's generated *Binding classes: binds a view's clicks and long
// presses to a ReplyCommand of its view model.
package com.kelin.mvvmlight.bindingadapter.view;

import android.view.View;

import com.kelin.mvvmlight.command.ReplyCommand;

public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    /**
     * A click on view runs clickCommand.execute(). A null command (no view model yet) removes the
     * listener set earlier.
     */
    public static void clickCommand(View view, final ReplyCommand clickCommand) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCommand.execute();
            }
        });
    }

    /**
     * A long press on view runs longClickCommand.execute() and takes the press; a null command
     * removes the listener set earlier.
     */
    public static void longClickCommand(View view, final ReplyCommand longClickCommand) {
        if (longClickCommand == null) {
            view.setOnLongClickListener(null);
            return;
        }
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickCommand.execute();
                return true;
            }
        });
    }
}
