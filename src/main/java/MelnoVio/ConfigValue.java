package MelnoVio;

/**
 * Values that ApplicationMidlet.startApp reads from the JAD: appName the MIDlet's name, iof IOF,
 * version "Version " and the MIDlet's version, vendor its vendor, smid SMID, stats STATS, and
 * smidNumber SMID as a number.
 */
public class ConfigValue {

	public static String appName;
	public static String iof;
	public static String version;
	public static String vendor;
	public static String smid;
	public static String stats;
	/**
	 * These are null, and smidNumber 0, until startApp sets them.
	 */
	public static int smidNumber;
}
