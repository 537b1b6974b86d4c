/*
 * Checks a license by verifying an RSA signature. The Base64 public key is parsed into an X.509
 * RSA key, and the Base64 license code must be a valid SHA1withRSA signature over the bytes of the
 * user id. Failures in the signature step come back as false, while a key that does not parse
 * surfaces as an exception.
 */
package and.mms.ezhuthani;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class LicenseVerifier {

    /**
     * A Base64 string that does not decode to X.509 key bytes raises IOException, and a missing
     * RSA provider is rethrown as an unchecked exception.
     */
    public static PublicKey parsePublicKey(String publicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(publicKey, Base64.DEFAULT);
            KeyFactory keyFactory =
                    KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            throw new IOException("Invalid key specification: " + e);
        }
    }

    public static boolean verifySignature(PublicKey publicKey, String data, String sigBase64) {
        byte[] signature;
        try {
            // Base64 in the signature that cannot be decoded counts as a failed check rather than
            // an error.
            signature = Base64.decode(sigBase64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(publicKey);
            // getBytes() uses the platform default charset, so the signer must have encoded the
            // user id the same way.
            sig.update(data.getBytes());
            if (!sig.verify(signature)) {
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException | SignatureException e) {
            return false;
        }
    }

    public static boolean verifyLicense(String licenseKey, String userId, String licenseCode) throws IOException {
        // Any null or empty argument returns false before the key is parsed. The argument order is
        // key, signed data, then signature.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(licenseKey) || TextUtils.isEmpty(licenseCode)) {
            return false;
        }

        PublicKey key = parsePublicKey(licenseKey);
        return verifySignature(key, userId, licenseCode);
    }

}
