package MelnoVio;

/**
 * Values that ApplicationMidlet.startApp reads from the JAD: a the MIDlet's name, b IOF, c
 * "Version " and the MIDlet's version, d its vendor, e SMID, f STATS, and a_2 SMID as a number.
 */
public class ConfigValue {

	public static String a;
	public static String b;
	public static String c;
	public static String d;
	public static String e;
	public static String f;
	public static int a_2;
}
