// Stand-in for Minecraft's DispenserBlock, the host game's class; only what this library calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2315 {
	/**
	 * An item with no behaviour gives null here, unlike Minecraft, whose map defaults to dropping
	 * the item.
	 */
	public static final Map<class_1792, class_2357> field_13515 = new HashMap<>();
	
	public static void method_10009(class_1792 item, class_2357 behavior) {
		field_13515.put(item, behavior);
	}
}
