package com.kbz.Particle;

/**
 * Stand-in for the kbz framework's particle effect: the game only declares a field of this type.
 */
public class GameParticle {

}
