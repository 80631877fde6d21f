/*
 * Holds a page of wallpaper rows with total, code and message, and makes both the page and each
 * row Parcelable. The page's parcel form carries total, code and msg in that order, and rows is a
 * public list handled directly. Each row's Parcel constructor and writeToParcel must list fields
 * in the same order. Each CREATOR lets Android rebuild instances and arrays from a Parcel.
 */
package cn.dornera.extractor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WallPaperData implements Parcelable {

    private int total;
    private int code;
    private String msg;
    /**
     * A public list that is read and set directly. The page's writeToParcel and Parcel constructor
     * leave it out.
     */
    public List<WallPagerRowsItemData> rows;

    /**
     * Reads int total, int code, then string msg, the same order in which writeToParcel writes
     * them.
     */
    public WallPaperData(Parcel source) {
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
    public static final Creator<WallPaperData> CREATOR = new Creator<WallPaperData>() {
        @Override
        public WallPaperData createFromParcel(Parcel source) {
            return new WallPaperData(source);
        }

        @Override
        public WallPaperData[] newArray(int size) {
            return new WallPaperData[size];
        }
    };

    /**
     * One wallpaper row. Its fields are private with no getters, and the whole row goes through
     * its own parcel form.
     */
    public static class WallPagerRowsItemData implements Parcelable {

        private int detailId;
        private String url;
        private String imageCover;
        private String typeName;
        private int typeId;
        private int watchNum;
        private int downloadNum;
        private int likeNum;
        private int delFlag;
        private int status;
        private String createBy;
        private String secTypeId;
        private String secondTypeName;
        private String createTime;
        private String updateBy;
        private String updateTime;
        private String remark;
        private int adshowStatus;
        private int remarked;

        /**
         * Reads nineteen values: int detailId, three strings, six ints, seven strings, then two
         * ints (adshowStatus and remarked). Moving or retyping one read here without the same
         * change in writeToParcel misaligns every later read.
         */
        public WallPagerRowsItemData(Parcel source) {
            detailId = source.readInt();
            url = source.readString();
            imageCover = source.readString();
            typeName = source.readString();
            typeId = source.readInt();
            watchNum = source.readInt();
            downloadNum = source.readInt();
            likeNum = source.readInt();
            delFlag = source.readInt();
            status = source.readInt();
            createBy = source.readString();
            secTypeId = source.readString();
            secondTypeName = source.readString();
            createTime = source.readString();
            updateBy = source.readString();
            updateTime = source.readString();
            remark = source.readString();
            adshowStatus = source.readInt();
            remarked = source.readInt();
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
            dest.writeString(typeName);
            dest.writeInt(typeId);
            dest.writeInt(watchNum);
            dest.writeInt(downloadNum);
            dest.writeInt(likeNum);
            dest.writeInt(delFlag);
            dest.writeInt(status);
            dest.writeString(createBy);
            dest.writeString(secTypeId);
            dest.writeString(secondTypeName);
            dest.writeString(createTime);
            dest.writeString(updateBy);
            dest.writeString(updateTime);
            dest.writeString(remark);
            dest.writeInt(adshowStatus);
            dest.writeInt(remarked);
        }

        /**
         * The row CREATOR, the static field Android uses to unmarshal rows from a Parcel.
         */
        public static final Creator<WallPagerRowsItemData> CREATOR = new Creator<WallPagerRowsItemData>() {
            @Override
            public WallPagerRowsItemData createFromParcel(Parcel source) {
                return new WallPagerRowsItemData(source);
            }

            @Override
            public WallPagerRowsItemData[] newArray(int size) {
                return new WallPagerRowsItemData[size];
            }
        };
    }
}
