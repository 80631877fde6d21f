/*
 * Holds one first-level video wallpaper category and its second-level video categories, and lets
 * it cross component boundaries as a Parcelable. Field order is shared by the Parcel constructor
 * and writeToParcel, and CREATOR is the factory the platform calls.
 */
package cn.dornera.extractor.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 视频分类
 */
public class CategoryVideoBean implements Parcelable {

    /**
     * 一级类目id
     */
    private int categoryId;
    /**
     * 一级类目名字
     */
    private String name;
    /**
     * 该类目包含名字数量
     */
    private int nameNum;
    /**
     * 该类目包含视频数量
     */
    private int wallpaperTypeNum;
    /**
     * 图片url
     */
    private String imageUrl;

    //二级分类
    public List<WallPaperTypeSecond> wallPaperTypeSecond;

    /**
     * Reads the fields in the write order int, String, int, int, String. Adding a field means
     * adding it at the same position on both sides. wallPaperTypeSecond is not read and stays
     * null.
     */
    public CategoryVideoBean(Parcel in) {
        categoryId = in.readInt();
        name = in.readString();
        nameNum = in.readInt();
        wallpaperTypeNum = in.readInt();
        imageUrl = in.readString();
    }

    /**
     * Only the scalar fields go into the Parcel. The second-level list is not carried across.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(name);
        dest.writeInt(nameNum);
        dest.writeInt(wallpaperTypeNum);
        dest.writeString(imageUrl);
    }

    /**
     * Must keep this name and stay public static for Parcel to find it. newArray only allocates an
     * array of empty slots.
     */
    public static final Creator<CategoryVideoBean> CREATOR = new Creator<CategoryVideoBean>() {
        @Override
        public CategoryVideoBean createFromParcel(Parcel in) {
            return new CategoryVideoBean(in);
        }

        @Override
        public CategoryVideoBean[] newArray(int size) {
            return new CategoryVideoBean[size];
        }
    };

    /**
     * No file descriptors are flattened, hence 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 二级类目
     */
    public static class WallPaperTypeSecond {

        /**
         * 二级类目名字
         */
        private String secondTypeName;
        /**
         * 二级类目展示类型
         */
        private int type;
        /**
         * 二级类目id
         */
        private int wallpaperSecondTypeId;
        /**
         * 该二级类目包含视频数量
         */
        private int wallpaperSecondTypeNum;
        /**
         * 图片url
         */
        private String imageUrl;
        /**
         * 三级类目所有视频数量
         */
        private int wallpaperTypeNum;
    }
}
