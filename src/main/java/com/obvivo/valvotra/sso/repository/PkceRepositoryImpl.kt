/*
 * Generates PKCE verifiers and SHA-256 challenges per company id. A verifier is created once,
 * cached in the injected map and reused on every later call. getCodeChallenge goes through
 * getCodeVerifierForCompany, so requesting the challenge first still yields a verifier that
 * matches it later.
 */
package com.obvivo.valvotra.sso.repository

import android.util.Base64
import android.util.Log

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom

import javax.inject.Inject

class PkceRepositoryImpl @Inject constructor(
        private val secureRandom: SecureRandom,
        private val verifierMap: MutableMap<Int, String>
) : PkceRepository {

    override fun getCodeVerifierForCompany(companyId: Int): String {
        val verifier = verifierMap[companyId]
        return if (verifier != null) { // Verifier already generated!
            Log.i(TAG, "Returning pre-generated validator")
            verifier
        } else { // Else generate the code.
            val randomBytes = ByteArray(32)
            secureRandom.nextBytes(randomBytes)
            // 32 random bytes encode to 43 URL-safe characters, without padding or line breaks.
            val result = Base64.encodeToString(randomBytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            Log.i(TAG, "Generate new validator")
            verifierMap[companyId] = result
            result
        }
    }

    override fun getCodeChallenge(companyId: Int): String {
        // The verifier is URL-safe Base64, so US-ASCII encoding keeps each character as one byte.
        val bytes = getCodeVerifierForCompany(companyId).toByteArray(StandardCharsets.US_ASCII)
        val messageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(bytes, 0, bytes.size)
        val digest = messageDigest.digest()
        val challenge = Base64.encodeToString(
                digest,
                Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        // Logs only the first four and last three characters, for example indices 0-3 and 40-42 of
        // a 43-character challenge.
        Log.i(TAG, "Code challenge ${challenge.slice(0..3)}..${challenge.slice(challenge.lastIndex - 2..challenge.lastIndex)}")
        return challenge
    }

    companion object {
        private const val TAG = "PKCE"
    }
}
