/*
 * Reports the result of a background save with a short toast: the success text when the exception
 * is null, the failure text otherwise.
 */
package com.calranex.app.tabs.createMagazine;

import android.widget.Toast;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;

class MagazineSaveCallback extends SaveCallback {
    final MagazineActivity activity;

    MagazineSaveCallback(MagazineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(AVException e) {
        Toast.makeText(activity, e == null ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
