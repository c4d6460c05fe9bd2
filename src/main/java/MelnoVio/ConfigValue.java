/*
 * Static app name, version and vendor strings kept in one place.
 */
package MelnoVio;

public class ConfigValue {

	public static String AppName = "Player Game";
	public static String AppVer = "Version 1.0";
	public static String VenderName = "The Developers";
}
