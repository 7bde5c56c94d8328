/*
 * Builds event parameters by chaining put2 calls into one map held by the instance, then hands
 * that map with an event name to the tracker.
 */
package com.dallevex.nimo.common.base

import android.util.ArrayMap
import com.dallevex.nimo.common.utils.CommonConstant
import com.dallevex.nimo.data_track.datastats.DataTrackerManager

abstract class BaseReporter:CommonConstant(){

    private val params: ArrayMap<String,String> = ArrayMap()

    fun clear():BaseReporter{
        params.clear()
        return this
    }

    fun newParams():ArrayMap<String,String>{
       return ArrayMap()
    }

    fun put2(k:String,v:String):BaseReporter{
        params[k] = v
        return this
    }

    /**
     * report does not empty the map, so its keys stay for later events until clear runs.
     */
    fun report(event:String){
        DataTrackerManager.getInstance().trackEventWithoutExtra(event,params)
    }

    fun reportWith(event:String,map:ArrayMap<String,String>){
        DataTrackerManager.getInstance().trackEventWithoutExtra(event,map)
    }
}
