package app.splashmodel;

/**
 * One app of a cross-promotion list: its name, the address of its icon and the link it opens.
 */
public class AppInfo {

	public final String name;

	public final String iconUrl;

	public final String link;

	public AppInfo(String name, String iconUrl, String link) {
		this.name = name;
		this.iconUrl = iconUrl;
		this.link = link;
	}
}
