// Stand-in for LeanCloud's LogInCallback: the result of logging in.
package com.avos.avoscloud;

public abstract class LogInCallback<T extends AVUser> {

    public abstract void done(T user, AVException e);
}
