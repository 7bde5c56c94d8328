/*
 * Carries an anchor name, user name and numeric type together.
 */
package com.dallevex.nimo.entity.common

data class BlackCardNotice(var anchorName: String,
                      var userName: String,
                      var type: Int
) {
}
