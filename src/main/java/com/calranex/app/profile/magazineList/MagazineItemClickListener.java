/*
 * Opens WebViewActivity3 for the tapped magazine and passes that magazine's AVObject as the
 * magazine extra.
 */
package com.calranex.app.profile.magazineList;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MagazineItemClickListener implements AdapterView.OnItemClickListener {
    final MagazineListFragment fragment;

    MagazineItemClickListener(MagazineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity3.class);
        // position indexes fragment.magazines, which MagazinesFoundCallback fills from the same
        // list that built the adapter, so each row matches its object.
        intent.putExtra("magazine", fragment.magazines.get(position));
        fragment.startActivity(intent);
    }
}
