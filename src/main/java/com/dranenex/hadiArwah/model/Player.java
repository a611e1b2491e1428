/*
 * Holds a player's name and number, both kept as strings.
 */
package com.dranenex.hadiArwah.model;

public class Player {

    public String playerName;
    public String playerNumber;
}
