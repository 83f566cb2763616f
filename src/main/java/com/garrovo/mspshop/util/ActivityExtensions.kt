package com.garrovo.mspshop.util

import android.app.Activity

/** The intent's String extra under key, or null when it is missing. */
fun Activity.stringExtra(key: String): String? = intent.getStringExtra(key)
