/*
 * Feeds an ExpandableListView with one header row per DrawerItem and, under each header, a single
 * row of chips holding that item's labels from the map. Header views show the title, a remote or
 * bundled icon and an expand arrow. The chip row passes a selected chip to the FilterCallback
 * given through setListener, along with the group's title and position. Views are reused when the
 * list hands back a convertView.
 */
package com.valnodor.dynamiwrap.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.custom.chips.ChipCloud;
import com.valnodor.dynamiwrap.custom.chips.ChipListener;
import com.valnodor.dynamiwrap.ui.dashboard.DrawerItem;

import java.util.HashMap;
import java.util.List;

public class SmartSearchAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<DrawerItem> groups;
    /**
     * Chip labels per group. A group missing from the map, or mapped to null, has no child row.
     */
    private HashMap<DrawerItem, String[]> childrenByGroup;
    private FilterCallback listener;

    public SmartSearchAdapter(Context context, List<DrawerItem> groups, HashMap<DrawerItem, String[]> childrenByGroup) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
    }

    /**
     * Must be set before any chip can be selected, since onChipSelected calls the listener without
     * a null check.
     */
    public void setListener(FilterCallback listener) {
        this.listener = listener;
    }

    @Override
    public String[] getChild(final int groupPosition, final int childPosition) {
        return this.childrenByGroup.get(this.groups.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String[] childrens = getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.adapter_smart_search_child, null);
        }

        ChipCloud chipCloud = convertView.findViewById(R.id.chipCloud);
        // A recycled convertView still holds the chips of the group it showed last, so they are
        // removed before the new labels are added; otherwise chips would pile up.
        chipCloud.removeAllViews();
        chipCloud.addChips(childrens);
        // The listener is replaced on every bind, so a recycled row reports its current group and
        // not the one it was first built for.
        chipCloud.setChipListener(new ChipListener() {
            @Override
            public void onChipAdded(int index) {}

            @Override
            public void onChipSelected(int index) {
                // index is the chip's place in the label array: for labels {"A","B"}, selecting
                // the second chip sends "B" with the group's title and groupPosition.
                listener.onFilterChanged(getGroup(groupPosition).title, getChild(groupPosition, childPosition)[index], groupPosition);
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // At most one child per group: 1 when the group has a label array (even an empty one), 0
        // otherwise.
        return this.childrenByGroup.get(this.groups.get(groupPosition)) == null ? 0 : 1;
    }

    @Override
    public DrawerItem getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        String headerTitle = getGroup(groupPosition).title;
        int iconResId = getGroup(groupPosition).iconRes;

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.adapter_smart_search_header, null);
        }

        TextView txtListChild = convertView.findViewById(R.id.lblListHeader);
        txtListChild.setText(headerTitle);

        ImageView lblListHeaderIcon = convertView.findViewById(R.id.lblListHeaderIcon);
        // A non-null imageUrl is appended to the app's image base URL and loaded with Glide;
        // otherwise the bundled iconRes is shown.
        if (getGroup(groupPosition).imageUrl != null) {
            Glide.with(lblListHeaderIcon)
                    .load(AppConstants.INSTANCE.getImageBaseUrl() + getGroup(groupPosition).imageUrl)
                    .into(lblListHeaderIcon);
        } else {
            lblListHeaderIcon.setImageResource(iconResId);
        }

        ImageView lblHeaderRightIcon = convertView.findViewById(R.id.lblHeaderRightIcon);
        // The arrow shows only for groups with a chip row: ic_arrow_bottom while expanded,
        // ic_arrow_up while collapsed.
        if (getChildrenCount(groupPosition) > 0) {
            lblHeaderRightIcon.setVisibility(View.VISIBLE);
            lblHeaderRightIcon.setImageResource(isExpanded ?
                    R.drawable.ic_arrow_bottom : R.drawable.ic_arrow_up);
        } else {
            lblHeaderRightIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
