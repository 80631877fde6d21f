/*
 * Binds the activity_filter layout: inflate creates it and optionally attaches it to a parent,
 * then bind locates six required child views by ID and stores them in a binding whose root is the
 * RelativeLayout. Any missing view stops binding with a NullPointerException that names the
 * missing ID.
 */
package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilin.file2.manager.explorer.R;
import com.norvilin.file2.manager.explorer.customViews.CustomTextView;

public final class ActivityFilterBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; bind casts the root to RelativeLayout to fill it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout btm1;

    @NonNull
    public final RecyclerView filterRecycler;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgFilter;

    @NonNull
    public final ImageView imgSave;

    @NonNull
    public final CustomTextView txtImgName;

    /**
     * Only bind constructs a binding, so all six view fields are always non-null.
     */
    private ActivityFilterBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout btm1,
            @NonNull RecyclerView filterRecycler,
            @NonNull ImageView imgClose,
            @NonNull ImageView imgFilter,
            @NonNull ImageView imgSave,
            @NonNull CustomTextView txtImgName) {
        this.rootView = rootView;
        this.btm1 = btm1;
        this.filterRecycler = filterRecycler;
        this.imgClose = imgClose;
        this.imgFilter = imgFilter;
        this.imgSave = imgSave;
        this.txtImgName = txtImgName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root, while a non-null parent
        // still supplies its layout params.
        View root = inflater.inflate(R.layout.activity_filter, parent, false);
        // A true flag with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFilterBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and the first null breaks out with id naming it. For
        // example, if filter_recycler is missing, btm1 is found first and id is
        // R.id.filter_recycler when the exception is built.
        missingId: {
            id = R.id.btm1;
            RelativeLayout btm1 = ViewBindings.findChildViewById(rootView, id);
            if (btm1 == null) {
                break missingId;
            }

            id = R.id.filter_recycler;
            RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
            if (filterRecycler == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_filter;
            ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
            if (imgFilter == null) {
                break missingId;
            }

            id = R.id.img_save;
            ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
            if (imgSave == null) {
                break missingId;
            }

            id = R.id.txt_img_name;
            CustomTextView txtImgName = ViewBindings.findChildViewById(rootView, id);
            if (txtImgName == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; otherwise a ClassCastException
            // follows the successful lookups.
            return new ActivityFilterBinding((RelativeLayout) rootView, btm1, filterRecycler,
                    imgClose, imgFilter, imgSave, txtImgName);
        }
        // Converts the missing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
