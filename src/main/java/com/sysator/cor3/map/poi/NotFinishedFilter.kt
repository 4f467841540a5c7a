package com.sysator.cor3.map.poi

import com.sysator.json.ConfigParser
import io.a.d.q

internal object NotFinishedFilter : q<Any> {

    /**
     * Non-ConfigParser items throw ClassCastException; only items whose isSuccess is false pass.
     */
    override fun test(item: Any): Boolean {
        item as ConfigParser
        return !item.isSuccess
    }
}
