/*
 * Feeds an ExpandableListView from a list of teams: each team is a group row showing its name, and
 * each of its players is a child row showing the player's name. Counts and items are read from the
 * list on every call rather than copied.
 */
package com.dranenex.hadiArwah.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dranenex.hadiArwah.model.Team;

import java.util.ArrayList;

public class ExpandAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<Team> teams;

    public ExpandAdapter(Context context, ArrayList<Team> teams) {
        this.context = context;
        this.teams = teams;
    }

    @Override public int getGroupCount() { return teams.size(); }
    @Override public int getChildrenCount(int groupPosition) { return teams.get(groupPosition).players.size(); }
    @Override public Object getGroup(int groupPosition) { return teams.get(groupPosition); }
    @Override public Object getChild(int groupPosition, int childPosition) { return teams.get(groupPosition).players.get(childPosition); }
    /**
     * Ids are just positions, which is why hasStableIds reports false; child ids repeat across
     * groups.
     */
    @Override public long getGroupId(int groupPosition) { return groupPosition; }
    @Override public long getChildId(int groupPosition, int childPosition) { return childPosition; }
    @Override public boolean hasStableIds() { return false; }
    @Override public boolean isChildSelectable(int groupPosition, int childPosition) { return true; }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_expandable_list_item_1, teams.get(groupPosition).teamName);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_list_item_1, teams.get(groupPosition).players.get(childPosition).playerName);
    }

    /**
     * Inflates a fresh TextView on each call and ignores convertView, so rows are never recycled;
     * the cast holds because both platform layouts used here have a TextView as their root.
     */
    private View row(int layout, String text) {
        TextView row = (TextView) View.inflate(context, layout, null);
        row.setText(text);
        return row;
    }
}
