/*
 * Adds no members and exposes GameSpriteType's constants.
 */
package com.belreno.GameSprites;

public interface GameData extends GameSpriteType{

}
