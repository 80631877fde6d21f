// Stand-in for the ananas image-editor library's StickerView (iamutkarshtiwari.github.io.ananas.editimage.view), which no registry here serves.
// Type only: the app's view bindings name it as a view class in their layouts and call no member of it.
package iamutkarshtiwari.github.io.ananas.editimage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StickerView extends View {

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
