/*
 * Carries one permission entry for display: its label, icon resource, description, grant state and
 * permission string. It is Parcelable so it can pass between Android components.
 */
package com.sy.module_permission_center_hmy.entity

import android.os.Parcel
import android.os.Parcelable

data class PermissionData(
    val name: String,
    val icon: Int,
    val describe: String,
    val isAllow: Boolean,
    val permissionStr: String,
    /** Given by no caller yet (0); not parcelled. */
    val type: Int = 0
): Parcelable {
    
    /**
     * Field order here must match the reads in createFromParcel, since the parcel holds no field
     * tags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(icon)
        parcel.writeString(describe)
        parcel.writeInt(if (isAllow) 1 else 0)
        parcel.writeString(permissionStr)
    }
    
    override fun describeContents(): Int = 0
    
    class Creator: Parcelable.Creator<PermissionData> {
        override fun createFromParcel(source: Parcel): PermissionData
        {
            return PermissionData(
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readInt() != 0,
                source.readString()!!
            )
        }
        
        override fun newArray(size: Int): Array<PermissionData?> = arrayOfNulls(size)
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionData> = Creator()
    }
}
