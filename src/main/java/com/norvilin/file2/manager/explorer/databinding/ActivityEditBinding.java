/*
 * Gives typed access to the activity_edit layout: the ad container, two images, five option rows,
 * the toolbar and two text views. inflate creates the tree, attaches it to a parent only when
 * asked, and always hands the root to bind. bind resolves the eleven IDs in a fixed order and
 * either builds the binding through the private constructor or throws naming the first ID it could
 * not find.
 */
package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilin.file2.manager.explorer.R;
import com.norvilin.file2.manager.explorer.customViews.CustomTextView;

public final class ActivityEditBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; it must be a RelativeLayout because bind casts it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The public view fields are final and non-null, since a binding exists only after bind has
     * found every one of them.
     */
    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgEditPath;

    @NonNull
    public final LinearLayout layoutBeauty;

    @NonNull
    public final LinearLayout layoutCrop;

    @NonNull
    public final LinearLayout layoutFilter;

    @NonNull
    public final LinearLayout layoutPaint;

    @NonNull
    public final LinearLayout layoutSticker;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomTextView txtImgName;

    @NonNull
    public final CustomTextView txtSave;

    /**
     * Only bind calls this, passing the views in the same order as the parameters.
     */
    private ActivityEditBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout adViewContainer,
            @NonNull ImageView imgBack,
            @NonNull ImageView imgEditPath,
            @NonNull LinearLayout layoutBeauty,
            @NonNull LinearLayout layoutCrop,
            @NonNull LinearLayout layoutFilter,
            @NonNull LinearLayout layoutPaint,
            @NonNull LinearLayout layoutSticker,
            @NonNull Toolbar toolbar,
            @NonNull CustomTextView txtImgName,
            @NonNull CustomTextView txtSave) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.imgBack = imgBack;
        this.imgEditPath = imgEditPath;
        this.layoutBeauty = layoutBeauty;
        this.layoutCrop = layoutCrop;
        this.layoutFilter = layoutFilter;
        this.layoutPaint = layoutPaint;
        this.layoutSticker = layoutSticker;
        this.toolbar = toolbar;
        this.txtImgName = txtImgName;
        this.txtSave = txtSave;
    }

    /**
     * Returns the same RelativeLayout on every call, so the root can be attached once and reused.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; inflating with attachToParent passed
        // through would return the parent, not the layout's root.
        View root = inflater.inflate(R.layout.activity_edit, parent, false);
        // With attachToParent set, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path can report which ID was missing.
        int id;
        // A null lookup jumps past the return to the throw below. If only txt_save is absent, all
        // ten earlier views are found and discarded, and the exception names txt_save.
        missingId: {
            id = R.id.ad_view_container;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_edit_path;
            ImageView imgEditPath = ViewBindings.findChildViewById(rootView, id);
            if (imgEditPath == null) {
                break missingId;
            }

            id = R.id.layout_beauty;
            LinearLayout layoutBeauty = ViewBindings.findChildViewById(rootView, id);
            if (layoutBeauty == null) {
                break missingId;
            }

            id = R.id.layout_crop;
            LinearLayout layoutCrop = ViewBindings.findChildViewById(rootView, id);
            if (layoutCrop == null) {
                break missingId;
            }

            id = R.id.layout_filter;
            LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilter == null) {
                break missingId;
            }

            id = R.id.layout_paint;
            LinearLayout layoutPaint = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaint == null) {
                break missingId;
            }

            id = R.id.layout_sticker;
            LinearLayout layoutSticker = ViewBindings.findChildViewById(rootView, id);
            if (layoutSticker == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_img_name;
            CustomTextView txtImgName = ViewBindings.findChildViewById(rootView, id);
            if (txtImgName == null) {
                break missingId;
            }

            id = R.id.txt_save;
            CustomTextView txtSave = ViewBindings.findChildViewById(rootView, id);
            if (txtSave == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with a ClassCastException, even
            // when every child was found.
            return new ActivityEditBinding((RelativeLayout) rootView, adViewContainer, imgBack,
                    imgEditPath, layoutBeauty, layoutCrop, layoutFilter, layoutPaint, layoutSticker,
                    toolbar, txtImgName, txtSave);
        }
        // Reached only by a break, with id still set to the view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
