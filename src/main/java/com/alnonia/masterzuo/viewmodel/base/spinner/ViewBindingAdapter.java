/*
 * Data-binding adapters for a Spinner that fill it from a list of strings, pass each selected
 * position to a command and set its selected position. The list and the command can be bound
 * independently, so a spinner can use either one or both.
 */
package com.alnonia.masterzuo.viewmodel.base.spinner;

import android.databinding.BindingAdapter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.alnonia.masterzuo.R;

import java.util.ArrayList;

public final class ViewBindingAdapter {
    @BindingAdapter("spinnerItems")
    public static void setSpinnerAdapter(Spinner spinner, ArrayList<String> items) {
        // A null list leaves whatever adapter the spinner already has in place.
        if (items != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    spinner.getContext(),
                    R.layout.item_simple_spinner,
                    items);

            // The closed spinner draws its row with item_simple_spinner, while the opened list
            // uses the dropdown layout.
            adapter.setDropDownViewResource(R.layout.item_simple_spinner_dropdown);
            spinner.setAdapter(adapter);
        }
    }

    @BindingAdapter("spinnerSelectedCommand")
    public static void setSpinnerSelectedCommand(Spinner spinner, final ReplyCommand<Integer> command) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            @Instrumented
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selection is reported to VdsAgent before the bound command runs.
                VdsAgent.onItemSelected(this, parent, view, position, id);
                if (command != null) {
                    // The command gets the zero-based position rather than the item text, so
                    // choosing the third item passes 2.
                    command.execute(position);
                }

                // Every selection is logged at error level with its position and id.
                Log.e("SpinnerBinding", "onItemSelected: " + position + "\t" + id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @BindingAdapter("spinnerSelection")
    public static void setSpinnerSelection(Spinner spinner, int selection) {
        // Passing true asks the spinner to animate the change to the given position.
        spinner.setSelection(selection, true);
    }
}
