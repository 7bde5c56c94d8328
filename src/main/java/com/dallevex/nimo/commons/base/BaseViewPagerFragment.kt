/*
 * Turns ViewPager visibility-hint changes into onVisible2 or onInvisible2 calls, and records the
 * latest hint in userVisible.
 */
package com.dallevex.nimo.commons.base

abstract class BaseViewPagerFragment : BaseFragmentKt() {
    @JvmField
    protected var userVisible = false
    open fun onVisible2(){

    }
    open fun onInvisible2(){

    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(userVisibleHint){
            onVisible2()
        }else{
            onInvisible2()
        }
        // Set after the callbacks, so inside them userVisible still holds the previous hint.
        userVisible = userVisibleHint;

    }
}
