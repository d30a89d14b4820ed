/*
 * An empty class with no fields or methods.
 */
package com.belreno.map;

public class GameMap {

}
