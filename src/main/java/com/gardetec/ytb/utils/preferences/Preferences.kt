/*
 * Exposes app settings as top-level properties delegated to Saver, so each read or write goes
 * through PreferencesUtils under the listed key. The default value's type picks the stored type:
 * false stores a Boolean and an empty string stores a String. The function forms below only
 * forward to the properties.
 */
package com.gardetec.ytb.utils.preferences

private const val FIRST_OPEN_APP_PROTOCOL = "first_open_app_protocol" // 第一次打开App
private const val PERMISSION_STORAGE = "permission_storage"
private const val PERMISSION_CAMERA = "permission_camera"
private const val PERMISSION_AUDIO = "permission_audio"
private const val PERMISSION_READ_PHONE_STATE = "permission_read_phone_state"
private const val USER_INFO = "user_info" // 用户信息
private const val PARTNER_INFO = "partner_info" // Partner信息

/**
 * Preference利用委托属性 set,get 方法 存储数据
 */
var permissionStorage by Saver(PERMISSION_STORAGE, false)
var permissionCamera by Saver(PERMISSION_CAMERA, false)
var permissionAudio by Saver(PERMISSION_AUDIO, false)
var permissionReadPhoneState by Saver(PERMISSION_READ_PHONE_STATE, false)


/**
 * Reads false until something sets it, so a fresh install reports false.
 */
var firstOpenAppProtocol by Saver(FIRST_OPEN_APP_PROTOCOL, false)
/**
 * User and partner info are stored as plain strings, and an unset key reads back as an empty
 * string.
 */
var userInfo by Saver(USER_INFO, "")
var partnerInfo by Saver(PARTNER_INFO, "")

// Function forms used by callers; JVM names differ from the property accessors above.
@JvmName("putPermissionStorage") fun setPermissionStorage(value: Boolean) { permissionStorage = value }
@JvmName("putPermissionCamera") fun setPermissionCamera(value: Boolean) { permissionCamera = value }
@JvmName("putPermissionAudio") fun setPermissionAudio(value: Boolean) { permissionAudio = value }
@JvmName("putFirstOpenAppProtocol") fun setFirstOpenAppProtocol(value: Boolean) { firstOpenAppProtocol = value }
@JvmName("readUserInfo") fun getUserInfo(): String = userInfo
@JvmName("putUserInfo") fun setUserInfo(value: String) { userInfo = value }
@JvmName("readPartnerInfo") fun getPartnerInfo(): String = partnerInfo
@JvmName("putPartnerInfo") fun setPartnerInfo(value: String) { partnerInfo = value }
