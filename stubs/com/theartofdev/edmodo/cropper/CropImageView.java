// Stand-in for the Android Image Cropper library's CropImageView (com.theartofdev.edmodo.cropper), which no registry here serves.
// Type only: the app's view bindings name it as a view class in their layouts and call no member of it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CropImageView extends FrameLayout {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
