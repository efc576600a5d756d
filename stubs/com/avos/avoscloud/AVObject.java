// Stand-in for LeanCloud's AVObject. LeanCloud's server can't be reached from here: objects are saved in
// a small in-process store (by class name), get an objectId when first saved, and are found by AVQuery.
// Callbacks are called at once.
package com.avos.avoscloud;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AVObject implements Parcelable {

    static final Map<String, List<AVObject>> store = new HashMap<>();

    private final String className;
    private String objectId;
    private final Map<String, Object> data = new HashMap<>();

    public AVObject(String className) {
        this.className = className;
    }

    public String getObjectId() {
        return objectId;
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public Object get(String key) {
        return data.get(key);
    }

    public String getString(String key) {
        Object value = data.get(key);
        return value instanceof String ? (String) value : null;
    }

    void save() {
        if (objectId == null) {
            // The id is made on the device as 24 random hex characters on first save, whereas
            // LeanCloud's server assigns the objectId.
            objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            stored(className).add(this);
        }
    }

    static List<AVObject> stored(String className) {
        if (!store.containsKey(className)) {
            store.put(className, new ArrayList<AVObject>());
        }
        return store.get(className);
    }

    public void saveInBackground() {
        save();
    }

    public void saveInBackground(SaveCallback callback) {
        save();
        callback.done(null);
    }

    public void deleteInBackground() {
        stored(className).remove(this);
        objectId = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(className);
        dest.writeString(objectId);
        dest.writeMap(data);
    }

    public static final Creator<AVObject> CREATOR = new Creator<AVObject>() {
        @Override
        public AVObject createFromParcel(Parcel source) {
            AVObject object = new AVObject(source.readString());
            object.objectId = source.readString();
            source.readMap(object.data, AVObject.class.getClassLoader());
            return object;
        }

        @Override
        public AVObject[] newArray(int size) {
            return new AVObject[size];
        }
    };
}
