// Stand-in for com.kelin.mvvmlight:library (MVVMLight for Android), which is not served by Maven
// Central. Written from the app's generated *Binding classes: hands an EditText's text changes to
// ReplyCommands of its view model.
package com.kelin.mvvmlight.bindingadapter.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.Map;
import java.util.WeakHashMap;

public final class ViewBindingAdapter {

    // The watcher each EditText got from the last call, so that a rebinding replaces it instead of
    // adding a second one.
    private static final Map<EditText, TextWatcher> WATCHERS = new WeakHashMap<>();

    private ViewBindingAdapter() {
    }

    /**
     * Each command, when not null, runs with the field's text: beforeTextChangedCommand before a
     * change, onTextChangedCommand during it and textChangedCommand after it.
     */
    public static void editTextCommand(EditText editText,
                                       final ReplyCommand<String> beforeTextChangedCommand,
                                       final ReplyCommand<String> onTextChangedCommand,
                                       final ReplyCommand<String> textChangedCommand) {
        TextWatcher old = WATCHERS.remove(editText);
        if (old != null) {
            editText.removeTextChangedListener(old);
        }
        if (beforeTextChangedCommand == null && onTextChangedCommand == null && textChangedCommand == null) {
            return;
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (beforeTextChangedCommand != null) {
                    beforeTextChangedCommand.execute(s.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onTextChangedCommand != null) {
                    onTextChangedCommand.execute(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedCommand != null) {
                    textChangedCommand.execute(s.toString());
                }
            }
        };
        WATCHERS.put(editText, watcher);
        editText.addTextChangedListener(watcher);
    }
}
