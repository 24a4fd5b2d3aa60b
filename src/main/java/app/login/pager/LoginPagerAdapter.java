/*
 * Supplies pager pages from two parallel lists, fragments in e and titles in f. It calls the
 * one-argument FragmentPagerAdapter constructor, so the library's default behavior flag applies.
 */
package app.login.pager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;

import java.util.List;

public class LoginPagerAdapter extends FragmentPagerAdapter {
    /**
     * The list is held by reference and sets getCount. The pager asks only for positions 0 to size
     * minus one, so get stays in range while the list is unchanged.
     */
    public List<Fragment> e;
    /**
     * Read at the same positions as e, so it needs an entry for every fragment or getPageTitle
     * throws.
     */
    public List<String> f;

    public LoginPagerAdapter(FragmentManager fm,
                             List<Fragment> e,
                             List<String> f) {
        super(fm);
        this.e = e;
        this.f = f;
    }

    @Override
    public Fragment getItem(int position) {
        return e.get(position);
    }

    @Override
    public int getCount() {
        return e.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return f.get(position);
    }
}
