// Stand-in for Minecraft's BlockPos, the host game's class; only what this library calls.
package net.minecraft;

public class class_2338 {}
