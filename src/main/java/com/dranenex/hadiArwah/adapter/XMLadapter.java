/*
 * Turns a pull parser's XML into a list of teams: each team element adds a named Team, and each
 * later player element adds a Player with its name and number to the most recent team.
 */
package com.dranenex.hadiArwah.adapter;

import com.dranenex.hadiArwah.model.Player;
import com.dranenex.hadiArwah.model.Team;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class XMLadapter {

    // A team element starts a chapter, a player element adds an entry to the last one
    public static ArrayList<Team> parseXmlFile(XmlPullParser xpp) throws Exception {
        ArrayList<Team> teams = new ArrayList<>();
        for (int event = xpp.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xpp.next()) {
            if (event == XmlPullParser.START_TAG && xpp.getName().equals("team")) {
                Team team = new Team();
                team.teamName = xpp.getAttributeValue(null, "name");
                teams.add(team);
            } else if (event == XmlPullParser.START_TAG && xpp.getName().equals("player")) {
                Player player = new Player();
                player.playerName = xpp.getAttributeValue(null, "name");
                player.playerNumber = xpp.getAttributeValue(null, "number");
                // A player element before any team element makes the index -1, so get throws and
                // the whole parse fails.
                teams.get(teams.size() - 1).players.add(player);
            }
        }
        return teams;
    }
}
