// Stand-in for Minecraft's PlayerModelType: the slim and the wide arm model of a skin.
package net.minecraft.world.entity.player;

public enum PlayerModelType { SLIM, WIDE }
