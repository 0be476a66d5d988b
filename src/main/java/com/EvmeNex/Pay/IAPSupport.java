package com.EvmeNex.Pay;

import android.util.Base64;

import com.EvmeNex.Utils.EvmeNexUtils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that purchase data was signed by the IAP server.
 */
public class IAPSupport {

    private static final String TAG = "IAPSupport";

    /**
     * The app's IAP public key (Base64 of its X.509 encoding), from the app's IAP settings.
     */
    private static final String PUBLIC_KEY = "YOUR_IAP_PUBLIC_KEY";

    /**
     * True only when signature (Base64) is a SHA256withRSA signature of content under PUBLIC_KEY;
     * any failure, a key that cannot be read among them, answers false.
     */
    public static boolean doCheck(String content, String signature) {
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(publicKey);
            verifier.update(content.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            EvmeNexUtils.Debug_e(TAG, "doCheck failed: " + e);
            return false;
        }
    }
}
