package com.elvalia.securitylib

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * The socket factory and trust manager that SecurityLib's native library hands back for a pinner id.
 */
class RawCertificatePinner(
    val sslSocketFactory: SSLSocketFactory,
    val trustManager: X509TrustManager
)
