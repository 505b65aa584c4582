/*
 * Makes a class_2586 from a position and state; used as class_2591's factory.
 */
package agency.highlysuspect.quatlib.craftless.util;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public interface BlockEntityFactory<T extends class_2586> {
	T create(class_2338 pos, class_2680 state);
}
