package app.util2;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Class kiểm tra chữ ký của dữ liệu mua hàng bằng public key RSA
 */
public final class SignatureVerifier {

    /**
     * Kiểm tra chữ ký (SHA1withRSA) của signedData bằng public key dạng Base64
     *
     * @param base64PublicKey public key dạng Base64
     * @param signedData      dữ liệu đã được ký
     * @param signature       chữ ký dạng Base64
     * @return true nếu chữ ký hợp lệ
     */
    public static boolean verify(String base64PublicKey, String signedData, String signature) throws IOException {
        // Any empty input fails at once, before any decoding.
        if ((TextUtils.isEmpty(signedData)) || (TextUtils.isEmpty(base64PublicKey)) || (TextUtils.isEmpty(signature))) {
            Log.d("Security", "Purchase verification failed: missing data.");
            return false;
        }
        PublicKey key;
        try {
            // A key that is not valid Base64 throws IllegalArgumentException out of this method.
            byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            key = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // A missing RSA provider is rethrown unchecked instead of being reported as a bad
            // signature.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            Log.d("Security", "Invalid key specification: " + e);
            // A malformed key raises IOException, while a bad signature returns false, so callers
            // see the two cases differently.
            throw new IOException("Invalid key specification: " + e);
        }
        byte[] signatureBytes = null;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.d("Security", "Base64 decoding failed.");
            return false;
        }
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // The data is verified as UTF-8 bytes, so it must have been signed in the same
            // encoding.
            sig.update(signedData.getBytes(kotlin.text.Charsets.UTF_8));
            if (!sig.verify(signatureBytes)) {
                Log.d("Security", "Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            Log.d("Security", "Invalid key specification.");
            // Key or signature errors during verification count as an invalid signature.
            return false;
        } catch (SignatureException e) {
            Log.d("Security", "Signature exception.");
            return false;
        }
    }
}
