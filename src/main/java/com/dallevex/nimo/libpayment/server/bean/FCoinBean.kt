/*
 * Holds account balance fields as text and reads the usable balance as a whole number.
 */
package com.dallevex.nimo.libpayment.server.bean

data class FCoinBean(var useableBalance: String, var accountType: String, var freezeBalance: String){


    fun getUsableBalance() : Long{
        return try {
            // Parses as a double and then truncates toward zero, so "12.9" gives 12; unparsable
            // text gives 0.
            useableBalance.toDouble().toLong()
        }catch (e : Exception){
            e.printStackTrace()
            0
        }
    }

}
