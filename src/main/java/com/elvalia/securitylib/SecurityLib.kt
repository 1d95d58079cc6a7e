/*
 * Loads the native library "scrty" and forwards requests for a token, resource decryption, model
 * buffers and a certificate pinner to native functions, each given the SHA-1 fingerprint of the
 * app's first signing certificate. getSignatureSha1 reads that certificate, hashes its encoding
 * and formats the hash with bytesToColonHex. The pinner returned by native code supplies the
 * socket factory and trust manager that are set on an OkHttp builder.
 */
package com.elvalia.securitylib

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale
import okhttp3.OkHttpClient
import pinning.PinnerIds

object SecurityLib {

    init {
        // Runs when the object first initializes, so the library is loaded before any external
        // function can be called.
        System.loadLibrary("scrty")
    }

    private external fun generateToken(context: Context, currentSignature: String?): String

    private external fun decryptResource(context: Context, currentSignature: String?): Int

    private external fun getModel(context: Context, modelId: Int, currentSignature: String?): MappedByteBuffer

    private external fun getRawCertificatePinner(context: Context, pinnerId: Int, currentSignature: String?): Any?

    @JvmStatic
    fun loadModelBuffer(context: Context, modelId: Int) = getModel(
        context, modelId, getSignatureSha1(context)
    )

    @JvmStatic
    fun generateSignatureToken(context: Context, ): String = generateToken(context, getSignatureSha1(context))

    @JvmStatic
    fun decryptResourceForSignature(context: Context,) = decryptResource(context, getSignatureSha1(context))

    /**
     * Apply certificate pinning
     */
    @JvmStatic
    fun applyCertificatePinning(context: Context, builder: OkHttpClient.Builder) {
        // The cast throws if native code returns null or any other type.
        val pinner = getRawCertificatePinner(
            context, PinnerIds.sketch, getSignatureSha1(context)) as RawCertificatePinner

        builder.sslSocketFactory(
            pinner.sslSocketFactory,
            pinner.trustManager
        )
    }

    /**
     * Converts bytes to colon(:) separated hex.
     */
    fun bytesToColonHex(bytes: ByteArray): String {
        val result = StringBuilder(bytes.size * 2)
        for (i in bytes.indices) {
            // Negative bytes sign-extend, so -1 gives "ffffffff" and only the last two digits are
            // kept below; 10 gives "a", which is padded to "0a".
            val value = Integer.toHexString(bytes[i].toInt())
            // add leading 0
            var valueToAppend = if (value.length == 1) "0$value" else value
            if (valueToAppend.length > 2) {
                valueToAppend = valueToAppend.substring(valueToAppend.length - 2, valueToAppend.length)
            }
            result.append(valueToAppend.uppercase(locale = Locale.getDefault()))
            // The separator goes between bytes only, so {0x0A, 0xFF} gives "0A:FF".
            if (i < bytes.size - 1) result.append(':')
        }
        return result.toString()
    }

    /**
     * Returns the SHA1 hashed signature value.
     */
    fun getSignatureSha1(context: Context): String? {
        val packageInfo: PackageInfo?
        packageInfo = try {
            context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // A null packageInfo from the catch above throws here rather than returning null; only the
        // first signature is used.
        val signatureBytes = packageInfo!!.signatures!![0].toByteArray()
        val input: InputStream = ByteArrayInputStream(signatureBytes)
        val cf: CertificateFactory?
        cf = try {
            CertificateFactory.getInstance("X509")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val c: X509Certificate?
        c = try {
            cf!!.generateCertificate(input) as X509Certificate
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return try {
            val md = MessageDigest.getInstance("SHA1")
            // The digest covers the whole encoded certificate. Because c!! sits inside this try, a
            // failed certificate parse returns null instead of throwing.
            val publicKey = md.digest(c!!.encoded)
            bytesToColonHex(publicKey)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
