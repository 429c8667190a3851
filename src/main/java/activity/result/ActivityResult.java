/*
 * Holds an activity's result code and an optional Intent in final fields, and can travel through a
 * Parcel. writeToParcel and the Parcel constructor must stay in step: an int code, then a 0/1
 * presence flag, then the Intent only when the flag is 1. CREATOR rebuilds instances from that
 * layout, and toString prints the two standard codes by name.
 */
package activity.result;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result code and data returned by a launched activity.
 */
@SuppressLint("BanParcelableUsage")
public final class ActivityResult implements Parcelable {

    public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
        @Override
        public ActivityResult createFromParcel(Parcel source) {
            return new ActivityResult(source);
        }

        @Override
        public ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };

    public final int mResultCode;
    public final Intent mData;

    /**
     * Constructs a new {@link ActivityResult}.
     *
     * @param resultCode The resultCode to deliver, typically {@link Activity#RESULT_OK} or {@link
     *                   Activity#RESULT_CANCELED}.
     * @param data       The data to deliver.
     */
    public ActivityResult(int resultCode, Intent data) {
        mResultCode = resultCode;
        mData = data;
    }

    public ActivityResult(Parcel in) {
        mResultCode = in.readInt();
        // A flag of 0 means null was written and any other value reads an Intent, so changing the
        // write order in writeToParcel would break this read.
        mData = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mResultCode);
        dest.writeInt(mData == null ? 0 : 1);
        if (mData != null) {
            mData.writeToParcel(dest, flags);
        }
    }

    @Override
    public String toString() {
        String resultCodeString;
        switch (mResultCode) {
            case Activity.RESULT_OK:
                resultCodeString = "RESULT_OK";
                break;
            case Activity.RESULT_CANCELED:
                resultCodeString = "RESULT_CANCELED";
                break;
            default:
                // Any other code prints as its number, e.g. a result code of 2 gives
                // "resultCode=2".
                resultCodeString = String.valueOf(mResultCode);
                break;
        }
        return "ActivityResult{resultCode=" + resultCodeString + ", data=" + mData + '}';
    }
}
