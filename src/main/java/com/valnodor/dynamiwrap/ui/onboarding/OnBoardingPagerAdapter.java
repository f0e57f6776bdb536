/*
 * Supplies the onboarding slides to a ViewPager. Each position indexes three parallel arrays of
 * image, title and description, and each page is inflated from one layout and filled from those
 * arrays. The inflated view itself serves as the page key, which is why isViewFromObject compares
 * identity and destroyItem removes that same view.
 */
package com.valnodor.dynamiwrap.ui.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.valnodor.dynamiwrap.R;

public class OnBoardingPagerAdapter extends PagerAdapter {
    /**
     * The three arrays must stay the same length and order. getCount uses only the titles, so a
     * shorter image or description array would throw an index error for the missing positions.
     */
    public int[] slideImages = {
            R.drawable.onboarding_1,
            R.drawable.onboarding_2,
            R.drawable.onboarding_3,
            R.drawable.onboarding_4
    };
    public String[] slideTitles = {
            "Paperless investment",
            "Track your investments",
            "Invest in Best Schemes",
            "Grow your money",
    };
    public String[] slideDescriptions = {
            "24*7 Investment at your Fingertips \nwith Flexible Payment Options",
            "View Portfolio, Current and Upcoming\nTransaction details anytime",
            "Save you Taxes, Build Wealth and \nplan your Financial Goals",
            "Invest in multiple products\nand achieve your Financial Goals",
    };
    Context context;
    LayoutInflater layoutInflater;

    // Constructor
    public OnBoardingPagerAdapter(Context context) {
        // The context is kept so the inflater service can be fetched when pages are created.
        this.context = context;
    }

    //    Return the number of slides:
    @Override
    public int getCount() {
        return slideTitles.length;
    }

    //    To check if the generated view is associated with the provided Key Object Instance:
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    //    To create a view:
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The inflater is fetched again for every page. Passing false keeps it from attaching the
        // view, because the view is added to the container explicitly below.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.fragment_onboard, container, false);

        ImageView slideImageView = view.findViewById(R.id.slideimg);
        TextView slideTitle = view.findViewById(R.id.slidetitle);
        TextView slideDescription = view.findViewById(R.id.slidedescription);

        slideImageView.setImageResource(slideImages[position]);
        slideTitle.setText(slideTitles[position]);
        slideDescription.setText(slideDescriptions[position]);

        container.addView(view);

        return view;
    }

    //    To destroy the view
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This works because instantiateItem returned the view itself as the key object.
        container.removeView((View) object);
    }
}
