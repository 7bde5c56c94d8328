/*
 * Contract for a view that can hand back the PersonalActivity it is hosted in.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface;

import com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity;

public interface IPersonalView {

    /**
     * 获取当前PersonalActivity
     *
     * @return PersonalActivity
     */
    PersonalActivity getPersonalActivity();
}
