/*
 * Keeps the signed-in user's record in preferences as encrypted JSON and answers identity and
 * status questions from it. The first access decrypts and parses the stored string into a cached
 * User. updateUser and clearUser rewrite storage and drop the cache, so the next read reloads.
 * With nothing stored, the id reads as 0, strings as "" and every flag as false.
 */
package com.gardetec.ytb.data.store

import android.text.TextUtils
import com.gardetec.ytb.data.bean.personal.User
import com.gardetec.ytb.utils.SecretUtils
import com.gardetec.ytb.utils.json.GsonUtils
import com.gardetec.ytb.utils.preferences.getUserInfo
import com.gardetec.ytb.utils.preferences.setUserInfo

object UserStore {
    private var mUser: User? = null

    // Property forms of the getters below, as read by callers.
    val userId @JvmName("userIdValue") get() = getUserId()
    val userName @JvmName("userNameValue") get() = getUserName()
    val phone @JvmName("phoneValue") get() = getPhone()
    val isLogin @JvmName("isLoginValue") get() = isLogin()
    val isMember @JvmName("isMemberValue") get() = isMember()
    val isPartner @JvmName("isPartnerValue") get() = isPartner()

    // 首次访问时从本地缓存解密读取
    private fun getUser(): User? {
        if (mUser == null) {
            synchronized(this) {
                if (mUser == null) {
                    val str = getUserInfo()
                    // clearUser stores an empty string, which loads as no user.
                    mUser = if (TextUtils.isEmpty(str))
                        null
                    else
                        GsonUtils.GsonToBean(SecretUtils.decrypt(str), User::class.java)
                }
            }
        }
        return mUser
    }

    fun updateUser(users: User) {
        setUserInfo(SecretUtils.encrypt(GsonUtils.GsonString(users)))
        mUser = null
    }

    fun clearUser() {
        setUserInfo("")
        mUser = null
    }

    // 用户id
    fun getUserId(): Int {
        val user = getUser()
        return user?.id ?: 0
    }

    // 用户名
    fun getUserName(): String {
        val user = getUser()
        return user?.accountno ?: ""
    }

    // 手机号
    fun getPhone(): String {
        val user = getUser()
        return user?.cellphone ?: ""
    }

    // 用户token
    fun getUserToken(): String {
        val user = getUser()
        return user?.usertoken ?: ""
    }

    // 是否会员
    fun isMember(): Boolean {
        val user = getUser()
        // Only the exact value 1 counts, here and in isPartner and isLogin; any other value, or no
        // stored user, gives false.
        return user != null && user.ismember == 1
    }

    // 会员有效期
    fun getMemberTime(): String {
        val user = getUser()
        return user?.member_endtime ?: ""
    }

    // 是否合伙人
    fun isPartner(): Boolean {
        val user = getUser()
        return user != null && user.ispartner == 1
    }

    // 是否登录
    fun isLogin(): Boolean {
        val user = getUser()
        return user != null && user.loginstatus == 1
    }

    fun hasPwd(): Boolean {
        val user = getUser()
        // A null password and an empty one both count as having no password.
        val pwd = user?.password ?: ""
        return pwd.isNotEmpty()
    }

    /**
     * Like setIsPartner, this does nothing when no user is stored; otherwise it edits the cached
     * User and persists it through updateUser.
     */
    fun setUserPhone(phone: String) {
        val user = getUser()
        user?.apply {
            this.cellphone = phone
            updateUser(this)
        }
    }

    fun setIsPartner() {
        val user = getUser()
        user?.apply {
            this.ispartner = 1
            updateUser(this)
        }
    }
}
