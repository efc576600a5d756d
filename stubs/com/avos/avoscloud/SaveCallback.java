// Stand-in for LeanCloud's SaveCallback: the result of saving an object.
package com.avos.avoscloud;

public abstract class SaveCallback {

    public abstract void done(AVException e);
}
