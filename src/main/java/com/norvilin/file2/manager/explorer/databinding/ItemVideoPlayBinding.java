/*
 * Wraps one inflated item_video_play layout, holding its RelativeLayout root and typed references
 * to eleven named views inside it, including a VideoView, a SeekBar and two text views. inflate
 * builds the view tree and then calls bind. bind can also be called directly on an existing view.
 * It looks up every id in a fixed order and constructs the object only when all eleven are
 * present; otherwise it throws, naming the first id that is absent.
 */
package com.norvilin.file2.manager.explorer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilin.file2.manager.explorer.R;

/**
 * Final with a private constructor, so the static factories are the only entry points.
 */
public final class ItemVideoPlayBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind produces it by casting its argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view is final and was null-checked by bind before construction, so it is never
   * null on a constructed instance.
   */
  @NonNull
  public final CardView btnPlayPause;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final ImageView ivCenterPlayPause;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout loutBottom;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final AppCompatTextView txtVideoCurrentDur;

  @NonNull
  public final AppCompatTextView txtVideoTotalDur;

  @NonNull
  public final SeekBar videoSeek;

  @NonNull
  public final VideoView videoView;

  /**
   * Private so every instance has passed bind's lookups; it stores references only.
   */
  private ItemVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull CardView btnPlayPause,
      @NonNull ImageView icLock, @NonNull ImageView ivCenterPlayPause, @NonNull ImageView ivRotate,
      @NonNull LinearLayout loutBottom, @NonNull ImageView next, @NonNull ImageView previous,
      @NonNull AppCompatTextView txtVideoCurrentDur, @NonNull AppCompatTextView txtVideoTotalDur,
      @NonNull SeekBar videoSeek, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.icLock = icLock;
    this.ivCenterPlayPause = ivCenterPlayPause;
    this.ivRotate = ivRotate;
    this.loutBottom = loutBottom;
    this.next = next;
    this.previous = previous;
    this.txtVideoCurrentDur = txtVideoCurrentDur;
    this.txtVideoTotalDur = txtVideoTotalDur;
    this.videoSeek = videoSeek;
    this.videoView = videoView;
  }

  /**
   * Narrows the return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root rather than the parent; a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_video_play, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be a RelativeLayout, and all eleven ids must resolve under it.
   */
  @NonNull
  public static ItemVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The first null ends the search; for example, if lout_bottom is absent, id holds
      // R.id.lout_bottom at the break and the six later lookups never run.
      id = R.id.btn_play_pause;
      CardView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.ic_lock;
      ImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      id = R.id.iv_center_play_pause;
      ImageView ivCenterPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.lout_bottom;
      LinearLayout loutBottom = ViewBindings.findChildViewById(rootView, id);
      if (loutBottom == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.txt_video_current_dur;
      AppCompatTextView txtVideoCurrentDur = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoCurrentDur == null) {
        break missingId;
      }

      id = R.id.txt_video_total_dur;
      AppCompatTextView txtVideoTotalDur = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoTotalDur == null) {
        break missingId;
      }

      id = R.id.video_seek;
      SeekBar videoSeek = ViewBindings.findChildViewById(rootView, id);
      if (videoSeek == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The generic result is cast to VideoView at assignment, so a view with this id but another
      // class throws ClassCastException instead of the missing-view error.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; a root of another class throws
      // ClassCastException at this cast.
      return new ItemVideoPlayBinding((RelativeLayout) rootView, btnPlayPause, icLock,
          ivCenterPlayPause, ivRotate, loutBottom, next, previous, txtVideoCurrentDur,
          txtVideoTotalDur, videoSeek, videoView);
    }
    // Resolves the failing numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
