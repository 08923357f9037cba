package zy.maker.data;

/**
 * 激活码. BmExchange.init fills the three groups from the code files in assets; without the
 * files every entry stays null and no code matches. GameData keeps these same arrays.
 */
public class ActivationCode {

	// 第一组: entries 0-1999 of exchange_code.bin, then exchange_code2.bin from index 2000
	public static String[] code_0 = new String[4000];
	// 第二组 and 第三组: 600 entries each
	public static String[] code_1 = new String[600];
	public static String[] code_2 = new String[600];

	public static String[] getActivationCode0() {
		return code_0;
	}

	public static String[] getActivationCode1() {
		return code_1;
	}

	public static String[] getActivationCode2() {
		return code_2;
	}
}
