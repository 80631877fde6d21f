/*
 * Holds a page of video wallpaper rows with total, code and message, and makes both the page and
 * each row Parcelable. The page's parcel form carries total, code and msg in that order, and rows
 * is a public list handled directly. Each row's Parcel constructor and writeToParcel must list
 * fields in the same order. Each CREATOR lets Android rebuild instances and arrays from a Parcel.
 */
package cn.dornera.extractor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 视屏壁纸背景信息
 */
public class WallPaperParallaxData implements Parcelable {

    private int total;
    private int code;
    private String msg;
    /**
     * A public list that is read and set directly. The page's writeToParcel and Parcel constructor
     * leave it out.
     */
    public List<WallPagerLiveRowsItemData> rows;

    /**
     * Reads int total, int code, then string msg, the same order in which writeToParcel writes
     * them.
     */
    public WallPaperParallaxData(Parcel source) {
        total = source.readInt();
        code = source.readInt();
        msg = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(code);
        dest.writeString(msg);
    }

    /**
     * Android reads this static CREATOR to rebuild pages. newArray returns an array of the given
     * size with every slot null.
     */
    public static final Creator<WallPaperParallaxData> CREATOR = new Creator<WallPaperParallaxData>() {
        @Override
        public WallPaperParallaxData createFromParcel(Parcel source) {
            return new WallPaperParallaxData(source);
        }

        @Override
        public WallPaperParallaxData[] newArray(int size) {
            return new WallPaperParallaxData[size];
        }
    };

    /**
     * One video row. Its layout matches the image row value for value, but with Live-named type
     * fields, and it differs from the WallPaperData row, so parcels are only compatible within
     * this class.
     */
    public static class WallPagerLiveRowsItemData implements Parcelable {

        private int detailId;
        private String url;
        private String imageCover;
        private String typeLiveName;
        private int typeLiveId;
        private int watchNum;
        private int downloadNum;
        private int likeNum;
        private int delFlag;
        private int status;
        private String secTypeLiveId;
        private String secondTypeLiveName;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;
        private String remark;
        private int adshowStatus;

        /**
         * Reads eighteen values: int detailId, three strings, six ints, seven strings, then one
         * int (adshowStatus). Moving or retyping one read here without the same change in
         * writeToParcel misaligns every later read.
         */
        public WallPagerLiveRowsItemData(Parcel source) {
            detailId = source.readInt();
            url = source.readString();
            imageCover = source.readString();
            typeLiveName = source.readString();
            typeLiveId = source.readInt();
            watchNum = source.readInt();
            downloadNum = source.readInt();
            likeNum = source.readInt();
            delFlag = source.readInt();
            status = source.readInt();
            secTypeLiveId = source.readString();
            secondTypeLiveName = source.readString();
            createBy = source.readString();
            createTime = source.readString();
            updateBy = source.readString();
            updateTime = source.readString();
            remark = source.readString();
            adshowStatus = source.readInt();
        }

        @Override
        public int describeContents() {
            // Zero means no file descriptors are in the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(detailId);
            dest.writeString(url);
            dest.writeString(imageCover);
            dest.writeString(typeLiveName);
            dest.writeInt(typeLiveId);
            dest.writeInt(watchNum);
            dest.writeInt(downloadNum);
            dest.writeInt(likeNum);
            dest.writeInt(delFlag);
            dest.writeInt(status);
            dest.writeString(secTypeLiveId);
            dest.writeString(secondTypeLiveName);
            dest.writeString(createBy);
            dest.writeString(createTime);
            dest.writeString(updateBy);
            dest.writeString(updateTime);
            dest.writeString(remark);
            dest.writeInt(adshowStatus);
        }

        /**
         * The row CREATOR, the static field Android uses to unmarshal rows from a Parcel.
         */
        public static final Creator<WallPagerLiveRowsItemData> CREATOR = new Creator<WallPagerLiveRowsItemData>() {
            @Override
            public WallPagerLiveRowsItemData createFromParcel(Parcel source) {
                return new WallPagerLiveRowsItemData(source);
            }

            @Override
            public WallPagerLiveRowsItemData[] newArray(int size) {
                return new WallPagerLiveRowsItemData[size];
            }
        };
    }
}
