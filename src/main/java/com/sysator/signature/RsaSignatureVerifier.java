/*
 * Checks an RSA signature over a string against a public key embedded as a base64 constant. verify
 * rebuilds the key on every call, hashes the string's UTF-8 bytes with SHA-256 and checks them
 * against a hex-encoded signature. It returns false on a mismatch and throws the declared security
 * exceptions if the key or algorithm cannot be set up. The companion holds no members.
 */
package com.sysator.signature;

import kotlin.text.Charsets;

import okio.ByteString;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class RsaSignatureVerifier implements SignatureVerifier {
    public static final Companion Companion = new Companion((byte) 0);

    private static final String PUBLIC_KEY = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEArnErlSNbgvVeGXguTaYQpcZJtX3t6OBFuaYPWjE1Ijtl5fSBLnjwNOv+4WfRS9BwJ5Lian4/Ws9YI8lIeJ3a8EEhhSdXs5h4xxawlhsGTmlwFq/NG1DsfuBqBvDY4/Q2vPdn8pBsxQAGBmvaEr+GUgwYKBamn5lb6YimbRykRm8v+Uc5vlzCiM3qHFm+6Y7A/Q940uLWuzvUNPkPXRqAhukriQ0v+pyb0nIKcJT5XCwj4Lqz7CIAr3p6n7a18veJ8EfoaR0BRSW+VAIaEH3EiNZbDjVpONhKSnGWdxLrouTjMim2SXj1nCLgbUZXEclvBAP1qY1J67NleEmviKiAAhF5wIstnFrA6/rkbuTKwNXplertsxyJJW349TiYZqrghEgGURREtHXWM8rB+VvYawuy3D89gjSrRWenK3OAH9vhHK6u/iEM9VE6rweYOEKY1k6peLJBkz6Z7RurT31iMcmU2WHNF42GXm2g55fhiOhyVsCQM0QV0P3HiVfJU+i91DFMy3DQ2OdnvJXKJ/DD91oQ9L/QSG64j4BdXAFuovw07l8yq+XUp+LwerKdB48xcGPedle/CRrU6/m4q6VBlDuLJ/3fsQQew9d1vLyYDW++pLuXO4AcBzrqd9fyd1PXIASLPWfmH82qYRRHSX4cv/fqBMq7btdT6k/kA455uW8CAwEAAQ==";

    @Override
    public boolean verify(String encryptedString, String expectedSignature) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException {
        // The constant must decode to an X.509 SubjectPublicKeyInfo, as the key spec below
        // requires.
        final byte[] pubKeyBytes = ByteString.decodeBase64(PUBLIC_KEY).toByteArray();
        final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        final PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(pubKeyBytes));
        final Signature sig = Signature.getInstance("SHA256withRSA");
        sig.initVerify(pubKey);
        sig.update(encryptedString.getBytes(Charsets.UTF_8));
        // The signature must be hex, two characters per byte. okio rejects other input with an
        // IllegalArgumentException rather than returning false.
        return sig.verify(ByteString.decodeHex(expectedSignature).toByteArray());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
