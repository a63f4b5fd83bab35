/*
 * Checks user-entered phone numbers, emails, passwords and Chinese-only text with regular
 * expressions; each method returns false for null or empty input.
 */
package com.galdarix.fridge.comm.tool;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringTool {
	
	/***
	 * 验证手机格式
	 * @param mobiles
	 * @return
	 */
	public static boolean matePhoneNumber(String mobiles){
		if (TextUtils.isEmpty(mobiles))
			return false;
		// Accepts exactly 11 digits: a leading 1, one of the listed two-digit prefixes, then eight
		// more digits.
		String mobiles_reg= "^[1]([3][0-9]{1}|45|47|50|51|52|53|55|56|57|58|59|70|77|78|80|81|82|83|84|85|86|87|88|89|85|86)[0-9]{8}$";
		Pattern p;
		p = Pattern.compile(mobiles_reg);
		Matcher m = p.matcher(mobiles);
		// The pattern is anchored with ^ and $, so find succeeds only when the whole string
		// matches.
		return m.find();
	}
	
	/**
	 * 验证邮箱格式
	 * @param email
	 * @return
	 */
	public static boolean mateEmail(String email){
		if (TextUtils.isEmpty(email))
			return false;
		String mobiles_reg= "^[\\w.!#$%&'*+/=?^`{|}~-]+@([\\w-]+\\.)+[a-zA-Z][\\w-]+$";
		Pattern p;
		p = Pattern.compile(mobiles_reg);
		Matcher m = p.matcher(email);
		return m.find();
	}
	
	public static boolean matePassword(String password){
		if (TextUtils.isEmpty(password))
			return false;
		// Only ASCII letters and digits, 6 to 80 characters; a space or symbol fails.
		String mobiles_reg= "^[0-9A-Za-z]{6,80}$";
		Pattern p;
		p = Pattern.compile(mobiles_reg);
		Matcher m = p.matcher(password);
		return m.find();
	}
	/**
	 * 验证是否全部为汉字
	 * @param str
	 * @return
	 */
	public static boolean mateMaxLength(String str){
		if (TextUtils.isEmpty(str))
			return false;
		// True only when every character lies in U+4E00 to U+9FA5.
		String mobiles_reg= "^[\u4E00-\u9FA5]+$";
		Pattern p;
		p = Pattern.compile(mobiles_reg);
		Matcher m = p.matcher(str);
		return m.find();
	}

}
