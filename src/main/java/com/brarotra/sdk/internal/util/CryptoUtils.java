package com.brarotra.sdk.internal.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils
{
	public static byte[] generateAesKey()
	{
		try
		{
			KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(256);

            SecretKey secretKey = keyGen.generateKey();

            return secretKey.getEncoded();
		}
		catch(Throwable t)
		{
			throw sneakyThrow(t);
		}
	}
	
	public static byte[] aesEncrypt(byte[] keyBytes, byte[] tobeEncryptedData)
	{
		try
		{
			SecretKey key = new SecretKeySpec(keyBytes, "AES");
			
			// All-zero IV
			byte[] ivData = new byte[16];
			
			IvParameterSpec iv = new IvParameterSpec(ivData);
		
			Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
	        
			cipher.init(Cipher.ENCRYPT_MODE, key, iv);
	        
	        return cipher.doFinal(tobeEncryptedData);
		}
		catch(Throwable t)
		{
			throw sneakyThrow(t);
		}
	}
	
	public static byte[] rsaEncrypt(byte[] aesKeyData)
	{
		try
		{
			// The embedded RSA public key
			String publicKeyBase64 = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApjf0hKDudREjhBx2byWbigUmg+d0lp+p2GOTO1bWApYOxbjEqBhR/hmg3/H05+sSs1fVUecZh+NLAxrR+2i+pyMs691zBXGhyPS3lC2n4utw0Bz/gV+vN3iOgqRWAXFvy8yzh6PDH1XxNjbUJ9V15/wt0sYrz9jzGBdQ5VJdvqzviGahNt6mcmHo492VAJHuz5wJtXQvgI9jG8NgY/4dkxMM8+d7/nPhvG7B3t86vdF5DkX/Rs7hOg3PujhL2m+04N/6dXSuXr8lQybxiWVPLOwi8xwANbTLiqwubLG689B8A/xIwkYcrBczQgAASCataIAOqK+pA//QoajNtV6oJwIDAQAB";

			byte[] keyData = Base64.decode(publicKeyBase64, Base64.DEFAULT);

			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyData);

			KeyFactory keyFactory = KeyFactory.getInstance("RSA");

			PublicKey publicKey = keyFactory.generatePublic(keySpec);

			Cipher cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding");

			cipher.init(Cipher.ENCRYPT_MODE, publicKey);

			return cipher.doFinal(aesKeyData);
		}
		catch(Throwable t)
		{
			throw sneakyThrow(t);
		}
	}
	
	@SuppressWarnings("unchecked") 
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
	{
		throw (T)t;
	}
}
