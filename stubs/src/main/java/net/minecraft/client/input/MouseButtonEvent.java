// Stand-in for Minecraft's MouseButtonEvent: a mouse button press or release at gui coordinates.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {}
