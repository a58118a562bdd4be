/*
 * Orders messages by ascending time for markTimeStamps, returning -1, 0 or 1 from the sign of the
 * difference; both arguments must be non-null.
 */
package com.veltevio.chat_v2.module.contact.adapter

import com.netease.nimlib.sdk.msg.model.IMMessage
import java.util.Comparator

object MessageTimeComparator : Comparator<IMMessage?> {
    override fun compare(lhs: IMMessage?, rhs: IMMessage?): Int {
        val time: Long = (lhs!!.time - rhs!!.time)
        return when {
            time == 0L -> {
                0
            }
            time < 0 -> {
                -1
            }
            else -> {
                1
            }
        }
    }
}
