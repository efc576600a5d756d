/*
 * Instead of sending to Weibo directly, this opens the WeiboReponse screen with the magazine name,
 * a fixed description and the magazine page link as extras. It then marks the activity as shared
 * once that screen has been started.
 */
package com.calranex.app.tabs.createMagazine;

import android.content.Intent;
import android.view.View;

import com.calranex.app.wxapi.WeiboReponse;

class MagazineWeiboShareListener implements View.OnClickListener {
    final MagazineActivity activity;

    MagazineWeiboShareListener(MagazineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WeiboReponse.class);
        intent.putExtra("title", activity.buildMagazineName());
        intent.putExtra("description", "新鲜出炉，邀你围观！");
        intent.putExtra("actionUrl", "http://journal.example/articles/#/magazines/" + activity.magazine.getObjectId());
        activity.startActivity(intent);
        activity.shared = true;
    }
}
