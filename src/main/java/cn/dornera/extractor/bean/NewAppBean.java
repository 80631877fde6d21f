/*
 * Wraps a count and a list of app entries. Each entry is Parcelable, so it can be written to an
 * Android Parcel and rebuilt from one. The entry constructor reads its fields in exactly the order
 * writeToParcel writes them. CREATOR gives that constructor to the framework when an entry is
 * unmarshalled.
 */
package cn.dornera.extractor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewAppBean {

    private int count;
    private List<NewAppBeanData> mList;

    /**
     * Returns the stored list reference itself, or null if the list was never set.
     */
    public List<NewAppBeanData> getMList() {
        return mList;
    }

    public static class NewAppBeanData implements Parcelable {

        private int id;
        private String appName;
        private String packageName;
        private String xiaomiShareUrl;
        private String imageUrl;
        private String appDescribe;
        private int status;
        private int delFlag;
        private String createTime;
        private String updateTime;
        private String remark;

        /**
         * Reads eleven values in the write order: int id, five strings, two ints, then three
         * strings. Reordering or retyping one read here or in writeToParcel shifts every read
         * after it.
         */
        public NewAppBeanData(Parcel source) {
            id = source.readInt();
            appName = source.readString();
            packageName = source.readString();
            xiaomiShareUrl = source.readString();
            imageUrl = source.readString();
            appDescribe = source.readString();
            status = source.readInt();
            delFlag = source.readInt();
            createTime = source.readString();
            updateTime = source.readString();
            remark = source.readString();
        }

        public String getAppDescribe() {
            return appDescribe;
        }

        public String getAppName() {
            return appName;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getXiaomiShareUrl() {
            return xiaomiShareUrl;
        }

        /**
         * Android looks up this static CREATOR field to rebuild entries. newArray returns an array
         * of the given size with every slot null.
         */
        public static final Creator<NewAppBeanData> CREATOR = new Creator<NewAppBeanData>() {
            @Override
            public NewAppBeanData createFromParcel(Parcel source) {
                return new NewAppBeanData(source);
            }

            @Override
            public NewAppBeanData[] newArray(int size) {
                return new NewAppBeanData[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(appName);
            dest.writeString(packageName);
            dest.writeString(xiaomiShareUrl);
            dest.writeString(imageUrl);
            dest.writeString(appDescribe);
            dest.writeInt(status);
            dest.writeInt(delFlag);
            dest.writeString(createTime);
            dest.writeString(updateTime);
            dest.writeString(remark);
        }
    }
}
