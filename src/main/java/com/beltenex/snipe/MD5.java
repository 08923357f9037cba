/*
 * Computes MD5 digests of strings. md5Digest hashes the UTF-8 bytes and returns 32 lowercase hex
 * characters, while md5SrcDigest hashes the bytes in the platform default charset and returns the
 * raw 16-byte digest.
 */
package com.beltenex.snipe;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class MD5 
{  
    /** 
     * 返回 UTF-8 编码字符串的 MD5 小写十六进制值, 空输入返回 null. 
     */  
    public static final String md5Digest(String src) {  
        if (src == null || "".equals(src)) {  
            return null;  
        }  
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};  
        String strDes = null;  
  
        byte[] bt;  
        try {  
            bt = src.getBytes("UTF-8");  
        } catch (UnsupportedEncodingException e) {  
            return strDes;  
        }  
        try {  
            MessageDigest md = MessageDigest.getInstance("MD5");  
            md.update(bt);  
            byte[] digest = md.digest();  
            // to HexString  
            char[] hex = new char[digest.length * 2];  
            int k = 0;  
            for (int i = 0; i < digest.length; i++) {  
                byte b = digest[i];  
                // The byte is sign-extended to int, so the mask after the shift keeps only the
                // high nibble; byte 0xA3 becomes 'a' then '3'.
                hex[k++] = hexDigits[b >>> 4 & 0xf];  
                hex[k++] = hexDigits[b & 0xf];  
            }  
            strDes = new String(hex);  
        } catch (Exception e) {  
        }  
        return strDes;  
    }  
  
    public static final byte[] md5SrcDigest(String src) {  
        // Null or empty input leaves bt null, so update throws, the catch swallows the exception
        // and null is returned.
        byte[] bt = src == null || "".equals(src) ? null : src.getBytes();  
  
        try {  
            MessageDigest md = MessageDigest.getInstance("MD5");  
            md.update(bt);  
            bt = md.digest();  
        } catch (Exception e) {  
        }  
        return bt;  
    }  
}
