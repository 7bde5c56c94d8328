/*
 * Builds the helper for the child nodes this fragment coordinates: the tags passed to
 * setAttachNodeTags are stored in the argument bundle, then read back in onViewCreated to build a
 * fresh LivingNodesHelper, which adds nodes from the fragment manager. setAttachNodeTags therefore
 * has to run before the view is created, and it replaces any existing arguments.
 */
package com.dallevex.nimo.living_room.ui.fragment.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNodesHelper;
import com.dallevex.nimo.utils.LogUtil;

public abstract class LivingRoomNoteRootFragment<T,R extends AbsBasePresenter<T>>  extends LivingRoomBaseFragment<T,R>{

    protected static final String ATTACH_NODE_TAG_KEY = "attachNodeTag";

    protected LivingNodesHelper nodesHelper = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] tags = getAttachNodeTags();
        // Missing tags become an empty array, so the helper is always built.
        nodesHelper=new LivingNodesHelper(tags == null ? new String[0] : tags);
        nodesHelper.clearNodes();
        FragmentManager fm = getCompatFragmentManager();
        // Without a fragment manager the helper stays empty until the next view creation.
        if (fm == null) {
            LogUtil.d("NodeRoot", "get fragment manager null");
            return;
        }
        nodesHelper.addNodesFromFragments(fm);
    }

    protected void setAttachNodeTags(String... tags) {
        Bundle args=new Bundle();
        args.putStringArray(ATTACH_NODE_TAG_KEY, tags);
        setArguments(args);
    }

    private String[] getAttachNodeTags() {
        Bundle args = getArguments();
        return args != null ? args.getStringArray(ATTACH_NODE_TAG_KEY) : null;
    }

    protected boolean isAutoAttachEnabled() {
        return true;
    }

}
