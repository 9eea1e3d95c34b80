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
    public SongListFragment callback;
    public RingtoneListFragment fragment;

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
            if (fragment == null)
            {
                fragment = new RingtoneListFragment();
            }
            return fragment;
        }
        if (callback == null)
        {
            callback = new SongListFragment();
        }
        return callback;
    }

    @Override
    public int getCount()
    {
        return 2;
    }
}
