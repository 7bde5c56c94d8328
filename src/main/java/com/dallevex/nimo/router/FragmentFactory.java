/*
 * Creates a Fragment by reflection from a fully qualified class name and sets args when they are
 * non-null. It returns null if the class is missing, is not a Fragment, or cannot be built through
 * an accessible no-argument constructor; the missing-class and construction errors are printed
 * rather than thrown.
 */
package com.dallevex.nimo.router;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class FragmentFactory {

    public static Fragment createFragment(String fragmentClazz){
        return createFragmentWithArgs(fragmentClazz, null);
    }

    public static Fragment createFragmentWithArgs(String fragmentClazz, Bundle args){
        Fragment fragment = null;
        try {
            Class<?> aClass = Class.forName(fragmentClazz);
            if(!Fragment.class.isAssignableFrom(aClass)){
                return null;
            }
            fragment = ((Fragment) aClass.newInstance());
            if(args == null){
                return fragment;
            }
            fragment.setArguments(args);
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return fragment;
    }

}
