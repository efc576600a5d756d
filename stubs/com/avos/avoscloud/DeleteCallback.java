// Stand-in for LeanCloud's DeleteCallback: the result of deleting an object.
package com.avos.avoscloud;

public abstract class DeleteCallback {

    public abstract void done(AVException e);
}
