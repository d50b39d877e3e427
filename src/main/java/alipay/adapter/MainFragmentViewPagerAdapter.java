/*
 * Supplies pager pages by asking the factory singleton for a fragment for each position, with the
 * page count fixed when the adapter is built.
 */
package alipay.adapter;

import alipay.helper.factory.AliPayMainFragmentFactory;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class MainFragmentViewPagerAdapter extends FragmentPagerAdapter {
	int itemCount;
	public MainFragmentViewPagerAdapter(FragmentManager fm, int itemCount) {
		super(fm);
		this.itemCount=itemCount;
	}

	@Override
	public Fragment getItem(int position) {
		// Whatever the factory returns for this index becomes the page, so the factory's code
		// decides which fragment each position maps to.
		return AliPayMainFragmentFactory.getInstance().CreateFragment(position);
	}
	@Override
	public int getCount() {
		return itemCount;
	}
	// Pages are kept instead of being destroyed
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}
}
