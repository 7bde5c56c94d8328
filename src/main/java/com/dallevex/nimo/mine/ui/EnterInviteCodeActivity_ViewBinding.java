/*
 * Butter Knife binding for EnterInviteCodeActivity: the constructor looks up the ten annotated
 * views and writes them into the activity's fields, and unbind clears them again. Because it
 * assigns the fields directly, they must stay non-private and keep the ids and view types used
 * here.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class EnterInviteCodeActivity_ViewBinding implements Unbinder {
    private EnterInviteCodeActivity target;

    @UiThread
    public EnterInviteCodeActivity_ViewBinding(EnterInviteCodeActivity target) {
        // With no source view given, the decor view of the activity's window is the root searched
        // for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterInviteCodeActivity_ViewBinding(EnterInviteCodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has another type, and
        // names the field from the description string in the message.
        target.rlt_invited_code_root = Utils.findRequiredViewAsType(source, R.id.rlt_invited_code_root, "field 'rlt_invited_code_root'", RelativeLayout.class);
        target.ed_enter_inviteCode = Utils.findRequiredViewAsType(source, R.id.ed_enter_inviteCode, "field 'ed_enter_inviteCode'", EditText.class);
        target.tv_receive_reward = Utils.findRequiredViewAsType(source, R.id.tv_receive_reward, "field 'tv_receive_reward'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);

        target.rltMainReward = Utils.findRequiredViewAsType(source, R.id.rlt_main_reward, "field 'rltMainReward'", RelativeLayout.class);

        target.tvTip1= Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
        target.tvTip2= Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
        target.tvTip3= Utils.findRequiredViewAsType(source, R.id.tv_tip3, "field 'tvTip3'", TextView.class);
        target.imv4 = Utils.findRequiredViewAsType(source, R.id.imv4, "field 'imv4'", ImageView.class);
        target.tvTip4= Utils.findRequiredViewAsType(source, R.id.tv_tip4, "field 'tvTip4'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EnterInviteCodeActivity target = this.target;
        // A second unbind throws. The target is cleared before the fields, so the binding no
        // longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlt_invited_code_root = null;
        target.ed_enter_inviteCode = null;
        target.tv_receive_reward = null;
        target.tv_subtitle = null;

        target.rltMainReward = null;

        target.tvTip1= null;
        target.tvTip2= null;
        target.tvTip3= null;
        target.imv4 = null;
        target.tvTip4= null;
    }
}
