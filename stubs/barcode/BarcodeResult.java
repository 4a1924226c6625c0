// Stand-in for ML Kit code-scanner's internal parcelable barcode (not on this app's class path).
package barcode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only a barcode's raw value, unlike ML Kit's, which also holds format and display value.
 */
public final class BarcodeResult implements Parcelable {
    public final String rawValue;

    public BarcodeResult(String rawValue) {
        this.rawValue = rawValue;
    }

    public static final Parcelable.Creator<BarcodeResult> CREATOR = new Parcelable.Creator<BarcodeResult>() {
        @Override
        public BarcodeResult createFromParcel(Parcel in) {
            return new BarcodeResult(in.readString());
        }

        @Override
        public BarcodeResult[] newArray(int size) {
            return new BarcodeResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(rawValue);
    }
}
