/*
 * A mutable battery snapshot that can travel in an Intent as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, because a Parcel is read back by
 * position; CREATOR is the hook Android uses to rebuild it.
 */
package cn.dornera.extractor.util;

import android.os.Parcel;
import android.os.Parcelable;

public class BatteryInfo implements Parcelable {
    /**
     * -1 marks a reading not yet received; the time fields start at 0 and plugged at 0.
     */
    public int level = -1; /* 电池电量 */
    public int scale = -1; /* 电池电量最大值 */
    public int temperature = -1; /* 电池温度 */
    public int voltage = -1; /* 电压值 */
    public int status = -1; /* BatteryManager.EXTRA_STATUS */
    public int health = -1; /* 电池健康程度 */
    public int hours = 0; /* 剩余使用时间_小时 */
    public int minutes = 0; /* 剩余使用时间_分钟 */
    public int plugged = 0; /* 充电模式 */
    /**
     * Can become null when a battery broadcast lacks the technology extra; writeString and
     * readString carry null through unchanged.
     */
    public String technology = ""; /* 电池规格 */

    public BatteryInfo(){

    }

    @Override
    public String toString(){
        // Only three fields appear, with no space between label and value, e.g. "level80
        // temperature250 voltage4000".
        return "level" + level + " temperature" + temperature + " voltage" + voltage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(level);
        parcel.writeInt(scale);
        parcel.writeInt(temperature);
        parcel.writeInt(voltage);
        parcel.writeInt(status);
        parcel.writeInt(health);
        parcel.writeInt(hours);
        parcel.writeInt(minutes);
        parcel.writeInt(plugged);
        parcel.writeString(technology);
    }

    /**
     * Reads in exactly the write order; a new field must be added at the same position in both
     * methods.
     */
    public BatteryInfo(Parcel parcel){
        level = parcel.readInt();
        scale = parcel.readInt();
        temperature = parcel.readInt();
        voltage = parcel.readInt();
        status = parcel.readInt();
        health = parcel.readInt();
        hours = parcel.readInt();
        minutes = parcel.readInt();
        plugged = parcel.readInt();
        technology = parcel.readString();
    }

    /**
     * Android looks up this static field by the exact name CREATOR when unparceling.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public BatteryInfo createFromParcel(Parcel parcel) {
            return new BatteryInfo(parcel);
        }

        @Override
        public BatteryInfo[] newArray(int size) {
            return new BatteryInfo[size];
        }
    };
}
