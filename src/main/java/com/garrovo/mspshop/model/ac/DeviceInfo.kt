/*
 * Holds device details that Gson writes under the key named in each SerializedName.
 */
package com.garrovo.mspshop.model.ac

import app.util.AppConstants
import app.util.PhoneUtils
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default taken from the OS build, PhoneUtils or AppConstants, so DeviceInfo()
 * needs no arguments. The defaults are evaluated on each construction, and all fields are var, so
 * callers can overwrite them before serializing.
 */
data class DeviceInfo(@SerializedName("platform")
                      var platform: String = "Android",
                      @SerializedName("osVersion")
                      var osVersion: String = android.os.Build.VERSION.RELEASE,
                      @SerializedName("deviceModel")
                      var deviceModel: String = android.os.Build.MODEL,
                      @SerializedName("deviceId")
                      var deviceId: String = PhoneUtils.getDeviceId(),
                      @SerializedName("appVersion")
                      var appVersion: String = "1.1.1(88)",
                      @SerializedName("lat")
                      var lat: String = AppConstants.currentLanguage,
                      @SerializedName("lng")
                      var lng: String = AppConstants.currentCountry)
