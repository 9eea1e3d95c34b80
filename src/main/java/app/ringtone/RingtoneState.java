package app.ringtone;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RingtoneState extends FragmentPagerAdapter
{
    /**
     * Static flags shared by every fragment. A true value keeps the current highlight.
     */
    public static boolean playing = false;
    public static boolean paused = false;
    public SongListFragment songListFragment;
    public RingtoneListFragment ringtoneListFragment;

    public RingtoneState(FragmentManager manager)
    {
        super(manager);
    }

    /**
     * Page 0 lists the system ringtones and page 1 the audio files on external storage. Each
     * fragment is made once and kept in its field.
     */
    @Override
    public Fragment getItem(int position)
    {
        if (position == 0)
        {
            if (ringtoneListFragment == null)
            {
                ringtoneListFragment = new RingtoneListFragment();
            }
            return ringtoneListFragment;
        }
        if (songListFragment == null)
        {
            songListFragment = new SongListFragment();
        }
        return songListFragment;
    }

    @Override
    public int getCount()
    {
        return 2;
    }
}
