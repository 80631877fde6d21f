/*
 * Binds the activity_display_image layout to typed references to its sixteen required child views.
 * inflate builds the view tree, optionally attaches it to a parent, and always passes the root to
 * bind. bind looks up each child by resource ID and hands the results to the private constructor,
 * which stores them in final fields. A layout lacking any listed ID yields a NullPointerException
 * naming that ID, never a binding with a null field.
 */
package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvilin.file2.manager.explorer.R;

public final class ActivityDisplayImageBinding implements ViewBinding {
    /**
     * Private and typed as RelativeLayout because bind casts the root to that type; callers reach
     * it only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field is final, set once in the constructor and non-null, because bind
     * returns only after checking each lookup.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivFavourite;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout loutDelete;

    @NonNull
    public final LinearLayout loutEdit;

    @NonNull
    public final LinearLayout loutFav;

    @NonNull
    public final LinearLayout loutShare;

    @NonNull
    public final RelativeLayout loutToolbar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtDelete;

    @NonNull
    public final TextView txtEdit;

    @NonNull
    public final TextView txtFavourite;

    @NonNull
    public final TextView txtHeaderTitle;

    @NonNull
    public final TextView txtShare;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so bind is the only way to build an instance; the argument order here must match
     * the call at the end of bind.
     */
    private ActivityDisplayImageBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivBack,
            @NonNull ImageView ivFavourite,
            @NonNull ImageView ivMore,
            @NonNull LinearLayout llBottom,
            @NonNull LinearLayout loutDelete,
            @NonNull LinearLayout loutEdit,
            @NonNull LinearLayout loutFav,
            @NonNull LinearLayout loutShare,
            @NonNull RelativeLayout loutToolbar,
            @NonNull Toolbar toolbar,
            @NonNull TextView txtDelete,
            @NonNull TextView txtEdit,
            @NonNull TextView txtFavourite,
            @NonNull TextView txtHeaderTitle,
            @NonNull TextView txtShare,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivFavourite = ivFavourite;
        this.ivMore = ivMore;
        this.llBottom = llBottom;
        this.loutDelete = loutDelete;
        this.loutEdit = loutEdit;
        this.loutFav = loutFav;
        this.loutShare = loutShare;
        this.loutToolbar = loutToolbar;
        this.toolbar = toolbar;
        this.txtDelete = txtDelete;
        this.txtEdit = txtEdit;
        this.txtFavourite = txtFavourite;
        this.txtHeaderTitle = txtHeaderTitle;
        this.txtShare = txtShare;
        this.viewPager = viewPager;
    }

    /**
     * The covariant RelativeLayout return lets callers use the root's layout-specific API without
     * a cast, for example passing it to setContentView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no parent layout params and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityDisplayImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDisplayImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, because inflating with true returns the parent
        // instead of the new root. The parent is used here only to build layout params, and the
        // attach happens separately so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_display_image, parent, false);
        // When attachToParent is true the parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDisplayImageBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Each lookup that returns null breaks out of this block, skipping the rest, and only a
        // complete set reaches the return. For example, if iv_back and iv_favourite are found but
        // iv_more is not, the break leaves id equal to R.id.iv_more and the message names that ID.
        missingId: {
            id = R.id.iv_back;
            // The lookup infers its result type from the variable, so a view carrying this ID but
            // of an incompatible class fails with a ClassCastException rather than a null.
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_favourite;
            ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
            if (ivFavourite == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.lout_delete;
            LinearLayout loutDelete = ViewBindings.findChildViewById(rootView, id);
            if (loutDelete == null) {
                break missingId;
            }

            id = R.id.lout_edit;
            LinearLayout loutEdit = ViewBindings.findChildViewById(rootView, id);
            if (loutEdit == null) {
                break missingId;
            }

            id = R.id.lout_fav;
            LinearLayout loutFav = ViewBindings.findChildViewById(rootView, id);
            if (loutFav == null) {
                break missingId;
            }

            id = R.id.lout_share;
            LinearLayout loutShare = ViewBindings.findChildViewById(rootView, id);
            if (loutShare == null) {
                break missingId;
            }

            id = R.id.lout_toolbar;
            RelativeLayout loutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (loutToolbar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_delete;
            TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
            if (txtDelete == null) {
                break missingId;
            }

            id = R.id.txt_edit;
            TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
            if (txtEdit == null) {
                break missingId;
            }

            id = R.id.txt_favourite;
            TextView txtFavourite = ViewBindings.findChildViewById(rootView, id);
            if (txtFavourite == null) {
                break missingId;
            }

            id = R.id.txt_header_title;
            TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtHeaderTitle == null) {
                break missingId;
            }

            id = R.id.txt_share;
            TextView txtShare = ViewBindings.findChildViewById(rootView, id);
            if (txtShare == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the root itself to be a RelativeLayout, otherwise a
            // ClassCastException is thrown, and only after every child lookup has succeeded.
            return new ActivityDisplayImageBinding((RelativeLayout) rootView, ivBack, ivFavourite,
                    ivMore, llBottom, loutDelete, loutEdit, loutFav, loutShare, loutToolbar,
                    toolbar, txtDelete, txtEdit, txtFavourite, txtHeaderTitle, txtShare,
                    viewPager);
        }
        // Turns the numeric ID into its readable package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
