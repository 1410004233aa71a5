/*
 * Parcelable base for event classes that carries no data: writing and reading a parcel only check
 * that it is non-null, and CREATOR rebuilds a plain BaseEvent.
 */
package com.draredor.mybase.common.models.event;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseEvent implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
    }

    public BaseEvent(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
    }

    public BaseEvent() {
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the class; null is passed
     * because the marker argument is never read.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public static final class CREATOR implements Parcelable.Creator {
        public CREATOR(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new BaseEvent(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new BaseEvent[i];
        }

        public CREATOR() {
        }
    }
}
