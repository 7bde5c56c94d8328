/*
 * Null-tolerant list helpers: addIfNotNull skips null lists and elements, and getOrDefault returns
 * the default for a null list or an index at or beyond the size.
 */
package com.dallevex.nimo.living_room.ui.widget.giftsend;

import java.util.List;

public class ListEx {


    public static void addIfNotNull(List list,Object obj){
        try{
            if(list != null && obj != null){
                list.add(obj);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public static Object getOrDefault(List list, int index, Object defaultValue){
        try{
            // A negative index passes this check; the exception from get is printed and the
            // default is returned.
            if(list != null && index < list.size()){
                return list.get(index);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return defaultValue;
    }

}
