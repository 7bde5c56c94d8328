/*
 * Empty abstract base that Objects extends; it adds no members.
 */
package com.velvator.android.mega.base;

import com.velvator.android.mega.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
abstract class ExtraObjectsMethodsForWeb {

}
