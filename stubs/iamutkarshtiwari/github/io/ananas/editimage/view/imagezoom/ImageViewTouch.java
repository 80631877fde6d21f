// Stand-in for the ananas image-editor library's ImageViewTouch (iamutkarshtiwari.github.io.ananas.editimage.view.imagezoom), which no registry here serves.
// Type only: the app's view bindings name it as a view class in their layouts and call no member of it.
package iamutkarshtiwari.github.io.ananas.editimage.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouch extends ImageView {

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
