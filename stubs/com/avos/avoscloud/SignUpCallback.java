// Stand-in for LeanCloud's SignUpCallback: the result of signing up.
package com.avos.avoscloud;

public abstract class SignUpCallback {

    public abstract void done(AVException e);
}
