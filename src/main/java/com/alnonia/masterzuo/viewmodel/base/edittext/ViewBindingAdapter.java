/*
 * Turns an EditText's action key into a search key and hands the text typed so far to a
 * ReplyCommand when search or enter is pressed.
 */
package com.alnonia.masterzuo.viewmodel.base.edittext;

import android.databinding.BindingAdapter;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.kelin.mvvmlight.command.ReplyCommand;

public final class ViewBindingAdapter {

    /**
     * The keyboard's search key (or enter) runs onSearch with the text typed so far.
     */
    @SuppressWarnings("unchecked")
    @BindingAdapter("onSearchCommand")
    public static void search(final EditText editText, final ReplyCommand onSearch) {
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware enter counts only on key-down, so one press does not run the command
            // twice.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                if (onSearch != null) {
                    onSearch.execute(editText.getText().toString());
                }
                // The search is marked as handled even when no command is bound, while other
                // actions return false.
                return true;
            }
            return false;
        });
    }
}
