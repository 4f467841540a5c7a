package com.sysator.signature;

import static org.junit.Assert.assertFalse;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import okio.ByteString;

import org.junit.Test;

/**
 * The verifier trusts only the key built into it: a well-formed SHA256withRSA signature made with
 * any other key is refused, and the signature must come as hex.
 */
public class RsaSignatureVerifierTest {

    @Test
    public void refusesSignatureFromAnotherKey() throws Exception {
        // Same key size as the built-in key, so the signature has the length the check expects.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(4096);
        KeyPair foreign = generator.generateKeyPair();
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(foreign.getPrivate());
        signer.update("{\"sku\":\"maps.europe\"}".getBytes(StandardCharsets.UTF_8));
        String hex = ByteString.of(signer.sign()).hex();

        assertFalse(new RsaSignatureVerifier().verify("{\"sku\":\"maps.europe\"}", hex));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsSignatureThatIsNotHex() throws Exception {
        new RsaSignatureVerifier().verify("payload", "c2lnbmF0dXJl");
    }
}
