/*
 * Backs an ExpandableListView from two collections: a group position indexes listDataHeader, and
 * the header string found there is the key into listDataChild for that group's chapters. Counts,
 * items and rows all go through that same two-step lookup. Group rows and child rows are both
 * built by the shared row helper, which reuses a recycled view when one is given.
 */
package com.study.ncertsolutionsclass9maths;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.study.ncertsolutionsclass9maths.model.Chapter;

import java.util.HashMap;
import java.util.List;

/**
 * Shows each header as a group row and, under it, its chapters by display name as child rows.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * The constructor only stores the three references without copying them, so later edits to the
     * caller's collections appear once the list is told its data changed.
     */
    private Context context;
    private List<String> listDataHeader;
    private HashMap<String, List<Chapter>> listDataChild;

    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<Chapter>> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every header must be a key in listDataChild; a header with no entry gets null from the
        // map, and this line then throws.
        return listDataChild.get(listDataHeader.get(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Chapter getChild(int groupPosition, int childPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so a child id is unique only within its group; hasStableIds
        // returning false matches that.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_expandable_list_item_1, convertView, parent,
                getGroup(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_list_item_1, convertView, parent,
                getChild(groupPosition, childPosition).getFileDisplayName());
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows report clicks, which is how an exercise row opens its
        // solution.
        return true;
    }

    private View row(int layout, View convertView, ViewGroup parent, String text) {
        // The cast holds because both android.R layouts used here have a single TextView as their
        // root; inflating against parent with attachToRoot false gives the row the list's layout
        // params but leaves adding it to the list itself.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false));
        row.setText(text);
        return row;
    }
}
