/*
 * Produces a request signature from a parameter map. Parameters are sorted by key and joined with
 * the app key, then hashed with MD5. The hash is extended with a seconds timestamp and a six-digit
 * random number, Base64-encoded, reversed and pair-swapped. Both sign overloads run this same
 * chain: one generates the timestamp and random number itself, the other takes them from the
 * caller. Intermediate values are logged through LogApp with the app key masked.
 */
package com.tj.base.utils;

import com.tj.tcm.interfaceurl.PlatfromContants;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * MD5签名验证信息的工具类
 */
public class MD5Sign {

    public static String sign(Map<String, String> params) {
        StringBuilder valueSb = new StringBuilder();
        // TreeMap sorts by key, so the string does not depend on the input map's order, e.g. {b=2,
        // a=1} gives "a=1&b=2&key=" followed by the app key. A null key throws
        // NullPointerException.
        Map<String, String> sortParams = new TreeMap<String, String>(params);
        Set<Map.Entry<String, String>> entrys = sortParams.entrySet();
        for (Map.Entry<String, String> entry : entrys) {
            valueSb.append(entry.getKey()+ "=" + entry.getValue() + "&");
        }

        //拼接 APP_KEY
        valueSb.append("key=" + PlatfromContants.APP_KEY);
        // 日志中不输出APP_KEY
        LogApp.i("sign", "加密前的排序值==" + valueSb.substring(0, valueSb.lastIndexOf("key=")) + "key=***");
        String strMd5 = getMD5(valueSb.toString());
        LogApp.i("sign", "加密后的MD5值==" + strMd5);

        String strTimesTamp = "" + getTimestamp();
        LogApp.i("sign", "10位时间戳==" + strTimesTamp);

        String strRandom = "" + getRandom();
        LogApp.i("sign", "6位随机数==" + strRandom);

        String willBase64Code = strMd5 + strTimesTamp + strRandom;
        LogApp.i("sign", "加密后的MD5值+10位时间戳+6位随机数==" + willBase64Code);


        // When getMD5 succeeds this is 32 hex MD5 digits, then the timestamp, then the random
        // number, before encoding.
        String base64Encode = Base64Coder.encodeString(willBase64Code);
        LogApp.i("sign", "base64加密后==" + base64Encode);

        String strReverse = reverse(base64Encode);
        LogApp.i("sign", "反转后==" + strReverse);
        LogApp.i("sign", "奇偶互换后==" + MD5Sign.change(strReverse));


        return change(strReverse);
    }
    
    /**
     * Same steps as the other overload, except that random and pTimestamp are used as given. The
     * caller therefore knows the exact values inside the signature and can send them along.
     */
    public static String sign(Map<String, String> params,String random,String pTimestamp) {
        StringBuilder valueSb = new StringBuilder();
        Map<String, String> sortParams = new TreeMap<String, String>(params);
        Set<Map.Entry<String, String>> entrys = sortParams.entrySet();
        for (Map.Entry<String, String> entry : entrys) {
            valueSb.append(entry.getKey()+ "=" + entry.getValue() + "&");
        }

        //拼接 APP_KEY
        valueSb.append("key=" + PlatfromContants.APP_KEY);
        // 日志中不输出APP_KEY
        LogApp.i("sign", "加密前的排序值==" + valueSb.substring(0, valueSb.lastIndexOf("key=")) + "key=***");
        String strMd5 = getMD5(valueSb.toString());
        LogApp.i("sign", "加密后的MD5值==" + strMd5);

        String strTimesTamp = pTimestamp;
        LogApp.i("sign", "10位时间戳==" + strTimesTamp);

        String strRandom = random;
        LogApp.i("sign", "6位随机数==" + strRandom);

        String willBase64Code = strMd5 + strTimesTamp + strRandom;
        LogApp.i("sign", "加密后的MD5值+10位时间戳+6位随机数==" + willBase64Code);


        String base64Encode = Base64Coder.encodeString(willBase64Code);
        LogApp.i("sign", "base64加密后==" + base64Encode);

        String strReverse = reverse(base64Encode);
        LogApp.i("sign", "反转后==" + strReverse);
        LogApp.i("sign", "奇偶互换后==" + MD5Sign.change(strReverse));


        return change(strReverse);
    }

    /**
     * 使用utf-8来获取MD5的值
     */
    public static String getMD5(String message) {
        MessageDigest md5 = null;
    	try {
	        String md5StrReturn;
	        md5 = MessageDigest.getInstance("MD5");
	        // Hashes the UTF-8 bytes. If MD5 or UTF-8 is unavailable, the exception is printed and
	        // null is returned.
	        byte[] byteArray = md5.digest(message.getBytes("utf-8"));
	        md5StrReturn = MD5Sign.byteToHexStringSingle(byteArray);
	        return md5StrReturn;
    	} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} finally {
			md5 = null;
		}
        return null;
    }

    /**
     * 把字节数组转换成对应的16进制String
     */
    public static String byteToHexStringSingle(byte[] byteArray) {
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // Masking with 0xFF treats the byte as unsigned, and single hex digits get a leading
            // zero, e.g. 10 becomes "0a" and -1 becomes "ff". Each byte therefore yields two
            // characters.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5StrBuff.append("0").append(
                        Integer.toHexString(0xFF & byteArray[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }
        return md5StrBuff.toString();
    }
    /**
     * 获取当前系统10位的时间戳
     */
    public static long getTimestamp() {
        // Whole seconds since the epoch, e.g. 12345678 ms gives 12345.
        long timestamp = System.currentTimeMillis() / 1000;
        return timestamp;

    }
    /**
     * 获取6位的随机数
     */
    public static int getRandom() {
        SecureRandom random = new SecureRandom();
        int max =  999999;
        int min = 100000;
        // nextInt(999999) gives 0 to 999998, the modulo 900000 maps that to 0 to 899999, and
        // adding min yields 100000 to 999999. For example, 950000 gives 50000 + 100000 = 150000.
        int randomNum = min + random.nextInt(max) % (max - min + 1);
        return randomNum;

    }

    /**
     * 两两互换函数
     * 如1234替换为2143
     */
    private static String change(String str) {
        if (str == null) {
            return "";
        }

        StringBuilder result = new StringBuilder();

        // Swaps each adjacent pair of characters, e.g. "abcd" becomes "badc".
        for (int i = 0; i < str.length(); i++) {
            char c1 = str.charAt(i);
            char c2 = str.charAt(++i);
            result.append(String.valueOf(c2)).append(String.valueOf(c1));
        }

        if (str.length() % 2 > 0) {
            char lastChar = str.charAt(str.length());
            result.append(lastChar);
        }

        return result.toString();
    }

    /**
     * 反转字符串
     */
    public static String reverse(String str) {
        // Reverses the character order, e.g. "abc" becomes "cba".
        StringBuilder stringBuilder = new StringBuilder(str);
        return stringBuilder.reverse().toString();
    }

}
