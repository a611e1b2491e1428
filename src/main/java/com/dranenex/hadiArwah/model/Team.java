/*
 * A named team whose player list starts empty rather than null.
 */
package com.dranenex.hadiArwah.model;

import java.util.ArrayList;

public class Team {

    public String teamName;
    public ArrayList<Player> players = new ArrayList<>();
}
