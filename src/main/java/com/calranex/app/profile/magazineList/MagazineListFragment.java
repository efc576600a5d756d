/*
 * Lists the current user's magazines. It queries Magazine objects whose user field is the
 * signed-in user and returns the list view straight away; MagazinesFoundCallback fills the rows
 * when the query finishes.
 */
package com.calranex.app.profile.magazineList;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.calranex.app.R;

import java.util.List;

public class MagazineListFragment extends Fragment {

    /**
     * Package-visible so the callback and the click listener can reach them. magazines stays null
     * until the query succeeds.
     */
    ListView magazineList;
    List<AVObject> magazines;

    public MagazineListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle bundle) {
        magazineList = (ListView) inflater.inflate(R.layout.magazine_list_view, container, false);
        magazineList.setOnItemClickListener(new MagazineItemClickListener(this));
        AVQuery<AVObject> query = new AVQuery<>("Magazine");
        // Requires a logged-in user; the user object itself is the match value.
        query.whereEqualTo("user", AVUser.getCurrentUser());
        query.findInBackground(new MagazinesFoundCallback(this));
        return magazineList;
    }
}
