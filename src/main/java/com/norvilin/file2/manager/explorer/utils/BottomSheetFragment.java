/*
 * Builds the sort sheet's views and gives each of the six rows a click handler. Each handler
 * passes that row's number to the listener, if one is set, and then closes the sheet.
 */
package com.norvilin.file2.manager.explorer.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dornera.extractor.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norvilin.file2.manager.explorer.oncliclk.BottomListner;

/**
 * The sort sheet: six choices, handed to the listener as 1 to 6 (see BottomListner).
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * A row's number is its index in this array plus one. For example, txt_sort_size_desc sits at
     * index 2 and so is sent as 3. Reordering the array changes what each number means.
     */
    private static final int[] CHOICES = {R.id.txt_sort_name_asc, R.id.txt_sort_name_desc,
            R.id.txt_sort_size_desc, R.id.txt_sort_size_asc, R.id.txt_sort_date_asc, R.id.txt_sort_date_desc};

    /**
     * The listener must be set before a row is tapped; if it is null, a tap only closes the sheet.
     */
    private BottomListner listener;

    public void setListener(BottomListner listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_sort, container, false);
        for (int i = 0; i < CHOICES.length; i++) {
            // A final per-iteration copy lets each lambda capture its own number, not the loop
            // variable.
            final int position = i + 1;
            view.findViewById(CHOICES[i]).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBottomClick(position);
                }
                // The sheet closes whether or not a listener received the choice.
                dismiss();
            });
        }
        return view;
    }
}
