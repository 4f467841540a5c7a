/*
 * Contract for checking a signature over a string: it returns whether the signature matches and
 * surfaces key and algorithm failures as checked exceptions.
 */
package com.sysator.signature;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;

public interface SignatureVerifier {
    boolean verify(String encryptedString, String signature) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException;
}
