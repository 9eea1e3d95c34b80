package app.ringtone;

public class RingtoneItem
{
    public String title;
    /**
     * Holds the _data file path, not a content uri, and may be null.
     */
    public String uri;
    public RingtoneItem(String t, String u)
    {
        title = t;
        uri = u;
    }
}
