/*
 * One entry of the back screen's app list; link is what a tap opens, and the constructor takes the
 * icon URL first, then title, then link.
 */
package app.model;

public class AppItem {
    public String title;
    public String link;
    public String iconUrl;

    public AppItem(String icon, String title, String link) {
        this.title = title;
        this.link = link;
        this.iconUrl = icon;
    }
}
