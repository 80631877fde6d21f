/*
 * Holds one first-level static wallpaper category with its second-level entries, and lets it
 * travel between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * agree on field order, and CREATOR is what the platform uses to rebuild instances from a Parcel.
 */
package cn.dornera.extractor.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 静态分类
 */
public class CategoryImageBean implements Parcelable {

    /**
     * 壁纸一级类目id
     */
    private int categoryHdId;
    /**
     * 壁纸一级类目名字
     */
    private String name;
    /**
     * 该类目包含名字数
     */
    private int nameNum;
    /**
     * 该类目包含类目静态数量
     */
    private int wallpaperTypeHdNum;
    /**
     * 图片url
     */
    private String imageUrl;

    //二级分类
    public List<WallPaperTypeHdSecond> wallPaperSecondTypeHds;


    /**
     * Reads the fields in exactly the order writeToParcel writes them (int, String, int, int,
     * String). Changing one side without the other shifts every later value. The second-level list
     * is not read, so it stays null in an instance built here.
     */
    public CategoryImageBean(Parcel in) {
        categoryHdId = in.readInt();
        name = in.readString();
        nameNum = in.readInt();
        wallpaperTypeHdNum = in.readInt();
        imageUrl = in.readString();
    }

    /**
     * Only the five scalar fields are written, so wallPaperSecondTypeHds does not survive a round
     * trip through a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryHdId);
        dest.writeString(name);
        dest.writeInt(nameNum);
        dest.writeInt(wallpaperTypeHdNum);
        dest.writeString(imageUrl);
    }

    /**
     * Parcelable requires this public static field under this exact name. createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<CategoryImageBean> CREATOR = new Creator<CategoryImageBean>() {
        @Override
        public CategoryImageBean createFromParcel(Parcel in) {
            return new CategoryImageBean(in);
        }

        @Override
        public CategoryImageBean[] newArray(int size) {
            return new CategoryImageBean[size];
        }
    };

    /**
     * 0 means the flattened form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 二级分类
     */
    public static class WallPaperTypeHdSecond {

        /**
         * 二级类目名字
         */
        private String secondTypeHdName;
        /**
         * 二级类目展示类型
         */
        private int type;
        /**
         * 壁纸二级类目id
         */
        private int wallpaperSecondTypeHdId;
        /**
         * 该类目包含静态数量
         */
        private int wallpaperSecondTypeHdNum;
        /**
         * 图片url
         */
        private String imageUrl;
        /**
         * 三级类目所有静态数量
         */
        private int wallpaperTypeHdNum;
    }

}
