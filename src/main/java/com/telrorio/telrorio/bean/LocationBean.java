/*
 * Holds a place's name, address and juli text, a checked flag and a LatLng, and can be sent
 * through an Android Parcel. writeToParcel writes the five values in one fixed order. Both the
 * Parcel constructor and readFromParcel read them back in that same order, so adding, removing or
 * moving a field means changing all three together.
 */
package com.telrorio.telrorio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps2d.model.LatLng;

public class LocationBean implements Parcelable {

    private String name, address, juli;
    private boolean isCheck = false;
    private LatLng latLng;

    public LocationBean() {

    }

    /**
     * isCheck travels as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads back as
     * true.
     */
    protected LocationBean(Parcel in) {
        name = in.readString();
        address = in.readString();
        juli = in.readString();
        isCheck = in.readByte() != 0;
        // LatLng is read with its own class's loader, so the Parcel can find that Parcelable type.
        latLng = in.readParcelable(LatLng.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    /**
     * Android builds instances from parcels through this static CREATOR field. newArray returns an
     * array of the given size filled with null.
     */
    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel in) {
            return new LocationBean(in);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(juli);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeParcelable(latLng, flags);
    }

    public void readFromParcel(Parcel source) {
        name =  source.readString();
        address =  source.readString();
        juli =  source.readString();
        isCheck =  source.readByte() != 0;
        latLng = source.readParcelable(LatLng.class.getClassLoader());
    }
}
