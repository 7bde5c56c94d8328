/*
 * Base for lottery pages that live as children of a LotteryDialogFragment and hand off to each
 * other. switchChildFragment swaps the visible page. It clears the parent's timer text, then
 * reuses the page registered under the target class's name or creates one through its no-argument
 * constructor. It passes data in via bindData, hides the current page, and adds or shows the
 * target in R.id.fragment_container.
 */
package com.dallevex.nimo.living_room.ui.fragment.base;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.LotteryDialogFragment;

public abstract class BaseLotteryFragment<T, D extends AbsBasePresenter<T>> extends BaseFragment<T, D> {

    protected abstract void bindData(Object data);

    public <N extends BaseLotteryFragment> void switchChildFragment(Class<N> cls, Object data, @AnimRes @AnimatorRes int enter, @AnimRes @AnimatorRes int exit) {
        if (cls == null) {
            return;
        }
        BaseLotteryFragment targetFragment = null;

        // Nothing happens when the parent is not a LotteryDialogFragment.
        if(getParentFragment() != null && getParentFragment() instanceof LotteryDialogFragment) {
            try {
                ((LotteryDialogFragment)getParentFragment()).setTimerText("");
                targetFragment = (BaseLotteryFragment) getParentFragment().getChildFragmentManager().findFragmentByTag(cls.getName());
                if (targetFragment == null) {
                    // Creation failures are caught below and leave targetFragment null, so no
                    // switch takes place.
                    targetFragment = cls.newInstance();
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (targetFragment != null) {
                // Data is bound before the transaction commits, so bindData may run before the
                // target has its views.
                targetFragment.bindData(data);
                if (!targetFragment.isAdded()) {
                    getParentFragment().getChildFragmentManager().beginTransaction().setCustomAnimations(enter, exit).hide(this).add(R.id.fragment_container, targetFragment, cls.getName()).commit();
                } else {
                    getParentFragment().getChildFragmentManager().beginTransaction().setCustomAnimations(enter, exit).hide(this).show(targetFragment).commit();
                }
            }
        }
    }


}
