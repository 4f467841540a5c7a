package com.sysator.app

import android.content.Context

/** Another name callers use for the Application's context: hands on to [Application]. */
fun appContext(): Context = Application.getAppContext()
