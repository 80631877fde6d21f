// Stand-in for the ananas image-editor library's ZoomLayout (iamutkarshtiwari.github.io.ananas.editimage.layout), which no registry here serves.
// Type only: the app's view bindings name it as a view class in their layouts and call no member of it.
package iamutkarshtiwari.github.io.ananas.editimage.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZoomLayout extends FrameLayout {

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
