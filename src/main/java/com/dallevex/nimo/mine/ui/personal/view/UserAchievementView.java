/*
 * Shows a user's privilege cards in a two-column grid. updateAchievements copies the given list
 * into privilegeInfos and hands it, with the clicked user, to UserAchievementItemAdapter, while
 * setListener forwards tap handling to the same adapter. The adapter is created during
 * construction, so both calls can come in any order afterwards.
 */
package com.dallevex.nimo.mine.ui.personal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.personal.adapter.UserAchievementItemAdapter;
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener;
import com.calnorel.wup.userinfocard.ClickedUserInfo;
import com.calnorel.wup.userinfocard.CradPrivilegeInfo;

import java.util.ArrayList;
import java.util.List;

public class UserAchievementView extends LinearLayout {

    public View rootView;

    private RecyclerView recyclerView;
    private UserAchievementItemAdapter achievementAdapter;
    private IPersonalAdapterClickListener clickListener;

    /**
     * Stays null until the first non-null update, which keeps refreshAdapter a no-op during
     * construction.
     */
    protected ArrayList<CradPrivilegeInfo> privilegeInfos;

    public UserAchievementView(Context context) {
        super(context);
        initView();
    }

    public UserAchievementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserAchievementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setListener(IPersonalAdapterClickListener clickListener){
        this.clickListener = clickListener;
        // A null listener is stored but not forwarded, so the adapter keeps whatever listener it
        // already had.
        if(achievementAdapter!=null && clickListener!=null){
            achievementAdapter.setClickListener(clickListener);
        }
    }

    public void updateAchievements(List<CradPrivilegeInfo> userPrivileges, ClickedUserInfo clickedUserInfo) {
        // A null list leaves the grid showing the previous data, while an empty list clears it.
        if (userPrivileges == null) {
            return;
        }

        if(privilegeInfos==null){
            privilegeInfos= new ArrayList<>();
        }

        // The caller's elements are copied into this view's own list, so later changes to the
        // caller's list do not reach the adapter.
        privilegeInfos.clear();
        privilegeInfos.addAll(userPrivileges);
        refreshAdapter(clickedUserInfo);
    }

    private void initView() {
        rootView = inflate(getContext(), R.layout.layout_user_achievement, this);

        recyclerView = findViewById(R.id.recyclerview);

        achievementAdapter = new UserAchievementItemAdapter(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(achievementAdapter);
        // Nested scrolling is off so the grid moves with its scrolling parent instead of scrolling
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);

        // privilegeInfos is still null here, so this call changes nothing.
        refreshAdapter(null);
    }

    private void refreshAdapter(ClickedUserInfo clickedUserInfo) {
        if (recyclerView != null && achievementAdapter != null && privilegeInfos!=null) {
            achievementAdapter.setPrivileges(privilegeInfos, clickedUserInfo);
        }
    }
}
