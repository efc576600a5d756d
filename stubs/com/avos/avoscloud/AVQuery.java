// Stand-in for LeanCloud's AVQuery: equality queries over the AVObject store.
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVQuery<T extends AVObject> {

    private final String className;
    private final Map<String, Object> conditions = new HashMap<>();

    public AVQuery(String className) {
        this.className = className;
    }

    public AVQuery<T> whereEqualTo(String key, Object value) {
        conditions.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<T> find() {
        List<T> found = new ArrayList<>();
        for (AVObject object : AVObject.stored(className)) {
            boolean matches = true;
            for (Map.Entry<String, Object> condition : conditions.entrySet()) {
                Object value = object.get(condition.getKey());
                matches &= value == null ? condition.getValue() == null : value.equals(condition.getValue());
            }
            if (matches) {
                found.add((T) object);
            }
        }
        return found;
    }

    public void findInBackground(FindCallback<T> callback) {
        // The error passed here is always null, whereas LeanCloud's query can report a network or
        // server failure.
        callback.done(find(), null);
    }

    public void getFirstInBackground(GetCallback<T> callback) {
        List<T> found = find();
        if (found.isEmpty()) {
            callback.done(null, new AVException(101, "Object is not found."));
        } else {
            callback.done(found.get(0), null);
        }
    }
}
