/*
 * Declares a fixed set of channel identifier strings as public static final fields, with no
 * methods and no other state. Each value is a distinct string of lowercase letters or digits, so a
 * given channel name matches exactly one field when compared with equals.
 */
package com.zenranex.sdk;

public class SdkConstants {
	/**
	 * A static final String set from a literal is a compile-time constant, so Java copies the
	 * value into each class that reads it. After changing a value, recompile those classes too, or
	 * they keep the old string.
	 */
	public final static String LEMENG = "lemeng";
	public final static String AWHD = "awhd";
	public final static String CMGE = "cmge";
	/**
	 * A value need not echo its field name: EWAN holds "yiwan", so match incoming strings against
	 * the value, not the field name.
	 */
	public final static String EWAN = "yiwan";
	public final static String SJZH = "sjzh";
	public final static String TTYY = "ttyuyin";
	public final static String WDHY = "wdhy";
	public final static String WAN37 = "wan37";
	public final static String XIAOQI = "x7sy";
	public final static String SHENGSHI = "ark";
	public final static String ZHANGYEU = "zhangyue";
	public final static String ZENRANEX = "zenranex";
	public final static String YINHU = "yinhu";
	public final static String DOWNJOY = "downjoy";
	/**
	 * Digit-only values such as "6816" and "360" are still strings and must be compared with
	 * equals, not as numbers.
	 */
	public final static String XX6816 = "6816";
	public final static String DIANXIN = "dianxin";
	public final static String LEQI = "leqi";
	public final static String QITIANLEDI = "qitianledi";
	public final static String YYGAME = "yygame";
	public final static String RONGHE = "ronghe";
	public final static String QIDIAN = "qidian";
	public final static String PPS = "pps";
	public final static String TTT233 = "233";
	public final static String XUNLEI = "xunlei";
	public final static String DOUYU = "douyu";
	public final static String BILIBILI = "bilibili";
	public final static String YXSS = "yxss";
	public final static String ANZHI = "anzhi";
	/**
	 * "baiduv3" begins with "baidu", so a startsWith or contains check for BAIDU91 would also
	 * accept BAIDU91V3; only an exact equals tells them apart.
	 */
	public final static String BAIDU91V3 = "baiduv3";
	public final static String BAIDU91 = "baidu";
	public final static String GFAN = "gfan";
	/**
	 * Values are case-sensitive: "Xiaomi".equals(MI) is false, so callers must pass the lowercase
	 * form or compare with equalsIgnoreCase.
	 */
	public final static String MI = "xiaomi";
	public final static String UC = "uc";
	public final static String HUAWEI = "huawei";
	public final static String OPPO = "oppo";
	public final static String VIVO = "vivo";
	public final static String MEIZU = "meizu";
	public final static String LENOVO = "lenovo";
	public final static String LETV = "letv";
	public final static String XMW = "xiongmaowan";
	public final static String ROAD7 = "7road";
	public final static String KUGOU = "kugou";
	public final static String TENCENT = "tencent";
	public final static String YINGYONGBAO = "yingyongbao";
	public final static String SINA = "sina";
	public final static String BF = "baofeng";
	public final static String SHEDIAO = "shediao";
	public final static String QIHOO = "360";
	public final static String WDJ = "wandoujia";
	public final static String AMIGO = "jinli";
	public final static String COOLPAD = "kupai";
	public final static String YOUXIFUN = "youxifan";
	public final static String KUAIFA = "kuaifa";
	public final static String CHUSHOU = "chushou";
	public final static String JRTT = "toutiao";
	public final static String CC = "cc";
	public final static String C37SHOUYOU = "37shouyou";
	public final static String C4399 = "4399";
	public final static String YUWAN = "yuwan";
	public final static String LEYOU = "leyou";
	public final static String YOUMI = "youmi";
	public final static String KEPAN = "kepan";
	public final static String YOULIANG = "youliang";
	public final static String LIANTONG = "liantong";
	public final static String XCS = "jiucheng";
	public final static String KAIYING = "kaiying";
	public final static String LINYOU = "linyou";
	public final static String GO = "gozhuomian";
	public final static String YOULONG = "youlong";
	public final static String YOUKU = "youku";
	public final static String SOGOU = "sougou";
    public final static String KINGSOFT = "kingsoft";
	public final static String NUBIYA = "nubia";  //努比亚
	public final static String SOHU = "sohu";  //搜狐
	public final static String XX = "xxguopan";
	public final static String KAOPU = "kaopu";  //靠谱
	public final static String MZW = "muzhiwan"; //拇指玩
	public final static String MUMAYI = "mumayi";  // 木蚂蚁
	public final static String YINGYONGHUI = "yingyonghui"; // 应用汇
	public final static String SDK8868 = "8868";  //8868
}
