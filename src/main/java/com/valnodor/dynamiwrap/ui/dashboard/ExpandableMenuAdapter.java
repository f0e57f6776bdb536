/*
 * Feeds an ExpandableListView from a list of group DrawerItems and a map from each group to its
 * child items. Groups and children share the adapter_smart_search_header layout, which itemView
 * fills. A group row also shows an arrow when it has children, and a child row hides that arrow.
 * Ids are plain positions and are declared unstable, so the list rebinds by position after
 * changes.
 */
package com.valnodor.dynamiwrap.ui.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnodor.dynamiwrap.R;

import java.util.HashMap;
import java.util.List;

/** The navigation drawer's menu: one group per top item, its sub-items as children. */
public class ExpandableMenuAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<DrawerItem> groups;
    /**
     * Keyed by the group DrawerItem itself, and DrawerItem keeps Object's equals and hashCode, so
     * a key must be the very instance held in groups or its children are not found.
     */
    private HashMap<DrawerItem, List<DrawerItem>> childrenByGroup;

    public ExpandableMenuAdapter(Context context, List<DrawerItem> groups, HashMap<DrawerItem, List<DrawerItem>> childrenByGroup) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
    }

    @Override
    public DrawerItem getChild(int groupPosition, int childPosition) {
        return this.childrenByGroup.get(this.groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled view may have been a group row with the arrow showing, so the child row hides
        // it every time.
        convertView = itemView(getChild(groupPosition, childPosition), convertView);
        convertView.findViewById(R.id.lblHeaderRightIcon).setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with no map entry counts as having zero children, so it draws without an arrow.
        List<DrawerItem> children = this.childrenByGroup.get(this.groups.get(groupPosition));
        return children == null ? 0 : children.size();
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        convertView = itemView(getGroup(groupPosition), convertView);
        ImageView lblHeaderRightIcon = convertView.findViewById(R.id.lblHeaderRightIcon);
        if (getChildrenCount(groupPosition) > 0) {
            lblHeaderRightIcon.setVisibility(View.VISIBLE);
            // Expanded groups show ic_arrow_bottom and collapsed ones show ic_arrow_up.
            lblHeaderRightIcon.setImageResource(isExpanded ? R.drawable.ic_arrow_bottom : R.drawable.ic_arrow_up);
        } else {
            lblHeaderRightIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    private View itemView(DrawerItem item, View convertView) {
        if (convertView == null) {
            // Inflated with no parent. A given convertView is reused, and only its title and icon
            // are rewritten.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_smart_search_header, null);
        }
        ((TextView) convertView.findViewById(R.id.lblListHeader)).setText(item.title);
        ((ImageView) convertView.findViewById(R.id.lblListHeaderIcon)).setImageResource(item.iconRes);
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
