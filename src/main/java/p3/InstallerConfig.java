/*
 * Reads three settings from AppPreferences once, when the instance is built, and keeps them as a
 * fixed copy that the getters return. The instance can be passed between Android components as a
 * Parcelable. writeToParcel writes the three strings, and the Parcel constructor reads them back
 * in the same order. A copy rebuilt from a Parcel holds only the strings, not the preferences.
 */
package p3;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import q3.AppPreferences;

/**
 * SDK 정보를 관리 하는 class
 *
 */
public class InstallerConfig implements Parcelable {

    public static class Values {
        public String packageName;
        public String downloadUrl;
        public String marketUrl;
    }

    /**
     * Holds a copy taken at construction, so later changes to the preferences are not seen by this
     * instance.
     */
    private final Values values;
    private AppPreferences preferences;

    public InstallerConfig(Context context) {
        // Must be assigned before createValues runs, because createValues reads every field from
        // it.
        preferences = AppPreferences.getInstance(context);
        values = createValues();
    }

    private Values createValues() {
        Values newValues = new Values();
        newValues.packageName = preferences.getPackageName();
        newValues.downloadUrl = preferences.getDownloadUrl();
        newValues.marketUrl = preferences.getMarketUrl();
        return newValues;
    }

    public String getPackageName() {
        return values.packageName;
    }

    public String getDownloadUrl() {
        return values.downloadUrl;
    }

    public String getMarketUrl() {
        return values.marketUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order packageName, downloadUrl, marketUrl must match the read order in the
        // Parcel constructor, or the restored fields end up swapped.
        dest.writeString(values.packageName);
        dest.writeString(values.downloadUrl);
        dest.writeString(values.marketUrl);
    }

    /**
     * Rebuilds from a Parcel without a Context, so preferences stays null here and only values is
     * filled.
     */
    protected InstallerConfig(Parcel parcel) {
        values = new Values();
        values.packageName = parcel.readString();
        values.downloadUrl = parcel.readString();
        values.marketUrl = parcel.readString();
    }

    public static final Creator<InstallerConfig> CREATOR = new Creator<InstallerConfig>() {
        @Override
        public InstallerConfig createFromParcel(Parcel in) {
            return new InstallerConfig(in);
        }

        @Override
        public InstallerConfig[] newArray(int size) {
            return new InstallerConfig[size];
        }
    };

}
