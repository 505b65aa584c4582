// Stand-in for Minecraft's BlockEntity, the host game's class; only what this library calls.
package net.minecraft;

public class class_2586 {}
