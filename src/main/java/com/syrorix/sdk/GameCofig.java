/*
 * Holds static, process-wide game settings that any code may read or overwrite.
 */
package com.syrorix.sdk;

public class GameCofig {

	
	/** 这个是你的游戏ID*/
	public static int  gameId = 0;
	
	/** 用户id */
	public static String acconuntid;
	/** 签名 */
	public static String sign;
	
	
	public static String  ExtURL = "";
	
	
	
}
