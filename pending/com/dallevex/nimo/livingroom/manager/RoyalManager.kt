package com.dallevex.nimo.livingroom.manager

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.repository.payments.model.RoyalDiscountModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.noble.CheckNobleDiscountReq
import com.calnorel.wup.noble.CheckNobleDiscountRsp
import io.reactivex.functions.Consumer

class RoyalManager private constructor() {
    
    
    companion object {
        @JvmStatic
        val instance = RoyalManager()
    }
    
    // 是否获取过折扣信息
    @Volatile
    private var discountChecked = false
    
    private val royalDiscountModel = RoyalDiscountModel()
    
    // 贵族折扣信息
    val discountLiveData = MutableLiveData<Boolean>()
    
    fun setDiscountChecked(checked: Boolean) {
        this.discountChecked = checked
    }
    
    fun isDiscountChecked(): Boolean {
        return discountChecked
    }
    
    /**
     * 是否是折扣贵族
     */
    fun isDiscounted(): Boolean {
        // The value is null before any response arrives, which reads as false.
        return discountLiveData.value == true
    }
    
    /**
     * 请求贵族折扣信息
     */
    fun requestDiscount() {
        // A request is sent only while no response has arrived, because the flag is set in the
        // success callback rather than before sending.
        if (!discountChecked) {
            val request = CheckNobleDiscountReq()
            request.setTUser(RepositoryUtil.buildUserId())
            
            royalDiscountModel.checkNobleDiscount2(request)
                .subscribe(Consumer<CheckNobleDiscountRsp?> { checkNobleDiscountRsp ->
                    discountChecked = true
                    // postValue is used because this callback is not switched to the main thread.
                    // A null response or any flag other than 1 means not discounted.
                    discountLiveData.postValue(!(checkNobleDiscountRsp == null || checkNobleDiscountRsp.iIsNobleDiscount != 1))
                })
        }
    }
}
