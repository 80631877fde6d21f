/*
 * Holds a page of static image wallpaper rows with total, code and message, and makes both the
 * page and each row Parcelable. The page's parcel form carries total, code and msg in that order,
 * and rows is a public list handled directly. Each row's Parcel constructor and writeToParcel must
 * list fields in the same order. Each CREATOR lets Android rebuild instances and arrays from a
 * Parcel.
 */
package cn.dornera.extractor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 图片背景信息
 */
public class WallPaperImageData implements Parcelable {


    private int total;
    private int code;
    private String msg;
    /**
     * A public list that is read and set directly. The page's writeToParcel and Parcel constructor
     * leave it out.
     */
    public List<WallPagerHdRowsItemData> rows;

    /**
     * Reads int total, int code, then string msg, the order in which writeToParcel writes them.
     */
    public WallPaperImageData(Parcel source) {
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
     * size filled with null.
     */
    public static final Creator<WallPaperImageData> CREATOR = new Creator<WallPaperImageData>() {
        @Override
        public WallPaperImageData createFromParcel(Parcel source) {
            return new WallPaperImageData(source);
        }

        @Override
        public WallPaperImageData[] newArray(int size) {
            return new WallPaperImageData[size];
        }
    };

    /**
     * One image row. Its field set and order differ from the WallPaperData row, which places
     * createBy before the second-type fields and adds remarked, so the parcels of the two are not
     * interchangeable.
     */
    public static class WallPagerHdRowsItemData implements Parcelable {

        private int detailId;
        private String url;
        private String imageCover;
        private String typeHdName;
        private int typeHdId;
        private int watchNum;
        private int downloadNum;
        private int likeNum;
        private int delFlag;
        private int status;
        private String secTypeHdId;
        private String secondTypeHdName;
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
        public WallPagerHdRowsItemData(Parcel source) {
            detailId = source.readInt();
            url = source.readString();
            imageCover = source.readString();
            typeHdName = source.readString();
            typeHdId = source.readInt();
            watchNum = source.readInt();
            downloadNum = source.readInt();
            likeNum = source.readInt();
            delFlag = source.readInt();
            status = source.readInt();
            secTypeHdId = source.readString();
            secondTypeHdName = source.readString();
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
            dest.writeString(typeHdName);
            dest.writeInt(typeHdId);
            dest.writeInt(watchNum);
            dest.writeInt(downloadNum);
            dest.writeInt(likeNum);
            dest.writeInt(delFlag);
            dest.writeInt(status);
            dest.writeString(secTypeHdId);
            dest.writeString(secondTypeHdName);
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
        public static final Creator<WallPagerHdRowsItemData> CREATOR = new Creator<WallPagerHdRowsItemData>() {
            @Override
            public WallPagerHdRowsItemData createFromParcel(Parcel source) {
                return new WallPagerHdRowsItemData(source);
            }

            @Override
            public WallPagerHdRowsItemData[] newArray(int size) {
                return new WallPagerHdRowsItemData[size];
            }
        };
    }
}
