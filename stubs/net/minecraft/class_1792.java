// Stand-in for Minecraft's Item, the host game's class; only what this library calls.
package net.minecraft;

public class class_1792 {}
