package app.ringtone;

import l0.j_2;
import l0.q_2;

public class RingtoneState extends q_2
{
    /**
     * Static flags shared by every fragment. A true value keeps the current highlight.
     */
    public static boolean playing = false;
    public static boolean paused = false;
    public SongListFragment callback;
    public RingtoneListFragment fragment;

    public RingtoneState(j_2 manager)
    {
        super(manager);
    }
}
