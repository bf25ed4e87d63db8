/*
 * Keeps the partner account record in preferences as encrypted JSON and serves its fields with
 * defaults. The first read decrypts and parses the stored string into a cached PartnerInfo.
 * updatePartnerInfo and clearPartnerInfo rewrite the stored string and drop the cache, so the next
 * getter reloads from storage. When nothing is stored, counts and amounts read as "0" and bank
 * fields as "".
 */
package com.gardetec.ytb.data.store

import android.text.TextUtils
import com.gardetec.ytb.data.bean.partner.PartnerInfo
import com.gardetec.ytb.utils.SecretUtils
import com.gardetec.ytb.utils.json.GsonUtils
import com.gardetec.ytb.utils.preferences.setPartnerInfo

object PartnerInfoStore {
    /**
     * Null means either not loaded yet or nothing stored, so an empty store is re-read from
     * preferences on every access.
     */
    private var mPartnerInfo: PartnerInfo? = null

    // Property forms of the getters below, as read by callers.
    val memberNum @JvmName("memberNumValue") get() = getMemberNum()
    val unsettledAmount @JvmName("unsettledAmountValue") get() = getUnsettledAmount()
    val withdrawAmount @JvmName("withdrawAmountValue") get() = getWithdrawAmount()
    val withdrawTotalAmount @JvmName("withdrawTotalAmountValue") get() = getWithdrawTotalAmount()
    val bankNo @JvmName("bankNoValue") get() = getBankNo()

    // 首次访问时从本地缓存解密读取
    private fun getPartnerInfo(): PartnerInfo? {
        if (mPartnerInfo == null) {
            synchronized(this) {
                if (mPartnerInfo == null) {
                    val str = com.gardetec.ytb.utils.preferences.getPartnerInfo()
                    // An empty string, as written by clearPartnerInfo, becomes null and is never
                    // decrypted.
                    mPartnerInfo = if (TextUtils.isEmpty(str))
                        null
                    else
                        GsonUtils.GsonToBean(SecretUtils.decrypt(str), PartnerInfo::class.java)
                }
            }
        }
        return mPartnerInfo
    }

    fun updatePartnerInfo(partner: PartnerInfo) {
        setPartnerInfo(SecretUtils.encrypt(GsonUtils.GsonString(partner)))
        // Dropping the cache forces the next read back through decrypt and parse, so readers see
        // exactly what was persisted.
        mPartnerInfo = null
    }

    fun clearPartnerInfo() {
        setPartnerInfo("")
        mPartnerInfo = null
    }

    // 合伙人发展的用户
    fun getUserNum(): String {
        val partner = getPartnerInfo()
        return partner?.usernum ?: "0"
    }

    // 会员数
    fun getMemberNum(): String {
        val partner = getPartnerInfo()
        return partner?.membernum ?: "0"
    }

    // 账户余额
    fun getUnsettledAmount(): String {
        val partner = getPartnerInfo()
        return partner?.unsettledamount ?: "0"
    }

    // 可提现
    fun getWithdrawAmount(): String {
        val partner = getPartnerInfo()
        return partner?.withdrawnamount ?: "0"
    }

    // 累计提现
    fun getWithdrawTotalAmount(): String {
        val partner = getPartnerInfo()
        return partner?.withdrawntotalamount ?: "0"
    }

    // 银行卡信息
    fun getBank(): String {
        val partner = getPartnerInfo()
        return partner?.bank ?: ""
    }

    fun getBankName(): String {
        val partner = getPartnerInfo()
        return partner?.bankname ?: ""
    }

    fun getBankNo(): String {
        val partner = getPartnerInfo()
        return partner?.bankno ?: ""
    }

    /**
     * Does nothing when no partner is stored; otherwise it edits the cached object and persists
     * it, which also clears the cache.
     */
    fun setBankInfo(bank: String, bankName: String, bankNo: String) {
        val partner = getPartnerInfo()
        partner?.apply {
            this.bank = bank
            this.bankname = bankName
            this.bankno = bankNo
            updatePartnerInfo(this)
        }
    }

}
