// Stand-in for LeanCloud's AVUser: users in the AVObject store, the current user, signing up (refused
// for an empty username or password, as the service does), logging in and out.
package com.avos.avoscloud;

public class AVUser extends AVObject {

    private static AVUser currentUser;
    private String password;

    public AVUser() {
        super("_User");
    }

    public static AVUser getCurrentUser() {
        return currentUser;
    }

    public static void logOut() {
        currentUser = null;
    }

    public static AVQuery<AVUser> getQuery() {
        return new AVQuery<>("_User");
    }

    public String getUsername() {
        return getString("username");
    }

    public void setUsername(String username) {
        put("username", username);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void signUpInBackground(SignUpCallback callback) {
        if (getUsername() == null || getUsername().isEmpty()) {
            callback.done(new AVException(200, "Username is missing or empty."));
            return;
        }
        if (password == null || password.isEmpty()) {
            callback.done(new AVException(201, "Password is missing or empty."));
            return;
        }
        for (AVObject user : stored("_User")) {
            if (user.get("username").equals(getUsername())) {
                callback.done(new AVException(202, "Username has already been taken."));
                return;
            }
        }
        save();
        currentUser = this;
        callback.done(null);
    }

    public static void logInInBackground(String username, String password, LogInCallback<AVUser> callback) {
        // Only users signed up in this process's store can log in, and the password is compared in
        // plain form, whereas LeanCloud checks credentials on its server.
        for (AVObject user : stored("_User")) {
            if (user.get("username").equals(username) && ((AVUser) user).password.equals(password)) {
                currentUser = (AVUser) user;
                callback.done(currentUser, null);
                return;
            }
        }
        callback.done(null, new AVException(210, "The username and password mismatch."));
    }
}
