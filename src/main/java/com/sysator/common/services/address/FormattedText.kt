/*
 * Fills a subclass's string resource with its values, in list order, producing localized text
 * through a Context.
 */
package com.sysator.common.services.address

import android.content.Context

abstract class FormattedText {

    abstract fun getStringResId(): Int

    abstract fun getValues(): List<String>

    fun format(context: Context): String {
        return context.getString(getStringResId(), *getValues().toTypedArray())
    }
}
