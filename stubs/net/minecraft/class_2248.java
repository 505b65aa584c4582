// Stand-in for Minecraft's Block, the host game's class; only what this library calls.
package net.minecraft;

public class class_2248 {}
