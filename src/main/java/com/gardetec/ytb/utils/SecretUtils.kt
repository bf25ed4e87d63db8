package com.gardetec.ytb.utils

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object SecretUtils {
    // Fixed local key: only protects the records kept in this app's preferences.
    private val localKey = SecretKeySpec("ytb-local-store!".toByteArray(), "AES")

    /** Lowercase hex MD5 (32 chars) of the UTF-8 bytes. */
    fun md5(str: String): String =
        MessageDigest.getInstance("MD5").digest(str.toByteArray())
            .joinToString("") { "%02x".format(it) }

    fun encrypt(str: String?): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, localKey)
        return Base64.encodeToString(cipher.doFinal((str ?: "").toByteArray()), Base64.NO_WRAP)
    }

    fun decrypt(str: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, localKey)
        return String(cipher.doFinal(Base64.decode(str, Base64.NO_WRAP)))
    }
}
