package app.ringtone;

public class RingtoneItem
{
    public String title;
    /**
     * Holds the _data file path, and may be null.
     */
    public String path;
    public RingtoneItem(String title, String path)
    {
        this.title = title;
        this.path = path;
    }
}
