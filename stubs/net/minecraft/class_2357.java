// Stand-in for Minecraft's DispenserBehavior, the host game's class; only what this library calls.
package net.minecraft;

public interface class_2357 {}
