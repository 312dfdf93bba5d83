/*
 * Parcelable record of a title, a description and a list of permission strings, so it can travel
 * between Android components inside a Bundle or Intent. writeToParcel and the Parcel constructor
 * must handle the fields in the same order (title, description, then list) because a Parcel is
 * read back sequentially. Reordering either side would put the wrong values in the fields.
 */
package com.dorratia.cn3.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PermissionItem implements Parcelable {

    private String permissionTitle;

    private String permissionDescription;

    private List<String> permissionList;
    public PermissionItem() {
    }

    protected PermissionItem(Parcel in) {
        permissionTitle = in.readString();
        permissionDescription = in.readString();
        // Must stay the third read to match the third write in writeToParcel; a null list written
        // there comes back as null here.
        permissionList = in.createStringArrayList();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel. newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<PermissionItem> CREATOR = new Creator<PermissionItem>() {
        @Override
        public PermissionItem createFromParcel(Parcel in) {
            return new PermissionItem(in);
        }

        @Override
        public PermissionItem[] newArray(int size) {
            return new PermissionItem[size];
        }
    };

    public PermissionItem(String permissionTitle, String permissionDescription, List<String> permissionList) {
        this.permissionTitle = permissionTitle;
        this.permissionDescription = permissionDescription;
        this.permissionList = permissionList;
    }

    public String getPermissionDescription() {
        return permissionDescription;
    }

    public List<String> getPermissionList() {
        return permissionList;
    }

    public String getPermissionTitle() {
        return permissionTitle;
    }

    public void setPermissionDescription(String permissionDescription) {
        this.permissionDescription = permissionDescription;
    }

    public void setPermissionList(List<String> permissionList) {
        this.permissionList = permissionList;
    }

    public void setPermissionTitle(String permissionTitle) {
        this.permissionTitle = permissionTitle;
    }

    @Override
    public int describeContents() {
      // 0 declares that the parcel contains no file descriptors.
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(permissionTitle);
        dest.writeString(permissionDescription);
        dest.writeStringList(permissionList);
    }
}
