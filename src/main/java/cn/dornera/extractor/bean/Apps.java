/*
 * Pairs an image drawable with a size string, which can be set directly or through the setters.
 */
package cn.dornera.extractor.bean;

import android.graphics.drawable.Drawable;

public class Apps {

    public Drawable image;
    public String size;

    public void setImage(Drawable image) {
        this.image = image;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
