/*
 * Handles the magazine query result. On success it stores the objects in the fragment and shows
 * their titles in a simple one-line list; on error it shows the message in a toast.
 */
package com.calranex.app.profile.magazineList;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;

import java.util.ArrayList;
import java.util.List;

class MagazinesFoundCallback extends FindCallback<AVObject> {
    final MagazineListFragment fragment;

    MagazinesFoundCallback(MagazineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(List<AVObject> magazines, AVException e) {
        if (e == null) {
            // Titles are added in the same order as magazines, so index n in the adapter and index
            // n in the stored list name the same magazine. For example, a tap on row 2 opens
            // magazines.get(2).
            fragment.magazines = magazines;
            List<String> titles = new ArrayList<>();
            for (AVObject magazine : magazines) {
                titles.add(magazine.getString("title"));
            }
            fragment.magazineList.setAdapter(new ArrayAdapter<>(fragment.magazineList.getContext(),
                    android.R.layout.simple_list_item_1, titles));
        } else {
            // The list view's context is used here rather than getActivity.
            Toast.makeText(fragment.magazineList.getContext(), e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
