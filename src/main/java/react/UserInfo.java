/*
 * Native module that JavaScript reaches as NativeLocalStorageManager. It takes a map with a user
 * id and token and passes both to UserInfoStorage to be persisted.
 */
package react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

public class UserInfo extends ReactContextBaseJavaModule {

    public UserInfo(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NativeLocalStorageManager";
    }

    @ReactMethod
    public void saveUserInfo(ReadableMap map){
        String id = map.getString("userId");
        // The token defaults to the empty string, so a failed read still stores a value. userId is
        // read outside the try, so an exception there ends the call before anything is saved.
        String token = "";
        try{
            token = map.getString("token");
        }catch(Exception e){
            e.printStackTrace();
        }
        UserInfoStorage.saveUserInfo(getReactApplicationContext(),id,token);
    }
}
