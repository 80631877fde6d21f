/*
 * Holds one first-level parallax wallpaper category and its second-level parallax entries, and
 * makes it a Parcelable. The Parcel constructor and writeToParcel share one field order, and
 * CREATOR rebuilds instances for the platform.
 */
package cn.dornera.extractor.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 视差分类
 */
public class CategoryParallaxBean implements Parcelable {

    /**
     * 一级类目id
     */
    private int categoryLiveId;
    /**
     * 一级类目名字
     */
    private String name;
    /**
     * 该类目包含名字
     */
    private int nameNum;
    /**
     * 该类目下所有视差数量
     */
    private int wallpaperTypeLiveNum;
    /**
     * 图片url
     */
    private String imageUrl;

    //二级分类
    public List<WallPaperTypeLiveSecond> wallPaperSecondTypeHds;

    /**
     * Must read in the same order writeToParcel writes (int, String, int, int, String), or every
     * later field gets a wrong value. The second-level list is not restored here and stays null.
     */
    public CategoryParallaxBean(Parcel in) {
        categoryLiveId = in.readInt();
        name = in.readString();
        nameNum = in.readInt();
        wallpaperTypeLiveNum = in.readInt();
        imageUrl = in.readString();
    }

    /**
     * Writes only the five scalar fields. The list of WallPaperTypeLiveSecond entries is left out
     * of the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryLiveId);
        dest.writeString(name);
        dest.writeInt(nameNum);
        dest.writeInt(wallpaperTypeLiveNum);
        dest.writeString(imageUrl);
    }

    /**
     * The platform looks up this field by name to unmarshal the class. Each call to
     * createFromParcel builds a new object from the Parcel.
     */
    public static final Creator<CategoryParallaxBean> CREATOR = new Creator<CategoryParallaxBean>() {
        @Override
        public CategoryParallaxBean createFromParcel(Parcel in) {
            return new CategoryParallaxBean(in);
        }

        @Override
        public CategoryParallaxBean[] newArray(int size) {
            return new CategoryParallaxBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 二级视差分类
     */
    public static class WallPaperTypeLiveSecond {

        /**
         * 视差二级分类名字
         */
        private String secondTypeLiveName;
        /**
         * 分类展示类型
         */
        private int type;
        /**
         * 视差二级分类id
         */
        private int wallpaperSecondTypeLiveId;
        /**
         * 该二级分类包含视差数量
         */
        private int wallpaperSecondTypeLiveNum;
        /**
         * 图片url
         */
        private String imageUrl;
        /**
         * 三级分类所有视差数量
         */
        private int wallpaperTypeLiveNum;
    }


}
