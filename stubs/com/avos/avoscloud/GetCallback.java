// Stand-in for LeanCloud's GetCallback: the result of getting one object.
package com.avos.avoscloud;

public abstract class GetCallback<T extends AVObject> {

    public abstract void done(T object, AVException e);
}
